/*
 * Offers a repeatable upgrade described by an UpgradeSetting and bought with party kills. The
 * setting holds the upgrade count, the current cost and the maxed-out and disabled states. Values
 * are computed in the constructor, and loadUpgrade recomputes them only when at least one upgrade
 * has been bought. Each frame update hides the upgrade when it is maxed out or disabled. Otherwise
 * it marks the upgrade available when kills cover the cost, and nearly available when the
 * shortfall is small. A change is reported when the count, either flag or the visibility differs
 * from the previous frame.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.settings.UpgradeSetting;

public class SettingsUpgrade extends Upgrade {

    private final UpgradeSetting upgradeSetting;

    private boolean upgradeNearlyAvailable = false;
    private boolean upgradeAvailable = false;
    /**
     * Baseline values for change detection. The -1 count differs from any non-negative count, so
     * such a count reports a change on the first update.
     */
    private int prevUpgradeCount = -1;
    private boolean prevVisible = false;
    private boolean prevAvailable = false;
    private boolean prevNearlyAvailable = false;


    public SettingsUpgrade(State state, UpgradeSetting upgradeSetting) {
        super(state);
        this.upgradeSetting = upgradeSetting;
        upgradeSetting.calculateValuesForUpgradeCount();
    }

    @Override
    public void loadUpgrade() {
        if (upgradeSetting.getUpgradeCount() > 0) {
            upgradeSetting.calculateValuesForUpgradeCount();
        }
    }

    @Override
    public void resetUpgrade() {
        upgradeSetting.resetUpgrade();
        resetAvailabilityTurn();
    }

    @Override
    public String getUpgradeTitle() {
        return upgradeSetting.getTitle();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.KILLS_BASED_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        if (!isUpgradeVisible()) {
            // Force the ratings for invisible upgrades to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        return upgradeSetting.getCurrentCost();
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable || upgradeNearlyAvailable;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void purchaseUpgrade() {
        // The purchase needs kills at least equal to the current cost.
        if (upgradeSetting.getCurrentCost() > getState().party.getKills()) {
            return;
        }

        // Kills are subtracted before applyUpgrade, so the amount taken is the cost read before
        // the setting is updated.
        getState().party.subtractKills(upgradeSetting.getCurrentCost());
        upgradeSetting.applyUpgrade();

        upgradeAvailable = false;
        markPurchaseFrame();
    }

    @Override
    public long getUpgradeCost() {
        return upgradeSetting.getCurrentCost();
    }

    @Override
    public String getUpgradeDisplayName() {
        return upgradeSetting.getDescription();
    }

    @Override
    public boolean updateForFrameInternal() {
        // A maxed-out or disabled setting is hidden whatever the kill count.
        if (upgradeSetting.isMaxedOut()) {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        } else if (upgradeSetting.isDisabled()) {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        } else {
            upgradeAvailable = upgradeSetting.getCurrentCost() <= getState().party.getKills();
            upgradeNearlyAvailable = !upgradeAvailable &&
                    calculateUpgradeNearlyAvailable();
        }
        boolean visible = isUpgradeVisible();
        // Any change in the count, either flag or the visibility counts as a change for this
        // frame.
        boolean hasMainValueChanged =
                (prevUpgradeCount != upgradeSetting.getUpgradeCount()) ||
                (prevAvailable != upgradeAvailable) ||
                (prevNearlyAvailable != upgradeNearlyAvailable) ||
                (prevVisible != visible);
        prevUpgradeCount = upgradeSetting.getUpgradeCount();
        prevAvailable = upgradeAvailable;
        prevNearlyAvailable = upgradeNearlyAvailable;
        prevVisible = visible;
        return hasMainValueChanged;
    }

    /**
     * Nearly available means at most 400 kills short or at most 30% of the cost short. For
     * example, with a cost of 2000 and 1500 kills, 500 are needed; that is over 400 but within
     * 600, so it counts. With a cost of 1000 and 500 kills, 500 are needed, which exceeds both 400
     * and 300, so it does not.
     */
    public boolean calculateUpgradeNearlyAvailable() {
        long kills = getState().party.getKills();
        if (kills >= upgradeSetting.getCurrentCost() * 1) {
            // Already enough kills, so the upgrade is fully available rather than nearly available.
            return false;
        }

        long killsNeeded = upgradeSetting.getCurrentCost() - kills;
        return killsNeeded <= 400 || killsNeeded <= upgradeSetting.getCurrentCost() * 0.3;
    }


}
