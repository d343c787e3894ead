/*
 * Lists the items an adventurer has equipped, one row per item slot, using the row management of
 * BaseItemListView. updateViewContents first sizes the row list to the slot count, then for each
 * slot index hands the equipped item to the row with the same index.
 */
package com.solnevan.c2.view.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class EquippedItemsView extends BaseItemListView implements View {

	public EquippedItemsView(State state, int adventurerIndex, ViewContext viewContext) {
		super(state, adventurerIndex, viewContext);
	}

	@Override
	public void updateViewContents(com.solnevan.c2.model.character.Character adventurer) {
		List<ItemSlot> itemSlots = adventurer.getItemSlots();

		addOrRemoveRows(itemSlots.size());
		List<ItemTableRowView> itemRows = getItemRows();
		// A mismatch is only logged; the loop below still indexes rows by slot position.
		if (itemSlots.size() != itemRows.size()) {
			Log.info("item rows != item slots");
		}

		for (int i = 0; i < itemSlots.size(); i++) {
			Item item = adventurer.getEquippedItem(itemSlots.get(i));
			ItemTableRowView itemRow = itemRows.get(i);
			// Rows whose item is unchanged are skipped, so their labels and images are not rebuilt
			// each update.
			if (item != itemRow.getDisplayedItem()) {
				itemRow.setDisplayedItem(item);
			}
		}
	}
}
