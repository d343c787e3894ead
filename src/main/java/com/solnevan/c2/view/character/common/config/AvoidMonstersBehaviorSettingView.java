/*
 * Exposes the avoid-monsters flag and its health-percent threshold as one toggle-plus-slider
 * setting. Both values are read from and written to the config object passed in.
 */
package com.solnevan.c2.view.character.common.config;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanAndSliderSettingView;

public class AvoidMonstersBehaviorSettingView extends BooleanAndSliderSettingView {

    /**
     * Held by reference, so changes from the toggle and the slider land on the caller's own config
     * instance.
     */
    private final AdventurerCharacterConfig characterConfig;

    public AvoidMonstersBehaviorSettingView(State state, ViewContext viewContext, AdventurerCharacterConfig characterConfig) {
        super(state, viewContext, "adventurer_config_avoid_monsters_behavior", "label_enabled", "label_disabled");
        this.characterConfig = characterConfig;
        // Called only after characterConfig is assigned, because Java sets subclass fields after
        // super returns; any overridden accessor reached from here therefore sees a non-null
        // field.
        createView(state, viewContext);
    }

    @Override
    protected String getSliderLabelKey() {
        return "settings_view_health_percent_title";
    }

    @Override
    protected int getSliderValue() {
        // The slider shows the stored percentage unchanged, with no clamping or scaling here.
        return characterConfig.getAvoidMonstersHealthPercent();
    }

    @Override
    protected void setSliderValue(int healthPercent) {
        characterConfig.setAvoidMonstersHealthPercent(healthPercent);
    }

    @Override
    protected boolean getCurrentValue() {
        return characterConfig.isAvoidMonstersEnabled();
    }

    @Override
    protected void setCurrentValue(boolean enabled) {
        characterConfig.setAvoidMonstersEnabled(enabled);
    }
}
