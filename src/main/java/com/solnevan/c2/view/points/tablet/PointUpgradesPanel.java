/*
 * Lays out the point upgrades from the point manager as buttons in a three-column scene2d table.
 * The upgrades are dealt round-robin into three lists, and each list becomes its own
 * UpgradeCollection. The table is built row by row from those collections, and each resulting
 * button is notified after the build. Unlike the achievements panel, the upgrades are used as they
 * are, without wrapping. This panel also does not refresh its collections on draw. On party
 * creation, the table is cleared and rebuilt, and the previous buttons are disposed first.
 */
package com.solnevan.c2.view.points.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointUpgradesPanel extends Table implements View {
    private final State state;
    private final ViewContext viewContext;

    /**
     * One collection per table column, assigned by assignUpgradeColumns. disposeAndClearUpgrades
     * leaves these references in place, and the next rebuild replaces them.
     */
    private UpgradeCollection upgradeColumn1 = null;
    private UpgradeCollection upgradeColumn2 = null;
    private UpgradeCollection upgradeColumn3 = null;

    /**
     * The buttons of each column are kept so they can be notified after the build and disposed
     * before a rebuild.
     */
    private final List<UpgradeButton> upgradeViews1 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews2 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews3 = new ArrayList<>();

    public PointUpgradesPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createView(viewContext);
    }

    /**
     * The order matters. Previous buttons are disposed, the columns are recomputed, and the table
     * is built. Only then are the freshly created buttons notified, since the lists fill during
     * the build.
     */
    private void createView(ViewContext viewContext) {
        disposeAndClearUpgrades();
        assignUpgradeColumns();
        createUpgradeTable(viewContext);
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
     * The upgrades are dealt in turn across the columns. With 5 upgrades, column 1 gets indices 0
     * and 3, column 2 gets 1 and 4, and column 3 gets 2. An empty upgrade list gives three empty
     * columns and no table rows.
     */
    private void assignUpgradeColumns() {
        List<? extends Upgrade> upgrades = state.globalState.pointManager.getPointUpgrades();

        List<Upgrade> column1Upgrades = new ArrayList<>();
        List<Upgrade> column2Upgrades = new ArrayList<>();
        List<Upgrade> column3Upgrades = new ArrayList<>();
        for (int i = 0, n = upgrades.size(); i < n; i+=3) {
            column1Upgrades.add(upgrades.get(i));
            if (i + 1 < n) {
                column2Upgrades.add(upgrades.get(i + 1));
                if (i + 2 < n) {
                    column3Upgrades.add(upgrades.get(i + 2));
                }
            }
        }
        // Each column is wrapped in a singleton list, so each collection holds a single group.
        this.upgradeColumn1 = new UpgradeCollection(state, Collections.singletonList(column1Upgrades), false);
        this.upgradeColumn2 = new UpgradeCollection(state, Collections.singletonList(column2Upgrades), false);
        this.upgradeColumn3 = new UpgradeCollection(state, Collections.singletonList(column3Upgrades), false);
    }

    private void createUpgradeTable(ViewContext viewContext) {
        Array<Upgrade> column1Upgrades = upgradeColumn1.getUpgrades();
        Array<Upgrade> column2Upgrades = upgradeColumn2.getUpgrades();
        Array<Upgrade> column3Upgrades = upgradeColumn3.getUpgrades();
        // The tallest column sets the row count. Because of the dealing, column 1 is always the
        // tallest.
        int maxUpgrades = Math.max(column1Upgrades.size,
                Math.max(column2Upgrades.size, column3Upgrades.size));

        int uiPad = viewContext.getScaledSize(5);
        int upgradeColumnWidth = viewContext.getScaledSize(250);

        for (int i = 0; i < maxUpgrades; i++) {
            row();
            if (i < column1Upgrades.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column1Upgrades.get(i), true, viewContext);
                upgradeViews1.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                // A blank cell with the same width and padding stands in for a missing upgrade,
                // keeping the partial last row aligned with the columns above.
                add("").width(upgradeColumnWidth).pad(uiPad);
            }

            if (i < column2Upgrades.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column2Upgrades.get(i), true, viewContext);
                upgradeViews2.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                add("").width(upgradeColumnWidth).pad(uiPad);
            }

            if (i < column3Upgrades.size) {
                UpgradeButton upgradeButton = new UpgradeButton(state, column3Upgrades.get(i), true, viewContext);
                upgradeViews3.add(upgradeButton);
                add(upgradeButton).width(upgradeColumnWidth).pad(uiPad);
            } else {
                add("").width(upgradeColumnWidth).pad(uiPad);
            }
        }
    }

    @Override
    public void onPartyCreation() {
        // The old cells must be removed because createUpgradeTable appends rows. Otherwise the
        // rebuilt table would follow the old one.
        clearChildren();
        createView(viewContext);
    }

    @Override
    public void onDispose() {
        disposeAndClearUpgrades();
    }

    /**
     * This empties the button lists after disposing them, so later rebuilds and disposals do not
     * dispose the same buttons twice.
     */
    private void disposeAndClearUpgrades() {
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
    }
}
