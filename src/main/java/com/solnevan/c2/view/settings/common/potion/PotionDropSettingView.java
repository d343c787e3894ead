/*
 * Shows one on/off toggle for auto-dropping a single potion type, reading and writing that type's
 * flag in the global game options. The toggle is locked until the autoPotionDrop point upgrade is
 * active. Its title wraps the inherited title in a localized template.
 */
package com.solnevan.c2.view.settings.common.potion;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.potion.PotionType;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public class PotionDropSettingView extends LockableBooleanSettingView {
    private final PotionType potionType;

    public PotionDropSettingView(State state, ViewContext viewContext, String titleKey, PotionType potionType) {
        super(state, viewContext, titleKey, "label_enabled", "label_disabled", "label_locked");
        this.potionType = potionType;
    }

    @Override
    protected String getTitleText() {
        String titleKey = "info_settings_potion_settings_label";
        Object[] args = new Object[]{
                super.getTitleText()
        };
        // The inherited title text is the only format argument for the potion settings label
        // template.
        return getState().lang.format(titleKey, args);
    }

    @Override
    public boolean isLocked() {
        // Returns true whenever the autoPotionDrop upgrade state is not active, whatever the
        // stored flag is.
        return !PointUpgradeSettingStates.autoPotionDrop.isActive();
    }

    protected boolean getCurrentValue() {
        return getState().globalState.gameOptions.isAutoDropEnabled(potionType);
    }

    protected void setCurrentValue(boolean newValue) {
        getState().globalState.gameOptions.setAutoDropEnabled(potionType, newValue);
        // Only enabling notifies the inventory; switching the flag off just stores the new value.
        if (newValue) {
            // Let the potion inventory react to auto drop being enabled for this potion type.
            getState().getGameWorld().potionInventory.onPotionDropSettingsChanged();
        }
    }
}
