/*
 * Converts between pixel coordinates and the 26-pixel tile grid, and groups tiles into blocks 19
 * columns wide and 18 rows high. The int versions use integer division and the double versions
 * cast to int, so both truncate toward zero. That means x = -10 gives column 0, not -1.
 */
package com.solnevan.c2.model.world;

public class WorldUtil {
    private WorldUtil() {
    }

    public static int getWorldCol(int x) {
        return x / 26;
    }

    public static int getWorldRow(int y) {
        return y / 26;
    }

    public static int getWorldBlockCol(int x) {
        return getWorldCol(x) / 19;
    }

    public static int getWorldBlockRow(int y) {
        return getWorldRow(y) / 18;
    }

    /**
     * 494 is 19 * 26 pixels and 247 is half of it. For x = 1000 the column is 38, the block is 2,
     * and the centre is at 2 * 494 + 247 = 1235.
     */
    public static int getWorldBlockCenterX(int blockCol) {
        return blockCol * 494 + 247;
    }

    public static int getWorldBlockCenterY(int blockRow) {
        return blockRow * 468 + 234;
    }

    public static int getWorldCol(double x) {
        return (int) (x / 26.0);
    }

    public static int getWorldRow(double y) {
        return (int) (y / 26.0);
    }

    public static int getWorldX(int col) {
        return col * 26;
    }

    public static int getWorldY(int row) {
        return row * 26;
    }

}
