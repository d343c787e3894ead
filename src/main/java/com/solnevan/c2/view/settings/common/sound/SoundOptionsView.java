/*
 * Builds the sound section of the settings screen as a table: a colored header row, then the sound
 * effects row above the music row. Each row sits below a scaled gap and stretches to the full
 * width.
 */
package com.solnevan.c2.view.settings.common.sound;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class SoundOptionsView extends Table {
    private final State state;

    public SoundOptionsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        int space = viewContext.getScaledSize(15);

        row();  // category label
        Label titleLabel = new Label(viewContext.lang.get("info_settings_sound_title"), getSkin());
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        add(titleLabel).expandX().fillX();

        row().padTop(space);
        // Sound effects come first and music second; the order of these add calls sets the order
        // on screen.
        add(new SoundEffectsSettingsView(state, viewContext)).expandX().fillX();

        row().padTop(space);
        add(new MusicSettingsView(state, viewContext)).expandX().fillX();
    }
}
