/*
 * Builds a bordered panel that compares one save slot's local and remote copies. It shows a slot
 * header, then the two summaries side by side in two columns, then a full-width label saying which
 * copy is preferred. Each summary JSON is parsed only when present, and each side gets victory and
 * time-played comparisons against the other. On every draw the view re-reads the slot pair's
 * preference and rewrites the label only when it differs from what is shown, so later changes
 * reach the view through the pair object.
 */
package com.solnevan.c2.view.cloud.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.save.SaveSlotPair;
import com.solnevan.c2.save.logic.SaveMetadataSave;
import com.solnevan.c2.view.ViewContext;

public class SaveSlotConfirmView extends Table {
	private final ViewContext viewContext;
	private final State state;
	private final SaveSlotPair saveSlotPair;

	/**
	 * The preference the summary label currently shows. It is compared against the slot pair on
	 * each draw so that the label is rewritten only on a change.
	 */
	private boolean displayedLocalPreferred;
	/**
	 * Created once in createView, which the constructor runs, and later re-texted and re-tinted by
	 * updateSummaryLabel.
	 */
	private Label summaryLabel;

	public SaveSlotConfirmView(
			State state,
			ViewContext viewContext,
			int slotNumber,
			SaveSlotPair saveSlotPair,
			boolean demoMode) {
		super(viewContext.SKIN);

		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		this.state = state;
		this.viewContext = viewContext;
		this.saveSlotPair = saveSlotPair;

		// Layout reads state, viewContext and saveSlotPair, so it runs after the fields are
		// assigned.
		createView(slotNumber, demoMode);
	}

	private void createView(int slotNumber, boolean demoMode) {
		int padding = viewContext.getScaledSize(5);
		int paddingTop = viewContext.getScaledSize(10);

		JsonObject localSaveSummary = saveSlotPair.getSaveSummaryLocal();
		JsonObject remoteSaveSummary = saveSlotPair.getSaveSummaryRemote();

		// These stay null when the matching JSON is absent, and the comparison helpers then rank
		// the null side lowest.
		SaveSlotSummary localSummary = null;
		SaveSlotSummary remoteSummary = null;
		if (localSaveSummary != null) {
			localSummary = SaveMetadataSave.loadSaveSummaryState(localSaveSummary);
		}
		if (remoteSaveSummary != null) {
			remoteSummary = SaveMetadataSave.loadSaveSummaryState(remoteSaveSummary);
		}

		{ // SLOT LABEL
			Label slotLabel = new Label(state.lang.format("cloud_save_slot_label",slotNumber), viewContext.SKIN);
			slotLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
			add(slotLabel).left();
			// The empty expanding cell fills the second column, so the header sits on the left and
			// the table keeps two columns.
			add().expandX().fillX();
		}
		row().padTop(paddingTop);


		// A missing local copy still gets an empty expanding cell, so the remote summary stays in
		// the right-hand column.
		if (localSaveSummary != null) {
			// Comparisons here are local against remote. With 7 local and 4 remote victories, the
			// local view gets 3 and the remote view below gets -3.
			int localVictoryComparison = getVictoriesComparison(localSummary, remoteSummary);
			int localTimePlayedComparison = getTimePlayedComparison(localSummary, remoteSummary);
			add(new CloudSaveSummaryView(
					state,
					viewContext,
					saveSlotPair,
					localSummary, true, demoMode,
					localVictoryComparison,
					localTimePlayedComparison))
					.top().expandX().fillX();
		} else {
			add().expandX().fillX();
		}

		if (remoteSaveSummary != null) {
			// The arguments are reversed here, so each side's values are the negation of the
			// other's; for time played, -1 and 1 swap.
			int remoteVictoryComparison = getVictoriesComparison(remoteSummary, localSummary);
			int remoteTimePlayedComparison = getTimePlayedComparison(remoteSummary, localSummary);
			add(new CloudSaveSummaryView(
					state,
					viewContext,
					saveSlotPair,
					remoteSummary, false, demoMode,
					remoteVictoryComparison,
					remoteTimePlayedComparison))
					.top().expandX().fillX()
					.padLeft(padding);
		} else {
			// padLeft keeps the same scaled gap of 5 between the columns whether or not a remote
			// copy exists.
			add().expandX().fillX()
					.padLeft(padding);
		}

		// Records the shown preference so that updateContents can spot a later change in the pair.
		displayedLocalPreferred = saveSlotPair.isLocalPreferred();
		String localPreferredTextKey = displayedLocalPreferred
				? "cloud_save_confirm_summary_local"
				: "cloud_save_confirm_summary_remote";
		// Preferring local tints the label with the header color; preferring remote tints it with
		// the hard disabled border color.
		Color backgroundColor = displayedLocalPreferred
				? Colors.LABEL_CATEGORY_HEADER
				: Colors.PANEL_BORDER_DISABLED_HARD;
		summaryLabel = new Label(state.lang.get(localPreferredTextKey), viewContext.SKIN);
		summaryLabel.setColor(backgroundColor);
		// Wrapping together with fillX lets long localized text break across lines within the
		// two-column width.
		summaryLabel.setWrap(true);
		summaryLabel.setAlignment(Align.center);

		row().padTop(paddingTop);
		// colspan(2) makes the label span both summary columns.
		add(summaryLabel).colspan(2)
				.center().expandX().fillX();
	}

