/*
 * Defines the fire-mage skill catalogue as 68 public static final SkillDescription constants,
 * built once when the class is first initialized, in the order they appear. Each constant takes
 * six arguments: a unique id string, a title key, a description key, an integer that stays the
 * same within a family (one exception), a SkillUpgradeType, and a last integer that never falls
 * from one tier to the next. Families of tiers share one title key, one description key and one
 * upgrade type, and differ only in id and the last integer. The class holds no other state and no
 * methods, so callers just read the fields.
 */
package com.solnevan.c2.model.skill;

/**
 * All members are static constants; the only instance member is the implicit public constructor,
 * and an instance would carry no state of its own. Fields are initialized in textual order, so a
 * new constant that refers to another must come after it.
 */
public class MageFireSkills {
    /**
     * The damage family has five tiers, all DAMAGE_BONUS with 10 as the fourth argument. The last
     * argument runs 1, 1, 1, 2, 3, which is 8 across the family. The id strings, not the field
     * names, are what set each tier apart inside SkillDescription, so every id here must stay
     * unique across the catalogue.
     */
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamageMageFire1",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);
    /**
     * Tier 2 repeats tier 1 except for its id, so two tiers that look identical differ only by
     * that string.
     */
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamageMageFire2",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);
    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamageMageFire3",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);
    /**
     * The last argument first rises here, from 1 to 2, and then to 3 at tier 5. The armor, attack
     * rating and defense rating families use the same 1, 1, 1, 2, 3 pattern.
     */
    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamageMageFire4",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            2);
    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamageMageFire5",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            3);

    /**
     * The armor family mirrors the damage family: five tiers, ARMOR_BONUS, fourth argument 10 each
     * (50 across the family), last argument 1, 1, 1, 2, 3.
     */
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmorMageFire1",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);
    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmorMageFire2",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);
    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmorMageFire3",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);
    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmorMageFire4",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            2);
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmorMageFire5",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            3);

    /**
     * The attack rating family uses ATTACK_RATING_BONUS with the same 10 and 1, 1, 1, 2, 3 shape.
     * Only the id suffix number and the two key strings tell it apart from the families above.
     */
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRatingMageFire1",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);
    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRatingMageFire2",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);
    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRatingMageFire3",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);
    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRatingMageFire4",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            2);
    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRatingMageFire5",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            3);

    /**
     * The defense rating family uses DEFENSE_RATING_BONUS with the same numbers as the attack
     * rating family. Adding a sixth tier here would mean a new field and a new id such as
     * improvedDefenseRatingMageFire6; nothing in this class enumerates the fields.
     */
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRatingMageFire1",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);
    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRatingMageFire2",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);
    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRatingMageFire3",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);
    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRatingMageFire4",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            2);
    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRatingMageFire5",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            3);

    /**
     * The health regeneration family uses 1 rather than 10 as its fourth argument. Its last
     * argument rises sooner than the combat-stat families: 1, 1, 2, 2, 3, which is 9 across five
     * tiers.
     */
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegenerationMageFire1",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);
    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegenerationMageFire2",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);
    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegenerationMageFire3",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            2);
    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegenerationMageFire4",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            2);
    public static final SkillDescription healthRegeneration5 = new SkillDescription(
            "healthRegenerationMageFire5",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            3);

    /**
     * The spirit regeneration family has four tiers, not five, with the last argument 1, 1, 2, 3
     * (sum 7). Its title and description keys say "faster" spirit regeneration, matching the
     * health regeneration keys above.
     */
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegenerationMageFire1",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);
    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegenerationMageFire2",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);
    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegenerationMageFire3",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            2);
    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegenerationMageFire4",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            3);

    /**
     * The health family has four tiers with 20 as the fourth argument, 80 across the family. The
     * last argument runs 1, 1, 2, 3. It uses MAX_HIT_POINT_BONUS, which differs from the
     * regeneration type above.
     */
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealthMageFire1",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);
    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealthMageFire2",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);
    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealthMageFire3",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            2);
    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealthMageFire4",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            3);

