/*
 * A pooled record of one sprite to draw this frame: a static or animated sprite, its canvas
 * position, its depth distance, and whether it is drawn translucent or at double size. A manager
 * fills it with setValues or setAnimatedValues, orders references by getDistance, and calls
 * renderSprite. resetSpriteReferenceForFrame then clears it for reuse on the next frame.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnevan.c2.sprite.Sprite;

public class SpriteReference {
	/**
	 * libGDX reads this int as RGBA8888, so the tint is white with alpha 0x66, about 40 percent
	 * opacity.
	 */
	private static final Color TRANSPARENT_COLOR = new Color( 0xffffff66 );
	private Sprite sprite = null;
	private Sprite animatedSprite = null;
	private int frameIndex = 0;
	private float distance = 0;
	private float distanceOffset = 0;
	private boolean spriteActive = false;
	private float canvasX = 0;
	private float canvasY = 0;
	private boolean alpha = false;
	private boolean large = false;


	public SpriteReference() {
	}

	public void resetSpriteReferenceForFrame() {
		spriteActive = false;
		sprite = null;
		animatedSprite = null;
		// A very large distance makes unused references sort after every registered sprite, which
		// keeps the active ones at the front of the pool.
		distance = 100000;
		distanceOffset = 0;
		alpha = false;
		large = false;
		canvasX = 0;
		canvasY = 0;
	}

	public float getDistance() {
		// The offset is subtracted so that an offset sprite sorts as slightly nearer; for example,
		// a distance of 5 with an offset of 0.1 returns 4.9.
		return distance - distanceOffset;
	}

	public void setValues(Sprite spriteToSet, float distanceToSet, float canvasXToSet, float canvasYToSet, boolean alphaToSet) {
		sprite = spriteToSet;
		distance = distanceToSet;
		canvasX = canvasXToSet;
		canvasY = canvasYToSet;
		alpha = alphaToSet;
		// Clearing large here stops a reused reference from keeping the double-size flag it had
		// before.
		large = false;
		spriteActive = true;
	}

	public void setValues(Sprite spriteToSet, float distanceToSet, float canvasXToSet, float canvasYToSet, boolean alphaToSet, boolean largeToSet) {
		sprite = spriteToSet;
		distance = distanceToSet;
		canvasX = canvasXToSet;
		canvasY = canvasYToSet;
		alpha = alphaToSet;
		large = largeToSet;
		spriteActive = true;
	}

	/**
	 * renderSprite checks sprite before animatedSprite, so this overload relies on
	 * resetSpriteReferenceForFrame having already cleared sprite and large.
	 */
	public void setAnimatedValues(Sprite animatedSpriteToSet, int frameIndexToSet, float distanceToSet, float canvasXToSet, float canvasYToSet, boolean alphaToSet) {
		animatedSprite = animatedSpriteToSet;
		frameIndex = frameIndexToSet;
		distance = distanceToSet;
		canvasX = canvasXToSet;
		canvasY = canvasYToSet;
		alpha = alphaToSet;
		spriteActive = true;
	}

	public void setDistanceOffset(float distanceOffsetToSet) {
		distanceOffset = distanceOffsetToSet;
	}


	public void renderSprite(Batch canvasBatch, float projectionZoom) {
		if (!spriteActive) {
			return;
		}

		// The translucent tint is set only for this draw and is reset to white afterwards so later
		// batch draws are unaffected.
		if (alpha){
			canvasBatch.setColor( TRANSPARENT_COLOR );
		}

		if (sprite != null) {
			if (!large) {
				TextureRegion textureRegion = sprite.getTextureRegion();
				int spriteWidth = textureRegion.getRegionWidth();
				int spriteHeight = textureRegion.getRegionHeight();
				// The drawn size is the region size times the zoom, truncated to an int; for
				// example, a 32-pixel region at zoom 1.5 is drawn 48 pixels wide.
				canvasBatch.draw(sprite.getTextureRegion(),
								canvasX,
								canvasY,
								(int)(spriteWidth * projectionZoom),
								(int)(spriteHeight * projectionZoom));
			} else {
				TextureRegion textureRegion = sprite.getTextureRegion();
				int spriteWidth = textureRegion.getRegionWidth();
				int spriteHeight = textureRegion.getRegionHeight();
				// Large sprites double the size before zooming, so a 32-pixel region at zoom 1.5
				// becomes 96 pixels.
				canvasBatch.draw(textureRegion,
								canvasX,
								canvasY,
								(int)(spriteWidth * 2 * projectionZoom),
								(int)(spriteHeight * 2 * projectionZoom));
			}
		} else if (animatedSprite != null) {
			TextureRegion frame = animatedSprite.getTextureRegion(frameIndex);
			int spriteWidth = frame.getRegionWidth();
			int spriteHeight = frame.getRegionHeight();
			canvasBatch.draw(frame,
							canvasX,
							canvasY,
							(int)(spriteWidth * projectionZoom),
							(int)(spriteHeight * projectionZoom));
		}

		if (alpha) {
			canvasBatch.setColor( Color.WHITE );
		}
	}

}
