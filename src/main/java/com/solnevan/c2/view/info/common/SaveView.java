/*
 * Lays out the save section in three rows: a save button with a last-saved label, then a
 * reset-game panel, then a delete-game panel. The save button only forwards to the game logic's
 * save handler. The label is not set by that listener; instead it is polled on every draw.
 * updateContents reads the save manager's last save time and rewrites the label only when that
 * time is positive and differs from the one already shown.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

import java.text.DateFormat;
import java.util.Date;

public class SaveView extends Table {
    private static final int TOTAL_WIDTH = 600;
    private static final int BUTTON_WIDTH = 150;

    private ViewContext viewContext;
    private State state;

    /**
     * getTimeInstance formats just the time of day, in the default locale.
     */
    private DateFormat dateFormat = DateFormat.getTimeInstance();
    /**
     * -1 means no time has been shown yet, and the label stays empty until a positive save time
     * arrives.
     */
    private long displayedSaveTime = -1;
    private Label lastSaveLabel;

    /**
     * A single Date is reused through setTime, so no new object is made on each update.
     */
    private Date lastSavedDate = new Date();

    public SaveView(State gameState, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = gameState;
        this.viewContext = viewContext;

        createContents();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refreshing before super.draw lets a save that just finished show in this same frame.
        updateContents();

        super.draw(batch, parentAlpha);
    }

    private void createContents() {
        createSavePanel();
        createResetPanel();
        createDeletePanel();
    }

    private void createSavePanel() {
        row().left();

        Table buttonTable = new Table(getSkin());

        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
        int totalWidth = viewContext.getScaledSize(TOTAL_WIDTH);

        buttonTable.add(createSaveButton()).width(buttonWidth).left();

        int padding = viewContext.getScaledSize(20);
        // The label takes the rest of the row: 600 - 150 - 20 = 430 before scaling.
        buttonTable.add(lastSaveLabel = new Label("", getSkin())).width(totalWidth - buttonWidth - padding).padLeft(padding);

        add(buttonTable).left();
    }

    private Actor createSaveButton() {
        BorderedTextButton saveButton = new BorderedTextButton(viewContext.lang.get("info_save_button"),
                getSkin(), Color.BLUE, viewContext, SoundEvent.BUTTON_PRESSED);
        saveButton.pad(viewContext.getScaledSize(10));
        saveButton.setWidth(viewContext.getScaledSize(BUTTON_WIDTH));

        saveButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.gameLogic.onSaveGameButtonPress();
            }
        });

        return saveButton;
    }

    private void createResetPanel() {
        row().left().padTop(viewContext.getScaledSize(15));
        add(new ResetGameView(state, viewContext)).left();
    }

    private void createDeletePanel() {
        row().left().padTop(viewContext.getScaledSize(15));
        add(new DeleteGameView(state, viewContext)).left();
    }

    private void updateContents() {
        long saveTime = state.saveManager.getLastSaveTime();
        // A zero or negative time leaves the label blank. The comparison with displayedSaveTime
        // keeps the text from being reformatted on every frame.
        if (displayedSaveTime != saveTime && saveTime > 0) {
            displayedSaveTime = saveTime;

            lastSavedDate.setTime(saveTime);
            lastSaveLabel.setText(viewContext.lang.format("info_last_saved_at", dateFormat.format(lastSavedDate)));
        }
    }
}
