package com.solnevan.c2.model.skill;

import com.badlogic.gdx.utils.I18NBundle;

/**
 * Description of a Skill type a player can upgrade.
 *
 * This is a static description of a Skill. It defines a description of what
 * type of upgrade this Skill is to a player character.
 */
public class SkillDescription {
    /** i18n language bundle to look up localized property strings for description. */
    private I18NBundle lang;

    /** Internal settings id of the Skill (eg 'improvedHealthRogue1'). */
    private String settingsId;

    /** Title i18n key of the Skill. */
    private String titleKey;

    /** Description i18n key of the Skill. */
    private String descriptionKey;

    /** Value of the Player Upgrade this Skill provides. */
    private final int skillValue;

    /** What type of Upgrade does this Skill allocate. */
    private final SkillUpgradeType skillUpgradeType;

    /** Cost of this Skill. */
    private final long cost;

    /**
     * Create a new description of a Skill.
     *
     * @param settingsId The settings ID of the Skill (eg 'improvedHealthRogue1')
     * @param titleKey String key in language file for the Skill title
     * @param descriptionKey String key in language file for the Skill description
     * @param skillValue Amount of the player upgrade provided by each Skill level
     * @param skillUpgradeType What type of player upgrade
     * @param cost The cost of the skill.
     */
    public SkillDescription(
            final String settingsId,
            final String titleKey,
            final String descriptionKey,
            final int skillValue,
            final SkillUpgradeType skillUpgradeType,
            final long cost) {
        this.settingsId = settingsId;
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
        this.skillValue = skillValue;
        this.skillUpgradeType = skillUpgradeType;
        this.cost = cost;
    }

    /**
     * Create a Skill description without settings id, title or description keys
     * and with a cost of 0.
     *
     * @param skillValue Amount of the player upgrade provided by each Skill level
     * @param skillUpgradeType What type of player upgrade
     */
    public SkillDescription(final int skillValue, final SkillUpgradeType skillUpgradeType) {
        // This constructor leaves settingsId, titleKey and descriptionKey null, so getSettingsId
        // returns null and getTitle and getDescription pass a null key to the bundle. Use it only
        // where just the value and type are read. The cost is always 0.
        this.skillValue = skillValue;
        this.skillUpgradeType = skillUpgradeType;
        this.cost = 0;
    }

    /**
     * @return Internal / settings id of the Skill (eg 'improvedHealthRogue1').
     */
    public String getSettingsId() {
        return settingsId;
    }

    /**
     * @return Title i18n key of the Skill.
     */
    public String getTitleKey() {
        return titleKey;
    }

    /**
     * @return The title for the Skill.
     */
    public String getTitle() {
        // lang stays null until onLanguageChange has run, so that must be called before getTitle
        // or getDescription. I18NBundle.get throws MissingResourceException when the key is absent
        // from the bundle.
        return lang.get(titleKey);
    }

    /**
     * @return The description for the Skill.
     */
    public String getDescription() {
        return lang.get(descriptionKey);
    }

    /**
     * @return The value of the player upgrade this Skill provides with each instance.
     */
    public int getSkillValue() {
        return skillValue;
    }

    /**
     * @return The cost of the Skill.
     */
    public long getCost() {
        return cost;
    }

    /**
     * @return The type of player upgrade this Skill applies to the player
     * when allocated.
     */
    public SkillUpgradeType getSkillUpgradeType() {
        return skillUpgradeType;
    }

    /**
     * Called when the game Language is changed so the Skill looks up its
     * title and description using the {@code lang} bundle.
     *
     * @param lang An i18n {@link I18NBundle} for localized language to use.
     */
    public void onLanguageChange(final I18NBundle lang) {
        // Only the bundle reference is stored. Text is looked up again on every getTitle and
        // getDescription call, so it follows the latest bundle without rebuilding any skill.
        this.lang = lang;
    }
}
