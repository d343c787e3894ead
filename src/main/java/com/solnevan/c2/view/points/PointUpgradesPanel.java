/*
 * Lays out the point manager's upgrades as buttons in a three-column grid and refreshes the grid
 * each frame. The build follows the same steps as the achievements panel: assignUpgradeColumns
 * deals upgrades into three UpgradeCollections, createUpgradeTable reads them back into rows of
 * buttons, and createView then calls onPartyCreation on every new button. Unlike achievements, the
 * PointUpgrade objects from the point manager go into the columns as they are, not wrapped.
 * onPartyCreation clears the table and repeats the whole build.
 */
package com.solnevan.c2.view.points;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.upgrade.PointUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointUpgradesPanel extends Table implements View {
	private State state;
	private ViewContext viewContext;

	private UpgradeCollection upgradeColumn1 = null;
	private UpgradeCollection upgradeColumn2 = null;
	private UpgradeCollection upgradeColumn3 = null;

	/**
	 * Only the buttons of the most recent build; createView empties them first so buttons from a
	 * discarded table are not notified.
	 */
	private List<UpgradeButton> upgradeViews1 = new ArrayList<UpgradeButton>();
	private List<UpgradeButton> upgradeViews2 = new ArrayList<UpgradeButton>();
	private List<UpgradeButton> upgradeViews3 = new ArrayList<UpgradeButton>();

	public PointUpgradesPanel(State state, ViewContext viewContext) {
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

	private void assignUpgradeColumns() {
		List<PointUpgrade> pointUpgrades = state.pointManager.getPointUpgrades();

		List<Upgrade> upgradeArray1 = new ArrayList<Upgrade>();
		List<Upgrade> upgradeArray2 = new ArrayList<Upgrade>();
		List<Upgrade> upgradeArray3 = new ArrayList<Upgrade>();

		int upgradesSize = pointUpgrades.size();
		// Round robin by index modulo 3: five upgrades give column 1 indexes 0 and 3, column 2
		// indexes 1 and 4, and column 3 index 2.
		for (int i = 0; i < upgradesSize; i += 3) {
			upgradeArray1.add(pointUpgrades.get(i));
			if (i + 1 < upgradesSize) {
				upgradeArray2.add(pointUpgrades.get(i + 1));
				if (i + 2 < upgradesSize) {
					upgradeArray3.add(pointUpgrades.get(i + 2));
				}
			}
		}

		upgradeColumn1 = new UpgradeCollection(state, Collections.singletonList(upgradeArray1), false);
		upgradeColumn2 = new UpgradeCollection(state, Collections.singletonList(upgradeArray2), false);
		upgradeColumn3 = new UpgradeCollection(state, Collections.singletonList(upgradeArray3), false);
	}

	private void createUpgradeTable(ViewContext viewContext) {
		List<Upgrade> upgrades1 = upgradeColumn1.getUpgrades();
		List<Upgrade> upgrades2 = upgradeColumn2.getUpgrades();
		List<Upgrade> upgrades3 = upgradeColumn3.getUpgrades();

		// Row count is the longest column; shorter columns get empty-string cells so each row
		// holds three 250-wide cells.
		int maxLength = Math.max(upgrades1.size(), Math.max(upgrades2.size(), upgrades3.size()));

		int pad = 5;
		int width = 250;

		for (int i = 0; i < maxLength; i++) {
			row();

			if (i < upgrades1.size()) {
				// Each button goes both into the table and into its column's list; the list is
				// what createView walks afterwards.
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
		upgradeColumn1.updateCollectionForFrame();
		upgradeColumn2.updateCollectionForFrame();
		upgradeColumn3.updateCollectionForFrame();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Updates the three collections once per frame, before the children draw.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	@Override
	public void onPartyCreation() {
		// Old rows must be removed before createView, which only appends.
		clearChildren();
		createView(viewContext);
	}
}
