/*
 * Lays out two titled sections in one table: the adventurer's equipped items above, and the pack
 * contents below, each shown by its own list view. onPartyCreation is forwarded to both list
 * views.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class InventoryView extends Table implements View {

	private EquippedItemsView equippedItemsView;
	private PackItemsView packItemsView;

	public InventoryView(State state, int adventurerIndex, ViewContext viewContext) {
		setSkin(viewContext.SKIN);

		equippedItemsView = new EquippedItemsView(state, adventurerIndex, viewContext);
		packItemsView = new PackItemsView(state, adventurerIndex, viewContext);

		row().pad(5f).left();
		add("Equipped Items");
		row();
		add(equippedItemsView);

		// The inventory heading gets 15 of top padding to separate it from the equipped list
		// above.
		row().padLeft(5f).padBottom(5f).padTop(15f).left();
		add("Inventory");
		row();
		add(packItemsView);
	}

	@Override
	public void onPartyCreation() {
		equippedItemsView.onPartyCreation();
		packItemsView.onPartyCreation();
	}
}
