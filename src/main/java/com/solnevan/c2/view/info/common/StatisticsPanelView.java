/*
 * Shows a three-column statistics table (row name, value for the current run, all-time total) and
 * keeps it in step with the shared State. The constructor builds every row once and keeps each
 * value Label in a field. Each draw then reads state.currentStatistics and state.totalStatistics
 * and rewrites a label only when its value differs from a cached copy. Every cache starts at -1,
 * so the first draw after construction, or after onPartyCreation resets the caches, writes any
 * label whose value is not -1. Play time arrives in milliseconds and is split into hours, minutes
 * and seconds before it is compared.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

/**
 * A scene2d Table whose cells are placed by row() and add() calls in sequence. As a View it
 * implements onPartyCreation, which here only clears the caches and touches no label.
 */
public class StatisticsPanelView extends Table implements View {

    /**
     * Shared game state read on every draw: the two GameStatistics objects, victoryCount, lang for
     * row and header names, and castleManager for the castle count. It must be assigned before
     * createStatisticsTable runs, because the row builders read state.lang.
     */
    private State state;
    /**
     * Supplies getScaledSize, which turns the base widths 200 and 150 into the widths used for
     * cells when the rows are built.
     */
    private ViewContext viewContext;

    /**
     * Value labels come in pairs: the plain name is the current-run column and the total-prefixed
     * name is the all-time column. Each one is created by createValueCell and is afterwards
     * written only by updateViewContents.
     */
    private Label playTimeLabel;
    private Label totalPlayTimeLabel;
    private Label turnCountLabel;
    private Label totalTurnCountLabel;
    private Label directKillsLabel;
    private Label totalDirectKillsLabel;
    private Label scrollKillsLabel;
    private Label totalScrollKillsLabel;
    private Label minionKillsLabel;
    private Label totalMinionKillsLabel;
    private Label farmedKillsLabel;
    private Label totalFarmedKillsLabel;
    private Label roomsClearedLabel;
    private Label totalRoomsClearedLabel;
    private Label doorsOpenedLabel;
    private Label totalDoorsOpenedLabel;
    private Label levelsClearedLabel;
    private Label totalLevelsClearedLabel;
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
    private Label weaponsRacksLootedLabel;
    private Label totalWeaponsRacksLootedLabel;
    private Label bookcasesLootedLabel;
    private Label totalBookcasesLootedLabel;
    private Label goldFromMonstersLabel;
    private Label totalGoldFromMonstersLabel;
    private Label goldFromItemsLabel;
    private Label totalGoldFromItemsLabel;
    private Label stunCountLabel;
    private Label totalStunCountLabel;
    private Label meleeAttackCountLabel;
    private Label totalMeleeAttackCountLabel;
    private Label rangedAttackCountLabel;
    private Label totalRangedAttackCountLabel;
    private Label spellsCastLabel;
    private Label totalSpellsCastLabel;
    private Label rewardsEarnedLabel;
    private Label totalRewardsEarnedLabel;
    /**
     * Only a total label exists for victories. The current column of that row holds the fixed text
     * n/a, which is never stored in a field or updated.
     */
    private Label totalVictoryCountLabel;

    /**
     * Each cache holds the value last written to its label. -1 means nothing has been shown yet.
     * It cannot equal a non-negative count, so the first comparison after construction or reset
     * fails and the label gets written.
     */
    private int displayedVictoryCount = -1;
    /**
     * Play time is cached as three parts rather than as milliseconds. The label therefore changes
     * only when the shown hour, minute or second changes, not on every millisecond of progress.
     */
    private int displayedPlayedHours = -1;
    private int displayedPlayedMinutes = -1;
    private int displayedPlayedSeconds = -1;

    private int totalDisplayedPlayedHours = -1;
    private int totalDisplayedPlayedMinutes = -1;
    private int totalDisplayedPlayedSeconds = -1;

    /**
     * Turn count and the two gold sums are cached as long to match their long getters, so the
     * comparison never narrows the value.
     */
    private long displayedTurnCount = -1;
    private long totalDisplayedTurnCount = -1;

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
     * Gold caches are long for the same reason as the turn count: the getters return long.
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
     * Evaluates to 3,600,000. The product is computed in int, where it fits, then widened to long
     * for the divisions in updateViewContents.
     */
    private static final long millisPerHour = 60 * 60 * 1000;


    /**
     * Order matters here. super(skin) gives getSkin() a skin to hand to each new Label. state and
     * viewContext must be assigned before createStatisticsTable, because every row builder reads
     * state.lang and viewContext.
     */
    public StatisticsPanelView(State state, Skin skin, ViewContext viewContext) {
        super(skin);
        this.state = state;
        this.viewContext = viewContext;

        createStatisticsTable();
    }

