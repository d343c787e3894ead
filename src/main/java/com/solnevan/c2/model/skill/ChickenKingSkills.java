/*
 * Declares a fixed catalogue of SkillDescription constants, grouped mostly into chains whose field
 * names end in a step number. Each constant is built once when the class is initialized, and
 * callers then read it through its static field. Every entry passes six values to the
 * SkillDescription constructor: an id string ending in ChickenKing or ChickenKing plus a number,
 * two string keys, an integer, a SkillUpgradeType, and a second integer. Within each numbered
 * chain the two keys and the first integer stay the same, and the last integer never falls from
 * one step to the next. There are no methods and no mutable fields here.
 */
package com.solnevan.c2.model.skill;

/**
 * Holds only public static final fields, so each SkillDescription is created once during class
 * initialization, in the order written, and no field can be pointed at another object afterwards.
 * Whether the objects themselves can change is up to SkillDescription.
 */
public class ChickenKingSkills {
    /**
     * The damage chain has five steps that share both keys, the integer 10 and DAMAGE_BONUS. Its
     * last argument runs 1, 1, 1, 1, 3, which sums to 7 over the chain.
     */
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamageChickenKing1",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    /**
     * The second through fourth damage steps match the first in every argument except the id
     * string, so they can be told apart only by id or by field.
     */
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamageChickenKing2",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamageChickenKing3",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamageChickenKing4",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    /**
     * This is the fifth and final damage step. Its last argument jumps from 1 to 3, while every
     * other argument except the id matches the four earlier steps.
     */
    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamageChickenKing5",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            3);

    /**
     * The armor chain pairs ARMOR_BONUS with the second key
     * skill_description_summoner_minion_and_summoner_bonus, where the damage chain uses
     * skill_description_summoner_minion_bonus. Its last argument runs 1, 1, 1, 2, 3.
     */
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmorChickenKing1",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmorChickenKing2",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmorChickenKing3",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    /**
     * The fourth armor step is the first in its chain whose last argument rises above 1.
     */
    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmorChickenKing4",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            2);

    /**
     * This is the final armor step. Across the five steps the last argument sums to 1+1+1+2+3 = 8,
     * and the fourth argument is 10 at each step.
     */
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmorChickenKing5",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            3);