    /**
     * The spirit family pairs with the health family through the same fourth argument of 20, but
     * it has five tiers. The last argument runs 1, 1, 2, 2, 3, so tier 4 repeats tier 3's value
     * instead of stepping up.
     */
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpiritMageFire1",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);
    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpiritMageFire2",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);
    public static final SkillDescription improvedSpirit3 = new SkillDescription(
            "improvedSpiritMageFire3",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            2);
    public static final SkillDescription improvedSpirit4 = new SkillDescription(
            "improvedSpiritMageFire4",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            2);
    public static final SkillDescription improvedSpirit5 = new SkillDescription(
            "improvedSpiritMageFire5",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            3);

    /**
     * The spell cost family uses SPELL_COST_REDUCTION with 10 per tier and the last argument 1, 1,
     * 2, 2, 3. The title and description keys name a reduction, while the fourth argument is
     * positive like the bonus families.
     */
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCostMageFire1",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);
    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCostMageFire2",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);
    public static final SkillDescription spellCost3 = new SkillDescription(
            "spellCostMageFire3",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            2);
    public static final SkillDescription spellCost4 = new SkillDescription(
            "spellCostMageFire4",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            2);
    public static final SkillDescription spellCost5 = new SkillDescription(
            "spellCostMageFire5",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            3);

    /**
     * The faster attacks family has four tiers of ATTACK_COOL_DOWN_REDUCTION with 1 as the fourth
     * argument. The last argument skips 2 and runs 1, 1, 3, 4, which is 9 in total.
     */
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacksMageFire1",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);
    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacksMageFire2",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);
    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacksMageFire3",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            3);
    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacksMageFire4",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            4);

    /**
     * The turn monsters ids are the only ones in this file without the MageFire suffix, so code
     * that looks tiers up by id must use improvedTurnMonsters1 to improvedTurnMonsters5 exactly.
     * The title and description keys carry the pyro prefix that the fire rain and fireball
     * families also use.
     */
    public static final SkillDescription improvedTurnMonsters1 = new SkillDescription(
            "improvedTurnMonsters1",
            "skill_title_pyro_improved_turn_monsters",
            "skill_description_pyro_improved_turn_monsters",
            1,
            SkillUpgradeType.TURN_SPELL_TARGET_COUNT,
            1);
    /**
     * From this tier on the fourth argument is 2 instead of 1, the only family where it changes
     * between tiers. Tiers 2 and 3 are otherwise identical apart from their ids, and the last
     * argument then jumps to 3 and 4 (1, 1, 1, 3, 4 overall, sum 10).
     */
    public static final SkillDescription improvedTurnMonsters2 = new SkillDescription(
            "improvedTurnMonsters2",
            "skill_title_pyro_improved_turn_monsters",
            "skill_description_pyro_improved_turn_monsters",
            2,
            SkillUpgradeType.TURN_SPELL_TARGET_COUNT,
            1);
    public static final SkillDescription improvedTurnMonsters3 = new SkillDescription(
            "improvedTurnMonsters3",
            "skill_title_pyro_improved_turn_monsters",
            "skill_description_pyro_improved_turn_monsters",
            2,
            SkillUpgradeType.TURN_SPELL_TARGET_COUNT,
            1);
    public static final SkillDescription improvedTurnMonsters4 = new SkillDescription(
            "improvedTurnMonsters4",
            "skill_title_pyro_improved_turn_monsters",
            "skill_description_pyro_improved_turn_monsters",
            2,
            SkillUpgradeType.TURN_SPELL_TARGET_COUNT,
            3);
    public static final SkillDescription improvedTurnMonsters5 = new SkillDescription(
            "improvedTurnMonsters5",
            "skill_title_pyro_improved_turn_monsters",
            "skill_description_pyro_improved_turn_monsters",
            2,
            SkillUpgradeType.TURN_SPELL_TARGET_COUNT,
            4);

    /**
     * The fire rain family has four tiers with the type AREA_EFFECT_SPELL_RADIUS and 1 as the
     * fourth argument. Its description key uses a mage_improved_rain form, unlike the pyro title
     * key beside it, so both strings must match their own entries wherever the keys are resolved.
     */
    public static final SkillDescription improvedFireRain1 = new SkillDescription(
            "improvedFireRainMageFire1",
            "skill_title_pyro_improved_fire_rain",
            "skill_description_mage_improved_rain",
            1,
            SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS,
            1);
    public static final SkillDescription improvedFireRain2 = new SkillDescription(
            "improvedFireRainMageFire2",
            "skill_title_pyro_improved_fire_rain",
            "skill_description_mage_improved_rain",
            1,
            SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS,
            1);
    public static final SkillDescription improvedFireRain3 = new SkillDescription(
            "improvedFireRainMageFire3",
            "skill_title_pyro_improved_fire_rain",
            "skill_description_mage_improved_rain",
            1,
            SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS,
            3);
    public static final SkillDescription improvedFireRain4 = new SkillDescription(
            "improvedFireRainMageFire4",
            "skill_title_pyro_improved_fire_rain",
            "skill_description_mage_improved_rain",
            1,
            SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS,
            4);

