/*
 * Plain enabled/disabled toggle for showing a frames-per-second readout, read from and written to
 * the global GameOptions.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class FpsVisibleBooleanSettingView  extends BooleanSettingView {
	public FpsVisibleBooleanSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_general_frames_per_second_displayed",
				"label_enabled",
				"label_disabled");

		// The UI is built here, after the base constructor returns. The lockable toggles shown
		// make no such call.
		createView(state, viewContext);
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isFpsVisible();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.gameOptions.setFpsVisible(value);
	}
}
