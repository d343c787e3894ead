/*
 * Keeps the rows of an item list in step with a character's pack: it matches the row count to the
 * number of pack items, then refreshes each row whose item has changed.
 */
package com.solnevan.c2.view.character.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class PackItemsView extends BaseItemListView implements View {

    PackItemsView(State state, int numberOfSlots,
            ViewContext viewContext) {
        super(state, numberOfSlots, viewContext);
    }

    @Override
    public void updateViewContents(PartyCharacter partyCharacter) {
        List<Item> packItems = partyCharacter.getCharacterInventory().getItems();
        addOrRemoveRows(packItems.size());

        List<ItemTableRowView> itemRowViews = getItemRows();
        // A mismatch is only logged, and the loop below still reads rows by the pack index.
        if (packItems.size() != itemRowViews.size()) {
            Log.error("item rows != item slots");
        }

        for (int i = 0; i < packItems.size(); i++) {
            Item packItem = packItems.get(i);
            ItemTableRowView itemRowView = itemRowViews.get(i);
            // The row is refreshed when the object differs, or when the object is the same but its
            // name no longer matches the one shown, e.g. an item renamed in place.
            if (packItem != itemRowView.getDisplayedItem() || !packItem.getItemName().equals(itemRowView.getDisplayedItemName())) {
                itemRowView.setDisplayedItem(packItem);
            }
        }
    }
}
