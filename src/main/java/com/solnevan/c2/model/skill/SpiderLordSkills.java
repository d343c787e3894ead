/*
 * Declares a fixed catalogue of SkillDescription constants for the spider lord skill tree. Each
 * constant is built once, when the class is first initialised, and every reader of the field then
 * shares that instance. Every constant passes six arguments in the same order: an identifier
 * string, two strings named like text resource keys, an integer, a SkillUpgradeType and a second
 * integer. Numbered fields form families that share both key strings and the upgrade type, and
 * within each family the last integer never decreases as the suffix rises. The class holds no
 * methods, so nothing here orders, groups or looks up tiers.
 */
package com.solnevan.c2.model.skill;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Creating an instance adds
 * nothing, because every field is static and is reached through the class name.
 */
public class SpiderLordSkills {
    /**
     * This is the first of five damage tiers. The identifier is the field name with SpiderLord
     * inserted before the tier number, a pattern most constants below follow. The fourth argument
     * stays at 10 for all five tiers. The last argument runs 1, 1, 1, 2, 3, so the whole family
     * sums its last arguments to 1+1+1+2+3 = 8.
     */
    public static final SkillDescription improvedDamage1 = new SkillDescription(
            "improvedDamageSpiderLord1",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    /**
     * The second tier repeats the first in every argument except the identifier. Two tiers can
     * therefore carry identical numbers and be told apart only by that string.
     */
    public static final SkillDescription improvedDamage2 = new SkillDescription(
            "improvedDamageSpiderLord2",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    public static final SkillDescription improvedDamage3 = new SkillDescription(
            "improvedDamageSpiderLord3",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            1);

    /**
     * Tier four is where the last argument first rises, from 1 to 2, and tier five raises it again
     * to 3. The fourth argument of 10 does not change across the family.
     */
    public static final SkillDescription improvedDamage4 = new SkillDescription(
            "improvedDamageSpiderLord4",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            2);

    public static final SkillDescription improvedDamage5 = new SkillDescription(
            "improvedDamageSpiderLord5",
            "skill_description_improved_damage",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.DAMAGE_BONUS,
            3);


    /**
     * Armor uses the third key ending in minion_and_summoner_bonus rather than the shorter
     * minion_bonus key used by damage. Its numbers match damage exactly: 10 as the fourth argument
     * and last arguments 1, 1, 1, 2, 3, totalling 8.
     */
    public static final SkillDescription improvedArmor1 = new SkillDescription(
            "improvedArmorSpiderLord1",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    public static final SkillDescription improvedArmor2 = new SkillDescription(
            "improvedArmorSpiderLord2",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    public static final SkillDescription improvedArmor3 = new SkillDescription(
            "improvedArmorSpiderLord3",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            1);

    public static final SkillDescription improvedArmor4 = new SkillDescription(
            "improvedArmorSpiderLord4",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            2);

    /**
     * This top armor tier, like the top tier of each five-tier stat family, is the only one whose
     * last argument reaches 3.
     */
    public static final SkillDescription improvedArmor5 = new SkillDescription(
            "improvedArmorSpiderLord5",
            "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.ARMOR_BONUS,
            3);


    /**
     * Attack rating mirrors the damage family in its fourth argument of 10, its last-argument
     * sequence 1, 1, 1, 2, 3 and its shorter minion_bonus third key. It differs only in
     * identifier, title key and upgrade type.
     */
    public static final SkillDescription improvedAttackRating1 = new SkillDescription(
            "improvedAttackRatingSpiderLord1",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating2 = new SkillDescription(
            "improvedAttackRatingSpiderLord2",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating3 = new SkillDescription(
            "improvedAttackRatingSpiderLord3",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            1);

    public static final SkillDescription improvedAttackRating4 = new SkillDescription(
            "improvedAttackRatingSpiderLord4",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            2);

    public static final SkillDescription improvedAttackRating5 = new SkillDescription(
            "improvedAttackRatingSpiderLord5",
            "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_bonus",
            10,
            SkillUpgradeType.ATTACK_RATING_BONUS,
            3);


    /**
     * Defense rating pairs with armor the way attack rating pairs with damage. It uses the same
     * 10, the same 1, 1, 1, 2, 3 sequence and the longer minion_and_summoner_bonus third key.
     */
    public static final SkillDescription improvedDefenseRating1 = new SkillDescription(
            "improvedDefenseRatingSpiderLord1",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating2 = new SkillDescription(
            "improvedDefenseRatingSpiderLord2",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating3 = new SkillDescription(
            "improvedDefenseRatingSpiderLord3",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            1);

    public static final SkillDescription improvedDefenseRating4 = new SkillDescription(
            "improvedDefenseRatingSpiderLord4",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            2);

    public static final SkillDescription improvedDefenseRating5 = new SkillDescription(
            "improvedDefenseRatingSpiderLord5",
            "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DEFENSE_RATING_BONUS,
            3);


    /**
     * The regeneration families have four tiers instead of five and pass 1 as the fourth argument
     * rather than 10. The last argument runs 1, 1, 2, 3, a total of 7 across the family, so the
     * rise starts one tier earlier than in the five-tier stat families.
     */
    public static final SkillDescription healthRegeneration1 = new SkillDescription(
            "healthRegenerationSpiderLord1",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);

    public static final SkillDescription healthRegeneration2 = new SkillDescription(
            "healthRegenerationSpiderLord2",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            1);

    /**
     * Tier three is where this family's last argument first moves, from 1 to 2.
     */
    public static final SkillDescription healthRegeneration3 = new SkillDescription(
            "healthRegenerationSpiderLord3",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            2);

    public static final SkillDescription healthRegeneration4 = new SkillDescription(
            "healthRegenerationSpiderLord4",
            "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.HIT_POINT_REGENERATION_BONUS,
            3);


    /**
     * Spirit regeneration copies the health regeneration layout argument for argument, apart from
     * identifier, title key and upgrade type. Editing one family's numbers leaves the other
     * unchanged, because each constant carries its own literals.
     */
    public static final SkillDescription spiritRegeneration1 = new SkillDescription(
            "spiritRegenerationSpiderLord1",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);

    public static final SkillDescription spiritRegeneration2 = new SkillDescription(
            "spiritRegenerationSpiderLord2",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            1);

    public static final SkillDescription spiritRegeneration3 = new SkillDescription(
            "spiritRegenerationSpiderLord3",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            2);

    public static final SkillDescription spiritRegeneration4 = new SkillDescription(
            "spiritRegenerationSpiderLord4",
            "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.SPIRIT_REGENERATION_BONUS,
            3);


    /**
     * Maximum health tiers pass 20 as the fourth argument, twice the 10 used by the five-tier stat
     * families. They keep the four-tier sequence 1, 1, 2, 3 of the regeneration families, again
     * totalling 7.
     */
    public static final SkillDescription improvedHealth1 = new SkillDescription(
            "improvedHealthSpiderLord1",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);

    public static final SkillDescription improvedHealth2 = new SkillDescription(
            "improvedHealthSpiderLord2",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            1);

    public static final SkillDescription improvedHealth3 = new SkillDescription(
            "improvedHealthSpiderLord3",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            2);

    public static final SkillDescription improvedHealth4 = new SkillDescription(
            "improvedHealthSpiderLord4",
            "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_HIT_POINT_BONUS,
            3);


    /**
     * Maximum spirit has the same shape as maximum health: four tiers, 20 as the fourth argument,
     * last arguments 1, 1, 2, 3. Only the key, identifier and upgrade type differ.
     */
    public static final SkillDescription improvedSpirit1 = new SkillDescription(
            "improvedSpiritSpiderLord1",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);

    public static final SkillDescription improvedSpirit2 = new SkillDescription(
            "improvedSpiritSpiderLord2",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            1);

    public static final SkillDescription improvedSpirit3 = new SkillDescription(
            "improvedSpiritSpiderLord3",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            2);

    public static final SkillDescription improvedSpirit4 = new SkillDescription(
            "improvedSpiritSpiderLord4",
            "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus",
            20,
            SkillUpgradeType.MAX_SPIRIT_BONUS,
            3);




    /**
     * Spell cost tiers do not rise gradually. The last argument goes 1, 1, then jumps to 3 for
     * both tier three and tier four, giving 1+1+3+3 = 8 over four tiers, the same total as the
     * five-tier stat families.
     */
    public static final SkillDescription spellCost1 = new SkillDescription(
            "spellCostSpiderLord1",
            "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);

    public static final SkillDescription spellCost2 = new SkillDescription(
            "spellCostSpiderLord2",
            "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            1);

    public static final SkillDescription spellCost3 = new SkillDescription(
            "spellCostSpiderLord3",
            "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            3);

    /**
     * Tier four repeats tier three's last argument of 3 rather than rising. This is the only
     * family whose top two tiers share that value.
     */
    public static final SkillDescription spellCost4 = new SkillDescription(
            "spellCostSpiderLord4",
            "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.SPELL_COST_REDUCTION,
            3);



    /**
     * Faster attacks has five tiers with 1 as the fourth argument. Its last arguments run 1, 1, 2,
     * 3, 4, the longest rising sequence in the class, summing to 11.
     */
    public static final SkillDescription fasterAttacks1 = new SkillDescription(
            "fasterAttacksSpiderLord1",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);

    public static final SkillDescription fasterAttacks2 = new SkillDescription(
            "fasterAttacksSpiderLord2",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            1);

    public static final SkillDescription fasterAttacks3 = new SkillDescription(
            "fasterAttacksSpiderLord3",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            2);

    public static final SkillDescription fasterAttacks4 = new SkillDescription(
            "fasterAttacksSpiderLord4",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            3);

    /**
     * This is the only fifth tier whose last argument reaches 4; the five-tier stat families stop
     * at 3.
     */
    public static final SkillDescription fasterAttacks5 = new SkillDescription(
            "fasterAttacksSpiderLord5",
            "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus",
            1,
            SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION,
            4);







    /**
     * More spiders has seven tiers, the most of any family. Every argument besides the identifier
     * is identical across them, with both the fourth and the last argument at 1, so the seven last
     * arguments total 7. Its title and description keys are spider-lord-specific rather than the
     * shared skill_description keys used above.
     */
    public static final SkillDescription moreSpiders1 = new SkillDescription(
            "moreSpidersSpiderLord1",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription moreSpiders2 = new SkillDescription(
            "moreSpidersSpiderLord2",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription moreSpiders3 = new SkillDescription(
            "moreSpidersSpiderLord3",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription moreSpiders4 = new SkillDescription(
            "moreSpidersSpiderLord4",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    /**
     * From this tier through tier seven nothing but the identifier's digit changes. Any per-tier
     * difference would have to come from code outside this class.
     */
    public static final SkillDescription moreSpiders5 = new SkillDescription(
            "moreSpidersSpiderLord5",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription moreSpiders6 = new SkillDescription(
            "moreSpidersSpiderLord6",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);

    public static final SkillDescription moreSpiders7 = new SkillDescription(
            "moreSpidersSpiderLord7",
            "skill_title_spider_lord_more_spiders",
            "skill_description_spider_lord_more_spiders",
            1,
            SkillUpgradeType.MORE_ATTACK_MINIONS,
            1);




    /**
     * Fire, fast and web are three single-tier constants. Each passes 33 as the fourth argument
     * and 1 as the last, and each has its own SPIDER_CHANCE_PERCENT upgrade type. Taken together
     * their fourth arguments sum to 3 × 33 = 99.
     */
    public static final SkillDescription fireSpiderChance = new SkillDescription(
            "fireSpiderChanceSpiderLord",
            "skill_title_spider_lord_fire_spider",
            "skill_description_spider_lord_fire_spider",
            33,
            SkillUpgradeType.SPIDER_CHANCE_PERCENT_FIRE,
            1);

    public static final SkillDescription fastSpiderChance = new SkillDescription(
            "fireSpiderChanceSpiderLord",
            "skill_title_spider_lord_fast_spider",
            "skill_description_spider_lord_fast_spider",
            33,
            SkillUpgradeType.SPIDER_CHANCE_PERCENT_FAST,
            1);

    public static final SkillDescription webSpiderChance = new SkillDescription(
            "fireSpiderChanceSpiderLord",
            "skill_title_spider_lord_web_spider",
            "skill_description_spider_lord_web_spider",
            33,
            SkillUpgradeType.SPIDER_CHANCE_PERCENT_WEB,
            1);

    /**
     * The longer-lived family starts with an unsuffixed first tier passing 100 and 1, then two
     * tiers passing 25 with last arguments 3 and 4. It is the one numbered family whose fourth
     * argument changes between tiers, 100, 25, 25, summing to 150.
     */
    public static final SkillDescription olderSpiders = new SkillDescription(
            "fireSpiderChanceSpiderLord",
            "skill_title_spider_lord_older_spiders",
            "skill_description_spider_lord_older_spiders",
            100,
            SkillUpgradeType.LONGER_LIVED_MINIONS,
            1);

    /**
     * The second tier drops the fourth argument to a quarter of the first tier's, 25 against 100.
     * At the same time it raises the last argument from 1 to 3, a step of 2 in one tier.
     */
    public static final SkillDescription olderSpiders2 = new SkillDescription(
            "fireSpiderChanceSpiderLord2",
            "skill_title_spider_lord_older_spiders",
            "skill_description_spider_lord_older_spiders",
            25,
            SkillUpgradeType.LONGER_LIVED_MINIONS,
            3);

    public static final SkillDescription olderSpiders3 = new SkillDescription(
            "fireSpiderChanceSpiderLord3",
            "skill_title_spider_lord_older_spiders",
            "skill_description_spider_lord_older_spiders",
            25,
            SkillUpgradeType.LONGER_LIVED_MINIONS,
            4);



    /**
     * Critical hit chance starts its last argument at 2 rather than 1 and holds it there for four
     * tiers before rising to 3. The five tiers total 2+2+2+2+3 = 11, and the fourth argument is 5
     * throughout.
     */
    public static final SkillDescription criticalHitChance1 = new SkillDescription(
            "criticalHitChanceSpiderLord1",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance2 = new SkillDescription(
            "criticalHitChanceSpiderLord2",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance3 = new SkillDescription(
            "criticalHitChanceSpiderLord3",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    public static final SkillDescription criticalHitChance4 = new SkillDescription(
            "criticalHitChanceSpiderLord4",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            2);

    /**
     * The final tier is the only one in this family where the last argument leaves 2.
     */
    public static final SkillDescription criticalHitChance5 = new SkillDescription(
            "criticalHitChanceSpiderLord5",
            "skill_description_critical_hit_chance",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_CHANCE,
            3);



    /**
     * Critical bonus has only two tiers, with last arguments 2 and 3 and a fourth argument of 5.
     * Its title is a skill_title key, while its description is the shared minion_bonus key used by
     * the damage family.
     */
    public static final SkillDescription criticalBonus1 = new SkillDescription(
            "criticalBonusSpiderLord1",
            "skill_title_critical_bonus_percent",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT,
            2);

    public static final SkillDescription criticalBonus2 = new SkillDescription(
            "criticalBonusSpiderLord2",
            "skill_title_critical_bonus_percent",
            "skill_description_summoner_minion_bonus",
            5,
            SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT,
            3);



    /**
     * Summon cool-down has two tiers with a fourth argument of 4. Its last argument starts at 3,
     * the highest first-tier value of any family, and rises to 4, a total of 7. The description
     * key is the generic spell cool-down one rather than a spider-lord key.
     */
    public static final SkillDescription summonSpiderCoolDown1 = new SkillDescription(
            "summonSpiderCoolDownSpiderLord1",
            "skill_title_summon_spider_cool_down",
            "skill_description_spell_cool_down",
            4,
            SkillUpgradeType.SUMMON_SPIDERS_COOL_DOWN,
            3);

    public static final SkillDescription summonSpiderCoolDown2 = new SkillDescription(
            "summonSpiderCoolDownSpiderLord2",
            "skill_title_summon_spider_cool_down",
            "skill_description_spell_cool_down",
            4,
            SkillUpgradeType.SUMMON_SPIDERS_COOL_DOWN,
            4);


    /**
     * Stun reduction has two tiers, each passing 15 as the fourth argument, with last arguments 2
     * and 3 summing to 5. Both key strings are dedicated stun keys rather than the shared summoner
     * ones.
     */
    public static final SkillDescription stunDurationReduction1 = new SkillDescription(
            "shorterStunSpiderLord1",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            2);

    public static final SkillDescription stunDurationReduction2 = new SkillDescription(
            "shorterStunSpiderLord2",
            "skill_title_stun_duration_reduction",
            "skill_description_stun_duration_reduction",
            15,
            SkillUpgradeType.STUN_TURN_REDUCTION_BONUS,
            3);


    /**
     * Damage resistance uses the fourth argument of 10 from the stat families and the longer
     * summoner third key. Its last arguments go 2 then 4, a step of 2 between tiers matched only
     * by spell cost's 1 to 3 and the longer-lived family's 1 to 3.
     */
    public static final SkillDescription ignoreDamage1 = new SkillDescription(
            "ignoreDamageSpiderLord1",
            "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DAMAGE_RESISTANCE,
            2);

    public static final SkillDescription ignoreDamage2 = new SkillDescription(
            "ignoreDamageSpiderLord2",
            "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus",
            10,
            SkillUpgradeType.DAMAGE_RESISTANCE,
            4);


}
