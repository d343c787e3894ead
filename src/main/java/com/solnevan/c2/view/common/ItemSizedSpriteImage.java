/*
 * An Image that, on each draw, swaps its drawable's region for the sprite's current item-size
 * region and sets the minimum size to that region's pixels.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.solnevan.c2.sprite.Sprite;

public class ItemSizedSpriteImage extends Image {
	private final Sprite sprite;

	/**
	 * drawable1 must be a TextureRegionDrawable because draw casts it; any other type throws
	 * ClassCastException on the first draw.
	 */
	public ItemSizedSpriteImage(Sprite sprite, Drawable drawable1) {
		super(drawable1);
		this.sprite = sprite;
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion textureRegion = sprite.getItemSizeTextureRegion();
		TextureRegionDrawable drawable = (TextureRegionDrawable) getDrawable();
		drawable.setRegion(textureRegion);
		drawable.setMinHeight(textureRegion.getRegionHeight());
		drawable.setMinWidth(textureRegion.getRegionWidth());

		super.draw(batch, parentAlpha);
	}
}
