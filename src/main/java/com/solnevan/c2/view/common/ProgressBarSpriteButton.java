/*
 * A sprite button that paints a colored bar behind its image, as wide as the given percent of the
 * button's width. The percent and the color can both change between frames.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;

public class ProgressBarSpriteButton extends SpriteButton {
	private final ViewContext viewContext;
	private int progressPercent;
	private Drawable foregroundDrawable;

	/**
	 * Construct an image button with the specified sprite and style, drawing a progress bar behind it.
	 *
	 * @param sprite the sprite
	 * @param style  the style
	 * @param scale  the scale
	 */
	public ProgressBarSpriteButton(
			Sprite sprite,
			ImageButton.ImageButtonStyle style,
			float scale,
			Color progressBarColor,
			ViewContext viewContext) {
		super(sprite, style, scale);

		this.viewContext = viewContext;
		foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);

	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(int progressPercent) {
		// Stored as given. Draw uses value / 100 as the width fraction, so 50 covers half the
		// button and 0 hides the bar.
		this.progressPercent = progressPercent;
	}

	public void setProgressBarColor(Color progressBarColor) {
		// Replaces the bar drawable, and the new color shows from the next draw.
		this.foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The bar is painted first, so the sprite button draws on top of it.
		drawProgressPercent(batch);
		super.draw(batch, parentAlpha);
	}

	private void drawProgressPercent(Batch batch) {
		if (progressPercent == 0) {
			return;
		}

		Color color = getColor();
		// Tints the bar with the actor's color, not multiplied by parentAlpha.
		batch.setColor(color.r, color.g, color.b, color.a);

		float w = getWidth();
		float h = getHeight();
		float progress = progressPercent / 100.0f;
		float progressBarWidth = w * progress;
		foregroundDrawable.draw(batch, getX(), getY(), progressBarWidth, h);
	}
}
