/*
 * Builds one castle per region-grid row, and each castle owns that whole row, so the castles form
 * a fixed sequence that snakes across the grid. Random numbers only jitter each castle's world
 * position, and the fixed seed makes the layout repeat for the same grid.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.world.WorldSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChallengeCastleGenerator implements CastleGenerator {
    /**
     * Hides CastleGenerator.CASTLE_SEED, so this layout draws from seed 13 instead of 11.
     */
    private static final long CASTLE_SEED = 13L;

    private final State state;
    private final RegionGrid regionGrid;
    private final int minCol;
    private final int minRow;
    private final int maxCol;
    private final int maxRow;

    public ChallengeCastleGenerator(State state, RegionGrid regionGrid) {
        this.state = state;
        this.regionGrid = regionGrid;

        minCol = regionGrid.getOriginCol();
        minRow = regionGrid.getOriginRow();
        maxCol = regionGrid.getMaxCol();
        maxRow = regionGrid.getMaxRow();
    }

    public List<Castle> generateCastles() {
        Random rng = new Random(CASTLE_SEED);

        String castleBaseName = state.lang.get("dungeon_table_header_castle");

        List<Castle> castles = new ArrayList<>();

        for (int blockRow = minRow; blockRow < maxRow; blockRow++) {
            boolean isEvenRow = (blockRow % 2 == 0);

            // Even rows put the castle at the last column and odd rows at the first. For example,
            // rows 0, 1 and 2 on a 5-wide grid starting at column 0 give columns 4, 0 and 4.
            int blockCol = isEvenRow ? (maxCol - 1) : minCol;

            Castle castle = generateCastle(rng, blockCol, blockRow, castleBaseName, castles.size());
            castles.add(castle);

            // Blocks are added in the row's walking direction, left to right on even rows and
            // right to left on odd rows. Each row's list therefore ends at its castle's block, and
            // the next row starts in the column where the previous row ended.
            if (isEvenRow) {
                for (blockCol = minCol; blockCol < maxCol; blockCol++) {
                    String blockKey = WorldSettings.createWorldBlockKey(blockCol, blockRow);
                    CastleRegionBlock regionBlock = regionGrid.getRegionBlock(blockKey);
                    castle.addRegionBlock(regionBlock);
                }
            } else {
                for (blockCol = (maxCol - 1); blockCol >= minCol; blockCol--) {
                    String blockKey = WorldSettings.createWorldBlockKey(blockCol, blockRow);
                    CastleRegionBlock regionBlock = regionGrid.getRegionBlock(blockKey);
                    castle.addRegionBlock(regionBlock);
                }
            }
        }

        return castles;
    }

    private Castle generateCastle(Random rng,
                                  int blockCol,
                                  int blockRow,
                                  String castleBaseName,
                                  int existingCastleCount) {
        // For example, with block width 5 the third castle, which has two castles before it, gets
        // 15.
        int castleDungeonNumber = regionGrid.getBlockWidth() * (existingCastleCount + 1);

        String castleName = castleBaseName + " " + (existingCastleCount + 1);
        String castleBlockKey = WorldSettings.createWorldBlockKey(blockCol, blockRow);

        // Middle of the block, shifted by a small random offset.
        int worldLevelX = 19 * blockCol + 9 + (rng.nextInt(6) - 3);
        // With rng.nextInt(6) - 3 the offset runs from -3 to 2. Block column 2 gives x from 44 to
        // 49, and block row 2 gives y from 42 to 47.
        int worldLevelY = 18 * blockRow + 9 + (rng.nextInt(6) - 3);

        return new ChallengeCastle(state, castleBlockKey, castleName, blockCol, blockRow, worldLevelX, worldLevelY, castleDungeonNumber);
    }
}
