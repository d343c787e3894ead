/*
 * Declares the fighter's skill upgrades as public static final SkillDescription constants, with no
 * methods and no instance state. Each constant is built once when the class is initialized and is
 * read through the class name. Constants come in families of numbered tiers that share a title
 * key, a description key, an integer argument and a SkillUpgradeType. Within a family only the id
 * string and the trailing long argument change. The static import of SkillUpgradeType's members
 * lets each constant name its upgrade type, such as DAMAGE_BONUS, without qualification.
 */
package com.solnevan.c2.model.skill;

import static com.solnevan.c2.model.skill.SkillUpgradeType.*;

public class FighterSkills {
	/**
	 * Opens the damage family. Tiers 1 to 5 share integer 10 and DAMAGE_BONUS, and the trailing
	 * long runs 1, 1, 1, 2, 3. The armor, attack rating, defense rating, health regeneration and
	 * health families repeat that same 1, 1, 1, 2, 3 run, so changing it here alone puts this
	 * family out of step with them. Each id is the field stem plus "Fighter" plus the tier digit,
	 * so improvedDamage1 carries "improvedDamageFighter1".
	 */
	public static final SkillDescription improvedDamage1 = new SkillDescription(
			"improvedDamageFighter1",
			"skill_title_improved_damage",
			"skill_description_improved_damage",
			10,
			DAMAGE_BONUS,
			1L);

	public static final SkillDescription improvedDamage2 = new SkillDescription(
			"improvedDamageFighter2",
			"skill_title_improved_damage",
			"skill_description_improved_damage",
			10,
			DAMAGE_BONUS,
			1L);

	public static final SkillDescription improvedDamage3 = new SkillDescription(
			"improvedDamageFighter3",
			"skill_title_improved_damage",
			"skill_description_improved_damage",
			10,
			DAMAGE_BONUS,
			1L);

	/**
	 * Tier 4 is where the trailing long first leaves 1 and rises to 2; tier 5 then takes it to 3.
	 * The title and description keys stay the same, so editing a key changes it for all five
	 * damage tiers.
	 */
	public static final SkillDescription improvedDamage4 = new SkillDescription(
			"improvedDamageFighter4",
			"skill_title_improved_damage",
			"skill_description_improved_damage",
			10,
			DAMAGE_BONUS,
			2L);

	public static final SkillDescription improvedDamage5 = new SkillDescription(
			"improvedDamageFighter5",
			"skill_title_improved_damage",
			"skill_description_improved_damage",
			10,
			DAMAGE_BONUS,
			3L);

	/**
	 * Armor family, built the same way as damage with ARMOR_BONUS: integer 10 on every tier and a
	 * trailing long of 1, 1, 1, 2, 3. Its ids follow the stem plus "Fighter" plus digit rule, from
	 * "improvedArmorFighter1" to "improvedArmorFighter5".
	 */
	public static final SkillDescription improvedArmor1 = new SkillDescription(
			"improvedArmorFighter1",
			"skill_title_improved_armor",
			"skill_description_improved_armor",
			10,
			ARMOR_BONUS,
			1L);

	public static final SkillDescription improvedArmor2 = new SkillDescription(
			"improvedArmorFighter2",
			"skill_title_improved_armor",
			"skill_description_improved_armor",
			10,
			ARMOR_BONUS,
			1L);

	public static final SkillDescription improvedArmor3 = new SkillDescription(
			"improvedArmorFighter3",
			"skill_title_improved_armor",
			"skill_description_improved_armor",
			10,
			ARMOR_BONUS,
			1L);

	public static final SkillDescription improvedArmor4 = new SkillDescription(
			"improvedArmorFighter4",
			"skill_title_improved_armor",
			"skill_description_improved_armor",
			10,
			ARMOR_BONUS,
			2L);

	public static final SkillDescription improvedArmor5 = new SkillDescription(
			"improvedArmorFighter5",
			"skill_title_improved_armor",
			"skill_description_improved_armor",
			10,
			ARMOR_BONUS,
			3L);

	/**
	 * Attack rating family, using ATTACK_RATING_BONUS with integer 10 and the 1, 1, 1, 2, 3
	 * trailing run. Every id string in this class is distinct, and a new tier keeps that rule by
	 * taking the next digit.
	 */
	public static final SkillDescription improvedAttackRating1 = new SkillDescription(
			"improvedAttackRatingFighter1",
			"skill_title_improved_attack_rating",
			"skill_description_improved_attack_rating",
			10,
			ATTACK_RATING_BONUS,
			1L);

