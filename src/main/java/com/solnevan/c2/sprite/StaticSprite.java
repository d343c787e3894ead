/*
 * Represents one fixed cell of a StaticSpritesheet, placed at the x and y from its metadata and
 * sized by the sheet's cell size. Texture regions are built on first request and cached. All
 * direction and time arguments are ignored, so the sprite never animates: it reports zero frames,
 * a scale of 1, and a loop that is never completed.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.solnevan.c2.util.Log;

public class StaticSprite implements Sprite {

    private final StaticSpritesheet spritesheet;
    private final String name;
    private final int spriteX;
    private final int spriteY;
    private TextureRegion textureRegion;
    private TextureRegion itemSizeTextureRegion;

    public StaticSprite(StaticSpritesheet spritesheet, GervaisSpriteDatum spriteDatum) {
        this.spritesheet = spritesheet;
        this.spriteX = spriteDatum.getX();
        this.spriteY = spriteDatum.getY();
        // The name comes from the datum's sprite filename, while the sheet files this sprite under
        // the datum's getName value, so the two keys can differ.
        this.name = spriteDatum.getSpriteFilename();
    }

    public String getName() {
        return name;
    }

    public boolean isDirectionalSprite() {
        return false;
    }

    public Texture getImage() {
        return spritesheet.getImage();
    }

    public int getSize() {
        return spritesheet.getSpriteSize();
    }

    public int getSpriteX() {
        return spriteX;
    }

    public int getSpriteY() {
        return spriteY;
    }

    public float getScale() {
        return 1.0f;
    }

    public int getFrameCount() {
        return 0;
    }

    @Override
    public boolean isAnimationLoopCompleted(long startTime) {
        return false;
    }

    @Override
    public TextureRegion getTextureRegion() {
        if (textureRegion == null) {
            Texture image = spritesheet.getImage();

            // Nothing is cached on this path, so a call made before the sheet is initialised
            // returns null, and a later call can still build the region.
            if (image == null) {
                Log.error("StaticSprite.getTextureRegion() null spritesheet image. name=" + this.name);
                return null;
            }

            textureRegion = new TextureRegion(image, spriteX, spriteY, getSize(), getSize());
        }
        return textureRegion;
    }

    @Override
    public TextureRegion getTextureRegion(int directionIndex) {
        return getTextureRegion();
    }

    @Override
    public TextureRegion getTextureRegion(long time) {
        return getTextureRegion();
    }

    @Override
    public TextureRegion getTextureRegion(SpriteDirection spriteDirection) {
        return getTextureRegion();
    }

    @Override
    public TextureRegion getItemSizeTextureRegion() {
        if (itemSizeTextureRegion == null) {
            Texture image = spritesheet.getImage();

            if (image == null) {
                Log.error("StaticSprite.getItemSizeTextureRegion() null spritesheet image. name=" + this.name);
                return null;
            }

            // A fixed 32-pixel square set 10 pixels right and 12 down inside the cell; a sprite at
            // (54, 0) gives the region (64, 12, 32, 32).
            itemSizeTextureRegion = new TextureRegion(
                    image,
                    spriteX + 10,
                    spriteY + 12,
                    Sprites.ITEM_IMAGE_WIDTH,
                    Sprites.ITEM_IMAGE_WIDTH
            );
        }
        return itemSizeTextureRegion;
    }
}
