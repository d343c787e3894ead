/*
 * Toggle for placing the phone menu at the bottom. Changing it stores the flag in the global
 * GameOptions, logs the new value and rebuilds the whole game UI so the new layout takes effect.
 */
package com.solnevan.c2.view.settings.common.general;

import com.solnevan.c2.GameOptions;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class PhoneMenuBooleanSettingView extends BooleanSettingView {
	public PhoneMenuBooleanSettingView(State state, ViewContext viewContext) {
		super(state, viewContext,
				"info_settings_general_phone_menu_at_bottom",
				"label_enabled",
				"label_disabled");

		createView(state, viewContext);
	}

	@Override
	protected boolean getCurrentValue() {
		return getState().globalState.gameOptions.isPhoneMenuAtBottom();
	}

	@Override
	protected void setCurrentValue(boolean value) {
		State state = getState();

		GameOptions gameOptions = state.globalState.gameOptions;

		// Returning early when the value is unchanged avoids a full UI rebuild for a no-op set.
		if (gameOptions.isPhoneMenuAtBottom() == value) {
			return;
		}

		gameOptions.setPhoneMenuAtBottom(value);
		Log.info("PhoneMenuBooleanSettingView.setValue() phone menu at bottom: " + value);
		// Called last, after the option is stored, so the rebuilt UI reads the new menu position.
		state.gameView.rebuildUI();
	}
}
