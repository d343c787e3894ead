/*
 * Lets the player collect gold that the shop manager has accumulated from items. Each update makes
 * the entry visible and available exactly when the collected amount is positive, and reports a
 * change only when that flag flips. Purchasing moves the whole amount to the party, records it in
 * statistics and resets the shop's counter to zero.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;

public class CollectItemGoldUpgrade extends Upgrade {

    private boolean upgradeAvailable;

    private boolean prevAvailable;

    public CollectItemGoldUpgrade(State state) {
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
        return getState().lang.get("upgrade_description_item_gold");
    }

    @Override
    public String getUpgradeTitle() {
        return getState().lang.get("upgrade_title_item_gold");
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.COLLECT_ITEM_GOLD;
    }

    @Override
    public int getUpgradeRating() {
        return 0;
    }

    @Override
    public void purchaseUpgrade() {
        State state = getState();
        GameWorld gameWorld = state.getGameWorld();

        long collectedGold = gameWorld.shopManager.getCollectedGold();
        state.party.addGold(collectedGold);
        state.statistics.incrementGoldFromItems(collectedGold);

        // Zeroed after crediting so the same gold is not added twice; the next update then sees 0
        // and hides the entry until more gold accumulates.
        gameWorld.shopManager.setCollectedGold(0);

        upgradeAvailable = false;

        markPurchaseFrame();
    }

    @Override
    public boolean updateForFrameInternal() {
        long collectedGold = getState().getGameWorld().shopManager.getCollectedGold();
        upgradeAvailable = collectedGold > 0;
        boolean changed = prevAvailable != upgradeAvailable;
        prevAvailable = upgradeAvailable;
        return changed;
    }
}
