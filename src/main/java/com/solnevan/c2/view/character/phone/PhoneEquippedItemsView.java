/*
 * Lists the item in each of the character's equipment slots, one row per slot in slot order, with
 * rows for empty slots hidden.
 */
package com.solnevan.c2.view.character.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class PhoneEquippedItemsView
    extends PhoneBaseItemListView
    implements View {

    public PhoneEquippedItemsView(State state, int adventurerIndex, ViewContext viewContext) {
        super(state, adventurerIndex, viewContext);
    }

    @Override
    public void updateViewContents(PartyCharacter character) {
        List<ItemSlot> allItemSlots = character.getItemSlots();

        // One row per slot, filled or empty, so the row count follows the slot count rather than
        // the number of equipped items.
        addOrRemoveRows(allItemSlots.size());
        List<PhoneItemTableRowView> itemRows = getItemRows();

        // A mismatch is only logged; the loop below still indexes rows by slot position.
        if (allItemSlots.size() != itemRows.size()) {
            Log.error("item rows != item slots");
        }

        for (int i=0; i<allItemSlots.size(); i++) {
            ItemSlot itemSlot = allItemSlots.get(i);
            Item item = character.getEquippedItem(itemSlot);

            PhoneItemTableRowView row = itemRows.get(i);
            // A row is refreshed when the slot holds a different object, is empty, or the same
            // item's name no longer matches what the row last showed. The null test precedes the
            // name call, so getItemName is never called on null; an empty slot sets null, which
            // hides the row, and this repeats each frame.
            if ((item != row.getDisplayedItem())
                    || item == null || ! item.getItemName().equals(row.getDisplayedItemName())) {
                row.setDisplayedItem(item);
            }
        }
    }

}
