/*
 * Maps an on/off switch and a percent slider onto the walking speed bonus fields in the global
 * game options. The overridden getters and setters tie the base view's switch and slider to those
 * fields. The whole setting is locked until the in-app purchase manager reports the walking speed
 * purchase.
 */
package com.solnevan.c2.view.settings.common.purchases;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanAndSliderSettingView;

public class WalkingSpeedBonusSettingsView extends LockableBooleanAndSliderSettingView {
    public WalkingSpeedBonusSettingsView(State state, ViewContext viewContext) {
        super(state, viewContext, "info_settings_walking_speed_bonus", "label_enabled", "label_disabled", "label_locked");
    }

    @Override
    protected String getSliderLabelKey() {
        return "settings_view_speed_percent_title";
    }

    @Override
    protected int getSliderValue() {
        return getState().globalState.gameOptions.getWalkingSpeedBonusPercent();
    }

    /**
     * The percent is passed to game options as given; no range check is made here.
     */
    @Override
    protected void setSliderValue(int percent) {
        getState().globalState.gameOptions.setWalkingSpeedBonusPercent(percent);
    }

    @Override
    protected boolean getCurrentValue() {
        return getState().globalState.gameOptions.isWalkingSpeedBonusEnabled();
    }

    @Override
    protected void setCurrentValue(boolean newValue) {
        getState().globalState.gameOptions.setWalkingSpeedBonusEnabled(newValue);
    }

    /**
     * Returns true whenever the walking speed purchase is absent.
     */
    @Override
    public boolean isLocked() {
        return !getState().globalState.inAppPurchaseManager.isWalkingSpeedPurchased();
    }
}
