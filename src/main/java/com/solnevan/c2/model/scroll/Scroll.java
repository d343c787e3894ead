/*
 * Models one spell or ranged-attack scroll: its lock and upgrade progress, how many the player
 * holds, its cost and localized titles, and casting it. Casting drives the shared
 * state.scrollCharacter, which is pointed at a target, given a spell or ranged turn and run for
 * one frame action. Skill-tree upgrades are applied to that same character. Every change to lock
 * or upgrade state recomputes the title, next title and cost, so those cached fields stay in step
 * with the progress fields.
 */
package com.solnevan.c2.model.scroll;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.character.ai.BrainUtils;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.skill.SkillUpgradeType;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Rand;

public class Scroll {

    private final State state;
    private final ScrollDescription scrollDescription;
    /**
     * When true, unlocking does not register this scroll in the inventory's unlocked list.
     */
    private final boolean pityScroll;

    private final ScrollTargetState scrollTargetState;

    private final String scrollId;
    private final StaticSprite scrollSprite;
    private final int scrollUnlockLevel;
    private final int scrollUpgradeLevelIncrement;
    private final int maxScrollUpgradeCount;
    private final Spell scrollSpell;
    private final SkillUpgradeType skillUpgradeType;
    private final int skillValue;

    /**
     * Scrolls start locked; loadScrollState and upgradeScroll only ever clear this flag and never
     * set it again.
     */
    private boolean scrollLocked = true;
    private int scrollCount;
    private int scrollUpgradeCount;
    private int scrollCost;
    private String scrollTitle;
    private String scrollNextTitle;

    public Scroll(State state, ScrollDescription scrollDescription,
                  ScrollTargetState scrollTargetState, boolean pityScroll) {
        this.state = state;
        this.scrollDescription = scrollDescription;
        this.pityScroll = pityScroll;

        this.scrollTargetState = scrollTargetState;

        scrollId = scrollDescription.getScrollId();
        scrollSprite = state.sprites.itemSpritesheet.getSprite(scrollDescription.getScrollSprite());
        scrollUnlockLevel = scrollDescription.getScrollUnlockLevel();
        scrollUpgradeLevelIncrement = scrollDescription.getScrollUpgradeLevelIncrement();
        maxScrollUpgradeCount = scrollDescription.getMaxScrollUpgradeCount();
        // A null spell makes castScroll fall back to a ranged attack turn.
        scrollSpell = scrollDescription.getSpellDescription() != null ? new Spell(state, scrollDescription.getSpellDescription()) : null;
        skillUpgradeType = scrollDescription.getSkillUpgradeType();
        skillValue = scrollDescription.getSkillValue();

        // Runs while still locked with zero upgrades, so the initial cost is for the unlock level.
        // generateScrollNextTitle reads the description's title, so the description's language
        // bundle must be set before a Scroll is built.
        scrollCost = calculateScrollCost();
        scrollTitle = generateScrollTitle();
        scrollNextTitle = generateScrollNextTitle();
    }

    public String getScrollId() {
        return scrollId;
    }

    public StaticSprite getScrollSprite() {
        return scrollSprite;
    }

    public String getScrollTitle() {
        return scrollTitle;
    }

    public String getScrollNextTitle() {
        return scrollNextTitle;
    }

    public boolean isScrollLocked() {
        return scrollLocked;
    }

    public int getScrollCount() {
        return scrollCount;
    }

    /**
     * Unlike the increment and decrement methods, this stores the value with no clamping.
     */
    public void setScrollCount(int scrollCount) {
        this.scrollCount = scrollCount;
    }

    public void incrementScrollCount() {
        scrollCount++;
        // Caps the held count at the configured maximum, so a pickup at the cap adds nothing.
        int maxScrollCount = SettingsValues.getMaxScrollCount();
        if (scrollCount > maxScrollCount) {
            scrollCount = maxScrollCount;
        }
    }

    public void decrementScrollCount() {
        scrollCount--;
        if (scrollCount < 0) {
            scrollCount = 0;
        }
    }

    public int getMaxScrollUpgradeCount() {
        return maxScrollUpgradeCount;
    }

    public int getScrollUpgradeCount() {
        return scrollUpgradeCount;
    }

    /**
     * A locked scroll needs its unlock level; after that each upgrade step adds one increment.
     * Example: unlock level 3, increment 4 and one upgrade done gives 3 + (1 + 1) * 4 = 11 for the
     * next upgrade.
     */
    public int getUpgradeRequiredLevel() {
        if (scrollLocked) {
            return scrollUnlockLevel;
        }
        return scrollUnlockLevel + ((scrollUpgradeCount + 1) * scrollUpgradeLevelIncrement);
    }

    public int getScrollCost() {
        return scrollCost;
    }

    private int calculateScrollCost() {
        int requiredLevel = getUpgradeRequiredLevel();
        // Cost scales with the level that the next unlock or upgrade requires, so it rises after
        // each step.
        return Calc.calculateIntValueForLevel(requiredLevel, BalanceSettings.scrollCost, 1.0);
    }

    private String generateScrollTitle() {
        if (scrollLocked) {
            return state.lang.get("scroll_locked");
        }
        String scrollTitle = scrollDescription.getScrollTitle();
        // Counts 1 to 7 append the numerals II to VIII; any other count shows the bare title.
        switch (this.scrollUpgradeCount) {
            case 0:
                return scrollTitle;
            case 1:
                return scrollTitle + " II";
            case 2:
                return scrollTitle + " III";
            case 3:
                return scrollTitle + " IV";
            case 4:
                return scrollTitle + " V";
            case 5:
                return scrollTitle + " VI";
            case 6:
                return scrollTitle + " VII";
            case 7:
                return scrollTitle + " VIII";
        }
        return scrollTitle;
    }

