/*
 * Immutable record of one grid block: its key, as the generators build it with
 * WorldSettings.createWorldBlockKey, and its column and row, which are used to find neighbours
 * while territories grow.
 */
package com.solnevan.c2.model.castle;

public class CastleRegionBlock {
    private final String blockId;
    private final int blockCol;
    private final int blockRow;

    public CastleRegionBlock(String blockId, int blockCol, int blockRow) {
        this.blockId = blockId;
        this.blockCol = blockCol;
        this.blockRow = blockRow;
    }

    public String getBlockId() {
        return blockId;
    }

    public int getBlockCol() {
        return blockCol;
    }

    public int getBlockRow() {
        return blockRow;
    }
}
