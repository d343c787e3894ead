/*
 * Defines the ranger's skill upgrades as public static final SkillDescription constants, which
 * Java builds once when the class is initialised and other code reads through the field names. The
 * constants come in families of one to seven numbered tiers. Every tier of a family shares the
 * same title string, description string, fourth argument and SkillUpgradeType, so tiers differ
 * only in the id string and the final number. No field refers to another, so reordering the
 * declarations changes no value. The class has no methods and no state of its own.
 */
package com.solnevan.c2.model.skill;

/**
 * Declares no constructor, so Java supplies a public no-argument one; every member is static, so
 * an instance carries nothing.
 */
public class RangerSkills {
	/**
	 * First of five DAMAGE_BONUS tiers. The arguments are, in order: an id ending in the tier
	 * number, a title string and a description string shared by all five tiers, the number 10
	 * repeated in every tier, the upgrade type, and a final number. Apart from the id, the final
	 * number is the only argument that changes between tiers.
	 */
	public static final SkillDescription improvedDamage1 =
			new SkillDescription("improvedDamageRanger1",
					"skill_title_improved_damage",
					"skill_description_improved_damage",
					10,
					SkillUpgradeType.DAMAGE_BONUS, 1);
	/**
	 * Tiers one to three have the same final number, 1, so the id suffix is the only value that
	 * tells these three constants apart.
	 */
	public static final SkillDescription improvedDamage2 =
			new SkillDescription("improvedDamageRanger2",
					"skill_title_improved_damage",
					"skill_description_improved_damage",
					10,
					SkillUpgradeType.DAMAGE_BONUS, 1);
	public static final SkillDescription improvedDamage3 =
			new SkillDescription("improvedDamageRanger3",
					"skill_title_improved_damage",
					"skill_description_improved_damage",
					10,
					SkillUpgradeType.DAMAGE_BONUS, 1);
	/**
	 * Tier four is the first whose final number goes above 1. Across tiers one to five the final
	 * numbers run 1, 1, 1, 2, 3 and total 8. The armor, attack-rating, defense-rating,
	 * regeneration and health families repeat this pattern.
	 */
	public static final SkillDescription improvedDamage4 =
			new SkillDescription("improvedDamageRanger4",
					"skill_title_improved_damage",
					"skill_description_improved_damage",
					10,
					SkillUpgradeType.DAMAGE_BONUS, 2);
	/**
	 * Last damage tier. A new tier placed after it needs the next id number, because the numeric
	 * suffix is what keeps entries distinct when every other string is shared.
	 */
	public static final SkillDescription improvedDamage5 =
			new SkillDescription("improvedDamageRanger5",
					"skill_title_improved_damage",
					"skill_description_improved_damage",
					10,
					SkillUpgradeType.DAMAGE_BONUS, 3);


	/**
	 * The armor family mirrors the damage family tier for tier: the same fourth argument of 10 and
	 * the same final numbers. Only the id prefix, the two shared strings and the ARMOR_BONUS type
	 * change.
	 */
	public static final SkillDescription improvedArmor1 =
			new SkillDescription("improvedArmorRanger1",
					"skill_title_improved_armor",
					"skill_description_improved_armor",
					10,
					SkillUpgradeType.ARMOR_BONUS, 1);
	public static final SkillDescription improvedArmor2 =
			new SkillDescription("improvedArmorRanger2",
					"skill_title_improved_armor",
					"skill_description_improved_armor",
					10,
					SkillUpgradeType.ARMOR_BONUS, 1);
	public static final SkillDescription improvedArmor3 =
			new SkillDescription("improvedArmorRanger3",
					"skill_title_improved_armor",
					"skill_description_improved_armor",
					10,
					SkillUpgradeType.ARMOR_BONUS, 1);
	/**
	 * As in the damage family, tier four's final number is 2, after three tiers of 1.
	 */
	public static final SkillDescription improvedArmor4 =
			new SkillDescription("improvedArmorRanger4",
					"skill_title_improved_armor",
					"skill_description_improved_armor",
					10,
					SkillUpgradeType.ARMOR_BONUS, 2);
	/**
	 * Final armor tier, with a final number of 3, the largest in this family.
	 */
	public static final SkillDescription improvedArmor5 =
			new SkillDescription("improvedArmorRanger5",
					"skill_title_improved_armor",
					"skill_description_improved_armor",
					10,
					SkillUpgradeType.ARMOR_BONUS, 3);




