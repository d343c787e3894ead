/*
 * Lays out the monster upgrades panel as a single row: a vertically scrolling list built from the
 * monster upgrade collection, a blank spacer, and an UpgradeValuesView. The widths are scaled 284,
 * 50 and 400. It holds no state, so there is nothing to reset on dispose or on party creation.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

public class MonsterUpgradesView extends Table implements View {
    public MonsterUpgradesView(State state, ViewContext viewContext) {
        setSkin(viewContext.SKIN);
        createViews(state, viewContext);
    }

    private void createViews(State state, ViewContext viewContext) {
        int sidebarWidth = viewContext.getScaledSize(284);
        int paddingSize = viewContext.getScaledSize(50);
        int mainWidth = viewContext.getScaledSize(400);

        UpgradeContainer upgradeContainer = new UpgradeContainer(state, state.getGameWorld().upgradeCollections.monsterUpgradeCollection, false, viewContext);
        upgradeContainer.setWidth(sidebarWidth);

        // Horizontal scrolling is turned off, so the 284-wide list scrolls only vertically.
        ScrollPane upgradesScrollPane = new ScrollPane(upgradeContainer);
        upgradesScrollPane.setScrollingDisabled(true, false);
        add(upgradesScrollPane).width(sidebarWidth);

        // An empty text cell serves as a fixed-width gap between the two columns.
        add("").width(paddingSize);

        UpgradeValuesView upgradeValuesView = new UpgradeValuesView(state, viewContext);
        upgradeValuesView.setWidth(mainWidth);
        add(upgradeValuesView).width(mainWidth);
    }

    @Override
    public void onDispose() {
        // nothing to do
    }

    @Override
    public void onPartyCreation() {
        // nothing to do
    }
}
