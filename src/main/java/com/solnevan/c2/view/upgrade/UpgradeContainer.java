/*
 * Lays out a vertical column of upgrade buttons, one per upgrade in the collection or per visible
 * upgrade when they are not always shown, followed by an empty cell that takes up leftover space.
 * Each draw compares the collection's change counter with the last one seen and, on a difference,
 * calls onUpgradeCollectionChanged, which either rebinds the existing buttons or rebuilds the
 * table. Party creation rebuilds the table and resets the counter so that the next draw refreshes
 * again.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class UpgradeContainer extends Table implements View {
	private final State state;

	private final ViewContext viewContext;

	private final UpgradeCollection upgradeCollection;

	private final boolean upgradesAlwaysVisible;

	/**
	 * Starts at -100 so the first draw triggers a refresh unless the collection's counter already
	 * equals that value.
	 */
	private int changeCount = -100;

	public UpgradeContainer(State state,
							UpgradeCollection upgradeCollection,
							boolean upgradesAlwaysVisible,
							ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;
		this.upgradeCollection = upgradeCollection;
		this.upgradesAlwaysVisible = upgradesAlwaysVisible;

		populateButtons();
	}

	@Override
	public void onPartyCreation() {
		repopulateButtons();

		// Reset after rebuilding, which forces onUpgradeCollectionChanged on the next draw.
		changeCount = -100;
	}

	private void repopulateButtons() {
		this.clearChildren();
		populateButtons();
	}

	private void populateButtons() {
		int buttonSpacing = viewContext.getScaledSize(5);

		boolean isFirstUpgradeButton = true;
		if (upgradesAlwaysVisible) {
			for (Upgrade upgrade : this.upgradeCollection.getUpgrades()) {
				// Padding goes only between buttons: the first row gets 0 and later rows get the
				// scaled 5-unit spacing.
				int buttonTopPadding = isFirstUpgradeButton ? 0 : buttonSpacing;
				isFirstUpgradeButton = false;
				addUpgradeView(upgrade, buttonTopPadding);
			}
		} else {
			for (Upgrade upgrade : this.upgradeCollection.getUpgrades()) {
				if (upgrade.isUpgradeVisible()) {
					int buttonTopPadding = isFirstUpgradeButton ? 0 : buttonSpacing;
					isFirstUpgradeButton = false;
					addUpgradeView(upgrade, buttonTopPadding);
				}
			}
		}
		// This trailing expanding cell pushes the buttons to the top, and it is why cells.size is
		// one more than the number of buttons.
		this.row();
		this.add().expand().fill();
	}

	private void addUpgradeView(Upgrade upgrade, int topPadding) {
		if (topPadding > 0) {
			this.row().fillX().expandX().padTop(topPadding);
		} else {
			this.row().fillX().expandX();
		}

		UpgradeButton upgradeButton = new UpgradeButton(state, upgrade, upgradesAlwaysVisible, viewContext);
		this.add(upgradeButton).left();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		int upgradeCollectionChangeCount = this.upgradeCollection.getChangeCount();
		if (changeCount != upgradeCollectionChangeCount) {
			this.changeCount = upgradeCollectionChangeCount;
			this.onUpgradeCollectionChanged();
		}

		super.draw(batch, parentAlpha);
	}

	@Override
	public void onDispose() {
		// nothing to do here
	}

	/**
	 * With always-visible upgrades, existing buttons are rebound by index through setUpgrade. If there
	 * are more upgrades than buttons, or upgrades are not always visible, the whole list is rebuilt,
	 * since the set of buttons may have changed.
	 */
	public void onUpgradeCollectionChanged() {
		int buttonSpacing = viewContext.getScaledSize(5);

		Array<Upgrade> upgrades = this.upgradeCollection.getUpgrades();
		Array<Cell> cells = this.getCells();

		int upgradeIndex = 0;
		int numUpgrades = upgrades.size;
		// Subtracting 1 leaves out the filler cell; for example, three buttons plus the filler
		// give four cells, so up to three upgrades are rebound in place while four force a
		// rebuild.
		if (upgradesAlwaysVisible && numUpgrades <= cells.size - 1) {
			int cellIndex = 0;
			for (int i = 0; i < numUpgrades; i++) {
				Upgrade upgrade = upgrades.get(i);
				if (cellIndex < cells.size) {
					Cell cell = cells.get(cellIndex);
					Actor cellActor = cell.getActor();
					// The cast holds because every cell before the filler holds an UpgradeButton.
					UpgradeButton upgradeButton = (UpgradeButton)cellActor;
					upgradeButton.setUpgrade(upgrade);
				} else {
					int buttonTopPadding = (upgradeIndex > 0) ? buttonSpacing : 0;
					addUpgradeView(upgrade, buttonTopPadding);
				}
				cellIndex++;
				upgradeIndex++;
			}
		} else {
			repopulateButtons();
		}
	}
}
