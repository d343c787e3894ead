/*
 * Auto-equips items when a dungeon is cleared, provided the automation is enabled and the
 * autoItemEquip upgrade value is nonzero.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;

public class ItemEquipAutomation {
	private final State state;
	private boolean automationEnabled;

	public ItemEquipAutomation(State state) {
		this.state = state;
		this.automationEnabled = true;
	}

	public boolean isAutomationEnabled() {
		return automationEnabled;
	}

	public void setAutomationEnabled(boolean automationEnabled) {
		this.automationEnabled = automationEnabled;
	}

	public void onDungeonCleared() {
		if (!this.automationEnabled) {
			return;
		}

		// The upgrade's current value is passed on as the count given to autoEquipItems, and 0
		// means the feature is off.
		int dropsToAutoEquip = PointUpgradeSettingStates.autoItemEquip.getCurrentValue();
		if (dropsToAutoEquip == 0) {
			return;
		}

		state.inventoryManager.autoEquipItems(dropsToAutoEquip);
	}

	/**
	 * Locked depends only on whether the upgrade is active, independent of the enabled flag.
	 */
	public boolean isLocked() {
		return !PointUpgradeSettingStates.autoItemEquip.isActive();
	}
}
