/*
 * Shows how much each game counter has grown since offline mode began. When offline mode is
 * enabled, the panel snapshots baseline values from State. On every draw it subtracts those
 * baselines from the live values and refreshes only the labels whose numbers changed. The start
 * fields hold the baselines and the displayed fields cache what each label currently shows.
 */
package com.solnevan.c2.view.offline;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Formatter;

public class OfflineStatisticsPanel extends Table {

    private State state;

    private Label monsterKillsLabel;
    private Label itemsFoundLabel;
    private Label itemsSoldLabel;
    private Label levelsClearedLabel;
    private Label dungeonsClearedLabel;
    private Label attackReadyCastlesLabel;
    private Label stunCountLabel;
    private Label achievementLabel;

    /**
     * These are the baselines captured by saveStatistics, and they stay at -1 until offline mode
     * has been enabled at least once.
     */
    private int monsterKillsAtStart = -1;
    private int itemsFoundAtStart = -1;
    private int itemsSoldAtStart = -1;
    private int levelsClearedAtStart = -1;
    private int dungeonsClearedAtStart = -1;
    private int attackReadyCastlesAtStart = -1;
    private int stunCountAtStart = -1;
    private int achievementsAtStart = -1;

    /**
     * These hold the value each label was last set to; -1 means nothing has been shown yet for
     * this offline session.
     */
    private int displayedMonsterKills = -1;
    private int displayedItemsFound = -1;
    private int displayedItemsSold = -1;
    private int displayedLevelsCleared = -1;
    private int displayedDungeonsCleared = -1;
    private int displayedAttackReadyCastles = -1;
    private int displayedStunCount = -1;
    private int displayedAchievements = -1;


    public OfflineStatisticsPanel(State state, Skin skin) {
        super(skin);
        this.state = state;

        createContents();
    }

    /**
     * The baseline is saved first and then the display cache is reset to -1, so the next draw
     * writes every label even when the new delta happens to equal the value shown in the last
     * session.
     */
    public void onOfflineModeEnabled() {
        saveStatistics();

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
        GameStatistics currentStatistics = state.currentStatistics;

        monsterKillsAtStart = currentStatistics.getDirectKills();
        itemsFoundAtStart = currentStatistics.getItemsFound();
        itemsSoldAtStart = currentStatistics.getItemsSold();
        levelsClearedAtStart = currentStatistics.getLevelsCleared();
        dungeonsClearedAtStart = currentStatistics.getDungeonsCleared();
        // Castles and achievements are measured as the current size of a list rather than a
        // running total, so their deltas can fall below zero if the list shrinks; for example, 3
        // ready castles at start and 1 now shows -2.
        attackReadyCastlesAtStart = state.castleManager.getAttackReadyCastles().size();
        stunCountAtStart = currentStatistics.getCharacterStunnedCount();
        achievementsAtStart = state.achievementManager.getAvailableAchievements().size();
    }

    private void updateContents() {
        GameStatistics currentStatistics = state.currentStatistics;

        // Each shown value is the live counter minus its baseline; for example, 1200 direct kills
        // now against 1000 at start shows 200.
        int monsterKills = currentStatistics.getDirectKills() - monsterKillsAtStart;
        int itemsFound = currentStatistics.getItemsFound() - itemsFoundAtStart;
        int itemsSold = currentStatistics.getItemsSold() - itemsSoldAtStart;
        int levelsCleared = currentStatistics.getLevelsCleared() - levelsClearedAtStart;
        int dungeonsCleared = currentStatistics.getDungeonsCleared() - dungeonsClearedAtStart;
        int attackReadyCastles = state.castleManager.getAttackReadyCastles().size() - attackReadyCastlesAtStart;
        int stunCount = currentStatistics.getCharacterStunnedCount() - stunCountAtStart;
        int achievements = state.achievementManager.getAvailableAchievements().size() - achievementsAtStart;

        // Each label's text is only replaced when its number differs from the cached one, so
        // unchanged values are not reformatted on every frame.
        if (displayedMonsterKills != monsterKills) {
            displayedMonsterKills = monsterKills;
            monsterKillsLabel.setText(Formatter.formatSmall(monsterKills));
        }

        if (displayedItemsFound != itemsFound) {
            displayedItemsFound = itemsFound;
            itemsFoundLabel.setText(Formatter.formatSmall(itemsFound));
        }

        if (displayedItemsSold != itemsSold) {
            displayedItemsSold = itemsSold;
            itemsSoldLabel.setText(Formatter.formatSmall(itemsSold));
        }

        if (displayedLevelsCleared != levelsCleared) {
            displayedLevelsCleared = levelsCleared;
            levelsClearedLabel.setText(Formatter.formatSmall(levelsCleared));
        }

        if (displayedDungeonsCleared != dungeonsCleared) {
            displayedDungeonsCleared = dungeonsCleared;
            dungeonsClearedLabel.setText(Formatter.formatSmall(dungeonsCleared));
        }

        if (displayedAttackReadyCastles != attackReadyCastles) {
            displayedAttackReadyCastles = attackReadyCastles;
            attackReadyCastlesLabel.setText(Formatter.formatSmall(attackReadyCastles));
        }

        if (displayedStunCount != stunCount) {
            displayedStunCount = stunCount;
            stunCountLabel.setText(Formatter.formatSmall(stunCount));
        }

        if (displayedAchievements != achievements) {
            displayedAchievements = achievements;
            achievementLabel.setText(Formatter.formatSmall(achievements));
        }
    }

    /**
     * The rows are added in this order, which sets their top-to-bottom order in the table.
     */
    private void createContents() {

        monsterKillsLabel = createStatisticsRow("Monster Kills");
        itemsFoundLabel = createStatisticsRow("Items Found");
        itemsSoldLabel = createStatisticsRow("Items Sold");
        levelsClearedLabel = createStatisticsRow("Levels Cleared");
        dungeonsClearedLabel = createStatisticsRow("Dungeons Cleared");
        attackReadyCastlesLabel = createStatisticsRow("Castles To Attack");
        stunCountLabel = createStatisticsRow("Stun Count");
        achievementLabel = createStatisticsRow("Achievements");
    }

    /**
     * This starts a new table row with a 150-wide left-aligned name cell and a 100-wide
     * right-aligned value cell. It returns the value label, which stays empty until updateContents
     * first fills it.
     */
    private Label createStatisticsRow(String labelText) {
        row();

        Label textLabel = new Label(labelText, getSkin());
        textLabel.setWidth(150);
        add(textLabel).left().width(150);

        Label valueLabel = new Label("", getSkin());
        valueLabel.setAlignment(Align.right);
        valueLabel.setWidth(100);
        add(valueLabel).right().width(100);

        return valueLabel;
    }

    /**
     * The contents are refreshed before the table draws, so the labels show this frame's state.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateContents();
        super.draw(batch, parentAlpha);
    }
}
