/*
 * Keeps a 3 by 3 window of WorldBlocks around a world center point, with blockShiftCol and
 * blockShiftRow giving the block index of grid cell [0][0], so cell [col][row] covers block
 * (shiftCol + col, shiftRow + row). Each frame, setWorldForFrame syncs the world and the shift,
 * then updateWorldCenterForFrame moves the window. If the center block still holds the point
 * nothing happens; if a neighbor in the window holds it, the blocks are rotated so it sits in the
 * middle, reusing the block objects; any other point rebuilds all nine blocks. The shift is
 * written back to the World after every move, and tile lookups by global index go through the
 * shift to the right block.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.util.Log;

public class WorldBlockGrid {

	/**
	 * The code fixes the center at [1][1] and names all nine cells in shiftBlocks, so these sizes
	 * cannot change on their own.
	 */
	private static final int NUM_BLOCK_COLS = 3;
	private static final int NUM_BLOCK_ROWS = 3;

	// Size of a single tile in world coordinates.
	private static final int TILE_WORLD_WIDTH = 26;
	private static final int TILE_WORLD_HEIGHT = 26;

	private final WorldBlock[][] blockGrid;

	/**
	 * Field initializers run before the constructor, so the first grid covers blocks 100 to 102 in
	 * each direction.
	 */
	private int blockShiftCol = WorldSettings.initialBlockShiftCol;
	private int blockShiftRow = WorldSettings.initialBlockShiftRow;

	/**
	 * Null until setWorldForFrame or onSaveLoad sets it; shiftBlocks, fixBlockGrid and
	 * updateWorldCenterForFrame all dereference it.
	 */
	private World world;

	private WorldTerrainGenerator terrainGenerator;

	public WorldBlockGrid(WorldTerrainGenerator terrainGenerator) {
		this.terrainGenerator = terrainGenerator;
		// The blocks are built with tile arrays only; terrain appears after a world is set or
		// generateWorldTerrain runs.
		blockGrid = createBlockGrid(terrainGenerator);
	}

	private WorldBlock[][] createBlockGrid(WorldTerrainGenerator terrainGenerator) {
		WorldBlock[][] blockGridInstance = new WorldBlock[NUM_BLOCK_COLS][NUM_BLOCK_ROWS];
		for (int col = 0; col < NUM_BLOCK_COLS; col++) {
			WorldBlock[] rowArray = blockGridInstance[col];
			for (int row = 0; row < NUM_BLOCK_ROWS; row++) {
				rowArray[row] = new WorldBlock(blockShiftCol + col, blockShiftRow + row, terrainGenerator);
			}
		}
		return blockGridInstance;
	}

	/**
	 * A different World instance triggers a full rebuild; the same instance only has its stored
	 * shift copied in, without moving any block.
	 */
	public void setWorldForFrame(World world) {
		if (world == null) {
			Log.error("WorldBlockGrid.updateForFrame: world is null");
		} else  if (this.world != world) { // first time or new world.
			Log.info("WorldBlockGrid.setWorldForFrame() New world set ******************");
			onWorldChangeInternal(world);
		} else {
			blockShiftCol = world.getBlockShiftCol();
			blockShiftRow = world.getBlockShiftRow();
		}
	}

	/**
	 * Rebuilds unconditionally, unlike setWorldForFrame, so a World whose shift or generator
	 * changed in place still gets all nine blocks regenerated.
	 */
	public void onSaveLoad(World world) {
		onWorldChangeInternal(world);
	}

	private void onWorldChangeInternal(World world) {
		blockShiftCol = world.getBlockShiftCol();
		blockShiftRow = world.getBlockShiftRow();
		this.world = world;
		// The generator is taken before the rebuild so each block holds it before it regenerates.
		this.terrainGenerator = world.getTerrainGenerator();
		initBlocksAndGenerateTerrain();
	}

	public void updateWorldCenterForFrame(World world) {
		if (world == null) {
			Log.error("WorldBlockGrid.updateForFrame: world is null");
		} else {
			// Reads the center from the stored world, so setWorldForFrame must have run first; the
			// argument only serves the null check.
			setWorldCenter(this.world.getWorldCenterX(), this.world.getWorldCenterY());
		}
	}

	private void initBlocksAndGenerateTerrain() {
		for (int col = 0; col < NUM_BLOCK_COLS; col++) {
			WorldBlock[] rowArray = blockGrid[col];
			for (int row = 0; row < NUM_BLOCK_ROWS; row++) {
				rowArray[row].setTerrainGenerator(terrainGenerator);
				// Every block is renumbered and regenerated, which costs nine full terrain passes.
				rowArray[row].updateGridPosition(blockShiftCol + col, blockShiftRow + row, true);
			}
		}
	}

	/**
	 * Regenerates terrain at the blocks' current positions without moving them.
	 */
	public void generateWorldTerrain() {
		for (int col = 0; col < NUM_BLOCK_COLS; col++) {
			for (int row = 0; row < NUM_BLOCK_ROWS; row++) {
				blockGrid[col][row].generateBlockTerrain();
			}
		}
	}

	/**
	 * Tries the cases in order: keep the window as it is, rotate it by one block, or rebuild it
	 * around the point.
	 */
	private void setWorldCenter(int x, int y) {
		if (blockGrid[1][1].containsCoordinate(x, y)) {
			// center block is already correct. Do nothing.

		} else if (shiftBlocks(x, y)) {
			// new center block found and blocks shifted.

		} else {
			// block center not found. Might be less than or greater than range
			// of block shift space.
			fixBlockGrid(x, y);
		}
	}

	/**
	 * Returns false only if none of the nine blocks contains the point. Otherwise it permutes the
	 * nine references so the found block lands at [1][1], moves the shift by one in each direction
	 * the block was off center, and gives each block its new index from the shift. The boolean
	 * argument decides whether a block is renumbered and regenerated or keeps its tiles and
	 * terrain.
	 */
	private boolean shiftBlocks(int x, int y) {
		// check for shift of single row or column and
		// regenerate only row or column into opposite side.

		boolean centerBlockFound = false;
		int xBlockIndex = 0;
		int yBlockIndex = 0;

		for (int col = 0; col < NUM_BLOCK_COLS; col++) {
			for (int row = 0; row < NUM_BLOCK_ROWS; row++) {
				if (blockGrid[col][row].containsCoordinate(x, y)) {
					xBlockIndex = col;
					yBlockIndex = row;
					centerBlockFound = true;
					// The break leaves only the row loop, so the remaining columns are still
					// scanned.
					break;
				}
			}
		}

		if (!centerBlockFound) {
			Log.error("WorldBlockGrid.shiftBlocks() Failed to find new center block!");
			return false;
		}

		// References are copied first because the cells are overwritten in place below.
		WorldBlock block00 = blockGrid[0][0];
		WorldBlock block01 = blockGrid[0][1];
		WorldBlock block02 = blockGrid[0][2];
		WorldBlock block10 = blockGrid[1][0];
		WorldBlock block11 = blockGrid[1][1];
		WorldBlock block12 = blockGrid[1][2];
		WorldBlock block20 = blockGrid[2][0];
		WorldBlock block21 = blockGrid[2][1];
		WorldBlock block22 = blockGrid[2][2];

		if (xBlockIndex == 0) {
			// shift blocks down and update column 0 of grid.
			blockShiftCol--;
			// A diagonal move changes both shifts, and each cell takes the block from the opposite
			// side of the old grid in the changed directions.
			if (yBlockIndex == 0) {
				blockShiftRow--;
				blockGrid[0][0] = block22;
				blockGrid[0][1] = block20;
				blockGrid[0][2] = block21;
				blockGrid[1][0] = block02;
				blockGrid[1][1] = block00;
				blockGrid[1][2] = block01;
				blockGrid[2][0] = block12;
				blockGrid[2][1] = block10;
				blockGrid[2][2] = block11;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, true);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, true);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, false);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, false);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, false);
			} else if (yBlockIndex == 1) {
				blockGrid[0][0] = block20;
				blockGrid[0][1] = block21;
				blockGrid[0][2] = block22;
				blockGrid[1][0] = block00;
				blockGrid[1][1] = block01;
				blockGrid[1][2] = block02;
				blockGrid[2][0] = block10;
				blockGrid[2][1] = block11;
				blockGrid[2][2] = block12;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, true);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, false);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, false);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, false);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, false);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, false);
			} else { // yBlockIndex == 2
				blockShiftRow++;
				blockGrid[0][0] = block21;
				blockGrid[0][1] = block22;
				blockGrid[0][2] = block20;
				blockGrid[1][0] = block01;
				blockGrid[1][1] = block02;
				blockGrid[1][2] = block00;
				blockGrid[2][0] = block11;
				blockGrid[2][1] = block12;
				blockGrid[2][2] = block10;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, true);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, false);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, true);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, false);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, false);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);
			}
		} else if (xBlockIndex == 1) {
			// Only the row shift moves here, and each column rotates its own three blocks.
			if (yBlockIndex == 0) {
				blockShiftRow--;
				blockGrid[0][0] = block02;
				blockGrid[0][1] = block00;
				blockGrid[0][2] = block01;
				blockGrid[1][0] = block12;
				blockGrid[1][1] = block10;
				blockGrid[1][2] = block11;
				blockGrid[2][0] = block22;
				blockGrid[2][1] = block20;
				blockGrid[2][2] = block21;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, false);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, false);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, true);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, false);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, false);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, false);
			} else if (yBlockIndex == 1) {
				// Not reached from setWorldCenter, which returns earlier when the center block
				// holds the point; here the shift is still written back unchanged.
				Log.error("error? new center block already in the center of the grid.");
			} else { // yBlockIndex == 2
				blockShiftRow++;
				blockGrid[0][0] = block01;
				blockGrid[0][1] = block02;
				blockGrid[0][2] = block00;
				blockGrid[1][0] = block11;
				blockGrid[1][1] = block12;
				blockGrid[1][2] = block10;
				blockGrid[2][0] = block21;
				blockGrid[2][1] = block22;
				blockGrid[2][2] = block20;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, false);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, false);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, false);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, true);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, false);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, false);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);
			}

		} else { // xBlockIndex == 2
			// shift blocks up and update column 2 of grid.
			blockShiftCol++;
			if (yBlockIndex == 0) {
				blockShiftRow--;
				blockGrid[0][0] = block12;
				blockGrid[0][1] = block10;
				blockGrid[0][2] = block11;
				blockGrid[1][0] = block22;
				blockGrid[1][1] = block20;
				blockGrid[1][2] = block21;
				blockGrid[2][0] = block02;
				blockGrid[2][1] = block00;
				blockGrid[2][2] = block01;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, false);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, false);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, true);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, false);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, true);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);
			} else if (yBlockIndex == 1) {
				blockGrid[0][0] = block10;
				blockGrid[0][1] = block11;
				blockGrid[0][2] = block12;
				blockGrid[1][0] = block20;
				blockGrid[1][1] = block21;
				blockGrid[1][2] = block22;
				blockGrid[2][0] = block00;
				blockGrid[2][1] = block01;
				blockGrid[2][2] = block02;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, false);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, false);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, false);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, false);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, false);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, true);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);
			} else { // yBlockIndex == 2
				blockShiftRow++;
				blockGrid[0][0] = block11;
				blockGrid[0][1] = block12;
				blockGrid[0][2] = block10;
				blockGrid[1][0] = block21;
				blockGrid[1][1] = block22;
				blockGrid[1][2] = block20;
				blockGrid[2][0] = block01;
				blockGrid[2][1] = block02;
				blockGrid[2][2] = block00;

				blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, false);
				blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, false);
				blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
				blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, false);
				blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, false);
				blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, true);
				blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
				blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, true);
				blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);
			}
		}

		// Keeps the World's stored shift equal to this grid's, so the next setWorldForFrame with
		// the same world copies back the same values.
		world.setBlockShift(blockShiftCol, blockShiftRow);

		return true;
	}

	/**
	 * Fallback for a point outside all nine blocks, such as one two or more blocks from the
	 * center. The shift is set so the block indices from WorldUtil sit at [1][1], and all nine
	 * blocks are renumbered and regenerated in place.
	 */
	private void fixBlockGrid(int x, int y) {
		Log.error("Bug: party not contained by block grid. fixing.");
		int newColIndex = WorldUtil.getWorldBlockCol(x);
		int newRowIndex = WorldUtil.getWorldBlockRow(y);

		Log.error("old: blockShiftCol=" + blockShiftCol + " blockShiftRow=" + blockShiftRow);
		blockShiftCol = newColIndex - 1;
		blockShiftRow = newRowIndex - 1;
		world.setBlockShift(blockShiftCol, blockShiftRow);
		Log.error("new: blockShiftCol=" + blockShiftCol + " blockShiftRow=" + blockShiftRow);

		blockGrid[0][0].updateGridPosition(blockShiftCol, blockShiftRow, true);
		blockGrid[0][1].updateGridPosition(blockShiftCol, blockShiftRow + 1, true);
		blockGrid[0][2].updateGridPosition(blockShiftCol, blockShiftRow + 2, true);
		blockGrid[1][0].updateGridPosition(blockShiftCol + 1, blockShiftRow, true);
		blockGrid[1][1].updateGridPosition(blockShiftCol + 1, blockShiftRow + 1, true);
		blockGrid[1][2].updateGridPosition(blockShiftCol + 1, blockShiftRow + 2, true);
		blockGrid[2][0].updateGridPosition(blockShiftCol + 2, blockShiftRow, true);
		blockGrid[2][1].updateGridPosition(blockShiftCol + 2, blockShiftRow + 1, true);
		blockGrid[2][2].updateGridPosition(blockShiftCol + 2, blockShiftRow + 2, true);

		WorldBlock centerBlock = blockGrid[1][1];
		// Checks that the WorldUtil indices agree with WorldBlock's bounds; on a mismatch it only
		// logs and leaves the grid as placed.
		if (!centerBlock.containsCoordinate(x, y)) {
			Log.error("Failed to fix world block grid issue.");
			Log.error("posX: " + x + " posY: " + y);
			Log.error("minX: " + centerBlock.getMinWorldX() + " maxX: " + centerBlock.getMaxWorldX());
			Log.error("minY: " + centerBlock.getMinWorldY() + " maxY: " + centerBlock.getMaxWorldY());
		}
	}

	public WorldBlock getCenterWorldBlock() {
		return blockGrid[1][1];
	}

	/**
	 * Returns null for tiles outside the 3 by 3 window. Example with the shift at (99, 99): tile
	 * (1905, 1801) is block (100, 100), grid cell [1][1]; that block starts at x 49400, which is
	 * tile column 1900, so the local index is (5, 1).
	 */
	public WorldTile getWorldTileByIndex(int tileCol, int tileRow) {
		int worldBlockCol = tileCol / WorldSettings.numTileColsInBlock;
		int worldBlockRow = tileRow / WorldSettings.numTileRowsInBlock;

		int blockGridCol = worldBlockCol - blockShiftCol;
		int blockGridRow = worldBlockRow - blockShiftRow;

		if (blockGridCol >= 0 && blockGridCol < NUM_BLOCK_COLS
				&& blockGridRow >= 0 && blockGridRow < NUM_BLOCK_ROWS) {
			WorldBlock worldBlock = blockGrid[blockGridCol][blockGridRow];

			int minBlockWorldCoordinateX = worldBlock.getMinWorldX();
			int minBlockWorldCoordinateY = worldBlock.getMinWorldY();

			// Recovers the block's first tile index from its bounds, which equals worldBlockCol
			// times the tile count while both tile sizes agree.
			int minBlockTileCol = minBlockWorldCoordinateX / TILE_WORLD_WIDTH;
			int minBlockTileRow = minBlockWorldCoordinateY / TILE_WORLD_HEIGHT;

			int blockTileCol = tileCol - minBlockTileCol;
			int blockTileRow = tileRow - minBlockTileRow;

			return worldBlock.getBlockTileByIndex(blockTileCol, blockTileRow);
		}

		return null;
	}
}
