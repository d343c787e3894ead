/*
 * Declares the druid's skill upgrades as constant SkillDescription objects, built once when the
 * class is first initialized and then read by any code that refers to them. The constants come in
 * numbered families, and every member of a family shares the same two text keys and
 * SkillUpgradeType. Tiers within a family differ in their identifier suffix and, at some tiers, in
 * their integer arguments. The class has no behaviour and needs no order of calls, and editing a
 * value changes that tier for every reader of the constant.
 */
package com.solnevan.c2.model.skill;

/**
 * The class holds only public static final fields and no methods. Each constant passes, in order,
 * an identifier string, two text keys, an integer, the upgrade type and a trailing integer. Each
 * identifier is the field name with Druid inserted before the tier number, so every identifier in
 * this file is distinct.
 */
public class DruidSkills {
  // druid

  public static final SkillDescription improvedDamage1 = new SkillDescription(
      "improvedDamageDruid1",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
      10, SkillUpgradeType.DAMAGE_BONUS, 1);
  /**
   * improvedDamage1 to improvedDamage6 share the same keys, the integer 10 and DAMAGE_BONUS. Only
   * the identifier suffix and the trailing integer vary, and the trailing value runs 1, 1, 1, 2,
   * 3, 3 across the six tiers.
   */
  public static final SkillDescription improvedDamage2 = new SkillDescription(
      "improvedDamageDruid2",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.DAMAGE_BONUS, 1);
  public static final SkillDescription improvedDamage3 = new SkillDescription(
      "improvedDamageDruid3",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.DAMAGE_BONUS, 1);
  /**
   * Here the trailing integer first rises, from 1 to 2. In every family in this file it never
   * decreases from one numbered tier to the next.
   */
  public static final SkillDescription improvedDamage4 = new SkillDescription(
      "improvedDamageDruid4",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.DAMAGE_BONUS, 2);
  public static final SkillDescription improvedDamage5 = new SkillDescription(
      "improvedDamageDruid5",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.DAMAGE_BONUS, 3);
  /**
   * The sixth tier repeats trailing value 3, so tiers five and six differ only by identifier.
   */
  public static final SkillDescription improvedDamage6 = new SkillDescription(
      "improvedDamageDruid6",
          "skill_description_improved_damage",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.DAMAGE_BONUS, 3);

