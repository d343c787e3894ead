/*
 * An upgrade setting whose double value grows linearly with the upgrade count, from an initial
 * value by a fixed increment, and is capped at a maximum. The cap is applied when the value is
 * recalculated, and isMaxedOut compares against the same cap.
 */
package com.solnevan.c2.settings;

public class DoubleUpgradeSetting extends UpgradeSetting {

    private final double maxValue;

    private double currentValue;
    private final double initialValue;
    private final double incrementValue;

    /**
     * The passed currentValue is stored as given and is not recomputed from the upgrade count
     * here.
     */
    public DoubleUpgradeSetting(String key, String longDescriptionLabel, String upgradeDescriptionLabel, double currentValue, double initialValue, double incrementValue, int initialUpgradeCost, double maxValue, int baseCost, int incCost, int minLevel) {
        super(key, longDescriptionLabel, upgradeDescriptionLabel, initialUpgradeCost, baseCost, incCost, minLevel);
        this.currentValue = currentValue;
        this.initialValue = initialValue;
        this.incrementValue = incrementValue;
        this.maxValue = maxValue;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    @Override
    public boolean isMaxedOut() {
        return currentValue >= maxValue;
    }

    @Override
    protected void calculateCurrentValueForUpgradeCount() {
        // For example, initial 1.0, increment 0.25, max 2.0 and 5 upgrades gives 2.25, which is
        // clamped to 2.0, so isMaxedOut then returns true.
        currentValue = initialValue + (getUpgradeCount() * incrementValue);
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
    }
}
