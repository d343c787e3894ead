/*
 * Shows a reset button with a description and, once the button is pressed, replaces that whole
 * layout with a confirmation prompt that has a real reset button and a cancel button. The
 * confirmationMode flag chooses the layout, and updateContents compares it with
 * displayedConfirmationMode so the table is cleared and rebuilt only when the mode really changes.
 * Each button listener sets the flag and calls updateContents straight away. Only the confirm
 * button calls the game logic's reset handler, and it does so before switching back to the normal
 * layout.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

public class ResetGameView extends Table {
    private static final int TOTAL_WIDTH = 600;
    private static final int BUTTON_WIDTH = 150;
    /**
     * Width left for the description beside the button: 600 - 150 = 450 before scaling.
     */
    private static final int REMAINING_WIDTH = TOTAL_WIDTH - BUTTON_WIDTH;

    private ViewContext viewContext;
    private State state;

    /**
     * confirmationMode is the layout that has been asked for, and displayedConfirmationMode is the
     * layout currently built. Both start false, which matches the normal layout that the
     * constructor builds.
     */
    private boolean confirmationMode;
    private boolean displayedConfirmationMode;

    public ResetGameView(State gameState, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = gameState;
        this.viewContext = viewContext;

        // Builds the normal layout directly, because updateContents would do nothing while both
        // flags are false.
        createView();
    }

    private void updateContents() {
        if (displayedConfirmationMode != confirmationMode) {
            displayedConfirmationMode = confirmationMode;

            // Without this the new cells would be added after the old ones, and both layouts would
            // show at once.
            clearChildren();

            if (confirmationMode) {
                createConfirmationView();
            } else {
                createView();
            }
        }
    }

    private void createView() {
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
        int remainingWidth = viewContext.getScaledSize(REMAINING_WIDTH);
        int padding = viewContext.getScaledSize(20);

        add(createResetButton()).width(buttonWidth).left();

        Label descriptionLabel = new Label(viewContext.lang.get("info_reset_description"), getSkin());
        descriptionLabel.setWrap(true);
        // The label needs a fixed width for wrapping. Unscaled, 450 - 20 = 430, so button 150 +
        // pad 20 + label 430 fills the 600 total width.
        descriptionLabel.setWidth(remainingWidth - padding);
        add(descriptionLabel).width(remainingWidth - padding).padLeft(padding);
    }

    private void createConfirmationView() {
        int padding = viewContext.getScaledSize(5);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
        int totalWidth = viewContext.getScaledSize(TOTAL_WIDTH);

        // After clearChildren the table is empty, so each row() here starts a fresh row with a
        // small top gap.
        row().padTop(padding);

        Label confirmationLabel = new Label(viewContext.lang.get("info_reset_confirmation"), getSkin());
        confirmationLabel.setWrap(true);
        confirmationLabel.setWidth(totalWidth);
        add(confirmationLabel).width(totalWidth).left();

        row().padTop(padding);
        // The two buttons sit in a nested table so they share one cell of the outer single-column
        // layout, under the full-width prompt.
        Table buttonTable = new Table();

        buttonTable.add(createResetRealButton()).width(buttonWidth).left();
        buttonTable.add(createResetCancelButton()).width(buttonWidth).left().padLeft(viewContext.getScaledSize(20));

        add(buttonTable).left();
    }

    private Actor createResetButton() {
        int padding = viewContext.getScaledSize(10);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);

        BorderedTextButton resetButton = new BorderedTextButton(viewContext.lang.get("info_reset_button"), getSkin(), Color.BLUE,
                viewContext, SoundEvent.BUTTON_PRESSED);
        resetButton.setWidth(buttonWidth);
        resetButton.pad(padding);

        resetButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // This button is removed by clearChildren while its own listener is still running,
                // and the confirmation layout takes its place.
                confirmationMode = true;
                updateContents();
            }
        });

        return resetButton;
    }

    private Actor createResetRealButton() {
        int padding = viewContext.getScaledSize(10);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);

        BorderedTextButton resetButton = new BorderedTextButton(viewContext.lang.get("info_reset_button"), getSkin(), Color.BLUE,
                viewContext, SoundEvent.BUTTON_PRESSED);
        resetButton.setWidth(buttonWidth);
        resetButton.pad(padding);

        resetButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // This is the only place in this file that resets the game. It runs before the
                // flag is cleared, so the normal layout comes back after the reset has been
                // requested.
                state.gameLogic.onResetGameButtonPress();
                confirmationMode = false;
                updateContents();
            }
        });

        return resetButton;
    }

    private Actor createResetCancelButton() {
        int padding = viewContext.getScaledSize(10);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);

        BorderedTextButton resetButton = new BorderedTextButton(viewContext.lang.get("info_cancel_button"), getSkin(), Color.BLUE,
                viewContext, SoundEvent.BUTTON_PRESSED);
        resetButton.setWidth(buttonWidth);
        resetButton.pad(padding);

        resetButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Cancel only restores the normal layout and leaves the game state alone.
                confirmationMode = false;
                updateContents();
            }
        });

        return resetButton;
    }
}
