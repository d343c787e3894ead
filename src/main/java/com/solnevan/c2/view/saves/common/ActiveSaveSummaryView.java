/*
 * Provides the summary panel for the currently loaded save, drawn with the available-border
 * colour. Before each draw it asks the save summary to refresh its statistics from the live state,
 * and the base class draw then compares those values with the labels it shows. Subclasses call
 * createButtonTable to get copy, reset and save buttons. Copy and reset swap the panel into the
 * base class's confirmation layouts, while save writes the game at once through the save manager.
 */
package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;

public abstract class ActiveSaveSummaryView extends BaseSaveSummaryView {

	public ActiveSaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary) {
		super(state, viewContext, saveSlotSummary);

		setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_AVAILABLE));
	}

	/**
	 * The base draw compares the summary's counters with the values it last displayed, so
	 * refreshing first lets this same frame's draw pick up the live numbers.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Update summary.
		getSaveSummary().updateSaveSummaryStatisticsForView(getState());

		super.draw(batch, parentAlpha);
	}

	/**
	 * The buttons sit in a single row in the order copy, reset, save, and each cell is padded by a
	 * scaled 5 units.
	 */
	protected Table createButtonTable() {
		final State state = getState();
		ViewContext viewContext = getViewContext();
		int buttonPadding = viewContext.getScaledSize(5);

		Table buttonTable = new Table(viewContext.SKIN);

		buttonTable.row();
		TextButton copySaveButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_copy_save"));
		buttonTable.add(copySaveButton).pad(buttonPadding);
		copySaveButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchToCopyConfirmationView();
			}
		});

		TextButton resetGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_reset_save"));
		buttonTable.add(resetGameButton).pad(buttonPadding);
		resetGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchToResetConfirmationView();
			}
		});

		TextButton saveGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_save"));
		buttonTable.add(saveGameButton).pad(buttonPadding);
		saveGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Saves immediately with no confirmation layout, unlike copy and reset.
				state.saveManager.saveGame();
			}
		});

		return buttonTable;
	}
}