	/**
	 * Orders two summaries by victories. Both missing gives 0, a missing first gives -1 and a
	 * missing second gives 1. Otherwise it returns the count difference, so 2 and 5 give -3.
	 */
	private int getVictoriesComparison(SaveSlotSummary summary1, SaveSlotSummary summary2) {
		if (summary1 == null && summary2 == null) {
			return 0;
		}

		if (summary1 == null) {
			return -1;
		}

		if (summary2 == null) {
			return 1;
		}

		return summary1.getVictoryCount() - summary2.getVictoryCount();
	}

	/**
	 * Uses the same null ordering as the victory comparison but returns only the sign of the
	 * played-time difference, so the long milliseconds are never narrowed to int. For example,
	 * 90000 against 60000 gives 1.
	 */
	private int getTimePlayedComparison(SaveSlotSummary summary1, SaveSlotSummary summary2) {
		if (summary1 == null && summary2 == null) {
			return 0;
		}

		if (summary1 == null) {
			return -1;
		}

		if (summary2 == null) {
			return 1;
		}

		long timePlayed1 = summary1.getPlayedMillis();
		long timePlayed2 = summary2.getPlayedMillis();

		if (timePlayed1 < timePlayed2) {
			return -1;
		}

		if (timePlayed1 > timePlayed2) {
			return 1;
		}

		return 0;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Syncs the label before the table draws, so a preference change made since the last frame
		// shows in this frame.
		updateContents();
		super.draw(batch, parentAlpha);
	}

	/**
	 * A per-frame check that looks up and sets the label text only when the pair's preference has
	 * flipped.
	 */
	private void updateContents() {
		boolean storedLocalPreferred = saveSlotPair.isLocalPreferred();
		if (displayedLocalPreferred != storedLocalPreferred) {
			displayedLocalPreferred = storedLocalPreferred;
			updateSummaryLabel();
		}
	}

	/**
	 * Repeats the key and tint choice made in createView, so the two must be changed together. It
	 * re-reads the pair, which holds the same value the caller just stored.
	 */
	private void updateSummaryLabel() {
		boolean localPreferred = saveSlotPair.isLocalPreferred();
		String localPreferredTextKey = localPreferred
				? "cloud_save_confirm_summary_local"
				: "cloud_save_confirm_summary_remote";
		Color backgroundColor = localPreferred
				? Colors.LABEL_CATEGORY_HEADER
				: Colors.PANEL_BORDER_DISABLED_HARD;
		summaryLabel.setText(state.lang.get(localPreferredTextKey));
		summaryLabel.setColor(backgroundColor);

	}

}
