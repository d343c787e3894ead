/*
 * Shows every achievement as an upgrade button in a three-column grid and refreshes the grid each
 * frame. assignUpgradeColumns deals the achievements into three lists, wraps each in an
 * AchievementUpgrade and builds one UpgradeCollection per column. createAchievementsTable then
 * reads those collections back and adds one button per upgrade, row by row, keeping the buttons in
 * per-column lists so createView can call onPartyCreation on each. onPartyCreation discards all
 * children and rebuilds the grid from the current achievements.
 */
package com.solnevan.c2.view.points;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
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
    private State state;
    private ViewContext viewContext;

    /**
     * Null until the constructor's first createView; replaced with new collections on every
     * rebuild.
     */
    private UpgradeCollection achievementColumn1 = null;
    private UpgradeCollection achievementColumn2 = null;
    private UpgradeCollection achievementColumn3 = null;

    /**
     * Buttons from the latest build, per column; createView clears these first so only current
     * buttons receive onPartyCreation.
     */
    private List<UpgradeButton> upgradeViews1 = new ArrayList<UpgradeButton>();
    private List<UpgradeButton> upgradeViews2 = new ArrayList<UpgradeButton>();
    private List<UpgradeButton> upgradeViews3 = new ArrayList<UpgradeButton>();

    public AchievementsPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        upgradeViews1.clear();
        upgradeViews2.clear();
        upgradeViews3.clear();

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

    private void assignUpgradeColumns() {
        List<Achievement> achievements = state.achievementManager.getAchievements();

        List<Upgrade> upgradeArray1 = new ArrayList<Upgrade>();
        List<Upgrade> upgradeArray2 = new ArrayList<Upgrade>();
        List<Upgrade> upgradeArray3 = new ArrayList<Upgrade>();

        int achievementsSize = achievements.size();
        // Deals achievements round robin, index i to column i % 3: with seven achievements, column
        // 1 gets 0, 3, 6, column 2 gets 1, 4 and column 3 gets 2, 5, so column 1 is never shorter
        // than the others.
        for (int i = 0; i < achievementsSize; i += 3) {
            upgradeArray1.add(new AchievementUpgrade(state, achievements.get(i)));
            // Nested so index i + 2 is only read when i + 1 exists, keeping every get within the
            // list size.
            if (i + 1 < achievementsSize) {
                upgradeArray2.add(new AchievementUpgrade(state, achievements.get(i + 1)));
                if (i + 2 < achievementsSize) {
                    upgradeArray3.add(new AchievementUpgrade(state, achievements.get(i + 2)));
                }
            }
        }

        achievementColumn1 = new UpgradeCollection(state, Collections.singletonList(upgradeArray1), false);
        achievementColumn2 = new UpgradeCollection(state, Collections.singletonList(upgradeArray2), false);
        achievementColumn3 = new UpgradeCollection(state, Collections.singletonList(upgradeArray3), false);
    }

    private void createAchievementsTable(ViewContext viewContext) {
        List<Upgrade> upgrades1 = achievementColumn1.getUpgrades();
        List<Upgrade> upgrades2 = achievementColumn2.getUpgrades();
        List<Upgrade> upgrades3 = achievementColumn3.getUpgrades();

        // The grid has as many rows as the longest column; with seven achievements that is three
        // rows.
        int maxLength = Math.max(upgrades1.size(), Math.max(upgrades2.size(), upgrades3.size()));

        int pad = 5;
        int width = 250;

        for (int i = 0; i < maxLength; i++) {
            row();

            if (i < upgrades1.size()) {
                UpgradeButton upgradeButton = new UpgradeButton(state, upgrades1.get(i), true, viewContext);
                upgradeViews1.add(upgradeButton);
                add(upgradeButton).width(width).pad(pad);
            } else {
                add("").width(width).pad(pad);
            }
    
            if (i < upgrades2.size()) {
                UpgradeButton upgradeButton = new UpgradeButton(state, upgrades2.get(i), true, viewContext);
                upgradeViews2.add(upgradeButton);
                add(upgradeButton).width(width).pad(pad);
            } else {
                add("").width(width).pad(pad);
            }

            if (i < upgrades3.size()) {
                UpgradeButton upgradeButton = new UpgradeButton(state, upgrades3.get(i), true, viewContext);
                upgradeViews3.add(upgradeButton);
                add(upgradeButton).width(width).pad(pad);
            } else {
                add("").width(width).pad(pad);
            }
        }
    }

    private void updateViewContents() {
        achievementColumn1.updateCollectionForFrame();
        achievementColumn2.updateCollectionForFrame();
        achievementColumn3.updateCollectionForFrame();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs the per-frame update of the three collections ahead of drawing the children.
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    @Override
    public void onPartyCreation() {
        // Children are removed first; without this the rebuilt rows would be appended below the
        // old grid.
        clearChildren();
        createView(viewContext);
    }
}
