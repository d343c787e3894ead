/*
 * Builds a two-state control for restarting the game: a "Reset Game" button with an explanation,
 * and a confirmation view asking the player to confirm or cancel. Listeners change only
 * confirmationMode and then call updateContents, which swaps the table's contents to match. Only
 * the confirm button calls the game logic's reset handler, after which the normal view returns.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

public class ResetGameView extends Table {

    /**
     * The button (120) and the label area (580) together make 700, the width the confirmation
     * question uses, so the control keeps one width in both modes.
     */
    private static final float BUTTON_WIDTH = 120;
    private static final float REMAINING_WIDTH = 580;
    private static final float TOTAL_WIDTH = 700;

    private State state;
    private ViewContext viewContext;
    /**
     * The requested mode and the mode on screen are kept separately so updateContents can tell
     * whether a rebuild is needed. Both start false, in step with the constructor's createView
     * call.
     */
    private boolean confirmationMode;
    private boolean displayedConfirmationMode;

    public ResetGameView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createView();
    }

    // Rebuilds the contents only when the confirmation mode has changed.
    private void updateContents() {
        // When the flag has not changed, the current children stay in place and nothing is
        // rebuilt.
        if (displayedConfirmationMode != confirmationMode) {
            displayedConfirmationMode = confirmationMode;
            // Clearing all cells and actors is needed because both builders append to this table.
            // Without it, the two layouts would pile up.
            clearChildren();
            if (confirmationMode) {
                createConfirmationView();
            } else {
                createView();
            }
        }
    }

    private void createView() {
        add(createResetButton()).width(BUTTON_WIDTH).left();

        int padding = 20;
        Label resetInfo = new Label("Start over from the beginning (this does not delete your victory count).", getSkin());
        // The label width is 580 - 20 = 560, and adding the 20 of left padding fills the 580
        // beside the button.
        resetInfo.setWidth(REMAINING_WIDTH - padding);
        add(resetInfo).width(REMAINING_WIDTH - padding).padLeft(padding);
    }

    private void createConfirmationView() {
        row().padTop(5);

        Label info = new Label("Are you sure you want to lose all your progress and start over?", getSkin());
        info.setWidth(TOTAL_WIDTH);
        add(info).width(TOTAL_WIDTH).left();

        row().padTop(5);

        // The confirm and cancel buttons share one cell through this inner table, with 20 of space
        // between them.
        Table buttonsTable = new Table();
        buttonsTable.add(createResetRealButton()).width(BUTTON_WIDTH).left();
        buttonsTable.add(createResetCancelButton()).width(BUTTON_WIDTH).left().padLeft(20);
        add(buttonsTable).left();
    }

    private Actor createResetButton() {
        BorderedTextButton resetButton = new BorderedTextButton("Reset Game", getSkin(), Color.BLUE, viewContext);
        resetButton.setWidth(BUTTON_WIDTH);
        resetButton.pad(10);

        resetButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The first press asks for confirmation. No game state changes here.
                confirmationMode = true;
                updateContents();
            }
        });

        return resetButton;
    }

    private Actor createResetRealButton() {
        BorderedTextButton resetButton = new BorderedTextButton("Reset Game", getSkin(), Color.BLUE, viewContext);
        resetButton.setWidth(BUTTON_WIDTH);
        resetButton.pad(10);

        resetButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // The reset runs before the mode flag is cleared, so the normal view is rebuilt
                // only after the game logic has handled the reset.
                state.gameLogic.onResetGameButtonPress();
                confirmationMode = false;
                updateContents();
            }
        });

        return resetButton;
    }

    private Actor createResetCancelButton() {
        BorderedTextButton resetCancelButton = new BorderedTextButton("Cancel", getSkin(), Color.BLUE, viewContext);
        resetCancelButton.setWidth(BUTTON_WIDTH);
        resetCancelButton.pad(10);

        resetCancelButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Cancel returns to the normal view and does not call the game logic.
                confirmationMode = false;
                updateContents();
            }
        });

        return resetCancelButton;
    }
}
