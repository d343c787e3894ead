/*
 * Builds the Priest's fixed catalogue of skill upgrades as 66 public static final SkillDescription
 * constants, all created in the static initializer when the class is first initialized. Every
 * constructor call passes the same six arguments in the same order: internal name, title key,
 * description key, upgrade value, SkillUpgradeType and experience point cost. Tiers of one upgrade
 * share their title key, description key, type and value, and differ in internal name and cost.
 * The class only declares these entries and never applies a value, so what a value means is left
 * to the code that reads its SkillUpgradeType.
 */
package com.solnevan.c2.model.skill;

/**
 * Has no instance state and no methods, so it is only useful through its static fields. The first
 * reference to any field runs the static block, which builds every constant before that reference
 * returns. If any constructor call in the block throws, Java fails class initialization with
 * ExceptionInInitializerError, and later uses of the class then fail too.
 */
public class PriestSkills {
    /**
     * These are blank static finals, so Java requires the static block to assign each one exactly
     * once. Adding a field here without an assignment below, or assigning one twice, stops
     * compilation. The damage family has five tiers, each with value 10, costing 1, 1, 1, 2 and 3
     * experience points, so buying all five costs 8 points.
     */
    public final static SkillDescription improvedDamage1;
    public final static SkillDescription improvedDamage2;
    public final static SkillDescription improvedDamage3;
    public final static SkillDescription improvedDamage4;
    public final static SkillDescription improvedDamage5;
    /**
     * The armor family mirrors the damage family exactly: five tiers at value 10 with costs 1, 1,
     * 1, 2, 3, a total of 8 points.
     */
    public final static SkillDescription improvedArmor1;
    public final static SkillDescription improvedArmor2;
    public final static SkillDescription improvedArmor3;
    public final static SkillDescription improvedArmor4;
    public final static SkillDescription improvedArmor5;
    /**
     * Attack rating uses the same five-tier shape and the same 8-point total as damage and armor.
     */
    public final static SkillDescription improvedAttackRating1;
    public final static SkillDescription improvedAttackRating2;
    public final static SkillDescription improvedAttackRating3;
    public final static SkillDescription improvedAttackRating4;
    public final static SkillDescription improvedAttackRating5;
    /**
     * Defense rating completes the four combat-stat families that share the 1, 1, 1, 2, 3 cost
     * curve, so these four families together cost 32 points.
     */
    public final static SkillDescription improvedDefenseRating1;
    public final static SkillDescription improvedDefenseRating2;
    public final static SkillDescription improvedDefenseRating3;
    public final static SkillDescription improvedDefenseRating4;
    public final static SkillDescription improvedDefenseRating5;
    /**
     * Regeneration families stop at four tiers, with value 1 each and costs 1, 1, 2, 3, a total of
     * 7 points. There is no fifth tier, so a reference such as healthRegeneration5 would not
     * compile.
     */
    public final static SkillDescription healthRegeneration1;
    public final static SkillDescription healthRegeneration2;
    public final static SkillDescription healthRegeneration3;
    public final static SkillDescription healthRegeneration4;
    /**
     * Spirit regeneration is shaped exactly like health regeneration: four tiers, value 1 each, 7
     * points in total.
     */
    public final static SkillDescription spiritRegeneration1;
    public final static SkillDescription spiritRegeneration2;
    public final static SkillDescription spiritRegeneration3;
    public final static SkillDescription spiritRegeneration4;
    /**
     * Max health tiers carry value 20, twice the combat-stat value, on the same 1, 1, 2, 3 curve
     * as the regeneration families.
     */
    public final static SkillDescription improvedHealth1;
    public final static SkillDescription improvedHealth2;
    public final static SkillDescription improvedHealth3;
    public final static SkillDescription improvedHealth4;
    /**
     * Max spirit matches max health tier for tier: value 20 each and 7 points for all four.
     */
    public final static SkillDescription improvedSpirit1;
    public final static SkillDescription improvedSpirit2;
    public final static SkillDescription improvedSpirit3;
    public final static SkillDescription improvedSpirit4;
    /**
     * Spell cost reduction has four tiers at value 10 each, costing 1, 1, 2, 3.
     */
    public final static SkillDescription spellCost1;
    public final static SkillDescription spellCost2;
    public final static SkillDescription spellCost3;
    public final static SkillDescription spellCost4;
    /**
     * fasterAttacks costs 1, 2, 2, 4, a total of 9 points. That curve is steeper than the 1, 1, 2,
     * 3 curve of the other four-tier families, while each tier still carries only value 1.
     */
    public final static SkillDescription fasterAttacks1;
    public final static SkillDescription fasterAttacks2;
    public final static SkillDescription fasterAttacks3;
    public final static SkillDescription fasterAttacks4;
    /**
     * ignoreDamage is the only five-tier family off the 1, 1, 1, 2, 3 curve. Its costs are 1, 1,
     * 2, 2, 4, a total of 10 points, at value 10 per tier.
     */
    public final static SkillDescription ignoreDamage1;
    public final static SkillDescription ignoreDamage2;
    public final static SkillDescription ignoreDamage3;
    public final static SkillDescription ignoreDamage4;
    public final static SkillDescription ignoreDamage5;

