/*
 * Base for skill toggles: takes the title from a skill description, fixes the enabled, disabled
 * and locked label keys, and locks subclasses that keep this isLocked while the character-config
 * point upgrade is inactive.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.LockableBooleanSettingView;

public abstract class BaseSkillSettingView extends LockableBooleanSettingView {

    public BaseSkillSettingView(State state, ViewContext viewContext, SkillDescription skillDescription) {
        super(state, viewContext, skillDescription.getTitleKey(), "label_enabled", "label_disabled", "label_locked");
    }

    @Override
    public boolean isLocked() {
        // Negated because an active upgrade is what unlocks the setting.
        return !PointUpgradeSettingStates.characterConfig.isActive();
    }
}
