/*
 * Lays out a credits table of three titled sections: graphics, music and sound effects. Each title
 * is tinted chartreuse and is followed by localized text rows. Every width and padding passes
 * through viewContext.getScaledSize, so the layout follows the view's scaling.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.view.ViewContext;

public class CreditsPanel extends Table {

	private static final int LABEL_WIDTH = 600;

	private ViewContext viewContext;

	public CreditsPanel(Skin skin, ViewContext viewContext) {
		super(skin);
		this.viewContext = viewContext;

		// Padding of 5 separates rows within a section. Padding of 15 goes above each new section
		// title.
		int padding = viewContext.getScaledSize(5);
		int bigPadding = viewContext.getScaledSize(15);
		int labelWidth = viewContext.getScaledSize(LABEL_WIDTH);

		Label graphicsLabel;
		Label musicLabel;
		Label soundEffectsLabel;

		row();
		graphicsLabel = new Label(viewContext.lang.get("info_credits_graphics_title"), getSkin());
		graphicsLabel.setColor(Color.CHARTREUSE);
		add(graphicsLabel).left();

		row().padTop(padding);
		add(createLabel(viewContext.lang.get("info_credits_graphics_line1"))).width(labelWidth).left();
		row().padTop(padding);
		add(createLabel(viewContext.lang.get("info_credits_graphics_line2"))).width(labelWidth).left();
		row().padTop(padding);
		add(createLabel(viewContext.lang.get("info_credits_graphics_line3"))).width(labelWidth).left();
		row().padTop(padding);
		// This line is added through Table.add(CharSequence), which builds a plain skin Label.
		// Unlike the rows built by createLabel, it is neither wrapped nor given the fixed cell
		// width.
		add(viewContext.lang.get("info_credits_graphics_line4")).left();
		// This row's top padding belongs to the row the music title is added to next, which
		// separates the graphics section from the music section.
		row().padTop(bigPadding);

		musicLabel = new Label(viewContext.lang.get("info_credits_music_title"), getSkin());
		musicLabel.setColor(Color.CHARTREUSE);
		add(musicLabel).left();

		row().padTop(padding);
		add(createLabel(viewContext.lang.get("info_credits_music_line"))).width(labelWidth).left();

		row().padTop(bigPadding);
		soundEffectsLabel = new Label(viewContext.lang.get("info_credits_sound_effects_title"), getSkin());
		soundEffectsLabel.setColor(Color.CHARTREUSE);
		add(soundEffectsLabel).left();

		row().padTop(padding);
		add(createLabel(viewContext.lang.get("info_credits_sound_effects_line"))).width(labelWidth).left();
	}

	/**
	 * A wrapping label needs a width to break lines against. The label's width is set here to the
	 * same scaled value the callers give its cell.
	 */
	private Label createLabel(String text) {
		Label label = new Label(text, getSkin());
		label.setWidth(viewContext.getScaledSize(LABEL_WIDTH));
		label.setWrap(true);
		return label;
	}

}
