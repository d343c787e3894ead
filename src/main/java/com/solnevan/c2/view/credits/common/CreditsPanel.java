/*
 * Builds a vertical stack of credit rows: a colored header followed by localized lines for
 * graphics, music and sound effects, with a larger top pad opening each section. All text comes
 * from viewContext.lang lookups and every pad and width passes through viewContext.getScaledSize,
 * so the layout scales with the view. Body lines go through createLabel, which turns them into
 * wrapping labels.
 */
package com.solnevan.c2.view.credits.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class CreditsPanel extends Table {
    /**
     * Unscaled width for body labels; createLabel runs it through getScaledSize before applying
     * it.
     */
    private static final int LABEL_WIDTH = 600;

    /**
     * Kept as a field because createLabel reads it to scale the label width.
     */
    private final ViewContext viewContext;

    public CreditsPanel(Skin skin, ViewContext viewContext) {
        super(skin);

        this.viewContext = viewContext;

        int smallPad = viewContext.getScaledSize(5);
        int bigPad = viewContext.getScaledSize(15);

        // Graphics credits
        {
            row();
            Label graphicsTitle = new Label(viewContext.lang.get("info_credits_graphics_title"), getSkin());
            graphicsTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
            // Unlike the music and sound headers, this first header is only left-aligned, with no
            // expandX or fill.
            add(graphicsTitle).left();

            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_graphics_line1"))).expandX().fillX().left();
            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_graphics_line2"))).expandX().fillX().left();
            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_graphics_line3"))).expandX().fillX().left();
            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_graphics_line4"))).expandX().fillX().left();
        }

        // Music credits
        {
            // bigPad (15, scaled) opens each new section, while smallPad (5, scaled) spaces the
            // lines within a section.
            row().padTop(bigPad);
            Label musicTitle = new Label(viewContext.lang.get("info_credits_music_title"), getSkin());
            musicTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
            add(musicTitle).expandX().fill();

            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_music_line"))).expandX().fillX().left();
        }

        // Sound Effect credits
        {
            row().padTop(bigPad);
            Label soundEffectsTitle = new Label(viewContext.lang.get("info_credits_sound_effects_title"), getSkin());
            soundEffectsTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
            add(soundEffectsTitle).expandX().fill();

            row().padTop(smallPad);
            add(createLabel(viewContext.lang.get("info_credits_sound_effects_line"))).expandX().fillX().left();
        }
    }

    /**
     * Returns a wrapping label with a scaled starting width; the expandX and fillX on its cell
     * then stretch it across the row, and the wrap breaks text within that width.
     */
    private Label createLabel(String text) {
        Label text1Label = new Label(text, getSkin());
        text1Label.setWidth(viewContext.getScaledSize(LABEL_WIDTH));
        text1Label.setWrap(true);
        return text1Label;
    }
}
