/*
 * Describes a sprite by its grid cell and turns the cell into pixel coordinates by multiplying by
 * the sprite size.
 */
package com.solnevan.c2.sprite;

public class ColRowSpriteDatum implements SpriteDatum {
    private String name;
    private int col;
    private int row;
    private int spriteSize;

    public ColRowSpriteDatum() {

    }

    public ColRowSpriteDatum(int col, int row, String name, int spriteSize) {
        this.name = name;
        this.col = col;
        this.row = row;
        this.spriteSize = spriteSize;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Example: col 3 with size 32 gives x 96. After the no-argument constructor every number is 0.
     */
    @Override
    public int getX() {
        return col * spriteSize;
    }

    @Override
    public int getY() {
        return row * spriteSize;
    }
}
