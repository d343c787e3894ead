/*
 * Stacks two labelled lists for one adventurer, equipped slots above pack inventory, and forwards
 * party creation and dispose calls to both lists.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class PhoneInventoryView
    extends Table
    implements View {

    private final PhoneEquippedItemsView equippedItemsView;
    private final PhonePackItemsView packItemsView;

    public PhoneInventoryView(State state,
                              int adventurerIndex,
                              ViewContext viewContext) {
        setSkin(viewContext.SKIN);

        this.equippedItemsView = new PhoneEquippedItemsView(state, adventurerIndex, viewContext);
        this.packItemsView = new PhonePackItemsView(state, adventurerIndex, viewContext);

        int pad = viewContext.getScaledSize(5);
        // Pad is scaled from 5; the second heading gets a larger scaled top gap of 15 to separate
        // the two lists.
        row().pad(pad).left();
        add(viewContext.lang.get("character_inventory_tab_equipped_items"));
        row();
        add(equippedItemsView);

        row().padLeft(pad).padBottom(pad).padTop(viewContext.getScaledSize(15)).left();
        add(viewContext.lang.get("character_inventory_tab_inventory"));
        row();
        add(packItemsView);

        row();
        // An empty expanding cell takes the leftover height so both lists stay packed at the top.
        add().expand().fill();
    }

    @Override
    public void onPartyCreation() {
        this.equippedItemsView.onPartyCreation();
        this.packItemsView.onPartyCreation();
    }

    @Override
    public void onDispose() {
        if (equippedItemsView != null) {
            equippedItemsView.onDispose();
        }
        if (packItemsView != null) {
            packItemsView.onDispose();
        }
    }
}
