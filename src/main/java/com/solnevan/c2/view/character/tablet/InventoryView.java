/*
 * Builds the inventory tab: a heading and an EquippedItemsView, then a second heading and a
 * PackItemsView below it. onPartyCreation and onDispose are passed on to both lists.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class InventoryView extends Table implements View {

    private final EquippedItemsView equippedItemsView;
    private final PackItemsView packItemsView;

    public InventoryView(State state, int adventurerIndex, ViewContext viewContext) {
        setSkin(viewContext.SKIN);

        equippedItemsView = new EquippedItemsView(state, adventurerIndex, viewContext);
        packItemsView = new PackItemsView(state, adventurerIndex, viewContext);

        int tinyPad = viewContext.getScaledSize(5);
        int headerTopPad = viewContext.getScaledSize(15);

        // Headings are left-aligned with small padding; the second gets extra top padding to
        // separate the two lists.
        row().pad(tinyPad).left();
        add(viewContext.lang.get("character_inventory_tab_equipped_items"));
        row();
        add(equippedItemsView);
        row().padLeft(tinyPad).padBottom(tinyPad).padTop(headerTopPad).left();
        add(viewContext.lang.get("character_inventory_tab_inventory"));
        row();
        add(packItemsView);
    }

    @Override
    public void onPartyCreation() {
        // Forwarded so each list rebuilds its header and drops its old rows.
        equippedItemsView.onPartyCreation();
        packItemsView.onPartyCreation();
    }

    @Override
    public void onDispose() {
        // Disposing both lists releases every row they hold.
        equippedItemsView.onDispose();
        packItemsView.onDispose();
    }
}
