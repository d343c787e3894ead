/*
 * Builds the screen overlay as a three-column table, and picks its layout once, at construction,
 * from the phone-menu-at-bottom game option. This view does not rebuild itself if that option
 * changes later. Both layouts put an expanding empty cell across all three columns between a top
 * row and a bottom row. That cell pushes the button rows to the top and bottom edges of the
 * screen.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.view.ViewContext;

public class OverlayView extends Table {
    public OverlayView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        createView(state, viewContext);
    }

    private void createView(State state, ViewContext viewContext) {
        if (state.globalState.gameOptions.isPhoneMenuAtBottom()) {
            createAvoidCameraView(state, viewContext);
        } else {
            createStandardView(state, viewContext);
        }
    }

    private void createAvoidCameraView(State state, ViewContext viewContext) {
        int padding = viewContext.getScaledSize(5);
        row();
        // The empty two-column cell takes up the spare width, so the offline button sits at the
        // right edge of the top row.
        add().colspan(2).expandX().fillX();
        add(new OfflineButtonView(state, viewContext)).right().padRight(padding);
        row();
        add().colspan(3).expand().fill();
        // Padding set on the row applies to each cell added after it, so only the bottom row is
        // lifted off the screen edge.
        row().padBottom(padding);
        add(new PityButtonView(state, viewContext)).bottom().padLeft(padding);

        // Challenge worlds get their own dungeon or encounter view; every other world identifier
        // uses the regular one.
        if (state.getGameWorld().worldIdentifier == WorldIdentifier.CHALLENGE) {
            add(new ChallengeDungeonOrEncounterView(state, viewContext)).bottom().expandX().fillX();
        } else {
            add(new DungeonOrEncounterView(state, viewContext)).bottom().expandX().fillX();
        }

        add(new TreasureChestButtonView(state, viewContext)).bottom().padRight(padding);
    }

    private void createStandardView(State state, ViewContext viewContext) {
        int padding = viewContext.getScaledSize(5);
        row();
        add(new PityButtonView(state, viewContext)).top().padLeft(padding);
        add(new DungeonNotificationView(state, viewContext)).top().expandX().fillX();
        add(new TreasureChestButtonView(state, viewContext)).top().padRight(padding);
        row();
        // empty row between upper overlay view and the bottom one(s)
        add().colspan(3).expand().fill();
        row();
        // The empty first cell keeps the encounter notification in the middle column, under the
        // dungeon notification.
        add(); // empty left cell
        add(new EncounterNotificationView(state, viewContext)).expandX().fillX();
        add(new OfflineButtonView(state, viewContext)).right().padRight(padding);
    }
}
