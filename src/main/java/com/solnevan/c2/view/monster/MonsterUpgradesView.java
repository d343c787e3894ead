/*
 * Builds a single row of three cells, once, in the constructor: a vertically scrolling
 * UpgradeContainer for the monster upgrade collection at 284 wide, an empty 50-wide spacer, and a
 * 400-wide UpgradeValuesView. onPartyCreation does nothing, so the same widgets are kept across
 * parties.
 */
package com.solnevan.c2.view.monster;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

/**
 * Shows the monster upgrades in a scrolling list next to the current upgrade values.
 */
public class MonsterUpgradesView extends Table implements View {

	public MonsterUpgradesView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		createViews(state, viewContext);
	}

	private void createViews(State state, ViewContext viewContext) {
		UpgradeContainer upgradeContainer = new UpgradeContainer(state, state.upgradeCollections.monsterUpgradeCollection, false, viewContext);
		upgradeContainer.setWidth(284);
		ScrollPane upgradesScrollPane = new ScrollPane(upgradeContainer);
		upgradesScrollPane.setScrollingDisabled(true, false);
		add(upgradesScrollPane).width(284);

		// The empty-text cell serves only as a 50-pixel gap between the upgrade list and the
		// values.
		add("").width(50);

		UpgradeValuesView upgradeValuesView = new UpgradeValuesView(viewContext);
		upgradeValuesView.setWidth(400);
		add(upgradeValuesView).width(400);
	}

	@Override
	public void onPartyCreation() {
	}

}
