/*
 * Shows a three-column statistics panel: a row name, the value for the current game, and the total
 * across games. The constructor builds every row once through createStatisticsTable and keeps each
 * value Label in a field. On every draw, updateViewContents reads state.currentStatistics,
 * state.totalStatistics and state.victoryCount, and rewrites only the labels whose value differs
 * from a cached copy. The displayed* fields hold those cached copies and start at -1, so the first
 * draw fills every label; onPartyCreation resets them to -1 so the next draw fills every label
 * again. Play time is split into hours, minutes and seconds and shown as HH:MM:SS.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;

/**
 * A scene2d Table that also implements View, so it receives onPartyCreation. Its layout is fixed
 * after construction, and only label texts change afterwards.
 */
public class StatisticsPanelView extends Table implements View {

  /**
   * 60 * 60 * 1000 = 3,600,000 milliseconds. It is declared long so dividing the long millisecond
   * counters by it stays in long arithmetic.
   */
  private static final long millisPerHour = 60L * 60L * 1000L;

  /**
   * Shared game state. Both statistics objects, the victory count and the castle manager are read
   * from it on every draw rather than copied, so the panel follows whatever objects the state
   * holds at that moment.
   */
  private State state;

  /**
   * Cache of the last victory count written to totalVictoryCountLabel. The starting value of -1
   * makes the first comparison in updateViewContents fail unless the source value is also -1,
   * which forces the first write.
   */
  private int displayedVictoryCount = -1;
  /**
   * The current game's play time is cached as three separate parts, so the label is rewritten when
   * any one of hours, minutes or seconds changes, rather than on every millisecond tick of the raw
   * counter.
   */
  private int displayedPlayedHours = -1;
  private int displayedPlayedMinutes = -1;
  private int displayedPlayedSeconds = -1;
  /**
   * The same three-part cache for the all-games play time shown in totalPlayTimeLabel.
   */
  private int totalDisplayedPlayedHours = -1;
  private int totalDisplayedPlayedMinutes = -1;
  private int totalDisplayedPlayedSeconds = -1;
  /**
   * These are long because getTurnCount returns a long. An int cache would narrow the value and
   * could make the change check misfire for large counts.
   */
  private long displayedTurnCount = -1;
  private long totalDisplayedTurnCount = -1;
  /**
   * From here down, each statistic has a pair of caches: displayed* for the current game and
   * totalDisplayed* for the all-games total. Each pair follows the same rule of starting at -1 and
   * being reset by onPartyCreation.
   */
  private int displayedDoorsOpened = -1;
  private int totalDisplayedDoorsOpened = -1;
  private int displayedRoomsCleared = -1;
  private int totalDisplayedRoomsCleared = -1;
  private int displayedLevelsCleared = -1;
  private int totalDisplayedLevelsCleared = -1;
  private int displayedDungeonsCleared = -1;
  private int totalDisplayedDungeonsCleared = -1;
  private int displayedCastlesConquered = -1;
  private int totalDisplayedCastlesConquered = -1;
  private int displayedFarmsPurchased = -1;
  private int totalDisplayedFarmsPurchased = -1;
  private int displayedMinionsSummoned = -1;
  private int totalDisplayedMinionsSummoned = -1;
  private int displayedTreasureChestsLooted = -1;
  private int totalDisplayedTreasureChestsLooted = -1;
  private int displayedWeaponRacksLooted = -1;
  private int totalDisplayedWeaponRacksLooted = -1;
  private int displayedBookcasesLooted = -1;
  private int totalDisplayedBookcasesLooted = -1;
  /**
   * The gold caches are long to match getGoldFromMonsters and getGoldFromItems, which return long.
   */
  private long displayedGoldFromMonsters = -1;
  private long totalDisplayedGoldFromMonsters = -1;
  private long displayedGoldFromItems = -1;
  private long totalDisplayedGoldFromItems = -1;
  private int displayedDirectKills = -1;
  private int totalDisplayedDirectKills = -1;
  private int displayedScrollKills = -1;
  private int totalDisplayedScrollKills = -1;
  private int displayedMinionKills = -1;
  private int totalDisplayedMinionKills = -1;
  private int displayedFarmedKills = -1;
  private int totalDisplayedFarmedKills = -1;
  private int displayedCharacterStunnedCount = -1;
  private int totalDisplayedCharacterStunnedCount = -1;
  private int displayedMeleeAttackCount = -1;
  private int totalDisplayedMeleeAttackCount = -1;
  private int displayedRangedAttackCount = -1;
  private int totalDisplayedRangedAttackCount = -1;
  private int displayedSpellCastCount = -1;
  private int totalDisplayedSpellCastCount = -1;
  private int displayedPotionsUsed = -1;
  private int totalDisplayedPotionsUsed = -1;
  private int displayedScrollsUsed = -1;
  private int totalDisplayedScrollsUsed = -1;
  private int displayedItemsSold = -1;
  private int totalDisplayedItemsSold = -1;
  private int displayedItemsFound = -1;
  private int totalDisplayedItemsFound = -1;
  private int displayedUncommonItemsFound = -1;
  private int totalDisplayedUncommonItemsFound = -1;
  private int displayedRareItemsFound = -1;
  private int totalDisplayedRareItemsFound = -1;
  private int displayedHistoricItemsFound = -1;
  private int totalDisplayedHistoricItemsFound = -1;
  private int displayedAncientItemsFound = -1;
  private int totalDisplayedAncientItemsFound = -1;
  private int displayedRewardsEarned = -1;
  private int totalDisplayedRewardsEarned = -1;

