/*
 * Lays out the screen rotation section: a left-aligned header, then three RotationSettingView rows
 * for the dynamic, horizontal and vertical modes. Every row compares the one shared rotation
 * option with its own mode number, so the three rows behave as a single exclusive choice.
 */
package com.solnevan.c2.view.settings.common.rotation;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class ScreenRotationOptionsView extends Table {
    private final State state;

    public ScreenRotationOptionsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        int space = viewContext.getScaledSize(15);

        row();  // category label
        Label titleLabel = new Label(viewContext.lang.get("info_settings_screen_rotation_title"), getSkin());
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        add(titleLabel).left();

        row().padTop(space);
        // Display order differs from numbering: dynamic is 0, vertical 1 and horizontal 2, but
        // they are shown as 0, 2, 1.
        add(new RotationSettingView(state, viewContext, "info_settings_screen_rotation_dynamic", 0)).expandX().fillX();

        row().padTop(space);
        add(new RotationSettingView(state, viewContext, "info_settings_screen_rotation_horizontal", 2)).expandX().fillX();

        row().padTop(space);
        add(new RotationSettingView(state, viewContext, "info_settings_screen_rotation_vertical", 1)).expandX().fillX();
    }
}