    /**
     * Names what the next unlock or upgrade yields: the bare title while locked, otherwise the
     * numeral one past the current count. At count 7 or more it falls back to the bare title.
     */
    private String generateScrollNextTitle() {
        String scrollTitle = scrollDescription.getScrollTitle();
        if (scrollLocked) {
            return scrollTitle;
        }
        switch (this.scrollUpgradeCount) {
            case 0:
                scrollTitle += " II";
                break;
            case 1:
                return scrollTitle + " III";
            case 2:
                return scrollTitle + " IV";
            case 3:
                return scrollTitle + " V";
            case 4:
                return scrollTitle + " VI";
            case 5:
                return scrollTitle + " VII";
            case 6:
                return scrollTitle + " VIII";
        }
        return scrollTitle;
    }

    /**
     * Restores saved progress. It can unlock but never relocks, and it applies one skill-tree
     * upgrade to the scroll character per stored upgrade, so the character's skills are rebuilt
     * from the count.
     */
    public void loadScrollState(boolean scrollLocked, int scrollUpgradeCount) {
        if (this.scrollLocked && !scrollLocked) {
            this.scrollLocked = false;
            if (!pityScroll) {
                state.scrollInventory.onScrollUnlock(this);
            }
        }

        this.scrollUpgradeCount = scrollUpgradeCount;
        if (this.scrollUpgradeCount > 0 && this.skillUpgradeType != null) {
            for (int i = 0; i < this.scrollUpgradeCount; i++) {
                state.skillTreeManager.processSkillTreeUpgrade(state.scrollCharacter, this.skillUpgradeType, this.skillValue);
            }
            state.scrollCharacter.getCharacteristicsComponent().setRicochetPercent(100);
        }

        scrollTitle = generateScrollTitle();
        scrollNextTitle = generateScrollNextTitle();
        scrollCost = calculateScrollCost();
    }

    /**
     * The first call only unlocks. Each later call adds one upgrade, up to maxScrollUpgradeCount,
     * and after that returns early without touching titles or cost.
     */
    public void upgradeScroll() {
        if (scrollLocked) {
            scrollLocked = false;
            if (!pityScroll) {
                state.scrollInventory.onScrollUnlock(this);
            }
        } else {
            if (scrollUpgradeCount >= maxScrollUpgradeCount) {
                return;
            }
            scrollUpgradeCount++;
            if (this.skillUpgradeType != null) {
                state.skillTreeManager.processSkillTreeUpgrade(state.scrollCharacter, this.skillUpgradeType, this.skillValue);
                state.scrollCharacter.getCharacteristicsComponent().setRicochetPercent(100);
            }
        }
        scrollTitle = generateScrollTitle();
        scrollNextTitle = generateScrollNextTitle();
        scrollCost = calculateScrollCost();
    }

    /**
     * forceCast skips both the held-count check and the decrement, so a forced cast costs nothing
     * but is still counted in statistics.
     */
    public void castScroll(boolean forceCast) {
        if (scrollLocked) {
            return;
        }

        if (scrollCount <= 0 &&!forceCast) {
            return;
        }

        GameCharacter target = findScrollTarget();
        if (target == null) {
            return;
        }

        // Recorded before casting so that later casts prefer other enemies.
        scrollTargetState.addTarget(target);

        PositionComponent scrollPosition = state.scrollCharacter.getPositionComponent();
        // Places the scroll character in the target's room before it acts on the target.
        scrollPosition.setCurrentRoom(target.getPositionComponent().getCurrentRoom());

        state.scrollCharacter.setTargetCharacter(target);
        if (this.scrollSpell != null) {
            state.scrollCharacter.setTargetSpell(this.scrollSpell);
            state.scrollCharacter.setCharacterTurn(CharacterTurn.CAST_SPELL_TURN);
        } else {
            state.scrollCharacter.setCharacterTurn(CharacterTurn.RANGED_ATTACK_TURN);
        }

        // Start and end are the same point, so the effect plays at the scroll character's
        // position.
        Effect scrollEffectManager = new Effect(state, "Red Damage", scrollPosition.getLevelPosition(),
                scrollPosition.getLevelPosition(), false, EffectType.SPRITE_EFFECT);
        state.effectManager.addEffect(scrollEffectManager);
        // Advances the scroll character by one frame action with the target and turn set above.
        state.scrollCharacter.performFrameAction(1.0);

        state.statistics.incrementScrollsUsed();
        if (!forceCast) {
            decrementScrollCount();
        }
    }

    /**
     * Tries three sources in order. First comes the enemy closest to a random adventurer that is
     * not among the recent targets, then the best enemy for a second random adventurer, then any
     * random monster. It returns null only when there are no monsters.
     */
    private GameCharacter findScrollTarget() {
        GameCharacter target = BrainUtils.findClosestNewEnemy(state.adventurers.get(Rand.randomInt(state.adventurers.size)),
                scrollTargetState.getRecentTargets());
        if (target != null) {
            return target;
        }

        target = BrainUtils.findBestEnemy(state.adventurers.get(Rand.randomInt(state.adventurers.size)));
        if (target != null) {
            return target;
        }

        Array<GameCharacter> monsters = state.monsterManager.getMonsters();
        if (monsters.isEmpty()) {
            return null;
        }
        return monsters.get(Rand.randomInt(monsters.size));
    }

    /**
     * Only the titles depend on the language; cost and counts are unchanged.
     */
    public void onLanguageChange() {
        scrollTitle = generateScrollTitle();
        scrollNextTitle = generateScrollNextTitle();
    }

}
