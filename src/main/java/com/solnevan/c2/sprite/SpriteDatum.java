package com.solnevan.c2.sprite;

/**
 * A named sprite and its pixel position in a sprite sheet.
 */
public interface SpriteDatum {
    String getName();

    int getX();

    int getY();
}
