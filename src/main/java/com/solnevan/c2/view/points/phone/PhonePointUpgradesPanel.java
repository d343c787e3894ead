/*
 * Shows the point upgrades as buttons in a two-column grid built from two upgrade collections.
 * Upgrades from the point manager are dealt alternately into the columns, and each column's
 * collection drives one side of the table rows. On party creation the children and buttons are
 * cleared and the grid is rebuilt from the current upgrade list, after which each new button is
 * notified. onDispose releases the buttons and drops both collections.
 */
package com.solnevan.c2.view.points.phone;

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

/**
 * Phone point upgrades panel.
 */
public class PhonePointUpgradesPanel extends Table implements View {
    /**
     * Set by assignUpgradeColumns and cleared to null by clearAndDisposeUpgradeViews, so they only
     * hold values between a build and a dispose.
     */
    private UpgradeCollection upgradeColumn1 = null;
    private UpgradeCollection upgradeColumn2 = null;

    private final List<UpgradeButton> upgradeViews1 = new ArrayList<>();
    private final List<UpgradeButton> upgradeViews2 = new ArrayList<>();

    private final State state;
    private final ViewContext viewContext;

    /**
     * Create a phone point upgrades panel.
     *
     * @param state game state
     * @param viewContext view context
     */
    public PhonePointUpgradesPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        // Releases buttons from an earlier build before refilling the lists, so they never hold
        // stale buttons.
        clearAndDisposeUpgradeViews();
        assignUpgradeColumns();
        createUpgradeTable(viewContext);

        // Buttons are told of party creation only once the whole grid has been built.
        for (int i = 0; i < upgradeViews1.size(); i++) {
            upgradeViews1.get(i).onPartyCreation();
        }
        for (int i = 0; i < upgradeViews2.size(); i++) {
            upgradeViews2.get(i).onPartyCreation();
        }
    }

    private void assignUpgradeColumns() {
        List<? extends Upgrade> pointUpgrades = state.globalState.pointManager.getPointUpgrades();

        List<Upgrade> col1 = new ArrayList<>();
        List<Upgrade> col2 = new ArrayList<>();
        int pointUpgradeCount = pointUpgrades.size();
        // Unlike the achievements panel, the point upgrades are added as they are, with no
        // wrapping; with 4 upgrades, indices 0 and 2 go left and 1 and 3 go right.
        for (int i = 0; i < pointUpgradeCount; i += 2) {
            col1.add(pointUpgrades.get(i));
            if (i + 1 < pointUpgradeCount) {
                col2.add(pointUpgrades.get(i + 1));
            }
        }
        this.upgradeColumn1 = new UpgradeCollection(state, Collections.singletonList(col1), false);
        this.upgradeColumn2 = new UpgradeCollection(state, Collections.singletonList(col2), false);
    }

    private void createUpgradeTable(ViewContext viewContext) {
        Array<Upgrade> upgradeList1 = upgradeColumn1.getUpgrades();
        Array<Upgrade> upgradeList2 = upgradeColumn2.getUpgrades();
        // With an odd count, for example 3, there are 2 rows and the last one has an empty right
        // cell.
        int upgradeCount = Math.max(upgradeList1.size, upgradeList2.size);
        int padSize = viewContext.getScaledSize(5);
        int buttonSize = viewContext.getScaledSize(330);
        for (int i = 0; i < upgradeCount; i++) {
            row();
            if (i < upgradeList1.size) {
                UpgradeButton upgradeView = new UpgradeButton(state, upgradeList1.get(i), true, viewContext);
                upgradeViews1.add(upgradeView);
                add(upgradeView).width(buttonSize).pad(padSize);
            } else {
                // A blank label keeps the cell width and padding, so the columns stay aligned when
                // one side runs out.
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

    @Override
    public void onPartyCreation() {
        // Clears the existing cells first; createView only appends rows, so without this the new
        // grid would appear under the old one.
        clearChildren();
        createView(viewContext);
    }

    @Override
    public void onDispose() {
        clearAndDisposeUpgradeViews();
    }

    private void clearAndDisposeUpgradeViews() {
        for (int i = 0; i < upgradeViews1.size(); i++) {
            upgradeViews1.get(i).onDispose();
        }
        for (int i = 0; i < upgradeViews2.size(); i++) {
            upgradeViews2.get(i).onDispose();
        }
        upgradeViews1.clear();
        upgradeViews2.clear();

        this.upgradeColumn1 = null;
        this.upgradeColumn2 = null;
    }
}
