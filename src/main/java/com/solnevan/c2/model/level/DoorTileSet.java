/*
 * Holds the four tile names for a door, open or closed, facing west or north.
 */
package com.solnevan.c2.model.level;

public class DoorTileSet {
    public final String openW;
    public final String openN;
    public final String closedW;
    public final String closedN;

    /**
     * Arguments come north before west, unlike the field order.
     */
    public DoorTileSet(String openN, String openW, String closedN, String closedW) {
        this.openW = openW;
        this.openN = openN;
        this.closedW = closedW;
        this.closedN = closedN;
    }
}
