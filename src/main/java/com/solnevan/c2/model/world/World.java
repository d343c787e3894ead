/*
 * Holds a world's center position and block offset, and scatters adventurers around that center.
 * The center block is always one column and row past the offset. The constructor,
 * initializeWorldAtBlock and initializeWorldAndSetAdventurerPositions recompute the center
 * position from the offset. initializeWorldFromSave and the two setters store values as given,
 * without keeping them in step.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

public class World {

    private final State state;
    private final WorldTerrainGenerator terrainGenerator;
    private final WorldIdentifier worldIdentifier;

    private int worldCenterX;
    private int worldCenterY;

    // Block offset of the world; the center block is one col/row past it.
    private int blockShiftCol = 100;
    private int blockShiftRow = 100;


    public World(State state, WorldTerrainGenerator terrainGenerator, WorldIdentifier worldIdentifier) {
        this.state = state;
        this.terrainGenerator = terrainGenerator;
        this.worldIdentifier = worldIdentifier;
        // With the default offset of 100, the center block is 101.
        this.worldCenterX = WorldUtil.getWorldBlockCenterX(blockShiftCol + 1);
        this.worldCenterY = WorldUtil.getWorldBlockCenterY(blockShiftRow + 1);
    }

    public WorldTerrainGenerator getTerrainGenerator() {
        return terrainGenerator;
    }

    public void initializeWorldAndSetAdventurerPositions() {
        Log.info("  - World initializeWorldAndSetAdventurerPositions() *******" + worldIdentifier);
        // Recomputes the center from the current offset before placing adventurers, so an earlier
        // setWorldCenter is overridden here.
        worldCenterX = WorldUtil.getWorldBlockCenterX(blockShiftCol + 1);
        worldCenterY = WorldUtil.getWorldBlockCenterY(blockShiftRow + 1);

        initializeAdventurerWorldPositions();
    }

    public void setWorldToInitialGridCell() {
        Log.info("  - World setWorldToInitialGridCell() *******" + worldIdentifier);

        // An offset of 99 makes block 100 the center block, one less than the default of 101.
        initializeWorldAtBlock(99, 99);
    }

    // Sets the block offset and centers the world on the block one col/row past it.
    private void initializeWorldAtBlock(int blockShiftCol, int blockShiftRow) {
        Log.info("  - World initializeWorldAtBlock() worldIdentifier=" + worldIdentifier
                + "    blockShiftCol=" + blockShiftCol + ", blockShiftRow=" + blockShiftRow);

        this.blockShiftCol = blockShiftCol;
        this.blockShiftRow = blockShiftRow;
        this.worldCenterX = WorldUtil.getWorldBlockCenterX(blockShiftCol + 1);
        this.worldCenterY = WorldUtil.getWorldBlockCenterY(blockShiftRow + 1);
    }

    /**
     * Stores the saved values as given without recomputing, so a saved center away from the block
     * center is preserved.
     */
    public void initializeWorldFromSave(int worldCenterX, int worldCenterY, int blockShiftCol, int blockShiftRow) {
        Log.info("  - World initializeWorldFromSave() worldIdentifier=" + worldIdentifier
                + "    blockShiftCol=" + blockShiftCol + ", blockShiftRow=" + blockShiftRow);

        this.blockShiftCol = blockShiftCol;
        this.blockShiftRow = blockShiftRow;
        this.worldCenterX = worldCenterX;
        this.worldCenterY = worldCenterY;
    }

    public void initializeAdventurerWorldPositions() {
        Log.info("  - World initializeAdventurerWorldPositions()");

        // Each adventurer is placed near the current center; if Rand.randomInt(30) yields 0 to 29,
        // the offsets run from -15 to 14 on each axis. Call this only after the center has been
        // set.
        for (AdventurerCharacter adventurerCharacter : state.adventurers) {
            adventurerCharacter.getPositionComponent().setWorldPosition(
                    worldCenterX + Rand.randomInt(30) - 15,
                    worldCenterY + Rand.randomInt(30) - 15);
        }
    }

    public int getWorldCenterX() {
        return worldCenterX;
    }

    public int getWorldCenterY() {
        return worldCenterY;
    }

    public int getBlockShiftCol() {
        return blockShiftCol;
    }

    public int getBlockShiftRow() {
        return blockShiftRow;
    }

    public int getCenterBlockCol() {
        return blockShiftCol + 1;
    }

    public int getCenterBlockRow() {
        return blockShiftRow + 1;
    }

    /**
     * Leaves the block offset, and therefore the center block, unchanged.
     */
    public void setWorldCenter(int worldCenterX, int worldCenterY) {
        this.worldCenterX = worldCenterX;
        this.worldCenterY = worldCenterY;
    }

    /**
     * The center position is not recomputed; call setWorldCenter as well if it must follow the new
     * offset.
     */
    public void setBlockShift(int blockShiftCol, int blockShiftRow) {
        this.blockShiftCol = blockShiftCol;
        this.blockShiftRow = blockShiftRow;
    }
}
