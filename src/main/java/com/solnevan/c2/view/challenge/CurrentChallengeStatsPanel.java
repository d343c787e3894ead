/*
 * Bordered table of caption and value rows for the current party's challenge statistics: current
 * challenge, completed dungeons, best challenge, best dungeon and run time. Every value except the
 * run time is formatted once when the panel is built. The run time is refreshed on each draw from
 * the party's turn count. With no current party statistics the panel stays an empty bordered
 * table, and draw skips the refresh.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class CurrentChallengeStatsPanel extends Table {
	private final State state;
	private final ViewContext viewContext;
	/**
	 * May be null when there are no current party statistics; the constructor then returns before
	 * building any rows, and draw checks it before reading.
	 */
	private final PartyChallengeStatistics partyStats;

	/**
	 * Turn count last written into runTimeLabel; comparing against it lets draw skip reformatting
	 * when no turn has passed.
	 */
	private long displayedRunTurnCount;

	private Label runTimeLabel;

	public CurrentChallengeStatsPanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		this.state = state;
		this.viewContext = viewContext;

		partyStats = state.globalState.challengeStatistics.getCurrentPartyChallengeStats();
		if (partyStats == null) {
			// Leaves the panel without rows, and runTimeLabel stays null, which is why draw must
			// keep its null check on partyStats.
			return;
		}

		int statsTablePadding = viewContext.getScaledSize(5);

		// Each row holds a caption cell and a value cell, and the padding is set on the row so it
		// applies to both.
		row().pad(statsTablePadding);
		createCurrentChallengeLabelValueCells();

		row().pad(statsTablePadding);
		createCurrentCompletedDungeonLabelValueCells();

		row().pad(statsTablePadding);
		createMaxCompletedChallengeLabelValueCells();

		row().pad(statsTablePadding);
		createMaxCompletedDungeonLabelValueCells();

		row().pad(statsTablePadding);
		createRunTimeLabelValueCells();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (partyStats != null) {
			long runTurnCount = partyStats.getRunTurnCount();
			// Called on every frame, but the label text changes only when the turn count differs
			// from the one last shown.
			updateRunTimeLabel(runTurnCount);
		}
		super.draw(batch, parentAlpha);
	}

	private void createMaxCompletedChallengeLabelValueCells() {
		createLabelValueCells("challenge_stats_max_completed_challenge", createMaxCompletedChallengeLabel());
	}

	private void createMaxCompletedDungeonLabelValueCells() {
		createLabelValueCells("challenge_stats_max_completed_dungeon", createMaxCompletedDungeonLabel());
	}

	private void createCurrentChallengeLabelValueCells() {
		createLabelValueCells("challenge_stats_current_challenge", createCurrentChallengeLabel());
	}

	private void createCurrentCompletedDungeonLabelValueCells() {
		createLabelValueCells("challenge_stats_current_completed_dungeon", createCurrentCompletedDungeonLabel());
	}

	private void createRunTimeLabelValueCells() {
		createLabelValueCells("challenge_stats_run_time", createRunTimeLabel());
	}

	private void createLabelValueCells(String captionKey, Label valueLabel) {
		// The caption key is resolved to a String, and Table.add turns it into a Label with the
		// table's skin, hence the Cell<Label> type.
		Cell<Label> labelCell = add(state.lang.get(captionKey));
		labelCell.left();
		Cell<Label> valueCell = add(valueLabel);
		// Only the value column expands and fills, so right-aligned values sit at the panel's
		// right edge while captions stay at the left.
		valueCell.padLeft(viewContext.getScaledSize(5)).expandX().fillX();
	}

	protected Label createRunTimeLabel() {
		// Storing the count here means the first draw does not reformat the same value.
		displayedRunTurnCount = partyStats.getRunTurnCount();
		// 250 ms per turn
		long timeMillis = displayedRunTurnCount * 250L;
		// Example: 14,400 turns times 250 gives 3,600,000 ms, which is one hour of run time.
		String timeStr = Formatter.formatElapsedTimeDays(timeMillis);
		runTimeLabel = new Label(timeStr, viewContext.SKIN);
		runTimeLabel.setAlignment(Align.right);

		return runTimeLabel;
	}

	private Label createMaxCompletedChallengeLabel() {
		long maxCompletedChallengeNumber = partyStats.getMaxCompletedChallengeNumber();
		String maxCompletedChallengeStr = Formatter.formatSmall(maxCompletedChallengeNumber);
		Label maxCompletedChallengeLabel = new Label(maxCompletedChallengeStr, viewContext.SKIN);
		maxCompletedChallengeLabel.setAlignment(Align.right);

		return maxCompletedChallengeLabel;
	}

	private Label createMaxCompletedDungeonLabel() {
		long maxCompletedDungeonNumber = partyStats.getMaxCompletedDungeonNumber();
		String maxCompletedDungeonStr = Formatter.formatSmall(maxCompletedDungeonNumber);
		Label maxCompletedDungeonLabel = new Label(maxCompletedDungeonStr, viewContext.SKIN);
		maxCompletedDungeonLabel.setAlignment(Align.right);

		return maxCompletedDungeonLabel;
	}

	private Label createCurrentChallengeLabel() {
		long currentChallengeNumber = partyStats.getCurrentChallengeNumber();
		String currentChallengeStr = Formatter.formatSmall(currentChallengeNumber);
		Label currentChallengeLabel = new Label(currentChallengeStr, viewContext.SKIN);
		currentChallengeLabel.setAlignment(Align.right);

		return currentChallengeLabel;
	}

	private Label createCurrentCompletedDungeonLabel() {
		long currentCompletedDungeonNumber = partyStats.getCurrentCompletedDungeonNumber();
		String currentCompletedDungeonStr = Formatter.formatSmall(currentCompletedDungeonNumber);
		Label currentCompletedDungeonLabel = new Label(currentCompletedDungeonStr, viewContext.SKIN);
		currentCompletedDungeonLabel.setAlignment(Align.right);

		return currentCompletedDungeonLabel;
	}

	private Label createRunCountLabel() {
		long runCount = partyStats.getTotalRuns();
		String runCountStr = Formatter.formatSmall(runCount);
		Label runCountLabel = new Label(runCountStr, viewContext.SKIN);
		runCountLabel.setAlignment(Align.right);

		return runCountLabel;
	}

	private void updateRunTimeLabel(long newRunTurnCount) {
		// Skips setText when the count is unchanged, so an idle party does not cause a label
		// update every frame.
		if (displayedRunTurnCount != newRunTurnCount) {
			displayedRunTurnCount = newRunTurnCount;
			// The 250L literal keeps the product in long arithmetic; the rate must match the one
			// in createRunTimeLabel or the shown time would jump on the first change.
			long timeMillis = displayedRunTurnCount * 250L;
			String timeStr = Formatter.formatElapsedTimeDays(timeMillis);
			runTimeLabel.setText(timeStr);
		}
	}
}
