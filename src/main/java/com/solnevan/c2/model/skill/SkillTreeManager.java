/*
 * Rebuilds a character's skill-tree bonuses by turning (skill type, value) pairs into calls on the
 * character's characteristics component, or on one of its spells for cooldown types. Each of the
 * three entry points, for adventurers, minions and guardians, first resets the component's
 * skill-tree properties and then feeds its pairs to processSkillTreeUpgrade, which picks the call
 * to make. Adventurers take their pairs from purchased skill-tree upgrades in four upgrade
 * columns. Minions take their owner's four columns plus their own class's minion skill list, and
 * guardians take a list passed in by the caller. Cooldown pairs go through
 * applySpellCoolDownBonus, which ignores minions.
 */
package com.solnevan.c2.model.skill;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.spell.ChickenKingSpellDescriptions;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.model.spell.FighterSpellDescriptions;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;
import com.solnevan.c2.model.spell.NinjaSpellDescriptions;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpiderLordSpellDescriptions;
import com.solnevan.c2.model.upgrade.SkillUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.util.Log;

import java.util.List;

/**
 * Holds no fields, so calls on one instance share no state beyond the characters passed in.
 */
public class SkillTreeManager {
    /**
     * Walks the columns in order 1 to 4, and each column in its upgrade order. For increment-style
     * types every matching upgrade makes its own call, so two purchased DAMAGE_BONUS upgrades of 5
     * give two calls with 5. For the few setter-style types the upgrade processed last makes the
     * final call.
     */
    public void processSkillTreeUpgrades(AdventurerCharacter character) {
        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        // The reset has to come before the column passes, because most cases add to whatever is
        // already stored. Without it, a second call on the same character would stack every
        // purchased upgrade onto the totals left by the first call.
        characteristicsComponent.resetSkillTreeProperties();

        processSkillTreeUpgradeColumn(character, character.getUpgradeColumn1());
        processSkillTreeUpgradeColumn(character, character.getUpgradeColumn2());
        processSkillTreeUpgradeColumn(character, character.getUpgradeColumn3());
        processSkillTreeUpgradeColumn(character, character.getUpgradeColumn4());
    }

    /**
     * Takes GameCharacter rather than AdventurerCharacter so that a minion can receive its owner's
     * columns. An upgrade counts only if it is a skill-tree type, is purchased, and really is a
     * SkillUpgrade. Any upgrade failing one of these checks is skipped without a log.
     */
    private void processSkillTreeUpgradeColumn(GameCharacter character, UpgradeCollection skillUpgrades) {
        for (Upgrade skillUpgrade : skillUpgrades.getUpgrades()) {
            // The instanceof test comes last in the short-circuit chain and guards the cast below.
            // An upgrade marked SKILL_TREE_UPGRADE that is some other Upgrade subclass is skipped
            // rather than throwing a ClassCastException.
            if (skillUpgrade.getUpgradeType() == UpgradeType.SKILL_TREE_UPGRADE &&
                    skillUpgrade.isUpgradePurchased() &&
                    skillUpgrade instanceof SkillUpgrade) {
                // The skill description is used without a null check, so every purchased
                // SkillUpgrade must carry one.
                SkillDescription skillDescription =
                        ((SkillUpgrade)skillUpgrade).getSkillDescription();
                processSkillTreeUpgrade(character,
                        skillDescription.getSkillUpgradeType(),
                        skillDescription.getSkillValue());
            }
        }
    }

    /**
     * Applies the owner's purchased skill-tree upgrades to the minion first, then the minion
     * class's own skill list on top. The owner is dereferenced directly and must not be null.
     * Cooldown pairs from the owner's tree reach applySpellCoolDownBonus and stop there whenever
     * isMinionCharacter() is true.
     */
    public void processSkillTreeUpgradesForMinion(MinionCharacter character) {
        AdventurerCharacter owner = character.getSummonedCharacterOwner();
        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        // The list is fetched before the reset, but it is only applied after the owner's columns.
        // For setter-style types, a class entry therefore replaces an owner value of the same
        // type.
        List<SkillDescription> skillDescriptions = character.getCharacterClassDescription().getMinionSkillDescriptions();
        characteristicsComponent.resetSkillTreeProperties();

        processSkillTreeUpgradeColumn(character, owner.getUpgradeColumn1());
        processSkillTreeUpgradeColumn(character, owner.getUpgradeColumn2());
        processSkillTreeUpgradeColumn(character, owner.getUpgradeColumn3());
        processSkillTreeUpgradeColumn(character, owner.getUpgradeColumn4());

        // A null list only means there are no class bonuses; the owner's upgrades have already
        // been applied.
        if (skillDescriptions != null) {
            for (SkillDescription skillDescription : skillDescriptions) {
                processSkillTreeUpgrade(character,
                        skillDescription.getSkillUpgradeType(),
                        skillDescription.getSkillValue());
            }
        }
    }

