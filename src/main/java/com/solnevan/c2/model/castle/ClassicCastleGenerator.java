/*
 * A single seeded Random feeds the name generator, the block picks, the position jitter and every
 * choice of growth direction. The layout therefore repeats for the same grid, and any change to
 * the order or number of draws reshuffles the whole map. The occupiedRegions set, shared by
 * placement and growth, keeps each block owned by at most one castle, and the block count decides
 * when growth stops.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.model.dungeon.EnglishDungeonNameGenerator;
import com.solnevan.c2.model.world.WorldSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/*
  Places NUM_CASTLES castles on random free blocks of the region grid, each with a random castle name.
  Then each castle in turn grows into one free block adjacent to any of its blocks, repeating until every
  block of the grid belongs to a castle.
 */
public class ClassicCastleGenerator implements CastleGenerator {
    /**
     * The grid must hold at least this many blocks, which means a block width of 6 or more, or the
     * retry loop below cannot find a free block.
     */
    private static final int NUM_CASTLES = 35;

    private final State state;
    private final RegionGrid regionGrid;
    private final int minCol;
    private final int minRow;
    private final int maxCol;
    private final int maxRow;

    public ClassicCastleGenerator(State state, RegionGrid regionGrid) {
        this.state = state;
        this.regionGrid = regionGrid;

        minCol = regionGrid.getOriginCol();
        minRow = regionGrid.getOriginRow();
        maxCol = regionGrid.getMaxCol();
        maxRow = regionGrid.getMaxRow();
    }

    public List<Castle> generateCastles() {
        // CASTLE_SEED comes from CastleGenerator. The name generator shares this Random, so its
        // draws are interleaved with the placement draws.
        Random rng = new Random(CASTLE_SEED);

        EnglishDungeonNameGenerator castleNameGenerator = new EnglishDungeonNameGenerator(state, rng);

        // Randomly pick a location for the castles
        int randomCastleBlockColMin = minCol;
        int randomCastleBlockRowMin = minRow;

        Set<String> occupiedRegions = new HashSet<>();
        // The grid is treated as square: both coordinates are drawn from the block width, and the
        // total block count is its square, for example 64 blocks for width 8.
        int numBlocksPerRegionDimension = regionGrid.getBlockWidth();
        int numBlocksPerRegionSquare = numBlocksPerRegionDimension * numBlocksPerRegionDimension;
        DungeonType castleDungeonType = DungeonType.CASTLE;
        List<Castle> allCastles = new ArrayList<>();
        int numBlocksInAllCastles = 0;
        for (int brainNumber = 0; brainNumber < NUM_CASTLES; brainNumber++) {
            int castleBlockCol = randomCastleBlockColMin + rng.nextInt(numBlocksPerRegionDimension);
            int castleBlockRow = randomCastleBlockRowMin + rng.nextInt(numBlocksPerRegionDimension);
            String worldBlockKey = WorldSettings.createWorldBlockKey(castleBlockCol, castleBlockRow);
            // Redraws until the block is free, so no two castles start on the same block; any
            // draws spent on retries shift every later random value.
            while (occupiedRegions.contains(worldBlockKey)) {
                castleBlockCol = randomCastleBlockColMin + rng.nextInt(numBlocksPerRegionDimension);
                castleBlockRow = randomCastleBlockRowMin + rng.nextInt(numBlocksPerRegionDimension);
                worldBlockKey = WorldSettings.createWorldBlockKey(castleBlockCol, castleBlockRow);
            }
            occupiedRegions.add(worldBlockKey);
            
            String randomCastleName = castleNameGenerator.generateDungeonName(castleDungeonType);

            // The world location is the middle of the block with a little fuzz so that it doesn't look like a grid.
            int worldLevelX = 19 * castleBlockCol + 9 + (rng.nextInt(6)  - 3);
            // The offset runs from -3 to 2 around 19*col+9 and 18*row+9; for example, block column
            // 3 gives x from 63 to 68.
            int worldLevelY = 18 * castleBlockRow + 9 + (rng.nextInt(6)  - 3);
            // The castle id is the key of its starting block, which getCastleAtWorldBlock relies
            // on to find a castle by its own block.
            Castle castle = new Castle(state, worldBlockKey, randomCastleName, castleBlockCol, castleBlockRow, worldLevelX, worldLevelY);
            allCastles.add(castle);
            castle.addRegionBlock(regionGrid.getRegionBlock(worldBlockKey));
            numBlocksInAllCastles++;
        }

        // For each castle, iterate through all of its regions and see if we can grow into any of the four adjacent grids.
        while (numBlocksInAllCastles < numBlocksPerRegionSquare) {
            // Round-robin growth: a castle whose territory is fully enclosed gets null and waits
            // while the others keep filling, and the loop ends when the count reaches the grid
            // size.
            for (Castle castle : allCastles) {
                CastleRegionBlock newBlock = findAvailableNeighborBlock(castle, occupiedRegions, rng);
                if (newBlock != null) {
                    castle.addRegionBlock(newBlock);
                    occupiedRegions.add(newBlock.getBlockId());
                    numBlocksInAllCastles++;
                }
            }
        }

        // Hands the castles to the same naming call that CastleManager.onLanguageChange uses,
        // after all random draws are done.
        CastleNameUtil.updateCastleNamesForLanguage(state, allCastles);
        return allCastles;
    }

