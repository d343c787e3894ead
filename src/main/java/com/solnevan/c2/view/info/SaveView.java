/*
 * Builds the save section of the settings screen: a Save button beside a last-saved label, with
 * the reset and delete controls stacked beneath it on their own rows. The Save button only
 * forwards to the game logic. The label is refreshed by polling, because draw asks the save
 * manager for the last save time every frame. The label text is rewritten only when a new,
 * positive time shows up.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

import java.text.DateFormat;
import java.util.Date;

public class SaveView extends Table {

    private static final float BUTTON_WIDTH = 120;
    private static final float TOTAL_WIDTH = 700;

    private State state;
    private ViewContext viewContext;
    /**
     * This formats only the time of day, not the date, in the default locale.
     */
    private DateFormat dateFormat = DateFormat.getTimeInstance();
    private Label lastSaveLabel;
    /**
     * The -1 starting value cannot equal any positive save time, so the first real save always
     * refreshes the label.
     */
    private long displayedSaveTime = -1;
    /**
     * One Date object is reused and reset to each new save time, so no new object is needed per
     * update.
     */
    private Date lastSavedDate = new Date();

    public SaveView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createContents();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refresh the last-save label before drawing each frame.
        updateContents();
        // The label is updated before the parent draws, so a save made since the last frame
        // already shows in this frame.
        super.draw(batch, parentAlpha);
    }

    private void createContents() {
        pad(20);
        createSavePanel();
        createResetPanel();
        createDeletePanel();
    }

    private void createSavePanel() {
        row().left();
        Table saveTable = new Table(getSkin());
        saveTable.add(createSaveButton()).width(BUTTON_WIDTH).left();

        int padding = 20;
        lastSaveLabel = new Label("", getSkin());
        // The label cell is 700 - 120 - 20 = 560 wide, so the button, the 20 of padding and the
        // label together span 700.
        saveTable.add(lastSaveLabel).width(TOTAL_WIDTH - BUTTON_WIDTH - padding).padLeft(padding);

        add(saveTable).left();
    }

    private Actor createSaveButton() {
        BorderedTextButton saveButton = new BorderedTextButton("Save Game", getSkin(), Color.BLUE, viewContext);
        saveButton.pad(10);
        saveButton.setWidth(BUTTON_WIDTH);

        saveButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.gameLogic.onSaveGameButtonPress();
            }
        });

        return saveButton;
    }

    private void createResetPanel() {
        // The reset and delete controls each get their own left-aligned row, 15 below the row
        // above.
        row().left().padTop(15);
        add(new ResetGameView(state, viewContext)).left();
    }

    private void createDeletePanel() {
        row().left().padTop(15);
        add(new DeleteGameView(state, viewContext)).left();
    }

    private void updateContents() {
        long lastSaveTime = state.saveManager.getLastSaveTime();
        // A save time of zero or less means no save yet, so the label keeps its empty text. A time
        // equal to the one shown is skipped to avoid formatting the same value every frame.
        if (displayedSaveTime != lastSaveTime && lastSaveTime > 0) {
            displayedSaveTime = lastSaveTime;
            lastSavedDate.setTime(lastSaveTime);
            lastSaveLabel.setText("Last Saved at: " + dateFormat.format(lastSavedDate));
            lastSaveLabel.setWidth(500);
        }
    }
}
