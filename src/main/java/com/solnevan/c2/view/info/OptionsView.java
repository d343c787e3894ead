/*
 * Shows an "Options" heading and three checkboxes for text effects, offline processing and the
 * frames-per-second display. Each box is first set from the current game option. Only then is its
 * listener added, and from that point every toggle writes the box's checked state back to the
 * options.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

/**
 * Option checkboxes bound straight to state.globalState.gameOptions. Each toggle writes the new value through
 * immediately.
 */
public class OptionsView extends Table {

    /**
     * The state is kept so that each listener reads and writes gameOptions at the moment of the
     * change, not a value copied when the view was built.
     */
    private State state;

    public OptionsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        // The checkboxes are final so the anonymous listeners below can read their checked state.
        final CheckBox infoTextCheckbox = new CheckBox("Text Effects Rendered", getSkin());
        final CheckBox offlineProcessingCheckbox = new CheckBox("Offline Processing Enabled", getSkin());
        final CheckBox fpsVisibleCheckbox = new CheckBox("Frames Per Second Displayed", getSkin());

        row();
        Label optionsLabel = new Label("Options", getSkin());
        optionsLabel.setColor(Color.CHARTREUSE);
        add(optionsLabel).left();
        row().padTop(10);
        add(infoTextCheckbox).left();
        row().padTop(10);
        add(offlineProcessingCheckbox).left();
        row().padTop(10);
        add(fpsVisibleCheckbox).left();

        // The initial values are set before any listener is attached. Setting them here therefore
        // fires no handler and writes nothing back to the options.
        infoTextCheckbox.setChecked(state.globalState.gameOptions.isInfoTextVisible());
        offlineProcessingCheckbox.setChecked(state.globalState.gameOptions.isOfflineProcessingEnabled());
        fpsVisibleCheckbox.setChecked(state.globalState.gameOptions.isFpsVisible());

        infoTextCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A ChangeListener runs after the toggle, so isChecked already returns the new
                // value that gets stored.
                state.globalState.gameOptions.setInfoTextVisible(infoTextCheckbox.isChecked());
            }
        });

        offlineProcessingCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.globalState.gameOptions.setOfflineProcessingEnabled(offlineProcessingCheckbox.isChecked());
            }
        });

        fpsVisibleCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.globalState.gameOptions.setFpsVisible(fpsVisibleCheckbox.isChecked());
            }
        });
    }
}
