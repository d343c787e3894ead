/*
 * Supplies the shared layout and refresh logic for a panel summarising one save slot. Subclasses
 * build the layout in createView, using the party table, statistics table, time label and header
 * helpers defined here. createView runs from the constructor and again whenever the summary's
 * change count moves. On each draw the panel either rebuilds everything after a changed count or
 * resets only the statistic labels whose values differ from the cached ones. The switchTo methods
 * swap the children between the subclass view and the copy, delete and reset confirmation layouts,
 * and each confirmation's cancel button returns to the subclass view.
 */
package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.logic.SaveLogic;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public abstract class BaseSaveSummaryView extends Table {
	private final State state;
	private final ViewContext viewContext;
	private final SaveSlotSummary saveSlotSummary;
	/**
	 * Holds the change count that the current children were built from; when the summary reports a
	 * different count, draw performs a full rebuild.
	 */
	private int displayedChangeCount;
	/**
	 * Each label is paired with the value it last showed, so draw calls setText only when that
	 * value changes. The labels are assigned by the create*Label helpers, so the subclass layout
	 * must build the statistics table before draw sees a changed value. The cached values start at
	 * zero, so the first draw rewrites every nonzero label with the same text.
	 */
	private Label dungeonsClearedLabel;
	private long displayedDungeonsCleared;
	private Label killsLabel;
	private long displayedKills;
	private Label victoriesLabel;
	private int displayedVictoryCount;
	private Label timePlayedLabel;
	private long displayedPlayedMillis;

	public BaseSaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		this.saveSlotSummary = saveSlotSummary;
		// Recorded before createView, so the first draw sees no mismatch and does not rebuild the
		// panel it has just built.
		this.displayedChangeCount = saveSlotSummary.getChangeCount();
		// createView is abstract and runs here, before any subclass field initialisers execute.
		// Implementations must therefore rely only on the arguments and on this base class's
		// state.
		createView(state, viewContext);
	}

	public State getState() {
		return state;
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	SaveSlotSummary getSaveSummary() {
		return saveSlotSummary;
	}

	/**
	 * For example, if getChangeCount goes from 3 to 4, the panel clears and rebuilds. If it stays
	 * at 3 but kills go from 10 to 11, only killsLabel receives new text.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		int changeCount = saveSlotSummary.getChangeCount();
		if (displayedChangeCount != changeCount) {
			displayedChangeCount = changeCount;
			// The rebuilt labels are created with current values, so the per-label checks in the
			// else branch are skipped on this frame.
			clearChildren();
			createView(state, viewContext);
		} else {
			long dungeonsCleared = saveSlotSummary.getDungeonsCleared();
			long kills = saveSlotSummary.getKills();
			int victoryCount = saveSlotSummary.getVictoryCount();
			long playedMillis = saveSlotSummary.getPlayedMillis();
			if (displayedDungeonsCleared != dungeonsCleared) {
				displayedDungeonsCleared = dungeonsCleared;
				dungeonsClearedLabel.setText(Formatter.formatSmall(dungeonsCleared));
			}
			if (displayedKills != kills) {
				displayedKills = kills;
				killsLabel.setText(Formatter.formatSmall(kills));
			}
			if (displayedVictoryCount != victoryCount) {
				displayedVictoryCount = victoryCount;
				victoriesLabel.setText(Formatter.formatSmall(victoryCount));
			}
			if (displayedPlayedMillis != playedMillis) {
				displayedPlayedMillis = playedMillis;
				timePlayedLabel.setText(Formatter.formatElapsedTimeDays(playedMillis));
			}
		}
		super.draw(batch, parentAlpha);
	}

	/**
	 * Adds one padded row per party member in list order, then an empty expanding cell that takes
	 * the extra height so the member rows stay at the top. An empty party list produces only the
	 * bordered panel with that filler.
	 */
	protected Actor createPartyTable() {
		int labelPadding = viewContext.getScaledSize(5);

		Table table = new Table(viewContext.SKIN);
		table.setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

		List<PartyMemberSummary> partyMemberSummaries = saveSlotSummary.getPartyMemberSummaries();
		int partyCount = partyMemberSummaries.size();
		for (int i = 0; i < partyCount; i++) {
			PartyMemberSummary partyMemberSummary = partyMemberSummaries.get(i);
			table.row().pad(labelPadding);
			table.add(createPartyMemberRow(partyMemberSummary)).expandX().fillX();
		}

		table.row();
		table.add().expand().fill();

		return table;
	}

	/**
	 * Builds four rows in a fixed order: dungeons cleared, kills, victories, time played. Building
	 * it assigns the four label fields that draw later updates. Each call replaces those fields,
	 * so only the most recently built table is kept current.
	 */
	protected Actor createStatisticsTable() {
		int labelPadding = viewContext.getScaledSize(5);
		Table statisticsTable = new Table(viewContext.SKIN);
		statisticsTable.row().pad(labelPadding);
		createDungeonsLabelValueCells(statisticsTable);
		statisticsTable.row().pad(labelPadding);
		createKillsLabelValueCells(statisticsTable);
		statisticsTable.row().pad(labelPadding);
		createVictoriesLabelValueCells(statisticsTable);
		statisticsTable.row().pad(labelPadding);
		createTimePlayedValueCells(statisticsTable);
		return statisticsTable;
	}

	private void createDungeonsLabelValueCells(Table parentTable) {
		createLabelValueCells(parentTable, "statistics_dungeons_cleared", createDungeonsClearedLabel());
	}

	private void createKillsLabelValueCells(Table parentTable) {
		createLabelValueCells(parentTable, "character_properties_kills", createKillsLabel());
	}

	private void createVictoriesLabelValueCells(Table parentTable) {
		createLabelValueCells(parentTable, "statistics_game_victories", createVictoriesLabel());
	}

	private void createTimePlayedValueCells(Table parentTable) {
		createLabelValueCells(parentTable, "statistics_time_played", createTimePlayedLabel());
	}

	/**
	 * Each row gets two cells. The first holds the localised name, left-aligned. The second holds
	 * the value label, which takes the spare width and whose right alignment pushes the number to
	 * the row's right edge.
	 */
	private void createLabelValueCells(Table parentTable, String labelLangCode, Label valueLabel) {
		I18NBundle langHelper = state.lang;
		parentTable.add(langHelper.get(labelLangCode)).left();
		parentTable.add(valueLabel).padLeft(viewContext.getScaledSize(5)).expandX().fillX();
	}

	/**
	 * The save date is not cached or checked in draw, so this label changes only when the view is
	 * rebuilt.
	 */
	protected Label createTimeLabel() {
		Label timeLabel = new Label(Formatter.formatDateTime(saveSlotSummary.getSaveDate()), viewContext.SKIN);
		return timeLabel;
	}

	/**
	 * This helper and the three that follow each store the label in its field as well as returning
	 * it, so draw can update it later. Each label is seeded with the current formatted value.
	 */
	private Label createDungeonsClearedLabel() {
		dungeonsClearedLabel = new Label(Formatter.formatSmall(saveSlotSummary.getDungeonsCleared()), viewContext.SKIN);
		dungeonsClearedLabel.setAlignment(Align.right);
		return dungeonsClearedLabel;
	}

	private Label createKillsLabel() {
		killsLabel  = new Label(Formatter.formatSmall(saveSlotSummary.getKills()), viewContext.SKIN);
		killsLabel.setAlignment(Align.right);
		return killsLabel;
	}

	private Label createVictoriesLabel() {
		victoriesLabel = new Label(Formatter.formatSmall(saveSlotSummary.getVictoryCount()), viewContext.SKIN);
		victoriesLabel.setAlignment(Align.right);
		return victoriesLabel;
	}

	private Label createTimePlayedLabel() {
		timePlayedLabel = new Label(Formatter.formatElapsedTimeDays(saveSlotSummary.getPlayedMillis()), viewContext.SKIN);
		timePlayedLabel.setAlignment(Align.right);
		return timePlayedLabel;
	}

	/**
	 * The header text is tinted with the category header colour.
	 */
	protected Label createHeaderLabel(String title) {
		Label saveSummaryTitle = new Label(title, viewContext.SKIN);
		saveSummaryTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
		return saveSummaryTitle;
	}

	/**
	 * Subclasses add their rows directly to this table. It runs on construction, on a change-count
	 * rebuild and from switchToSaveView, and each of these starts from an empty table.
	 */
	protected abstract void createView(State state, ViewContext viewContext);

	/**
	 * The row holds the class sprite from the monster spritesheet, the adventurer name, an empty
	 * expanding cell that pushes the next cell right, and the localised level-and-class text.
	 */
	private Actor createPartyMemberRow(PartyMemberSummary partyMemberSummary) {
		ViewContext viewContext = getViewContext();
		State state = getState();
		int labelPadding = viewContext.getScaledSize(5);

		Table table = new Table(getViewContext().SKIN);
		CharacterClassDescription<? extends GameCharacter> characterClassDescription = partyMemberSummary.getCharacterClassDescription();
		StaticSprite characterSprite = state.sprites.monsterSpritesheet.getSprite(characterClassDescription.getSpriteName());

		table.add(viewContext.viewHelper.createItemSizedSpriteImage(characterSprite));

		String levelText = state.lang.format("main_adventurer_info_character_level",
				Formatter.formatSmall(partyMemberSummary.getCharacterLevel()),
				characterClassDescription.getShortClassDisplayName());

		table.add(new Label(partyMemberSummary.getAdventurerName(), viewContext.SKIN)).padLeft(labelPadding);
		table.add().expandX().fillY();
		table.add(new Label(levelText, viewContext.SKIN)).padLeft(labelPadding);

		return table;
	}

	/**
	 * Each switch clears this table and builds the replacement layout in place, so the panel keeps
	 * its position in the parent. If the change count moves while a confirmation is shown, draw
	 * calls createView and the confirmation disappears.
	 */
	protected void switchToCopyConfirmationView() {
		clearChildren();
		createCopyConfirmationView(getState(), getViewContext());
	}

	protected void switchToDeleteConfirmationView() {
		clearChildren();
		createDeleteConfirmationView(getState(), getViewContext());
	}

	protected void switchToResetConfirmationView() {
		clearChildren();
		createResetConfirmationView(getState(), getViewContext());
	}

	protected void switchToSaveView() {
		clearChildren();
		createView(getState(), getViewContext());
	}

	/**
	 * Shows a header, the party table, a wrapped red warning, then confirm and cancel buttons.
	 * Confirm passes this slot's save id to SaveLogic, and cancel goes back to the subclass view.
	 */
	private void createDeleteConfirmationView(final State state, ViewContext viewContext) {
		int itemPadding = viewContext.getScaledSize(5);
		row();
		add(createHeaderLabel(state.lang.get("save_view_header_confirm_deletion"))).expandX().fillX();
		row().pad(itemPadding);
		add(createPartyTable()).expandX().fillX();

		row().pad(itemPadding);
		Label warningLabel = new Label(state.lang.get("save_view_button_delete_confirm"), viewContext.SKIN);
		warningLabel.setColor(DawnBringer.RED);
		warningLabel.setWrap(true);
		add(warningLabel).expandX().fillX();

		row().pad(itemPadding);
		Table buttonTable = new Table(viewContext.SKIN);
		buttonTable.row();
		TextButton deleteGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_confirm_delete_save"));
		buttonTable.add(deleteGameButton).pad(itemPadding);
		deleteGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SaveLogic.onDeleteSaveSlotButtonPress(state, saveSlotSummary.getSaveId());
			}
		});
		TextButton noDeleteGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_cancel_button"));
		buttonTable.add(noDeleteGameButton).pad(itemPadding);
		noDeleteGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchToSaveView();
			}
		});
		add(buttonTable).expandX().fillX();
	}

	/**
	 * Uses the same layout as the delete confirmation, but confirm calls SaveLogic with only the
	 * state and no save id.
	 */
	private void createResetConfirmationView(final State state, ViewContext viewContext) {
		int itemPadding = viewContext.getScaledSize(5);
		row();
		add(createHeaderLabel(state.lang.get("save_view_header_confirm_reset"))).expandX().fillX();
		row().pad(itemPadding);
		add(createPartyTable()).expandX().fillX();

		row().pad(itemPadding);
		Label warningLabel = new Label(state.lang.get("save_view_button_reset_confirm"), viewContext.SKIN);
		warningLabel.setColor(DawnBringer.RED);
		warningLabel.setWrap(true);
		add(warningLabel).expandX().fillX();

		row().pad(itemPadding);
		Table buttonTable = new Table(viewContext.SKIN);
		buttonTable.row();
		TextButton resetGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_reset_button"));
		buttonTable.add(resetGameButton).pad(itemPadding);
		resetGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				SaveLogic.onResetSaveSlotButtonPress(state);
			}
		});
		TextButton noResetGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_cancel_button"));
		buttonTable.add(noResetGameButton).pad(itemPadding);
		noResetGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchToSaveView();
			}
		});
		add(buttonTable).expandX().fillX();
	}

	private void createCopyConfirmationView(final State state, ViewContext viewContext) {
		int itemPadding = viewContext.getScaledSize(5);
		row();
		add(createHeaderLabel(state.lang.get("save_view_header_confirm_copy"))).expandX().fillX();
		row().pad(itemPadding);
		add(createPartyTable()).expandX().fillX();

		row().pad(itemPadding);
		Label warningLabel = new Label(state.lang.get("save_view_button_copy_confirm"), viewContext.SKIN);
		// The copy warning is yellow, while the delete and reset warnings are red.
		warningLabel.setColor(DawnBringer.YELLOW);
		warningLabel.setWrap(true);
		add(warningLabel).expandX().fillX();

		row().pad(itemPadding);
		Table buttonTable = new Table(viewContext.SKIN);
		buttonTable.row();
		TextButton yesCopyGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_confirm_copy_save"));
		buttonTable.add(yesCopyGameButton).pad(itemPadding);
		yesCopyGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Passes the summarised slot's save id together with the shared state.
				SaveLogic.onCopySaveButtonPress(state, saveSlotSummary.getSaveId());
			}
		});
		TextButton noCopyGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_cancel_button"));
		buttonTable.add(noCopyGameButton).pad(itemPadding);
		noCopyGameButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				switchToSaveView();
			}
		});
		add(buttonTable).expandX().fillX();
	}

}
