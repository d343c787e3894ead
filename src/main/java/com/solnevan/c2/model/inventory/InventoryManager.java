/*
 * Works across all adventurers' inventories to find, count and equip items that improve on what is
 * equipped. An item counts as an improvement when its slot is empty or it is better than the item
 * equipped there. updateInventoryForTurn rebuilds the shared equipableItems list only after some
 * inventory reports a change. The same ascending gold comparator orders both that list and each
 * Inventory's items.
 */
package com.solnevan.c2.model.inventory;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.item.Item;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class InventoryManager {
    private final List<Item> equipableItems = new ArrayList<Item>();

    private final State state;

    public InventoryManager(State state) {
        this.state = state;
    }

    /**
     * Clears only the cached list and leaves the inventories' changed flags untouched, so the list
     * stays empty until some inventory changes again.
     */
    public void resetInventoryManager() {
        equipableItems.clear();
    }

    public List<Item> getEquipableItems() {
        return equipableItems;
    }

    public void updateInventoryForTurn() {
        findEquipableItems();
    }

    public void equipAllItemImprovements() {
        Array<AdventurerCharacter> adventurers = state.adventurers;
        int adventurerCount = adventurers.size;

        for (int characterIndex = 0; characterIndex < adventurerCount; characterIndex++) {
            AdventurerCharacter adventurerCharacter = adventurers.get(characterIndex);
            equipAllImprovements(adventurerCharacter);
        }
    }

    public int getTotalItemImprovementCount() {
        Array<AdventurerCharacter> adventurers = state.adventurers;
        int adventurerCount = adventurers.size;

        int totalImprovementCount = 0;
        for (int characterIndex = 0; characterIndex < adventurerCount; characterIndex++) {
            AdventurerCharacter adventurerCharacter = adventurers.get(characterIndex);
            int improvementCount = getItemImprovementCount(adventurerCharacter);
            totalImprovementCount += improvementCount;
        }
        return totalImprovementCount;
    }

    /**
     * The first loop visits every adventurer without stopping early, so all changed flags are
     * cleared even after one is found. The list is rebuilt only when at least one flag was set;
     * otherwise it keeps its previous contents.
     */
    private void findEquipableItems() {
        Array<AdventurerCharacter> adventurers = state.adventurers;
        int adventurerCount = adventurers.size;

        boolean changed = false;
        for (int characterIndex = 0; characterIndex < adventurerCount; characterIndex++) {
            AdventurerCharacter adventurerCharacter = adventurers.get(characterIndex);

            Inventory inventory = adventurerCharacter.getCharacterInventory();
            if (inventory.isInventoryChanged()) {
                inventory.resetInventoryChanged();
                changed = true;
            }
        }

        if (changed) {
            equipableItems.clear();
            for (int characterIndex = 0; characterIndex < adventurerCount; characterIndex++) {
                PartyCharacter adventurerCharacter = adventurers.get(characterIndex);
                List<Item> items = adventurerCharacter.getCharacterInventory().getItems();
                for (Item item : items) {
                    Item equippedItem = adventurerCharacter.getEquippedItem(item.getItemSlot());
                    // Every improving item is listed, so two better items for the same slot both
                    // appear.
                    if ((equippedItem == null) || (item.isBetter(equippedItem))) {
                        equipableItems.add(item);
                    }
                }
            }

            if (equipableItems.size() > 1) {
                sortItemsByValue(equipableItems);
            }
        }
    }

    /**
     * Sorts in place, lowest item gold first; null or single-item lists are left untouched.
     */
    public void sortItemsByValue(List<Item> items) {
        if ((items != null) && (items.size() >= 2)) {
            items.sort(ITEM_COMPARATOR);
        }
    }

    /**
     * Explicit comparisons avoid the overflow that subtracting two longs and narrowing to int
     * could cause. Equal gold yields 0, and List.sort keeps such items in their prior order.
     */
    private static final Comparator<Item> ITEM_COMPARATOR = new Comparator<Item>() {
        @Override
        public int compare(Item o1, Item o2) {
            long o1Value = o1.getItemGold();
            long o2Value = o2.getItemGold();

            if (o1Value < o2Value) {
                return -1;
            }
            if (o1Value > o2Value) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Counts each inventory item that improves its slot, so several candidates for one slot each
     * add one; the result counts items, not slots.
     */
    public int getItemImprovementCount(PartyCharacter character) {
        List<Item> inventoryMetadata = character.getCharacterInventory().getItems();
        if ((inventoryMetadata == null) || (inventoryMetadata.isEmpty())) {
            return 0;
        }

        int itemCount = inventoryMetadata.size();
        int improvementCount = 0;
        for (int i = 0; i < itemCount; i++) {
            Item item = inventoryMetadata.get(i);
            Item equippedItem = character.getEquippedItem(item.getItemSlot());
            if ((equippedItem == null) || (item.isBetter(equippedItem))) {
                improvementCount++;
            }
        }

        return improvementCount;
    }

    private void equipAllImprovements(PartyCharacter adventurerCharacter) {
        List<Item> inventoryMetadata = adventurerCharacter.getCharacterInventory().getItems();
        if ((inventoryMetadata == null) || (inventoryMetadata.isEmpty())) {
            return;
        }

        // Iterate over a copy, since equipping changes the inventory.
        List<Item> itemMetadataList = new ArrayList<Item>();
        int itemCount = inventoryMetadata.size();
        for (int i = 0; i < itemCount; i++) {
            Item item = inventoryMetadata.get(i);
            itemMetadataList.add(item);
        }

        // Checks the equipped item again for each candidate, so a later better item in the same
        // slot can replace one equipped earlier in this loop.
        itemCount = itemMetadataList.size();
        for (int i = 0; i < itemCount; i++) {
            Item item = itemMetadataList.get(i);
            Item equippedItem = adventurerCharacter.getEquippedItem(item.getItemSlot());
            if ((equippedItem == null) || (item.isBetter(equippedItem))) {
                adventurerCharacter.equipItem(item);
            }
        }
    }

    /**
     * Shuffles a copy of the adventurer array so that state.adventurers keeps its order, then
     * makes up to three passes, equipping at most one item per adventurer per pass. Example: with
     * itemCount 5 and two adventurers who each have many improvements, the count goes to 2, then
     * 4, then 5, and the method returns.
     */
    public void autoEquipItems(int itemCount) {
        Array<AdventurerCharacter> adventurers = new Array<AdventurerCharacter>(state.adventurers);
        adventurers.shuffle();
        int numItemsEquipped = 0;
        // Stops after three passes even when fewer than itemCount items were equipped.
        for (int loopCount = 0; numItemsEquipped < itemCount && loopCount < 3; loopCount++) {
            for (AdventurerCharacter adventurer : adventurers) {
                if (autoEquipRandomItemForAdventurer(adventurer)) {
                    numItemsEquipped++;
                    if (numItemsEquipped >= itemCount) {
                        return;
                    }
                }
            }
        }
    }

    private static boolean autoEquipRandomItemForAdventurer(AdventurerCharacter character) {
        List<Item> inventoryMetadata = character.getCharacterInventory().getItems();
        if ((inventoryMetadata == null) || (inventoryMetadata.isEmpty())) {
            return false;
        }
        // Equips the first improving item in inventory order and returns at once, so iteration
        // does not continue after equipItem runs.
        for (Item item : inventoryMetadata) {
            Item equippedItem = character.getEquippedItem(item.getItemSlot());
            if ((equippedItem == null) || (item.isBetter(equippedItem))) {
                character.equipItem(item);
                return true;
            }
        }
        return false;
    }
}
