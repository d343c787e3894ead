/*
 * Defines the Necromancer's skill entries as public static final SkillDescription constants. They
 * are arranged in groups that share one SkillUpgradeType and differ by a trailing tier number.
 * Each constructor call passes, in order, an id string, two more strings, an int, the upgrade type
 * and a final int. Every id is the field name with "Necromancer" inserted before the tier digit,
 * which keeps ids distinct within the class, so a new entry should follow the same pattern. The
 * JVM runs all these initializers once, when the class is first initialized, and every reader of a
 * field then gets the same instance.
 */
package com.solnevan.c2.model.skill;

/**
 * A totally data class that defines all the Necromancer skills.
 */
public class NecromancerSkills {

    /**
     * Damage group: all five tiers pass 10 as the int before the upgrade type and use the same two
     * strings. The tiers therefore differ only by id and by the final int, which runs 1, 1, 1, 2,
     * 3 from tier 1 to tier 5. The armor, attack rating and health groups below repeat this 1, 1,
     * 1, 2, 3 progression.
     */
    public static final SkillDescription improvedDamage1
            = new SkillDescription("improvedDamageNecromancer1", "skill_description_improved_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
    public static final SkillDescription improvedDamage2
            = new SkillDescription("improvedDamageNecromancer2", "skill_description_improved_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
    public static final SkillDescription improvedDamage3
            = new SkillDescription("improvedDamageNecromancer3", "skill_description_improved_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_BONUS, 1);
    /**
     * Tier 4 is where the final int first rises above 1, from 1 to 2; tier 5 then raises it to 3.
     */
    public static final SkillDescription improvedDamage4
            = new SkillDescription("improvedDamageNecromancer4", "skill_description_improved_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_BONUS, 2);
    public static final SkillDescription improvedDamage5
            = new SkillDescription("improvedDamageNecromancer5", "skill_description_improved_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_BONUS, 3);


    /**
     * Armor group copies the damage group's shape exactly: int 10, final ints 1, 1, 1, 2, 3, and
     * the same third string. Only the id prefix, the second string and the upgrade type differ, so
     * editing one group's numbers leaves the other unchanged.
     */
    public static final SkillDescription improvedArmor1
            = new SkillDescription("improvedArmorNecromancer1", "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ARMOR_BONUS, 1);
    public static final SkillDescription improvedArmor2
            = new SkillDescription("improvedArmorNecromancer2", "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ARMOR_BONUS, 1);
    public static final SkillDescription improvedArmor3
            = new SkillDescription("improvedArmorNecromancer3", "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ARMOR_BONUS, 1);
    public static final SkillDescription improvedArmor4
            = new SkillDescription("improvedArmorNecromancer4", "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ARMOR_BONUS, 2);
    public static final SkillDescription improvedArmor5
            = new SkillDescription("improvedArmorNecromancer5", "skill_description_improved_armor",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ARMOR_BONUS, 3);


    /**
     * Attack rating group again uses int 10 and final ints 1, 1, 1, 2, 3 across five tiers, with
     * its own second string and upgrade type.
     */
    public static final SkillDescription improvedAttackRating1
            = new SkillDescription("improvedAttackRatingNecromancer1", "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
    public static final SkillDescription improvedAttackRating2
            = new SkillDescription("improvedAttackRatingNecromancer2", "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
    public static final SkillDescription improvedAttackRating3
            = new SkillDescription("improvedAttackRatingNecromancer3", "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 1);
    public static final SkillDescription improvedAttackRating4
            = new SkillDescription("improvedAttackRatingNecromancer4", "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 2);
    public static final SkillDescription improvedAttackRating5
            = new SkillDescription("improvedAttackRatingNecromancer5", "skill_description_improved_attack_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.ATTACK_RATING_BONUS, 3);


    /**
     * Defense rating is the only group here with six tiers. Its final ints run 1, 1, 1, 2, 3, 3,
     * so tiers 5 and 6 carry the same final value.
     */
    public static final SkillDescription improvedDefenseRating1
            = new SkillDescription("improvedDefenseRatingNecromancer1", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
    public static final SkillDescription improvedDefenseRating2
            = new SkillDescription("improvedDefenseRatingNecromancer2", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
    public static final SkillDescription improvedDefenseRating3
            = new SkillDescription("improvedDefenseRatingNecromancer3", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 1);
    public static final SkillDescription improvedDefenseRating4
            = new SkillDescription("improvedDefenseRatingNecromancer4", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 2);
    public static final SkillDescription improvedDefenseRating5
            = new SkillDescription("improvedDefenseRatingNecromancer5", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3);
    /**
     * Sixth tier repeats tier 5's arguments apart from the id string, so the two constants differ
     * only by id.
     */
    public static final SkillDescription improvedDefenseRating6
            = new SkillDescription("improvedDefenseRatingNecromancer6", "skill_description_improved_defense_rating",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DEFENSE_RATING_BONUS, 3);


    /**
     * Health regeneration passes 1 rather than 10 as the int before the upgrade type, while its
     * final ints keep the 1, 1, 1, 2, 3 progression of the damage group.
     */
    public static final SkillDescription healthRegeneration1
            = new SkillDescription("healthRegenerationNecromancer1", "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
    public static final SkillDescription healthRegeneration2
            = new SkillDescription("healthRegenerationNecromancer2", "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
    public static final SkillDescription healthRegeneration3
            = new SkillDescription("healthRegenerationNecromancer3", "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 1);
    public static final SkillDescription healthRegeneration4
            = new SkillDescription("healthRegenerationNecromancer4", "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 2);
    public static final SkillDescription healthRegeneration5
            = new SkillDescription("healthRegenerationNecromancer5", "skill_description_faster_health_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.HIT_POINT_REGENERATION_BONUS, 3);


    /**
     * Spirit regeneration also passes 1, but its final ints rise earlier than health
     * regeneration's: 1, 1, 2, 3, 3. The step to 2 comes at tier 3 instead of tier 4, and tiers 4
     * and 5 share 3.
     */
    public static final SkillDescription spiritRegeneration1
            = new SkillDescription("spiritRegenerationNecromancer1", "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);
    public static final SkillDescription spiritRegeneration2
            = new SkillDescription("spiritRegenerationNecromancer2", "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 1);
    public static final SkillDescription spiritRegeneration3
            = new SkillDescription("spiritRegenerationNecromancer3", "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 2);
    public static final SkillDescription spiritRegeneration4
            = new SkillDescription("spiritRegenerationNecromancer4", "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);
    public static final SkillDescription spiritRegeneration5
            = new SkillDescription("spiritRegenerationNecromancer5", "skill_description_faster_spirit_regeneration",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.SPIRIT_REGENERATION_BONUS, 3);


    /**
     * Health group passes 20, twice the damage group's 10, with final ints 1, 1, 1, 2, 3 across
     * five tiers.
     */
    public static final SkillDescription improvedHealth1
            = new SkillDescription("improvedHealthNecromancer1", "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
    public static final SkillDescription improvedHealth2
            = new SkillDescription("improvedHealthNecromancer2", "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
    public static final SkillDescription improvedHealth3
            = new SkillDescription("improvedHealthNecromancer3", "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 1);
    public static final SkillDescription improvedHealth4
            = new SkillDescription("improvedHealthNecromancer4", "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 2);
    public static final SkillDescription improvedHealth5
            = new SkillDescription("improvedHealthNecromancer5", "skill_description_improved_health",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_HIT_POINT_BONUS, 3);


    /**
     * Spirit group passes 20 like the health group but follows spirit regeneration's earlier
     * progression of final ints: 1, 1, 2, 3, 3.
     */
    public static final SkillDescription improvedSpirit1
            = new SkillDescription("improvedSpiritNecromancer1", "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);
    public static final SkillDescription improvedSpirit2
            = new SkillDescription("improvedSpiritNecromancer2", "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 1);
    public static final SkillDescription improvedSpirit3
            = new SkillDescription("improvedSpiritNecromancer3", "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 2);
    public static final SkillDescription improvedSpirit4
            = new SkillDescription("improvedSpiritNecromancer4", "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);
    public static final SkillDescription improvedSpirit5
            = new SkillDescription("improvedSpiritNecromancer5", "skill_description_improved_spirit",
            "skill_description_summoner_minion_and_summoner_bonus", 20, SkillUpgradeType.MAX_SPIRIT_BONUS, 3);


    /**
     * Spell cost tiers pass 10, and from tier 2 on the final int climbs one step per tier: 1, 1,
     * 2, 3, 4. Tier 5 is the first entry so far whose final int reaches 4.
     */
    public static final SkillDescription spellCost1
            = new SkillDescription("spellCostNecromancer1", "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.SPELL_COST_REDUCTION, 1);
    public static final SkillDescription spellCost2
            = new SkillDescription("spellCostNecromancer2", "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.SPELL_COST_REDUCTION, 1);
    public static final SkillDescription spellCost3
            = new SkillDescription("spellCostNecromancer3", "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.SPELL_COST_REDUCTION, 2);
    public static final SkillDescription spellCost4
            = new SkillDescription("spellCostNecromancer4", "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.SPELL_COST_REDUCTION, 3);
    public static final SkillDescription spellCost5
            = new SkillDescription("spellCostNecromancer5", "skill_description_spell_cost_reduction",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.SPELL_COST_REDUCTION, 4);


    /**
     * Faster attacks has four tiers and passes 1 as the int. Its final ints 1, 1, 2, 4 skip 3,
     * going straight from 2 to 4 at the last tier.
     */
    public static final SkillDescription fasterAttacks1
            = new SkillDescription("fasterAttacksNecromancer1", "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
    public static final SkillDescription fasterAttacks2
            = new SkillDescription("fasterAttacksNecromancer2", "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 1);
    public static final SkillDescription fasterAttacks3
            = new SkillDescription("fasterAttacksNecromancer3", "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 2);
    /**
     * Last faster attacks tier; its final int of 4 is double tier 3's 2.
     */
    public static final SkillDescription fasterAttacks4
            = new SkillDescription("fasterAttacksNecromancer4", "skill_description_faster_attacks",
            "skill_description_summoner_minion_and_summoner_bonus", 1, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION, 4);


    /**
     * Skeleton army entries use their own second and third strings instead of the third string
     * shared by the stat groups above. They pass int 1 and have four tiers whose final ints run 1,
     * 1, 1, 4.
     */
    public static final SkillDescription largerSkeletonArmy1
            = new SkillDescription("largerSkeletonArmyNecromancer1", "skill_title_necromancer_more_skeletons",
            "skill_description_necromancer_more_skeletons", 1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
    public static final SkillDescription largerSkeletonArmy2
            = new SkillDescription("largerSkeletonArmyNecromancer2", "skill_title_necromancer_more_skeletons",
            "skill_description_necromancer_more_skeletons", 1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
    public static final SkillDescription largerSkeletonArmy3
            = new SkillDescription("largerSkeletonArmyNecromancer3", "skill_title_necromancer_more_skeletons",
            "skill_description_necromancer_more_skeletons", 1, SkillUpgradeType.MORE_ATTACK_MINIONS, 1);
    /**
     * Final skeleton army tier jumps from 1 straight to 4, the largest single step between
     * adjacent tiers in this class.
     */
    public static final SkillDescription largerSkeletonArmy4
            = new SkillDescription("largerSkeletonArmyNecromancer4", "skill_title_necromancer_more_skeletons",
            "skill_description_necromancer_more_skeletons", 1, SkillUpgradeType.MORE_ATTACK_MINIONS, 4);


    /**
     * Ricochet count group has five tiers with its own second and third strings and int 1. Its
     * final ints run 1, 1, 1, 2, 4.
     */
    public static final SkillDescription greenDeathRicochetCount1
            = new SkillDescription("greenDeathRicochetCountNecromancer1", "skill_title_necromancer_green_death",
            "skill_description_necromancer_green_death", 1, SkillUpgradeType.SPELL_RICOCHET_COUNT_BONUS, 1);
    public static final SkillDescription greenDeathRicochetCount2
            = new SkillDescription("greenDeathRicochetCountNecromancer2", "skill_title_necromancer_green_death",
            "skill_description_necromancer_green_death", 1, SkillUpgradeType.SPELL_RICOCHET_COUNT_BONUS, 1);
    public static final SkillDescription greenDeathRicochetCount3
            = new SkillDescription("greenDeathRicochetCountNecromancer3", "skill_title_necromancer_green_death",
            "skill_description_necromancer_green_death", 1, SkillUpgradeType.SPELL_RICOCHET_COUNT_BONUS, 1);
    public static final SkillDescription greenDeathRicochetCount4
            = new SkillDescription("greenDeathRicochetCountNecromancer4", "skill_title_necromancer_green_death",
            "skill_description_necromancer_green_death", 1, SkillUpgradeType.SPELL_RICOCHET_COUNT_BONUS, 2);
    /**
     * Tier 5 doubles tier 4's final int, from 2 to 4, rather than stepping by one as the spell
     * cost group does.
     */
    public static final SkillDescription greenDeathRicochetCount5
            = new SkillDescription("greenDeathRicochetCountNecromancer5", "skill_title_necromancer_green_death",
            "skill_description_necromancer_green_death", 1, SkillUpgradeType.SPELL_RICOCHET_COUNT_BONUS, 4);

    /**
     * Critical hit chance has two tiers that pass 5 and start at final int 2 rather than 1, giving
     * 2 then 3. Its second and third strings are specific to this group.
     */
    public static final SkillDescription criticalHitChance1
            = new SkillDescription("criticalHitChanceNecromancer1", "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 2);
    public static final SkillDescription criticalHitChance2
            = new SkillDescription("criticalHitChanceNecromancer2", "skill_title_critical_hit_chance",
            "skill_description_critical_hit_chance", 5, SkillUpgradeType.CRITICAL_HIT_CHANCE, 3);

    /**
     * Critical bonus mirrors the critical hit chance group: two tiers, int 5 and final ints 2 and
     * 3. Only its ids, strings and upgrade type differ.
     */
    public static final SkillDescription criticalBonus1
            = new SkillDescription("criticalBonusNecromancer1", "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent", 5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 2);
    public static final SkillDescription criticalBonus2
            = new SkillDescription("criticalBonusNecromancer2", "skill_title_critical_bonus_percent",
            "skill_description_critical_bonus_percent", 5, SkillUpgradeType.CRITICAL_HIT_BONUS_PERCENT, 3);


    /**
     * Green death cool down has two tiers with int 4 and final ints 2 and 3. Its third string is
     * the same one the summon cool down group uses, while its second string and upgrade type are
     * its own.
     */
    public static final SkillDescription greenDeathCoolDown1
            = new SkillDescription("greenDeathCoolDownNecromancer1", "skill_title_necromancer_green_death_cool_down",
            "skill_description_spell_cool_down", 4, SkillUpgradeType.GREEN_DEATH_COOL_DOWN, 2);
    public static final SkillDescription greenDeathCoolDown2
            = new SkillDescription("greenDeathCoolDownNecromancer2", "skill_title_necromancer_green_death_cool_down",
            "skill_description_spell_cool_down", 4, SkillUpgradeType.GREEN_DEATH_COOL_DOWN, 3);


    /**
     * Summon cool down matches the green death cool down group in its final ints 2 and 3 and its
     * third string. It differs in id, second string and upgrade type, and in the int, which is 5
     * here against 4 there.
     */
    public static final SkillDescription summonSkeletonsCoolDown1
            = new SkillDescription("summonSkeletonsCoolDownNecromancer1", "skill_title_necromancer_summon_cool_down",
            "skill_description_spell_cool_down", 5, SkillUpgradeType.SUMMON_SKELETONS_COOL_DOWN, 2);
    public static final SkillDescription summonSkeletonsCoolDown2
            = new SkillDescription("summonSkeletonsCoolDownNecromancer2", "skill_title_necromancer_summon_cool_down",
            "skill_description_spell_cool_down", 5, SkillUpgradeType.SUMMON_SKELETONS_COOL_DOWN, 3);

    /**
     * A single entry with no numbered siblings despite its 1 suffix. It reuses the stat groups'
     * shared third string, passes 10, and starts at final int 2 like the critical groups.
     */
    public static final SkillDescription ignoreDamage1
            = new SkillDescription("ignoreDamageNecromancer1", "skill_description_ignore_damage",
            "skill_description_summoner_minion_and_summoner_bonus", 10, SkillUpgradeType.DAMAGE_RESISTANCE, 2);
}
