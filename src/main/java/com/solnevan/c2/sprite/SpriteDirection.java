package com.solnevan.c2.sprite;

/**
 * The eight directions of a directional sprite, clockwise from NORTH. A directional sprite has
 * eight frames, and the frame at a direction's index shows that direction.
 */
public enum SpriteDirection {
    NORTH(0),
    NORTH_EAST(1),
    EAST(2),
    SOUTH_EAST(3),
    SOUTH(4),
    SOUTH_WEST(5),
    WEST(6),
    NORTH_WEST(7);

    private final int index;

    SpriteDirection(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
