/*
 * Enabled/disabled toggle for offline processing, reading and writing one flag in the global
 * GameOptions with no other side effect.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class OfflineProgressBooleanSettingView extends BooleanSettingView {
	public OfflineProgressBooleanSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_general_offline_processing_enabled",
				"label_enabled",
				"label_disabled");

		// The UI is built only after the base constructor has run.
		createView(state, viewContext);
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isOfflineProcessingEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.gameOptions.setOfflineProcessingEnabled(value);
	}
}
