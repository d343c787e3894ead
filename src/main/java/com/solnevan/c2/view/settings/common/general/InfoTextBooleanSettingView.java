/*
 * Enabled/disabled toggle for rendering info text effects, stored in the global GameOptions.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class InfoTextBooleanSettingView extends BooleanSettingView {
	public InfoTextBooleanSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_general_text_effects_rendered",
				"label_enabled",
				"label_disabled");

		// Builds the widgets once super has returned, matching the other plain boolean toggles.
		createView(state, viewContext);
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isInfoTextVisible();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.gameOptions.setInfoTextVisible(value);
	}
}
