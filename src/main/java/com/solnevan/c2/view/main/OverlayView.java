/*
 * Lays out the widgets drawn over the game canvas in a three-column grid: the pity button, dungeon
 * name and treasure chest button along the top, an empty expanding middle row, and the encounter
 * banner along the bottom.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class OverlayView extends Table {

    public OverlayView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        createView(state, viewContext);
    }

    private void createView(State state, ViewContext viewContext) {
        row();
        add(new PityButtonView(state, viewContext)).padLeft(5);
        add(new DungeonNotificationView(state, getSkin())).padRight(5).top();
        add(new TreasureChestButtonView(state, viewContext)).padRight(5).top().right();
        row();
        // This empty cell expands to fill the spare height, pushing the last row down to the
        // bottom edge.
        add("").colspan(3).expand().fill();

        row();
        add(new EncounterNotificationView(state, getSkin())).colspan(3).bottom();
    }
}
