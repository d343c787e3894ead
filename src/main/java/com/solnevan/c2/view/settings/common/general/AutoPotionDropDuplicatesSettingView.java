/*
 * Toggle for automatically dropping duplicate potions. Both the value and the unlock flag live in
 * the global GameOptions rather than in an AutomationManager entry, and switching the toggle on
 * also notifies the current game world's potion inventory.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class AutoPotionDropDuplicatesSettingView extends LockableBooleanSettingView {
	public AutoPotionDropDuplicatesSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_auto_potion_drop_duplicates_enabled",
				"label_enabled",
				"label_disabled",
				"label_locked");
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isAutoDuplicatePotionDropEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.gameOptions.setAutoDuplicatePotionDropEnabled(value);

		// Only enabling calls the inventory hook, so the inventory can react to the new setting at
		// once. Disabling just stores the flag.
		if (value) {
			getState().getGameWorld().potionInventory.onDuplicatePotionDropSettingsChanged();
		}
	}

	/**
	 * Options store an "unlocked" flag, so it is negated to match isLocked's meaning.
	 */
	@Override
	public boolean isLocked() {
		return !getState().globalState.gameOptions.isAutoDuplicatePotionDropUnlocked();
	}
}
