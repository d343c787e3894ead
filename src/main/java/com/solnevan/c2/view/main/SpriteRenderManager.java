/*
 * Declares a sprite renderer with a per-frame reset and a render call, both taking a Batch, plus
 * registration methods in plain, offset, large and animated variants.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.Sprite;

public interface SpriteRenderManager {

	public void renderSprites(Batch batch);

	public void resetForFrame(Batch batch);

	/**
	 * Each registration takes the same distance, canvas position, distance offset and alpha values
	 * that SpriteReference stores.
	 */
	public void registerSprite(Sprite sprite, int distance, int canvasX, int canvasY, int distanceOffset, boolean alpha);
	public void registerOffsetSprite(Sprite sprite, int distance, int canvasX, int canvasY, int distanceOffset, boolean alpha);
	public void registerLargeSprite(Sprite sprite, int distance, int canvasX, int canvasY, int distanceOffset, boolean alpha);

	public void registerAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int distance, int canvasX, int canvasY, int distanceOffset, boolean alpha);
	public void registerOffsetAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int distance, int canvasX, int canvasY, int distanceOffset, boolean alpha);
}
