/*
 * Builds a three-column statistics table and keeps it current. Each tracked game statistic gets a
 * row showing the value for the current run beside the value accumulated over all play. The
 * constructor lays out every row once and keeps both value labels of each row in fields. Each draw
 * then polls the shared State, compares every value with a cached copy of the number last written,
 * and calls setText only when they differ. The cached copies start at -1, so the first draw fills
 * every label, and onPartyCreation sets them back to -1 to force a rewrite. Play time is split
 * into hours, minutes and seconds and printed as a clock string.
 */
package com.solnevan.c2.view.statistics.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

/**
 * A scene2d Table that also acts as a View. Its layout is fixed at construction. Its contents are
 * refreshed from inside draw rather than by events, so label text changes only while the panel is
 * being drawn.
 */
public class StatisticsPanelView extends Table implements View {

	/**
	 * Source of every value shown: run statistics, global totals and victory counts, the game
	 * world's castle list, and the text lookup for captions. It is read afresh on each draw, so
	 * the panel keeps no statistic of its own beyond the cached numbers below.
	 */
	private final State state;

	/**
	 * Each statistic pairs a cache of the number last written with the label it was written to.
	 * Starting at -1 means the cache cannot equal any count of zero or more, so the first
	 * comparison fails and the label gets its first text. For example, with 0 rooms cleared, -1 !=
	 * 0 and the label is set to the formatted 0. If the cache began at 0, that label would stay
	 * blank.
	 */
	private int displayedTotalVictoryCount = -1;
	private int displayedCurrentVictoryCount = -1;
	private Label currentVictoryCountLabel;
	private Label totalVictoryCountLabel;

	/**
	 * Play time is cached as separate hour, minute and second parts rather than milliseconds. The
	 * label is therefore rewritten only when the shown clock string would change, not whenever the
	 * millisecond count moves.
	 */
	private int displayedPlayedHours = -1;
	private int displayedPlayedMinutes = -1;
	private int displayedPlayedSeconds = -1;
	private Label playTimeLabel;
	/**
	 * The same three-part cache for the all-time clock, written to totalPlayTimeLabel.
	 */
	private int totalDisplayedPlayedHours = -1;
	private int totalDisplayedPlayedMinutes = -1;
	private int totalDisplayedPlayedSeconds = -1;
	private Label totalPlayTimeLabel;

	/**
	 * From here the caches come in pairs: the displayed... field tracks the current run and the
	 * totalDisplayed... field tracks all play. They are long, like the locals they are compared
	 * against in updateViewContents.
	 */
	private long displayedTurnCount = -1;
	private long totalDisplayedTurnCount = -1;
	private Label turnCountLabel;
	private Label totalTurnCountLabel;
	private long displayedDoorsOpened = -1;
	private long totalDisplayedDoorsOpened = -1;
	private Label doorsOpenedLabel;
	private Label totalDoorsOpenedLabel;
	private long displayedRoomsCleared = -1;
	private long totalDisplayedRoomsCleared = -1;
	private Label roomsClearedLabel;
	private Label totalRoomsClearedLabel;
	private long displayedLevelsCleared = -1;
	private long totalDisplayedLevelsCleared = -1;
	private Label levelsClearedLabel;
	private Label totalLevelsClearedLabel;
	private long displayedDungeonsCleared = -1;
	private long totalDisplayedDungeonsCleared = -1;
	private Label dungeonsClearedLabel;
	private Label totalDungeonsClearedLabel;
	private long displayedCastlesConquered = -1;
	private long totalDisplayedCastlesConquered = -1;
	private Label castlesConqueredLabel;
	private Label totalCastlesConqueredLabel;
	private long displayedFarmsPurchased = -1;
	private long totalDisplayedFarmsPurchased = -1;
	private Label farmsPurchasedLabel;
	private Label totalFarmsPurchasedLabel;
	private long displayedMinionsSummoned = -1;
	private long totalDisplayedMinionsSummoned = -1;
	private Label minionsSummonedLabel;
	private Label totalMinionsSummonedLabel;
	private long displayedWeaponRacksLooted = -1;
	private long totalDisplayedWeaponRacksLooted = -1;
	private Label weaponsRacksLootedLabel;
	private Label totalWeaponsRacksLootedLabel;
	private long displayedBookcasesLooted = -1;
	private long totalDisplayedBookcasesLooted = -1;
	private Label bookcasesLootedLabel;
	private Label totalBookcasesLootedLabel;
	private long displayedTreasureChestsLooted = -1;
	private long totalDisplayedTreasureChestsLooted = -1;
	private Label treasureChestsLootedLabel;
	private Label totalTreasureChestsLootedLabel;

	/**
	 * Gold, kill, combat and consumable counters follow the same pairing of two caches with two
	 * labels.
	 */
	private long displayedGoldFromMonsters = -1;
	private long totalDisplayedGoldFromMonsters = -1;
	private Label goldFromMonstersLabel;
	private Label totalGoldFromMonstersLabel;
	private long displayedGoldFromItems = -1;
	private long totalDisplayedGoldFromItems = -1;
	private Label goldFromItemsLabel;
	private Label totalGoldFromItemsLabel;
	private long displayedDirectKills = -1;
	private long totalDisplayedDirectKills = -1;
	private Label directKillsLabel;
	private Label totalDirectKillsLabel;
	private long displayedScrollKills = -1;
	private long totalDisplayedScrollKills = -1;
	private Label scrollKillsLabel;
	private Label totalScrollKillsLabel;
	private long displayedMinionKills = -1;
	private long totalDisplayedMinionKills = -1;
	private Label minionKillsLabel;
	private Label totalMinionKillsLabel;
	private long displayedFarmedKills = -1;
	private long totalDisplayedFarmedKills = -1;
	private Label farmedKillsLabel;
	private Label totalFarmedKillsLabel;
	private long displayedCharacterStunnedCount = -1;
	private long totalDisplayedCharacterStunnedCount = -1;
	private Label stunCountLabel;
	private Label totalStunCountLabel;
	private long displayedMeleeAttackCount = -1;
	private long totalDisplayedMeleeAttackCount = -1;
	private Label meleeAttackCountLabel;
	private Label totalMeleeAttackCountLabel;
	private long displayedRangedAttackCount = -1;
	private long totalDisplayedRangedAttackCount = -1;
	private Label rangedAttackCountLabel;
	private Label totalRangedAttackCountLabel;
	private long displayedSpellCastCount = -1;
	private long totalDisplayedSpellCastCount = -1;
	private Label spellsCastLabel;
	private Label totalSpellsCastLabel;
	private long displayedPotionsUsed = -1;
	private long totalDisplayedPotionsUsed = -1;
	private Label potionsUsedLabel;
	private Label totalPotionsUsedLabel;
	private long displayedScrollsUsed = -1;
	private long totalDisplayedScrollsUsed = -1;
	private Label scrollsUsedLabel;
	private Label totalScrollsUsedLabel;

