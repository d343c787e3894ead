/*
 * Binds a boolean setting view to the periodic cloud sync option in gameOptions, reading and
 * writing it through the two overrides.
 */
package com.solnevan.c2.view.cloud.common;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class PeriodicSyncSettingView extends BooleanSettingView {

    /**
     * Package-private, so only classes in this package can create it.
     */
    PeriodicSyncSettingView(State state, ViewContext viewContext) {
        super(state, viewContext, "settings_view_title_periodic_cloud_sync", "label_enabled", "label_disabled");

        createView(state, viewContext);
    }

    @Override
    protected boolean getCurrentValue() {
        return getState().globalState.gameOptions.isPeriodicCloudSyncEnabled();
    }

    @Override
    protected void setCurrentValue(boolean value) {
        getState().globalState.gameOptions.setPeriodicCloudSyncEnabled(value);
    }
}
