/*
 * A text button that paints a colored bar behind its label, covering the given percent of its
 * width, before drawing the button itself.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnevan.c2.view.ViewContext;

public class ProgressBarTextButton extends TextButton {
	private final ViewContext viewContext;
	private int progressPercent;
	private Drawable foregroundDrawable;

	/**
	 * Creates a text button with the specified style and text, drawing a progress bar behind it.
	 *
	 * @param text  the button label text
	 * @param style the button {@link TextButtonStyle}
	 */
	public ProgressBarTextButton(
			String text,
			TextButtonStyle style,
			Color progressBarColor,
			ViewContext viewContext) {
		super(text, style);

		this.viewContext = viewContext;
		foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);

	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(int progressPercent) {
		// Stored unchanged. The drawn width is width × value / 100, so 75 on a 160-wide button
		// gives 120.
		this.progressPercent = progressPercent;
	}

	public void setProgressBarColor(Color progressBarColor) {
		this.foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawProgressPercent(batch);
		// The bar is drawn first, so the button's background and label paint over it.
		super.draw(batch, parentAlpha);
	}

	private void drawProgressPercent(Batch batch) {
		if (progressPercent == 0) {
			// A value of zero draws no bar, leaving the plain button.
			return;
		}

		Color color = getColor();
		// The bar uses the actor's color, so tinting the button also tints the bar.
		batch.setColor(color.r, color.g, color.b, color.a);

		float w = getWidth();
		float h = getHeight();
		float progress = progressPercent / 100.0f;
		float progressBarWidth = w * progress;
		foregroundDrawable.draw(batch, getX(), getY(), progressBarWidth, h);
	}

}
