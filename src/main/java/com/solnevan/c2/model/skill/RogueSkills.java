/*
 * Defines the fixed catalogue of rogue skill upgrades as shared static SkillDescription constants.
 * Each constant is built with the six-argument constructor from a settings id, title and
 * description i18n keys, a per-level value, an upgrade type and a cost. Entries come in groups:
 * every member of a group shares its title key, description key, upgrade type and value, while the
 * numeric suffix and the cost change, and within each group the cost never falls from one entry to
 * the next. The class has no methods, so callers read the fields directly. Each constant is one
 * shared object, so calling onLanguageChange on it sets the bundle that getTitle and
 * getDescription use for every reader of that constant.
 */
package com.solnevan.c2.model.skill;

/**
 * Settings ids mostly repeat the field name with 'Rogue' before the number, but the stealth and
 * stun entries use 'longerStealthRogue' and 'shorterStunRogue', so code that looks a skill up by
 * id must use those strings. The ignore-damage and stun groups hold one entry each, at costs 3 and
 * 4 and values 10 and 15.
 */
public class RogueSkills {

    // Damage Bonus
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamageRogue1",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1L);
    /**
     * Second damage entry repeats the first one's value of 10 and cost of 1; only the settings id
     * differs, so the two stay separate records carrying the same numbers.
     */
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamageRogue2",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1L);
    /**
     * Third damage entry still costs 1, so the first three damage entries cost 3 together before
     * the price starts rising.
     */
    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamageRogue3",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1L);
    /**
     * Cost rises to 2 here; the group's costs run 1, 1, 1, 2, 3, adding up to 8, with a value of
     * 10 in each entry.
     */
    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamageRogue4",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 2L);
    /**
     * Last damage entry at cost 3; changing any cost in this group breaks the total of 8 that it
     * shares with the armor, attack rating and defense rating groups.
     */
    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamageRogue5",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 3L);

    // Armor Bonus
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmorRogue1",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1L);
    /**
     * Armor entries copy the damage group's shape exactly: value 10 each and costs 1, 1, 1, 2, 3,
     * differing only in upgrade type, keys and ids.
     */
    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmorRogue2",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1L);
    /**
     * Third armor entry, cost 1, same value as the first two.
     */
    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmorRogue3",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1L);
    /**
     * First armor entry to cost 2.
     */
    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmorRogue4",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 2L);
    /**
     * Final armor entry, cost 3, closing the group at a total cost of 8.
     */
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmorRogue5",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 3L);

    // Attack Rating Bonus
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRatingRogue1",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1L);
    /**
     * Attack rating entries follow the same five-step pattern with value 10 and
     * ATTACK_RATING_BONUS as the upgrade type.
     */
    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRatingRogue2",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1L);
    /**
     * Cost stays at 1 through the third attack rating entry.
     */
    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRatingRogue3",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1L);
    /**
     * Cost doubles to 2 at the fourth attack rating entry.
     */
    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRatingRogue4",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 2L);
    /**
     * Cost 3 for the last attack rating entry; the costs sum to 1+1+1+2+3 = 8.
     */
    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRatingRogue5",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 3L);

    // Defense Rating Bonus
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRatingRogue1",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1L);
    /**
     * Defense rating mirrors attack rating, with value 10 each and only the upgrade type and keys
     * switched to the defense variants.
     */
    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRatingRogue2",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1L);
    /**
     * Third defense rating entry, still cost 1.
     */
    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRatingRogue3",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1L);
    /**
     * Fourth defense rating entry, cost 2.
     */
    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRatingRogue4",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 2L);
    /**
     * Last defense rating entry, cost 3, for a group total of 8.
     */
    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRatingRogue5",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3L);

    // Attack Cool Down
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacksRogue1",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1L);
    /**
     * Faster attack entries carry a value of 1 rather than the 10 used by the stat groups above;
     * this second one costs 1 like the first.
     */
    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacksRogue2",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1L);
    /**
     * Third faster attack entry, still cost 1.
     */
    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacksRogue3",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1L);
    /**
     * Fourth faster attack entry, cost 2.
     */
    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacksRogue4",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 2L);
    /**
     * Cost jumps from 2 to 4 for the last faster attack entry instead of 3, so this group costs
     * 1+1+1+2+4 = 9 in all, one more than the five-entry stat groups.
     */
    public static final SkillDescription fasterAttacks5 = new SkillDescription(
            "fasterAttacksRogue5",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 4L);

