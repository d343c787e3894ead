/*
 * Shows one adventurer's four upgrade columns as a grid of upgrade buttons, one table column per
 * upgrade collection. The constructor builds nothing. onPartyCreation clears the table, copies the
 * four collections from the adventurer at adventurerIndex into fields, then lays out the grid from
 * those fields. An index outside the party leaves the table empty.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import java.util.List;

public class AdventurerSkillTreeView extends Table implements View {

	private State state;

	private int adventurerIndex;

	private ViewContext viewContext;

	/**
	 * Filled by assignUpgradeColumns and read by createSkillTreeTable; all four are null while no
	 * adventurer matches adventurerIndex.
	 */
	private UpgradeCollection upgradesColumn1 = null;
	private UpgradeCollection upgradesColumn2 = null;
	private UpgradeCollection upgradesColumn3 = null;
	private UpgradeCollection upgradesColumn4 = null;

	public AdventurerSkillTreeView(State state, int adventurerIndex, ViewContext viewContext) {
		this.state = state;
		this.adventurerIndex = adventurerIndex;
		this.viewContext = viewContext;
		this.setSkin(viewContext.SKIN);
	}

	@Override
	public void onPartyCreation() {
		clearChildren();
		// Must run before createSkillTreeTable, which reads the column fields this sets.
		assignUpgradeColumns();
		createSkillTreeTable();
	}

	private void assignUpgradeColumns() {
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size()) {
			com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);
			upgradesColumn1 = adventurer.getUpgradeColumn1();
			upgradesColumn2 = adventurer.getUpgradeColumn2();
			upgradesColumn3 = adventurer.getUpgradeColumn3();
			upgradesColumn4 = adventurer.getUpgradeColumn4();
		} else {
			upgradesColumn1 = null;
			upgradesColumn2 = null;
			upgradesColumn3 = null;
			upgradesColumn4 = null;
		}
	}

	private void createSkillTreeTable() {
		// Same range check as in assignUpgradeColumns, so the columns are only read when they were
		// just loaded from an adventurer.
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size()) {
			List<Upgrade> upgrades1 = upgradesColumn1.getUpgrades();
			List<Upgrade> upgrades2 = upgradesColumn2.getUpgrades();
			List<Upgrade> upgrades3 = upgradesColumn3.getUpgrades();
			List<Upgrade> upgrades4 = upgradesColumn4.getUpgrades();

			// The row count is the longest column; for column sizes 3, 5, 2 and 4 the grid gets 5
			// rows.
			int maxSize = Math.max(upgrades1.size(), Math.max(upgrades2.size(), Math.max(upgrades3.size(), upgrades4.size())));

			for (int i = 0; i < maxSize; i++) {
				// Each loop pass starts a new table row holding exactly four fixed-size cells, one
				// per column.
				row().pad(3.0f);
				int width = 240;
				int height = 60;

				if (i < upgrades1.size()) {
					UpgradeButton upgradeButton = new UpgradeButton(state, upgrades1.get(i), true, viewContext);
					add(upgradeButton).width(width).height(height).top().left();
				} else {
					// An empty cell of the same size keeps the later columns aligned when this
					// column is shorter, e.g. rows 4 and 5 of a 3-entry column.
					add("").width(width).height(height).top().left();
				}

				if (i < upgrades2.size()) {
					UpgradeButton upgradeButton = new UpgradeButton(state, upgrades2.get(i), true, viewContext);
					add(upgradeButton).width(width).height(height).top().left();
				} else {
					add("").width(width).height(height).top().left();
				}

				if (i < upgrades3.size()) {
					UpgradeButton upgradeButton = new UpgradeButton(state, upgrades3.get(i), true, viewContext);
					add(upgradeButton).width(width).height(height).top().left();
				} else {
					add("").width(width).height(height).top().left();
				}

				if (i < upgrades4.size()) {
					UpgradeButton upgradeButton = new UpgradeButton(state, upgrades4.get(i), true, viewContext);
					add(upgradeButton).width(width).height(height).top().left();
				} else {
					add("").width(width).height(height).top().left();
				}
			}
		}
	}
}
