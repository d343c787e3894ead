/*
 * Builds the list of save slots as a single column. The active save's panel comes first, then a
 * panel for each other save ordered newest first, then a new-game panel and a filler cell. Each
 * draw checks the save metadata's change count and rebuilds the whole list when it has moved, so
 * metadata changes appear on the next frame. Subclasses choose the concrete panel types through
 * the two factory methods.
 */
package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.logic.SaveLogic;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class SaveSlotView extends Table {
	/**
	 * A single shared instance is used because the comparator holds no fields.
	 */
	public static final Comparator<SaveSlotSummary> SAVE_SUMMARY_COMPARATOR = new SaveSummaryComparator();


	private final State state;
	private final ViewContext viewContext;
	/**
	 * Holds the metadata change count that the current children were built from.
	 */
	private int displayedChangeCount;

	public SaveSlotView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		// Recorded before createView, so the first draw does not immediately rebuild the list.
		this.displayedChangeCount = state.globalState.saveMetadata.getChangeCount();
		createView(state, viewContext);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		int newChangeCount = this.state.globalState.saveMetadata.getChangeCount();
		if (this.displayedChangeCount != newChangeCount) {
			this.displayedChangeCount = newChangeCount;
			this.clearChildren();
			createView(state, viewContext);
		}
	}

	private void createView(State state, ViewContext viewContext) {
		int padding = viewContext.getScaledSize(10);

		String currentSaveSlot = state.globalState.saveMetadata.getCurrentSaveId();
		List<SaveSlotSummary> saveSlotSummaryList = state.globalState.saveMetadata.getSaveSlotSummaryList();

		{
			// The active panel is added unconditionally, even when getCurrentSaveId returns null.
			row().padTop(padding);
			add(createActiveSummaryView(state, viewContext)).expandX().fillX();
		}

		// Sorts a copy, so the metadata's own list keeps its order.
		ArrayList<SaveSlotSummary> sortedSaveSummaries = new ArrayList<>(saveSlotSummaryList);
		sortedSaveSummaries.sort(SAVE_SUMMARY_COMPARATOR);
		int count = sortedSaveSummaries.size();
		for (int i = 0; i < count; i++) {
			SaveSlotSummary saveSlotSummary = sortedSaveSummaries.get(i);
			// Skips the slot whose id matches the current save, because the active panel above
			// already shows it. When there is no current id, every slot gets its own panel.
			if (currentSaveSlot == null || !currentSaveSlot.equals(saveSlotSummary.getSaveId())) {
				row().padTop(padding);
				add(createSaveSummaryView(state, viewContext, saveSlotSummary)).expandX().fillX();
			}
		}

		row().padTop(padding);
		add(createNewGamePanel(state, viewContext)).expandX().fillX();

		// An empty expanding last row takes the leftover height, so the panels stay packed at the
		// top.
		row();
		add().expand().fill();
	}

	private Actor createNewGamePanel(State state, ViewContext viewContext) {
		Table newGamePanel = new Table(viewContext.SKIN);
		newGamePanel.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		int padding = viewContext.getScaledSize(10);
		newGamePanel.row();

		Label headerLabel = new Label(state.lang.get("save_view_new_game"), viewContext.SKIN);
		headerLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		newGamePanel.add(headerLabel).expandX().fillX();

		newGamePanel.row().padTop(padding);
		Label newGameInformation = new Label(state.lang.get("save_view_new_game_information"), viewContext.SKIN);
		newGameInformation.setWrap(true);
		newGameInformation.setColor(DawnBringer.WHITE);
		newGamePanel.add(newGameInformation).expandX().fillX();

		newGamePanel.row().padTop(padding);
		TextButton newGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_new"));
		newGamePanel.add(newGameButton).padTop(viewContext.getScaledSize(10));
		newGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The button only delegates to SaveLogic, and this panel's contents are left
				// unchanged here.
				SaveLogic.onNewGameButtonPress(state);
			}
		});

		return newGamePanel;
	}

	protected abstract ActiveSaveSummaryView createActiveSummaryView(State state, ViewContext viewContext);

	protected abstract SaveSummaryView createSaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary);
}
