/*
 * Image button whose icon is refreshed from a changeable Sprite on every draw. Before drawing, the
 * style's imageUp drawable, which must be a TextureRegionDrawable, gets the sprite's current
 * region and a square minimum size, and is also set as imageDown.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnevan.c2.sprite.Sprite;

public class SpriteButton extends ImageButton {

	/**
	 * Kept alongside the base style so draw edits the same style object; setStyle updates both.
	 */
	private ImageButton.ImageButtonStyle style;

	private Sprite sprite;

	private final float foregroundSize;

	public SpriteButton(Sprite sprite, ImageButton.ImageButtonStyle style, float foregroundSize) {
		super(style);
		this.style = style;
		this.sprite = sprite;
		this.foregroundSize = foregroundSize;
	}

	public void setStyle(ImageButton.ImageButtonStyle style) {
		super.setStyle(style);
		this.style = style;
	}

	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegionDrawable drawable = (TextureRegionDrawable) style.imageUp;

		drawable.setRegion(sprite.getTextureRegion());
		drawable.setMinHeight(foregroundSize);
		drawable.setMinWidth(foregroundSize);

		style.imageUp = drawable;
		style.imageDown = drawable;

		super.draw(batch, parentAlpha);
	}
}
