/*
 * Counts what happened during offline mode by snapshotting run statistics, castle counts and
 * achievement counts when offline mode is enabled, then showing the current value minus that
 * snapshot on each draw. onOfflineModeEnabled must run before the numbers mean anything as offline
 * gains; it also clears the displayed cache so every label is rewritten on the next draw. Labels
 * are built once in the constructor as two-column rows and are refreshed only when their computed
 * difference changes.
 */
package com.solnevan.c2.view.offline.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class OfflineStatisticsPanel extends Table {
	private final State state;
	private final ViewContext viewContext;

	/**
	 * Baselines captured by saveStatistics; they stay -1 until onOfflineModeEnabled runs, so a
	 * draw before that shows each raw total plus one.
	 */
	private long monsterKillsAtStart;
	private long itemsFoundAtStart;
	private long itemsSoldAtStart;
	private long levelsClearedAtStart;
	private long dungeonsClearedAtStart;
	private long attackReadyCastlesAtStart;
	private long stunCountAtStart;
	private long achievementsAtStart;

	/**
	 * Last value written to each label; -1 forces a rewrite on the next draw.
	 */
	private long displayedMonsterKills;
	private long displayedItemsFound;
	private long displayedItemsSold;
	private long displayedLevelsCleared;
	private long displayedDungeonsCleared;
	private long displayedAttackReadyCastles;
	private long displayedStunCount;
	private long displayedAchievements;

	private Label monsterKillsLabel;
	private Label itemsFoundLabel;
	private Label itemsSoldLabel;
	private Label levelsClearedLabel;
	private Label dungeonsClearedLabel;
	private Label attackReadyCastlesLabel;
	private Label stunCountLabel;
	private Label achievementLabel;

	public OfflineStatisticsPanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.monsterKillsAtStart = -1;
		this.itemsFoundAtStart = -1;
		this.itemsSoldAtStart = -1;
		this.levelsClearedAtStart = -1;
		this.dungeonsClearedAtStart = -1;
		this.attackReadyCastlesAtStart = -1;
		this.stunCountAtStart = -1;
		this.achievementsAtStart = -1;

		this.displayedMonsterKills = -1;
		this.displayedItemsFound = -1;
		this.displayedItemsSold = -1;
		this.displayedLevelsCleared = -1;
		this.displayedDungeonsCleared = -1;
		this.displayedAttackReadyCastles = -1;
		this.displayedStunCount = -1;
		this.displayedAchievements = -1;

		this.state = state;
		this.viewContext = viewContext;

		createContents();
	}

	/**
	 * Taking a fresh snapshot each time means each offline session starts from zero instead of
	 * adding to the previous session's counts.
	 */
	public void onOfflineModeEnabled() {
		saveStatistics();

		// Resetting the cache makes the next draw rewrite every label, even when a difference
		// equals what was shown last time.
		displayedMonsterKills = -1;
		displayedItemsFound = -1;
		displayedItemsSold = -1;
		displayedLevelsCleared = -1;
		displayedDungeonsCleared = -1;
		displayedAttackReadyCastles = -1;
		displayedStunCount = -1;
		displayedAchievements = -1;
	}

	private void saveStatistics() {
		GameStatistics gameStatistics = state.runStatistics;

		monsterKillsAtStart = gameStatistics.getDirectKills();
		itemsFoundAtStart = gameStatistics.getItemsFound();
		itemsSoldAtStart = gameStatistics.getItemsSold();
		levelsClearedAtStart = gameStatistics.getLevelsCleared();
		dungeonsClearedAtStart = gameStatistics.getDungeonsCleared();
		// Attack-ready castles and available achievements are collection sizes taken at this
		// moment, not running totals, so their differences can fall below zero if those
		// collections shrink.
		attackReadyCastlesAtStart = state.getGameWorld().castleManager.getAttackReadyCastles().size();
		stunCountAtStart = gameStatistics.getCharacterStunnedCount();
		achievementsAtStart = state.globalState.achievementManager.getAvailableAchievements().size();
	}

	private void updateContents() {
		GameStatistics gameStatistics = state.runStatistics;

		// Example: 120 direct kills at enable time and 185 now shows 65.
		long monsterKills = gameStatistics.getDirectKills() - monsterKillsAtStart;
		long itemsFound = gameStatistics.getItemsFound() - itemsFoundAtStart;
		long itemsSold = gameStatistics.getItemsSold() - itemsSoldAtStart;
		long levelsCleared = gameStatistics.getLevelsCleared() - levelsClearedAtStart;
		long dungeonsCleared = gameStatistics.getDungeonsCleared() - dungeonsClearedAtStart;
		long attackReadyCastles = state.getGameWorld().castleManager.getAttackReadyCastles().size() - attackReadyCastlesAtStart;
		long stunCount = gameStatistics.getCharacterStunnedCount() - stunCountAtStart;
		long achievements = state.globalState.achievementManager.getAvailableAchievements().size() - achievementsAtStart;

		// Each label is formatted with Formatter.formatSmall and set only when its difference
		// changes from the cached one.
		if (displayedMonsterKills != monsterKills) {
			displayedMonsterKills = monsterKills;
			monsterKillsLabel.setText(Formatter.formatSmall(displayedMonsterKills));
		}

		if (displayedItemsFound != itemsFound) {
			displayedItemsFound = itemsFound;
			itemsFoundLabel.setText(Formatter.formatSmall(displayedItemsFound));
		}

		if (displayedItemsSold != itemsSold) {
			displayedItemsSold = itemsSold;
			itemsSoldLabel.setText(Formatter.formatSmall(displayedItemsSold));
		}

		if (displayedLevelsCleared != levelsCleared) {
			displayedLevelsCleared = levelsCleared;
			levelsClearedLabel.setText(Formatter.formatSmall(displayedLevelsCleared));
		}

		if (displayedDungeonsCleared != dungeonsCleared) {
			displayedDungeonsCleared = dungeonsCleared;
			dungeonsClearedLabel.setText(Formatter.formatSmall(displayedDungeonsCleared));
		}

		if (displayedAttackReadyCastles != attackReadyCastles) {
			displayedAttackReadyCastles = attackReadyCastles;
			attackReadyCastlesLabel.setText(Formatter.formatSmall(displayedAttackReadyCastles));
		}

		if (displayedStunCount != stunCount) {
			displayedStunCount = stunCount;
			stunCountLabel.setText(Formatter.formatSmall(displayedStunCount));
		}

		if (displayedAchievements != achievements) {
			displayedAchievements = achievements;
			achievementLabel.setText(Formatter.formatSmall(displayedAchievements));
		}
	}

	/**
	 * Row order here is the on-screen order, top to bottom.
	 */
	private void createContents() {
		monsterKillsLabel = createStatisticsRow(viewContext.lang.get("offline_monster_kills"));
		itemsFoundLabel = createStatisticsRow(viewContext.lang.get("offline_items_found"));
		itemsSoldLabel = createStatisticsRow(viewContext.lang.get("offline_items_sold"));
		levelsClearedLabel = createStatisticsRow(viewContext.lang.get("offline_levels_cleared"));
		dungeonsClearedLabel = createStatisticsRow(viewContext.lang.get("offline_dungeons_cleared"));
		attackReadyCastlesLabel = createStatisticsRow(viewContext.lang.get("offline_castles_to_attack"));
		stunCountLabel = createStatisticsRow(viewContext.lang.get("offline_stun_count"));
		achievementLabel = createStatisticsRow(viewContext.lang.get("offline_achievements"));
	}

	private Label createStatisticsRow(String text) {
		row();
		// Portrait layouts get a wider name column of 250, landscape 150; the value column is
		// always 100, all scaled.
		int textWidth = viewContext.portraitOrientation ? viewContext.getScaledSize(250) : viewContext.getScaledSize(150);
		int labelWidth = viewContext.getScaledSize(100);

		Label statNameLabel = new Label(text, getSkin());
		statNameLabel.setWidth(textWidth);
		add(statNameLabel)
				.left()
				.width(textWidth);
		Label statValueLabel = new Label("", getSkin());
		statValueLabel.setAlignment(Align.right);
		statValueLabel.setWidth(labelWidth);
		add(statValueLabel)
				.right()
				.width(labelWidth);

		// Only the value label is returned; the caller keeps it for updates, while the name label
		// stays fixed text.
		return statValueLabel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Differences are recomputed before super.draw so this frame renders current counts.
		updateContents();
		super.draw(batch, parentAlpha);
	}
}
