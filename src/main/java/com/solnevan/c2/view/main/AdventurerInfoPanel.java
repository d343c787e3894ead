/*
 * Stacks five AdventurerInfoView rows, one for each adventurer index from 0 to 4, and keeps them
 * in a list so onPartyCreation can be forwarded to each of them in creation order.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class AdventurerInfoPanel extends Table implements View {
    private List<AdventurerInfoView> adventurerInfoViews = new ArrayList<>();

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

    /**
     * Each row is padded 3 units below the one above, and expandX with fillX stretches the view to
     * the full table width. The view must also go into the list, or it would not receive
     * onPartyCreation.
     */
    private void createAdventurerInfoView(State state, int adventurerIndex, ViewContext viewContext) {
        row().padTop(3);
        AdventurerInfoView adventurerInfoView = new AdventurerInfoView(state, adventurerIndex, viewContext);
        add(adventurerInfoView).expandX().fillX();
        adventurerInfoViews.add(adventurerInfoView);
    }

    public void onPartyCreation() {
        for (AdventurerInfoView adventurerInfoView : adventurerInfoViews) {
            adventurerInfoView.onPartyCreation();
        }
    }
}
