/*
 * Keeps a game character's per-character numbers: level, current health and spirit, kill and
 * damage tallies, and many skill-granted bonuses. It also owns six DerivedCharacteristicsComponent
 * objects for damage, armor, attack rating, defense rating, max health and max spirit, and the max
 * health and max spirit totals cap current health and spirit.
 * recalculateCharacteristicsForItemEquip rebuilds the item part of those six objects from the
 * character's equipped items, and resetSkillTreeProperties returns the bonus fields to their
 * constructor values. Some getters add global PointUpgradeSettingStates values. The ricochet and
 * extra-attack getters roll Rand on every call, so two calls can return different results.
 */
package com.solnevan.c2.model.character.characteristics;

import com.solnevan.c2.model.character.EquippedItemCollection;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class CharacteristicsComponent {
    /**
     * Starts at 0 and changes only through setCharacterLevel; nothing here links it to the derived
     * components' level values.
     */
    private int characterLevel;
    /**
     * Starts at 100 and is only stored and returned here.
     */
    private long experienceForNextLevel;

    /**
     * Current health: decrementCharacterHealth floors it at 0, while incrementCharacterHealth,
     * healForTurn and recalculateCharacteristicsForItemEquip cap it at the max health total;
     * setCharacterHealth applies no bounds.
     */
    private long characterHealth;

    /**
     * Current spirit: decrementCharacterSpirit floors it at 0, and healForTurn and
     * recalculateCharacteristicsForItemEquip cap it at the max spirit total; setCharacterSpirit
     * applies no bounds.
     */
    private long characterSpirit;

    /**
     * Base spell cost before the skill percent reduction; it is read only through
     * getSpellCostAdjusted.
     */
    private long spellCost;

    /**
     * These three percents are only stored and increased here, and resetSkillTreeProperties sets
     * them back to 0.
     */
    private int criticalHitChancePercent;
    private int criticalHitBonusPercent;
    private int surpriseAttackChancePercent;

    /**
     * Base regeneration percents of the max value (1 for health, 4 for spirit); healForTurn uses
     * the adjusted getters, which add the skill and global upgrade bonuses.
     */
    private int healthRegenerationPercent;
    private int spiritRegenerationPercent;

    private int arrowSpeedBonus;

    /**
     * Base attack turn duration of 12, which attackTurnDurationSkillBonus lowers in
     * getAttackTurnDurationAdjusted.
     */
    private int attackTurnDuration;

    private long characterKills;

    private int minionKills;

    private long damageGiven;

    private long damageReceived;

    private int stunCount;

    /**
     * Skill-tree bonuses are grown by the increment methods and zeroed by
     * resetSkillTreeProperties.
     */
    private int damageResistancePercentSkillBonus;
    private int spellCostPercentSkillBonus;
    private int healthRegenerationPercentSkillBonus;
    private int spiritRegenerationPercentSkillBonus;
    private int attackTurnDurationSkillBonus;

    private int priestHealingSpellMultiplier;
    private int priestDamageSpellPercentBonus;
    private int priestArmorSpellPercentBonus;
    private int priestAttackRatingSpellPercentBonus;
    private int priestDefenseRatingSpellPercentBonus;

    private int maxRicochetCount;         // ricochet: arrow hits multiple enemies
    /**
     * Chance per roll in getRicochetCount; it defaults to 25, and both incrementRicochetPercent
     * and setRicochetPercent keep it at or below 100.
     */
    private int ricochetPercent;
    /**
     * Starts at 1, not 0, and resetSkillTreeProperties restores it to 1.
     */
    private int maxSummonedAttackMinionCount;

    private int maxAttacksPerTurnBonus;       // additional attacks per turn
    /**
     * Chance for each extra attack roll in getCalculatedAttacksPerTurnBonus; it defaults to 25
     * and, unlike ricochetPercent, has no upper clamp.
     */
    private int additionalAttackPercent;

    /**
     * These bonuses are stored as extras over a base of 1, which their count or radius getters add
     * back.
     */
    private int chainDamageSpellArcBonus; // chain of lightning hits multiple enemies
    private int disableSpellNumberBonus;  // disabled multiple enemies
    private int turnSpellNumberBonus;     // turn spell affects multiple enemies
    private int areaEffectRadiusBonus;    // larger firebomb AOE radius
    private int blastTileRadiusBonus;    // larger blast tile radius
    private int teleportJumpBonus;        // teleport can jump more tiles
    private int spellRicochetCountBonus;  // teleport, heal, disable ricochet
    private int meleeAttackRangeBonus;

    /**
     * The barbarian and ninja chances are increased, while the rogue and spider chances below are
     * overwritten by setters.
     */
    private int chickenChancePercentBarbarian;
    private int chickenChancePercentNinja;
    private int chickenChancePercentRogue;

    private int spiderChancePercentFire;
    private int spiderChancePercentFast;
    private int spiderChancePercentWeb;

    private int minionAgePercentBonus;

    private int barbarianRageDamageBonus;
    private int barbarianRageTurnDurationBonus;
    private int rogueStealthTurnDurationBonus;
    private int fighterFocusTurnDurationBonus;
    private int fighterFocusAttackRatingBonus;
    private int stunTurnReductionBonus;

    /**
     * Source of the equipped items and item slots used in recalculateCharacteristicsForItemEquip
     * and of the game world consulted in decrementCharacterSpirit.
     */
    private final GameCharacter character;
    /**
     * Each component combines item, level, skill and spell parts; the getters return these same
     * objects, so callers change them in place.
     */
    private final DerivedCharacteristicsComponent damageComponent;
    private final DerivedCharacteristicsComponent armorComponent;
    private final DerivedCharacteristicsComponent attackRatingComponent;
    private final DerivedCharacteristicsComponent defenseRatingComponent;
    private final DerivedCharacteristicsComponent maxHealthComponent;
    private final DerivedCharacteristicsComponent maxSpiritComponent;

    /**
     * The bonus defaults set here (ricochetPercent 25, additionalAttackPercent 25,
     * maxSummonedAttackMinionCount 1, the rest 0) are repeated in resetSkillTreeProperties, so a
     * change to one needs the same change in the other.
     */
    public CharacteristicsComponent(GameCharacter character) {
        this.characterLevel = 0;
        this.experienceForNextLevel = 100;

        this.characterHealth = 0;

        this.characterSpirit = 0;

        this.spellCost = 0;

        this.criticalHitChancePercent = 0;
        this.criticalHitBonusPercent = 0;

        this.surpriseAttackChancePercent = 0;

        this.healthRegenerationPercent = 1;
        this.spiritRegenerationPercent = 4;

        this.arrowSpeedBonus = 0;

        this.attackTurnDuration = 12;

        this.characterKills = 0;

        this.minionKills = 0;

        this.damageGiven = 0;

        this.damageReceived = 0;

        this.stunCount = 0;

        this.damageResistancePercentSkillBonus = 0;
        this.spellCostPercentSkillBonus = 0;
        this.healthRegenerationPercentSkillBonus = 0;
        this.spiritRegenerationPercentSkillBonus = 0;
        this.attackTurnDurationSkillBonus = 0;

        this.maxRicochetCount = 0;
        this.ricochetPercent = 25;

        this.maxSummonedAttackMinionCount = 1;

        this.maxAttacksPerTurnBonus = 0;
        this.additionalAttackPercent = 25;

        this.chainDamageSpellArcBonus = 0;
        this.disableSpellNumberBonus = 0;
        this.turnSpellNumberBonus = 0;
        this.areaEffectRadiusBonus = 0;
        this.blastTileRadiusBonus = 0;
        this.teleportJumpBonus =0;
        this.spellRicochetCountBonus = 0;
        this.meleeAttackRangeBonus = 0;

        this.priestHealingSpellMultiplier = 0;
        this.priestDamageSpellPercentBonus = 0;
        this.priestArmorSpellPercentBonus = 0;
        this.priestAttackRatingSpellPercentBonus = 0;
        this.priestDefenseRatingSpellPercentBonus = 0;

        this.chickenChancePercentBarbarian = 0;
        this.chickenChancePercentNinja = 0;
        this.chickenChancePercentRogue = 0;

        this.spiderChancePercentFire = 0;
        this.spiderChancePercentFast = 0;
        this.spiderChancePercentWeb = 0;

        this.minionAgePercentBonus = 0;

        this.barbarianRageDamageBonus = 0;
        this.barbarianRageTurnDurationBonus = 0;
        this.rogueStealthTurnDurationBonus = 0;
        this.fighterFocusAttackRatingBonus = 0;
        this.fighterFocusTurnDurationBonus = 0;
        this.stunTurnReductionBonus = 0;

        this.character = character;

        this.damageComponent = new DerivedCharacteristicsComponent();
        this.armorComponent = new DerivedCharacteristicsComponent();
        this.attackRatingComponent = new DerivedCharacteristicsComponent();
        this.defenseRatingComponent = new DerivedCharacteristicsComponent();
        this.maxHealthComponent = new DerivedCharacteristicsComponent();
        this.maxSpiritComponent = new DerivedCharacteristicsComponent();
    }

    /**
     * Returns the live component, so item, level or bonus changes made through it affect this
     * character at once.
     */
    public DerivedCharacteristicsComponent getDamageComponent() {
        return this.damageComponent;
    }

    public DerivedCharacteristicsComponent getArmorComponent() {
        return this.armorComponent;
    }

    public DerivedCharacteristicsComponent getAttackRatingComponent() {
        return this.attackRatingComponent;
    }

    public DerivedCharacteristicsComponent getDefenseRatingComponent() {
        return this.defenseRatingComponent;
    }

    public DerivedCharacteristicsComponent getMaxHealthComponent() {
        return this.maxHealthComponent;
    }

    public DerivedCharacteristicsComponent getMaxSpiritComponent() {
        return this.maxSpiritComponent;
    }

    public int getCharacterLevel() {
        return this.characterLevel;
    }

    /**
     * Sets only the number; it does not update any derived component's level value.
     */
    public void setCharacterLevel(int characterLevel) {
        this.characterLevel = characterLevel;
    }

    public void setAttackTurnDuration(int attackTurnDuration) {
        this.attackTurnDuration = attackTurnDuration;
    }

    /**
     * The player path adds the global cooldown upgrade value, the other path ignores it. For
     * example, base 12, skill bonus 3 and upgrade 2 give 11 for a player and 9 otherwise. Math.max
     * keeps the result at least 1 even when the skill bonus exceeds the base.
     */
    public int getAttackTurnDurationAdjusted(boolean playerAttacker) {
        if (playerAttacker) {
            return Math.max(1, attackTurnDuration - attackTurnDurationSkillBonus + PointUpgradeSettingStates.coolDownTurnBonus.getCurrentValue());
        } else {
            return Math.max(1, attackTurnDuration - attackTurnDurationSkillBonus);
        }
    }

    public long getCharacterHealth() {
        return this.characterHealth;
    }

    public void setCharacterHealth(long characterHealth) {
        this.characterHealth = characterHealth;
    }

    /**
     * Clamps at 0 only; a negative amount raises health with no max health cap.
     */
    public void decrementCharacterHealth(long amount) {
        this.characterHealth -= amount;
        if (this.characterHealth < 0) {
            this.characterHealth = 0;
        }
    }

    /**
     * The cap is read from the max health total at call time. Health that a setter had pushed
     * above the max is pulled down to the max by any increment.
     */
    public void incrementCharacterHealth(long amount) {
        this.characterHealth += amount;
        long maxHealth = this.maxHealthComponent.getTotalValue();
        if (this.characterHealth > maxHealth) {
            this.characterHealth = maxHealth;
        }
    }

    public long getCharacterKills() {
        return this.characterKills;
    }

    public void setCharacterKills(long characterKills) {
        this.characterKills = characterKills;
    }

    /**
     * Plain tallies that are only counted up here or overwritten by their setters.
     */
    public void incrementCharacterKills() {
        this.characterKills++;
    }

    public int getMinionKills() {
        return this.minionKills;
    }

    public void setMinionKills(int minionKills) {
        this.minionKills = minionKills;
    }

    public void incrementMinionKills() {
        this.minionKills++;
    }

    public int getStunCount() {
        return this.stunCount;
    }

    public void setStunCount(int stunCount) {
        this.stunCount = stunCount;
    }

    public void incrementStunCount() {
        this.stunCount++;
    }

    public long getDamageGiven() {
        return this.damageGiven;
    }

    public void setDamageGiven(long damageGiven) {
        this.damageGiven = damageGiven;
    }

    public void incrementDamageGiven(long amount) {
        this.damageGiven += amount;
    }

    public long getDamageReceived() {
        return this.damageReceived;
    }

    public void setDamageReceived(long damageReceived) {
        this.damageReceived = damageReceived;
    }

    public void incrementDamageReceived(long damageReceived) {
        this.damageReceived += damageReceived;
    }

    public long getCharacterSpirit() {
        return this.characterSpirit;
    }

    public void setCharacterSpirit(long characterSpirit) {
        this.characterSpirit = characterSpirit;
    }

    /**
     * Spirit is left unchanged while the world's freeSpellCastingEffect potion setting is on;
     * otherwise the amount is subtracted and the result floored at 0.
     */
    public void decrementCharacterSpirit(long amount) {
        if (!character.getState().getGameWorld().potionSettings.freeSpellCastingEffect.isCurrentValue()) {
            this.characterSpirit -= amount;
            if (this.characterSpirit < 0) {
                this.characterSpirit = 0;
            }
        }
    }

    public void setSpellCost(long spellCost) {
        this.spellCost = spellCost;
    }

    /**
     * Reduces the cost by the skill percent with integer division, then caps it at the max spirit
     * total. For example, cost 50 and bonus 20 give 50 - 10 = 40, and with max spirit 30 the
     * result is 30. Cost 7 and bonus 10 give a reduction of 0 because 70 / 100 truncates. A bonus
     * of 0 or less gives no reduction.
     */
    public long getSpellCostAdjusted() {
        int spellCostPercentSkillBonus  = this.spellCostPercentSkillBonus;
        long costReductionForSkills = spellCostPercentSkillBonus > 0 ?
                spellCost * spellCostPercentSkillBonus / 100 : 0;
        return Math.min((spellCost - costReductionForSkills), maxSpiritComponent.getTotalValue());

    }

    public long getExperienceForNextLevel() {
        return this.experienceForNextLevel;
    }

    public void setExperienceForNextLevel(long experienceForNextLevel) {
        this.experienceForNextLevel = experienceForNextLevel;
    }

    public void setHealthRegenerationPercent(int healthRegenerationPercent) {
        this.healthRegenerationPercent = healthRegenerationPercent;
    }

    /**
     * Sums the base, skill and global upgrade percents; for example, 1 + 2 + 1 = 4 percent of max
     * health per turn in healForTurn.
     */
    public int getHealthRegenerationPercentAdjusted() {
        return healthRegenerationPercent + healthRegenerationPercentSkillBonus +
                PointUpgradeSettingStates.healthRegenerationBonus.getCurrentValue();
    }

    public void setSpiritRegenerationPercent(int spiritRegenerationPercent) {
        this.spiritRegenerationPercent = spiritRegenerationPercent;
    }

    /**
     * Same sum for spirit; the base of 4 plus skill 1 and upgrade 0 gives 5 percent.
     */
    public int getSpiritRegenerationPercentAdjusted() {
        return spiritRegenerationPercent + spiritRegenerationPercentSkillBonus +
                PointUpgradeSettingStates.spiritRegenerationBonus.getCurrentValue();
    }

    public int getArrowSpeedBonus() {
        return this.arrowSpeedBonus;
    }

    public void incrementArrowSpeedBonus(int amount) {
        this.arrowSpeedBonus += amount;
    }

    public void incrementDamageResistancePercentSkillBonus(int value) {
        damageResistancePercentSkillBonus += value;
    }

    public int getDamageResistancePercentSkillBonus() {
        return this.damageResistancePercentSkillBonus;
    }

    public void incrementSpellCostPercentSkillBonus(int value) {
        spellCostPercentSkillBonus += value;
    }

    public int getSpellCostPercentSkillBonus() {
        return this.spellCostPercentSkillBonus;
    }

    public void incrementHealthRegenerationPercentSkillBonus(int value) {
        healthRegenerationPercentSkillBonus += value;
    }

    public void incrementSpiritRegenerationPercentSkillBonus(int value) {
        spiritRegenerationPercentSkillBonus += value;
    }

    public void incrementAttackTurnDurationSkillBonus(int value) {
        attackTurnDurationSkillBonus += value;
    }

    public int getPriestHealingSpellMultiplier() {
        return priestHealingSpellMultiplier;
    }

    public void incrementPriestHealingSpellMultiplier(int value) {
        priestHealingSpellMultiplier += value;
    }

    public int getPriestDamageSpellPercentBonus() {
        return priestDamageSpellPercentBonus;
    }

    public void incrementPriestDamageSpellPercentBonus(int value) {
        priestDamageSpellPercentBonus += value;
    }

    public int getPriestArmorSpellPercentBonus() {
        return priestArmorSpellPercentBonus;
    }

    public void incrementPriestArmorSpellPercentBonus(int value) {
        priestArmorSpellPercentBonus += value;
    }

    public int getPriestAttackRatingSpellPercentBonus() {
        return priestAttackRatingSpellPercentBonus;
    }

    public void incrementPriestAttackRatingSpellPercentBonus(int value) {
        priestAttackRatingSpellPercentBonus += value;
    }

    public int getPriestDefenseRatingSpellPercentBonus() {
        return priestDefenseRatingSpellPercentBonus;
    }

    public void incrementPriestDefenseRatingSpellPercentBonus(int value) {
        priestDefenseRatingSpellPercentBonus += value;
    }
    public int getCriticalHitChancePercent() {
        return criticalHitChancePercent;
    }

    public void incrementCriticalHitChancePercent(int value) {
        criticalHitChancePercent += value;
    }

    public int getCriticalHitBonusPercent() {
        return criticalHitBonusPercent;
    }

    public void incrementCriticalHitBonusPercent(int value) {
        criticalHitBonusPercent += value;
    }

    public int getSurpriseAttackChancePercent() {
        return surpriseAttackChancePercent;
    }

    public void incrementSurpriseAttackChancePercent(int value) {
        surpriseAttackChancePercent += value;
    }

    public int getMaxRicochetCount() {
        return maxRicochetCount;
    }

    public void incrementMaxRicochetCount(int value) {
        maxRicochetCount += value;
    }

    /**
     * Only the upper bound is clamped, so a negative value can lower the percent below 0.
     */
    public void incrementRicochetPercent(int value) {
        ricochetPercent += value;
        if (ricochetPercent > 100) {
            ricochetPercent = 100;
        }
    }

    public int getRicochetPercent() {
        return ricochetPercent;
    }

    public void setRicochetPercent(int ricochetPercent) {
        this.ricochetPercent = ricochetPercent;
        if (this.ricochetPercent > 100) {
            this.ricochetPercent = 100;
        }
    }

    /**
     * Rolls up to maxRicochetCount times and stops at the first failed roll. With a max of 3, a
     * failed second roll returns 1 even if a third roll would have passed, and a max of 0 always
     * returns 0.
     */
    public int getRicochetCount() {
        int actualRicochetCount = 0;
        // Each further ricochet only happens if the previous one did.
        for (int i = 0; i < maxRicochetCount && Rand.randomInt(100) < ricochetPercent; i++) {
            actualRicochetCount++;
        }
        return actualRicochetCount;
    }

    public int getMaxSummonedAttackMinionCount() {
        return maxSummonedAttackMinionCount;
    }

    public void incrementMaxSummonedAttackMinionCount(int value) {
        maxSummonedAttackMinionCount += value;
    }

    /**
     * Checks only that a bonus exists; the percent roll happens in
     * getCalculatedAttacksPerTurnBonus.
     */
    public boolean isAdditionalAttackPossible() {
        return maxAttacksPerTurnBonus > 0;
    }

    public int getMaxAttacksPerTurnBonus() {
        return maxAttacksPerTurnBonus;
    }

    public void incrementMaxAttacksPerTurnBonus(int value) {
        maxAttacksPerTurnBonus += value;
    }

    public int getAdditionalAttackPercent() {
        return additionalAttackPercent;
    }

    public void incrementAdditionalAttackPercent(int value) {
        additionalAttackPercent += value;
    }

    public int getChickenChancePercentBarbarian() {
        return chickenChancePercentBarbarian;
    }

    public void incrementChickenChancePercentBarbarian(int value) {
        chickenChancePercentBarbarian += value;
    }

    public int getChickenChancePercentNinja() {
        return chickenChancePercentNinja;
    }

    public void incrementChickenChancePercentNinja(int value) {
        chickenChancePercentNinja += value;
    }

    public int getChickenChancePercentRogue() {
        return chickenChancePercentRogue;
    }

    public void setChickenChancePercentRogue(int value) {
        chickenChancePercentRogue = value;
    }

    public int getSpiderChancePercentFire() {
        return spiderChancePercentFire;
    }

    public void setSpiderChancePercentFire(int value) {
        spiderChancePercentFire = value;
    }

    public int getSpiderChancePercentFast() {
        return spiderChancePercentFast;
    }

    public void setSpiderChancePercentFast(int value) {
        spiderChancePercentFast = value;
    }

    public int getSpiderChancePercentWeb() {
        return spiderChancePercentWeb;
    }

    public void setSpiderChancePercentWeb(int value) {
        spiderChancePercentWeb = value;
    }

    public int getMinionAgePercentBonus() {
        return minionAgePercentBonus;
    }

    public void incrementMinionAgePercentBonus(int value) {
        minionAgePercentBonus += value;
    }

    /**
     * Unlike getRicochetCount, every roll is made and a failure does not stop the loop. With a max
     * of 3 and rolls that pass, fail and pass, the result is 2. A max of 0 or less returns 0.
     */
    public int getCalculatedAttacksPerTurnBonus() {
        int countAttackBonus = 0;
        for (int i = 0; i < maxAttacksPerTurnBonus; i++) {
            if (Rand.randomInt(100) < additionalAttackPercent) {
                countAttackBonus++;
            }
        }
        return countAttackBonus;
    }

    /**
     * A base radius of 1 plus the bonus, so the default result is 1; the getters below follow the
     * same one-plus-bonus rule.
     */
    public int getAreaEffectRadius() {
        return areaEffectRadiusBonus + 1;
    }

    public void incrementAreaEffectRadiusBonus(int value) {
        areaEffectRadiusBonus += value;
    }

    /**
     * A bonus of 2 gives a blast radius of 3.
     */
    public int getBlastTileRadius() {
        return blastTileRadiusBonus + 1;
    }

    public void incrementBlastTileRadiusBonus(int value) {
        blastTileRadiusBonus += value;
    }

    /**
     * A bonus of 0 gives a single jump.
     */
    public int getTeleportJumpCount() {
        return teleportJumpBonus + 1;
    }

    public void incrementTeleportJumpBonus(int value) {
        teleportJumpBonus += value;
    }

    /**
     * A base count of 1 plus the ricochet count bonus.
     */
    public int getSpellRicochetCount() {
        return spellRicochetCountBonus + 1;
    }

    public void incrementSpellRicochetCountBonus(int value) {
        spellRicochetCountBonus += value;
    }

    /**
     * A base count of 1 plus the number bonus.
     */
    public int getDisableSpellCount() {
        return disableSpellNumberBonus + 1;
    }

    public void incrementDisableSpellNumberBonus(int value) {
        disableSpellNumberBonus += value;
    }

    /**
     * A base count of 1 plus the number bonus.
     */
    public int getTurnSpellCount() {
        return turnSpellNumberBonus + 1;
    }

    public void incrementTurnSpellNumberBonus(int value) {
        turnSpellNumberBonus += value;
    }

    /**
     * A base of 1 arc plus the arc bonus.
     */
    public int getChainDamageSpellArcCount() {
        return chainDamageSpellArcBonus + 1;
    }

    public void incrementChainDamageSpellArcBonus(int value) {
        chainDamageSpellArcBonus += value;
    }

    public int getMeleeAttackRangeBonus() {
        return meleeAttackRangeBonus;
    }

    public void incrementMeleeAttackRangeBonus(int value) {
        meleeAttackRangeBonus += value;
    }

    public int getBarbarianRageDamageBonus() {
        return barbarianRageDamageBonus;
    }

    public void incrementBarbarianRageDamageBonus(int value) {
        barbarianRageDamageBonus += value;
    }

    public int getBarbarianRageTurnDurationBonus() {
        return barbarianRageTurnDurationBonus;
    }

    public void incrementBarbarianRageDurationBonus(int value) {
        barbarianRageTurnDurationBonus += value;
    }

    public int getFighterFocusAttackRatingBonus() {
        return fighterFocusAttackRatingBonus;
    }

    public void incrementFighterFocusAttackRatingBonus(int value) {
        fighterFocusAttackRatingBonus += value;
    }

    public int getFighterFocusTurnDurationBonus() {
        return fighterFocusTurnDurationBonus;
    }

    public void incrementFighterFocusTurnDurationBonus(int value) {
        fighterFocusTurnDurationBonus += value;
    }

    public int getRogueStealthTurnDurationBonus() {
        return rogueStealthTurnDurationBonus;
    }

    public void incrementRogueStealthDurationBonus(int value) {
        rogueStealthTurnDurationBonus += value;
    }

    public int getStunTurnReductionBonus() {
        return stunTurnReductionBonus;
    }

    public void incrementStunTurnReductionBonus(int value) {
        stunTurnReductionBonus += value;
    }

    /**
     * Health and spirit are restored independently by a percent of their max totals, never past
     * the max. For example, max health 200 at 4 percent restores 8, and health 195 becomes 200. A
     * value already at or above its max skips its branch and is left as is, not lowered.
     */
    public void healForTurn() {
        long calculatedValue;

        long currentHealth = characterHealth;
        long maxHealth = maxHealthComponent.getTotalValue();
        if (currentHealth < maxHealth) {
            // The product is taken in double and then truncated, and Math.max makes the gain at
            // least 1. For example, max 20 at 1 percent is 0.2, which truncates to 0 and is raised
            // to 1.
            calculatedValue = Math.max(1, (long) ((double) maxHealth * getHealthRegenerationPercentAdjusted() / 100d));
            currentHealth = Math.min(maxHealth, currentHealth + calculatedValue);
        }
        characterHealth = currentHealth;

        long currentSpirit = characterSpirit;
        long maxSpirit = maxSpiritComponent.getTotalValue();
        if (currentSpirit < maxSpirit) {
            // Same rule for spirit; max 30 at 4 percent is 1.2, which truncates to 1.
            calculatedValue = Math.max(1, (long) ((double) maxSpirit * getSpiritRegenerationPercentAdjusted() / 100d));
            currentSpirit = Math.min(maxSpirit, currentSpirit + calculatedValue);
        }
        characterSpirit = currentSpirit;
    }

    /**
     * Does nothing when the character has no equipped item collection. Each call rebuilds the item
     * totals from zero, so repeated calls do not add the items twice.
     */
    public void recalculateCharacteristicsForItemEquip() {
        EquippedItemCollection equippedItemCollection = character.getEquippedItemCollection();
        if (equippedItemCollection == null) {
            return;
        }

        // Item parts are zeroed first so that the sums below replace the previous equipment totals
        // rather than adding to them.
        attackRatingComponent.setItemValue(0);
        defenseRatingComponent.setItemValue(0);
        armorComponent.setItemValue(0);
        damageComponent.setItemValue(0);
        maxHealthComponent.setItemValue(0);
        maxSpiritComponent.setItemValue(0);

        List<ItemSlot> itemSlots = character.getItemSlots();
        // A null or empty slot list leaves every item part at 0; only items in the listed slots
        // are counted.
        if (itemSlots != null && !itemSlots.isEmpty()) {
            for (ItemSlot itemSlot : itemSlots) {
                Item equippedItem = equippedItemCollection.getEquippedItem(itemSlot);
                if (equippedItem != null) {
                    damageComponent.addItemValue(equippedItem.getItemDamage());
                    armorComponent.addItemValue(equippedItem.getItemArmor());
                    attackRatingComponent.addItemValue(equippedItem.getItemAttackRating());
                    defenseRatingComponent.addItemValue(equippedItem.getItemDefenseRating());
                    maxHealthComponent.addItemValue(equippedItem.getItemMaxHealth());
                    maxSpiritComponent.addItemValue(equippedItem.getItemMaxSpirit());
                }
            }
        }

        // Removing gear can lower the max, so current values are clamped down. For example, health
        // 180 with the max dropping from 200 to 150 becomes 150; health is never raised here.
        characterHealth = Math.min(characterHealth, maxHealthComponent.getTotalValue());
        characterSpirit = Math.min(characterSpirit, maxSpiritComponent.getTotalValue());
    }

    /**
     * Only the skill percent of the derived components is cleared, while their item, level and
     * spell parts stay. Level, current health and spirit, tallies, spellCost, base regeneration
     * and attackTurnDuration are not touched. Current health and spirit are not re-clamped to the
     * possibly smaller max totals.
     */
    public void resetSkillTreeProperties() {
        damageResistancePercentSkillBonus = 0;
        spellCostPercentSkillBonus = 0;

        damageComponent.setSkillBonusPercent(0);
        armorComponent.setSkillBonusPercent(0);
        attackRatingComponent.setSkillBonusPercent(0);
        defenseRatingComponent.setSkillBonusPercent(0);
        maxHealthComponent.setSkillBonusPercent(0);
        maxSpiritComponent.setSkillBonusPercent(0);

        healthRegenerationPercentSkillBonus = 0;
        spiritRegenerationPercentSkillBonus = 0;

        attackTurnDurationSkillBonus = 0;

        priestHealingSpellMultiplier = 0;
        priestDamageSpellPercentBonus = 0;
        priestArmorSpellPercentBonus = 0;
        priestAttackRatingSpellPercentBonus = 0;
        priestDefenseRatingSpellPercentBonus = 0;

        maxAttacksPerTurnBonus = 0;
        // Restored to the constructor default of 25, not 0.
        additionalAttackPercent = 25;

        disableSpellNumberBonus = 0;
        turnSpellNumberBonus = 0;
        chainDamageSpellArcBonus = 0;

        criticalHitChancePercent = 0;
        criticalHitBonusPercent = 0;

        surpriseAttackChancePercent = 0;

        blastTileRadiusBonus = 0;
        areaEffectRadiusBonus = 0;
        teleportJumpBonus = 0;
        spellRicochetCountBonus = 0;
        meleeAttackRangeBonus = 0;

        barbarianRageDamageBonus = 0;
        barbarianRageTurnDurationBonus = 0;
        fighterFocusTurnDurationBonus = 0;
        fighterFocusAttackRatingBonus = 0;
        rogueStealthTurnDurationBonus = 0;
        stunTurnReductionBonus = 0;

        chickenChancePercentBarbarian = 0;
        chickenChancePercentNinja = 0;
        chickenChancePercentRogue = 0;


        spiderChancePercentFire = 0;
        spiderChancePercentFast = 0;
        spiderChancePercentWeb = 0;

        minionAgePercentBonus = 0;

        arrowSpeedBonus = 0;

        maxRicochetCount = 0;
        // Restored to the constructor default of 25, matching additionalAttackPercent.
        ricochetPercent = 25;

        // Restored to 1, the constructor default.
        maxSummonedAttackMinionCount = 1;
    }
}
