package com.solnevan.c2.model.farm;

/**
 * Immutable record of one farm's world tile, tied to the dungeon whose id it carries.
 */
public class Farm {

    private final String dungeonId;
    private final int farmCol;
    private final int farmRow;

    public Farm(final String dungeonId,
                final int farmCol,
                final int farmRow) {
        this.dungeonId = dungeonId;
        this.farmCol = farmCol;
        this.farmRow = farmRow;
    }

    public String getDungeonId() {
        return dungeonId;
    }

    public int getFarmCol() {
        return farmCol;
    }

    public int getFarmRow() {
        return farmRow;
    }
}
