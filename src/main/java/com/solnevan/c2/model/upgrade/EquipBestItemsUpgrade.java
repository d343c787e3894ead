/*
 * Offers equipping every pending item improvement at once when there are more than maxItemCount of
 * them. Each update reads the inventory manager's total improvement count and shows the entry only
 * above the threshold. The label, which includes the count, is rebuilt when either the visibility
 * or the count changes. Purchasing hands the whole equip step to the inventory manager.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;

import java.util.List;

public class EquipBestItemsUpgrade extends Upgrade {
    private final int maxItemCount;

    private boolean upgradeVisible = false;
    /**
     * Starts at -1, which no real count matches, so the first update always reports a change and
     * builds the label.
     */
    private int improvementCount = -1;
    private String displayName = "";

    public EquipBestItemsUpgrade(State state, int maxItemCount) {
        super(state);
        this.maxItemCount = maxItemCount;
    }

    @Override
    public List<Item> getAllUpgradeItems() {
        return getState().inventoryManager.getEquipableItems();
    }

    @Override
    public String getUpgradeTitle() {
        return "Equip All Items";
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.MULTIPLE_ITEM_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        // Visible entries rate 1 and hidden ones rate 1000.
        return this.upgradeVisible ? 1 : 1000;
    }

    @Override
    public String getUpgradeDisplayName() {
        return displayName;
    }

    @Override
    public void purchaseUpgrade() {
        getState().inventoryManager.equipAllItemImprovements();
        markPurchaseFrame();
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeVisible;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeVisible;
    }

    @Override
    public boolean updateForFrameInternal() {
        int totalItemImprovementCount = getState().inventoryManager.getTotalItemImprovementCount();
        // With maxItemCount 3, a count of 4 shows the entry labelled "Equip All Item Improvements
        // (4)", while a count of 3 hides it.
        boolean currentUpgradeVisible = totalItemImprovementCount > maxItemCount;
        boolean changed = upgradeVisible != currentUpgradeVisible || improvementCount != totalItemImprovementCount;
        if (changed) {
            displayName = "Equip All Item Improvements (" + totalItemImprovementCount + ")";
        }
        upgradeVisible = currentUpgradeVisible;
        improvementCount = totalItemImprovementCount;
        return changed;
    }
}
