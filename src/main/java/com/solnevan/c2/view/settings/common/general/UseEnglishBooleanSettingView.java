/*
 * Toggle for using English. Changing it writes the flag to the global GameOptions, then asks State
 * to switch language.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class UseEnglishBooleanSettingView extends BooleanSettingView {
	public UseEnglishBooleanSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"use_english_setting",
				"label_enabled",
				"label_disabled");

		createView(state, viewContext);
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isEnglishEnabled();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		getState().globalState.gameOptions.setEnglishEnabled(value);

		// The option is saved before changeLanguage is called, so the stored flag already matches
		// when the language switch runs.
		getState().changeLanguage(value, true);
	}
}
