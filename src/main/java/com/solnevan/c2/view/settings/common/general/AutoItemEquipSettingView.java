/*
 * Toggle for automatic item equipping, built on LockableBooleanSettingView with enabled, disabled
 * and locked label keys. The value read, the value written and the lock flag all come from the
 * item-equip automation held by the global AutomationManager.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class AutoItemEquipSettingView extends LockableBooleanSettingView {

	public AutoItemEquipSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_auto_item_equip_enabled",
				"label_enabled",
				"label_disabled",
				"label_locked");
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.automationManager.getItemEquipAutomation().isAutomationEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.automationManager.getItemEquipAutomation().setAutomationEnabled(value);
	}

	/**
	 * The lock state is taken from the automation object itself, not from game options.
	 */
	@Override
	public boolean isLocked() {
		return getState().globalState.automationManager.getItemEquipAutomation().isLocked();
	}
}
