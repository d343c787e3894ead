/*
 * Defines the shared BalanceSetting instances used for experience, health, spirit, spell cost,
 * level stats, monster types, drops, dungeon and scroll cost, and upgrade cost. Each is built with
 * constructor arguments in the order basePower, baseIncrement, incModifier, levelOne.
 */
package com.solnevan.c2.settings;

public class BalanceSettings {

    public static final int monsterTierKillsPerLevel = 20;

    /**
     * For example, adventurerExp has basePower 2.1, baseIncrement 500, incModifier 1.005 and
     * levelOne 100.
     */
    public static final BalanceSetting adventurerExp = new BalanceSetting(2.1, 500, 1.005, 100);

    // Health and spirit max. Both use the same values.
    public static final BalanceSetting adventurerHealth = new BalanceSetting(1.5, 15, 1.017, 85);

    /**
     * Holds the same four values as adventurerHealth. Editing one without the other breaks the
     * rule noted above that both use the same values.
     */
    public static final BalanceSetting adventurerSpirit = new BalanceSetting(1.5, 15, 1.017, 85);

    // Spell cost
    public static final BalanceSetting adventurerSpellCost = new BalanceSetting(1.6, 25, 1.017, 22);

    // Level stats
    public static final BalanceSetting adventurerLevelStat = new BalanceSetting(1.8, 15, 1.015, 15);

    // Monster types

    public static final BalanceSetting monsterTypeDamage = new BalanceSetting(1.7, 1, 1.0017, 30);
    /**
     * All monster type settings share basePower 1.7 and baseIncrement 1, and differ only in
     * modifier and level-one value.
     */
    public static final BalanceSetting monsterTypeArmor = new BalanceSetting(1.7, 1, 1.0017, 25);
    public static final BalanceSetting monsterTypeAttackRating = new BalanceSetting(1.7, 1, 1.0017, 30);
    public static final BalanceSetting monsterTypeDefenseRating = new BalanceSetting(1.7, 1, 1.0017, 25);
    public static final BalanceSetting monsterTypeHealth = new BalanceSetting(1.7, 1, 1.0018, 15);
    public static final BalanceSetting monsterTypeExpPerKill = new BalanceSetting(1.24, 1, 1.0002, 4);

    // Drop calculation
    public static final BalanceSetting itemValue = new BalanceSetting(1.8, 15, 1.015, 15);
    /**
     * Currently identical to itemValue, but a separate instance, so the two can be tuned
     * independently.
     */
    public static final BalanceSetting itemGold = new BalanceSetting(1.8, 15, 1.015, 15);

    public static final BalanceSetting dungeonCost = new BalanceSetting(1.7, 120, 1.018, 100);

    public static final BalanceSetting monsterLevel = new BalanceSetting(1.02, 100, 1.008, 100);

    public static final BalanceSetting scrollCost = new BalanceSetting(1.4, 250, 1.018, 100);

    // Item Upgrade cost
    public static final BalanceSetting upgradeCost = new BalanceSetting(1.02, 50, 1.01, 100);
}
