/*
 * Image whose picture is refreshed from a Sprite on every draw: the drawable passed in must be a
 * TextureRegionDrawable, and it gets the sprite's current region and a square minimum size before
 * normal image drawing runs.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnevan.c2.sprite.Sprite;

public class SpriteImage extends Image {

	private final Sprite sprite;

	private final float foregroundSize;

	public SpriteImage(Sprite sprite, Drawable drawable, float foregroundSize) {
		super(drawable);
		this.sprite = sprite;
		this.foregroundSize = foregroundSize;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegionDrawable drawable = (TextureRegionDrawable) getDrawable();

		drawable.setRegion(sprite.getTextureRegion());
		drawable.setMinHeight(foregroundSize);
		drawable.setMinWidth(foregroundSize);

		super.draw(batch, parentAlpha);
	}
}