	/**
	 * Item discovery, rewards and items-sold counters, again as a current cache, a total cache and
	 * one label for each.
	 */
	private long displayedItemsFound = -1;
	private long totalDisplayedItemsFound = -1;
	private Label itemsFoundLabel;
	private Label totalItemsFoundLabel;
	private long displayedUncommonItemsFound = -1;
	private long totalDisplayedUncommonItemsFound = -1;
	private Label uncommonItemsFoundLabel;
	private Label totalUncommonItemsFoundLabel;
	private long displayedRareItemsFound = -1;
	private long totalDisplayedRareItemsFound = -1;
	private Label rareItemsFoundLabel;
	private Label totalRareItemsFoundLabel;
	private long displayedHistoricItemsFound = -1;
	private long totalDisplayedHistoricItemsFound = -1;
	private Label historicItemsFoundLabel;
	private Label totalHistoricItemsFoundLabel;
	private long displayedAncientItemsFound = -1;
	private long totalDisplayedAncientItemsFound = -1;
	private Label ancientItemsFoundLabel;
	private Label totalAncientItemsFoundLabel;
	private long displayedRewardsEarned = -1;
	private long totalDisplayedRewardsEarned = -1;
	private Label rewardsEarnedLabel;
	private Label totalRewardsEarnedLabel;
	private long displayedItemsSold = -1;
	private long totalDisplayedItemsSold = -1;
	private Label itemsSoldLabel;
	private Label totalItemsSoldLabel;

	/**
	 * Supplies the scaled widths of caption and value cells. It is used only while rows are built,
	 * so a later change in scaling does not resize an existing table.
	 */
	private final ViewContext viewContext;


	public StatisticsPanelView(State state,
							   Skin skin,
							   ViewContext viewContext) {
		// super(skin) must run first so that getSkin() in the row builders returns this skin when
		// labels are created.
		super(skin);
		this.state = state;
		this.viewContext = viewContext;

		// Runs last because every row builder reads state.lang and viewContext. If it were called
		// before the two assignments above, those fields would still be null.
		createStatisticsTable();
	}

