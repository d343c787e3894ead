/*
 * Defines the fixed catalogue of upgrade entries for one skill tree as public static constants,
 * each a SkillDescription built once when the class is initialized. Each entry pairs a distinct
 * identifier with a title key and a description key that every tier of the same upgrade shares,
 * followed by an integer, a SkillUpgradeType and a second integer. Entries come in numbered tiers,
 * such as improvedDamage1 to improvedDamage5, which differ in the identifier suffix and in the
 * last integer, which never falls from one tier to the next. The first integer stays the same
 * across every group's tiers except the spider-web group. The class declares no methods and every
 * field is final, so other code reads these constants directly by name.
 */
package com.solnevan.c2.model.skill;

/**
 * The suppressed names only silence tooling warnings about the wide public access and the many
 * near-identical constructor blocks below; they change nothing at run time.
 */
@SuppressWarnings({"WeakerAccess", "DuplicatedCode"})
public class MageElectricSkills {

    // Every identifier below places this value between the upgrade name and the tier number, so
    // editing it renames all of them at once. Because the field is a static final String set from
    // a literal, each concatenation such as "improvedDamage" + SKILL_TREE_PREFIX + "1" is a
    // compile-time constant, giving "improvedDamageMageElectric1".
    private static final String SKILL_TREE_PREFIX = "MageElectric";
    // First damage tier. Arguments are, in order, the identifier, title key, description key, an
    // integer, the SkillUpgradeType and a second integer. The five damage tiers keep the first
    // integer at 10 and set the second to 1, 1, 1, 2, 3. All five share one title key and one
    // description key, so only the identifier tells them apart.
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamage" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1);

    // Matches tier 1 in every argument except the identifier suffix "2", which is the only thing
    // keeping the two entries distinct.
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamage" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1);

    // Tier 3 still passes 1 as its last argument; the step to 2 comes only at tier 4.
    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamage" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 1);

    // Tier 4 is the first damage tier whose last argument differs, rising from 1 to 2.
    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamage" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 2);

