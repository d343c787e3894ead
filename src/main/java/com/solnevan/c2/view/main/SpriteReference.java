/*
 * Holds one deferred draw request: either a static sprite, optionally drawn at double size, or one
 * frame of an animated sprite. It also keeps the canvas position, a depth value and a translucency
 * flag. Callers fill it with one of the set methods, read the effective depth through getDistance,
 * and call renderSprite to paint it with a Batch. resetSpriteReferenceForFrame clears it for
 * reuse.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.AnimatedSpriteFrame;
import com.solnevan.c2.sprite.Sprite;

public class SpriteReference {
	private Sprite sprite = null;
	private AnimatedSprite animatedSprite = null;
	private int frameIndex = 0;
	private double distance = 0;
	private double distanceOffset = 0;
	private boolean spriteActive = false;
	private int canvasX = 0;
	private int canvasY = 0;
	private boolean alpha = false;
	private boolean large = false;

	/**
	 * RGBA8888 white with alpha 0x66, about 40 percent opacity, used to tint the batch for
	 * translucent sprites.
	 */
	private Color transparentColor = new Color(0xFFFFFF66);

	public void resetSpriteReferenceForFrame() {
		spriteActive = false;
		sprite = null;
		animatedSprite = null;
		// A large distance marks a cleared reference as far away.
		distance = 100000;
		distanceOffset = 0;
		alpha = false;
		large = false;
		canvasX = 0;
		canvasY = 0;
	}

	public double getDistance() {
		// Effective depth; for example, distance 50 with offset 5 gives 45.
		return distance - distanceOffset;
	}

	public void setValues(Sprite sprite,
	                      double distance,
	                      int canvasX,
	                      int canvasY,
	                      boolean alpha) {
		this.sprite = sprite;
		this.distance = distance;
		this.canvasX = canvasX;
		this.canvasY = canvasY;
		this.alpha = alpha;
		this.large = false;
		spriteActive = true;
	}

	public void setValues(Sprite sprite,
	                      double distance,
	                      int canvasX,
	                      int canvasY,
	                      boolean alpha,
	                      boolean large) {
		this.sprite = sprite;
		this.distance = distance;
		this.canvasX = canvasX;
		this.canvasY = canvasY;
		this.alpha = alpha;
		this.large = large;
		spriteActive = true;
	}

	/**
	 * Neither sprite nor large is touched here, so reset the reference first. Otherwise a leftover
	 * static sprite is drawn instead of this frame.
	 */
	public void setAnimatedValues(AnimatedSprite animatedSprite,
	                              int frameIndex,
	                              double distance,
	                              int canvasX,
	                              int canvasY,
	                              boolean alpha) {
		this.animatedSprite = animatedSprite;
		this.frameIndex = frameIndex;
		this.distance = distance;
		this.canvasX = canvasX;
		this.canvasY = canvasY;
		this.alpha = alpha;
		spriteActive = true;
	}

	public void setDistanceOffset(double distanceOffset) {
		this.distanceOffset = distanceOffset;
	}

	public void renderSprite(Batch batch) {
		if (spriteActive) {
			if (alpha) {
				// The tint applies only to this draw and is restored to white below, so later
				// draws on the batch are unaffected.
				batch.setColor(transparentColor);
			}

			if (sprite != null) {
				if (!large) {
					batch.draw(sprite.getTextureRegion(), canvasX, canvasY);
				} else {
					TextureRegion textureRegion = sprite.getTextureRegion();
					int regionWidth = textureRegion.getRegionWidth();
					int regionHeight = textureRegion.getRegionHeight();
					// Drawn at twice the region size; for example, a 16 by 24 region covers 32 by
					// 48 pixels.
					batch.draw(textureRegion, canvasX, canvasY, regionWidth * 2, regionHeight * 2);
				}
			} else if (animatedSprite != null) {
				AnimatedSpriteFrame spriteFrame = animatedSprite.getSpriteFrame(frameIndex);
				batch.draw(spriteFrame.getTextureRegion(), canvasX, canvasY);
			}
			if (alpha) {
				batch.setColor(Color.WHITE);
			}
		}
	}
}