	/**
	 * Only the cached numbers are cleared here; labels keep their old text until the next draw. On
	 * that draw each cleared cache mismatches the fresh value, so its label is rewritten even if
	 * the number is the same as before.
	 */
	@Override
	public void onPartyCreation() {
		displayedTotalVictoryCount = -1;

		// Resetting all three clock parts, for both the run and the totals, makes both time labels
		// be reformatted on the next draw.
		displayedPlayedHours = -1;
		displayedPlayedMinutes = -1;
		displayedPlayedSeconds = -1;
		totalDisplayedPlayedHours = -1;
		totalDisplayedPlayedMinutes = -1;
		totalDisplayedPlayedSeconds = -1;

		displayedTurnCount = -1;
		totalDisplayedTurnCount = -1;
		displayedRoomsCleared = -1;
		totalDisplayedRoomsCleared = -1;
		displayedDoorsOpened = -1;
		totalDisplayedDoorsOpened = -1;
		displayedLevelsCleared = -1;
		totalDisplayedLevelsCleared = -1;
		displayedDungeonsCleared = -1;
		totalDisplayedDungeonsCleared = -1;
		displayedCastlesConquered = -1;
		totalDisplayedCastlesConquered = -1;
		displayedFarmsPurchased = -1;
		totalDisplayedFarmsPurchased = -1;
		displayedMinionsSummoned = -1;
		totalDisplayedMinionsSummoned = -1;
		displayedTreasureChestsLooted = -1;
		totalDisplayedTreasureChestsLooted = -1;
		displayedWeaponRacksLooted = -1;
		totalDisplayedWeaponRacksLooted = -1;
		displayedBookcasesLooted = -1;
		totalDisplayedBookcasesLooted = -1;

		displayedGoldFromMonsters = -1;
		totalDisplayedGoldFromMonsters = -1;
		displayedGoldFromItems = -1;
		totalDisplayedGoldFromItems = -1;
		displayedDirectKills = -1;
		totalDisplayedDirectKills = -1;
		displayedScrollKills = -1;
		totalDisplayedScrollKills = -1;
		displayedMinionKills = -1;
		totalDisplayedMinionKills = -1;
		displayedFarmedKills = -1;
		totalDisplayedFarmedKills = -1;
		displayedCharacterStunnedCount = -1;
		totalDisplayedCharacterStunnedCount = -1;
		displayedMeleeAttackCount = -1;
		totalDisplayedMeleeAttackCount = -1;
		displayedRangedAttackCount = -1;
		totalDisplayedRangedAttackCount = -1;
		displayedSpellCastCount = -1;
		totalDisplayedSpellCastCount = -1;
		displayedPotionsUsed = -1;
		totalDisplayedPotionsUsed = -1;
		displayedScrollsUsed = -1;
		totalDisplayedScrollsUsed = -1;
		displayedItemsSold = -1;
		totalDisplayedItemsSold = -1;

		displayedItemsFound = -1;
		totalDisplayedItemsFound = -1;
		displayedUncommonItemsFound = -1;
		totalDisplayedUncommonItemsFound = -1;
		displayedRareItemsFound = -1;
		totalDisplayedRareItemsFound = -1;
		displayedHistoricItemsFound = -1;
		totalDisplayedHistoricItemsFound = -1;
		displayedAncientItemsFound = -1;
		totalDisplayedAncientItemsFound = -1;
		displayedRewardsEarned = -1;
		totalDisplayedRewardsEarned = -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	/**
	 * Reads every value first, then walks the pairs, each compare-assign-setText block standing
	 * alone. Setting the cache only alongside setText keeps the cache equal to what the label
	 * shows. Skipping unchanged values avoids formatting a string and resetting label text on
	 * every frame.
	 */
	private void updateViewContents() {
		// Current-run numbers come from runStatistics and all-time numbers from
		// globalState.totalStatistics. Both references are fetched on every call, so replacing
		// either object in State takes effect on the next draw.
		GameStatistics currentStatistics = state.runStatistics;
		GameStatistics totalStatistics = state.globalState.totalStatistics;
		// Victory counts do not come from either statistics object. The total is held by
		// globalState and the current count by the game world.
		int totalVictoryCount = state.globalState.victoryCount;
		int currentVictoryCount = state.getGameWorld().victoryCount;
		long totalPlayedMillis = totalStatistics.getPlayedMillis();
		long currentPlayedMillis = currentStatistics.getPlayedMillis();
		long totalTurnCount = totalStatistics.getTurnCount();
		long currentTurnCount = currentStatistics.getTurnCount();
		long totalRoomsCleared = totalStatistics.getRoomsCleared();
		long currentRoomsCleared = currentStatistics.getRoomsCleared();
		long totalDoorsOpened = totalStatistics.getDoorsOpened();
		long currentDoorsOpened = currentStatistics.getDoorsOpened();
		long totalLevelsCleared = totalStatistics.getLevelsCleared();
		long currentLevelsCleared = currentStatistics.getLevelsCleared();
		long totalDungeonsCleared = totalStatistics.getDungeonsCleared();
		long currentDungeonsCleared = currentStatistics.getDungeonsCleared();
		long totalCastlesConquered = totalStatistics.getCastlesConquered();
		long currentCastlesConquered = currentStatistics.getCastlesConquered();
		long totalFarmsPurchased = totalStatistics.getFarmsPurchased();
		long currentFarmsPurchased = currentStatistics.getFarmsPurchased();
		long totalMinionsSummoned = totalStatistics.getMinionsSummoned();
		long currentMinionsSummoned = currentStatistics.getMinionsSummoned();
		long totalTreasureChestsLooted = totalStatistics.getTreasureChestsLooted();
		long currentTreasureChestsLooted = currentStatistics.getTreasureChestsLooted();
		long totalWeaponRacksLooted = totalStatistics.getWeaponRacksLooted();
		long currentWeaponRacksLooted = currentStatistics.getWeaponRacksLooted();
		long totalBookcasesLooted = totalStatistics.getBookcasesLooted();
		long currentBookcasesLooted = currentStatistics.getBookcasesLooted();
		long totalGoldFromMonsters = totalStatistics.getGoldFromMonsters();
		long currentGoldFromMonsters = currentStatistics.getGoldFromMonsters();
		long totalGoldFromItems = totalStatistics.getGoldFromItems();
		long currentGoldFromItems = currentStatistics.getGoldFromItems();
		long totalDirectKills = totalStatistics.getDirectKills();
		long currentDirectKills = currentStatistics.getDirectKills();
		long totalScrollKills = totalStatistics.getScrollKills();
		long currentScrollKills = currentStatistics.getScrollKills();
		long totalMinionKills = totalStatistics.getMinionKills();
		long currentMinionKills = currentStatistics.getMinionKills();
		long totalFarmedKills = totalStatistics.getFarmedKills();
		long currentFarmedKills = currentStatistics.getFarmedKills();
		long totalCharacterStunnedCount = totalStatistics.getCharacterStunnedCount();
		long currentCharacterStunnedCount = currentStatistics.getCharacterStunnedCount();
		long totalMeleeAttackCount = totalStatistics.getMeleeAttackCount();
		long currentMeleeAttackCount = currentStatistics.getMeleeAttackCount();
		long totalRangedAttackCount = totalStatistics.getRangedAttackCount();
		long currentRangedAttackCount = currentStatistics.getRangedAttackCount();
		long totalSpellCastCount = totalStatistics.getSpellCastCount();
		long currentSpellCastCount = currentStatistics.getSpellCastCount();
		long totalPotionsUsed = totalStatistics.getPotionsUsed();
		long currentPotionsUsed = currentStatistics.getPotionsUsed();
		long totalScrollsUsed = totalStatistics.getScrollsUsed();
		long currentScrollsUsed = currentStatistics.getScrollsUsed();
		long totalItemsSold = totalStatistics.getItemsSold();
		long currentItemsSold = currentStatistics.getItemsSold();
		long totalItemsFound = totalStatistics.getItemsFound();
		long currentItemsFound = currentStatistics.getItemsFound();
		long totalUncommonItemsFound = totalStatistics.getUncommonItemsFound();
		long currentUncommonItemsFound = currentStatistics.getUncommonItemsFound();
		long totalRareItemsFound = totalStatistics.getRareItemsFound();
		long currentRareItemsFound = currentStatistics.getRareItemsFound();
		long totalHistoricItemsFound = totalStatistics.getHistoricItemsFound();
		long currentHistoricItemsFound = currentStatistics.getHistoricItemsFound();
		long totalAncientItemsFound = totalStatistics.getAncientItemsFound();
		long currentAncientItemsFound = currentStatistics.getAncientItemsFound();
		long currentRewardsEarned = currentStatistics.getRewardsEarned();
		long totalRewardsEarned = totalStatistics.getRewardsEarned();

		// Every count except play time goes through Formatter.formatSmall before becoming label
		// text. The victory counts are ints and the other counts are longs, but both take the same
		// path.
		if (displayedTotalVictoryCount != totalVictoryCount) {
			displayedTotalVictoryCount = totalVictoryCount;
			totalVictoryCountLabel.setText(Formatter.formatSmall(totalVictoryCount));
		}

		if (displayedCurrentVictoryCount != currentVictoryCount) {
			displayedCurrentVictoryCount = currentVictoryCount;
			currentVictoryCountLabel.setText(Formatter.formatSmall(currentVictoryCount));
		}

		// From here each statistic gets two checks, current then total, each with its own cache
		// and label. A change in one never rewrites the other.
		if (displayedTurnCount != currentTurnCount) {
			displayedTurnCount = currentTurnCount;
			turnCountLabel.setText(Formatter.formatSmall(currentTurnCount));
		}

		if (totalDisplayedTurnCount != totalTurnCount) {
			totalDisplayedTurnCount = totalTurnCount;
			totalTurnCountLabel.setText(Formatter.formatSmall(totalTurnCount));
		}

		if (displayedRoomsCleared != currentRoomsCleared) {
			displayedRoomsCleared = currentRoomsCleared;
			roomsClearedLabel.setText(Formatter.formatSmall(currentRoomsCleared));
		}

		if (totalDisplayedRoomsCleared != totalRoomsCleared) {
			totalDisplayedRoomsCleared = totalRoomsCleared;
			totalRoomsClearedLabel.setText(Formatter.formatSmall(totalRoomsCleared));
		}

		if (displayedDoorsOpened != currentDoorsOpened) {
			displayedDoorsOpened = currentDoorsOpened;
			doorsOpenedLabel.setText(Formatter.formatSmall(currentDoorsOpened));
		}

		if (totalDisplayedDoorsOpened != totalDoorsOpened) {
			totalDisplayedDoorsOpened = totalDoorsOpened;
			totalDoorsOpenedLabel.setText(Formatter.formatSmall(totalDoorsOpened));
		}

		if (displayedLevelsCleared != currentLevelsCleared) {
			displayedLevelsCleared = currentLevelsCleared;
			levelsClearedLabel.setText(Formatter.formatSmall(currentLevelsCleared));
		}

		if (totalDisplayedLevelsCleared != totalLevelsCleared) {
			totalDisplayedLevelsCleared = totalLevelsCleared;
			totalLevelsClearedLabel.setText(Formatter.formatSmall(totalLevelsCleared));
		}

		if (displayedDungeonsCleared != currentDungeonsCleared) {
			displayedDungeonsCleared = currentDungeonsCleared;
			dungeonsClearedLabel.setText(Formatter.formatSmall(currentDungeonsCleared));
		}

		if (totalDisplayedDungeonsCleared != totalDungeonsCleared) {
			totalDisplayedDungeonsCleared = totalDungeonsCleared;
			totalDungeonsClearedLabel.setText(Formatter.formatSmall(totalDungeonsCleared));
		}

		if (displayedCastlesConquered != currentCastlesConquered) {
			displayedCastlesConquered = currentCastlesConquered;
			// The current-run castle label shows the formatted conquered count, a slash and the
			// size of the game world's castle list. With 3 conquered and 12 castles, the text is
			// the formatted 3 followed by "/12". The list size is read only inside this branch,
			// when the conquered count differs from its cache.
			castlesConqueredLabel.setText(Formatter.formatSmall(currentCastlesConquered) + "/" + state.getGameWorld().castleManager.getCastles().size());
		}

		if (totalDisplayedCastlesConquered != totalCastlesConquered) {
			totalDisplayedCastlesConquered = totalCastlesConquered;
			// Unlike the current-run label, the all-time castle count is shown alone, with no
			// slash or castle total.
			totalCastlesConqueredLabel.setText(Formatter.formatSmall(totalCastlesConquered));
		}

		if (displayedFarmsPurchased != currentFarmsPurchased) {
			displayedFarmsPurchased = currentFarmsPurchased;
			farmsPurchasedLabel.setText(Formatter.formatSmall(currentFarmsPurchased));
		}

		if (totalDisplayedFarmsPurchased != totalFarmsPurchased) {
			totalDisplayedFarmsPurchased = totalFarmsPurchased;
			totalFarmsPurchasedLabel.setText(Formatter.formatSmall(totalFarmsPurchased));
		}

		if (displayedMinionsSummoned != currentMinionsSummoned) {
			displayedMinionsSummoned = currentMinionsSummoned;
			minionsSummonedLabel.setText(Formatter.formatSmall(currentMinionsSummoned));
		}

		if (totalDisplayedMinionsSummoned != totalMinionsSummoned) {
			totalDisplayedMinionsSummoned = totalMinionsSummoned;
			totalMinionsSummonedLabel.setText(Formatter.formatSmall(totalMinionsSummoned));
		}

		if (displayedTreasureChestsLooted != currentTreasureChestsLooted) {
			displayedTreasureChestsLooted = currentTreasureChestsLooted;
			treasureChestsLootedLabel.setText(Formatter.formatSmall(currentTreasureChestsLooted));
		}

		if (totalDisplayedTreasureChestsLooted != totalTreasureChestsLooted) {
			totalDisplayedTreasureChestsLooted = totalTreasureChestsLooted;
			totalTreasureChestsLootedLabel.setText(Formatter.formatSmall(totalTreasureChestsLooted));
		}

		if (displayedWeaponRacksLooted != currentWeaponRacksLooted) {
			displayedWeaponRacksLooted = currentWeaponRacksLooted;
			weaponsRacksLootedLabel.setText(Formatter.formatSmall(currentWeaponRacksLooted));
		}

		if (totalDisplayedWeaponRacksLooted != totalWeaponRacksLooted) {
			totalDisplayedWeaponRacksLooted = totalWeaponRacksLooted;
			totalWeaponsRacksLootedLabel.setText(Formatter.formatSmall(totalWeaponRacksLooted));
		}

		if (displayedBookcasesLooted != currentBookcasesLooted) {
			displayedBookcasesLooted = currentBookcasesLooted;
			bookcasesLootedLabel.setText(Formatter.formatSmall(currentBookcasesLooted));
		}

		if (totalDisplayedBookcasesLooted != totalBookcasesLooted) {
			totalDisplayedBookcasesLooted = totalBookcasesLooted;
			totalBookcasesLootedLabel.setText(Formatter.formatSmall(totalBookcasesLooted));
		}

		// Gold amounts take the same formatSmall path as plain counts; nothing here formats them
		// differently.
		if (displayedGoldFromMonsters != currentGoldFromMonsters) {
			displayedGoldFromMonsters = currentGoldFromMonsters;
			goldFromMonstersLabel.setText(Formatter.formatSmall(currentGoldFromMonsters));
		}

		if (totalDisplayedGoldFromMonsters != totalGoldFromMonsters) {
			totalDisplayedGoldFromMonsters = totalGoldFromMonsters;
			totalGoldFromMonstersLabel.setText(Formatter.formatSmall(totalGoldFromMonsters));
		}

		if (displayedGoldFromItems != currentGoldFromItems) {
			displayedGoldFromItems = currentGoldFromItems;
			goldFromItemsLabel.setText(Formatter.formatSmall(currentGoldFromItems));
		}

		if (totalDisplayedGoldFromItems != totalGoldFromItems) {
			totalDisplayedGoldFromItems = totalGoldFromItems;
			totalGoldFromItemsLabel.setText(Formatter.formatSmall(totalGoldFromItems));
		}

		if (displayedDirectKills != currentDirectKills) {
			displayedDirectKills = currentDirectKills;
			directKillsLabel.setText(Formatter.formatSmall(currentDirectKills));
		}

		if (totalDisplayedDirectKills != totalDirectKills) {
			totalDisplayedDirectKills = totalDirectKills;
			totalDirectKillsLabel.setText(Formatter.formatSmall(totalDirectKills));
		}

		if (displayedScrollKills != currentScrollKills) {
			displayedScrollKills = currentScrollKills;
			scrollKillsLabel.setText(Formatter.formatSmall(currentScrollKills));
		}

		if (totalDisplayedScrollKills != totalScrollKills) {
			totalDisplayedScrollKills = totalScrollKills;
			totalScrollKillsLabel.setText(Formatter.formatSmall(totalScrollKills));
		}

		if (displayedMinionKills != currentMinionKills) {
			displayedMinionKills = currentMinionKills;
			minionKillsLabel.setText(Formatter.formatSmall(currentMinionKills));
		}

		if (totalDisplayedMinionKills != totalMinionKills) {
			totalDisplayedMinionKills = totalMinionKills;
			totalMinionKillsLabel.setText(Formatter.formatSmall(totalMinionKills));
		}

		if (displayedFarmedKills != currentFarmedKills) {
			displayedFarmedKills = currentFarmedKills;
			farmedKillsLabel.setText(Formatter.formatSmall(currentFarmedKills));
		}

		if (totalDisplayedFarmedKills != totalFarmedKills) {
			totalDisplayedFarmedKills = totalFarmedKills;
			totalFarmedKillsLabel.setText(Formatter.formatSmall(totalFarmedKills));
		}

		if (displayedCharacterStunnedCount != currentCharacterStunnedCount) {
			displayedCharacterStunnedCount = currentCharacterStunnedCount;
			stunCountLabel.setText(Formatter.formatSmall(currentCharacterStunnedCount));
		}

		if (totalDisplayedCharacterStunnedCount != totalCharacterStunnedCount) {
			totalDisplayedCharacterStunnedCount = totalCharacterStunnedCount;
			totalStunCountLabel.setText(Formatter.formatSmall(totalCharacterStunnedCount));
		}

		if (displayedMeleeAttackCount != currentMeleeAttackCount) {
			displayedMeleeAttackCount = currentMeleeAttackCount;
			meleeAttackCountLabel.setText(Formatter.formatSmall(currentMeleeAttackCount));
		}

		if (totalDisplayedMeleeAttackCount != totalMeleeAttackCount) {
			totalDisplayedMeleeAttackCount = totalMeleeAttackCount;
			totalMeleeAttackCountLabel.setText(Formatter.formatSmall(totalMeleeAttackCount));
		}

		if (displayedRangedAttackCount != currentRangedAttackCount) {
			displayedRangedAttackCount = currentRangedAttackCount;
			rangedAttackCountLabel.setText(Formatter.formatSmall(currentRangedAttackCount));
		}

		if (totalDisplayedRangedAttackCount != totalRangedAttackCount) {
			totalDisplayedRangedAttackCount = totalRangedAttackCount;
			totalRangedAttackCountLabel.setText(Formatter.formatSmall(totalRangedAttackCount));
		}

		if (displayedSpellCastCount != currentSpellCastCount) {
			displayedSpellCastCount = currentSpellCastCount;
			spellsCastLabel.setText(Formatter.formatSmall(currentSpellCastCount));
		}

		if (totalDisplayedSpellCastCount != totalSpellCastCount) {
			totalDisplayedSpellCastCount = totalSpellCastCount;
			totalSpellsCastLabel.setText(Formatter.formatSmall(totalSpellCastCount));
		}

		if (displayedPotionsUsed != currentPotionsUsed) {
			displayedPotionsUsed = currentPotionsUsed;
			potionsUsedLabel.setText(Formatter.formatSmall(currentPotionsUsed));
		}

		if (totalDisplayedPotionsUsed != totalPotionsUsed) {
			totalDisplayedPotionsUsed = totalPotionsUsed;
			totalPotionsUsedLabel.setText(Formatter.formatSmall(totalPotionsUsed));
		}

		if (displayedScrollsUsed != currentScrollsUsed) {
			displayedScrollsUsed = currentScrollsUsed;
			scrollsUsedLabel.setText(Formatter.formatSmall(currentScrollsUsed));
		}

		if (totalDisplayedScrollsUsed != totalScrollsUsed) {
			totalDisplayedScrollsUsed = totalScrollsUsed;
			totalScrollsUsedLabel.setText(Formatter.formatSmall(totalScrollsUsed));
		}

		// Rewards earned is refreshed here, ahead of items sold and items found, though its row is
		// last in the table. Refresh order has no effect on layout or text.
		if (displayedRewardsEarned != currentRewardsEarned) {
			displayedRewardsEarned = currentRewardsEarned;
			rewardsEarnedLabel.setText(Formatter.formatSmall(currentRewardsEarned));
		}

		if (totalDisplayedRewardsEarned != totalRewardsEarned) {
			totalDisplayedRewardsEarned = totalRewardsEarned;
			totalRewardsEarnedLabel.setText(Formatter.formatSmall(totalRewardsEarned));
		}

		if (displayedItemsSold != currentItemsSold) {
			displayedItemsSold = currentItemsSold;
			itemsSoldLabel.setText(Formatter.formatSmall(currentItemsSold));
		}

		if (totalDisplayedItemsSold != totalItemsSold) {
			totalDisplayedItemsSold = totalItemsSold;
			totalItemsSoldLabel.setText(Formatter.formatSmall(totalItemsSold));
		}

		if (displayedItemsFound != currentItemsFound) {
			displayedItemsFound = currentItemsFound;
			itemsFoundLabel.setText(Formatter.formatSmall(currentItemsFound));
		}

		if (totalDisplayedItemsFound != totalItemsFound) {
			totalDisplayedItemsFound = totalItemsFound;
			totalItemsFoundLabel.setText(Formatter.formatSmall(totalItemsFound));
		}

		if (displayedUncommonItemsFound != currentUncommonItemsFound) {
			displayedUncommonItemsFound = currentUncommonItemsFound;
			uncommonItemsFoundLabel.setText(Formatter.formatSmall(currentUncommonItemsFound));
		}

		if (totalDisplayedUncommonItemsFound != totalUncommonItemsFound) {
			totalDisplayedUncommonItemsFound = totalUncommonItemsFound;
			totalUncommonItemsFoundLabel.setText(Formatter.formatSmall(totalUncommonItemsFound));
		}

		if (displayedRareItemsFound != currentRareItemsFound) {
			displayedRareItemsFound = currentRareItemsFound;
			rareItemsFoundLabel.setText(Formatter.formatSmall(currentRareItemsFound));
		}

		if (totalDisplayedRareItemsFound != totalRareItemsFound) {
			totalDisplayedRareItemsFound = totalRareItemsFound;
			totalRareItemsFoundLabel.setText(Formatter.formatSmall(totalRareItemsFound));
		}

		if (displayedHistoricItemsFound != currentHistoricItemsFound) {
			displayedHistoricItemsFound = currentHistoricItemsFound;
			historicItemsFoundLabel.setText(Formatter.formatSmall(currentHistoricItemsFound));
		}

		if (totalDisplayedHistoricItemsFound != totalHistoricItemsFound) {
			totalDisplayedHistoricItemsFound = totalHistoricItemsFound;
			totalHistoricItemsFoundLabel.setText(Formatter.formatSmall(totalHistoricItemsFound));
		}

		if (displayedAncientItemsFound != currentAncientItemsFound) {
			displayedAncientItemsFound = currentAncientItemsFound;
			ancientItemsFoundLabel.setText(Formatter.formatSmall(currentAncientItemsFound));
		}

		if (totalDisplayedAncientItemsFound != totalAncientItemsFound) {
			totalDisplayedAncientItemsFound = totalAncientItemsFound;
			totalAncientItemsFoundLabel.setText(Formatter.formatSmall(totalAncientItemsFound));
		}

		// Integer division gives whole hours with no upper bound. Minutes and seconds divide by
		// the milliseconds per unit and then take the remainder modulo 60, and leftover
		// milliseconds are dropped. For example, 3,723,500 ms gives 3723500/3600000 = 1 hour,
		// 3723500/60000 = 62 and 62 % 60 = 2 minutes, and 3723500/1000 = 3723 and 3723 % 60 = 3
		// seconds.
		int totalPlayedHours = (int) (totalPlayedMillis / 3600000L);
		int totalPlayedMinutes = (int) ((totalPlayedMillis / 60000L) % 60L);
		int totalPlayedSeconds = (int) ((totalPlayedMillis / 1000L) % 60L);

		// The same split applied to the current run's milliseconds.
		int currentPlayedHours = (int) (currentPlayedMillis / 3600000L);
		int currentPlayedMinutes = (int) ((currentPlayedMillis / 60000L) % 60L);
		int currentPlayedSeconds = (int) ((currentPlayedMillis / 1000L) % 60L);

		// A rewrite is triggered if any one of the three parts differs. All three caches are then
		// updated together, so they always describe the same clock reading. After a reset to -1,
		// this check succeeds for any non-negative play time.
		if (totalDisplayedPlayedHours != totalPlayedHours
				|| totalDisplayedPlayedMinutes != totalPlayedMinutes
				|| totalDisplayedPlayedSeconds != totalPlayedSeconds) {
			totalDisplayedPlayedHours = totalPlayedHours;
			totalDisplayedPlayedMinutes = totalPlayedMinutes;
			totalDisplayedPlayedSeconds = totalPlayedSeconds;
			totalPlayTimeLabel.setText(formatTime(totalPlayedHours, totalPlayedMinutes, totalPlayedSeconds));
		}

		// The same three-part comparison for the current-run clock, written to playTimeLabel.
		if (displayedPlayedHours != currentPlayedHours
				|| displayedPlayedMinutes != currentPlayedMinutes
				|| displayedPlayedSeconds != currentPlayedSeconds) {
			displayedPlayedHours = currentPlayedHours;
			displayedPlayedMinutes = currentPlayedMinutes;
			displayedPlayedSeconds = currentPlayedSeconds;
			playTimeLabel.setText(formatTime(currentPlayedHours, currentPlayedMinutes, currentPlayedSeconds));
		}
	}

	/**
	 * Zero-pads each part below 10 to two digits and joins the parts with colons. For example, 5,
	 * 7, 9 gives "05:07:09", and 123, 0, 42 gives "123:00:42", because hours of 100 or more keep
	 * all their digits.
	 */
	private String formatTime(int hours, int minutes, int seconds) {
		return (hours < 10 ? "0" : "") + hours
				+ ":" + (minutes < 10 ? "0" : "") + minutes
				+ ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	/**
	 * Builds the whole table and is called from the constructor. clearChildren drops any existing
	 * cells first, so a repeated call rebuilds the table instead of appending duplicate rows. The
	 * call order below is the on-screen row order, top to bottom, and is independent of the order
	 * in which updateViewContents refreshes the labels.
	 */
	private void createStatisticsTable() {
		clearChildren();

		// The header must be added first so its captions sit above the two value columns of every
		// later row.
		addHeaderRow();

		// Each call appends one full row: a caption, then the current-run cell, then the total
		// cell.
		addVictoryCountRow();
		addTimePlayedRow();
		addTurnCountRow();
		addDoorsOpenedRow();
		addRoomsClearedRow();
		addLevelsClearedRow();
		addDungeonsClearedRow();
		addCastlesConqueredRow();
		addFarmsPurchasedRow();
		addMinionsSummonedRow();
		addTreasureChestsLootedRow();
		addWeaponRacksLootedRow();
		addBookcasesLootedRow();
		addGoldFromMonstersRow();
		addGoldFromItemsRow();
		addDirectKillsRow();
		addScrollKillsRow();
		addMinionKillsRow();
		addFarmedKillsRow();
		addStunCountRow();
		addMeleeAttackCountRow();
		addRangedAttackCountRow();
		addSpellsCastRow();
		addPotionsUsedRow();
		addScrollsUsedRow();
		addItemsSoldRow();
		addItemsFoundRow();
		addUncommonItemsFoundRow();
		addRareItemsFoundRow();
		addHistoricItemsFoundRow();
		addAncientItemsFoundRow();
		addRewardsEarnedRow();
	}

	/*
		Header row for the three columns:
		Column 1 - Category labels (empty header)
		Column 2 - Current value label
		Column 3 - Total value label
	 */
	private void addHeaderRow() {
		// add("") builds an empty label from the table's skin to fill the caption column, so the
		// two headers that follow land above the value columns.
		row();
		add("");

		Label currentHeader = new Label(state.lang.get("statistics_header_current"), getSkin());
		// Both the text and the cell are right-aligned, matching the value cells, so each header's
		// right edge lines up with the numbers beneath it. Only the headers set a colour; caption
		// and value labels keep the skin's style.
		currentHeader.setAlignment(Align.right);
		currentHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(currentHeader).right();

		Label totalHeader = new Label(state.lang.get("statistics_header_total"), getSkin());
		totalHeader.setAlignment(Align.right);
		totalHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(totalHeader).right();
	}

	/**
	 * Every add...Row method has this shape: createRow for the caption, then two createValueCell
	 * calls. The first returned label holds the current-run value and the second the total, which
	 * is the header's column order. Swapping the two assignments would put each number under the
	 * wrong heading.
	 */
	private void addVictoryCountRow() {
		createRow(state.lang.get("statistics_game_victories"));

		currentVictoryCountLabel = createValueCell();
		totalVictoryCountLabel = createValueCell();
	}

	/**
	 * Both cells start empty and receive a clock string from formatTime on the first draw.
	 */
	private void addTimePlayedRow() {
		createRow(state.lang.get("statistics_time_played"));

		playTimeLabel = createValueCell();
		totalPlayTimeLabel = createValueCell();
	}

	private void addTurnCountRow() {
		createRow(state.lang.get("statistics_turns_played"));

		turnCountLabel = createValueCell();
		totalTurnCountLabel = createValueCell();
	}

	private void addDoorsOpenedRow() {
		createRow(state.lang.get("statistics_doors_opened"));

		doorsOpenedLabel = createValueCell();
		totalDoorsOpenedLabel = createValueCell();
	}

	private void addRoomsClearedRow() {
		createRow(state.lang.get("statistics_rooms_cleared"));

		roomsClearedLabel = createValueCell();
		totalRoomsClearedLabel = createValueCell();
	}

	private void addLevelsClearedRow() {
		createRow(state.lang.get("statistics_levels_cleared"));

		levelsClearedLabel = createValueCell();
		totalLevelsClearedLabel = createValueCell();
	}

	private void addDungeonsClearedRow() {
		createRow(state.lang.get("statistics_dungeons_cleared"));

		dungeonsClearedLabel = createValueCell();
		totalDungeonsClearedLabel = createValueCell();
	}

	/**
	 * Only the current-run label of this row later receives the slash and the castle count.
	 */
	private void addCastlesConqueredRow() {
		createRow(state.lang.get("statistics_castles_conquered"));

		castlesConqueredLabel = createValueCell();
		totalCastlesConqueredLabel = createValueCell();
	}

	private void addFarmsPurchasedRow() {
		createRow(state.lang.get("statistics_farms_purchased"));

		farmsPurchasedLabel = createValueCell();
		totalFarmsPurchasedLabel = createValueCell();
	}

	private void addMinionsSummonedRow() {
		createRow(state.lang.get("statistics_minions_summoned"));

		minionsSummonedLabel = createValueCell();
		totalMinionsSummonedLabel = createValueCell();
	}

	private void addTreasureChestsLootedRow() {
		createRow(state.lang.get("statistics_treasure_chests"));

		treasureChestsLootedLabel = createValueCell();
		totalTreasureChestsLootedLabel = createValueCell();
	}

	/**
	 * The label fields here are spelled weaponsRacks..., while the matching caches are spelled
	 * weaponRacks...; both names are used as they stand.
	 */
	private void addWeaponRacksLootedRow() {
		createRow(state.lang.get("statistics_weapon_racks"));

		weaponsRacksLootedLabel = createValueCell();
		totalWeaponsRacksLootedLabel = createValueCell();
	}

	private void addBookcasesLootedRow() {
		createRow(state.lang.get("statistics_bookcases"));

		bookcasesLootedLabel = createValueCell();
		totalBookcasesLootedLabel = createValueCell();
	}

	private void addGoldFromMonstersRow() {
		createRow(state.lang.get("statistics_monster_gold"));

		goldFromMonstersLabel = createValueCell();
		totalGoldFromMonstersLabel = createValueCell();
	}

	private void addGoldFromItemsRow() {
		createRow(state.lang.get("statistics_item_gold"));

		goldFromItemsLabel = createValueCell();
		totalGoldFromItemsLabel = createValueCell();
	}

	private void addDirectKillsRow() {
		createRow(state.lang.get("statistics_direct_kills"));

		directKillsLabel = createValueCell();
		totalDirectKillsLabel = createValueCell();
	}

	private void addScrollKillsRow() {
		createRow(state.lang.get("statistics_scroll_kills"));

		scrollKillsLabel = createValueCell();
		totalScrollKillsLabel = createValueCell();
	}

	private void addMinionKillsRow() {
		createRow(state.lang.get("statistics_minion_kills"));

		minionKillsLabel = createValueCell();
		totalMinionKillsLabel = createValueCell();
	}

	private void addFarmedKillsRow() {
		createRow(state.lang.get("statistics_farmed_kills"));

		farmedKillsLabel = createValueCell();
		totalFarmedKillsLabel = createValueCell();
	}

	private void addStunCountRow() {
		createRow(state.lang.get("statistics_times_stunned"));

		stunCountLabel = createValueCell();
		totalStunCountLabel = createValueCell();
	}

	private void addMeleeAttackCountRow() {
		createRow(state.lang.get("statistics_melee_attacks"));

		meleeAttackCountLabel = createValueCell();
		totalMeleeAttackCountLabel = createValueCell();
	}

	private void addRangedAttackCountRow() {
		createRow(state.lang.get("statistics_ranged_attacks"));

		rangedAttackCountLabel = createValueCell();
		totalRangedAttackCountLabel = createValueCell();
	}

	private void addSpellsCastRow() {
		createRow(state.lang.get("statistics_spells_cast"));

		spellsCastLabel = createValueCell();
		totalSpellsCastLabel = createValueCell();
	}

	private void addPotionsUsedRow() {
		createRow(state.lang.get("statistics_potions_used"));

		potionsUsedLabel = createValueCell();
		totalPotionsUsedLabel = createValueCell();
	}

	private void addScrollsUsedRow() {
		createRow(state.lang.get("statistics_scrolls_used"));

		scrollsUsedLabel = createValueCell();
		totalScrollsUsedLabel = createValueCell();
	}

	private void addItemsSoldRow() {
		createRow(state.lang.get("statistics_items_sold"));

		itemsSoldLabel = createValueCell();
		totalItemsSoldLabel = createValueCell();
	}


	private void addItemsFoundRow() {
		createRow(state.lang.get("statistics_items_found"));

		itemsFoundLabel = createValueCell();
		totalItemsFoundLabel = createValueCell();
	}

	private void addUncommonItemsFoundRow() {
		createRow(state.lang.get("statistics_uncommon_items"));

		uncommonItemsFoundLabel = createValueCell();
		totalUncommonItemsFoundLabel = createValueCell();
	}

	private void addRareItemsFoundRow() {
		createRow(state.lang.get("statistics_rare_items"));

		rareItemsFoundLabel = createValueCell();
		totalRareItemsFoundLabel = createValueCell();
	}

	private void addHistoricItemsFoundRow() {
		createRow(state.lang.get("statistics_historic_items"));

		historicItemsFoundLabel = createValueCell();
		totalHistoricItemsFoundLabel = createValueCell();
	}

	private void addAncientItemsFoundRow() {
		createRow(state.lang.get("statistics_ancient_items"));

		ancientItemsFoundLabel = createValueCell();
		totalAncientItemsFoundLabel = createValueCell();
	}

	/**
	 * Added last, so rewards earned is the bottom row of the table.
	 */
	private void addRewardsEarnedRow() {
		createRow(state.lang.get("statistics_rewards_earned"));

		rewardsEarnedLabel = createValueCell();
		totalRewardsEarnedLabel = createValueCell();
	}

	/**
	 * Starts a new table row and adds the caption as its first cell. The width comes from
	 * viewContext.getScaledSize with a base of 200, computed on each call. It is set on both the
	 * label and its cell; the cell width is what the Table layout honours, so every caption column
	 * has the same width and the rows line up.
	 */
	private void createRow(String labelLeft) {
		int categoryLabelWidth = viewContext.getScaledSize(200);
		row();
		Label categoryLabel = new Label(labelLeft, getSkin());
		categoryLabel.setAlignment(Align.right);
		categoryLabel.setWidth(categoryLabelWidth);
		add(categoryLabel).width(categoryLabelWidth).right();
	}

	/**
	 * Appends one value cell to the row begun by the last createRow and returns its label so the
	 * caller can keep it in a field. The text starts empty and stays blank until the first draw
	 * writes it. The width is scaled from a base of 150 in the same way as captions.
	 */
	private Label createValueCell() {
		int valueLabelWidth = viewContext.getScaledSize(150);
		Label valueLabel = new Label("", getSkin());
		valueLabel.setWidth(valueLabelWidth);
		valueLabel.setAlignment(Align.right);
		add(valueLabel).width(valueLabelWidth).right();
		return valueLabel;
	}

	/**
	 * Does nothing. The panel creates only child labels and cached numbers, and releases nothing
	 * itself.
	 */
	@Override
	public void onDispose() {
	}
}