    /**
     * Unlike the minion path, a null or empty list returns before the reset. For example, passing
     * an empty list leaves any previously applied skill-tree bonuses on the character untouched.
     */
    public void processSkillTreeUpgradesForGuardian(GameCharacter character,
                                                    List<SkillDescription> skillDescriptions) {
        if (skillDescriptions == null || skillDescriptions.isEmpty()) {
            return;
        }
        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        characteristicsComponent.resetSkillTreeProperties();

        for (SkillDescription skillDescription : skillDescriptions) {
            processSkillTreeUpgrade(character,
                    skillDescription.getSkillUpgradeType(),
                    skillDescription.getSkillValue());
        }
    }

    /**
     * Dispatches one pair to the matching characteristic. The value is forwarded unchanged, so its
     * unit (percent, turns, tiles or count) depends on the receiving method. A type without a case
     * here is silently ignored because there is no default branch. A null type throws
     * NullPointerException when the switch evaluates it.
     */
    public void processSkillTreeUpgrade(GameCharacter character, SkillUpgradeType skillUpgradeType, int value) {
        CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
        switch (skillUpgradeType) {
            case DAMAGE_RESISTANCE: {
                characteristicsComponent.incrementDamageResistancePercentSkillBonus(value);
                break;
            }
            case DAMAGE_BONUS: {
                // Damage, armor, attack rating, defense rating, max health and max spirit each
                // keep their skill bonus in their own sub-component rather than on the
                // characteristics component itself.
                characteristicsComponent.getDamageComponent().incrementSkillBonusPercent(value);
                break;
            }
            case ARMOR_BONUS: {
                characteristicsComponent.getArmorComponent().incrementSkillBonusPercent(value);
                break;
            }
            case ATTACK_RATING_BONUS: {
                characteristicsComponent.getAttackRatingComponent().incrementSkillBonusPercent(value);
                break;
            }
            case DEFENSE_RATING_BONUS: {
                characteristicsComponent.getDefenseRatingComponent().incrementSkillBonusPercent(value);
                break;
            }
            case MAX_HIT_POINT_BONUS: {
                characteristicsComponent.getMaxHealthComponent().incrementSkillBonusPercent(value);
                break;
            }
            case MAX_SPIRIT_BONUS: {
                characteristicsComponent.getMaxSpiritComponent().incrementSkillBonusPercent(value);
                break;
            }
            case HIT_POINT_REGENERATION_BONUS: {
                characteristicsComponent.incrementHealthRegenerationPercentSkillBonus(value);
                break;
            }
            case SPIRIT_REGENERATION_BONUS: {
                characteristicsComponent.incrementSpiritRegenerationPercentSkillBonus(value);
                break;
            }
            case ATTACK_COOL_DOWN_REDUCTION: {
                // A cooldown reduction for attacks is stored as an attack turn duration bonus; no
                // sign change or conversion is applied here.
                characteristicsComponent.incrementAttackTurnDurationSkillBonus(value);
                break;
            }
            case PRIEST_HEAL_SPELL_EFFECTIVENESS: {
                // Unlike the other priest cases, the heal value goes to a multiplier rather than a
                // percent bonus, but it is still forwarded as given.
                characteristicsComponent.incrementPriestHealingSpellMultiplier(value);
                break;
            }
            case PRIEST_ARMOR_SPELL_EFFECTIVENESS: {
                characteristicsComponent.incrementPriestArmorSpellPercentBonus(value);
                break;
            }
            case PRIEST_DAMAGE_SPELL_EFFECTIVENESS: {
                characteristicsComponent.incrementPriestDamageSpellPercentBonus(value);
                break;
            }
            case PRIEST_ATTACK_RATING_SPELL_EFFECTIVENESS: {
                characteristicsComponent.incrementPriestAttackRatingSpellPercentBonus(value);
                break;
            }
            case PRIEST_DEFENSE_RATING_SPELL_EFFECTIVENESS: {
                characteristicsComponent.incrementPriestDefenseRatingSpellPercentBonus(value);
                break;
            }
            case SPELL_COST_REDUCTION: {
                characteristicsComponent.incrementSpellCostPercentSkillBonus(value);
                break;
            }
            case CRITICAL_HIT_CHANCE: {
                characteristicsComponent.incrementCriticalHitChancePercent(value);
                break;
            }
            case CRITICAL_HIT_BONUS_PERCENT: {
                characteristicsComponent.incrementCriticalHitBonusPercent(value);
                break;
            }
            case SURPRISE_ATTACK_CHANCE: {
                characteristicsComponent.incrementSurpriseAttackChancePercent(value);
                break;
            }
            case ARROW_SPEED_BONUS: {
                characteristicsComponent.incrementArrowSpeedBonus(value);
                break;
            }
            case ATTACKS_PER_TURN_BONUS: {
                characteristicsComponent.incrementMaxAttacksPerTurnBonus(value);
                break;
            }
            case ADDITIONAL_ATTACK_PERCENT: {
                characteristicsComponent.incrementAdditionalAttackPercent(value);
                break;
            }
            case CHAIN_DAMAGE_SPELL_ARC_BONUS: {
                characteristicsComponent.incrementChainDamageSpellArcBonus(value);
                break;
            }
            case CHAIN_LIGHTNING_COOL_DOWN: {
                // Each spell cooldown type is tied to one fixed spell description. The bonus only
                // lands if the character actually has that spell; otherwise
                // applySpellCoolDownBonus logs an error.
                applySpellCoolDownBonus(character, value, MageElectricSpellDescriptions.chainedLightning);
                break;
            }
            case SWIFT_STRIKE_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, NinjaSpellDescriptions.swiftStrike);
                break;
            }
            case SHOCK_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, MageElectricSpellDescriptions.shock);
                break;
            }
            case SLEEP_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, DruidSpellDescriptions.sleep);
                break;
            }
            case GREEN_DEATH_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, NecromancerSpellDescriptions.greenDeath);
                break;
            }
            case SUMMON_SKELETONS_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, NecromancerSpellDescriptions.summonSkeletonArmy);
                break;
            }
            case TAUNT_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, FighterSpellDescriptions.taunt);
                break;
            }
            case HEAL_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, PriestSpellDescriptions.heal);
                break;
            }
            case REVIVE_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, PriestSpellDescriptions.revive);
                break;
            }
            case SUMMON_SPIDERS_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, SpiderLordSpellDescriptions.summonSpiders);
                break;
            }
            case SUMMON_CHICKENS_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, ChickenKingSpellDescriptions.summonChickens);
                break;
            }
            case FIRE_RAIN_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, MageFireSpellDescriptions.fireRain);
                break;
            }
            case FIREBALL_COOL_DOWN: {
                applySpellCoolDownBonus(character, value, MageFireSpellDescriptions.fireBall);
                break;
            }
            case TURN_MONSTERS_COOL_DOWN: {
                // The turn-monsters cooldown is looked up under MageFireSpellDescriptions, so it
                // reaches only a character holding that exact spell description.
                applySpellCoolDownBonus(character, value, MageFireSpellDescriptions.turnMonster);
                break;
            }
            case MELEE_ATTACK_RANGE_BONUS: {
                characteristicsComponent.incrementMeleeAttackRangeBonus(value);
                break;
            }
            case DISABLE_SPELL_TARGET_COUNT: {
                characteristicsComponent.incrementDisableSpellNumberBonus(value);
                break;
            }
            case TURN_SPELL_TARGET_COUNT: {
                characteristicsComponent.incrementTurnSpellNumberBonus(value);
                break;
            }
            case AREA_EFFECT_SPELL_RADIUS: {
                characteristicsComponent.incrementAreaEffectRadiusBonus(value);
                break;
            }
            case BLAST_RADIUS_BONUS: {
                characteristicsComponent.incrementBlastTileRadiusBonus(value);
                break;
            }
            case RAGE_DAMAGE_BONUS_PERCENT: {
                characteristicsComponent.incrementBarbarianRageDamageBonus(value);
                break;
            }
            case RAGE_DURATION_TURN_BONUS: {
                characteristicsComponent.incrementBarbarianRageDurationBonus(value);
                break;
            }
            case STUN_TURN_REDUCTION_BONUS: {
                characteristicsComponent.incrementStunTurnReductionBonus(value);
                break;
            }
            case FOCUS_ATTACK_RATING_BONUS_PERCENT: {
                characteristicsComponent.incrementFighterFocusAttackRatingBonus(value);
                break;
            }
            case FOCUS_DURATION_TURN_BONUS: {
                characteristicsComponent.incrementFighterFocusTurnDurationBonus(value);
                break;
            }
            case STEALTH_DURATION_TURN_BONUS: {
                characteristicsComponent.incrementRogueStealthDurationBonus(value);
                break;
            }
            case RICOCHET_COUNT_BONUS: {
                characteristicsComponent.incrementMaxRicochetCount(value);
                break;
            }
            case RICOCHET_PERCENT: {
                characteristicsComponent.incrementRicochetPercent(value);
                break;
            }
            case MORE_ATTACK_MINIONS: {
                characteristicsComponent.incrementMaxSummonedAttackMinionCount(value);
                break;
            }
            case TELEPORT_JUMP_COUNT_BONUS: {
                characteristicsComponent.incrementTeleportJumpBonus(value);
                break;
            }
            case SPELL_RICOCHET_COUNT_BONUS: {
                characteristicsComponent.incrementSpellRicochetCountBonus(value);
                break;
            }
            case CHICKEN_CHANCE_PERCENT_BARBARIAN: {
                characteristicsComponent.incrementChickenChancePercentBarbarian(value);
                break;
            }
            case CHICKEN_CHANCE_PERCENT_NINJA: {
                characteristicsComponent.incrementChickenChancePercentNinja(value);
                break;
            }
            case CHICKEN_CHANCE_PERCENT_ROGUE: {
                // This case and the three spider chance cases call setters instead of increments.
                // If two entries of the same type arrive, for example 5 and then 8, the setter is
                // called twice and the call with 8 is the last one.
                characteristicsComponent.setChickenChancePercentRogue(value);
                break;
            }
            case SPIDER_CHANCE_PERCENT_FIRE: {
                characteristicsComponent.setSpiderChancePercentFire(value);
                break;
            }
            case SPIDER_CHANCE_PERCENT_FAST: {
                characteristicsComponent.setSpiderChancePercentFast(value);
                break;
            }
            case SPIDER_CHANCE_PERCENT_WEB: {
                characteristicsComponent.setSpiderChancePercentWeb(value);
                break;
            }
            case LONGER_LIVED_MINIONS: {
                // Minion lifetime is kept as a percent bonus on the characteristics component.
                // When the minion pass receives this type, it is applied to the minion itself.
                characteristicsComponent.incrementMinionAgePercentBonus(value);
                break;
            }
        }
    }

    /**
     * Looks up the character's own Spell instance for the description and raises that instance's
     * cooldown bonus. A missing spell is logged and skipped rather than thrown, so one absent
     * spell does not stop the remaining upgrades from being applied.
     */
    private void applySpellCoolDownBonus(GameCharacter character, int value,
                                         SpellDescription spellDescription) {
        // Minions run through the owner's columns too. This early return keeps the owner's
        // cooldown upgrades from touching the minion's spells, and it also keeps them from logging
        // a missing-spell error for each such upgrade.
        if (character.isMinionCharacter()) {
            return;
        }

        // The spell has to be found on the character, not on the shared description, so the bonus
        // only affects this character. A character without the spell takes the logging branch.
        Spell spell = character.getSpellByDescription(spellDescription);
        if (spell != null) {
            spell.incrementCoolDownBonus(value);
        } else {
            Log.error("SkillTreeManager.processSkillTreeUpgrade() Failed to spell: "
                    + spellDescription.getSpellName());
        }
    }
}