    /**
     * The fireball family has three tiers with BLAST_RADIUS_BONUS and the last argument 1, 1, 3.
     * It is a separate upgrade type from the fire rain radius above, so the two families do not
     * share a type value.
     */
    public static final SkillDescription improvedFireball1 = new SkillDescription(
            "improvedFireballMageFire1",
            "skill_title_pyro_improved_fire_ball",
            "skill_description_pyro_improved_fire_ball",
            1,
            SkillUpgradeType.BLAST_RADIUS_BONUS,
            1);
    public static final SkillDescription improvedFireball2 = new SkillDescription(
            "improvedFireballMageFire2",
            "skill_title_pyro_improved_fire_ball",
            "skill_description_pyro_improved_fire_ball",
            1,
            SkillUpgradeType.BLAST_RADIUS_BONUS,
            1);
    public static final SkillDescription improvedFireball3 = new SkillDescription(
            "improvedFireballMageFire3",
            "skill_title_pyro_improved_fire_ball",
            "skill_description_pyro_improved_fire_ball",
            1,
            SkillUpgradeType.BLAST_RADIUS_BONUS,
            3);

    /**
     * The cool-down families reuse one description key, skill_description_spell_cool_down, and
     * each has its own title key and its own upgrade type per spell. Fire rain gets a single tier
     * with 5 as the fourth argument and 2 as the last.
     */
    public static final SkillDescription fireRainCoolDown1 = new SkillDescription(
            "fireRainCoolDownMageFire1",
            "skill_title_fire_rain_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.FIRE_RAIN_COOL_DOWN,
            2);

    /**
     * The fireball cool-down family has two tiers that share the fourth argument of 5; the last
     * argument doubles from 2 to 4.
     */
    public static final SkillDescription fireBallCoolDown1 = new SkillDescription(
            "fireBallCoolDownMageFire1",
            "skill_title_fireball_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.FIREBALL_COOL_DOWN,
            2);
    public static final SkillDescription fireBallCoolDown2 = new SkillDescription(
            "fireBallCoolDownMageFire2",
            "skill_title_fireball_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.FIREBALL_COOL_DOWN,
            4);

    /**
     * Turn monsters gets a single cool-down tier, matching fire rain's values of 5 and 2 but with
     * the TURN_MONSTERS_COOL_DOWN type.
     */
    public static final SkillDescription turnMonstersCoolDown1 = new SkillDescription(
            "turnMonstersCoolDownMageFire1",
            "skill_title_turn_monsters_cool_down",
            "skill_description_spell_cool_down",
            5,
            SkillUpgradeType.TURN_MONSTERS_COOL_DOWN,
            2);

    /**
     * The stun reduction ids begin with shorterStun while the fields are named
     * stunDurationReduction, so id-based lookups must use the shorterStunMageFire strings. Both
     * tiers carry 15 as the fourth argument, the largest in the file after the health and spirit
     * families' 20. The last argument runs 2 then 3.
     */
    public static final SkillDescription stunDurationReduction1 = new SkillDescription(
            "shorterStunMageFire1",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            2);
    public static final SkillDescription stunDurationReduction2 = new SkillDescription(
            "shorterStunMageFire2",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            3);

    /**
     * The critical hit chance family has two tiers of 5 each, 10 across the family, with the last
     * argument jumping from 1 straight to 3.
     */
    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChanceMageFire1",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            1);
    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChanceMageFire2",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            3);
    /**
     * The critical bonus family has one tier, using CRITICAL_HIT_BONUS_PERCENT with 5 as the
     * fourth argument and 3 as the last. It is the final constant initialized when the class
     * loads.
     */
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonusMageFire1",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5,
            SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT,
            3);
}
