/*
 * Immutable holder for four curve parameters: a double base power, an int base increment, a double
 * increment modifier and an int level-one value. All four are set once in the constructor and read
 * through getters.
 */
package com.solnevan.c2.settings;

public class BalanceSetting {
    private final double basePower; // base
    private final int baseIncrement; // baseIncrement
    private final double incModifier; // incModifier

    private final int levelOne;

    /**
     * Argument order is basePower, baseIncrement, incModifier, levelOne, and BalanceSettings
     * relies on that order.
     */
    public BalanceSetting(double basePower, int baseIncrement, double incModifier, int levelOne) {
        this.basePower = basePower;
        this.baseIncrement = baseIncrement;
        this.incModifier = incModifier;

        this.levelOne = levelOne;
    }

    public double getBasePower() {
        return basePower;
    }

    public int getBaseIncrement() {
        return baseIncrement;
    }

    public double getIncModifier() {
        return incModifier;
    }

    public int getLevelOne() {
        return levelOne;
    }
}
