/*
 * Represents one screen rotation mode as a toggle over the single rotation value in game options,
 * so several instances act like radio buttons.
 */
package com.solnevan.c2.view.settings.common.rotation;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class RotationSettingView extends BooleanSettingView {
    private final int screenRotationSetting;

    public RotationSettingView(State state, ViewContext viewContext, String titleKey, int screenRotationSetting) {
        super(state, viewContext, titleKey, "label_enabled", "label_disabled");
        this.screenRotationSetting = screenRotationSetting;
        createView(state, viewContext);
    }

    protected boolean getCurrentValue()
    {
        // Reads enabled only when the stored value equals this view's mode, so at most one view in
        // a group reads enabled.
        return getState().globalState.gameOptions.getScreenRotationSetting() == screenRotationSetting;
    }

    protected void setCurrentValue(boolean newValue)
    {
        // Switching a mode off does nothing; the stored value only changes when another mode is
        // switched on.
        if (newValue) {
            getState().globalState.gameOptions.setScreenRotationSetting(screenRotationSetting);
            // onSaveLoad is called with the screen rotation controller only after the new mode is
            // stored, so it sees the updated value.
            getState().globalState.gameOptions.onSaveLoad(getState().screenRotationController);
        }
    }
}
