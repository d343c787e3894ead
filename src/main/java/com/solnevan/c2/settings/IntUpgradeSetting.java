/*
 * An upgrade setting whose int value grows linearly with the upgrade count, from an initial value
 * by a fixed increment, and is clamped at a maximum. The clamped value is what isMaxedOut checks
 * against maxValue.
 */
package com.solnevan.c2.settings;

public class IntUpgradeSetting extends UpgradeSetting {

    private final int maxValue;

    private final int initialValue;
    private int currentValue;
    private final int incrementValue;

    /**
     * The supplied currentValue is stored as is until calculateCurrentValueForUpgradeCount runs.
     */
    public IntUpgradeSetting(String key, String longDescriptionLabel, String upgradeDescriptionLabel, int currentValue, int initialValue, int incrementValue, int initialUpgradeCost, int maxValue, int baseCost, int incCost, int minLevel) {
        super(key, longDescriptionLabel, upgradeDescriptionLabel, initialUpgradeCost, baseCost, incCost, minLevel);
        this.currentValue = currentValue;
        this.initialValue = initialValue;
        this.incrementValue = incrementValue;
        this.maxValue = maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getInitialValue() {
        return initialValue;
    }

    @Override
    public boolean isMaxedOut() {
        return currentValue >= maxValue;
    }

    @Override
    protected void calculateCurrentValueForUpgradeCount() {
        // For example, initial 20, increment 5 and max 40: 3 upgrades give 35, which is not maxed,
        // while 5 upgrades give 45, clamped to 40.
        currentValue = initialValue + (getUpgradeCount() * incrementValue);
        if (currentValue > maxValue) {
            currentValue = maxValue;
        }
    }
}
