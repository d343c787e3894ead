/*
 * Turns one UpgradeSetting into a toggle whose value is that setting's disabled flag, with its
 * title built from a localized template.
 */
package com.solnevan.c2.view.settings.common.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.settings.UpgradeSetting;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanSettingView;

public class UpgradeSettingView extends BooleanSettingView {
    private final UpgradeSetting upgradeSetting;

    public UpgradeSettingView(State state, ViewContext viewContext, UpgradeSetting upgradeSetting) {
        super(state, viewContext, upgradeSetting.getTitle(), "label_enabled", "label_disabled");
        this.upgradeSetting = upgradeSetting;
        createView(state, viewContext);
    }

    @Override
    protected boolean getCurrentValue() {
        // A true toggle value means isDisabled() is true, and setCurrentValue writes the same flag
        // back.
        return upgradeSetting.isDisabled();
    }

    @Override
    protected void setCurrentValue(boolean newValue) {
        upgradeSetting.setDisabled(newValue);
    }

    @Override
    protected String getTitleText() {
        String titleKey = "info_settings_upgrade_settings_label";
        // The template gets the title key itself as its argument, unlike the potion view, which
        // passes the inherited title text.
        return getViewContext().lang.format(titleKey, getTitleKey());
    }
}
