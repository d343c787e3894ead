/*
 * Holds one frame's pixel origin on its sprite's sheet and lazily builds the matching square
 * texture region.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimatedSpriteFrame {
    private TextureRegion textureRegion;
    private final AnimatedSprite animatedSprite;
    private final int frameIndex;
    private final int spriteFrameX;
    private final int spriteFrameY;

    public AnimatedSpriteFrame(AnimatedSprite animatedSprite, int frameIndex, int spriteX, int spriteY) {
        this.animatedSprite = animatedSprite;

        this.frameIndex = frameIndex;
        this.spriteFrameX = spriteX;
        this.spriteFrameY = spriteY;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getSpriteFrameX() {
        return spriteFrameX;
    }

    public int getSpriteFrameY() {
        return spriteFrameY;
    }

    /**
     * Built on the first call from the sheet image and the sprite size, then reused. The sheet's
     * initializeSpritesheet must have run first, because until then the image is null.
     */
    public TextureRegion getTextureRegion() {
        if (textureRegion == null) {
            textureRegion = new TextureRegion(animatedSprite.getImage(),
                    this.spriteFrameX,
                    this.spriteFrameY,
                    this.animatedSprite.getSize(),
                    this.animatedSprite.getSize());
        }
        return textureRegion;
    }
}
