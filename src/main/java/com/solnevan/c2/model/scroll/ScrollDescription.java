/*
 * Holds the fixed definition of one scroll type: its id, sprite name, optional spell, unlock and
 * upgrade level rules, and the skill-tree upgrade that each level grants. All fields are set at
 * construction except the language bundle. The title getter reads that bundle on every call, so
 * titles follow the current language.
 */
package com.solnevan.c2.model.scroll;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.skill.SkillUpgradeType;
import com.solnevan.c2.model.spell.SpellDescription;

public class ScrollDescription {

    private final String scrollId;
    private final String scrollTitleKey;
    private final String scrollSprite;
    private final SpellDescription spellDescription;
    private final int scrollUnlockLevel;
    private final int scrollUpgradeLevelIncrement;
    private final int maxScrollUpgradeCount;
    private final SkillUpgradeType skillUpgradeType;
    private final int skillValue;

    /**
     * Null until onLanguageChange is called, and getScrollTitle needs it set first.
     */
    private I18NBundle lang;

    /**
     * spellDescription and skillUpgradeType may be null. A null spell makes the scroll use a
     * ranged attack, and a null skill type means its upgrades grant no skill change.
     */
    public ScrollDescription(String scrollId, String scrollTitleKey, String scrollSprite,
                             SpellDescription spellDescription, int scrollUnlockLevel,
                             int scrollUpgradeLevelIncrement, int maxScrollUpgradeCount,
                             SkillUpgradeType skillUpgradeType, int skillValue) {
        this.scrollId = scrollId;
        this.scrollTitleKey = scrollTitleKey;
        this.scrollSprite = scrollSprite;
        this.spellDescription = spellDescription;
        this.scrollUnlockLevel = scrollUnlockLevel;
        this.scrollUpgradeLevelIncrement = scrollUpgradeLevelIncrement;
        this.maxScrollUpgradeCount = maxScrollUpgradeCount;
        this.skillUpgradeType = skillUpgradeType;
        this.skillValue = skillValue;
    }

    public String getScrollId() {
        return scrollId;
    }

    /**
     * Looks up the key in the current bundle on each call rather than caching the text.
     */
    public String getScrollTitle() {
        return lang.get(scrollTitleKey);
    }

    public String getScrollSprite() {
        return scrollSprite;
    }

    public SpellDescription getSpellDescription() {
        return spellDescription;
    }

    public int getScrollUnlockLevel() {
        return scrollUnlockLevel;
    }

    public int getScrollUpgradeLevelIncrement() {
        return scrollUpgradeLevelIncrement;
    }

    public int getMaxScrollUpgradeCount() {
        return maxScrollUpgradeCount;
    }

    public SkillUpgradeType getSkillUpgradeType() {
        return skillUpgradeType;
    }

    public int getSkillValue() {
        return skillValue;
    }

    public void onLanguageChange(I18NBundle lang) {
        this.lang = lang;
    }

}
