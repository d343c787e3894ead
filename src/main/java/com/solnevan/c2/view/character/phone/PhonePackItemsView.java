/*
 * Lists each item in the character's pack inventory, one row per item, refreshing only rows whose
 * item or name has changed.
 */
package com.solnevan.c2.view.character.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class PhonePackItemsView
    extends PhoneBaseItemListView
    implements View {

    /**
     * Package-private, so only classes in this package, such as PhoneInventoryView, can create it.
     */
    PhonePackItemsView(State state, int adventurerIndex, ViewContext viewContext) {
        super(state, adventurerIndex, viewContext);
    }


    @Override
    public void updateViewContents(PartyCharacter character) {
        List<Item> itemInventory = character.getCharacterInventory().getItems();
        addOrRemoveRows(itemInventory.size());
        List<PhoneItemTableRowView> itemRows = getItemRows();

        if (itemInventory.size() != itemRows.size()) {
            Log.error("item rows != item slots");
        }

        for (int i=0; i<itemInventory.size(); i++) {
            Item item = itemInventory.get(i);

            PhoneItemTableRowView row = itemRows.get(i);
            // Unlike the equipped list there is no null test, so every inventory entry must be a
            // non-null item before getItemName is called.
            if ((item != row.getDisplayedItem())
                    || ! item.getItemName().equals(row.getDisplayedItemName())) {
                row.setDisplayedItem(item);
            }
        }
    }

}
