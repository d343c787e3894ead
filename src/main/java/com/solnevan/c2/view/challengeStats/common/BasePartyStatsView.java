/*
 * Shows a party's challenge statistics as a bordered table whose layout subclasses build in
 * createView, using the helper tables here: a party roster, the standard statistics rows, and a
 * variant that first adds rows for the current run. On every draw, the statistics' change count is
 * compared with the count on screen. A different count clears the table and runs createView again,
 * while an equal count only refreshes the two time labels. Times come from turn counts at 250
 * milliseconds a turn and are cached, so a label's text is reset only when its turn count moves.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public abstract class BasePartyStatsView extends Table {
	/**
	 * Unscaled width of every value column, so the right-aligned numbers line up in one fixed
	 * column.
	 */
	private static final int VALUE_LABEL_WIDTH = 60;

	private final State state;
	private final ViewContext viewContext;

	private final PartyChallengeStatistics partyStats;

	/**
	 * Snapshot of the values currently on screen. draw and the update methods compare these with
	 * partyStats to decide whether to rebuild the table or only relabel it.
	 */
	private int displayedChangeCount;
	private long displayedTotalTurnCount;
	private long displayedRunTurnCount;

	/**
	 * These remain null until a subclass builds a time row, and the update methods skip a null
	 * label.
	 */
	private Label totalTimeLabel;
	private Label runTimeLabel;

	public BasePartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
		super(viewContext.SKIN);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		this.state = state;
		this.viewContext = viewContext;
		this.partyStats = partyStats;
		// The change count is captured before createView, so the first draw does not rebuild a
		// freshly built table.
		this.displayedChangeCount = partyStats.getChangeCount();

		createView(state, viewContext);
	}

	protected abstract void createView(State state, ViewContext viewContext);

	public State getState() {
		return state;
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	public void draw(Batch batch, float parentAlpha) {
		int currentChangeCount = partyStats.getChangeCount();
		if (displayedChangeCount != currentChangeCount) {
			displayedChangeCount = currentChangeCount;
			// The old rows are removed before createView adds new ones; without this, the rebuilt
			// rows would be appended below the old layout.
			clearChildren();
			createView(state, viewContext);
		} else {
			updateDisplayedValues();
		}

		super.draw(batch, parentAlpha);
	}

	/**
	 * Run time is refreshed only when a run time label exists, so a view built from
	 * createStatisticsTable alone skips it.
	 */
	protected void updateDisplayedValues() {
		updateTotalTurnCount();

		if (runTimeLabel != null) {
			updateRunTurnCount();
		}
	}

	protected void updateTotalTurnCount() {
		long updatedTurnCount = partyStats.getTotalTurnCount();
		if (displayedTotalTurnCount != updatedTurnCount) {
			if (totalTimeLabel != null) {
				// Example: 345,600 turns times 250 gives 86,400,000 milliseconds, which is one day
				// of elapsed time.
				displayedTotalTurnCount = updatedTurnCount;
				// 250 milliseconds per turn
				totalTimeLabel.setText(Formatter.formatElapsedTimeDays(displayedTotalTurnCount * 250L));
			}
		}
	}

	protected void updateRunTurnCount() {
		long updatedTurnCount = partyStats.getRunTurnCount();
		if (displayedRunTurnCount != updatedTurnCount) {
			if (runTimeLabel != null) {
				displayedRunTurnCount = updatedTurnCount;
				runTimeLabel.setText(Formatter.formatElapsedTimeDays(displayedRunTurnCount * 250L));
			}
		}
	}

	/**
	 * Adds one padded row per party member summary, in list order; an empty summary list yields an
	 * empty bordered table.
	 */
	protected Actor createPartyTable() {
		final int spacing = viewContext.getScaledSize(5);

		Table partyTable = new Table(viewContext.SKIN);
		partyTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

		List<PartyMemberSummary> partyMemberSummaries = partyStats.getPartyMemberSummaries();
		int partySize = partyMemberSummaries.size();
		for (int i = 0; i < partySize; i++) {
			partyTable.row().pad(spacing);

			Actor actor = createPartyMemberRow(partyMemberSummaries.get(i));
			partyTable.add(actor).expandX().fillX();
		}

		return partyTable;
	}

	protected Actor createStatisticsTable() {
		Table statsTable = new Table(viewContext.SKIN);

		populateStandardStatRows(statsTable);

		return statsTable;
	}

	/**
	 * Appends the five statistics that both table variants show, each as a label and value pair in
	 * a padded row: status, highest challenge, highest dungeon, run count and total time.
	 */
	private void populateStandardStatRows(Table statsTable) {
		final int spacing = viewContext.getScaledSize(5);

		statsTable.row().pad(spacing);
		createChallengeStatusLabelValueCells(statsTable);
		statsTable.row().pad(spacing);
		createMaxCompletedChallengeLabelValueCells(statsTable);
		statsTable.row().pad(spacing);
		createMaxCompletedDungeonLabelValueCells(statsTable);
		statsTable.row().pad(spacing);
		createRunCountLabelValueCells(statsTable);
		statsTable.row().pad(spacing);
		createTotalTimeLabelValueCells(statsTable);
	}

	/**
	 * Puts the current challenge, current dungeon and run time rows above the standard five, with
	 * an extra gap under the run time row to set the current run apart from the overall figures.
	 */
	protected Actor createCurrentPartyStatisticsTable() {
		final int spacing = viewContext.getScaledSize(5);
		final int extraSpacing = viewContext.getScaledSize(15);

		Table statsTable = new Table(viewContext.SKIN);

		statsTable.row().pad(spacing);
		createCurrentChallengeLabelValueCells(statsTable);
		statsTable.row().pad(spacing);
		createCurrentCompletedDungeonLabelValueCells(statsTable);
		statsTable.row().pad(spacing).padBottom(extraSpacing);
		createRunTimeLabelValueCells(statsTable);

		populateStandardStatRows(statsTable);

		return statsTable;
	}

	private void createCurrentChallengeLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_current_challenge";
		Label value = createCurrentChallengeLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createCurrentCompletedDungeonLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_current_completed_dungeon";
		Label value = createCompletedDungeonLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createChallengeStatusLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_challenge_status";
		Label value = createChallengeStatusLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createMaxCompletedChallengeLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_max_completed_challenge";
		Label value = createMaxCompletedChallengeLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createMaxCompletedDungeonLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_max_completed_dungeon";
		Label value = createMaxCompletedDungeonLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createRunCountLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_run_count";
		Label value = createRunCountLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createTotalTimeLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_total_time";
		Label value = createTotalTimeLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	private void createRunTimeLabelValueCells(Table statsTable) {
		String labelKey = "challenge_stats_run_time";
		Label value = createRunTimeLabel();
		createLabelValueCells(statsTable, labelKey, value);
	}

	/**
	 * Each row is two cells: a translated caption that takes the spare width, then the value in a
	 * fixed scaled column.
	 */
	private void createLabelValueCells(Table statsTable, String labelKey, Label value) {
		Label label = new Label(state.lang.get(labelKey), viewContext.SKIN);
		statsTable.add(label).expandX().fillX();
		statsTable.add(value).width(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
	}

	/**
	 * Besides building the label, this seeds the cached count and keeps the label reference. Later
	 * frames then compare against the value just shown and update this label in place.
	 */
	protected Label createTotalTimeLabel() {
		displayedTotalTurnCount = partyStats.getTotalTurnCount();
		long currentTimeMillis = displayedTotalTurnCount * 250L;
		totalTimeLabel = new Label(Formatter.formatElapsedTimeDays(currentTimeMillis), viewContext.SKIN);
		totalTimeLabel.setAlignment(Align.right);
		return totalTimeLabel;
	}

	protected Label createRunTimeLabel() {
		displayedRunTurnCount = partyStats.getRunTurnCount();
		long currentTimeMillis = displayedRunTurnCount * 250L;
		runTimeLabel = new Label(Formatter.formatElapsedTimeDays(currentTimeMillis), viewContext.SKIN);
		runTimeLabel.setAlignment(Align.right);
		return runTimeLabel;
	}

	private Label createCurrentChallengeLabel() {
		Label label = new Label(Formatter.formatSmall(partyStats.getCurrentChallengeNumber()), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	private Label createCompletedDungeonLabel() {
		Label label = new Label(Formatter.formatSmall(partyStats.getCurrentCompletedDungeonNumber()), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	/**
	 * A null status is shown as INACTIVE, and the enum constant's name is displayed as is, without
	 * translation.
	 */
	private Label createChallengeStatusLabel() {
		ChallengeStatus status = partyStats.getChallengeStatus();
		if (status == null) {
			status = ChallengeStatus.INACTIVE;
		}

		Label label = new Label(status.name(), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	private Label createMaxCompletedChallengeLabel() {
		Label label = new Label(Formatter.formatSmall(partyStats.getMaxCompletedChallengeNumber()), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	private Label createMaxCompletedDungeonLabel() {
		Label label = new Label(Formatter.formatSmall(partyStats.getMaxCompletedDungeonNumber()), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	private Label createRunCountLabel() {
		Label label = new Label(Formatter.formatSmall(partyStats.getTotalRuns()), viewContext.SKIN);
		label.setAlignment(Align.right);
		label.setWidth(viewContext.getScaledSize(VALUE_LABEL_WIDTH));
		return label;
	}

	/**
	 * Colours the given text with the category header colour; the text is shown as passed, not
	 * looked up by key.
	 */
	protected Label createHeaderLabel(String text) {
		Label label = new Label(text, viewContext.SKIN);
		label.setColor(Colors.LABEL_CATEGORY_HEADER);
		return label;
	}

	/**
	 * A member row holds the class sprite at item size, then the adventurer name. An empty cell
	 * after the name expands to push the level text to the right edge.
	 */
	private Actor createPartyMemberRow(PartyMemberSummary summary) {
		ViewContext viewContext = getViewContext();
		State state = getState();

		final int spacing = viewContext.getScaledSize(5);
		Table actor = new Table(getViewContext().SKIN);

		CharacterClassDescription<? extends GameCharacter> characterClassDescription = summary.getCharacterClassDescription();
		StaticSprite sprite = state.sprites.monsterSpritesheet.getSprite(characterClassDescription.getSpriteName());
		actor.add(viewContext.viewHelper.createItemSizedSpriteImage(sprite));

		// The level line is formatted from a translation template, with the level and the short
		// class name as its two arguments.
		String levelText = state.lang.format("main_adventurer_info_character_level",
				Formatter.formatSmall(summary.getCharacterLevel()),
				characterClassDescription.getShortClassDisplayName());

		Label nameLabel = new Label(summary.getAdventurerName(), viewContext.SKIN);
		actor.add(nameLabel).padLeft(spacing);
		actor.add().expandX().fillY();
		actor.add(new Label(levelText, viewContext.SKIN)).padLeft(spacing);

		return actor;
	}
}
