/*
 * Offers three screen rotation checkboxes (horizontal, vertical and dynamic) that act as a single
 * choice, kept in step with the stored rotation setting. Clicking a box checks it, unchecks the
 * other two, stores the matching code in the game options and tells the screen rotation controller
 * to apply that mode. Each draw calls updateDisplay, which reads the stored setting again and
 * resets the boxes only if it differs from the value last shown, so changes made elsewhere appear
 * too. Programmatic change events are off, so setChecked calls made from code never run these
 * listeners.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class ScreenRotationOptionsView extends Table {

    private State state;
    /**
     * Last setting code that the boxes show, using the 0/1/2 codes listed in createView.
     */
    private int displayedScreenRotationSetting;

    private CheckBox dynamicCheckbox;
    private CheckBox horizontalCheckbox;
    private CheckBox verticalCheckbox;

    ScreenRotationOptionsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.state = state;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        dynamicCheckbox = new CheckBox(viewContext.lang.get("info_settings_screen_rotation_dynamic"), viewContext.CHECKBOX_SKIN);
        horizontalCheckbox = new CheckBox(viewContext.lang.get("info_settings_screen_rotation_horizontal"), viewContext.CHECKBOX_SKIN);
        verticalCheckbox = new CheckBox(viewContext.lang.get("info_settings_screen_rotation_vertical"), viewContext.CHECKBOX_SKIN);

        // disable event dispatching when setting values so we don't get spurious events
        dynamicCheckbox.setProgrammaticChangeEvents(false);
        horizontalCheckbox.setProgrammaticChangeEvents(false);
        verticalCheckbox.setProgrammaticChangeEvents(false);

        // Before scaling, the gap is 20 in portrait and 10 in landscape.
        int checkboxPadding = viewContext.getScaledSize(viewContext.portraitOrientation ? 20 : 10);

        row();
        Label label = new Label(viewContext.lang.get("info_settings_screen_rotation_title"), getSkin());
        label.setColor(Color.CHARTREUSE);
        add(label).left();
        row().padTop(checkboxPadding);
        add(horizontalCheckbox).left();
        row().padTop(checkboxPadding);
        add(verticalCheckbox).left();
        row().padTop(checkboxPadding);
        add(dynamicCheckbox).left();

        // settings: 0 = dynamic, 1 = vertical, 2 = horizontal
        displayedScreenRotationSetting = state.gameOptions.getScreenRotationSetting();
        // Initial check states are set before the listeners are attached.
        dynamicCheckbox.setChecked(displayedScreenRotationSetting == 0);
        horizontalCheckbox.setChecked(displayedScreenRotationSetting == 2);
        verticalCheckbox.setChecked(displayedScreenRotationSetting == 1);

        horizontalCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // A click on a box that is already checked unchecks it. Forcing it back to true
                // keeps exactly one box checked, and no new event fires because programmatic
                // events are off.
                horizontalCheckbox.setChecked(true);
                verticalCheckbox.setChecked(false);
                dynamicCheckbox.setChecked(false);
                // Code 2 means horizontal. displayedScreenRotationSetting is not updated here, so
                // the next draw sees a change and applies the same check states again.
                state.gameOptions.setScreenRotationSetting(2);
                state.screenRotationController.setScreenToHorizontalOnly();
            }
        });

        verticalCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                verticalCheckbox.setChecked(true);
                horizontalCheckbox.setChecked(false);
                dynamicCheckbox.setChecked(false);
                state.gameOptions.setScreenRotationSetting(1);
                state.screenRotationController.setScreenToVerticalOnly();
            }
        });

        dynamicCheckbox.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                dynamicCheckbox.setChecked(true);
                verticalCheckbox.setChecked(false);
                horizontalCheckbox.setChecked(false);
                // Code 0 means dynamic, and the controller is switched back to following the
                // sensor.
                state.gameOptions.setScreenRotationSetting(0);
                state.screenRotationController.setScreenToSensor();
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateDisplay();
        super.draw(batch, parentAlpha);
    }

    private void updateDisplay() {
        int newSetting = state.gameOptions.getScreenRotationSetting();
        // Checks against the value last shown, so boxes change only when the stored setting
        // changes. With programmatic events off, these setChecked calls do not write back to the
        // options or the controller.
        if (displayedScreenRotationSetting != newSetting) {
            displayedScreenRotationSetting = newSetting;
            dynamicCheckbox.setChecked(displayedScreenRotationSetting == 0);
            horizontalCheckbox.setChecked(displayedScreenRotationSetting == 2);
            verticalCheckbox.setChecked(displayedScreenRotationSetting == 1);
        }
    }
}
