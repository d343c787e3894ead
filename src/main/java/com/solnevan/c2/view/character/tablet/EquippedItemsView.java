/*
 * Lists the items a character has equipped, with one row per item slot. Every frame, it sizes the
 * inherited row pool to the slot count and puts the item equipped in slot i into row i.
 */
package com.solnevan.c2.view.character.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class EquippedItemsView extends BaseItemListView implements View {

    /**
     * Package-private, so it is created from this package, as InventoryView does.
     */
    EquippedItemsView(State state, int adventurerIndex, ViewContext viewContext) {
        super(state, adventurerIndex, viewContext);
    }

    @Override
    public void updateViewContents(PartyCharacter character) {
        List<ItemSlot> itemSlots = character.getItemSlots();
        this.addOrRemoveRows(itemSlots.size());
        List<ItemTableRowView> itemRows = getItemRows();

        // A mismatch is only logged and execution continues; addOrRemoveRows just above is what
        // makes the counts equal.
        if (itemSlots.size() != itemRows.size()) {
            Log.error("item rows != item slots");
        }

        for (int i = 0; i < itemSlots.size(); i++) {
            ItemSlot itemSlot = itemSlots.get(i);
            Item equippedItem = character.getEquippedItem(itemSlot);

            ItemTableRowView itemRow = itemRows.get(i);

            // A row is updated when the equipped object differs from the one shown, when the slot
            // is empty, or when the same object now has a different name. An empty slot therefore
            // gets setDisplayedItem(null) every frame.
            if (equippedItem != itemRow.getDisplayedItem() ||
                    equippedItem == null || !equippedItem.getItemName().equals(itemRow.getDisplayedItemName())) {
                itemRow.setDisplayedItem(equippedItem);
            }
        }
    }
}