    // Health Regeneration
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegenerationRogue1",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1L);
    /**
     * Health regeneration uses value 1 per entry with HIT_POINT_REGENERATION_BONUS; its settings
     * ids start with 'healthRegeneration' while its keys use 'faster_health_regeneration'.
     */
    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegenerationRogue2",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1L);
    /**
     * Third health regeneration entry, cost 1.
     */
    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegenerationRogue3",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1L);
    /**
     * Fourth health regeneration entry, cost 2.
     */
    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegenerationRogue4",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 2L);
    /**
     * Closing health regeneration entry, cost 3, for a group total of 8.
     */
    public static final SkillDescription healthRegeneration5 = new SkillDescription(
            "healthRegenerationRogue5",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3L);

    // Spirit Regeneration
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegenerationRogue1",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1L);
    /**
     * Spirit regeneration has only four entries at value 1 each; this second one still costs 1.
     */
    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegenerationRogue2",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1L);
    /**
     * Cost reaches 2 at the third entry here, one step earlier than in the five-entry groups.
     */
    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegenerationRogue3",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 2L);
    /**
     * Fourth and last spirit regeneration entry at cost 3, so the group totals 1+1+2+3 = 7.
     */
    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegenerationRogue4",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3L);

    // Max Health Bonus
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealthRogue1",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1L);
    /**
     * Max health entries carry value 20, twice the value of the damage, armor and rating groups,
     * while keeping the same cost sequence.
     */
    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealthRogue2",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1L);
    /**
     * Third max health entry, cost 1.
     */
    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealthRogue3",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1L);
    /**
     * Fourth max health entry, cost 2.
     */
    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealthRogue4",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 2L);
    /**
     * Last max health entry, cost 3; five entries at 20 each come to a total cost of 8.
     */
    public static final SkillDescription improvedHealth5 = new SkillDescription(
            "improvedHealthRogue5",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 3L);

    // Max Spirit Bonus
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpiritRogue1",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1L);
    /**
     * Max spirit stops at two entries; this second one costs 2, so the pair costs 3 and carries
     * value 20 each, like max health.
     */
    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpiritRogue2",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 2L);

    // Critical Hit Chance
    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChanceRogue1",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1L);
    /**
     * Critical hit chance uses value 5, half the 10 of the damage-style groups; the second entry
     * costs 1.
     */
    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChanceRogue2",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1L);
    /**
     * Third critical hit chance entry, cost 1.
     */
    public static final SkillDescription criticalHitChance3 = new SkillDescription(
            "criticalHitChanceRogue3",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1L);
    /**
     * Fourth critical hit chance entry, cost 2.
     */
    public static final SkillDescription criticalHitChance4 = new SkillDescription(
            "criticalHitChanceRogue4",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2L);
    /**
     * Last critical hit chance entry at cost 3, for a group total of 8.
     */
    public static final SkillDescription criticalHitChance5 = new SkillDescription(
            "criticalHitChanceRogue5",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 3L);

    // Attacks Per Turn
    public static final SkillDescription attacksPerTurn1 = new SkillDescription(
            "attacksPerTurnRogue1",
            "skill_title_attacks_per_turn",
            "skill_description_attacks_per_turn",
            1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 1L);
    /**
     * Second attacks-per-turn entry, with value 1 and cost 1 like the first.
     */
    public static final SkillDescription attacksPerTurn2 = new SkillDescription(
            "attacksPerTurnRogue1",
            "skill_title_attacks_per_turn",
            "skill_description_attacks_per_turn",
            1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 1L);
    /**
     * Cost jumps to 2 at the third attacks-per-turn entry, one entry earlier than in the
     * five-entry groups.
     */
    public static final SkillDescription attacksPerTurn3 = new SkillDescription(
            "attacksPerTurnRogue3",
            "skill_title_attacks_per_turn",
            "skill_description_attacks_per_turn",
            1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 2L);
    /**
     * Final attacks-per-turn entry costs 4, giving 1+1+2+4 = 8 for the four entries.
     */
    public static final SkillDescription attacksPerTurn4 = new SkillDescription(
            "attacksPerTurnRogue4",
            "skill_title_attacks_per_turn",
            "skill_description_attacks_per_turn",
            1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 4L);

