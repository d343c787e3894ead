/*
 * Base for spell toggles: supplies the shared enabled, disabled and locked label keys and an
 * upgrade-based lock rule, while subclasses read and write their own config flag.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public abstract class BaseSpellSettingView extends LockableBooleanSettingView {

    public BaseSpellSettingView(State state, ViewContext viewContext, SpellDescription spellDescription) {
        // Titles the setting with the description's spell name key.
        super(state, viewContext, spellDescription.getSpellNameKey(), "label_enabled", "label_disabled", "label_locked");
    }

    /**
     * Takes a title key directly, for options with no spell description, such as the ninja
     * swift-strike return setting.
     */
    public BaseSpellSettingView(State state, ViewContext viewContext, String titleKey) {
        super(state, viewContext, titleKey, "label_enabled", "label_disabled", "label_locked");
    }

    @Override
    public boolean isLocked() {
        // Locked while the character-config upgrade state reports inactive.
        return !PointUpgradeSettingStates.characterConfig.isActive();
    }
}
