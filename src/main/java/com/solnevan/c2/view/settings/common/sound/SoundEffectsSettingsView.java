/*
 * Binds the shared switch-and-slider view to the sound effects flag and the sound effects volume
 * in the global game options. It matches MusicSettingsView except for its title key and the option
 * fields it reads and writes.
 */
package com.solnevan.c2.view.settings.common.sound;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.BooleanAndSliderSettingView;

public class SoundEffectsSettingsView extends BooleanAndSliderSettingView {
    SoundEffectsSettingsView(State state, ViewContext viewContext) {
        super(state, viewContext, "info_settings_sound_effects_enabled", "label_enabled", "label_disabled");
        createView(state, viewContext);
    }

    @Override
    protected String getSliderLabelKey() {
        // Same label key as the music view, so both sliders carry the same volume title.
        return "settings_view_volume_title";
    }

    @Override
    protected int getSliderValue() {
        return getState().globalState.gameOptions.getSoundEffectsVolume();
    }

    @Override
    protected void setSliderValue(int value) {
        getState().globalState.gameOptions.setSoundEffectsVolume(value);
    }

    /**
     * The switch state comes from its own flag, separate from the volume value.
     */
    @Override
    protected boolean getCurrentValue() {
        return getState().globalState.gameOptions.isSoundEffectsEnabled();
    }

    @Override
    protected void setCurrentValue(boolean newValue) {
        getState().globalState.gameOptions.setSoundEffectsEnabled(newValue);
    }
}
