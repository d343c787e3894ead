/*
 * Declares what callers can ask of any sprite: its name, size, scale and frame count, a
 * TextureRegion picked plainly, by direction or by animation start time, an item-size region, and
 * whether an animation loop has finished.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A Sprite is a unit of graphics
 */
public interface Sprite {
    String getName();

    boolean isDirectionalSprite();

    TextureRegion getTextureRegion();

    TextureRegion getTextureRegion(int directionIndex);

    TextureRegion getTextureRegion(SpriteDirection spriteDirection);

    TextureRegion getTextureRegion(long startTime);

    TextureRegion getItemSizeTextureRegion();

    int getSize();

    int getFrameCount();

    float getScale();

    boolean isAnimationLoopCompleted(long startTime);
}