    // Additional Attack Chance
    public static final SkillDescription additionalAttackPercent1 = new SkillDescription(
            "additionalAttackPercentRogue1",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1L);
    /**
     * Additional attack chance is the only six-entry group in the class; each entry carries value
     * 10, and this second one costs 1.
     */
    public static final SkillDescription additionalAttackPercent2 = new SkillDescription(
            "additionalAttackPercentRogue2",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1L);
    /**
     * Third additional attack entry, cost 1.
     */
    public static final SkillDescription additionalAttackPercent3 = new SkillDescription(
            "additionalAttackPercentRogue3",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1L);
    /**
     * Fourth additional attack entry still costs 1, so the cost stays flat for four entries here,
     * against three in the five-entry groups.
     */
    public static final SkillDescription additionalAttackPercent4 = new SkillDescription(
            "additionalAttackPercentRogue4",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1L);
    /**
     * Cost rises to 2 at the fifth entry.
     */
    public static final SkillDescription additionalAttackPercent5 = new SkillDescription(
            "additionalAttackPercentRogue5",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 2L);
    /**
     * Sixth and last entry costs 4, so the group sums to 1+1+1+1+2+4 = 10, the highest group total
     * in the class.
     */
    public static final SkillDescription additionalAttackPercent6 = new SkillDescription(
            "additionalAttackPercentRogue6",
            "skill_title_additional_attack_chance",
            "skill_description_additional_attack_chance",
            10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 4L);

    // Surprise Attack Chance
    public static final SkillDescription surpriseAttackChance1 = new SkillDescription(
            "surpriseAttackChanceRogue1",
            "skill_title_surprise_attack_chance",
            "skill_description_surprise_attack_chance",
            5, SkillUpgradeType.SURPRISE_ATTACK_CHANCE, 2L);
    /**
     * Surprise attack chance has two entries that start at cost 2 rather than 1; this second one
     * costs 3, for a pair total of 5, with value 5 each.
     */
    public static final SkillDescription surpriseAttackChance2 = new SkillDescription(
            "surpriseAttackChanceRogue2",
            "skill_title_surprise_attack_chance",
            "skill_description_surprise_attack_chance",
            5, SkillUpgradeType.SURPRISE_ATTACK_CHANCE, 3L);

    // Critical Bonus
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonusRogue1",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2L);
    /**
     * Critical bonus entries also start at cost 2; the second costs 3.
     */
    public static final SkillDescription criticalBonus2 = new SkillDescription(
            "criticalBonusRogue2",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3L);
    /**
     * Third critical bonus entry repeats cost 3 instead of rising, so the costs run 2, 3, 3 for a
     * total of 8.
     */
    public static final SkillDescription criticalBonus3 = new SkillDescription(
            "criticalBonusRogue3",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3L);

    // Spell Cost Reduction
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCostRogue1",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 2L);
    /**
     * Spell cost reduction follows the critical bonus cost run of 2, 3, 3 but with value 10 per
     * entry.
     */
    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCostRogue2",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 3L);
    /**
     * Last spell cost reduction entry, cost 3 again, for a total of 8.
     */
    public static final SkillDescription spellCost3 = new SkillDescription(
            "spellCostRogue3",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 3L);

    // Improved Stealth Duration
    public static final SkillDescription improvedStealthDuration1 = new SkillDescription(
            "longerStealthRogue1",
            "skill_title_rogue_stealth_time",
            "skill_description_rogue_stealth_time",
            10, SkillUpgradeType.STEALTH_DURATION_TURN_BONUS, 2L);
    /**
     * Second stealth entry costs 3 after the first one's 2; the third costs 4, so the three steps
     * rise by one each for a total of 9.
     */
    public static final SkillDescription improvedStealthDuration2 = new SkillDescription(
            "longerStealthRogue2",
            "skill_title_rogue_stealth_time",
            "skill_description_rogue_stealth_time",
            10, SkillUpgradeType.STEALTH_DURATION_TURN_BONUS, 3L);
    /**
     * Last stealth entry; its cost of 4 is the highest single cost in the class, shared with the
     * last faster attack, attacks-per-turn and additional attack entries and with the stun entry.
     */
    public static final SkillDescription improvedStealthDuration3 = new SkillDescription(
            "longerStealthRogue3",
            "skill_title_rogue_stealth_time",
            "skill_description_rogue_stealth_time",
            10, SkillUpgradeType.STEALTH_DURATION_TURN_BONUS, 4L);

    // Ignore Damage
    public static final SkillDescription ignoreDamage1 = new SkillDescription(
            "ignoreDamageRogue1",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10, SkillUpgradeType.DAMAGE_RESISTANCE, 3L);

    // Shorter Stun Duration
    public static final SkillDescription stunDurationReduction1 = new SkillDescription(
            "shorterStunRogue1",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15, SkillUpgradeType.STUN_TURN_REDUCTION_BONUS, 4L);
}
