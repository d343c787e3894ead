/*
 * Shows the global potion automation switch as a lockable on/off setting. It reads and writes the
 * flag on the automation manager's potion automation and reports locked while no slot upgrade is
 * active.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class AutoPotionSettingView extends LockableBooleanSettingView {

	public AutoPotionSettingView(final State state, final ViewContext viewContext) {
		super(state, viewContext, "info_settings_auto_potion_drinking_enabled",
				"label_enabled", "label_disabled", "label_locked");
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.automationManager.getPotionDrinkAutomation().isAutomationEnabled();
	}

	@Override
	protected void setCurrentValue(boolean setting) {
		getState().globalState.automationManager.getPotionDrinkAutomation().setAutomationEnabled(setting);
	}

	/**
	 * Locking follows the upgrades and not the switch, so the stored flag can be true while the
	 * view shows locked.
	 */
	@Override
	public boolean isLocked() {
		return getState().globalState.automationManager.getPotionDrinkAutomation().isLocked();
	}
}
