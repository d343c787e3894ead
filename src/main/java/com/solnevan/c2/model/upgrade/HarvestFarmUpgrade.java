/*
 * Lets the player collect kills accumulated by dungeon farms. Each update makes the entry visible
 * and available exactly when the dungeon manager's farmed-kill count is positive, and reports a
 * change only when that flag flips. Purchasing records the count in statistics, adds it to the
 * party's kills and resets the counter to zero.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;

public class HarvestFarmUpgrade extends Upgrade {

    private boolean upgradeAvailable;

    private boolean prevAvailable;

    public HarvestFarmUpgrade(State state) {
        super(state);
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public String getUpgradeDisplayName() {
        return "Collect Farmed Kills";
    }

    @Override
    public String getUpgradeTitle() {
        return "Harvest Rewards";
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.HARVEST_FARMED_KILLS;
    }

    @Override
    public int getUpgradeRating() {
        return 0;
    }

    @Override
    public void purchaseUpgrade() {
        State state = getState();
        GameWorld gameWorld = state.getGameWorld();

        int farmedKills = gameWorld.dungeonManager.getFarmedKills();
        state.statistics.incrementFarmedKills(farmedKills);
        state.party.addKills(farmedKills);

        // Reset after crediting so the kills are not counted twice; the next update then hides the
        // entry until the farms produce more.
        gameWorld.dungeonManager.setFarmedKills(0);

        upgradeAvailable = false;

        markPurchaseFrame();
    }

    @Override
    public boolean updateForFrameInternal() {
        int farmedKills = getState().getGameWorld().dungeonManager.getFarmedKills();
        upgradeAvailable = farmedKills > 0;
        boolean changed = prevAvailable != upgradeAvailable;
        prevAvailable = upgradeAvailable;
        return changed;
    }
}
