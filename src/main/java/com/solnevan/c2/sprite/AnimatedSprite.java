/*
 * Turns one animation entry from the sheet metadata into an ordered list of frames, each holding
 * the pixel origin of one cell on the shared sheet image. All frames are built in the constructor.
 * Size and image are read back from the owning sheet, so a frame can only be drawn once that
 * sheet's image is set.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class AnimatedSprite {
    private final AnimatedSpritesheet spritesheet;

    private final String animationName;
    private final boolean directionalSprite;

    private final List<AnimatedSpriteFrame> spriteFrames;

    public AnimatedSprite(AnimatedSpritesheet spritesheet, GervaisAnimatedSpriteDatum datum, int spritesheetMaxColIndex) {
        this.spritesheet = spritesheet;

        this.animationName = datum.getAnimationName();
        this.directionalSprite = datum.isDirectional();

        this.spriteFrames = generateSpriteFrames(datum, spritesheetMaxColIndex);
    }

    /**
     * Walks the rows from the start row to the end row, numbering frames from zero; every row, not
     * only the first, begins at the start column. Example with size 16, sheet last column 3, rows
     * 0 to 1, columns 0 to 1: row 0 gives x 0, 16, 32 and 48 at y 0, and row 1 gives x 0 and 16 at
     * y 16, so there are six frames, indexed 0 to 5. An end row below the start row gives an empty
     * list.
     */
    private List<AnimatedSpriteFrame> generateSpriteFrames(GervaisAnimatedSpriteDatum datum, int spritesheetMaxColIndex) {
        List<AnimatedSpriteFrame> animatedSpriteFrames = new ArrayList<>();

        int spriteSize = spritesheet.getSpriteSize();
        int startRow = datum.getStartRow();
        int maxRow = datum.getEndRow();
        int maxCol = datum.getEndCol();
        int minCol = datum.getStartCol();

        int index = 0;
        for (int row = startRow; row <= maxRow; row++) {
            int spriteY = row * spriteSize;
            // Rows before the last run to the sheet's last column; the last row stops at the end column.
            int lastOuterCol = (row < maxRow) ? spritesheetMaxColIndex : Math.min(maxCol, spritesheetMaxColIndex);
            for (int col = minCol; col <= lastOuterCol; col++) {
                int spriteX = col * spriteSize;
                animatedSpriteFrames.add(new AnimatedSpriteFrame(this, index, spriteX, spriteY));
                index++;
            }
        }

        return animatedSpriteFrames;
    }

    public AnimatedSpritesheet getSpritesheet() {
        return spritesheet;
    }

    public int getSize() {
        return spritesheet.getSpriteSize();
    }

    public Texture getImage() {
        return spritesheet.getImage();
    }

    public int getFrameCount() {
        return spriteFrames.size();
    }

    public String getAnimationName() {
        return animationName;
    }

    public boolean isDirectionalSprite() {
        return directionalSprite;
    }

    /**
     * Valid indexes run from 0 to getFrameCount() minus one; any other index makes the list throw
     * IndexOutOfBoundsException.
     */
    public AnimatedSpriteFrame getSpriteFrame(int frameIndex) {
        return spriteFrames.get(frameIndex);
    }
}
