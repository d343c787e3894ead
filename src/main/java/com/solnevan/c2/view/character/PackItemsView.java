/*
 * Lists the items carried in an adventurer's inventory, one row per item, using the row management
 * of BaseItemListView. updateViewContents sizes the row list to the item count, then hands each
 * item to the row at the same index, so the rows follow the inventory's list order.
 */
package com.solnevan.c2.view.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class PackItemsView extends BaseItemListView implements View {

	public PackItemsView(State state, int adventurerIndex, ViewContext viewContext) {
		super(state, adventurerIndex, viewContext);
	}

	@Override
	public void updateViewContents(com.solnevan.c2.model.character.Character adventurer) {
		Inventory characterInventory = adventurer.getCharacterInventory();
		List<Item> items = characterInventory.getItems();

		addOrRemoveRows(items.size());
		List<ItemTableRowView> itemRows = getItemRows();
		// A count mismatch is only logged; the loop still indexes rows by item position.
		if (items.size() != itemRows.size()) {
			Log.info("item rows != item slots");
		}

		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			ItemTableRowView itemRow = itemRows.get(i);
			// A row is updated only when the item at its index changed, for example after an item
			// is removed and later ones shift up.
			if (item != itemRow.getDisplayedItem()) {
				itemRow.setDisplayedItem(item);
			}
		}
	}
}
