/*
 * Builds the sound section: for sound effects and for music, an enable checkbox and a 0–100 volume
 * slider, kept in sync with the game options in both directions. Listeners write each user change
 * straight into the game options and disable a slider while its checkbox is unchecked. Four cached
 * fields hold the values last shown. Every draw compares them with the options and updates only
 * the widgets whose values were changed elsewhere. Touch-downs on the sliders are stopped so a
 * drag does not bubble up to parent actors.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class SoundOptionsView extends Table {

    private State state;

    private CheckBox soundEffectsCheckbox;
    private Slider soundEffectsSlider;
    private CheckBox musicCheckbox;
    private Slider musicSlider;

    /**
     * Cached copies of what the widgets show. The listeners and updateDisplay both keep them
     * current, so updateDisplay reacts only to changes made outside this view.
     */
    private boolean soundEffectsSetting;
    private boolean musicSetting;
    private float soundEffectsVolume;
    private float musicVolume;

    SoundOptionsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        soundEffectsCheckbox = new CheckBox(viewContext.lang.get("info_settings_sound_effects_enabled"), viewContext.CHECKBOX_SKIN);
        musicCheckbox = new CheckBox(viewContext.lang.get("info_settings_sound_music_enabled"), viewContext.CHECKBOX_SKIN);

        // In portrait the gap is 15 scaled; otherwise it is a plain 10 that is not scaled.
        int checkboxPadding = viewContext.portraitOrientation ? viewContext.getScaledSize(15) : 10;

        row();
        Label label = new Label(viewContext.lang.get("info_settings_sound_title"), getSkin());
        label.setColor(Color.CHARTREUSE);
        add(label).left();
        row().padTop(checkboxPadding);
        add(soundEffectsCheckbox).left();

        int sliderWidth = viewContext.getScaledSize(400);
        // Horizontal slider from 0 to 100 in steps of 1.
        soundEffectsSlider = new Slider(0, 100, 1, false, getSkin());
        soundEffectsSlider.setWidth(sliderWidth);
        row().padTop(checkboxPadding);
        add(soundEffectsSlider).width(sliderWidth);
        row().padTop(checkboxPadding);
        add(musicCheckbox).left();
        musicSlider = new Slider(0, 100, 1, false, getSkin());
        musicSlider.setWidth(sliderWidth);
        row().padTop(checkboxPadding);
        add(musicSlider).width(sliderWidth);

        soundEffectsSetting = state.gameOptions.isSoundEffectsEnabled();
        musicSetting = state.gameOptions.isMusicEnabled();
        soundEffectsVolume = state.gameOptions.getSoundEffectsVolume();
        musicVolume = state.gameOptions.getMusicVolume();

        soundEffectsCheckbox.setChecked(soundEffectsSetting);
        musicCheckbox.setChecked(musicSetting);
        // These run before any listener is attached, so setting the widgets here writes nothing
        // back to the options.
        soundEffectsSlider.setValue(soundEffectsVolume);
        musicSlider.setValue(musicVolume);
        // A slider is disabled whenever its sound type is turned off, so the volume can't be
        // changed while muted.
        soundEffectsSlider.setDisabled(!soundEffectsSetting);
        musicSlider.setDisabled(!musicSetting);

        soundEffectsCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                soundEffectsSetting = soundEffectsCheckbox.isChecked();
                // The cached flag is updated here too, so the next updateDisplay sees no
                // difference and leaves the checkbox alone.
                soundEffectsSlider.setDisabled(!soundEffectsSetting);

                state.gameOptions.setSoundEffectsEnabled(soundEffectsSetting);
            }
        });

        musicCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                musicSetting = musicCheckbox.isChecked();
                musicSlider.setDisabled(!musicSetting);

                state.gameOptions.setMusicEnabled(musicSetting);
            }
        });

        soundEffectsSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                soundEffectsVolume = soundEffectsSlider.getValue();

                // The option is stored as a whole number, so the float slider value is rounded.
                // With a step of 1 it is already whole; for example, 37.0 is stored as 37.
                state.gameOptions.setSoundEffectsVolume(Math.round(soundEffectsVolume));
            }
        });

        musicSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                musicVolume = musicSlider.getValue();

                state.gameOptions.setMusicVolume(Math.round(musicVolume));
            }
        });

        // keep slider drags from propagating to parent widgets
        InputListener stopTouchDown = new InputListener() {
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // stop() keeps the touch from reaching ancestor actors. Returning false means this
                // listener does not take the touch for itself.
                event.stop();
                return false;
            }
        };

        soundEffectsSlider.addListener(stopTouchDown);
        musicSlider.addListener(stopTouchDown);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateDisplay();
        super.draw(batch, parentAlpha);
    }

    private void updateDisplay() {
        // Each setting is compared with the options value before anything is changed. The cached
        // field is updated before the widget, so if setChecked or setValue raises a change event,
        // the listener just stores the same value again.
        if (soundEffectsSetting != state.gameOptions.isSoundEffectsEnabled()) {
            soundEffectsSetting = state.gameOptions.isSoundEffectsEnabled();
            soundEffectsSlider.setDisabled(!soundEffectsSetting);
            soundEffectsCheckbox.setChecked(soundEffectsSetting);
        }
        if (musicSetting != state.gameOptions.isMusicEnabled()) {
            musicSetting = state.gameOptions.isMusicEnabled();
            musicSlider.setDisabled(!musicSetting);
            musicCheckbox.setChecked(musicSetting);
        }
        if (soundEffectsVolume != state.gameOptions.getSoundEffectsVolume()) {
            soundEffectsVolume = state.gameOptions.getSoundEffectsVolume();
            // Values come from the options and are compared exactly, so a slider moves only when
            // the stored volume really differs from the one shown.
            soundEffectsSlider.setValue(soundEffectsVolume);
        }
        if (musicVolume != state.gameOptions.getMusicVolume()) {
            musicVolume = state.gameOptions.getMusicVolume();
            musicSlider.setValue(musicVolume);
        }
    }
}