	/**
	 * Attack-rating tiers follow the same 10 and 1, 1, 1, 2, 3 layout, under ATTACK_RATING_BONUS.
	 */
	public static final SkillDescription improvedAttackRating1 =
			new SkillDescription("improvedAttackRatingRanger1",
					"skill_title_improved_attack_rating",
					"skill_description_improved_attack_rating",
					10,
					SkillUpgradeType.ATTACK_RATING_BONUS, 1);
	public static final SkillDescription improvedAttackRating2 =
			new SkillDescription("improvedAttackRatingRanger2",
					"skill_title_improved_attack_rating",
					"skill_description_improved_attack_rating",
					10,
					SkillUpgradeType.ATTACK_RATING_BONUS, 1);
	public static final SkillDescription improvedAttackRating3 =
			new SkillDescription("improvedAttackRatingRanger3",
					"skill_title_improved_attack_rating",
					"skill_description_improved_attack_rating",
					10,
					SkillUpgradeType.ATTACK_RATING_BONUS, 1);
	public static final SkillDescription improvedAttackRating4 =
			new SkillDescription("improvedAttackRatingRanger4",
					"skill_title_improved_attack_rating",
					"skill_description_improved_attack_rating",
					10,
					SkillUpgradeType.ATTACK_RATING_BONUS, 2);
	/**
	 * Closes the attack-rating family; the five final numbers total 8.
	 */
	public static final SkillDescription improvedAttackRating5 =
			new SkillDescription("improvedAttackRatingRanger5",
					"skill_title_improved_attack_rating",
					"skill_description_improved_attack_rating",
					10,
					SkillUpgradeType.ATTACK_RATING_BONUS, 3);