    /**
     * This is a single tier with value 2 for cost 1, and the only constant of type
     * PRIEST_HEAL_SPELL_EFFECTIVENESS.
     */
    public final static SkillDescription improvedHealingSpell;

    /*
     * BEGIN Healer spell power boosts
     */
    public final static SkillDescription improvedDamageSpell;
    /**
     * Each boosted spell stat has a base entry at value 10 for cost 1 and this kind of second
     * entry at value 15 for cost 3, so both cost 4 points per stat, or 16 across the four stats.
     */
    public final static SkillDescription improvedDamageSpell2;
    /**
     * The armor spell pair follows the same 10/1 and 15/3 split as the damage spell pair.
     */
    public final static SkillDescription improvedArmorSpell;
    public final static SkillDescription improvedArmorSpell2;
    /**
     * The attack rating spell pair also uses values 10 and 15 at costs 1 and 3.
     */
    public final static SkillDescription improvedAttackRatingSpell;
    public final static SkillDescription improvedAttackRatingSpell2;
    /**
     * The defense rating spell pair is the last of the four; its two entries share one title key
     * and use different description keys.
     */
    public final static SkillDescription improvedDefenseRatingSpell;
    public final static SkillDescription improvedDefenseRatingSpell2;
    /*
     * END Healer spell power boosts
     */

    public final static SkillDescription healCoolDown1;
    /**
     * Heal cool-down has two tiers, each with value 5, costing 2 and then 3, so the pair costs 5
     * points.
     */
    public final static SkillDescription healCoolDown2;
    /**
     * Revive cool-down has a single tier, value 5 at cost 2. It uses the same description key as
     * the heal cool-down entries, and only its title key and type tell it apart.
     */
    public final static SkillDescription reviveCoolDown1;

    /**
     * Stun reduction has two tiers at value 15 each, costing 2 and 3. Their internal names begin
     * with shorterStunPriest rather than following the field name, so a lookup by internal name
     * has to use that string.
     */
    public final static SkillDescription stunDurationReduction1;
    public final static SkillDescription stunDurationReduction2;

    // Miscellaneous stuff.
    public final static SkillDescription attackRange1;
    /**
     * attacksPerTurn1 and additionalAttackPercent1 each cost 4 points, the highest cost of any
     * entry here, a cost they share only with fasterAttacks4 and ignoreDamage5.
     */
    public final static SkillDescription attacksPerTurn1;
    /**
     * Summing every family, buying the whole catalogue costs 126 points. That total is 32 for the
     * combat stats, 14 for regeneration, 14 for max health and spirit, 7 for spell cost, 9 for
     * faster attacks, 10 for ignoring damage, 1 for healing, 16 for spell boosts, 7 for
     * cool-downs, 5 for stun reduction and 11 for these last three.
     */
    public final static SkillDescription additionalAttackPercent1;