    /**
     * Resets every cache to -1 so the next draw rewrites all labels. This includes the castle
     * label, whose denominator is otherwise re-read only when the conquered count changes. Labels
     * keep their old text until that next draw.
     */
    @Override
    public void onPartyCreation() {
        this.displayedVictoryCount = -1;

        this.displayedPlayedHours = -1;
        this.displayedPlayedMinutes = -1;
        this.displayedPlayedSeconds = -1;

        this.totalDisplayedPlayedHours = -1;
        this.totalDisplayedPlayedMinutes = -1;
        this.totalDisplayedPlayedSeconds = -1;

        this.displayedTurnCount = -1;
        this.totalDisplayedTurnCount = -1;

        this.displayedRoomsCleared = -1;
        this.totalDisplayedRoomsCleared = -1;

        this.displayedDoorsOpened = -1;
        this.totalDisplayedDoorsOpened = -1;

        this.displayedLevelsCleared = -1;
        this.totalDisplayedLevelsCleared = -1;

        this.displayedDungeonsCleared = -1;
        this.totalDisplayedDungeonsCleared = -1;

        this.displayedCastlesConquered = -1;
        this.totalDisplayedCastlesConquered = -1;

        this.displayedFarmsPurchased = -1;
        this.totalDisplayedFarmsPurchased = -1;

        this.displayedMinionsSummoned = -1;
        this.totalDisplayedMinionsSummoned = -1;

        this.displayedTreasureChestsLooted = -1;
        this.totalDisplayedTreasureChestsLooted = -1;

        this.displayedWeaponRacksLooted = -1;
        this.totalDisplayedWeaponRacksLooted = -1;

        this.displayedBookcasesLooted = -1;
        this.totalDisplayedBookcasesLooted = -1;

        this.displayedGoldFromMonsters = -1;
        this.totalDisplayedGoldFromMonsters = -1;

        this.displayedGoldFromItems = -1;
        this.totalDisplayedGoldFromItems = -1;

        this.displayedDirectKills = -1;
        this.totalDisplayedDirectKills = -1;

        this.displayedScrollKills = -1;
        this.totalDisplayedScrollKills = -1;

        this.displayedMinionKills = -1;
        this.totalDisplayedMinionKills = -1;

        this.displayedFarmedKills = -1;
        this.totalDisplayedFarmedKills = -1;

        this.displayedCharacterStunnedCount = -1;
        this.totalDisplayedCharacterStunnedCount = -1;

        this.displayedMeleeAttackCount = -1;
        this.totalDisplayedMeleeAttackCount = -1;

        this.displayedRangedAttackCount = -1;
        this.totalDisplayedRangedAttackCount = -1;

        this.displayedSpellCastCount = -1;
        this.totalDisplayedSpellCastCount = -1;

        this.displayedPotionsUsed = -1;
        this.totalDisplayedPotionsUsed = -1;

        this.displayedScrollsUsed = -1;
        this.totalDisplayedScrollsUsed = -1;

        this.displayedItemsSold = -1;
        this.totalDisplayedItemsSold = -1;

        this.displayedItemsFound = -1;
        this.totalDisplayedItemsFound = -1;

        this.displayedUncommonItemsFound = -1;
        this.totalDisplayedUncommonItemsFound = -1;

        this.displayedRareItemsFound = -1;
        this.totalDisplayedRareItemsFound = -1;

        this.displayedHistoricItemsFound = -1;
        this.totalDisplayedHistoricItemsFound = -1;

        this.displayedAncientItemsFound = -1;
        this.totalDisplayedAncientItemsFound = -1;

        this.displayedRewardsEarned = -1;
        this.totalDisplayedRewardsEarned = -1;
    }

