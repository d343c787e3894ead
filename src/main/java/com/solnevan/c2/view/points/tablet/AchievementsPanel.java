/*
 * Shows every achievement as an upgrade button in a three-column scene2d table. Achievements from
 * the achievement manager are dealt in turn into three lists. Each achievement is wrapped in an
 * AchievementUpgrade, and each list becomes its own UpgradeCollection. The table is then built row
 * by row from those collections. createView always runs in the same order: dispose the old
 * buttons, deal the columns, build the table, then notify the new buttons. Each draw refreshes the
 * three collections first. Party creation clears the table and rebuilds it from the current
 * achievement list.
 */
package com.solnevan.c2.view.points.tablet;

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

public class AchievementsPanel extends Table implements View {
    private final State state;
    private final ViewContext viewContext;

    /**
     * One collection per table column. They are null until assignUpgradeColumns runs, and
     * disposeAndClearUpgradeViews sets them back to null. draw relies on them having been
     * assigned.
     */
    private UpgradeCollection achievementColumn1 = null;
    private UpgradeCollection achievementColumn2 = null;
    private UpgradeCollection achievementColumn3 = null;

    /**
     * The buttons created for each column are kept here so they can be notified after the table is
     * built and disposed before the next rebuild.
     */
    private final List<UpgradeButton> upgradeViews1 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews2 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews3 = new ArrayList<>();

    public AchievementsPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createView(viewContext);
    }

    /**
     * Old buttons are disposed before the columns are replaced, so a rebuild leaves no earlier
     * buttons registered. The notification loops come last because the lists are only filled
     * inside createAchievementsTable.
     */
    private void createView(ViewContext viewContext) {
        disposeAndClearUpgradeViews();
        assignUpgradeColumns();
        createAchievementsTable(viewContext);
        for (int i = 0; i < upgradeViews1.size(); i++) {
            upgradeViews1.get(i).onPartyCreation();
        }
        for (int i = 0; i < upgradeViews2.size(); i++) {
            upgradeViews2.get(i).onPartyCreation();
        }
        for (int i = 0; i < upgradeViews3.size(); i++) {
            upgradeViews3.get(i).onPartyCreation();
        }
    }

    /**
     * The achievements are dealt round-robin: with 7 achievements, column 1 gets indices 0, 3 and
     * 6, column 2 gets 1 and 4, and column 3 gets 2 and 5. Column 1 is therefore never shorter
     * than column 2, and column 2 never shorter than column 3.
     */
    private void assignUpgradeColumns() {
        List<Achievement> badges = state.globalState.achievementManager.getAchievements();

        List<Upgrade> column1Upgrades = new ArrayList<>();
        List<Upgrade> column2Upgrades = new ArrayList<>();
        List<Upgrade> column3Upgrades = new ArrayList<>();
        for (int i = 0, n = badges.size(); i < n; i+=3) {
            column1Upgrades.add(new AchievementUpgrade(state, badges.get(i)));
            if (i + 1 < n) {
                column2Upgrades.add(new AchievementUpgrade(state, badges.get(i + 1)));
                if (i + 2 < n) {
                    column3Upgrades.add(new AchievementUpgrade(state, badges.get(i + 2)));
                }
            }
        }
        // Each column's list is wrapped in a singleton list, so each collection holds exactly one
        // group of upgrades.
        this.achievementColumn1 = new UpgradeCollection(state, Collections.singletonList(column1Upgrades), false);
        this.achievementColumn2 = new UpgradeCollection(state, Collections.singletonList(column2Upgrades), false);
        this.achievementColumn3 = new UpgradeCollection(state, Collections.singletonList(column3Upgrades), false);
    }

    /**
     * Row i holds the i-th entry of each column. With the round-robin dealing, reading the table
     * left to right and then down gives the achievement list in its original order.
     */
    private void createAchievementsTable(ViewContext viewContext) {
        Array<Upgrade> column1Achievements = achievementColumn1.getUpgrades();
        Array<Upgrade> column2Achievements = achievementColumn2.getUpgrades();
        Array<Upgrade> column3Achievements = achievementColumn3.getUpgrades();
        // The longest column sets the row count, so a trailing partial row is still created.
        int maxAchievements = Math.max(column1Achievements.size,
                Math.max(column2Achievements.size, column3Achievements.size));

        // The padding and width are base sizes scaled through the view context, so the layout
        // follows its scaling.
        int uiPad = viewContext.getScaledSize(5);
        int upgradeColumnWidth = viewContext.getScaledSize(250);

        for (int i = 0; i < maxAchievements; i++) {
            row();
            if (i < column1Achievements.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column1Achievements.get(i), true, viewContext);
                upgradeViews1.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                // An empty label with the same width and padding fills the missing slot, which
                // keeps the last row's buttons aligned under their columns.
                add("").width(upgradeColumnWidth).pad(uiPad);
            }

            if (i < column2Achievements.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column2Achievements.get(i), true, viewContext);
                upgradeViews2.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                add("").width(upgradeColumnWidth).pad(uiPad);
            }

            if (i < column3Achievements.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column3Achievements.get(i), true, viewContext);
                upgradeViews3.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                add("").width(upgradeColumnWidth).pad(uiPad);
            }
        }
    }

    private void updateViewContents() {
        achievementColumn1.updateCollectionForFrame();
        achievementColumn2.updateCollectionForFrame();
        achievementColumn3.updateCollectionForFrame();
    }

    /**
     * The collections are refreshed before the table draws, so the buttons drawn in a frame
     * reflect that frame's state.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void onPartyCreation() {
        // Removing the old cells first is needed because createView only appends rows. Without it,
        // the new rows would appear below the stale ones.
        clearChildren();
        createView(viewContext);
    }

    @Override
    public void onDispose() {
        disposeAndClearUpgradeViews();
    }

    /**
     * This also runs at the start of every createView, so rebuilding disposes each previous button
     * exactly once before the lists are refilled.
     */
    private void disposeAndClearUpgradeViews() {
        for (UpgradeButton view : upgradeViews1) {
            view.onDispose();
        }
        for (UpgradeButton view : upgradeViews2) {
            view.onDispose();
        }
        for (UpgradeButton view : upgradeViews3) {
            view.onDispose();
        }
        upgradeViews1.clear();
        upgradeViews2.clear();
        upgradeViews3.clear();
        this.achievementColumn1 = null;
        this.achievementColumn2 = null;
        this.achievementColumn3 = null;
    }
}