    static {
        /* ###########################################################################################
         * Improved Damage
         * ###########################################################################################
         */
        improvedDamage1 = new SkillDescription(
                "improvedDamagePriest1", // internalName
                "skill_title_improved_damage", // titleNameKey
                "skill_description_improved_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // This entry equals the first damage tier in every argument except the trailing digit of
        // the internal name. That name is the only argument that separates the two entries.
        improvedDamage2 = new SkillDescription(
                "improvedDamagePriest2", // internalName
                "skill_title_improved_damage", // titleNameKey
                "skill_description_improved_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The third tier is the last one at cost 1; from here the price rises while the value
        // stays at 10.
        improvedDamage3 = new SkillDescription(
                "improvedDamagePriest3", // internalName
                "skill_title_improved_damage", // titleNameKey
                "skill_description_improved_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Cost steps up to 2 while value stays 10, so the yield per point halves. Tiers 1 to 3
        // give 10 per point, and this tier gives 5.
        improvedDamage4 = new SkillDescription(
                "improvedDamagePriest4", // internalName
                "skill_title_improved_damage", // titleNameKey
                "skill_description_improved_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The final tier costs 3 for value 10, about 3.3 per point. Across its five entries the
        // family lists value 50 for 8 points.
        improvedDamage5 = new SkillDescription(
                "improvedDamagePriest5", // internalName
                "skill_title_improved_damage", // titleNameKey
                "skill_description_improved_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Improved Armor
         * ###########################################################################################
         */
        improvedArmor1 = new SkillDescription(
                "improvedArmorPriest1", // internalName
                "skill_title_improved_armor", // titleNameKey
                "skill_description_improved_armor", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ARMOR_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The internal name carries the Priest marker, while the title and description keys do
        // not, so only the internal name ties this entry to the priest catalogue.
        improvedArmor2 = new SkillDescription(
                "improvedArmorPriest2", // internalName
                "skill_title_improved_armor", // titleNameKey
                "skill_description_improved_armor", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ARMOR_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // This is the third armor tier at cost 1, like the third tier of the damage family.
        improvedArmor3 = new SkillDescription(
                "improvedArmorPriest3", // internalName
                "skill_title_improved_armor", // titleNameKey
                "skill_description_improved_armor", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ARMOR_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The cost rises to 2 at the fourth tier, matching the damage family's fourth tier.
        improvedArmor4 = new SkillDescription(
                "improvedArmorPriest4", // internalName
                "skill_title_improved_armor", // titleNameKey
                "skill_description_improved_armor", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ARMOR_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The last armor tier costs 3; together with the tiers above, armor sums to value 50 for 8
        // points.
        improvedArmor5 = new SkillDescription(
                "improvedArmorPriest5", // internalName
                "skill_title_improved_armor", // titleNameKey
                "skill_description_improved_armor", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ARMOR_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Improved Attack Rating
         * ###########################################################################################
         */
        improvedAttackRating1 = new SkillDescription(
                "improvedAttackRatingPriest1", // internalName
                "skill_title_improved_attack_rating", // titleNameKey
                "skill_description_improved_attack_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ATTACK_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Only the trailing digit of the internal name changes between attack rating tiers; the
        // type stays ATTACK_RATING_BONUS throughout.
        improvedAttackRating2 = new SkillDescription(
                "improvedAttackRatingPriest2", // internalName
                "skill_title_improved_attack_rating", // titleNameKey
                "skill_description_improved_attack_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ATTACK_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The third tier is still priced at 1, which keeps the first three tiers at 10 value per
        // point.
        improvedAttackRating3 = new SkillDescription(
                "improvedAttackRatingPriest3", // internalName
                "skill_title_improved_attack_rating", // titleNameKey
                "skill_description_improved_attack_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ATTACK_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The fourth tier doubles the price to 2 for the same value 10.
        improvedAttackRating4 = new SkillDescription(
                "improvedAttackRatingPriest4", // internalName
                "skill_title_improved_attack_rating", // titleNameKey
                "skill_description_improved_attack_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ATTACK_RATING_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The fifth tier costs 3 and closes the attack rating family at 8 points.
        improvedAttackRating5 = new SkillDescription(
                "improvedAttackRatingPriest5", // internalName
                "skill_title_improved_attack_rating", // titleNameKey
                "skill_description_improved_attack_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ATTACK_RATING_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Improved Defense Rating
         * ###########################################################################################
         */
        improvedDefenseRating1 = new SkillDescription(
                "improvedDefenseRatingPriest1", // internalName
                "skill_title_improved_defense_rating", // titleNameKey
                "skill_description_improved_defense_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DEFENSE_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // This defense rating tier is identical to the first apart from its internal name digit.
        improvedDefenseRating2 = new SkillDescription(
                "improvedDefenseRatingPriest2", // internalName
                "skill_title_improved_defense_rating", // titleNameKey
                "skill_description_improved_defense_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DEFENSE_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // This is the last defense rating tier priced at 1.
        improvedDefenseRating3 = new SkillDescription(
                "improvedDefenseRatingPriest3", // internalName
                "skill_title_improved_defense_rating", // titleNameKey
                "skill_description_improved_defense_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DEFENSE_RATING_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The cost rises to 2 here, following the same curve as the other combat stats.
        improvedDefenseRating4 = new SkillDescription(
                "improvedDefenseRatingPriest4", // internalName
                "skill_title_improved_defense_rating", // titleNameKey
                "skill_description_improved_defense_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DEFENSE_RATING_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The fifth tier costs 3, which brings defense rating to the same 8-point total as the
        // other three combat-stat families.
        improvedDefenseRating5 = new SkillDescription(
                "improvedDefenseRatingPriest5", // internalName
                "skill_title_improved_defense_rating", // titleNameKey
                "skill_description_improved_defense_rating", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DEFENSE_RATING_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * HP Regeneration
         * ###########################################################################################
         */
        healthRegeneration1 = new SkillDescription(
                "healthRegenerationPriest1", // internalName
                "skill_title_faster_health_regeneration", // titleNameKey
                "skill_description_faster_health_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Each regeneration tier carries value 1, so the four tiers list value 4 for 7 points.
        healthRegeneration2 = new SkillDescription(
                "healthRegenerationPriest2", // internalName
                "skill_title_faster_health_regeneration", // titleNameKey
                "skill_description_faster_health_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The cost reaches 2 at the third tier, one tier earlier than in the five-tier combat
        // families, which stay at 1 through their third tier.
        healthRegeneration3 = new SkillDescription(
                "healthRegenerationPriest3", // internalName
                "skill_title_faster_health_regeneration", // titleNameKey
                "skill_description_faster_health_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The top regeneration tier costs 3 for value 1, the lowest value per point in this
        // family.
        healthRegeneration4 = new SkillDescription(
                "healthRegenerationPriest4", // internalName
                "skill_title_faster_health_regeneration", // titleNameKey
                "skill_description_faster_health_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Spirit Regeneration
         * ###########################################################################################
         */
        spiritRegeneration1 = new SkillDescription(
                "spiritRegenerationPriest1", // internalName
                "skill_title_faster_spirit_regeneration", // titleNameKey
                "skill_description_faster_spirit_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.SPIRIT_REGENERATION_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Spirit regeneration uses its own title key, description key and
        // SPIRIT_REGENERATION_BONUS type, but prices and values match health regeneration tier for
        // tier.
        spiritRegeneration2 = new SkillDescription(
                "spiritRegenerationPriest2", // internalName
                "skill_title_faster_spirit_regeneration", // titleNameKey
                "skill_description_faster_spirit_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.SPIRIT_REGENERATION_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The third tier costs 2, as in health regeneration.
        spiritRegeneration3 = new SkillDescription(
                "spiritRegenerationPriest3", // internalName
                "skill_title_faster_spirit_regeneration", // titleNameKey
                "skill_description_faster_spirit_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.SPIRIT_REGENERATION_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The fourth tier costs 3 and ends the family at 7 points.
        spiritRegeneration4 = new SkillDescription(
                "spiritRegenerationPriest4", // internalName
                "skill_title_faster_spirit_regeneration", // titleNameKey
                "skill_description_faster_spirit_regeneration", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.SPIRIT_REGENERATION_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Max HP
         * ###########################################################################################
         */
        improvedHealth1 = new SkillDescription(
                "improvedHealthPriest1", // internalName
                "skill_title_improved_health", // titleNameKey
                "skill_description_improved_health", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_HIT_POINT_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Value 20 per tier means the first two max health tiers give 20 per point.
        improvedHealth2 = new SkillDescription(
                "improvedHealthPriest2", // internalName
                "skill_title_improved_health", // titleNameKey
                "skill_description_improved_health", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_HIT_POINT_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The third tier costs 2, so its yield falls to 10 per point.
        improvedHealth3 = new SkillDescription(
                "improvedHealthPriest3", // internalName
                "skill_title_improved_health", // titleNameKey
                "skill_description_improved_health", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_HIT_POINT_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The four max health tiers list value 80 in total for 7 points.
        improvedHealth4 = new SkillDescription(
                "improvedHealthPriest4", // internalName
                "skill_title_improved_health", // titleNameKey
                "skill_description_improved_health", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_HIT_POINT_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Max Spirit
         * ###########################################################################################
         */
        improvedSpirit1 = new SkillDescription(
                "improvedSpiritPriest1", // internalName
                "skill_title_improved_spirit", // titleNameKey
                "skill_description_improved_spirit", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_SPIRIT_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // Max spirit uses the MAX_SPIRIT_BONUS type with the same 20-per-tier value as max health.
        improvedSpirit2 = new SkillDescription(
                "improvedSpiritPriest2", // internalName
                "skill_title_improved_spirit", // titleNameKey
                "skill_description_improved_spirit", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_SPIRIT_BONUS, // upgradeType
                1 // experiencePointCost
        );

        // The third max spirit tier costs 2, mirroring max health.
        improvedSpirit3 = new SkillDescription(
                "improvedSpiritPriest3", // internalName
                "skill_title_improved_spirit", // titleNameKey
                "skill_description_improved_spirit", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_SPIRIT_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The last max spirit tier costs 3, so the family lists value 80 for 7 points.
        improvedSpirit4 = new SkillDescription(
                "improvedSpiritPriest4", // internalName
                "skill_title_improved_spirit", // titleNameKey
                "skill_description_improved_spirit", // descriptionKey
                20, // upgradeValue
                SkillUpgradeType.MAX_SPIRIT_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Spell Cost reductions
         * ###########################################################################################
         */
        spellCost1 = new SkillDescription(
                "spellCostPriest1", // internalName
                "skill_title_spell_cost_reduction", // titleNameKey
                "skill_description_spell_cost_reduction", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.SPELL_COST_REDUCTION, // upgradeType
                1 // experiencePointCost
        );

        // The second spell cost tier keeps cost 1, so the first two tiers give 10 value per point.
        spellCost2 = new SkillDescription(
                "spellCostPriest2", // internalName
                "skill_title_spell_cost_reduction", // titleNameKey
                "skill_description_spell_cost_reduction", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.SPELL_COST_REDUCTION, // upgradeType
                1 // experiencePointCost
        );

        // The third tier costs 2 for the same value 10.
        spellCost3 = new SkillDescription(
                "spellCostPriest3", // internalName
                "skill_title_spell_cost_reduction", // titleNameKey
                "skill_description_spell_cost_reduction", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.SPELL_COST_REDUCTION, // upgradeType
                2 // experiencePointCost
        );

        // The fourth tier costs 3, which brings spell cost reduction to 40 value for 7 points.
        spellCost4 = new SkillDescription(
                "spellCostPriest4", // internalName
                "skill_title_spell_cost_reduction", // titleNameKey
                "skill_description_spell_cost_reduction", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.SPELL_COST_REDUCTION, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Attack speed
         * ###########################################################################################
         */
        fasterAttacks1 = new SkillDescription(
                "fasterAttacksPriest1", // internalName
                "skill_title_faster_attacks", // titleNameKey
                "skill_description_faster_attacks", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, // upgradeType
                1// experiencePointCost
        );

        // This second tier already costs 2, unlike the second tier of every family declared before
        // it, which costs 1.
        fasterAttacks2 = new SkillDescription(
                "fasterAttacksPriest2", // internalName
                "skill_title_faster_attacks", // titleNameKey
                "skill_description_faster_attacks", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, // upgradeType
                2 // experiencePointCost
        );

        // The third tier repeats cost 2 instead of stepping up.
        fasterAttacks3 = new SkillDescription(
                "fasterAttacksPriest3", // internalName
                "skill_title_faster_attacks", // titleNameKey
                "skill_description_faster_attacks", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, // upgradeType
                2 // experiencePointCost
        );

        // Cost 4 buys value 1 here, so the four tiers list value 4 for 9 points.
        fasterAttacks4 = new SkillDescription(
                "fasterAttacksPriest4", // internalName
                "skill_title_faster_attacks", // titleNameKey
                "skill_description_faster_attacks", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, // upgradeType
                4 // experiencePointCost
        );

        /* ###########################################################################################
         * Ignore damage
         * ###########################################################################################
         */
        ignoreDamage1 = new SkillDescription(
                "ignoreDamagePriest1", // internalName
                "skill_title_ignore_damage", // titleNameKey
                "skill_description_ignore_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_RESISTANCE, // upgradeType
                1 // experiencePointCost
        );

        // The second ignoreDamage tier is still priced at 1.
        ignoreDamage2 = new SkillDescription(
                "ignoreDamagePriest2", // internalName
                "skill_title_ignore_damage", // titleNameKey
                "skill_description_ignore_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_RESISTANCE, // upgradeType
                1 // experiencePointCost
        );

        // The cost steps to 2 at the third tier, earlier than in the other five-tier families,
        // which reach 2 only at their fourth tier.
        ignoreDamage3 = new SkillDescription(
                "ignoreDamagePriest3", // internalName
                "skill_title_ignore_damage", // titleNameKey
                "skill_description_ignore_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_RESISTANCE, // upgradeType
                2 // experiencePointCost
        );

        // The fourth tier repeats cost 2 rather than stepping up.
        ignoreDamage4 = new SkillDescription(
                "ignoreDamagePriest4", // internalName
                "skill_title_ignore_damage", // titleNameKey
                "skill_description_ignore_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_RESISTANCE, // upgradeType
                2 // experiencePointCost
        );

        // The fifth tier jumps straight to cost 4, which brings the family to value 50 for 10
        // points.
        ignoreDamage5 = new SkillDescription(
                "ignoreDamagePriest5", // internalName
                "skill_title_ignore_damage", // titleNameKey
                "skill_description_ignore_damage", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.DAMAGE_RESISTANCE, // upgradeType
                4 // experiencePointCost
        );

        /* ###########################################################################################
         * Heal spells
         * ###########################################################################################
         */
        improvedHealingSpell = new SkillDescription(
                "improvedHealingSpellPriest", // internalName
                "skill_title_priest_improved_healing", // titleNameKey
                "skill_description_priest_improved_healing", // descriptionKey
                2, // upgradeValue
                SkillUpgradeType.PRIEST_HEAL_SPELL_EFFECTIVENESS, // upgradeType
                1 // experiencePointCost
        );

        /* ###########################################################################################
         * BEGIN Healer spell power boosts
         * ###########################################################################################
         */
        improvedDamageSpell = new SkillDescription(
                "improvedDamageSpellPriest", // internalName
                "skill_title_priest_improved_damage", // titleNameKey
                "skill_description_priest_improved_spell", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.PRIEST_DAMAGE_SPELL_EFFECTIVENESS, // upgradeType
                1 // experiencePointCost
        );

        // The second damage spell entry uses the description key ending in spell2 and raises the
        // value from 10 to 15 for cost 3. Its title key is the same as the base entry's.
        improvedDamageSpell2 = new SkillDescription(
                "improvedDamageSpellPriest2", // internalName
                "skill_title_priest_improved_damage", // titleNameKey
                "skill_description_priest_improved_spell2", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.PRIEST_DAMAGE_SPELL_EFFECTIVENESS, // upgradeType
                3 // experiencePointCost
        );

        // The base armor spell entry shares its description key with the other three base spell
        // entries; only the title key and type tell them apart.
        improvedArmorSpell = new SkillDescription(
                "improvedArmorSpellPriest", // internalName
                "skill_title_priest_improved_armor", // titleNameKey
                "skill_description_priest_improved_spell", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.PRIEST_ARMOR_SPELL_EFFECTIVENESS, // upgradeType
                1 // experiencePointCost
        );

        // Like the other second entries, this one costs 3 for value 15, or 5 value per point
        // against 10 per point for the base entry.
        improvedArmorSpell2 = new SkillDescription(
                "improvedArmorSpellPriest2", // internalName
                "skill_title_priest_improved_armor", // titleNameKey
                "skill_description_priest_improved_spell2", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.PRIEST_ARMOR_SPELL_EFFECTIVENESS, // upgradeType
                3 // experiencePointCost
        );

        // The base attack rating spell entry gives value 10 for cost 1.
        improvedAttackRatingSpell = new SkillDescription(
                "improvedAttackRatingSpellPriest", // internalName
                "skill_title_priest_improved_attack_rating", // titleNameKey
                "skill_description_priest_improved_spell", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.PRIEST_ATTACK_RATING_SPELL_EFFECTIVENESS, // upgradeType
                1 // experiencePointCost
        );

        // The second attack rating spell entry gives value 15 for cost 3 and uses the spell2
        // description key.
        improvedAttackRatingSpell2 = new SkillDescription(
                "improvedAttackRatingSpellPriest2", // internalName
                "skill_title_priest_improved_attack_rating", // titleNameKey
                "skill_description_priest_improved_spell2", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.PRIEST_ATTACK_RATING_SPELL_EFFECTIVENESS, // upgradeType
                3 // experiencePointCost
        );

        // The base defense rating spell entry follows the same 10/1 pattern as the other base
        // spell entries.
        improvedDefenseRatingSpell = new SkillDescription(
                "improvedDefenseRatingSpellPriest", // internalName
                "skill_title_priest_improved_defense_rating", // titleNameKey
                "skill_description_priest_improved_spell", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.PRIEST_DEFENSE_RATING_SPELL_EFFECTIVENESS, // upgradeType
                1 // experiencePointCost
        );

        // The second defense rating spell entry closes the spell boost group at 16 points across
        // all eight entries.
        improvedDefenseRatingSpell2 = new SkillDescription(
                "improvedDefenseRatingSpellPriest2", // internalName
                "skill_title_priest_improved_defense_rating", // titleNameKey
                "skill_description_priest_improved_spell2", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.PRIEST_DEFENSE_RATING_SPELL_EFFECTIVENESS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * END Healer spell power boosts
         * ###########################################################################################
         */

        /* ###########################################################################################
         * Start Heal cool down reductions
         * ###########################################################################################
         */
        healCoolDown1 = new SkillDescription(
                "healCoolDownPriest1", // internalName
                "skill_title_heal_cool_down", // titleNameKey
                "skill_description_spell_cool_down", // descriptionKey
                5, // upgradeValue
                SkillUpgradeType.HEAL_COOL_DOWN, // upgradeType
                2 // experiencePointCost
        );

        // The second heal cool-down tier repeats value 5 at cost 3, one point more than the first.
        healCoolDown2 = new SkillDescription(
                "healCoolDownPriest2", // internalName
                "skill_title_heal_cool_down", // titleNameKey
                "skill_description_spell_cool_down", // descriptionKey
                5, // upgradeValue
                SkillUpgradeType.HEAL_COOL_DOWN, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Start Revive cool down reductions
         * ###########################################################################################
         */
        reviveCoolDown1 = new SkillDescription(
                "reviveCoolDownPriest1", // internalName
                "skill_title_revive_cool_down", // titleNameKey
                "skill_description_spell_cool_down", // descriptionKey
                5, // upgradeValue
                SkillUpgradeType.REVIVE_COOL_DOWN, // upgradeType
                2 // experiencePointCost
        );

        /* ###########################################################################################
         * Start Stun Duration reductions
         * ###########################################################################################
         */
        stunDurationReduction1 = new SkillDescription(
                "shorterStunPriest1", // internalName
                "skill_title_stun_duration_reduction", // titleNameKey
                "skill_description_stun_duration_reduction", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.STUN_TURN_REDUCTION_BONUS, // upgradeType
                2 // experiencePointCost
        );

        // The second stun reduction tier keeps value 15 and raises the cost from 2 to 3.
        stunDurationReduction2 = new SkillDescription(
                "shorterStunPriest2", // internalName
                "skill_title_stun_duration_reduction", // titleNameKey
                "skill_description_stun_duration_reduction", // descriptionKey
                15, // upgradeValue
                SkillUpgradeType.STUN_TURN_REDUCTION_BONUS, // upgradeType
                3 // experiencePointCost
        );

        /* ###########################################################################################
         * Miscellaneous stuff
         * ###########################################################################################
         */
        attackRange1 = new SkillDescription(
                "attackRangePriest1", // internalName
                "skill_title_attack_range_bonus_percent", // titleNameKey
                "skill_description_attack_range_bonus_percent", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.MELEE_ATTACK_RANGE_BONUS, // upgradeType
                3 // experiencePointCost
        );

        // This entry gives value 1 under ATTACKS_PER_TURN_BONUS for cost 4.
        attacksPerTurn1 = new SkillDescription(
                "attacksPerTurnPriest1", // internalName
                "skill_title_attacks_per_turn", // titleNameKey
                "skill_description_attacks_per_turn", // descriptionKey
                1, // upgradeValue
                SkillUpgradeType.ATTACKS_PER_TURN_BONUS, // upgradeType
                4 // experiencePointCost
        );

        // The last constant built gives value 10 under ADDITIONAL_ATTACK_PERCENT for cost 4; with
        // it, all 66 blank finals are assigned.
        additionalAttackPercent1 = new SkillDescription(
                "additionalAttackPercentPriest1", // internalName
                "skill_title_additional_attack_chance", // titleNameKey
                "skill_description_additional_attack_chance", // descriptionKey
                10, // upgradeValue
                SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT, // upgradeType
                4 // experiencePointCost
        );
    }
}