    // Top damage tier, last argument 3. The same 1, 1, 1, 2, 3 progression with a first integer of
    // 10 is reused by the armor, attack-rating and defense-rating groups that follow.
    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamage" + SKILL_TREE_PREFIX + "5",
            "skill_title_improved_damage",
            "skill_description_improved_damage",
            10, SkillUpgradeType.DAMAGE_BONUS, 3);

    // The armor group mirrors the damage group with type ARMOR_BONUS. Its identifiers run from
    // improvedArmorMageElectric1 to improvedArmorMageElectric5, and its last argument follows the
    // same 1, 1, 1, 2, 3 sequence.
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmor" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1);

    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmor" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1);

    // As in the damage group, armor tiers 2 and 3 repeat tier 1 apart from the identifier suffix.
    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmor" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 1);

    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmor" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 2);

    // Highest armor tier, matching improvedDamage5 in both integers.
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmor" + SKILL_TREE_PREFIX + "5",
            "skill_title_improved_armor",
            "skill_description_improved_armor",
            10, SkillUpgradeType.ARMOR_BONUS, 3);

    // Attack-rating tiers pass type ATTACK_RATING_BONUS. They keep the first integer at 10 and set
    // the last to 1, 1, 1, 2, 3, producing identifiers such as
    // "improvedAttackRatingMageElectric1".
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRating" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);

    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRating" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);

    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRating" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);

    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRating" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 2);

    // Last attack-rating tier, with a last argument of 3 like the other five-tier groups built on
    // a first integer of 10.
    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRating" + SKILL_TREE_PREFIX + "5",
            "skill_title_improved_attack_rating",
            "skill_description_improved_attack_rating",
            10, SkillUpgradeType.ATTACK_RATING_BONUS, 3);

    // Defense-rating tiers repeat the attack-rating values with type DEFENSE_RATING_BONUS and
    // their own title and description keys.
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRating" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);

    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRating" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);

    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRating" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);

    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRating" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 2);

    // Top defense-rating tier; it closes the four parallel five-tier groups that share the 10 and
    // 1, 1, 1, 2, 3 values.
    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRating" + SKILL_TREE_PREFIX + "5",
            "skill_title_improved_defense_rating",
            "skill_description_improved_defense_rating",
            10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3);

    // Health regeneration has only four tiers and passes 1 as the first integer instead of 10. Its
    // last argument jumps from 1 straight to 3 at tier 3, with no 2 step, unlike the five-tier
    // groups above.
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegeneration" + SKILL_TREE_PREFIX + "1",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);

    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegeneration" + SKILL_TREE_PREFIX + "2",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);

    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegeneration" + SKILL_TREE_PREFIX + "3",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);

    // Tier 4 repeats the last argument of 3 from tier 3, so the top two regeneration tiers differ
    // only in their identifiers.
    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegeneration" + SKILL_TREE_PREFIX + "4",
            "skill_title_faster_health_regeneration",
            "skill_description_faster_health_regeneration",
            1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);

    // Spirit regeneration mirrors health regeneration: four tiers, first integer 1, last argument
    // 1, 1, 3, 3, with type SPIRIT_REGENERATION_BONUS.
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegeneration" + SKILL_TREE_PREFIX + "1",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);

    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegeneration" + SKILL_TREE_PREFIX + "2",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);

    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegeneration" + SKILL_TREE_PREFIX + "3",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);

    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegeneration" + SKILL_TREE_PREFIX + "4",
            "skill_title_faster_spirit_regeneration",
            "skill_description_faster_spirit_regeneration",
            1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);

    // The maximum hit-point group passes 20 as the first integer, the largest in this class. Its
    // four tiers take a last argument of 1, 1, 2, 3.
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealth" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);

    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealth" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);

    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealth" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 2);

    // Top health tier. The group stops at four tiers, while the matching spirit group below has
    // five.
    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealth" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_health",
            "skill_description_improved_health",
            20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 3);

    // The maximum-spirit group also passes 20 but runs to five tiers, with a last argument of 1,
    // 1, 2, 3, 3; tiers 4 and 5 differ only in their identifiers.
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpirit" + SKILL_TREE_PREFIX + "1",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);

    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpirit" + SKILL_TREE_PREFIX + "2",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);

    public static final SkillDescription improvedSpirit3 = new SkillDescription(
            "improvedSpirit" + SKILL_TREE_PREFIX + "3",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 2);

    public static final SkillDescription improvedSpirit4 = new SkillDescription(
            "improvedSpirit" + SKILL_TREE_PREFIX + "4",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);

    // The fifth spirit tier keeps the last argument at 3 rather than raising it, matching tier 4.
    public static final SkillDescription improvedSpirit5 = new SkillDescription(
            "improvedSpirit" + SKILL_TREE_PREFIX + "5",
            "skill_title_improved_spirit",
            "skill_description_improved_spirit",
            20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);

    // Spell-cost reduction tiers pass 10 with type SPELL_COST_REDUCTION. Their last argument over
    // four tiers is 1, 1, 2, 3.
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCost" + SKILL_TREE_PREFIX + "1",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 1);

    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCost" + SKILL_TREE_PREFIX + "2",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 1);

    public static final SkillDescription spellCost3 = new SkillDescription(
            "spellCost" + SKILL_TREE_PREFIX + "3",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 2);

    // Last spell-cost tier, giving the identifier "spellCostMageElectric4".
    public static final SkillDescription spellCost4 = new SkillDescription(
            "spellCost" + SKILL_TREE_PREFIX + "4",
            "skill_title_spell_cost_reduction",
            "skill_description_spell_cost_reduction",
            10, SkillUpgradeType.SPELL_COST_REDUCTION, 3);

    // Faster-attack tiers pass 1 with type ATTACK_COOL_DOWN_REDUCTION. They share the 1, 1, 2, 3
    // sequence of the spell-cost group across four tiers.
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacks" + SKILL_TREE_PREFIX + "1",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);

    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacks" + SKILL_TREE_PREFIX + "2",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);

    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacks" + SKILL_TREE_PREFIX + "3",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 2);

    // Top faster-attack tier; its last argument of 3 is the highest in this group.
    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacks" + SKILL_TREE_PREFIX + "4",
            "skill_title_faster_attacks",
            "skill_description_faster_attacks",
            1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 3);

    // Spider web
    public static final SkillDescription improvedSpiderWeb1 = new SkillDescription(
            "improvedSpiderWeb" + SKILL_TREE_PREFIX + "1",
            "skill_title_electro_improved_spider_web",
            "skill_description_electro_improved_spider_web",
            1, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);

    // The spider-web group is the only one whose first integer changes between tiers: tier 1
    // passes 1 and tiers 2 to 5 pass 2. Its last argument runs 1, 1, 1, 2, 4, skipping 3 at the
    // top tier. Its title and description keys carry an electro segment, unlike the general keys
    // used by the stat groups above.
    public static final SkillDescription improvedSpiderWeb2 = new SkillDescription(
            "improvedSpiderWeb" + SKILL_TREE_PREFIX + "2",
            "skill_title_electro_improved_spider_web",
            "skill_description_electro_improved_spider_web",
            2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);

    public static final SkillDescription improvedSpiderWeb3 = new SkillDescription(
            "improvedSpiderWeb" + SKILL_TREE_PREFIX + "3",
            "skill_title_electro_improved_spider_web",
            "skill_description_electro_improved_spider_web",
            2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 1);

    // Tier 4 is the first spider-web tier whose last argument rises, to 2.
    public static final SkillDescription improvedSpiderWeb4 = new SkillDescription(
            "improvedSpiderWeb" + SKILL_TREE_PREFIX + "4",
            "skill_title_electro_improved_spider_web",
            "skill_description_electro_improved_spider_web",
            2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 2);

    // The top spider-web tier jumps the last argument from 2 to 4.
    public static final SkillDescription improvedSpiderWeb5 = new SkillDescription(
            "improvedSpiderWeb" + SKILL_TREE_PREFIX + "5",
            "skill_title_electro_improved_spider_web",
            "skill_description_electro_improved_spider_web",
            2, SkillUpgradeType.DISABLE_SPELL_TARGET_COUNT, 4);

    // Chain lightning
    public static final SkillDescription improvedChainLightning1 = new SkillDescription(
            "improvedChainLightning" + SKILL_TREE_PREFIX + "1",
            "skill_title_electro_improved_chain_lightning",
            "skill_description_electro_improved_chain_lightning",
            2, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS, 1);

    // Chain-lightning tiers all pass 2 with type CHAIN_DAMAGE_SPELL_ARC_BONUS. Their last argument
    // follows the same 1, 1, 1, 2, 4 pattern as the spider web.
    public static final SkillDescription improvedChainLightning2 = new SkillDescription(
            "improvedChainLightning" + SKILL_TREE_PREFIX + "2",
            "skill_title_electro_improved_chain_lightning",
            "skill_description_electro_improved_chain_lightning",
            2, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS, 1);

    public static final SkillDescription improvedChainLightning3 = new SkillDescription(
            "improvedChainLightning" + SKILL_TREE_PREFIX + "3",
            "skill_title_electro_improved_chain_lightning",
            "skill_description_electro_improved_chain_lightning",
            2, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS, 1);

    public static final SkillDescription improvedChainLightning4 = new SkillDescription(
            "improvedChainLightning" + SKILL_TREE_PREFIX + "4",
            "skill_title_electro_improved_chain_lightning",
            "skill_description_electro_improved_chain_lightning",
            2, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS, 2);

    // The fifth chain-lightning tier matches the top spider-web tier's last argument of 4.
    public static final SkillDescription improvedChainLightning5 = new SkillDescription(
            "improvedChainLightning" + SKILL_TREE_PREFIX + "5",
            "skill_title_electro_improved_chain_lightning",
            "skill_description_electro_improved_chain_lightning",
            2, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS, 4);

    // Lightning Rain
    public static final SkillDescription improvedLightningRain1 = new SkillDescription(
            "improvedLightningRain" + SKILL_TREE_PREFIX + "1",
            "skill_title_electro_improved_lightning_rain",
            "skill_description_mage_improved_rain",
            1, SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS, 1);

    // Lightning-rain tiers pair an electro title key with the description key
    // skill_description_mage_improved_rain, which has no electro segment. The four tiers pass 1
    // with type AREA_EFFECT_SPELL_RADIUS and take a last argument of 1, 1, 2, 4.
    public static final SkillDescription improvedLightningRain2 = new SkillDescription(
            "improvedLightningRain" + SKILL_TREE_PREFIX + "2",
            "skill_title_electro_improved_lightning_rain",
            "skill_description_mage_improved_rain",
            1, SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS, 1);

    public static final SkillDescription improvedLightningRain3 = new SkillDescription(
            "improvedLightningRain" + SKILL_TREE_PREFIX + "3",
            "skill_title_electro_improved_lightning_rain",
            "skill_description_mage_improved_rain",
            1, SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS, 2);

    // The top lightning-rain tier goes from 2 to 4, with no tier at 3.
    public static final SkillDescription improvedLightningRain4 = new SkillDescription(
            "improvedLightningRain" + SKILL_TREE_PREFIX + "4",
            "skill_title_electro_improved_lightning_rain",
            "skill_description_mage_improved_rain",
            1, SkillUpgradeType.AREA_EFFECT_SPELL_RADIUS, 4);

    // Critical Hit Chance, Bonus Percent

    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChance" + SKILL_TREE_PREFIX + "1",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);

    // Critical-hit chance has only two tiers, both passing 5, and its last argument starts at 2
    // rather than 1; tier 2 uses 3.
    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChance" + SKILL_TREE_PREFIX + "2",
            "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance",
            5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 3);

    // Critical bonus percent mirrors the critical-hit chance pair: first integer 5, last argument
    // 2 then 3, with type CRITICAL_HIT_BONUS_PERCENT and the identifier base criticalBonus.
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonus" + SKILL_TREE_PREFIX + "1",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);

    // Second and final critical-bonus tier, giving the identifier "criticalBonusMageElectric2".
    public static final SkillDescription criticalBonus2 = new SkillDescription(
            "criticalBonus" + SKILL_TREE_PREFIX + "2",
            "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent",
            5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3);

    // Spell Cool Down
    public static final SkillDescription chainLightningCoolDown1 = new SkillDescription(
            "chainLightningCoolDown" + SKILL_TREE_PREFIX + "1",
            "skill_title_electro_chain_lightning_cool_down",
            "skill_description_spell_cool_down",
            5, SkillUpgradeType.CHAIN_LIGHTNING_COOL_DOWN, 2);

    // Chain-lightning cool-down tiers pass 5 with a last argument of 2, 3, 4. Their description
    // key, skill_description_spell_cool_down, is the same one the shock cool-down entry below
    // uses, while each group has its own electro title key. The type is the dedicated
    // CHAIN_LIGHTNING_COOL_DOWN value.
    public static final SkillDescription chainLightningCoolDown2 = new SkillDescription(
            "chainLightningCoolDown" + SKILL_TREE_PREFIX + "2",
            "skill_title_electro_chain_lightning_cool_down",
            "skill_description_spell_cool_down",
            5, SkillUpgradeType.CHAIN_LIGHTNING_COOL_DOWN, 3);

    // Final chain-lightning cool-down tier. The two entries after it, shockCoolDown1 (4,
    // SHOCK_COOL_DOWN, 2) and ignoreDamage1 (10, DAMAGE_RESISTANCE, 3), have a single tier each,
    // yet their identifiers still end in 1 like the first tier of every multi-tier group.
    public static final SkillDescription chainLightningCoolDown3 = new SkillDescription(
            "chainLightningCoolDown" + SKILL_TREE_PREFIX + "3",
            "skill_title_electro_chain_lightning_cool_down",
            "skill_description_spell_cool_down",
            5, SkillUpgradeType.CHAIN_LIGHTNING_COOL_DOWN, 4);

    // Spell Cool Down
    public static final SkillDescription shockCoolDown1 = new SkillDescription(
            "shockCoolDown" + SKILL_TREE_PREFIX + "1",
            "skill_title_electro_shock_cool_down",
            "skill_description_spell_cool_down",
            4, SkillUpgradeType.SHOCK_COOL_DOWN, 2);


    // Ignore Damage
    public static final SkillDescription ignoreDamage1 = new SkillDescription(
            "ignoreDamage" + SKILL_TREE_PREFIX + "1",
            "skill_title_ignore_damage",
            "skill_description_ignore_damage",
            10, SkillUpgradeType.DAMAGE_RESISTANCE, 3);

}
