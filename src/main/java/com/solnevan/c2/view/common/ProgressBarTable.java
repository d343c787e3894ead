/*
 * A Table that paints a colored bar from its left edge across the given percent of its width, then
 * draws its background and children over it. An optional narrow, bordered, transparent panel in
 * the given color serves as the background. A null color leaves the table without one.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.solnevan.c2.view.ViewContext;

public class ProgressBarTable extends Table {
	private final ViewContext viewContext;
	private int progressPercent;
	private Drawable foregroundDrawable;

	public ProgressBarTable(Color progressBarColor, Color backgroundColor, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.viewContext = viewContext;

		if (backgroundColor != null) {
			setBackground(viewContext.viewHelper.getNarrowBorderedPanelTransparentDrawable(backgroundColor));
		}
		foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);

	}

	public int getProgressPercent() {
		return progressPercent;
	}

	/**
	 * Stored as given, so 40 on a 300-wide table yields a 120-wide bar.
	 */
	public void setProgressPercent(int progressPercent) {
		this.progressPercent = progressPercent;
	}

	public void setProgressBarColor(Color progressBarColor) {
		this.foregroundDrawable = viewContext.viewHelper.getColorDrawable(progressBarColor);
	}

	public void setBorderColor(Color borderColor) {
		// A null color keeps the current background instead of clearing it.
		if (borderColor != null) {
			setBackground(viewContext.viewHelper.getNarrowBorderedPanelTransparentDrawable(borderColor));
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Drawn before super.draw, so the table's background and cells cover the bar.
		drawProgressPercent(batch);
		super.draw(batch, parentAlpha);
	}

	private void drawProgressPercent(Batch batch) {
		if (progressPercent == 0) {
			return;
		}

		Color color = getColor();
		// The bar takes the table's own color, so tinting the table also tints the bar.
		batch.setColor(color.r, color.g, color.b, color.a);

		float w = getWidth();
		float h = getHeight();
		float progress = progressPercent / 100.0f;
		float progressBarWidth = w * progress;
		foregroundDrawable.draw(batch, getX(), getY(), progressBarWidth, h);
	}

}
