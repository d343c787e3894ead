package com.solnevan.c2.sprite;

/**
 * One element of an animated sheet's metadata JSON, read by libGDX Json, so the field names are
 * the JSON keys. The frames run from (startRow, startCol) to (endRow, endCol), and a customScale
 * of 0 or less means the sheet scale.
 */
public class GervaisAnimatedSpriteDatum {
    private String animationName;
    private boolean directional;
    private boolean fastAnimation;
    private boolean superFastAnimation;
    private float customScale;
    private int startRow;
    private int endRow;
    private int startCol;
    private int endCol;

    public String getAnimationName() {
        return animationName;
    }

    public boolean isDirectional() {
        return directional;
    }

    public boolean isFastAnimation() {
        return fastAnimation;
    }

    public boolean isSuperFastAnimation() {
        return superFastAnimation;
    }

    public float getCustomScale() {
        return customScale;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getStartCol() {
        return startCol;
    }

    public int getEndCol() {
        return endCol;
    }
}