    /**
     * Checks the block at column - 1 on the same row, and returns null if that block falls below
     * minCol or is already occupied.
     */
    private CastleRegionBlock checkNorth(int castleBlockCol, int castleBlockRow, Set<String> occupiedRegions) {
        int checkCol = castleBlockCol - 1;
        int checkRow = castleBlockRow;
        if (checkCol >= minCol) {
            String checkKey = WorldSettings.createWorldBlockKey(checkCol, checkRow);
            if (!occupiedRegions.contains(checkKey)) {
                return regionGrid.getRegionBlock(checkKey);
            }
        }

        return null;
    }

    /**
     * Checks column + 1 on the same row, up to maxCol exclusive.
     */
    private CastleRegionBlock checkSouth(int castleBlockCol, int castleBlockRow, Set<String> occupiedRegions) {
        int checkCol = castleBlockCol + 1;
        int checkRow = castleBlockRow;
        if (checkCol < maxCol) {
            String checkKey = WorldSettings.createWorldBlockKey(checkCol, checkRow);
            if (!occupiedRegions.contains(checkKey)) {
                return regionGrid.getRegionBlock(checkKey);
            }
        }

        return null;
    }

    /**
     * Checks row - 1 in the same column, down to minRow.
     */
    private CastleRegionBlock checkWest(int castleBlockCol, int castleBlockRow, Set<String> occupiedRegions) {
        int checkCol = castleBlockCol;
        int checkRow = castleBlockRow - 1;
        if (checkRow >= minRow) {
            String checkKey = WorldSettings.createWorldBlockKey(checkCol, checkRow);
            if (!occupiedRegions.contains(checkKey)) {
                return regionGrid.getRegionBlock(checkKey);
            }
        }

        return null;
    }

    /**
     * Checks row + 1 in the same column, up to maxRow exclusive.
     */
    private CastleRegionBlock checkEast(int castleBlockCol, int castleBlockRow, Set<String> occupiedRegions) {
        int checkCol = castleBlockCol;
        int checkRow = castleBlockRow + 1;
        if (checkRow < maxRow) {
            String checkKey = WorldSettings.createWorldBlockKey(checkCol, checkRow);
            if (!occupiedRegions.contains(checkKey)) {
                return regionGrid.getRegionBlock(checkKey);
            }
        }
        return null;
    }

    /**
     * Two 50/50 draws pick one of four check orders with equal chance: North, South, East, West;
     * South, North, West, East; West, East, South, North; or East, West, North, South. Every call
     * uses exactly two doubles. The first free neighbour in the chosen order wins, and null means
     * all four sides are taken or off the grid.
     */
    private CastleRegionBlock findAvailableRegionNeighbor(CastleRegionBlock castleRegionBlock, Set<String> occupiedRegions, Random rng) {
        int castleBlockCol = castleRegionBlock.getBlockCol();
        int castleBlockRow = castleRegionBlock.getBlockRow();

        double rngValue = rng.nextDouble();

        if (rngValue < 0.5) {
            if (rng.nextDouble() < 0.5) {
                CastleRegionBlock regionFound = checkNorth(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                regionFound = checkSouth(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                regionFound = checkEast(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                return checkWest(castleBlockCol, castleBlockRow, occupiedRegions);
            } else {
                CastleRegionBlock regionFound = checkSouth(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                regionFound = checkNorth(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                regionFound = checkWest(castleBlockCol, castleBlockRow, occupiedRegions);
                if (regionFound != null) {
                    return regionFound;
                }
                return checkEast(castleBlockCol, castleBlockRow, occupiedRegions);
            }
        } else if (rng.nextDouble() < 0.5) {
            CastleRegionBlock regionFound = checkWest(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            regionFound = checkEast(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            regionFound = checkSouth(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            return checkNorth(castleBlockCol, castleBlockRow, occupiedRegions);
        } else {
            CastleRegionBlock regionFound = checkEast(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            regionFound = checkWest(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            regionFound = checkNorth(castleBlockCol, castleBlockRow, occupiedRegions);
            if (regionFound != null) {
                return regionFound;
            }
            return checkSouth(castleBlockCol, castleBlockRow, occupiedRegions);
        }
    }

    private CastleRegionBlock findAvailableNeighborBlock(Castle castle, Set<String> occupiedRegions, Random rng) {
        // Tries the castle's blocks in the order they were added, starting with its first block,
        // and returns the first free neighbour found; each block tried uses two more random
        // values.
        for (CastleRegionBlock castleRegionBlock : castle.getRegionBlocks()) {
            CastleRegionBlock nextCastleRegionBlock = findAvailableRegionNeighbor(castleRegionBlock, occupiedRegions, rng);
            if (nextCastleRegionBlock != null) {
                return nextCastleRegionBlock;
            }
        }
        return null;
    }
}
