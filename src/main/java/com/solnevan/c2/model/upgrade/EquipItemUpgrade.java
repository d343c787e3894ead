/*
 * Offers equipping the single item at a fixed position in the inventory manager's equipable-item
 * list, with one instance per slot. A slot is shown only while the list has no more than
 * maxItemCount entries and is long enough to reach its index; otherwise, item and label are
 * cleared. Purchasing equips the item on the character that owns it, and does nothing without an
 * item or owner. Title and display name share one label, rebuilt only when the slot's item
 * changes.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.item.Item;

import java.util.List;

public class EquipItemUpgrade extends Upgrade {
    private final int itemIndex;
    private Item item;
    private final int maxItemCount;
    private boolean upgradeVisible;
    private String displayName;

    public EquipItemUpgrade(State state, int itemIndex, int maxItemCount) {
        super(state);
        this.itemIndex = itemIndex;
        this.maxItemCount = maxItemCount;
    }

    @Override
    public void resetUpgrade() {
        item = null;
        displayName = null;
        // Clearing item makes the next update see a different item in the slot, so it rebuilds the
        // label and reports a change.
        resetAvailabilityTurn();
    }

    @Override
    public Item getUpgradeItem() {
        return item;
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.ITEM_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        // While visible, slot 0 rates 4 and slot 2 rates 6; a hidden slot rates 1000.
        return upgradeVisible ? (itemIndex + 4) : 1000;
    }

    @Override
    public String getUpgradeTitle() {
        return displayName;
    }

    @Override
    public String getUpgradeDisplayName() {
        return displayName;
    }

    @Override
    public void purchaseUpgrade() {
        if (item != null) {
            GameCharacter characterOwner = item.getCharacterOwner();
            if (characterOwner != null) {
                characterOwner.equipItem(item);
                markPurchaseFrame();
            }
        }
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
        List<Item> itemList = getState().inventoryManager.getEquipableItems();
        boolean currentVisible = upgradeVisible;
        Item currentItem = item;

        // With maxItemCount 5 and 7 equipable items, every slot hides; with 3 items, slots 0 to 2
        // show and slot 3 onward hides.
        if (itemList.size() > maxItemCount || itemList.size() <= itemIndex) {
            item = null;
            displayName = null;
            upgradeVisible = false;
        } else {
            item = itemList.get(itemIndex);
            if (currentItem != item && item != null) {
                displayName = "Equip " + item.getItemName();
            }
            upgradeVisible = true;
        }
        // Compares against the values captured before this update, reporting a change when
        // visibility flips or the slot holds a different item object.
        return currentVisible != upgradeVisible || currentItem != item;
    }
}
