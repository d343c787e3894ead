/*
 * Base for a purchasable upgrade that tracks how many times it has been bought and derives its
 * next cost from that count. applyUpgrade and resetUpgrade change the count and then call
 * calculateValuesForUpgradeCount. That method recomputes currentCost and then calls the subclass
 * hook to refresh the upgrade's value. setUpgradeCountFromSave only stores the count, so
 * calculateValuesForUpgradeCount must run afterwards before cost or value reflect it. Display
 * title and description are held apart from their localization keys and stay null until set.
 */
package com.solnevan.c2.settings;

import com.solnevan.c2.util.Calc;

public abstract class UpgradeSetting {
    private String title;
    private String description;

    private final String settingsId;
    private final String titleKey;
    private final String descriptionKey;

    private int upgradeCount; // How many times already upgraded. 0 initial.
    private int currentCost;
    private final int initialCostUpgradeLevel; // What is the upgrade cost level at the beginning.
    private final int costUpgradeLevelIncrement; // By how much does the upgrade cost level increment on each upgrade.
    /**
     * Starts false in the constructor and changes only through setDisabled.
     */
    private boolean disabled;

    public UpgradeSetting(String settingsId, String titleKey, String descriptionKey, int upgradeCount, int currentCost, int initialCostUpgradeLevel, int costUpgradeLevelIncrement) {
        this.settingsId = settingsId;
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
        this.upgradeCount = upgradeCount;
        this.currentCost = currentCost;
        this.initialCostUpgradeLevel = initialCostUpgradeLevel;
        this.costUpgradeLevelIncrement = costUpgradeLevelIncrement;
        this.disabled = false;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUpgradeCount() {
        return upgradeCount;
    }

    public void setUpgradeCountFromSave(int upgradeCount) {
        this.upgradeCount = upgradeCount;
    }

    public void resetUpgrade() {
        upgradeCount = 0;
        calculateValuesForUpgradeCount();
    }

    public void applyUpgrade() {
        upgradeCount++;
        calculateValuesForUpgradeCount();
    }

    public void calculateValuesForUpgradeCount() {
        // The cost level grows linearly with the count. Initial level 2, increment 3 and count 4
        // give 2 + 4 × 3 = 14.
        int costUpgradeLevel = initialCostUpgradeLevel + (upgradeCount * costUpgradeLevelIncrement);
        // The cost comes from Calc.calculateIntValueForLevel using the BalanceSettings.upgradeCost
        // table and a factor of 1.0.
        currentCost = Calc.calculateIntValueForLevel(costUpgradeLevel, BalanceSettings.upgradeCost, 1.0);

        calculateCurrentValueForUpgradeCount();
    }

    /**
     * Subclasses recompute their current value from upgradeCount here. It runs after currentCost
     * has already been updated.
     */
    protected abstract void calculateCurrentValueForUpgradeCount();

    public int getCurrentCost() {
        return currentCost;
    }

    public void setCurrentCost(int currentCost) {
        this.currentCost = currentCost;
    }

    public int getInitialCostUpgradeLevel() {
        return initialCostUpgradeLevel;
    }

    public int getCostUpgradeLevelIncrement() {
        return costUpgradeLevelIncrement;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public abstract boolean isMaxedOut();
}
