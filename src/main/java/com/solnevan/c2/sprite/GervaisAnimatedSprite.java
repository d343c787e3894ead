/*
 * Plays one animation from a sheet metadata entry, choosing the current frame from a time value
 * through a SpriteAnimationManager. Frames are square texture regions cut from the owning
 * GervaisAnimatedSpritesheet's image. They are built on first use and then cached, so the sheet's
 * initializeSpritesheet must have run before any region, frame count or loop check is asked for.
 * Playback speed follows the datum's flags, and directional sprites are indexed by direction
 * instead of by time.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class GervaisAnimatedSprite implements Sprite {
    /**
     * Fixed time passed to the manager by the no-argument getTextureRegion.
     */
    private static final long START_TIME = 0L;
    private List<TextureRegion> textureRegionFrames;
    private final SpriteAnimationManager spriteAnimationManager;
    private final GervaisAnimatedSpritesheet spritesheet;
    private final GervaisAnimatedSpriteDatum datum;
    private final boolean directionalSprite;
    /**
     * The sheet's last column index, kept so the frames can be built lazily.
     */
    private final int sheetEndCol;
    private final boolean fastAnimation;
    private final boolean superFastAnimation;
    private final float scale;

    GervaisAnimatedSprite(SpriteAnimationManager spriteAnimationManager,
                          GervaisAnimatedSpritesheet spritesheet,
                          GervaisAnimatedSpriteDatum datum,
                          int spritesheetMaxColIndex) {
        this.spriteAnimationManager = spriteAnimationManager;
        this.spritesheet = spritesheet;
        this.datum = datum;

        this.directionalSprite = datum.isDirectional();

        this.sheetEndCol = spritesheetMaxColIndex;

        this.fastAnimation = datum.isFastAnimation();
        this.superFastAnimation = datum.isSuperFastAnimation();
        // Example: a custom scale of 2.0 on a sheet scale of 0.5 gives 1.0; a custom scale of 0 or
        // below falls back to 0.5.
        float customScale = datum.getCustomScale();
        if (customScale > 0.0f) {
            scale = customScale * spritesheet.getScale();
        } else {
            scale = spritesheet.getScale();
        }
    }

    /**
     * Rows run from the start row to the end row, and each row starts at the start column. Example
     * with size 32, sheet last column 2, rows 1 to 2, columns 1 to 1: row 1 gives x 32 and 64 at y
     * 32, and row 2 gives x 32 at y 64, so there are three regions.
     */
    private List<TextureRegion> createTextureRegionFrames(GervaisAnimatedSpriteDatum datum,
                                                          int spritesheetMaxColIndex) {
        List<TextureRegion> textureRegions = new ArrayList<>();

        int startRow = datum.getStartRow();
        int maxRow = datum.getEndRow();
        int minCol = datum.getStartCol();
        int maxCol = datum.getEndCol();

        int spriteSize = spritesheet.getSpriteSize();

        // Read at first use rather than in the constructor, because the sheet's image is only set
        // by initializeSpritesheet.
        Texture image = spritesheet.getImage();

        for (int row = startRow; row <= maxRow; row++) {
            int spriteY = row * spriteSize;
            // Rows before the last run to the sheet's last column; the last row stops at the end column.
            int lastOuterCol = (row < maxRow) ? spritesheetMaxColIndex : Math.min(maxCol, spritesheetMaxColIndex);
            for (int col = minCol; col <= lastOuterCol; col++) {
                int spriteX = col * spriteSize;
                TextureRegion textureRegion = new TextureRegion(image, spriteX, spriteY, spriteSize, spriteSize);
                textureRegions.add(textureRegion);
            }
        }

        return textureRegions;
    }


    public GervaisAnimatedSpritesheet getSpritesheet() {
        return spritesheet;
    }

    @Override
    public int getSize() {
        return spritesheet.getSpriteSize();
    }

    @Override
    public TextureRegion getTextureRegion() {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        // Fast is checked before super fast, so a datum with both flags plays at the fast rate;
        // with neither flag the normal rate is used.
        int frameIndex = fastAnimation ?
                spriteAnimationManager.getFastGervaisFrameIndex(START_TIME, textureRegionFrames.size())
                : superFastAnimation ?
                    spriteAnimationManager.getSuperFastGervaisFrameIndex(START_TIME, textureRegionFrames.size())
                    : spriteAnimationManager.getGervaisFrameIndex(START_TIME, textureRegionFrames.size());

        return textureRegionFrames.get(frameIndex);
    }

    @Override
    public TextureRegion getTextureRegion(long time) {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        int frameIndex = fastAnimation ?
                spriteAnimationManager.getFastGervaisFrameIndex(time, textureRegionFrames.size())
                : superFastAnimation ?
                    spriteAnimationManager.getSuperFastGervaisFrameIndex(time, textureRegionFrames.size())
                    : spriteAnimationManager.getGervaisFrameIndex(time, textureRegionFrames.size());

        return textureRegionFrames.get(frameIndex);
    }

    @Override
    public TextureRegion getTextureRegion(SpriteDirection direction) {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        // Frames are picked by the direction's index, so a directional animation's frames must be
        // laid out in the order of those indices.
        return textureRegionFrames.get(direction.getIndex());
    }

    @Override
    public TextureRegion getTextureRegion(int frameIndex) {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        return textureRegionFrames.get(frameIndex);
    }

    @Override
    public TextureRegion getItemSizeTextureRegion() {
        return getTextureRegion();
    }

    @Override
    public boolean isAnimationLoopCompleted(long elapsedTime) {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        // Directional sprites never report a finished loop. Other sprites ask the manager, using
        // the same fast-before-super-fast precedence as frame selection.
        if (directionalSprite) {
            return false;
        }

        if (fastAnimation) {
            return spriteAnimationManager.isGervaisFastAnimationLoopCompleted(elapsedTime, textureRegionFrames.size());
        }

        if (superFastAnimation) {
            return spriteAnimationManager.isGervaisSuperFastAnimationLoopCompleted(elapsedTime, textureRegionFrames.size());
        }

        return spriteAnimationManager.isGervaisAnimationLoopCompleted(elapsedTime, textureRegionFrames.size());
   }

    @Override
    public int getFrameCount() {
        if (textureRegionFrames == null) {
            textureRegionFrames = createTextureRegionFrames(datum, sheetEndCol);
        }
        return textureRegionFrames.size();
    }

    @Override
    public String getName() {
        return datum.getAnimationName();
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public boolean isDirectionalSprite() {
        return directionalSprite;
    }
}