	public static final SkillDescription improvedAttackRating2 = new SkillDescription(
			"improvedAttackRatingFighter2",
			"skill_title_improved_attack_rating",
			"skill_description_improved_attack_rating",
			10,
			ATTACK_RATING_BONUS,
			1L);

	public static final SkillDescription improvedAttackRating3 = new SkillDescription(
			"improvedAttackRatingFighter3",
			"skill_title_improved_attack_rating",
			"skill_description_improved_attack_rating",
			10,
			ATTACK_RATING_BONUS,
			1L);

	public static final SkillDescription improvedAttackRating4 = new SkillDescription(
			"improvedAttackRatingFighter4",
			"skill_title_improved_attack_rating",
			"skill_description_improved_attack_rating",
			10,
			ATTACK_RATING_BONUS,
			2L);

	public static final SkillDescription improvedAttackRating5 = new SkillDescription(
			"improvedAttackRatingFighter5",
			"skill_title_improved_attack_rating",
			"skill_description_improved_attack_rating",
			10,
			ATTACK_RATING_BONUS,
			3L);

	/**
	 * Defense rating family, using DEFENSE_RATING_BONUS. Like the three families above, it has
	 * five tiers with integer 10 and a trailing long of 1, 1, 1, 2, 3.
	 */
	public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
			"improvedDefenseRatingFighter1",
			"skill_title_improved_defense_rating",
			"skill_description_improved_defense_rating",
			10,
			DEFENSE_RATING_BONUS,
			1L);

	public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
			"improvedDefenseRatingFighter2",
			"skill_title_improved_defense_rating",
			"skill_description_improved_defense_rating",
			10,
			DEFENSE_RATING_BONUS,
			1L);

	public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
			"improvedDefenseRatingFighter3",
			"skill_title_improved_defense_rating",
			"skill_description_improved_defense_rating",
			10,
			DEFENSE_RATING_BONUS,
			1L);

	public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
			"improvedDefenseRatingFighter4",
			"skill_title_improved_defense_rating",
			"skill_description_improved_defense_rating",
			10,
			DEFENSE_RATING_BONUS,
			2L);

	public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
			"improvedDefenseRatingFighter5",
			"skill_title_improved_defense_rating",
			"skill_description_improved_defense_rating",
			10,
			DEFENSE_RATING_BONUS,
			3L);

	/**
	 * Attack speed family, using ATTACK_COOL_DOWN_REDUCTION. The integer argument is 1 rather than
	 * 10 here, and the trailing long runs 1, 1, 1, 2, 4. Its last step is a jump of 2 where the
	 * damage-style families step by 1.
	 */
	public static final SkillDescription fasterAttacks1 = new SkillDescription(
			"fasterAttacksFighter1",
			"skill_title_faster_attacks",
			"skill_description_faster_attacks",
			1,
			ATTACK_COOL_DOWN_REDUCTION,
			1L);

	public static final SkillDescription fasterAttacks2 = new SkillDescription(
			"fasterAttacksFighter2",
			"skill_title_faster_attacks",
			"skill_description_faster_attacks",
			1,
			ATTACK_COOL_DOWN_REDUCTION,
			1L);

	public static final SkillDescription fasterAttacks3 = new SkillDescription(
			"fasterAttacksFighter3",
			"skill_title_faster_attacks",
			"skill_description_faster_attacks",
			1,
			ATTACK_COOL_DOWN_REDUCTION,
			1L);

	public static final SkillDescription fasterAttacks4 = new SkillDescription(
			"fasterAttacksFighter4",
			"skill_title_faster_attacks",
			"skill_description_faster_attacks",
			1,
			ATTACK_COOL_DOWN_REDUCTION,
			2L);

	/**
	 * The fifth tier's trailing 4L is the largest value in this class. It is shared only with
	 * attacksPerTurn5, additionalAttackPercent5 and spiritRegeneration2.
	 */
	public static final SkillDescription fasterAttacks5 = new SkillDescription(
			"fasterAttacksFighter5",
			"skill_title_faster_attacks",
			"skill_description_faster_attacks",
			1,
			ATTACK_COOL_DOWN_REDUCTION,
			4L);

	/**
	 * Health regeneration family, using HIT_POINT_REGENERATION_BONUS. It pairs integer 1, as the
	 * attack speed family does, with the 1, 1, 1, 2, 3 trailing run of the damage-style families.
	 */
	public static final SkillDescription healthRegeneration1 = new SkillDescription(
			"healthRegenerationFighter1",
			"skill_title_faster_health_regeneration",
			"skill_description_faster_health_regeneration",
			1,
			HIT_POINT_REGENERATION_BONUS,
			1L);

	public static final SkillDescription healthRegeneration2 = new SkillDescription(
			"healthRegenerationFighter2",
			"skill_title_faster_health_regeneration",
			"skill_description_faster_health_regeneration",
			1,
			HIT_POINT_REGENERATION_BONUS,
			1L);

	public static final SkillDescription healthRegeneration3 = new SkillDescription(
			"healthRegenerationFighter3",
			"skill_title_faster_health_regeneration",
			"skill_description_faster_health_regeneration",
			1,
			HIT_POINT_REGENERATION_BONUS,
			1L);

	public static final SkillDescription healthRegeneration4 = new SkillDescription(
			"healthRegenerationFighter4",
			"skill_title_faster_health_regeneration",
			"skill_description_faster_health_regeneration",
			1,
			HIT_POINT_REGENERATION_BONUS,
			2L);

	public static final SkillDescription healthRegeneration5 = new SkillDescription(
			"healthRegenerationFighter5",
			"skill_title_faster_health_regeneration",
			"skill_description_faster_health_regeneration",
			1,
			HIT_POINT_REGENERATION_BONUS,
			3L);

	/**
	 * Health family, using MAX_HIT_POINT_BONUS. It is the only family whose integer argument is
	 * 20; its trailing long keeps the 1, 1, 1, 2, 3 run.
	 */
	public static final SkillDescription improvedHealth1 = new SkillDescription(
			"improvedHealthFighter1",
			"skill_title_improved_health",
			"skill_description_improved_health",
			20,
			MAX_HIT_POINT_BONUS,
			1L);

	public static final SkillDescription improvedHealth2 = new SkillDescription(
			"improvedHealthFighter2",
			"skill_title_improved_health",
			"skill_description_improved_health",
			20,
			MAX_HIT_POINT_BONUS,
			1L);

	public static final SkillDescription improvedHealth3 = new SkillDescription(
			"improvedHealthFighter3",
			"skill_title_improved_health",
			"skill_description_improved_health",
			20,
			MAX_HIT_POINT_BONUS,
			1L);

	public static final SkillDescription improvedHealth4 = new SkillDescription(
			"improvedHealthFighter4",
			"skill_title_improved_health",
			"skill_description_improved_health",
			20,
			MAX_HIT_POINT_BONUS,
			2L);

	public static final SkillDescription improvedHealth5 = new SkillDescription(
			"improvedHealthFighter5",
			"skill_title_improved_health",
			"skill_description_improved_health",
			20,
			MAX_HIT_POINT_BONUS,
			3L);

	/**
	 * Damage resistance family, using DAMAGE_RESISTANCE with integer 10. It has six tiers instead
	 * of five: the trailing long stays at 1 for four tiers and then goes 2, 3, giving 1, 1, 1, 1,
	 * 2, 3.
	 */
	public static final SkillDescription ignoreDamage1 = new SkillDescription(
			"ignoreDamageFighter1",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			1L);

	public static final SkillDescription ignoreDamage2 = new SkillDescription(
			"ignoreDamageFighter2",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			1L);

	public static final SkillDescription ignoreDamage3 = new SkillDescription(
			"ignoreDamageFighter3",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			1L);

	public static final SkillDescription ignoreDamage4 = new SkillDescription(
			"ignoreDamageFighter4",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			1L);

	public static final SkillDescription ignoreDamage5 = new SkillDescription(
			"ignoreDamageFighter5",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			2L);

	/**
	 * Tier 6 is the highest tier number in this class. Only this family and the critical hit
	 * chance family reach it.
	 */
	public static final SkillDescription ignoreDamage6 = new SkillDescription(
			"ignoreDamageFighter6",
			"skill_title_ignore_damage",
			"skill_description_ignore_damage",
			10,
			DAMAGE_RESISTANCE,
			3L);

	/**
	 * Critical hit chance family, using CRITICAL_HIT_CHANCE with integer 5. It has six tiers with
	 * the same 1, 1, 1, 1, 2, 3 trailing run as the damage resistance family, so the two stay
	 * matched tier for tier.
	 */
	public static final SkillDescription criticalHitChance1 = new SkillDescription(
			"criticalHitChanceFighter1",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			1L);

	public static final SkillDescription criticalHitChance2 = new SkillDescription(
			"criticalHitChanceFighter2",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			1L);

	public static final SkillDescription criticalHitChance3 = new SkillDescription(
			"criticalHitChanceFighter3",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			1L);

	public static final SkillDescription criticalHitChance4 = new SkillDescription(
			"criticalHitChanceFighter4",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			1L);

	public static final SkillDescription criticalHitChance5 = new SkillDescription(
			"criticalHitChanceFighter5",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			2L);

	public static final SkillDescription criticalHitChance6 = new SkillDescription(
			"criticalHitChanceFighter6",
			"skill_title_critical_hit_chance",
			"skill_description_critical_hit_chance",
			5,
			CRITICAL_HIT_CHANCE,
			3L);

	/**
	 * Attacks per turn family, using ATTACKS_PER_TURN_BONUS with integer 1. It follows the attack
	 * speed pattern of 1, 1, 1, 2, 4, topping out at 4 on tier 5.
	 */
	public static final SkillDescription attacksPerTurn1 = new SkillDescription(
			"attacksPerTurnFighter1",
			"skill_title_attacks_per_turn",
			"skill_description_attacks_per_turn",
			1,
			ATTACKS_PER_TURN_BONUS,
			1L);

	public static final SkillDescription attacksPerTurn2 = new SkillDescription(
			"attacksPerTurnFighter2",
			"skill_title_attacks_per_turn",
			"skill_description_attacks_per_turn",
			1,
			ATTACKS_PER_TURN_BONUS,
			1L);

	public static final SkillDescription attacksPerTurn3 = new SkillDescription(
			"attacksPerTurnFighter3",
			"skill_title_attacks_per_turn",
			"skill_description_attacks_per_turn",
			1,
			ATTACKS_PER_TURN_BONUS,
			1L);

	public static final SkillDescription attacksPerTurn4 = new SkillDescription(
			"attacksPerTurnFighter4",
			"skill_title_attacks_per_turn",
			"skill_description_attacks_per_turn",
			1,
			ATTACKS_PER_TURN_BONUS,
			2L);

	public static final SkillDescription attacksPerTurn5 = new SkillDescription(
			"attacksPerTurnFighter5",
			"skill_title_attacks_per_turn",
			"skill_description_attacks_per_turn",
			1,
			ATTACKS_PER_TURN_BONUS,
			4L);

	/**
	 * Additional attack chance family, using ADDITIONAL_ATTACK_PERCENT with integer 10. It has the
	 * same 1, 1, 1, 2, 4 trailing run as the attack speed and attacks per turn families. It is the
	 * third family whose fifth tier ends on 4.
	 */
	public static final SkillDescription additionalAttackPercent1 = new SkillDescription(
			"additionalAttackPercentFighter1",
			"skill_title_additional_attack_chance",
			"skill_description_additional_attack_chance",
			10,
			ADDITIONAL_ATTACK_PERCENT,
			1L);

	public static final SkillDescription additionalAttackPercent2 = new SkillDescription(
			"additionalAttackPercentFighter2",
			"skill_title_additional_attack_chance",
			"skill_description_additional_attack_chance",
			10,
			ADDITIONAL_ATTACK_PERCENT,
			1L);

	public static final SkillDescription additionalAttackPercent3 = new SkillDescription(
			"additionalAttackPercentFighter3",
			"skill_title_additional_attack_chance",
			"skill_description_additional_attack_chance",
			10,
			ADDITIONAL_ATTACK_PERCENT,
			1L);

	public static final SkillDescription additionalAttackPercent4 = new SkillDescription(
			"additionalAttackPercentFighter4",
			"skill_title_additional_attack_chance",
			"skill_description_additional_attack_chance",
			10,
			ADDITIONAL_ATTACK_PERCENT,
			2L);

	public static final SkillDescription additionalAttackPercent5 = new SkillDescription(
			"additionalAttackPercentFighter5",
			"skill_title_additional_attack_chance",
			"skill_description_additional_attack_chance",
			10,
			ADDITIONAL_ATTACK_PERCENT,
			4L);

	/**
	 * Single-tier entry and the only constant using TAUNT_COOL_DOWN. It has integer 5 and starts
	 * straight at a trailing long of 2 rather than 1.
	 */
	public static final SkillDescription tauntCoolDown1 = new SkillDescription(
			"tauntCoolDownFighter1",
			"skill_title_fighter_taunt_cool_down",
			"skill_description_spell_cool_down",
			5,
			TAUNT_COOL_DOWN,
			2L);

	/**
	 * Critical bonus family, using CRITICAL_HIT_BONUS_PERCENT with integer 5. It has only three
	 * tiers, and its trailing long starts at 2 and holds at 3 for the last two, giving 2, 3, 3.
	 */
	public static final SkillDescription criticalBonus1 = new SkillDescription(
			"criticalBonusFighter1",
			"skill_title_critical_bonus_percent",
			"skill_description_critical_bonus_percent",
			5,
			CRITICAL_HIT_BONUS_PERCENT,
			2L);

	public static final SkillDescription criticalBonus2 = new SkillDescription(
			"criticalBonusFighter2",
			"skill_title_critical_bonus_percent",
			"skill_description_critical_bonus_percent",
			5,
			CRITICAL_HIT_BONUS_PERCENT,
			3L);

	public static final SkillDescription criticalBonus3 = new SkillDescription(
			"criticalBonusFighter3",
			"skill_title_critical_bonus_percent",
			"skill_description_critical_bonus_percent",
			5,
			CRITICAL_HIT_BONUS_PERCENT,
			3L);

	/**
	 * Melee range family, using MELEE_ATTACK_RANGE_BONUS with integer 10. It has two tiers whose
	 * trailing long runs 2, 3.
	 */
	public static final SkillDescription attackRange1 = new SkillDescription(
			"attackRangeFighter1",
			"skill_title_attack_range_bonus_percent",
			"skill_description_attack_range_bonus_percent",
			10,
			MELEE_ATTACK_RANGE_BONUS,
			2L);

	public static final SkillDescription attackRange2 = new SkillDescription(
			"attackRangeFighter2",
			"skill_title_attack_range_bonus_percent",
			"skill_description_attack_range_bonus_percent",
			10,
			MELEE_ATTACK_RANGE_BONUS,
			3L);

	/**
	 * Here the id stem does not match the field name. The field is improvedFocusAttackRating1 but
	 * the id is "improvedFocusFighter1", so searching by the field name will not find the id
	 * string. This single tier uses FOCUS_ATTACK_RATING_BONUS_PERCENT with integer 10 and a
	 * trailing long of 3.
	 */
	public static final SkillDescription improvedFocusAttackRating1 = new SkillDescription(
			"improvedFocusFighter1",
			"skill_title_fighter_focus",
			"skill_description_fighter_focus",
			10,
			FOCUS_ATTACK_RATING_BONUS_PERCENT,
			3L);

	/**
	 * The focus duration family also breaks the naming rule: its ids use the stem "longerFocus",
	 * not "improvedFocusDuration". It has two tiers of FOCUS_DURATION_TURN_BONUS with integer 10
	 * and a trailing long of 2, 3.
	 */
	public static final SkillDescription improvedFocusDuration1 = new SkillDescription(
			"longerFocusFighter1",
			"skill_title_fighter_focus_time",
			"skill_description_fighter_focus_time",
			10,
			FOCUS_DURATION_TURN_BONUS,
			2L);

	public static final SkillDescription improvedFocusDuration2 = new SkillDescription(
			"longerFocusFighter2",
			"skill_title_fighter_focus_time",
			"skill_description_fighter_focus_time",
			10,
			FOCUS_DURATION_TURN_BONUS,
			3L);

	/**
	 * Spirit regeneration family, using SPIRIT_REGENERATION_BONUS with integer 1. Its two tiers
	 * start higher than any other family, with a trailing long of 3 and then 4.
	 */
	public static final SkillDescription spiritRegeneration1 = new SkillDescription(
			"spiritRegenerationFighter1",
			"skill_title_faster_spirit_regeneration",
			"skill_description_faster_spirit_regeneration",
			1,
			SPIRIT_REGENERATION_BONUS,
			3L);

	public static final SkillDescription spiritRegeneration2 = new SkillDescription(
			"spiritRegenerationFighter2",
			"skill_title_faster_spirit_regeneration",
			"skill_description_faster_spirit_regeneration",
			1,
			SPIRIT_REGENERATION_BONUS,
			4L);

	/**
	 * Last constant, a single tier of SPELL_COST_REDUCTION with integer 10 and a trailing long of
	 * 3. Static fields are initialized in textual order, but no constant here reads another, so
	 * adding new ones after this line or reordering them leaves every value unchanged.
	 */
	public static final SkillDescription spellCost1 = new SkillDescription(
			"spellCostFighter1",
			"skill_title_spell_cost_reduction",
			"skill_description_spell_cost_reduction",
			10,
			SPELL_COST_REDUCTION,
			3L);

}
