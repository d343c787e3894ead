/*
 * Declares a fixed catalogue of 71 SkillDescription constants in 17 families, each built once when
 * the class is first loaded and then reached by name as a static field. No methods read or combine
 * these fields here, so the catalogue has no call order to respect. Every constructor call follows
 * one shape: an identifier string, a title string, a description string, an int, a
 * SkillUpgradeType, and a final int. Within a family, tiers share the title, description, fourth
 * argument and upgrade type, and differ only in the identifier suffix and the last argument.
 */
package com.solnevan.c2.model.skill;

/**
 * The class holds only static fields and declares no constructor, so the compiler supplies a
 * public no-argument one; nothing here needs an instance, and every constant is read as
 * NinjaSkills.fieldName.
 */
public class NinjaSkills {

  /**
   * The identifier is the family stem, then "Ninja", then the tier number, so "improvedDamage" at
   * tier 1 gives "improvedDamageNinja1". All 71 identifiers in this class are distinct; the title
   * and description strings are not, so only the identifier tells tiers of one family apart.
   */
  public static final SkillDescription improvedDamage1 = new SkillDescription("improvedDamageNinja1", "skill_title_improved_damage", "skill_description_improved_damage", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
  public static final SkillDescription improvedDamage2 = new SkillDescription("improvedDamageNinja2", "skill_title_improved_damage", "skill_description_improved_damage", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
  public static final SkillDescription improvedDamage3 = new SkillDescription("improvedDamageNinja3", "skill_title_improved_damage", "skill_description_improved_damage", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
  /**
   * From tier 4 the last argument leaves 1: across tiers 1 to 5 it runs 1, 1, 1, 2, 3, while the
   * fourth argument stays 10. Renaming or renumbering a field breaks any code that names it, since
   * each is a public static reference.
   */
  public static final SkillDescription improvedDamage4 = new SkillDescription("improvedDamageNinja4", "skill_title_improved_damage", "skill_description_improved_damage", 10, SkillUpgradeType.DAMAGE_BONUS, 2);
  public static final SkillDescription improvedDamage5 = new SkillDescription("improvedDamageNinja5", "skill_title_improved_damage", "skill_description_improved_damage", 10, SkillUpgradeType.DAMAGE_BONUS, 3);

  /**
   * Armor mirrors the damage family exactly: five tiers, fourth argument 10, last argument 1, 1,
   * 1, 2, 3. The only differences are the stem, the two shared strings and ARMOR_BONUS.
   */
  public static final SkillDescription improvedArmor1 = new SkillDescription("improvedArmorNinja1", "skill_title_improved_armor", "skill_description_improved_armor", 10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor2 = new SkillDescription("improvedArmorNinja2", "skill_title_improved_armor", "skill_description_improved_armor", 10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor3 = new SkillDescription("improvedArmorNinja3", "skill_title_improved_armor", "skill_description_improved_armor", 10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor4 = new SkillDescription("improvedArmorNinja4", "skill_title_improved_armor", "skill_description_improved_armor", 10, SkillUpgradeType.ARMOR_BONUS, 2);
  public static final SkillDescription improvedArmor5 = new SkillDescription("improvedArmorNinja5", "skill_title_improved_armor", "skill_description_improved_armor", 10, SkillUpgradeType.ARMOR_BONUS, 3);

  /**
   * Attack rating repeats the same five-tier layout with fourth argument 10 and last argument 1,
   * 1, 1, 2, 3, under ATTACK_RATING_BONUS.
   */
  public static final SkillDescription improvedAttackRating1 = new SkillDescription("improvedAttackRatingNinja1", "skill_title_improved_attack_rating", "skill_description_improved_attack_rating", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating2 = new SkillDescription("improvedAttackRatingNinja2", "skill_title_improved_attack_rating", "skill_description_improved_attack_rating", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating3 = new SkillDescription("improvedAttackRatingNinja3", "skill_title_improved_attack_rating", "skill_description_improved_attack_rating", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating4 = new SkillDescription("improvedAttackRatingNinja4", "skill_title_improved_attack_rating", "skill_description_improved_attack_rating", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 2);
  public static final SkillDescription improvedAttackRating5 = new SkillDescription("improvedAttackRatingNinja5", "skill_title_improved_attack_rating", "skill_description_improved_attack_rating", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 3);

  /**
   * Defense rating is the fourth family with this identical layout: five tiers, fourth argument
   * 10, last argument 1, 1, 1, 2, 3, under DEFENSE_RATING_BONUS. Changing one of these four
   * families no longer keeps them in step.
   */
  public static final SkillDescription improvedDefenseRating1 = new SkillDescription("improvedDefenseRatingNinja1", "skill_title_improved_defense_rating", "skill_description_improved_defense_rating", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating2 = new SkillDescription("improvedDefenseRatingNinja2", "skill_title_improved_defense_rating", "skill_description_improved_defense_rating", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating3 = new SkillDescription("improvedDefenseRatingNinja3", "skill_title_improved_defense_rating", "skill_description_improved_defense_rating", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating4 = new SkillDescription("improvedDefenseRatingNinja4", "skill_title_improved_defense_rating", "skill_description_improved_defense_rating", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 2);
  public static final SkillDescription improvedDefenseRating5 = new SkillDescription("improvedDefenseRatingNinja5", "skill_title_improved_defense_rating", "skill_description_improved_defense_rating", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3);

  /**
   * This family drops the fourth argument to 1 for every tier, unlike the 10 used by the four
   * families above, while still having five tiers under ATTACK_COOL_DOWN_REDUCTION.
   */
  public static final SkillDescription fasterAttacks1 = new SkillDescription("fasterAttacksNinja1", "skill_title_faster_attacks", "skill_description_faster_attacks", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
  public static final SkillDescription fasterAttacks2 = new SkillDescription("fasterAttacksNinja2", "skill_title_faster_attacks", "skill_description_faster_attacks", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
  public static final SkillDescription fasterAttacks3 = new SkillDescription("fasterAttacksNinja3", "skill_title_faster_attacks", "skill_description_faster_attacks", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
  /**
   * The last argument climbs faster here than in the other five-tier families: 1, 1, 1, 3, 4
   * rather than 1, 1, 1, 2, 3, so tiers 4 and 5 carry 3 and 4.
   */
  public static final SkillDescription fasterAttacks4 = new SkillDescription("fasterAttacksNinja4", "skill_title_faster_attacks", "skill_description_faster_attacks", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 3);
  public static final SkillDescription fasterAttacks5 = new SkillDescription("fasterAttacksNinja5", "skill_title_faster_attacks", "skill_description_faster_attacks", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 4);

  /**
   * The stem in the identifier is "healthRegeneration", while both shared strings use
   * "faster_health_regeneration", so identifier and string keys do not share a stem. The fourth
   * argument is 1 and the last runs 1, 1, 1, 2, 3.
   */
  public static final SkillDescription healthRegeneration1 = new SkillDescription("healthRegenerationNinja1", "skill_title_faster_health_regeneration", "skill_description_faster_health_regeneration", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
  public static final SkillDescription healthRegeneration2 = new SkillDescription("healthRegenerationNinja2", "skill_title_faster_health_regeneration", "skill_description_faster_health_regeneration", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
  public static final SkillDescription healthRegeneration3 = new SkillDescription("healthRegenerationNinja3", "skill_title_faster_health_regeneration", "skill_description_faster_health_regeneration", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
  public static final SkillDescription healthRegeneration4 = new SkillDescription("healthRegenerationNinja4", "skill_title_faster_health_regeneration", "skill_description_faster_health_regeneration", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 2);
  public static final SkillDescription healthRegeneration5 = new SkillDescription("healthRegenerationNinja5", "skill_title_faster_health_regeneration", "skill_description_faster_health_regeneration", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);

  /**
   * With six tiers, this family has one more tier than the stat families above, and the largest
   * fourth argument in the class, 20, which it shares only with improvedSpirit.
   */
  public static final SkillDescription improvedHealth1 = new SkillDescription("improvedHealthNinja1", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
  public static final SkillDescription improvedHealth2 = new SkillDescription("improvedHealthNinja2", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
  public static final SkillDescription improvedHealth3 = new SkillDescription("improvedHealthNinja3", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
  public static final SkillDescription improvedHealth4 = new SkillDescription("improvedHealthNinja4", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 2);
  public static final SkillDescription improvedHealth5 = new SkillDescription("improvedHealthNinja5", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 3);
  /**
   * The sixth tier extends the usual 1, 1, 1, 2, 3 sequence with a 4, the same top value reached
   * by fasterAttacks5 and swiftStrikeUpgrade5.
   */
  public static final SkillDescription improvedHealth6 = new SkillDescription("improvedHealthNinja6", "skill_title_improved_health", "skill_description_improved_health", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 4);

  /**
   * At eight tiers, this is the longest family in the class. The fourth argument is 5 throughout,
   * and the first five tiers all carry a last argument of 1.
   */
  public static final SkillDescription criticalHitChance1 = new SkillDescription("criticalHitChanceNinja1", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
  public static final SkillDescription criticalHitChance2 = new SkillDescription("criticalHitChanceNinja2", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
  public static final SkillDescription criticalHitChance3 = new SkillDescription("criticalHitChanceNinja3", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
  public static final SkillDescription criticalHitChance4 = new SkillDescription("criticalHitChanceNinja4", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
  public static final SkillDescription criticalHitChance5 = new SkillDescription("criticalHitChanceNinja5", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 1);
  /**
   * From tier 6 the last argument rises to 2, twice, then to 3 at tier 8, giving the full sequence
   * 1, 1, 1, 1, 1, 2, 2, 3.
   */
  public static final SkillDescription criticalHitChance6 = new SkillDescription("criticalHitChanceNinja6", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);
  public static final SkillDescription criticalHitChance7 = new SkillDescription("criticalHitChanceNinja7", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);
  public static final SkillDescription criticalHitChance8 = new SkillDescription("criticalHitChanceNinja8", "skill_title_critical_hit_chance", "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 3);

  /**
   * This family has only two tiers and starts its last argument at 2 rather than 1, running 2, 3,
   * with a fourth argument of 5 under SURPRISE_ATTACK_CHANCE.
   */
  public static final SkillDescription surpriseAttackChance1 = new SkillDescription("surpriseAttackChanceNinja1", "skill_title_surprise_attack_chance", "skill_description_surprise_attack_chance", 5, SkillUpgradeType.SURPRISE_ATTACK_CHANCE, 2);
  public static final SkillDescription surpriseAttackChance2 = new SkillDescription("surpriseAttackChanceNinja2", "skill_title_surprise_attack_chance", "skill_description_surprise_attack_chance", 5, SkillUpgradeType.SURPRISE_ATTACK_CHANCE, 3);

  /**
   * The identifier stem "criticalBonus" does not match the string stem "critical_bonus_percent".
   * There are two tiers with fourth argument 5 and last argument 2, 3, the same shape as the
   * surprise-attack family.
   */
  public static final SkillDescription criticalBonus1 = new SkillDescription("criticalBonusNinja1", "skill_title_critical_bonus_percent", "skill_description_critical_bonus_percent", 5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);
  public static final SkillDescription criticalBonus2 = new SkillDescription("criticalBonusNinja2", "skill_title_critical_bonus_percent", "skill_description_critical_bonus_percent", 5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3);

  /**
   * Five tiers with fourth argument 1 and last argument 1, 1, 1, 2, 3. The extra space before the
   * equals sign in tier 5 has no effect on the field.
   */
  public static final SkillDescription attacksPerTurn1 = new SkillDescription("attacksPerTurnNinja1", "skill_title_attacks_per_turn", "skill_description_attacks_per_turn", 1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 1);
  public static final SkillDescription attacksPerTurn2 = new SkillDescription("attacksPerTurnNinja2", "skill_title_attacks_per_turn", "skill_description_attacks_per_turn", 1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 1);
  public static final SkillDescription attacksPerTurn3 = new SkillDescription("attacksPerTurnNinja3", "skill_title_attacks_per_turn", "skill_description_attacks_per_turn", 1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 1);
  public static final SkillDescription attacksPerTurn4 = new SkillDescription("attacksPerTurnNinja4", "skill_title_attacks_per_turn", "skill_description_attacks_per_turn", 1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 2);
  public static final SkillDescription attacksPerTurn5  = new SkillDescription("attacksPerTurnNinja5", "skill_title_attacks_per_turn", "skill_description_attacks_per_turn", 1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 3);

  /**
   * The identifier and upgrade type use "additionalAttackPercent", while both shared strings use
   * "additional_attack_chance". This family runs seven tiers with fourth argument 10.
   */
  public static final SkillDescription additionalAttackPercent1 = new SkillDescription("additionalAttackPercentNinja1", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1);
  public static final SkillDescription additionalAttackPercent2 = new SkillDescription("additionalAttackPercentNinja2", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1);
  public static final SkillDescription additionalAttackPercent3 = new SkillDescription("additionalAttackPercentNinja3", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1);
  public static final SkillDescription additionalAttackPercent4 = new SkillDescription("additionalAttackPercentNinja4", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 1);
  /**
   * The last argument steps up at tier 5 and again at tier 7, so the seven tiers read 1, 1, 1, 1,
   * 2, 2, 3.
   */
  public static final SkillDescription additionalAttackPercent5 = new SkillDescription("additionalAttackPercentNinja5", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 2);
  public static final SkillDescription additionalAttackPercent6 = new SkillDescription("additionalAttackPercentNinja6", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 2);
  public static final SkillDescription additionalAttackPercent7 = new SkillDescription("additionalAttackPercentNinja7", "skill_title_additional_attack_chance", "skill_description_additional_attack_chance", 10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 3);

  /**
   * The stem "swiftStrikeUpgrade" is paired with strings built on "ninja_swift_strike" and with
   * the upgrade type TELEPORT_JUMP_COUNT_BONUS, so none of the three share a name. The fourth
   * argument is 1.
   */
  public static final SkillDescription swiftStrikeUpgrade1 = new SkillDescription("swiftStrikeUpgradeNinja1", "skill_title_ninja_swift_strike", "skill_description_ninja_swift_strike", 1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS, 1);
  public static final SkillDescription swiftStrikeUpgrade2 = new SkillDescription("swiftStrikeUpgradeNinja2", "skill_title_ninja_swift_strike", "skill_description_ninja_swift_strike", 1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS, 1);
  public static final SkillDescription swiftStrikeUpgrade3 = new SkillDescription("swiftStrikeUpgradeNinja3", "skill_title_ninja_swift_strike", "skill_description_ninja_swift_strike", 1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS, 2);
  public static final SkillDescription swiftStrikeUpgrade4 = new SkillDescription("swiftStrikeUpgradeNinja4", "skill_title_ninja_swift_strike", "skill_description_ninja_swift_strike", 1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS, 3);
  /**
   * This family leaves 1 earlier than most: the last argument runs 1, 1, 2, 3, 4, reaching 2 at
   * tier 3 instead of tier 4.
   */
  public static final SkillDescription swiftStrikeUpgrade5 = new SkillDescription("swiftStrikeUpgradeNinja5", "skill_title_ninja_swift_strike", "skill_description_ninja_swift_strike", 1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS, 4);

  /**
   * Two tiers with fourth argument 20, matching improvedHealth, and last argument 2, 3 under
   * MAX_SPIRIT_BONUS.
   */
  public static final SkillDescription improvedSpirit1 = new SkillDescription("improvedSpiritNinja1", "skill_title_improved_spirit", "skill_description_improved_spirit", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 2);
  public static final SkillDescription improvedSpirit2 = new SkillDescription("improvedSpiritNinja2", "skill_title_improved_spirit", "skill_description_improved_spirit", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);

  /**
   * A single-tier family, with fourth argument 1 and last argument 3. Its strings use the stem
   * "faster_spirit_regeneration" while the identifier uses "spiritRegeneration".
   */
  public static final SkillDescription spiritRegeneration1 = new SkillDescription("spiritRegenerationNinja1", "skill_title_faster_spirit_regeneration", "skill_description_faster_spirit_regeneration", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);

  /**
   * The stem "ignoreDamage" and its strings are paired with the upgrade type DAMAGE_RESISTANCE.
   * There are two tiers with fourth argument 10 and last argument 2, 3.
   */
  public static final SkillDescription ignoreDamage1 = new SkillDescription("ignoreDamageNinja1", "skill_title_ignore_damage", "skill_description_ignore_damage", 10, SkillUpgradeType.DAMAGE_RESISTANCE, 2);
  public static final SkillDescription ignoreDamage2 = new SkillDescription("ignoreDamageNinja2", "skill_title_ignore_damage", "skill_description_ignore_damage", 10, SkillUpgradeType.DAMAGE_RESISTANCE, 3);

  /**
   * This single tier carries the class's largest last argument alongside the 4s of
   * improvedHealth6, fasterAttacks5 and swiftStrikeUpgrade5. Its description string is
   * "skill_description_spell_cool_down", the only one here whose stem differs from its own title's
   * stem, "ninja_swift_strike_cool_down".
   */
  public static final SkillDescription swiftStrikeCoolDown1 = new SkillDescription("swiftStrikeCoolDownNinja1", "skill_title_ninja_swift_strike_cool_down", "skill_description_spell_cool_down", 5, SkillUpgradeType.SWIFT_STRIKE_COOL_DOWN, 4);
}
