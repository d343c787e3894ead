/*
 * Groups fixed tuning constants for adventurers: combat turn length and starting attack bonuses,
 * maximum party size, resting regeneration and halt ratios, and starting inventory size.
 */
package com.solnevan.c2.settings;

public class AdventurerSettings {
    // --------------------------------------------------------------------------------------------------------
    // Combat
    // --------------------------------------------------------------------------------------------------------

    public static final int attackTurnDuration = 12;

    public static final int initialSummonedAttackMinionCount = 1;
    /**
     * Whole-number percents, so 25 stands for a quarter.
     */
    public static final int initialAdditionalAttackPercent = 25;
    public static final int initialAdditionalRicochetPercent = 25;

    // --------------------------------------------------------------------------------------------------------
    // Party
    // --------------------------------------------------------------------------------------------------------
    public static final int maxPartySize = 4;

    // --------------------------------------------------------------------------------------------------------
    // Resting
    // --------------------------------------------------------------------------------------------------------
    public static final int healthRegenerationPercent = 2;
    /**
     * Regeneration values are whole percents (3 means 3 percent), while the halt values below are
     * fractions.
     */
    public static final int spiritRegenerationPercent = 3;
    /**
     * A fraction between 0 and 1, so 0.3 equals thirty percent. Writing 30 here would scale the
     * value by 100.
     */
    public static final double partyHaltSpiritRatio = 0.3;
    public static final double partyHaltHealthRatio = 0.4;

    // --------------------------------------------------------------------------------------------------------
    // Inventory
    // --------------------------------------------------------------------------------------------------------
    public static final int initialInventorySize = 20;
}