  /**
   * Value labels, filled in by the add*Row methods during construction. Most statistics have a
   * current-game label and a total label, placed in the second and third columns of the same row.
   * No current-game label exists for victories because that cell shows fixed text.
   */
  private Label totalVictoryCountLabel;
  private Label turnCountLabel;
  private Label totalTurnCountLabel;
  private Label doorsOpenedLabel;
  private Label totalDoorsOpenedLabel;
  private Label roomsClearedLabel;
  private Label totalRoomsClearedLabel;
  private Label levelsClearedLabel;
  private Label totalLevelsClearedLabel;
  private Label dungeonsClearedLabel;
  private Label totalDungeonsClearedLabel;
  private Label castlesConqueredLabel;
  private Label totalCastlesConqueredLabel;
  private Label farmsPurchasedLabel;
  private Label totalFarmsPurchasedLabel;
  private Label minionsSummonedLabel;
  private Label totalMinionsSummonedLabel;
  private Label treasureChestsLootedLabel;
  private Label totalTreasureChestsLootedLabel;
  /**
   * Paired with the displayedWeaponRacksLooted and totalDisplayedWeaponRacksLooted caches, even
   * though the label names spell the word differently.
   */
  private Label weaponsRacksLootedLabel;
  private Label totalWeaponsRacksLootedLabel;
  private Label bookcasesLootedLabel;
  private Label totalBookcasesLootedLabel;
  private Label goldFromMonstersLabel;
  private Label totalGoldFromMonstersLabel;
  private Label goldFromItemsLabel;
  private Label totalGoldFromItemsLabel;
  private Label directKillsLabel;
  private Label totalDirectKillsLabel;
  private Label scrollKillsLabel;
  private Label totalScrollKillsLabel;
  private Label minionKillsLabel;
  private Label totalMinionKillsLabel;
  private Label farmedKillsLabel;
  private Label totalFarmedKillsLabel;
  private Label stunCountLabel;
  private Label totalStunCountLabel;
  private Label meleeAttackCountLabel;
  private Label totalMeleeAttackCountLabel;
  private Label rangedAttackCountLabel;
  private Label totalRangedAttackCountLabel;
  private Label spellsCastLabel;
  private Label totalSpellsCastLabel;
  private Label potionsUsedLabel;
  private Label totalPotionsUsedLabel;
  private Label scrollsUsedLabel;
  private Label totalScrollsUsedLabel;
  private Label itemsSoldLabel;
  private Label totalItemsSoldLabel;
  private Label itemsFoundLabel;
  private Label totalItemsFoundLabel;
  private Label uncommonItemsFoundLabel;
  private Label totalUncommonItemsFoundLabel;
  private Label rareItemsFoundLabel;
  private Label totalRareItemsFoundLabel;
  private Label historicItemsFoundLabel;
  private Label totalHistoricItemsFoundLabel;
  private Label ancientItemsFoundLabel;
  private Label totalAncientItemsFoundLabel;
  private Label rewardsEarnedLabel;
  private Label totalRewardsEarnedLabel;
  /**
   * Both play-time labels receive formatTime output instead of Formatter.formatSmall output.
   */
  private Label playTimeLabel;
  private Label totalPlayTimeLabel;

  /**
   * super(skin) runs first so that getSkin(), which createRow and createValueCell use, returns
   * this skin while the rows are built. The value labels stay empty until the first draw calls
   * updateViewContents.
   */
  public StatisticsPanelView(State state, Skin skin) {
    super(skin);

    this.state = state;
    createStatisticsTable();
  }

