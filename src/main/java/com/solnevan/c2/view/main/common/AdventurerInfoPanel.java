/*
 * Stacks five AdventurerInfoView rows, for party member indexes 0 to 4, each stretched to the full
 * width with a small scaled gap above it. It forwards onPartyCreation and onDispose from View to
 * every child in creation order.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class AdventurerInfoPanel extends Table implements View {

    /**
     * Kept only for forwarding lifecycle calls. The order matches the party member indexes.
     */
    private final List<AdventurerInfoView> adventurerInfoViews = new ArrayList<>();

    public AdventurerInfoPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        createView(state, viewContext);
    }

    private void createView(State state, ViewContext viewContext) {
        createAdventurerInfoView(state, 0, viewContext);
        createAdventurerInfoView(state, 1, viewContext);
        createAdventurerInfoView(state, 2, viewContext);
        createAdventurerInfoView(state, 3, viewContext);
        createAdventurerInfoView(state, 4, viewContext);
    }

    private void createAdventurerInfoView(State state, int partyMemberIndex, ViewContext viewContext) {
        // Starting a new row before each add stacks the views vertically, not side by side.
        row().padTop(viewContext.getScaledSize(3));
        AdventurerInfoView adventurerInfoView = new AdventurerInfoView(state, partyMemberIndex, viewContext);
        add(adventurerInfoView).expandX().fillX();

        adventurerInfoViews.add(adventurerInfoView);
    }

    @Override
    public void onPartyCreation() {
        for (AdventurerInfoView view : adventurerInfoViews) {
            view.onPartyCreation();
        }
    }

    @Override
    public void onDispose() {
        for (AdventurerInfoView view : adventurerInfoViews) {
            view.onDispose();
        }
        // Emptying the list after disposal means any later onPartyCreation or onDispose call
        // reaches no child. The actors stay in the table.
        adventurerInfoViews.clear();
    }
}
