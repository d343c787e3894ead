/*
 * Bounded item list for one character, kept sorted by gold value through the InventoryManager.
 * When the list is full, a new item only gets in by replacing the lowest-gold item it beats. Every
 * add or removal sets a changed flag that the manager reads and clears.
 */
package com.solnevan.c2.model.inventory;

import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.name.ItemNameGenerator;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final List<Item> items = new ArrayList<Item>();
    private boolean inventoryChanged;

    private final State state;

    private final int maxItemCount;

    public Inventory(State state) {
        this.state = state;
        // Capacity grows with victories but is capped: 3 victories gives 23 slots, and 15 or more
        // gives 30.
        maxItemCount = Math.min(10, state.globalState.victoryCount) + 20;
    }

    public boolean isInventoryChanged() {
        return inventoryChanged;
    }

    public void resetInventoryChanged() {
        inventoryChanged = false;
    }

    public List<Item> getItems() {
        return items;
    }

    public void addItem(Item item) {
        if (items.size() < maxItemCount) {
            items.add(item);
            inventoryChanged = true;
            state.inventoryManager.sortItemsByValue(items);
            return;
        }
        int index = findWorstItemIndex();
        // If no worst item is found, or the new item is not better than it, the item is dropped
        // and the changed flag is left as it was.
        if ((index > -1) && (item.isBetter(items.get(index)))) {
            removeItemAtIndex(index);
            items.add(item);
            inventoryChanged = true;
            state.inventoryManager.sortItemsByValue(items);
        }
    }

    private int findWorstItemIndex() {
        int size = items.size();

        long minimumItemValue = 0L;
        int worstItemIndex = -1;
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            Item item = items.get(itemIndex);
            // The first item seeds the minimum; the strict comparison keeps the earliest index
            // among equal gold values.
            if (worstItemIndex < 0) {
                minimumItemValue = item.getItemGold();
                worstItemIndex = 0;
            } else if (minimumItemValue > item.getItemGold()) {
                minimumItemValue = item.getItemGold();
                worstItemIndex = itemIndex;
            }
        }
        return worstItemIndex;
    }

    public void removeItem(Item item) {
        int index = items.indexOf(item);
        removeItemAtIndex(index);
    }

    public void removeItemAtIndex(int index) {
        // Accepts the -1 from indexOf in removeItem, so removing an absent item does nothing.
        if ((index == -1) || (index >= items.size())) {
            return;
        }
        items.remove(index);
        inventoryChanged = true;
    }

    public void onLanguageChange() {
        if (items.isEmpty()) {
            return;
        }
        // Rebuilds every item name from its base name key and rarity; the changed flag is not set.
        ItemNameGenerator itemNameGenerator = state.itemGenerator.getItemNameGenerator();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            Item item = items.get(i);
            item.setItemName(itemNameGenerator.generateItemName(item.getItemType().getItemBaseNameKey(), item.getItemRarity()));
        }
    }
}