  /**
   * The armor family has five tiers, one fewer than damage, with trailing integers 1, 1, 1, 2, 3.
   * Its description key is the minion_and_summoner variant, whereas damage uses the minion-only
   * variant.
   */
  public static final SkillDescription improvedArmor1 = new SkillDescription(
      "improvedArmorDruid1",
          "skill_description_improved_armor",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor2 = new SkillDescription(
      "improvedArmorDruid2",
          "skill_description_improved_armor",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor3 = new SkillDescription(
      "improvedArmorDruid3",
          "skill_description_improved_armor",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.ARMOR_BONUS, 1);
  public static final SkillDescription improvedArmor4 = new SkillDescription(
      "improvedArmorDruid4",
          "skill_description_improved_armor",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.ARMOR_BONUS, 2);
  public static final SkillDescription improvedArmor5 = new SkillDescription(
      "improvedArmorDruid5",
          "skill_description_improved_armor",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.ARMOR_BONUS, 3);

  /**
   * Attack rating has the same shape as the damage family: six tiers, integer 10, trailing values
   * 1, 1, 1, 2, 3, 3 and the minion-only description key.
   */
  public static final SkillDescription improvedAttackRating1 = new SkillDescription(
      "improvedAttackRatingDruid1",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating2 = new SkillDescription(
      "improvedAttackRatingDruid2",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating3 = new SkillDescription(
      "improvedAttackRatingDruid3",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
  public static final SkillDescription improvedAttackRating4 = new SkillDescription(
      "improvedAttackRatingDruid4",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 2);
  public static final SkillDescription improvedAttackRating5 = new SkillDescription(
      "improvedAttackRatingDruid5",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 3);
  /**
   * As with damage, the sixth tier repeats the fifth tier's values and differs only by identifier.
   */
  public static final SkillDescription improvedAttackRating6 = new SkillDescription(
      "improvedAttackRatingDruid6",
          "skill_description_improved_attack_rating",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ATTACK_RATING_BONUS, 3);

  /**
   * Defense rating has the same shape as armor: five tiers with trailing values 1, 1, 1, 2, 3 and
   * the minion_and_summoner description key, paired with DEFENSE_RATING_BONUS.
   */
  public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
      "improvedDefenseRatingDruid1",
          "skill_description_improved_defense_rating",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
      "improvedDefenseRatingDruid2",
          "skill_description_improved_defense_rating",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
      "improvedDefenseRatingDruid3",
          "skill_description_improved_defense_rating",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
  public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
      "improvedDefenseRatingDruid4",
          "skill_description_improved_defense_rating",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.DEFENSE_RATING_BONUS, 2);
  public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
      "improvedDefenseRatingDruid5",
          "skill_description_improved_defense_rating",
          "skill_description_summoner_minion_and_summoner_bonus",
          10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3);

  /**
   * The regeneration families use 1 as their integer argument rather than the 10 of the rating and
   * damage families. Each has four tiers with trailing values 1, 1, 2, 3.
   */
  public static final SkillDescription healthRegeneration1 = new SkillDescription(
      "healthRegenerationDruid1",
          "skill_description_faster_health_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
  public static final SkillDescription healthRegeneration2 = new SkillDescription(
      "healthRegenerationDruid2",
          "skill_description_faster_health_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
  public static final SkillDescription healthRegeneration3 = new SkillDescription(
      "healthRegenerationDruid3",
          "skill_description_faster_health_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 2);
  public static final SkillDescription healthRegeneration4 = new SkillDescription(
      "healthRegenerationDruid4",
          "skill_description_faster_health_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);

  /**
   * Spirit regeneration has the same shape as health regeneration and differs only in identifier
   * prefix, first key and SPIRIT_REGENERATION_BONUS.
   */
  public static final SkillDescription spiritRegeneration1 = new SkillDescription(
      "spiritRegenerationDruid1",
          "skill_description_faster_spirit_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);
  public static final SkillDescription spiritRegeneration2 = new SkillDescription(
      "spiritRegenerationDruid2",
          "skill_description_faster_spirit_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);
  public static final SkillDescription spiritRegeneration3 = new SkillDescription(
      "spiritRegenerationDruid3",
          "skill_description_faster_spirit_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 2);
  public static final SkillDescription spiritRegeneration4 = new SkillDescription(
      "spiritRegenerationDruid4",
          "skill_description_faster_spirit_regeneration",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);

  /**
   * The health and spirit maximum families use 20 as their integer argument, twice the 10 used by
   * damage, armor and the ratings. They have four tiers whose trailing values run 1, 1, 2, 3.
   */
  public static final SkillDescription improvedHealth1 = new SkillDescription(
      "improvedHealthDruid1",
          "skill_description_improved_health",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
  public static final SkillDescription improvedHealth2 = new SkillDescription(
      "improvedHealthDruid2",
          "skill_description_improved_health",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
  public static final SkillDescription improvedHealth3 = new SkillDescription(
      "improvedHealthDruid3",
          "skill_description_improved_health",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 2);
  public static final SkillDescription improvedHealth4 = new SkillDescription(
      "improvedHealthDruid4",
          "skill_description_improved_health",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 3);

  /**
   * Same shape as improvedHealth, keyed to MAX_SPIRIT_BONUS and the improved_spirit key.
   */
  public static final SkillDescription improvedSpirit1 = new SkillDescription(
      "improvedSpiritDruid1",
          "skill_description_improved_spirit",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);
  public static final SkillDescription improvedSpirit2 = new SkillDescription(
      "improvedSpiritDruid2",
          "skill_description_improved_spirit",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);
  public static final SkillDescription improvedSpirit3 = new SkillDescription(
      "improvedSpiritDruid3",
          "skill_description_improved_spirit",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_SPIRIT_BONUS, 2);
  public static final SkillDescription improvedSpirit4 = new SkillDescription(
      "improvedSpiritDruid4",
          "skill_description_improved_spirit",
          "skill_description_summoner_minion_and_summoner_bonus",
          20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);

  /**
   * Unlike the families above, spellCost passes a skill_title_ key as its second argument and a
   * dedicated description key instead of one of the shared summoner bonus keys.
   */
  public static final SkillDescription spellCost1 = new SkillDescription(
          "spellCostDruid1",
              "skill_title_spell_cost_reduction",
              "skill_description_spell_cost_reduction",
          10, SkillUpgradeType.SPELL_COST_REDUCTION,1);
  public static final SkillDescription spellCost2 = new SkillDescription(
          "spellCostDruid2",
              "skill_title_spell_cost_reduction",
              "skill_description_spell_cost_reduction",
          10, SkillUpgradeType.SPELL_COST_REDUCTION,1);
  public static final SkillDescription spellCost3 = new SkillDescription(
          "spellCostDruid3",
              "skill_title_spell_cost_reduction",
              "skill_description_spell_cost_reduction",
          10, SkillUpgradeType.SPELL_COST_REDUCTION,2);
  public static final SkillDescription spellCost4 = new SkillDescription(
          "spellCostDruid4",
              "skill_title_spell_cost_reduction",
              "skill_description_spell_cost_reduction",
          10, SkillUpgradeType.SPELL_COST_REDUCTION,3);

  /**
   * fasterAttacks uses integer 1 with ATTACK_COOL_DOWN_REDUCTION and the minion_and_summoner
   * description key, across four tiers.
   */
  public static final SkillDescription fasterAttacks1 = new SkillDescription(
      "fasterAttacksDruid1",
          "skill_description_faster_attacks",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
  public static final SkillDescription fasterAttacks2 = new SkillDescription(
      "fasterAttacksDruid2",
          "skill_description_faster_attacks",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
  public static final SkillDescription fasterAttacks3 = new SkillDescription(
      "fasterAttacksDruid3",
          "skill_description_faster_attacks",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 2);
  /**
   * The trailing integer jumps from 2 straight to 4 here, skipping 3. This is the one place in the
   * first ten families where that integer exceeds 3.
   */
  public static final SkillDescription fasterAttacks4 = new SkillDescription(
      "fasterAttacksDruid4",
          "skill_description_faster_attacks",
          "skill_description_summoner_minion_and_summoner_bonus",
          1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 4);

  /**
   * The wolf pack family has six tiers, all with integer 1 and MORE_ATTACK_MINIONS. The trailing
   * value stays at 1 for five tiers and rises to 2 only at the sixth.
   */
  public static final SkillDescription largerWolfPack1 = new SkillDescription(
      "largerWolfPackDruid1",
      "skill_title_druid_wolf_pack",
      "skill_description_druid_wolf_pack",
      1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
  public static final SkillDescription largerWolfPack2 = new SkillDescription(
          "largerWolfPackDruid2",
          "skill_title_druid_wolf_pack",
          "skill_description_druid_wolf_pack",
          1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
  public static final SkillDescription largerWolfPack3 = new SkillDescription(
          "largerWolfPackDruid3",
          "skill_title_druid_wolf_pack",
          "skill_description_druid_wolf_pack",
          1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
  public static final SkillDescription largerWolfPack4 = new SkillDescription(
          "largerWolfPackDruid4",
          "skill_title_druid_wolf_pack",
          "skill_description_druid_wolf_pack",
          1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
  public static final SkillDescription largerWolfPack5 = new SkillDescription(
          "largerWolfPackDruid5",
          "skill_title_druid_wolf_pack",
          "skill_description_druid_wolf_pack",
          1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
  public static final SkillDescription largerWolfPack6 = new SkillDescription(
          "largerWolfPackDruid6",
          "skill_title_druid_wolf_pack",
          "skill_description_druid_wolf_pack",
          1, SkillUpgradeType.MORE_ATTACK_MINIONS, 2);

  /**
   * improvedSleep is the only family whose integer argument changes between tiers: it is 1 for the
   * first tier and 2 for tiers two to five, while the trailing value runs 1, 1, 1, 2, 4.
   */
  public static final SkillDescription improvedSleep1 = new SkillDescription(
      "improvedSleepDruid1",
      "skill_title_druid_improved_sleep",
      "skill_description_druid_improved_sleep",
          1, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);
  /**
   * Tier two is where the integer argument steps from 1 to 2, and tiers three to five keep that 2.
   */
  public static final SkillDescription improvedSleep2 = new SkillDescription(
          "improvedSleepDruid2",
          "skill_title_druid_improved_sleep",
          "skill_description_druid_improved_sleep",
          2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);
  public static final SkillDescription improvedSleep3 = new SkillDescription(
          "improvedSleepDruid3",
          "skill_title_druid_improved_sleep",
          "skill_description_druid_improved_sleep",
          2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);
  public static final SkillDescription improvedSleep4 = new SkillDescription(
          "improvedSleepDruid4",
          "skill_title_druid_improved_sleep",
          "skill_description_druid_improved_sleep",
          2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 2);
  /**
   * The trailing value jumps from 2 to 4 between the last two tiers, as it does between
   * fasterAttacks3 and fasterAttacks4.
   */
  public static final SkillDescription improvedSleep5 = new SkillDescription(
          "improvedSleepDruid5",
          "skill_title_druid_improved_sleep",
          "skill_description_druid_improved_sleep",
          2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 4);

  /**
   * From here on, families have at most two tiers and start with a trailing value of 2 or 3 rather
   * than 1. Critical hit chance uses integer 5 with trailing values 2 and 3.
   */
  public static final SkillDescription criticalHitChance1 = new SkillDescription(
      "criticalHitChanceDruid1",
          "skill_description_critical_hit_chance",
          "skill_description_summoner_minion_and_summoner_bonus",
          5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);
  public static final SkillDescription criticalHitChance2 = new SkillDescription(
      "criticalHitChanceDruid2",
          "skill_description_critical_hit_chance",
          "skill_description_summoner_minion_and_summoner_bonus",
          5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 3);

  /**
   * Critical bonus matches critical hit chance in integer, tier count and trailing values, keyed
   * to CRITICAL_HIT_BONUS_PERCENT.
   */
  public static final SkillDescription criticalBonus1 = new SkillDescription(
      "criticalBonusDruid1",
          "skill_description_critical_bonus_percent",
          "skill_description_summoner_minion_and_summoner_bonus",
          5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);
  public static final SkillDescription criticalBonus2 = new SkillDescription(
      "criticalBonusDruid2",
          "skill_description_critical_bonus_percent",
          "skill_description_summoner_minion_and_summoner_bonus",
          5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3);

  /**
   * sleepCoolDown pairs a druid-specific title key with the shared spell cool-down description
   * key, integer 5, and trailing values 2 then 3.
   */
  public static final SkillDescription sleepCoolDown1 = new SkillDescription(
      "sleepCoolDownDruid1",
      "skill_title_druid_sleep_cool_down",
      "skill_description_spell_cool_down",
      5, SkillUpgradeType.SLEEP_COOL_DOWN, 2);
  public static final SkillDescription sleepCoolDown2 = new SkillDescription(
          "sleepCoolDownDruid2",
          "skill_title_druid_sleep_cool_down",
          "skill_description_spell_cool_down",
          5, SkillUpgradeType.SLEEP_COOL_DOWN, 3);

  /**
   * attacksPerTurn is a single-tier family with integer 1 and trailing value 2, using the
   * minion-only description key.
   */
  public static final SkillDescription attacksPerTurn1 = new SkillDescription(
      "attacksPerTurnDruid1",
          "skill_description_attacks_per_turn",
          "skill_description_summoner_minion_bonus",
          1, SkillUpgradeType.ATTACKS_PER_TURN_BONUS, 2);

  /**
   * additionalAttackPercent starts its trailing integer at 3 and rises to 4 at its second tier, so
   * neither tier has a trailing value below 3.
   */
  public static final SkillDescription additionalAttackPercent1 = new SkillDescription(
      "additionalAttackPercentDruid1",
          "skill_description_additional_attack_chance",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 3);

  /**
   * The 4 here equals the highest trailing value in the file, shared with fasterAttacks4,
   * improvedSleep5 and attackRange2.
   */
  public static final SkillDescription additionalAttackPercent2 = new SkillDescription(
      "additionalAttackPercentDruid2",
          "skill_description_additional_attack_chance",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, 4);

  /**
   * attackRange has the same shape as additionalAttackPercent: integer 10, trailing values 3 then
   * 4 and the minion-only description key, with MELEE_ATTACK_RANGE_BONUS as its type.
   */
  public static final SkillDescription attackRange1 = new SkillDescription(
      "attackRangeDruid1",
          "skill_description_attack_range_bonus_percent",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.MELEE_ATTACK_RANGE_BONUS, 3);

  /**
   * This is the last constant, and any family added after it passes the same constructor order of
   * identifier, two keys, integer, upgrade type and trailing integer.
   */
  public static final SkillDescription attackRange2 = new SkillDescription(
      "attackRangeDruid2",
          "skill_description_attack_range_bonus_percent",
          "skill_description_summoner_minion_bonus",
          10, SkillUpgradeType.MELEE_ATTACK_RANGE_BONUS, 4);
}
