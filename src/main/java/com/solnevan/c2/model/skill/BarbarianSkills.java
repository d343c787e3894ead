/*
 * Defines a fixed catalogue of SkillDescription constants, each built from an id string, a title
 * string, a description string, an integer, a SkillUpgradeType constant and a second integer. The
 * entries form numbered tier groups. Within a group, every tier shares the title, description,
 * first integer and upgrade type, and only the id's trailing digit and the last argument change.
 * The last argument never falls from one tier to the next, and it often holds flat for several
 * tiers before it rises. The class has no methods, so any code that needs these entries reads the
 * static fields directly. The static import of SkillUpgradeType lets the type constants appear
 * unqualified.
 */
package com.solnevan.c2.model.skill;

import static com.solnevan.c2.model.skill.SkillUpgradeType.*;

/**
 * Holds only public static final fields, so no instance is needed. Java initializes the fields in
 * declaration order when the class is first loaded.
 */
public class BarbarianSkills {

    /**
     * Damage group of five tiers, all with DAMAGE_BONUS and a fourth argument of 10. The last
     * argument runs 1, 1, 1, 2, 3, so the five entries together carry 50 in the fourth slot and 8
     * in the last.
     */
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamageBarbarian1",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            DAMAGE_BONUS,
            1
    );
    /**
     * Matches tier one except for the id's trailing digit; tiers one to three of this group can
     * only be told apart by their ids.
     */
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamageBarbarian2",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            DAMAGE_BONUS,
            1
    );
    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamageBarbarian3",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            DAMAGE_BONUS,
            1
    );
    /**
     * The last argument first rises here, from 1 to 2. The same shape of three flat tiers followed
     * by a climb recurs in several later groups.
     */
    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamageBarbarian4",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            DAMAGE_BONUS,
            2
    );
    /**
     * The group ends with a last value of 3, which the attack-rating and ignore-damage groups also
     * end on.
     */
    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamageBarbarian5",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            DAMAGE_BONUS,
            3
    );

    /**
     * Armor group of six tiers with ARMOR_BONUS and a fourth argument of 10. The last argument
     * runs 1, 1, 1, 2, 3, 3, so the totals are 60 in the fourth slot and 11 in the last.
     */
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmorBarbarian1",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            1
    );
    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmorBarbarian2",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            1
    );
    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmorBarbarian3",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            1
    );
    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmorBarbarian4",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            2
    );
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmorBarbarian5",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            3
    );
    /**
     * The sixth tier repeats the fifth tier's last value of 3 instead of rising; the
     * defense-rating group ends the same way.
     */
    public static final SkillDescription improvedArmor6 = new SkillDescription(
            "improvedArmorBarbarian6",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            ARMOR_BONUS,
            3
    );

    /**
     * Attack-rating group of five tiers. Its numbers are the same as the damage group: 10 in the
     * fourth slot and 1, 1, 1, 2, 3 in the last. Only the strings and ATTACK_RATING_BONUS differ.
     */
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRatingBarbarian1",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            ATTACK_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRatingBarbarian2",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            ATTACK_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRatingBarbarian3",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            ATTACK_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRatingBarbarian4",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            ATTACK_RATING_BONUS,
            2
    );
    /**
     * Closes the attack-rating group at 3 without the repeated sixth tier that the armor and
     * defense-rating groups have.
     */
    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRatingBarbarian5",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            ATTACK_RATING_BONUS,
            3
    );

    /**
     * Defense-rating group that mirrors the armor group: six tiers with 10 in the fourth slot and
     * 1, 1, 1, 2, 3, 3 in the last, under DEFENSE_RATING_BONUS.
     */
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRatingBarbarian1",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRatingBarbarian2",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRatingBarbarian3",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            1
    );
    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRatingBarbarian4",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            2
    );
    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRatingBarbarian5",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            3
    );
    /**
     * The sixth tier holds the last value at 3, the same as tier five, so the group totals 11 in
     * the last slot.
     */
    public static final SkillDescription improvedDefenseRating6 = new SkillDescription(
            "improvedDefenseRatingBarbarian6",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            DEFENSE_RATING_BONUS,
            3
    );

    /**
     * Faster-attacks group under ATTACK_COOL_DOWN_REDUCTION. Its fourth argument is 1, a tenth of
     * the combat groups above. The last argument runs 1, 1, 1, 2, 4, giving totals of 5 in the
     * fourth slot and 9 in the last.
     */
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacksBarbarian1",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            ATTACK_COOL_DOWN_REDUCTION,
            1
    );
    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacksBarbarian2",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            ATTACK_COOL_DOWN_REDUCTION,
            1
    );
    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacksBarbarian3",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            ATTACK_COOL_DOWN_REDUCTION,
            1
    );
    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacksBarbarian4",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            ATTACK_COOL_DOWN_REDUCTION,
            2
    );
    /**
     * The last value jumps by 2 here, from 2 to 4, where the damage and rating groups rise by only
     * 1 at their fifth tier.
     */
    public static final SkillDescription fasterAttacks5 = new SkillDescription(
            "fasterAttacksBarbarian5",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            ATTACK_COOL_DOWN_REDUCTION,
            4
    );

    /**
     * Health-regeneration group with 1 in the fourth slot and HIT_POINT_REGENERATION_BONUS. The
     * last argument runs 1, 1, 1, 2, 3, for a total of 8.
     */
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegenerationBarbarian1",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            HIT_POINT_REGENERATION_BONUS,
            1
    );
    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegenerationBarbarian2",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            HIT_POINT_REGENERATION_BONUS,
            1
    );
    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegenerationBarbarian3",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            HIT_POINT_REGENERATION_BONUS,
            1
    );
    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegenerationBarbarian4",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            HIT_POINT_REGENERATION_BONUS,
            2
    );
    /**
     * The last tier of health regeneration stops at 3, while the faster-attacks group, which has
     * the same fourth value, ends at 4.
     */
    public static final SkillDescription healthRegeneration5 = new SkillDescription(
            "healthRegenerationBarbarian5",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            HIT_POINT_REGENERATION_BONUS,
            3
    );

    /**
     * Spirit-regeneration group with 1 in the fourth slot. Its rise starts at tier three: 1, 1, 2,
     * 3, 3, for a total of 10 against the 8 of health regeneration.
     */
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegenerationBarbarian1",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SPIRIT_REGENERATION_BONUS,
            1
    );
    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegenerationBarbarian2",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SPIRIT_REGENERATION_BONUS,
            1
    );
    /**
     * The step to 2 comes one tier earlier than in most other five-tier groups.
     */
    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegenerationBarbarian3",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SPIRIT_REGENERATION_BONUS,
            2
    );
    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegenerationBarbarian4",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SPIRIT_REGENERATION_BONUS,
            3
    );
    /**
     * Repeats tier four's value of 3, so the group ends flat like the armor and defense-rating
     * groups.
     */
    public static final SkillDescription spiritRegeneration5 = new SkillDescription(
            "spiritRegenerationBarbarian5",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SPIRIT_REGENERATION_BONUS,
            3
    );

    /**
     * Health group with 20 in the fourth slot, the largest fourth argument in the file, under
     * MAX_HIT_POINT_BONUS. Its six tiers run 1, 1, 1, 2, 3, 4, giving totals of 120 in the fourth
     * slot and 12 in the last.
     */
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealthBarbarian1",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            1
    );
    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealthBarbarian2",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            1
    );
    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealthBarbarian3",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            1
    );
    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealthBarbarian4",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            2
    );
    public static final SkillDescription improvedHealth5 = new SkillDescription(
            "improvedHealthBarbarian5",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            3
    );
    /**
     * The sixth tier rises to 4 instead of repeating 3 as the armor and defense-rating sixth tiers
     * do.
     */
    public static final SkillDescription improvedHealth6 = new SkillDescription(
            "improvedHealthBarbarian6",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            MAX_HIT_POINT_BONUS,
            4
    );

    /**
     * Spirit group of four tiers with 20 in the fourth slot and MAX_SPIRIT_BONUS. The last
     * argument runs 1, 1, 2, 3, giving totals of 80 and 7.
     */
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpiritBarbarian1",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            MAX_SPIRIT_BONUS,
            1
    );
    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpiritBarbarian2",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            MAX_SPIRIT_BONUS,
            1
    );
    public static final SkillDescription improvedSpirit3 = new SkillDescription(
            "improvedSpiritBarbarian3",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            MAX_SPIRIT_BONUS,
            2
    );
    /**
     * Last spirit tier; this group stops at four entries, while the health group with the same
     * fourth value has six.
     */
    public static final SkillDescription improvedSpirit4 = new SkillDescription(
            "improvedSpiritBarbarian4",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            MAX_SPIRIT_BONUS,
            3
    );

    /**
     * Ignore-damage group under DAMAGE_RESISTANCE with 10 in the fourth slot. The last argument
     * runs 1, 1, 1, 2, 3, the same sequence as the damage group.
     */
    public static final SkillDescription ignoreDamage1 = new SkillDescription(
            "ignoreDamageBarbarian1",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10,
            DAMAGE_RESISTANCE,
            1
    );
    public static final SkillDescription ignoreDamage2 = new SkillDescription(
            "ignoreDamageBarbarian2",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10,
            DAMAGE_RESISTANCE,
            1
    );
    public static final SkillDescription ignoreDamage3 = new SkillDescription(
            "ignoreDamageBarbarian3",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10,
            DAMAGE_RESISTANCE,
            1
    );
    public static final SkillDescription ignoreDamage4 = new SkillDescription(
            "ignoreDamageBarbarian4",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10,
            DAMAGE_RESISTANCE,
            2
    );
    public static final SkillDescription ignoreDamage5 = new SkillDescription(
            "ignoreDamageBarbarian5",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10,
            DAMAGE_RESISTANCE,
            3
    );

    /**
     * Critical-chance group with 5 in the fourth slot and CRITICAL_HIT_CHANCE. Its six tiers hold
     * the last value at 1 for four tiers before 2 and 3, giving totals of 30 and 9.
     */
    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChanceBarbarian1",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            1
    );
    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChanceBarbarian2",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            1
    );
    public static final SkillDescription criticalHitChance3 = new SkillDescription(
            "criticalHitChanceBarbarian3",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            1
    );
    /**
     * The fourth tier still carries a last value of 1, the longest flat run in the file.
     */
    public static final SkillDescription criticalHitChance4 = new SkillDescription(
            "criticalHitChanceBarbarian4",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            1
    );
    public static final SkillDescription criticalHitChance5 = new SkillDescription(
            "criticalHitChanceBarbarian5",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            2
    );
    public static final SkillDescription criticalHitChance6 = new SkillDescription(
            "criticalHitChanceBarbarian6",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            CRITICAL_HIT_CHANCE,
            3
    );

    /**
     * Critical-bonus group of three tiers with 5 in the fourth slot. It is the first group whose
     * opening tier has a last value of 2 instead of 1: 2, 3, 3.
     */
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonusBarbarian1",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5,
            CRITICAL_HIT_BONUS_PERCENT,
            2
    );
    public static final SkillDescription criticalBonus2 = new SkillDescription(
            "criticalBonusBarbarian2",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5,
            CRITICAL_HIT_BONUS_PERCENT,
            3
    );
    public static final SkillDescription criticalBonus3 = new SkillDescription(
            "criticalBonusBarbarian3",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5,
            CRITICAL_HIT_BONUS_PERCENT,
            3
    );

    /**
     * The only entry of its group. Its id string, "improvedRageBarbarian1", does not repeat the
     * field name's "Damage", so any lookup by id must use the string exactly as written.
     */
    public static final SkillDescription improvedRageDamage1 = new SkillDescription(
            "improvedRageBarbarian1",
            "skill_title_barbarian_rage",
            "skill_description_barbarian_rage",
            10,
            RAGE_DAMAGE_BONUS_PERCENT,
            2
    );

    /**
     * The ids in this group begin with "longerRage" while the fields say improvedRageDuration, so
     * matching by id must use those strings. The two tiers carry 2 and 4 as their last values
     * under RAGE_DURATION_TURN_BONUS.
     */
    public static final SkillDescription improvedRageDuration1 = new SkillDescription(
            "longerRageBarbarian1",
            "skill_title_barbarian_rage_time",
            "skill_description_barbarian_rage_time",
            10,
            RAGE_DURATION_TURN_BONUS,
            2
    );
    public static final SkillDescription improvedRageDuration2 = new SkillDescription(
            "longerRageBarbarian2",
            "skill_title_barbarian_rage_time",
            "skill_description_barbarian_rage_time",
            10,
            RAGE_DURATION_TURN_BONUS,
            4
    );

    /**
     * Sledge-hammer group under BLAST_RADIUS_BONUS with 1 in the fourth slot. The last argument
     * runs 1, 1, 2, 4, doubling from the third tier to the fourth, for a total of 8.
     */
    public static final SkillDescription improvedSledgeHammer1 = new SkillDescription(
            "improvedSledgeHammerBarbarian1",
            "skill_title_barbarian_sledge_hammer",
            "skill_description_barbarian_sledge_hammer",
            1,
            BLAST_RADIUS_BONUS,
            1
    );
    public static final SkillDescription improvedSledgeHammer2 = new SkillDescription(
            "improvedSledgeHammerBarbarian2",
            "skill_title_barbarian_sledge_hammer",
            "skill_description_barbarian_sledge_hammer",
            1,
            BLAST_RADIUS_BONUS,
            1
    );
    public static final SkillDescription improvedSledgeHammer3 = new SkillDescription(
            "improvedSledgeHammerBarbarian3",
            "skill_title_barbarian_sledge_hammer",
            "skill_description_barbarian_sledge_hammer",
            1,
            BLAST_RADIUS_BONUS,
            2
    );
    public static final SkillDescription improvedSledgeHammer4 = new SkillDescription(
            "improvedSledgeHammerBarbarian4",
            "skill_title_barbarian_sledge_hammer",
            "skill_description_barbarian_sledge_hammer",
            1,
            BLAST_RADIUS_BONUS,
            4
    );

    /**
     * Spell-cost group of two tiers under SPELL_COST_REDUCTION with 10 in the fourth slot,
     * starting at a last value of 2.
     */
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCostBarbarian1",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SPELL_COST_REDUCTION,
            2
    );
    /**
     * Raises the last value by 1 to 3, so the group totals 20 in the fourth slot and 5 in the
     * last. As the final declaration, it is the last field initialized when the class loads.
     */
    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCostBarbarian2",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SPELL_COST_REDUCTION,
            3
    );
}