    /**
     * Refreshes the labels just before the table draws them, so each frame shows the values read
     * in that same frame. A panel that is not drawn does no update work.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This must come before super.draw. Otherwise changed text would first appear one frame
        // late.
        updateViewContents();

        super.draw(batch, parentAlpha);
    }

    // Labels are only rewritten when the value differs from the one last shown.
    private void updateViewContents() {
        // Both statistics objects are dereferenced with no null check, so State must hold them
        // whenever the panel is drawn.
        GameStatistics currentStatistics = state.currentStatistics;
        GameStatistics totalStatistics = state.totalStatistics;

        // The victory count comes straight from State, not from either GameStatistics object, and
        // it only feeds the total column.
        int victoryCount = state.victoryCount;

        // Every value is read up front, before any label is touched, so all comparisons in one
        // call use the same snapshot of the getters.
        long totalPlayedMillis = totalStatistics.getPlayedMillis();
        long currentPlayedMillis = currentStatistics.getPlayedMillis();

        long totalTurnCount = totalStatistics.getTurnCount();
        long currentTurnCount = currentStatistics.getTurnCount();

        int totalRoomsCleared = totalStatistics.getRoomsCleared();
        int currentRoomsCleared = currentStatistics.getRoomsCleared();

        int totalDoorsOpened = totalStatistics.getDoorsOpened();
        int currentDoorsOpened = currentStatistics.getDoorsOpened();

        int totalLevelsCleared = totalStatistics.getLevelsCleared();
        int currentLevelsCleared = currentStatistics.getLevelsCleared();

        int totalDungeonsCleared = totalStatistics.getDungeonsCleared();
        int currentDungeonsCleared = currentStatistics.getDungeonsCleared();

        int totalCastlesConquered = totalStatistics.getCastlesConquered();
        int currentCastlesConquered = currentStatistics.getCastlesConquered();

        int totalFarmsPurchased = totalStatistics.getFarmsPurchased();
        int currentFarmsPurchased = currentStatistics.getFarmsPurchased();

        int totalMinionsSummoned = totalStatistics.getMinionsSummoned();
        int currentMinionsSummoned = currentStatistics.getMinionsSummoned();

        int totalTreasureChestsLooted = totalStatistics.getTreasureChestsLooted();
        int currentTreasureChestsLooted = currentStatistics.getTreasureChestsLooted();

        int totalWeaponRacksLooted = totalStatistics.getWeaponRacksLooted();
        int currentWeaponRacksLooted = currentStatistics.getWeaponRacksLooted();

        int totalBookcasesLooted = totalStatistics.getBookcasesLooted();
        int currentBookcasesLooted = currentStatistics.getBookcasesLooted();

        long totalGoldFromMonsters = totalStatistics.getGoldFromMonsters();
        long currentGoldFromMonsters = currentStatistics.getGoldFromMonsters();

        long totalGoldFromItems = totalStatistics.getGoldFromItems();
        long currentGoldFromItems = currentStatistics.getGoldFromItems();

        int totalDirectKills = totalStatistics.getDirectKills();
        int currentDirectKills = currentStatistics.getDirectKills();

        int totalScrollKills = totalStatistics.getScrollKills();
        int currentScrollKills = currentStatistics.getScrollKills();

        int totalMinionKills = totalStatistics.getMinionKills();
        int currentMinionKills = currentStatistics.getMinionKills();

        int totalFarmedKills = totalStatistics.getFarmedKills();
        int currentFarmedKills = currentStatistics.getFarmedKills();

        int totalCharacterStunnedCount = totalStatistics.getCharacterStunnedCount();
        int currentCharacterStunnedCount = currentStatistics.getCharacterStunnedCount();

        int totalMeleeAttackCount = totalStatistics.getMeleeAttackCount();
        int currentMeleeAttackCount = currentStatistics.getMeleeAttackCount();

        int totalRangedAttackCount = totalStatistics.getRangedAttackCount();
        int currentRangedAttackCount = currentStatistics.getRangedAttackCount();

        int totalSpellCastCount = totalStatistics.getSpellCastCount();
        int currentSpellCastCount = currentStatistics.getSpellCastCount();

        int totalPotionsUsed = totalStatistics.getPotionsUsed();
        int currentPotionsUsed = currentStatistics.getPotionsUsed();

        int totalScrollsUsed = totalStatistics.getScrollsUsed();
        int currentScrollsUsed = currentStatistics.getScrollsUsed();

        int totalItemsSold = totalStatistics.getItemsSold();
        int currentItemsSold = currentStatistics.getItemsSold();

        int totalItemsFound = totalStatistics.getItemsFound();
        int currentItemsFound = currentStatistics.getItemsFound();

        int totalUncommonItemsFound = totalStatistics.getUncommonItemsFound();
        int currentUncommonItemsFound = currentStatistics.getUncommonItemsFound();

        int totalRareItemsFound = totalStatistics.getRareItemsFound();
        int currentRareItemsFound = currentStatistics.getRareItemsFound();

        int totalHistoricItemsFound = totalStatistics.getHistoricItemsFound();
        int currentHistoricItemsFound = currentStatistics.getHistoricItemsFound();

        int totalAncientItemsFound = totalStatistics.getAncientItemsFound();
        int currentAncientItemsFound = currentStatistics.getAncientItemsFound();

        // Here the current value is read before the total, unlike the other pairs. The order of
        // these reads does not affect the result.
        int currentRewardsEarned = currentStatistics.getRewardsEarned();
        int totalRewardsEarned = totalStatistics.getRewardsEarned();


        // Each block below stores the new value in its cache before setting the text, so the cache
        // always matches what the label shows. Example: if the victory count goes from 2 to 3,
        // this block writes once, and later frames skip it until the count changes again.
        if (displayedVictoryCount != victoryCount) {
            displayedVictoryCount = victoryCount;
            totalVictoryCountLabel.setText(Formatter.formatSmall(victoryCount));
        }

        // Both sides are long here, so turn counts above the int range still compare exactly.
        if (displayedTurnCount != currentTurnCount) {
            displayedTurnCount = currentTurnCount;
            turnCountLabel.setText(Formatter.formatSmall(currentTurnCount));
        }
        // Current and total values have separate caches. One of them can be rewritten on a frame
        // where the other is skipped.
        if (totalDisplayedTurnCount != totalTurnCount) {
            totalDisplayedTurnCount = totalTurnCount;
            totalTurnCountLabel.setText(Formatter.formatSmall(totalTurnCount));
        }

        // When rooms cleared stays at 7 across many frames, only the first frame after it became 7
        // calls setText.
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

        // The current castle cell reads as conquered over all castles. For example, 3 conquered
        // with 12 castles in castleManager gives formatSmall(3) + "/12". The castle count is read
        // only inside this branch, so it is refreshed only when the conquered count changes or
        // after onPartyCreation.
        if (displayedCastlesConquered != currentCastlesConquered) {
            displayedCastlesConquered = currentCastlesConquered;
            int totalCastles = state.castleManager.getCastles().size();
            String castleStats = Formatter.formatSmall(currentCastlesConquered) + "/" + totalCastles;
            castlesConqueredLabel.setText(castleStats);
        }
        // The all-time castle cell shows the plain formatted count with no denominator.
        if (totalDisplayedCastlesConquered != totalCastlesConquered) {
            totalDisplayedCastlesConquered = totalCastlesConquered;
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

        // The label fields are named weaponsRacks while the caches and getter use weaponRacks.
        // Both refer to the same row.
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

        // Gold sums are compared and cached as long values on both sides.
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

        // stunCountLabel pairs with the CharacterStunned caches and getters. The names differ, but
        // they belong to the same row.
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

        // spellsCastLabel pairs with the SpellCastCount caches and getters for the same row.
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

        // The order of these blocks differs from the row order in createStatisticsTable. Each
        // block writes only its own label, so the order of blocks does not change what is shown.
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

        // Items found and the four rarity counts below are separate statistics, each with its own
        // getter. Nothing here adds the rarity counts into the items-found value.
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


        // Worked example: 3,725,000 ms gives 3,725,000 / 3,600,000 = 1 hour. Minutes are
        // (3,725,000 / 60,000) % 60 = 62 % 60 = 2, and seconds are (3,725,000 / 1000) % 60 = 3725
        // % 60 = 5, shown as 01:02:05. Integer division truncates each step. Hours take no modulo,
        // so they keep growing past 24.
        int totalPlayedHours = (int) (totalPlayedMillis / millisPerHour);
        // The % 60 drops the whole hours already counted in the hours value, and the same applies
        // to seconds with whole minutes.
        int totalPlayedMinutes = (int) ((totalPlayedMillis / (1000 * 60)) % 60);
        int totalPlayedSeconds = (int) ((totalPlayedMillis / 1000) % 60);

        // The current run uses identical arithmetic. For example, 59,999 ms gives 0 hours, 0
        // minutes and 59 seconds, shown as 00:00:59.
        int playedHours = (int) (currentPlayedMillis / millisPerHour);
        int playedMinutes = (int) ((currentPlayedMillis / (1000 * 60)) % 60);
        int playedSeconds = (int) ((currentPlayedMillis / 1000) % 60);

        // All three parts are compared, so a change in any one of them rewrites the whole label.
        // While time advances, that happens about once per second rather than on every frame.
        if (totalDisplayedPlayedHours != totalPlayedHours ||
                totalDisplayedPlayedMinutes != totalPlayedMinutes ||
                totalDisplayedPlayedSeconds != totalPlayedSeconds) {

            totalDisplayedPlayedHours = totalPlayedHours;
            totalDisplayedPlayedMinutes = totalPlayedMinutes;
            totalDisplayedPlayedSeconds = totalPlayedSeconds;

            String text = formatTime(totalPlayedHours, totalPlayedMinutes, totalPlayedSeconds);
            totalPlayTimeLabel.setText(text);
        }
        // The current-run time follows the same rule with its own three caches, independently of
        // the total.
        if (displayedPlayedHours != playedHours ||
                displayedPlayedMinutes != playedMinutes ||
                displayedPlayedSeconds != playedSeconds) {

            displayedPlayedHours = playedHours;
            displayedPlayedMinutes = playedMinutes;
            displayedPlayedSeconds = playedSeconds;

            String text = formatTime(playedHours, playedMinutes, playedSeconds);
            playTimeLabel.setText(text);
        }

    }

    /**
     * Pads each part with one leading zero when it is below 10. For example, (1, 2, 5) gives
     * 01:02:05 and (123, 0, 9) gives 123:00:09. Hours of three or more digits are printed in full,
     * not cut to two.
     */
    private String formatTime(int hours, int minutes, int seconds) {
        return (hours < 10 ? "0" : "") + hours +
                ":" + (minutes < 10 ? "0" : "") + minutes +
                ":" + (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * Builds the whole table. clearChildren comes first, so a repeated call replaces the cells
     * instead of appending a second set. Each call below adds one row, and the call order is the
     * on-screen order. A new statistic needs a row builder here, a label pair, a cache pair, a
     * reset in onPartyCreation and an update block.
     */
    private void createStatisticsTable() {
        clearChildren();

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
     * The empty first cell sits above the row-name column, so the two headers line up over the
     * current and total value columns.
     */
    private void addHeaderRow() {
        row();
        add("");

        Label currentHeaderLabel = new Label(state.lang.get("statistics_header_current"), getSkin());
        currentHeaderLabel.setAlignment(Align.right);
        // Headers are coloured and right-aligned, and the cell is also right-aligned, matching the
        // value cells below them.
        currentHeaderLabel.setColor(Color.CHARTREUSE);
        add(currentHeaderLabel).right();

        Label totalHeaderLabel = new Label(state.lang.get("statistics_header_total"), getSkin());
        totalHeaderLabel.setAlignment(Align.right);
        totalHeaderLabel.setColor(Color.CHARTREUSE);
        add(totalHeaderLabel).right();
    }

    /**
     * The current cell is created with n/a but not kept, so updateViewContents never changes it.
     * Only the total cell tracks victoryCount.
     */
    private void addVictoryCountRow() {
        createRow(state.lang.get("statistics_game_victories"));
        createValueCell().setText("n/a");
        totalVictoryCountLabel = createValueCell();
    }

    /**
     * Each row builder calls createRow, then createValueCell twice. The first call makes the
     * current column and the second the total column, so swapping the two assignments swaps the
     * columns.
     */
    private void addTurnCountRow() {
        createRow(state.lang.get("statistics_turns_played"));
        turnCountLabel = createValueCell();
        totalTurnCountLabel = createValueCell();
    }

    /**
     * These two labels get text only from the time branch at the end of updateViewContents,
     * through formatTime.
     */
    private void addTimePlayedRow() {
        createRow(state.lang.get("statistics_time_played"));
        playTimeLabel = createValueCell();
        totalPlayTimeLabel = createValueCell();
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
     * The current cell of this row receives the conquered/total string built in updateViewContents
     * rather than a single formatted number.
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

    private void addRewardsEarnedRow() {
        createRow(state.lang.get("statistics_rewards_earned"));
        rewardsEarnedLabel = createValueCell();
        totalRewardsEarnedLabel = createValueCell();
    }


    /**
     * Starts a new table row and adds the right-aligned name cell. The width is computed from
     * getScaledSize(200) each time a row is built, so a later change in scale reaches the cells
     * only if the table is built again.
     */
    private void createRow(String name) {
        int attributeNameLabelWidth = viewContext.getScaledSize(200);

        row();
        Label label = new Label(name, getSkin());
        label.setAlignment(Align.right);
        // Both the label and its cell get the width. The cell width is what the Table layout uses
        // to size the column.
        label.setWidth(attributeNameLabelWidth);
        add(label).width(attributeNameLabelWidth).right();
    }

    /**
     * Adds an empty, right-aligned value cell to the row that createRow opened, and returns its
     * label. The text stays empty until the first draw writes it, or permanently for the victory
     * row's fixed n/a cell.
     */
    private Label createValueCell() {
        int attributeValueLabelWidth = viewContext.getScaledSize(150);
        Label label = new Label("", getSkin());
        label.setWidth(attributeValueLabelWidth);
        label.setAlignment(Align.right);
        add(label).width(attributeValueLabelWidth).right();

        // Callers keep this reference in a field, and that field is how updateViewContents finds
        // the cell to write.
        return label;
    }

}
