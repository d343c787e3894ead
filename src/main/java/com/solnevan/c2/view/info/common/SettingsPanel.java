/*
 * Stacks the settings sections from top to bottom: general options, sound options, screen rotation
 * options, and an upgrade settings block with its own highlighted title. The rotation section is
 * added only when the rotation controller reports that rotation is supported. Every section gets
 * the same scaled content width and inner padding, with a scaled top gap between rows.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class SettingsPanel extends Table {

    public SettingsPanel(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        int topPadding = viewContext.getScaledSize(20);
        int padding = viewContext.getScaledSize(10);
        int width = viewContext.getScaledSize(600);

        // The panel is made 20 units wider (before scaling) than the 600 that each section gets.
        setWidth(viewContext.getScaledSize(620));

        row().padTop(topPadding);
        GeneralOptionsView generalOptionsView = new GeneralOptionsView(state, viewContext);
        generalOptionsView.setWidth(width);
        generalOptionsView.pad(padding);
        add(generalOptionsView).top().left();

        row().padTop(topPadding);
        SoundOptionsView soundOptionsView = new SoundOptionsView(state, viewContext);
        soundOptionsView.setWidth(width);
        soundOptionsView.pad(padding);
        add(soundOptionsView).top().left();

        // On platforms without rotation support the rotation view is never built, so its listeners
        // can never call the controller.
        if (state.screenRotationController.isScreenRotationSupported()) {
            row().padTop(topPadding);
            ScreenRotationOptionsView screenRotationOptionsView = new ScreenRotationOptionsView(state, viewContext);
            screenRotationOptionsView.setWidth(width);
            screenRotationOptionsView.pad(padding);
            add(screenRotationOptionsView).top().left();
        }

        // The upgrade view is wrapped with its own title, which has the same highlight color the
        // option views use for their titles.
        Table upgradeTable = new Table(getSkin());
        Label upgradeLabel = new Label(viewContext.lang.get("info_settings_upgrade_settings_title"), getSkin());
        upgradeLabel.setColor(Color.CHARTREUSE);
        upgradeTable.add(upgradeLabel).left();
        upgradeTable.row().padTop(padding);
        // expandX and fillX stretch the upgrade view across the nested table, whose width is fixed
        // below.
        upgradeTable.add(new UpgradeSettingsView(viewContext)).expandX().fillX();

        row().padTop(topPadding);
        add(upgradeTable).width(width).center();
    }
}
