/*
 * Builds a square grid of castle region blocks, blockWidth by blockWidth, starting at the origin
 * column and row. Each block is stored under the world block key from WorldSettings, so
 * getRegionBlock returns the block for a key inside the grid and null for any other key.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.model.world.WorldSettings;

import java.util.HashMap;
import java.util.Map;

public class RegionGrid {

    /**
     * Keyed by the same world block key that is stored inside each block.
     */
    private final Map<String, CastleRegionBlock> blockById
            = new HashMap<>();
    private final int originCol;
    private final int originRow;
    private final int blockWidth;

    public RegionGrid(int originCol, int originRow, int blockWidth) {
        this.originCol = originCol;
        this.originRow = originRow;
        this.blockWidth = blockWidth;

        initializeRegionGrid();
    }

    private void initializeRegionGrid() {
        blockById.clear();

        populateGrid(blockWidth);
    }

    public int getOriginCol() {
        return originCol;
    }

    public int getOriginRow() {
        return originRow;
    }

    public int getBlockWidth() {
        return blockWidth;
    }

    /**
     * The value is exclusive. With origin 10 and width 4 the blocks cover columns 10 to 13, and
     * this returns 14.
     */
    public int getMaxCol() {
        return originCol + blockWidth;
    }

    public int getMaxRow() {
        return originRow + blockWidth;
    }

    /**
     * Creates blockWidth × blockWidth blocks, so a width of 3 gives 9 entries. A width of zero or
     * less leaves the map empty.
     */
    private void populateGrid(int blockWidth) {
        int blockCol = originCol;
        for (int col = 0; col < blockWidth; ++col) {
            int blockRow = originRow;
            for (int row = 0; row < blockWidth; ++row) {
                String worldBlockKey = WorldSettings.createWorldBlockKey(
                        blockCol,
                        blockRow);
                CastleRegionBlock castleRegionBlock = new CastleRegionBlock(
                        worldBlockKey,
                        blockCol,
                        blockRow);
                blockById.put(worldBlockKey, castleRegionBlock);
                ++blockRow;
            }
            ++blockCol;
        }
    }

    public CastleRegionBlock getRegionBlock(String blockKey) {
        return blockById.get(blockKey);
    }
}