    /**
     * The attack rating steps reuse the summoner_minion_bonus description key, as the damage chain
     * does. For the last argument they follow the armor chain's 1, 1, 1, 2, 3 progression.
     */
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRatingChickenKing1",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRatingChickenKing2",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRatingChickenKing3",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRatingChickenKing4",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            2);

    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRatingChickenKing5",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            3);

    /**
     * The defense rating steps match the armor chain in both the description key and the 1, 1, 1,
     * 2, 3 progression. They differ only in the id, the title key and DEFENSE_RATING_BONUS.
     */
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRatingChickenKing1",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRatingChickenKing2",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRatingChickenKing3",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRatingChickenKing4",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            2);

    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRatingChickenKing5",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            3);

    /**
     * The regeneration chains have four steps instead of five, and they pass 1 as the fourth
     * argument instead of 10. Their last argument runs 1, 1, 2, 3, which sums to 7 over the chain.
     */
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegenerationChickenKing1",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);

    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegenerationChickenKing2",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);

    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegenerationChickenKing3",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            2);

    /**
     * This is the last health regeneration step. Its last argument is 3, three times that of the
     * first step.
     */
    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegenerationChickenKing4",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            3);

    /**
     * The spirit regeneration chain matches the health regeneration chain value for value. It
     * differs only in the id, the title key and SPIRIT_REGENERATION_BONUS.
     */
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegenerationChickenKing1",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);

    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegenerationChickenKing2",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);

    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegenerationChickenKing3",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            2);

    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegenerationChickenKing4",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            3);

    /**
     * The maximum health chain passes 20 as the fourth argument at each of its four steps, with
     * the same 1, 1, 2, 3 progression as the regeneration chains.
     */
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealthChickenKing1",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);

    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealthChickenKing2",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);

    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealthChickenKing3",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            2);

    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealthChickenKing4",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            3);

    /**
     * The maximum spirit chain has the same numbers as the improvedHealth chain, but each constant
     * passes its own literals. Retuning one chain therefore leaves the other unchanged.
     */
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpiritChickenKing1",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);

    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpiritChickenKing2",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);

    public static final SkillDescription improvedSpirit3 = new SkillDescription(
            "improvedSpiritChickenKing3",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            2);

    public static final SkillDescription improvedSpirit4 = new SkillDescription(
            "improvedSpiritChickenKing4",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            3);

    /**
     * The spell cost steps pass a skill_title_ key as their second argument, where the stat chains
     * above pass skill_description_ keys. Their last argument follows the same 1, 1, 2, 3
     * progression as the other four-step chains.
     */
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCostChickenKing1",
            "skill_title_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);
    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCostChickenKing2",
            "skill_title_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);
    public static final SkillDescription spellCost3 = new SkillDescription(
            "spellCostChickenKing3",
            "skill_title_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            2);
    /**
     * This is the final spell cost step. Its last argument of 3 matches the final step of every
     * other four-step chain here.
     */
    public static final SkillDescription spellCost4 = new SkillDescription(
            "spellCostChickenKing4",
            "skill_title_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            3);

    /**
     * This five-step chain passes 1 as the fourth argument, and its last argument runs 1, 1, 2, 2,
     * 4. The final step's 4 is double the 2 before it.
     */
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacksChickenKing1",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);

    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacksChickenKing2",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);

    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacksChickenKing3",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            2);

    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacksChickenKing4",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            2);

    /**
     * The fifth step's 4 brings the chain's total for the last argument to 1+1+2+2+4 = 10.
     */
    public static final SkillDescription fasterAttacks5 = new SkillDescription(
            "fasterAttacksChickenKing5",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            4);

    /**
     * The six largerFlock steps form the longest chain here, and it is the only chain whose steps
     * are identical apart from the id. Each step passes 1 as both the fourth and the last
     * argument, so each of those arguments totals 6 over the chain. Both keys are shared across
     * all six steps.
     */
    public static final SkillDescription largerFlock1 = new SkillDescription(
            "largerFlockChickenKing1",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription largerFlock2 = new SkillDescription(
            "largerFlockChickenKing2",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription largerFlock3 = new SkillDescription(
            "largerFlockChickenKing3",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);
    public static final SkillDescription largerFlock4 = new SkillDescription(
            "largerFlockChickenKing4",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);
    public static final SkillDescription largerFlock5 = new SkillDescription(
            "largerFlockChickenKing5",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);
    /**
     * This is the sixth and last flock step. Its arguments are the same as the other five apart
     * from the trailing 6 in the id.
     */
    public static final SkillDescription largerFlock6 = new SkillDescription(
            "largerFlockChickenKing6",
            "skill_title_chicken_king_more_chickens",
            "skill_description_chicken_king_more_chickens",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    /**
     * Barbarian and ninja each have two entries with the same SkillUpgradeType but different keys.
     * The first entry passes 25 and 1 with skill_description_chicken_king_chicken_chance. The
     * second passes keys ending in 2, with 5 and 3.
     */
    public static final SkillDescription barbarianChickenChance = new SkillDescription(
            "barbarianChanceChickenKing",
            "skill_title_chicken_king_barbarian_chicken",
            "skill_description_chicken_king_chicken_chance",
            25,
            SkillUpgradeType.CHICKEN_CHANCE_PERCENT_BARBARIAN,
            1);

    /**
     * The second barbarian entry keeps CHICKEN_CHANCE_PERCENT_BARBARIAN, so both barbarian entries
     * name the same SkillUpgradeType. How they combine is decided wherever that type is read, not
     * in this class.
     */
    public static final SkillDescription barbarianChickenChance2 = new SkillDescription(
            "barbarianChanceChickenKing2",
            "skill_title_chicken_king_barbarian_chicken2",
            "skill_description_chicken_king_chicken_chance2",
            5,
            SkillUpgradeType.CHICKEN_CHANCE_PERCENT_BARBARIAN,
            3);

    /**
     * The ninja entries repeat the barbarian pair's numbers exactly, 25 and 1 and then 5 and 3,
     * under CHICKEN_CHANCE_PERCENT_NINJA.
     */
    public static final SkillDescription ninjaChickenChance = new SkillDescription(
            "ninjaChanceChickenKing",
            "skill_title_chicken_king_ninja_chicken",
            "skill_description_chicken_king_chicken_chance",
            25,
            SkillUpgradeType.CHICKEN_CHANCE_PERCENT_NINJA,
            1);

    public static final SkillDescription ninjaChickenChance2 = new SkillDescription(
            "ninjaChanceChickenKing2",
            "skill_title_chicken_king_ninja_chicken2",
            "skill_description_chicken_king_chicken_chance2",
            5,
            SkillUpgradeType.CHICKEN_CHANCE_PERCENT_NINJA,
            3);

    /**
     * Rogue has a single entry passing 25 and 1. Unlike the barbarian and ninja pairs, it has no
     * second entry with keys ending in 2.
     */
    public static final SkillDescription rogueChickenChance = new SkillDescription(
            "rogueChanceChickenKing",
            "skill_title_chicken_king_rogue_chicken",
            "skill_description_chicken_king_chicken_chance",
            25,
            SkillUpgradeType.CHICKEN_CHANCE_PERCENT_ROGUE,
            1);

    /**
     * The critical hit chance steps pass 5, and their last argument starts at 2 rather than 1. It
     * runs 2, 2, 2, 3, for a total of 9.
     */
    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChanceChickenKing1",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChanceChickenKing2",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance3 = new SkillDescription(
            "criticalHitChanceChickenKing3",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance4 = new SkillDescription(
            "criticalHitChanceChickenKing4",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            3);

    /**
     * The damage resistance chain has three steps, each passing 10 as the fourth argument. The
     * last argument runs 2, 2, 3, for a total of 7.
     */
    public static final SkillDescription ignoreDamage1 = new SkillDescription(
            "ignoreDamageChickenKing1",
            "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DAMAGE_RESISTANCE,
            2);

    public static final SkillDescription ignoreDamage2 = new SkillDescription(
            "ignoreDamageChickenKing2",
            "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DAMAGE_RESISTANCE,
            2);

    /**
     * This is the third and last damage resistance step, and the only one in its chain with 3 as
     * the last argument.
     */
    public static final SkillDescription ignoreDamage3 = new SkillDescription(
            "ignoreDamageChickenKing3",
            "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DAMAGE_RESISTANCE,
            3);

    /**
     * The two stun steps pass 15, with last arguments of 3 and 4. Their ids begin with shorterStun
     * even though the fields are named stunDurationReduction, so a lookup by id must use the id
     * string as written.
     */
    public static final SkillDescription stunDurationReduction1 = new SkillDescription(
            "shorterStunChickenKing1",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            3);

    public static final SkillDescription stunDurationReduction2 = new SkillDescription(
            "shorterStunChickenKing2",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            4);

    /**
     * The two critical bonus steps pass 5, with last arguments of 2 and then 3. Like the critical
     * chance chain, they use the summoner_minion_bonus description key.
     */
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonusChickenKing1",
            "skill_description_critical_bonus_percent",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT,
            2);

    public static final SkillDescription criticalBonus2 = new SkillDescription(
            "criticalBonusChickenKing2",
            "skill_description_critical_bonus_percent",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT,
            3);

    /**
     * The summon chicken cool down steps pass 5, with last arguments of 3 and 4, the same
     * progression as the stun chain. Their description key is skill_description_spell_cool_down.
     */
    public static final SkillDescription summonChickensCoolDown1 = new SkillDescription(
            "summonChickensCoolDownChickenKing1",
            "skill_title_summon_chicken_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.SUMMON_CHICKENS_COOL_DOWN,
            3);

    /**
     * This second cool down step passes 4, the highest last argument in the class. It shares that
     * value with fasterAttacks5, stunDurationReduction2 and attackRange1.
     */
    public static final SkillDescription summonChickensCoolDown2 = new SkillDescription(
            "summonChickensCoolDownChickenKing2",
            "skill_title_summon_chicken_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.SUMMON_CHICKENS_COOL_DOWN,
            4);

    /**
     * attackRange1 is the only numbered field with no second step. Its last argument of 4 is the
     * highest that any first step passes here.
     */
    public static final SkillDescription attackRange1 = new SkillDescription(
            "attackRangeChickenKing1",
            "skill_description_attack_range_bonus_percent",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.MELEE_ATTACK_RANGE_BONUS,
            4);

}