  /**
   * Sets every cache field back to -1 so the next draw rewrites every label, even those whose new
   * value happens to match what is already shown. This also refreshes the castle denominator,
   * which otherwise is re-read only when the conquered count changes. Nothing is redrawn here; the
   * labels change on the following draw.
   */
  @Override
  public void onPartyCreation() {
    displayedVictoryCount = -1;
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

  /**
   * The labels are refreshed before super.draw so this frame already shows current values. Because
   * this runs every frame, updateViewContents compares against the caches instead of formatting
   * every value each time.
   */
  @Override
  public void draw(Batch batch, float parentAlpha) {
    updateViewContents();

    super.draw(batch, parentAlpha);
  }

  /**
   * Reads each current and total value into a local variable first, then runs one
   * compare-and-write block per label. In each block the cache is updated before setText, so a
   * later frame with the same value skips the write. Play time is handled last because it needs
   * splitting into parts before it can be compared.
   */
  private void updateViewContents() {
    // Fetched again on every call, so if the state swaps in new statistics objects, the panel
    // reads them on the next frame.
    GameStatistics statistics = state.currentStatistics;
    GameStatistics totalStatistics = state.totalStatistics;

    // Only an all-games figure exists for victories. It feeds the Total column of the victory row,
    // while the Current column shows fixed text.
    int victoryCount = state.victoryCount;

    long totalPlayedMillis = totalStatistics.getPlayedMillis();
    long playedMillis = statistics.getPlayedMillis();
    long totalTurnCount = totalStatistics.getTurnCount();
    long turnCount = statistics.getTurnCount();
    int totalRoomsCleared = totalStatistics.getRoomsCleared();
    int roomsCleared = statistics.getRoomsCleared();
    int totalDoorsOpened = totalStatistics.getDoorsOpened();
    int doorsOpened = statistics.getDoorsOpened();
    int totalLevelsCleared = totalStatistics.getLevelsCleared();
    int levelsCleared = statistics.getLevelsCleared();
    int totalDungeonsCleared = totalStatistics.getDungeonsCleared();
    int dungeonsCleared = statistics.getDungeonsCleared();
    int totalCastlesConquered = totalStatistics.getCastlesConquered();
    int castlesConquered = statistics.getCastlesConquered();
    int totalFarmsPurchased = totalStatistics.getFarmsPurchased();
    int farmsPurchased = statistics.getFarmsPurchased();
    int totalMinionsSummoned = totalStatistics.getMinionsSummoned();
    int minionsSummoned = statistics.getMinionsSummoned();
    int totalTreasureChestsLooted = totalStatistics.getTreasureChestsLooted();
    int treasureChestsLooted = statistics.getTreasureChestsLooted();
    int totalWeaponRacksLooted = totalStatistics.getWeaponRacksLooted();
    int weaponRacksLooted = statistics.getWeaponRacksLooted();
    int totalBookcasesLooted = totalStatistics.getBookcasesLooted();
    int bookcasesLooted = statistics.getBookcasesLooted();
    long totalGoldFromMonsters = totalStatistics.getGoldFromMonsters();
    long goldFromMonsters = statistics.getGoldFromMonsters();
    long totalGoldFromItems = totalStatistics.getGoldFromItems();
    long goldFromItems = statistics.getGoldFromItems();
    int totalDirectKills = totalStatistics.getDirectKills();
    int directKills = statistics.getDirectKills();
    int totalScrollKills = totalStatistics.getScrollKills();
    int scrollKills = statistics.getScrollKills();
    int totalMinionKills = totalStatistics.getMinionKills();
    int minionKills = statistics.getMinionKills();
    int totalFarmedKills = totalStatistics.getFarmedKills();
    int farmedKills = statistics.getFarmedKills();
    int totalCharacterStunnedCount = totalStatistics.getCharacterStunnedCount();
    int characterStunnedCount = statistics.getCharacterStunnedCount();
    int totalMeleeAttackCount = totalStatistics.getMeleeAttackCount();
    int meleeAttackCount = statistics.getMeleeAttackCount();
    int totalRangedAttackCount = totalStatistics.getRangedAttackCount();
    int rangedAttackCount = statistics.getRangedAttackCount();
    int totalSpellCastCount = totalStatistics.getSpellCastCount();
    int spellCastCount = statistics.getSpellCastCount();
    int totalPotionsUsed = totalStatistics.getPotionsUsed();
    int potionsUsed = statistics.getPotionsUsed();
    int totalScrollsUsed = totalStatistics.getScrollsUsed();
    int scrollsUsed = statistics.getScrollsUsed();
    int totalItemsSold = totalStatistics.getItemsSold();
    int itemsSold = statistics.getItemsSold();
    int totalItemsFound = totalStatistics.getItemsFound();
    int itemsFound = statistics.getItemsFound();
    int totalUncommonItemsFound = totalStatistics.getUncommonItemsFound();
    int uncommonItemsFound = statistics.getUncommonItemsFound();
    int totalRareItemsFound = totalStatistics.getRareItemsFound();
    int rareItemsFound = statistics.getRareItemsFound();
    int totalHistoricItemsFound = totalStatistics.getHistoricItemsFound();
    int historicItemsFound = statistics.getHistoricItemsFound();
    int totalAncientItemsFound = totalStatistics.getAncientItemsFound();
    int ancientItemsFound = statistics.getAncientItemsFound();
    // Rewards read the current value before the total, unlike the other pairs. The order has no
    // effect because both are plain reads.
    int rewardsEarned = statistics.getRewardsEarned();
    int totalRewardsEarned = totalStatistics.getRewardsEarned();

    // For example, if victoryCount goes from 2 to 3, one setText runs with the formatted 3. On
    // every later frame where it is still 3, the block is skipped.
    if (displayedVictoryCount != victoryCount) {
      displayedVictoryCount = victoryCount;
      totalVictoryCountLabel.setText(Formatter.formatSmall(victoryCount));
    }

    // Compares long to long. For example, moving from turn 41 to 42 rewrites only turnCountLabel,
    // and totalTurnCountLabel has its own check just below.
    if (displayedTurnCount != turnCount) {
      displayedTurnCount = turnCount;
      turnCountLabel.setText(Formatter.formatSmall(turnCount));
    }

    if (totalDisplayedTurnCount != totalTurnCount) {
      totalDisplayedTurnCount = totalTurnCount;
      totalTurnCountLabel.setText(Formatter.formatSmall(totalTurnCount));
    }

    if (displayedRoomsCleared != roomsCleared) {
      displayedRoomsCleared = roomsCleared;
      roomsClearedLabel.setText(Formatter.formatSmall(roomsCleared));
    }

    if (totalDisplayedRoomsCleared != totalRoomsCleared) {
      totalDisplayedRoomsCleared = totalRoomsCleared;
      totalRoomsClearedLabel.setText(Formatter.formatSmall(totalRoomsCleared));
    }

    if (displayedDoorsOpened != doorsOpened) {
      displayedDoorsOpened = doorsOpened;
      doorsOpenedLabel.setText(Formatter.formatSmall(doorsOpened));
    }

    if (totalDisplayedDoorsOpened != totalDoorsOpened) {
      totalDisplayedDoorsOpened = totalDoorsOpened;
      totalDoorsOpenedLabel.setText(Formatter.formatSmall(totalDoorsOpened));
    }

    if (displayedLevelsCleared != levelsCleared) {
      displayedLevelsCleared = levelsCleared;
      levelsClearedLabel.setText(Formatter.formatSmall(levelsCleared));
    }

    if (totalDisplayedLevelsCleared != totalLevelsCleared) {
      totalDisplayedLevelsCleared = totalLevelsCleared;
      totalLevelsClearedLabel.setText(Formatter.formatSmall(totalLevelsCleared));
    }

    if (displayedDungeonsCleared != dungeonsCleared) {
      displayedDungeonsCleared = dungeonsCleared;
      dungeonsClearedLabel.setText(Formatter.formatSmall(dungeonsCleared));
    }

    if (totalDisplayedDungeonsCleared != totalDungeonsCleared) {
      totalDisplayedDungeonsCleared = totalDungeonsCleared;
      totalDungeonsClearedLabel.setText(Formatter.formatSmall(totalDungeonsCleared));
    }

    // The text is the formatted conquered count, then "/", then the size of
    // state.castleManager.getCastles(). The size is read only when this block runs, which is when
    // the conquered count changes or after a cache reset, so a changed castle list with an
    // unchanged count keeps the earlier denominator on screen. The total label below has no
    // denominator.
    if (displayedCastlesConquered != castlesConquered) {
      displayedCastlesConquered = castlesConquered;
      castlesConqueredLabel.setText(Formatter.formatSmall(castlesConquered) + "/" + state.castleManager.getCastles().size());
    }

    if (totalDisplayedCastlesConquered != totalCastlesConquered) {
      totalDisplayedCastlesConquered = totalCastlesConquered;
      totalCastlesConqueredLabel.setText(Formatter.formatSmall(totalCastlesConquered));
    }

    if (displayedFarmsPurchased != farmsPurchased) {
      displayedFarmsPurchased = farmsPurchased;
      farmsPurchasedLabel.setText(Formatter.formatSmall(farmsPurchased));
    }

    if (totalDisplayedFarmsPurchased != totalFarmsPurchased) {
      totalDisplayedFarmsPurchased = totalFarmsPurchased;
      totalFarmsPurchasedLabel.setText(Formatter.formatSmall(totalFarmsPurchased));
    }

    if (displayedMinionsSummoned != minionsSummoned) {
      displayedMinionsSummoned = minionsSummoned;
      minionsSummonedLabel.setText(Formatter.formatSmall(minionsSummoned));
    }

    if (totalDisplayedMinionsSummoned != totalMinionsSummoned) {
      totalDisplayedMinionsSummoned = totalMinionsSummoned;
      totalMinionsSummonedLabel.setText(Formatter.formatSmall(totalMinionsSummoned));
    }

    if (displayedTreasureChestsLooted != treasureChestsLooted) {
      displayedTreasureChestsLooted = treasureChestsLooted;
      treasureChestsLootedLabel.setText(Formatter.formatSmall(treasureChestsLooted));
    }

    if (totalDisplayedTreasureChestsLooted != totalTreasureChestsLooted) {
      totalDisplayedTreasureChestsLooted = totalTreasureChestsLooted;
      totalTreasureChestsLootedLabel.setText(Formatter.formatSmall(totalTreasureChestsLooted));
    }

    if (displayedWeaponRacksLooted != weaponRacksLooted) {
      displayedWeaponRacksLooted = weaponRacksLooted;
      weaponsRacksLootedLabel.setText(Formatter.formatSmall(weaponRacksLooted));
    }

    if (totalDisplayedWeaponRacksLooted != totalWeaponRacksLooted) {
      totalDisplayedWeaponRacksLooted = totalWeaponRacksLooted;
      totalWeaponsRacksLootedLabel.setText(Formatter.formatSmall(totalWeaponRacksLooted));
    }

    if (displayedBookcasesLooted != bookcasesLooted) {
      displayedBookcasesLooted = bookcasesLooted;
      bookcasesLootedLabel.setText(Formatter.formatSmall(bookcasesLooted));
    }

    if (totalDisplayedBookcasesLooted != totalBookcasesLooted) {
      totalDisplayedBookcasesLooted = totalBookcasesLooted;
      totalBookcasesLootedLabel.setText(Formatter.formatSmall(totalBookcasesLooted));
    }

    // Gold values are long, so a long cache is compared and Formatter.formatSmall receives a long.
    if (displayedGoldFromMonsters != goldFromMonsters) {
      displayedGoldFromMonsters = goldFromMonsters;
      goldFromMonstersLabel.setText(Formatter.formatSmall(goldFromMonsters));
    }

    if (totalDisplayedGoldFromMonsters != totalGoldFromMonsters) {
      totalDisplayedGoldFromMonsters = totalGoldFromMonsters;
      totalGoldFromMonstersLabel.setText(Formatter.formatSmall(totalGoldFromMonsters));
    }

    if (displayedGoldFromItems != goldFromItems) {
      displayedGoldFromItems = goldFromItems;
      goldFromItemsLabel.setText(Formatter.formatSmall(goldFromItems));
    }

    if (totalDisplayedGoldFromItems != totalGoldFromItems) {
      totalDisplayedGoldFromItems = totalGoldFromItems;
      totalGoldFromItemsLabel.setText(Formatter.formatSmall(totalGoldFromItems));
    }

    if (displayedDirectKills != directKills) {
      displayedDirectKills = directKills;
      directKillsLabel.setText(Formatter.formatSmall(directKills));
    }

    if (totalDisplayedDirectKills != totalDirectKills) {
      totalDisplayedDirectKills = totalDirectKills;
      totalDirectKillsLabel.setText(Formatter.formatSmall(totalDirectKills));
    }

    if (displayedScrollKills != scrollKills) {
      displayedScrollKills = scrollKills;
      scrollKillsLabel.setText(Formatter.formatSmall(scrollKills));
    }

    if (totalDisplayedScrollKills != totalScrollKills) {
      totalDisplayedScrollKills = totalScrollKills;
      totalScrollKillsLabel.setText(Formatter.formatSmall(totalScrollKills));
    }

    if (displayedMinionKills != minionKills) {
      displayedMinionKills = minionKills;
      minionKillsLabel.setText(Formatter.formatSmall(minionKills));
    }

    if (totalDisplayedMinionKills != totalMinionKills) {
      totalDisplayedMinionKills = totalMinionKills;
      totalMinionKillsLabel.setText(Formatter.formatSmall(totalMinionKills));
    }

    if (displayedFarmedKills != farmedKills) {
      displayedFarmedKills = farmedKills;
      farmedKillsLabel.setText(Formatter.formatSmall(farmedKills));
    }

    if (totalDisplayedFarmedKills != totalFarmedKills) {
      totalDisplayedFarmedKills = totalFarmedKills;
      totalFarmedKillsLabel.setText(Formatter.formatSmall(totalFarmedKills));
    }

    if (displayedCharacterStunnedCount != characterStunnedCount) {
      displayedCharacterStunnedCount = characterStunnedCount;
      stunCountLabel.setText(Formatter.formatSmall(characterStunnedCount));
    }

    if (totalDisplayedCharacterStunnedCount != totalCharacterStunnedCount) {
      totalDisplayedCharacterStunnedCount = totalCharacterStunnedCount;
      totalStunCountLabel.setText(Formatter.formatSmall(totalCharacterStunnedCount));
    }

    if (displayedMeleeAttackCount != meleeAttackCount) {
      displayedMeleeAttackCount = meleeAttackCount;
      meleeAttackCountLabel.setText(Formatter.formatSmall(meleeAttackCount));
    }

    if (totalDisplayedMeleeAttackCount != totalMeleeAttackCount) {
      totalDisplayedMeleeAttackCount = totalMeleeAttackCount;
      totalMeleeAttackCountLabel.setText(Formatter.formatSmall(totalMeleeAttackCount));
    }

    if (displayedRangedAttackCount != rangedAttackCount) {
      displayedRangedAttackCount = rangedAttackCount;
      rangedAttackCountLabel.setText(Formatter.formatSmall(rangedAttackCount));
    }

    if (totalDisplayedRangedAttackCount != totalRangedAttackCount) {
      totalDisplayedRangedAttackCount = totalRangedAttackCount;
      totalRangedAttackCountLabel.setText(Formatter.formatSmall(totalRangedAttackCount));
    }

    if (displayedSpellCastCount != spellCastCount) {
      displayedSpellCastCount = spellCastCount;
      spellsCastLabel.setText(Formatter.formatSmall(spellCastCount));
    }

    if (totalDisplayedSpellCastCount != totalSpellCastCount) {
      totalDisplayedSpellCastCount = totalSpellCastCount;
      totalSpellsCastLabel.setText(Formatter.formatSmall(totalSpellCastCount));
    }

    if (displayedPotionsUsed != potionsUsed) {
      displayedPotionsUsed = potionsUsed;
      potionsUsedLabel.setText(Formatter.formatSmall(potionsUsed));
    }

    if (totalDisplayedPotionsUsed != totalPotionsUsed) {
      totalDisplayedPotionsUsed = totalPotionsUsed;
      totalPotionsUsedLabel.setText(Formatter.formatSmall(totalPotionsUsed));
    }

    if (displayedScrollsUsed != scrollsUsed) {
      displayedScrollsUsed = scrollsUsed;
      scrollsUsedLabel.setText(Formatter.formatSmall(scrollsUsed));
    }

    if (totalDisplayedScrollsUsed != totalScrollsUsed) {
      totalDisplayedScrollsUsed = totalScrollsUsed;
      totalScrollsUsedLabel.setText(Formatter.formatSmall(totalScrollsUsed));
    }

    // Rewards are checked here, before the item rows, even though their row is added last. The
    // order of these blocks does not matter because each one touches only its own cache and label.
    if (displayedRewardsEarned != rewardsEarned) {
      displayedRewardsEarned = rewardsEarned;
      rewardsEarnedLabel.setText(Formatter.formatSmall(rewardsEarned));
    }

    if (totalDisplayedRewardsEarned != totalRewardsEarned) {
      totalDisplayedRewardsEarned = totalRewardsEarned;
      totalRewardsEarnedLabel.setText(Formatter.formatSmall(totalRewardsEarned));
    }

    if (displayedItemsSold != itemsSold) {
      displayedItemsSold = itemsSold;
      itemsSoldLabel.setText(Formatter.formatSmall(itemsSold));
    }

    if (totalDisplayedItemsSold != totalItemsSold) {
      totalDisplayedItemsSold = totalItemsSold;
      totalItemsSoldLabel.setText(Formatter.formatSmall(totalItemsSold));
    }

    if (displayedItemsFound != itemsFound) {
      displayedItemsFound = itemsFound;
      itemsFoundLabel.setText(Formatter.formatSmall(itemsFound));
    }

    if (totalDisplayedItemsFound != totalItemsFound) {
      totalDisplayedItemsFound = totalItemsFound;
      totalItemsFoundLabel.setText(Formatter.formatSmall(totalItemsFound));
    }

    if (displayedUncommonItemsFound != uncommonItemsFound) {
      displayedUncommonItemsFound = uncommonItemsFound;
      uncommonItemsFoundLabel.setText(Formatter.formatSmall(uncommonItemsFound));
    }

    if (totalDisplayedUncommonItemsFound != totalUncommonItemsFound) {
      totalDisplayedUncommonItemsFound = totalUncommonItemsFound;
      totalUncommonItemsFoundLabel.setText(Formatter.formatSmall(totalUncommonItemsFound));
    }

    if (displayedRareItemsFound != rareItemsFound) {
      displayedRareItemsFound = rareItemsFound;
      rareItemsFoundLabel.setText(Formatter.formatSmall(rareItemsFound));
    }

    if (totalDisplayedRareItemsFound != totalRareItemsFound) {
      totalDisplayedRareItemsFound = totalRareItemsFound;
      totalRareItemsFoundLabel.setText(Formatter.formatSmall(totalRareItemsFound));
    }

    if (displayedHistoricItemsFound != historicItemsFound) {
      displayedHistoricItemsFound = historicItemsFound;
      historicItemsFoundLabel.setText(Formatter.formatSmall(historicItemsFound));
    }

    if (totalDisplayedHistoricItemsFound != totalHistoricItemsFound) {
      totalDisplayedHistoricItemsFound = totalHistoricItemsFound;
      totalHistoricItemsFoundLabel.setText(Formatter.formatSmall(totalHistoricItemsFound));
    }

    if (displayedAncientItemsFound != ancientItemsFound) {
      displayedAncientItemsFound = ancientItemsFound;
      ancientItemsFoundLabel.setText(Formatter.formatSmall(ancientItemsFound));
    }

    if (totalDisplayedAncientItemsFound != totalAncientItemsFound) {
      totalDisplayedAncientItemsFound = totalAncientItemsFound;
      totalAncientItemsFoundLabel.setText(Formatter.formatSmall(totalAncientItemsFound));
    }

    // The milliseconds are split into hours, the minutes within the hour, and the seconds within
    // the minute. For example, 3,725,000 ms gives 3,725,000 / 3,600,000 = 1 hour, 3,725,000 /
    // 60,000 = 62 and 62 % 60 = 2 minutes, and 3,725 % 60 = 5 seconds, shown as 01:02:05. Hours
    // are not wrapped, and 60 * 1000 is an int that is widened because the dividend is long.
    int totalPlayedHours = (int) (totalPlayedMillis / millisPerHour);
    int totalPlayedMinutes = (int) ((totalPlayedMillis / (60 * 1000)) % 60);
    int totalPlayedSeconds = (int) ((totalPlayedMillis / 1000) % 60);

    // The same split applied to the current game's play time.
    int playedHours = (int) (playedMillis / millisPerHour);
    int playedMinutes = (int) ((playedMillis / (60 * 1000)) % 60);
    int playedSeconds = (int) ((playedMillis / 1000) % 60);

    // Any part changing triggers a rewrite. Since seconds is the smallest unit, the label changes
    // at most once per second of counted play time, however often draw runs.
    if (totalDisplayedPlayedHours != totalPlayedHours
        || totalDisplayedPlayedMinutes != totalPlayedMinutes
        || totalDisplayedPlayedSeconds != totalPlayedSeconds) {
      totalDisplayedPlayedHours = totalPlayedHours;
      totalDisplayedPlayedMinutes = totalPlayedMinutes;
      totalDisplayedPlayedSeconds = totalPlayedSeconds;
      totalPlayTimeLabel.setText(formatTime(totalPlayedHours, totalPlayedMinutes, totalPlayedSeconds));
    }

    // The current-game play time follows the same rule, with its own three caches.
    if (displayedPlayedHours != playedHours
        || displayedPlayedMinutes != playedMinutes
        || displayedPlayedSeconds != playedSeconds) {
      displayedPlayedHours = playedHours;
      displayedPlayedMinutes = playedMinutes;
      displayedPlayedSeconds = playedSeconds;
      playTimeLabel.setText(formatTime(playedHours, playedMinutes, playedSeconds));
    }
  }

  /**
   * Pads each part below 10 with one leading zero. For example, (1, 2, 5) gives "01:02:05", and
   * hours of 100 or more print in full, such as (123, 4, 9) giving "123:04:09". Minutes and
   * seconds arrive already reduced modulo 60, so they never need more than two digits.
   */
  private String formatTime(int hours, int minutes, int seconds) {
    return (hours < 10 ? "0" : "") + hours + ":"
        + (minutes < 10 ? "0" : "") + minutes + ":"
        + (seconds < 10 ? "0" : "") + seconds;
  }

  /**
   * Removes any existing children first, so calling this again replaces the rows instead of adding
   * a second set. The order of the calls below is the order of rows on screen, and the header must
   * come first so that its three cells line up with the three columns of every row.
   */
  private void createStatisticsTable() {
    this.clearChildren();

    addHeaderRow();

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

  /**
   * Three cells over the three columns: an empty cell above the row names, then "Current" and
   * "Total". The last two are right-aligned like the value cells beneath them.
   */
  private void addHeaderRow() {
    this.row();
    add("");

    Label currentHeaderLabel = new Label("Current", getSkin());
    currentHeaderLabel.setAlignment(Align.right);
    add(currentHeaderLabel).right();

    Label totalHeaderLabel = new Label("Total", getSkin());
    totalHeaderLabel.setAlignment(Align.right);
    add(totalHeaderLabel).right();
  }

  /**
   * The Current cell gets a fixed "n/a" and is not kept in a field, so it is never updated. Only
   * the Total cell is tracked, and it is filled from state.victoryCount.
   */
  private void addVictoryCountRow() {
    createRow("Game Victories");
    createValueCell().setText("n/a");
    totalVictoryCountLabel = createValueCell();
  }

  /**
   * Both labels start empty and receive formatTime output on the first draw.
   */
  private void addTimePlayedRow() {
    createRow("Time Played");
    playTimeLabel = createValueCell();
    totalPlayTimeLabel = createValueCell();
  }

  private void addTurnCountRow() {
    createRow("Turns Played");
    turnCountLabel = createValueCell();
    totalTurnCountLabel = createValueCell();
  }

  private void addDoorsOpenedRow() {
    createRow("Doors Opened");
    doorsOpenedLabel = createValueCell();
    totalDoorsOpenedLabel = createValueCell();
  }

  private void addRoomsClearedRow() {
    createRow("Rooms Cleared");
    roomsClearedLabel = createValueCell();
    totalRoomsClearedLabel = createValueCell();
  }

  private void addLevelsClearedRow() {
    createRow("Levels Cleared");
    levelsClearedLabel = createValueCell();
    totalLevelsClearedLabel = createValueCell();
  }

  private void addDungeonsClearedRow() {
    createRow("Dungeons Cleared");
    dungeonsClearedLabel = createValueCell();
    totalDungeonsClearedLabel = createValueCell();
  }

  /**
   * The Current cell here is the only value cell that shows a fraction, written by
   * updateViewContents as conquered count "/" number of castles.
   */
  private void addCastlesConqueredRow() {
    createRow("Castles Conquered");
    castlesConqueredLabel = createValueCell();
    totalCastlesConqueredLabel = createValueCell();
  }

  private void addFarmsPurchasedRow() {
    createRow("Farms Purchased");
    farmsPurchasedLabel = createValueCell();
    totalFarmsPurchasedLabel = createValueCell();
  }

  private void addMinionsSummonedRow() {
    createRow("Minions Summoned");
    minionsSummonedLabel = createValueCell();
    totalMinionsSummonedLabel = createValueCell();
  }

  private void addTreasureChestsLootedRow() {
    createRow("Treasure Chests");
    treasureChestsLootedLabel = createValueCell();
    totalTreasureChestsLootedLabel = createValueCell();
  }

  private void addWeaponRacksLootedRow() {
    createRow("Weapon Racks");
    weaponsRacksLootedLabel = createValueCell();
    totalWeaponsRacksLootedLabel = createValueCell();
  }

  private void addBookcasesLootedRow() {
    createRow("Bookcases");
    bookcasesLootedLabel = createValueCell();
    totalBookcasesLootedLabel = createValueCell();
  }

  /**
   * This row and the next show long gold totals using the same two-cell layout as the count rows.
   */
  private void addGoldFromMonstersRow() {
    createRow("Monster Gold");
    goldFromMonstersLabel = createValueCell();
    totalGoldFromMonstersLabel = createValueCell();
  }

  private void addGoldFromItemsRow() {
    createRow("Item Gold");
    goldFromItemsLabel = createValueCell();
    totalGoldFromItemsLabel = createValueCell();
  }

  private void addDirectKillsRow() {
    createRow("Direct Kills");
    directKillsLabel = createValueCell();
    totalDirectKillsLabel = createValueCell();
  }

  private void addScrollKillsRow() {
    createRow("Scroll Kills");
    scrollKillsLabel = createValueCell();
    totalScrollKillsLabel = createValueCell();
  }

  private void addMinionKillsRow() {
    createRow("Minion Kills");
    minionKillsLabel = createValueCell();
    totalMinionKillsLabel = createValueCell();
  }

  private void addFarmedKillsRow() {
    createRow("Farmed Kills");
    farmedKillsLabel = createValueCell();
    totalFarmedKillsLabel = createValueCell();
  }

  private void addStunCountRow() {
    createRow("Times Stunned");
    stunCountLabel = createValueCell();
    totalStunCountLabel = createValueCell();
  }

  private void addMeleeAttackCountRow() {
    createRow("Melee Attacks");
    meleeAttackCountLabel = createValueCell();
    totalMeleeAttackCountLabel = createValueCell();
  }

  private void addRangedAttackCountRow() {
    createRow("Ranged Attacks");
    rangedAttackCountLabel = createValueCell();
    totalRangedAttackCountLabel = createValueCell();
  }

  private void addSpellsCastRow() {
    createRow("Spells Cast");
    spellsCastLabel = createValueCell();
    totalSpellsCastLabel = createValueCell();
  }

  private void addPotionsUsedRow() {
    createRow("Potions Used");
    potionsUsedLabel = createValueCell();
    totalPotionsUsedLabel = createValueCell();
  }

  private void addScrollsUsedRow() {
    createRow("Scrolls Used");
    scrollsUsedLabel = createValueCell();
    totalScrollsUsedLabel = createValueCell();
  }

  private void addItemsSoldRow() {
    createRow("Items Sold");
    itemsSoldLabel = createValueCell();
    totalItemsSoldLabel = createValueCell();
  }

  private void addItemsFoundRow() {
    createRow("Items Found");
    itemsFoundLabel = createValueCell();
    totalItemsFoundLabel = createValueCell();
  }

  private void addUncommonItemsFoundRow() {
    createRow("Uncommon Items");
    uncommonItemsFoundLabel = createValueCell();
    totalUncommonItemsFoundLabel = createValueCell();
  }

  private void addRareItemsFoundRow() {
    createRow("Rare Items");
    rareItemsFoundLabel = createValueCell();
    totalRareItemsFoundLabel = createValueCell();
  }

  private void addHistoricItemsFoundRow() {
    createRow("Historic Items");
    historicItemsFoundLabel = createValueCell();
    totalHistoricItemsFoundLabel = createValueCell();
  }

  private void addAncientItemsFoundRow() {
    createRow("Ancient Items");
    ancientItemsFoundLabel = createValueCell();
    totalAncientItemsFoundLabel = createValueCell();
  }

  /**
   * The last row in the table. Like the other add*Row methods, it makes one createRow call
   * followed by exactly two createValueCell calls, which keeps every row at three cells.
   */
  private void addRewardsEarnedRow() {
    createRow("Rewards Earned");
    rewardsEarnedLabel = createValueCell();
    totalRewardsEarnedLabel = createValueCell();
  }

  /**
   * Starts a new table row and adds the row name as its first cell, 200 wide and right-aligned.
   * The value cells for this row come from the createValueCell calls that follow, so the callers
   * must keep this order: name first, then current, then total.
   */
  private void createRow(String labelText) {
    this.row();
    Label label = new Label(labelText, getSkin());
    label.setAlignment(Align.right);
    label.setWidth(200);
    add(label).width(200).right();
  }

  /**
   * Adds an empty, right-aligned cell 100 wide to the current row and returns its label, so the
   * caller can keep a reference for updateViewContents to write into. The text stays empty until
   * the first draw, or for good if the caller sets fixed text, as the victory row does.
   */
  private Label createValueCell() {
    Label label = new Label("", getSkin());
    label.setWidth(100);
    label.setAlignment(Align.right);
    add(label).width(100).right();
    return label;
  }
}