	/**
	 * Defense-rating tiers repeat the same layout, with 10 in every tier, under
	 * DEFENSE_RATING_BONUS.
	 */
	public static final SkillDescription improvedDefenseRating1 =
			new SkillDescription("improvedDefenseRatingRanger1",
					"skill_title_improved_defense_rating",
					"skill_description_improved_defense_rating",
					10,
					SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
	public static final SkillDescription improvedDefenseRating2 =
			new SkillDescription("improvedDefenseRatingRanger2",
					"skill_title_improved_defense_rating",
					"skill_description_improved_defense_rating",
					10,
					SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
	public static final SkillDescription improvedDefenseRating3 =
			new SkillDescription("improvedDefenseRatingRanger3",
					"skill_title_improved_defense_rating",
					"skill_description_improved_defense_rating",
					10,
					SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
	public static final SkillDescription improvedDefenseRating4 =
			new SkillDescription("improvedDefenseRatingRanger4",
					"skill_title_improved_defense_rating",
					"skill_description_improved_defense_rating",
					10,
					SkillUpgradeType.DEFENSE_RATING_BONUS, 2);
	/**
	 * Final defense tier; its final number, 3, matches the last tier of the damage, armor and
	 * attack-rating families.
	 */
	public static final SkillDescription improvedDefenseRating5 =
			new SkillDescription("improvedDefenseRatingRanger5",
					"skill_title_improved_defense_rating",
					"skill_description_improved_defense_rating",
					10,
					SkillUpgradeType.DEFENSE_RATING_BONUS, 3);

	/**
	 * Seven CRITICAL_HIT_CHANCE tiers, each with 5 as the fourth argument. Their final numbers are
	 * 1, 1, 1, 1, 2, 1, 3, which total 10.
	 */
	public static final SkillDescription criticalHitChance1 =
			new SkillDescription("criticalHitChanceRanger1",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
	public static final SkillDescription criticalHitChance2 =
			new SkillDescription("criticalHitChanceRanger2",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
	public static final SkillDescription criticalHitChance3 =
			new SkillDescription("criticalHitChanceRanger3",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
	/**
	 * Tier four still has a final number of 1, so in this family the first 2 arrives only at tier
	 * five.
	 */
	public static final SkillDescription criticalHitChance4 =
			new SkillDescription("criticalHitChanceRanger4",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
	/**
	 * Tier five's final number is 2, the only 2 in this family.
	 */
	public static final SkillDescription criticalHitChance5 =
			new SkillDescription("criticalHitChanceRanger5",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);
	/**
	 * Tier six has a final number of 1, lower than tier five's 2. Across this family the final
	 * numbers do not rise with the tier number.
	 */
	public static final SkillDescription criticalHitChance6 =
			new SkillDescription("criticalHitChanceRanger6",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
	/**
	 * Seventh and last critical-chance tier; its final number, 3, is the largest of the seven.
	 */
	public static final SkillDescription criticalHitChance7 =
			new SkillDescription("criticalHitChanceRanger7",
					"skill_title_critical_hit_chance",
					"skill_description_critical_hit_chance",
					5,
					SkillUpgradeType.CRITICAL_HIT_CHANCE, 3);

	/**
	 * Five HIT_POINT_REGENERATION_BONUS tiers with 1 as the fourth argument and final numbers 1,
	 * 1, 1, 2, 3.
	 */
	public static final SkillDescription healthRegeneration1 =
			new SkillDescription("healthRegenerationRanger1",
					"skill_title_faster_health_regeneration",
					"skill_description_faster_health_regeneration",
					1,
					SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
	public static final SkillDescription healthRegeneration2 =
			new SkillDescription("healthRegenerationRanger2",
					"skill_title_faster_health_regeneration",
					"skill_description_faster_health_regeneration",
					1,
					SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
	public static final SkillDescription healthRegeneration3 =
			new SkillDescription("healthRegenerationRanger3",
					"skill_title_faster_health_regeneration",
					"skill_description_faster_health_regeneration",
					1,
					SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
	public static final SkillDescription healthRegeneration4 =
			new SkillDescription("healthRegenerationRanger4",
					"skill_title_faster_health_regeneration",
					"skill_description_faster_health_regeneration",
					1,
					SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 2);
	/**
	 * Last regeneration tier. Its title and description strings use "faster_health_regeneration",
	 * a wording unlike the field name healthRegeneration.
	 */
	public static final SkillDescription healthRegeneration5 =
			new SkillDescription("healthRegenerationRanger5",
					"skill_title_faster_health_regeneration",
					"skill_description_faster_health_regeneration",
					1,
					SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);
	/**
	 * Five MAX_HIT_POINT_BONUS tiers. Their fourth argument, 20, is the largest fourth argument
	 * anywhere in this class; the final numbers again run 1, 1, 1, 2, 3.
	 */
	public static final SkillDescription improvedHealth1 =
			new SkillDescription("improvedHealthRanger1",
					"skill_title_improved_health",
					"skill_description_improved_health",
					20,
					SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
	public static final SkillDescription improvedHealth2 =
			new SkillDescription("improvedHealthRanger2",
					"skill_title_improved_health",
					"skill_description_improved_health",
					20,
					SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
	public static final SkillDescription improvedHealth3 =
			new SkillDescription("improvedHealthRanger3",
					"skill_title_improved_health",
					"skill_description_improved_health",
					20,
					SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
	public static final SkillDescription improvedHealth4 =
			new SkillDescription("improvedHealthRanger4",
					"skill_title_improved_health",
					"skill_description_improved_health",
					20,
					SkillUpgradeType.MAX_HIT_POINT_BONUS, 2);
	/**
	 * Final health tier, closing the last of the six families that share the five-tier 1, 1, 1, 2,
	 * 3 pattern.
	 */
	public static final SkillDescription improvedHealth5 =
			new SkillDescription("improvedHealthRanger5",
					"skill_title_improved_health",
					"skill_description_improved_health",
					20,
					SkillUpgradeType.MAX_HIT_POINT_BONUS, 3);

	/**
	 * Six ATTACK_COOL_DOWN_REDUCTION tiers with 1 as the fourth argument. Their final numbers run
	 * 1, 1, 1, 2, 3, 4 and total 12.
	 */
	public static final SkillDescription fasterAttacks1 =
			new SkillDescription("fasterAttacksRanger1",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
	public static final SkillDescription fasterAttacks2 =
			new SkillDescription("fasterAttacksRanger2",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
	public static final SkillDescription fasterAttacks3 =
			new SkillDescription("fasterAttacksRanger3",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
	/**
	 * From tier four onward this family's final number grows by one per tier: 2, 3, then 4.
	 */
	public static final SkillDescription fasterAttacks4 =
			new SkillDescription("fasterAttacksRanger4",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 2);
	public static final SkillDescription fasterAttacks5 =
			new SkillDescription("fasterAttacksRanger5",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 3);
	/**
	 * Sixth tier, with a final number of 4. No other family in this class has a sixth tier with a
	 * final number that high.
	 */
	public static final SkillDescription fasterAttacks6 =
			new SkillDescription("fasterAttacksRanger6",
					"skill_title_faster_attacks",
					"skill_description_faster_attacks",
					1,
					SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 4);

	/**
	 * Seven RICOCHET_COUNT_BONUS tiers with 1 as the fourth argument. Unlike the earlier families,
	 * their title and description strings contain "ranger", and they use "ricochet_shot" rather
	 * than the word count.
	 */
	public static final SkillDescription ricochetCount1 =
			new SkillDescription("ricochetCountRanger1",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 1);
	public static final SkillDescription ricochetCount2 =
			new SkillDescription("ricochetCountRanger2",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 1);
	public static final SkillDescription ricochetCount3 =
			new SkillDescription("ricochetCountRanger3",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 1);
	public static final SkillDescription ricochetCount4 =
			new SkillDescription("ricochetCountRanger4",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 1);
	/**
	 * Tier five's final number is 2; tiers one to four each have 1.
	 */
	public static final SkillDescription ricochetCount5 =
			new SkillDescription("ricochetCountRanger5",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 2);
	/**
	 * Tier six falls back to a final number of 1 before the last tier.
	 */
	public static final SkillDescription ricochetCount6 =
			new SkillDescription("ricochetCountRanger6",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 1);
	/**
	 * Last ricochet-count tier; its final number of 4 brings the family's seven final numbers to
	 * 11 in total.
	 */
	public static final SkillDescription ricochetCount7 =
			new SkillDescription("ricochetCountRanger7",
					"skill_title_ranger_ricochet_shot",
					"skill_description_ranger_ricochet_shot",
					1,
					SkillUpgradeType.RICOCHET_COUNT_BONUS, 4);

	/**
	 * Six RICOCHET_PERCENT tiers, each with 15 as the fourth argument. Their final numbers run 1,
	 * 1, 1, 1, 2, 2 and total 8.
	 */
	public static final SkillDescription ricochetPercent1 =
			new SkillDescription("ricochetPercentRanger1",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 1);
	public static final SkillDescription ricochetPercent2 =
			new SkillDescription("ricochetPercentRanger2",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 1);
	public static final SkillDescription ricochetPercent3 =
			new SkillDescription("ricochetPercentRanger3",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 1);
	public static final SkillDescription ricochetPercent4 =
			new SkillDescription("ricochetPercentRanger4",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 1);
	/**
	 * Tiers five and six both have a final number of 2; this family has no tier with a final
	 * number of 3.
	 */
	public static final SkillDescription ricochetPercent5 =
			new SkillDescription("ricochetPercentRanger5",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 2);
	public static final SkillDescription ricochetPercent6 =
			new SkillDescription("ricochetPercentRanger6",
					"skill_title_ranger_ricochet_chance",
					"skill_description_ranger_ricochet_chance",
					15,
					SkillUpgradeType.RICOCHET_PERCENT, 2);

	/**
	 * Four CRITICAL_HIT_BONUS_PERCENT tiers with 5 as the fourth argument. Their final numbers are
	 * 1, 2, 2, 3, which total 8.
	 */
	public static final SkillDescription criticalBonus1 =
			new SkillDescription("criticalBonusRanger1",
					"skill_title_critical_bonus_percent",
					"skill_description_critical_bonus_percent",
					5,
					SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 1);
	public static final SkillDescription criticalBonus2 =
			new SkillDescription("criticalBonusRanger2",
					"skill_title_critical_bonus_percent",
					"skill_description_critical_bonus_percent",
					5,
					SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);
	public static final SkillDescription criticalBonus3 =
			new SkillDescription("criticalBonusRanger3",
					"skill_title_critical_bonus_percent",
					"skill_description_critical_bonus_percent",
					5,
					SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);
	/**
	 * Last critical-bonus tier, with the family's largest final number, 3.
	 */
	public static final SkillDescription criticalBonus4 =
			new SkillDescription("criticalBonusRanger4",
					"skill_title_critical_bonus_percent",
					"skill_description_critical_bonus_percent",
					5,
					SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3);

	/**
	 * Three ATTACKS_PER_TURN_BONUS tiers with 1 as the fourth argument. The first tier starts at a
	 * final number of 3, higher than in any other family's first tier.
	 */
	public static final SkillDescription attacksPerTurn1 =
			new SkillDescription("attacksPerTurnRanger1",
					"skill_title_attacks_per_turn",
					"skill_description_attacks_per_turn",
					1,
					SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 3);
	/**
	 * Tier two's final number, 2, is lower than tier one's 3. The family's final numbers are 3, 2,
	 * 4, which total 9.
	 */
	public static final SkillDescription attacksPerTurn2 =
			new SkillDescription("attacksPerTurnRanger2",
					"skill_title_attacks_per_turn",
					"skill_description_attacks_per_turn",
					1,
					SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 2);
	/**
	 * Third and last tier, with a final number of 4.
	 */
	public static final SkillDescription attacksPerTurn3 =
			new SkillDescription("attacksPerTurnRanger3",
					"skill_title_attacks_per_turn",
					"skill_description_attacks_per_turn",
					1,
					SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 4);

	/**
	 * Four ADDITIONAL_ATTACK_PERCENT tiers with 10 as the fourth argument. Their final numbers are
	 * 2, 3, 3, 3, which total 11.
	 */
	public static final SkillDescription additionalAttackPercent1 =
			new SkillDescription("additionalAttackPercentRanger1",
					"skill_title_additional_attack_chance",
					"skill_description_additional_attack_chance",
					10,
					SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 2);
	public static final SkillDescription additionalAttackPercent2 =
			new SkillDescription("additionalAttackPercentRanger2",
					"skill_title_additional_attack_chance",
					"skill_description_additional_attack_chance",
					10,
					SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 3);
	public static final SkillDescription additionalAttackPercent3 =
			new SkillDescription("additionalAttackPercentRanger3",
					"skill_title_additional_attack_chance",
					"skill_description_additional_attack_chance",
					10,
					SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 3);
	/**
	 * Tiers two to four are identical apart from their ids, each with a final number of 3.
	 */
	public static final SkillDescription additionalAttackPercent4 =
			new SkillDescription("additionalAttackPercentRanger4",
					"skill_title_additional_attack_chance",
					"skill_description_additional_attack_chance",
					10,
					SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 3);

	/**
	 * Two STUN_TURN_REDUCTION_BONUS tiers with 15 as the fourth argument and final numbers 2 and
	 * 3. Their id strings begin with shorterStun rather than the field name, so any match on the
	 * id must use shorterStunRanger1 and shorterStunRanger2.
	 */
	public static final SkillDescription stunDurationReduction1 =
			new SkillDescription("shorterStunRanger1",
					"skill_title_stun_duration_reduction",
					"skill_description_stun_duration_reduction",
					15,
					SkillUpgradeType.STUN_TURN_REDUCTION_BONUS, 2);
	public static final SkillDescription stunDurationReduction2 =
			new SkillDescription("shorterStunRanger2",
					"skill_title_stun_duration_reduction",
					"skill_description_stun_duration_reduction",
					15,
					SkillUpgradeType.STUN_TURN_REDUCTION_BONUS, 3);


	/**
	 * The last three constants each stand alone as a one-tier family, yet their ids still end in
	 * 1, following the naming of the multi-tier families. Here the fourth argument is 10, the type
	 * is DAMAGE_RESISTANCE and the final number is 3.
	 */
	public static final SkillDescription ignoreDamage1 =
			new SkillDescription("ignoreDamageRanger1",
					"skill_title_ignore_damage",
					"skill_description_ignore_damage",
					10,
					SkillUpgradeType.DAMAGE_RESISTANCE, 3);

	/**
	 * Single SURPRISE_ATTACK_CHANCE tier, with 5 as the fourth argument and 3 as the final number.
	 */
	public static final SkillDescription surpriseAttackChance1 =
			new SkillDescription("surpriseAttackChanceRanger1",
					"skill_title_surprise_attack_chance",
					"skill_description_surprise_attack_chance",
					5,
					SkillUpgradeType.SURPRISE_ATTACK_CHANCE, 3);

	/**
	 * Single ARROW_SPEED_BONUS tier. Its fourth argument, 2, appears in no other family, and its
	 * final number is 4.
	 */
	public static final SkillDescription arrowSpeedBonus1 =
			new SkillDescription("arrowSpeedBonusRanger1",
					"skill_title_arrow_speed_bonus",
					"skill_description_arrow_speed_bonus",
					2,
					SkillUpgradeType.ARROW_SPEED_BONUS, 4);
}
