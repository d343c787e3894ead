/*
 * Shows every achievement as a button in a two-column grid, wrapping each one as an upgrade so the
 * shared upgrade button can display it. Achievements are dealt alternately into two collections,
 * and those collections decide the table rows. On party creation the table and buttons are torn
 * down and rebuilt from the current achievement list. Each draw refreshes both collections before
 * painting, so draw relies on them being set; after onDispose it needs a fresh onPartyCreation
 * first.
 */
package com.solnevan.c2.view.points.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.achievement.Achievement;
import com.solnevan.c2.model.upgrade.AchievementUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Phone achievements panel.
 */
public class PhoneAchievementsPanel extends Table implements View {
    /**
     * Null until assignUpgradeColumns runs and set back to null by disposeAndClear, so they are
     * only usable between a build and a dispose.
     */
    private UpgradeCollection achievementColumn1 = null;
    private UpgradeCollection achievementColumn2 = null;

    /**
     * The buttons for each column are kept so they can be told of party creation and disposed when
     * the grid is rebuilt or torn down.
     */
    private final List<UpgradeButton> upgradeViews1 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews2 = new ArrayList<>();

    private final State state;
    private final ViewContext viewContext;

    /**
     * Create a phone achievements panel.
     *
     * @param state game state
     * @param viewContext view context
     */
    public PhoneAchievementsPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        // Disposes and forgets the previous buttons first; without it a rebuild would keep the old
        // buttons in the lists next to the new ones.
        disposeAndClear();
        assignUpgradeColumns();
        createAchievementsTable(viewContext);

        // The buttons are notified only after the whole table exists, so each one starts from the
        // state it was just built for.
        for (int i = 0; i < upgradeViews1.size(); i++) {
            upgradeViews1.get(i).onPartyCreation();
        }
        for (int i = 0; i < upgradeViews2.size(); i++) {
            upgradeViews2.get(i).onPartyCreation();
        }
    }

    private void assignUpgradeColumns() {
        List<Achievement> achievements = state.globalState.achievementManager.getAchievements();

        List<Upgrade> col1 = new ArrayList<>();
        List<Upgrade> col2 = new ArrayList<>();
        int achievementCount = achievements.size();
        // Even indices go to column 1 and odd ones to column 2; with 5 achievements, 0, 2 and 4
        // fill the left and 1 and 3 the right, so the left column is never shorter and at most one
        // longer.
        for (int i = 0; i < achievementCount; i += 2) {
            col1.add(new AchievementUpgrade(state, achievements.get(i)));
            if (i + 1 < achievementCount) {
                col2.add(new AchievementUpgrade(state, achievements.get(i + 1)));
            }
        }
        this.achievementColumn1 = new UpgradeCollection(state, Collections.singletonList(col1), false);
        this.achievementColumn2 = new UpgradeCollection(state, Collections.singletonList(col2), false);
    }

    private void createAchievementsTable(ViewContext viewContext) {
        Array<Upgrade> upgradeList1 = achievementColumn1.getUpgrades();
        Array<Upgrade> upgradeList2 = achievementColumn2.getUpgrades();
        // The row count follows the longer column; 5 achievements give 3 rows, the last with an
        // empty right cell.
        int upgradeCount = Math.max(upgradeList1.size, upgradeList2.size);
        int padSize = viewContext.getScaledSize(5);
        int buttonSize = viewContext.getScaledSize(350);
        for (int i = 0; i < upgradeCount; i++) {
            row();
            if (i < upgradeList1.size) {
                UpgradeButton upgradeView = new UpgradeButton(state, upgradeList1.get(i), true, viewContext);
                upgradeViews1.add(upgradeView);
                add(upgradeView).width(buttonSize).pad(padSize);
            } else {
                // An empty label holds the cell's width and padding so each row keeps two
                // equal-width cells.
                add("").width(buttonSize).pad(padSize);
            }

            if (i < upgradeList2.size) {
                UpgradeButton upgradeView = new UpgradeButton(state, upgradeList2.get(i), true, viewContext);
                upgradeViews2.add(upgradeView);
                add(upgradeView).width(buttonSize).pad(padSize);
            } else {
                add("").width(buttonSize).pad(padSize);
            }
        }
    }

    private void updateViewContents() {
        achievementColumn1.updateCollectionForFrame();
        achievementColumn2.updateCollectionForFrame();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refreshes the collections just before the table paints, so the buttons show this frame's
        // state.
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void onPartyCreation() {
        // Removes the old cells so createView does not append a second grid below the first.
        clearChildren();
        createView(viewContext);
    }

    @Override
    public void onDispose() {
        disposeAndClear();
    }

    private void disposeAndClear() {
        for (int i = 0; i < upgradeViews1.size(); i++) {
            upgradeViews1.get(i).onDispose();
        }
        for (int i = 0; i < upgradeViews2.size(); i++) {
            upgradeViews2.get(i).onDispose();
        }
        upgradeViews1.clear();
        upgradeViews2.clear();

        this.achievementColumn1 = null;
        this.achievementColumn2 = null;
    }
}
