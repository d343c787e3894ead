/*
 * Toggle for automatic skill unlocking, backed by the skill-unlock automation in the global
 * AutomationManager for its value and its lock state. Unlike a plain setter, turning it on also
 * asks the manager to apply an unlock right away.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.model.automation.AutomationManager;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class AutoSkillUnlockSettingView extends LockableBooleanSettingView {

	public AutoSkillUnlockSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_auto_item_skill_unlock",
				"label_enabled",
				"label_disabled",
				"label_locked");
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.automationManager.getSkillUnlockAutomation().isAutomationEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		// The manager is held locally because it is used twice when enabling.
		AutomationManager automationManager = getState().globalState.automationManager;
		automationManager.getSkillUnlockAutomation().setAutomationEnabled(value);
		// The flag is set before the apply call, so the manager sees automation as enabled.
		// Disabling only clears the flag.
		if (value) {
			automationManager.applyAutoSkillUnlockIfApplicable();
		}
	}

	@Override
	public boolean isLocked() {
		return getState().globalState.automationManager.getSkillUnlockAutomation().isLocked();
	}
}
