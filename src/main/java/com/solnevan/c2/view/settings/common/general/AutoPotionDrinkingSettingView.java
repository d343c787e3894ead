/*
 * Toggle for automatic potion drinking, built on LockableBooleanSettingView with enabled, disabled
 * and locked label keys. Reads, writes and the lock flag all go straight to the potion-drink
 * automation in the global AutomationManager, so the widget mirrors that object's state.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class AutoPotionDrinkingSettingView extends LockableBooleanSettingView {
	public AutoPotionDrinkingSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_auto_potion_drinking_enabled",
				"label_enabled",
				"label_disabled",
				"label_locked");
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.automationManager.getPotionDrinkAutomation().isAutomationEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.automationManager.getPotionDrinkAutomation().setAutomationEnabled(value);
	}

	/**
	 * Locked status is owned by the automation, so this view cannot unlock it.
	 */
	@Override
	public boolean isLocked() {
		return getState().globalState.automationManager.getPotionDrinkAutomation().isLocked();
	}
}
