/*
 * A rectangular block of tiles on the world's tile grid, placed by block column and row, whose
 * tile array is created once and renumbered in place whenever the block moves. Its
 * world-coordinate bounds follow from the block index, the tile counts in WorldSettings and the
 * 26-unit tile size. The block hands itself to a terrain generator to fill its tiles.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.util.Log;

public class WorldBlock {

	// Size of a single tile in world coordinates.
	private static final int TILE_WORLD_WIDTH = 26;
	private static final int TILE_WORLD_HEIGHT = 26;

	private int blockCol;
	private int blockRow;

	private int minWorldX;
	private int maxWorldX;

	private int minWorldY;
	private int maxWorldY;

	private WorldTile[][] blockTileArray;

	private WorldTerrainGenerator terrainGenerator;

	public WorldBlock(int blockCol, int blockRow, WorldTerrainGenerator terrainGenerator) {
		this.blockCol = blockCol;
		this.blockRow = blockRow;
		this.terrainGenerator = terrainGenerator;

		// Bounds are half-open: for block (100, 100) with 19 by 18 tiles, x runs from 49400 up to
		// but not including 49894, and y runs from 46800 up to 47268.
		minWorldX = blockCol * WorldSettings.numTileColsInBlock * TILE_WORLD_WIDTH;
		maxWorldX = (blockCol * WorldSettings.numTileColsInBlock + WorldSettings.numTileColsInBlock) * TILE_WORLD_WIDTH;
		minWorldY = blockRow * WorldSettings.numTileRowsInBlock * TILE_WORLD_HEIGHT;
		maxWorldY = (blockRow * WorldSettings.numTileRowsInBlock + WorldSettings.numTileRowsInBlock) * TILE_WORLD_HEIGHT;

		// This gives the tiles global indices but generates no terrain; terrain needs
		// generateBlockTerrain or a regenerating updateGridPosition.
		instantiateTileArray();
	}

	public void setTerrainGenerator(WorldTerrainGenerator terrainGenerator) {
		this.terrainGenerator = terrainGenerator;
	}

	private void instantiateTileArray() {
		int minTileCol = blockCol * WorldSettings.numTileColsInBlock;
		int minTileRow = blockRow * WorldSettings.numTileRowsInBlock;
		// The array is indexed [col][row], and tile (col, row) in block column 100 has global
		// column 1900 + col.
		blockTileArray = new WorldTile[WorldSettings.numTileColsInBlock][WorldSettings.numTileRowsInBlock];
		for (int col = 0; col < WorldSettings.numTileColsInBlock; col++) {
			WorldTile[] rowArray = blockTileArray[col];
			for (int row = 0; row < WorldSettings.numTileRowsInBlock; row++) {
				rowArray[row] = new WorldTile(minTileCol + col, minTileRow + row);
			}
		}
	}

	/**
	 * The block index and bounds always move; with regenerate false the tiles keep their old
	 * global indices and their terrain.
	 */
	public void updateGridPosition(int blockCol, int blockRow, boolean regenerate) {
		this.blockCol = blockCol;
		this.blockRow = blockRow;

		int minTileCol = blockCol * WorldSettings.numTileColsInBlock;
		int minTileRow = blockRow * WorldSettings.numTileRowsInBlock;
		minWorldX = blockCol * WorldSettings.numTileColsInBlock * TILE_WORLD_WIDTH;
		maxWorldX = (minTileCol + WorldSettings.numTileColsInBlock) * TILE_WORLD_WIDTH;
		minWorldY = blockRow * WorldSettings.numTileRowsInBlock * TILE_WORLD_HEIGHT;
		maxWorldY = (minTileRow + WorldSettings.numTileRowsInBlock) * TILE_WORLD_HEIGHT;

		if (regenerate) {
			for (int col = 0; col < WorldSettings.numTileColsInBlock; col++) {
				WorldTile[] rowArray = blockTileArray[col];
				for (int row = 0; row < WorldSettings.numTileRowsInBlock; row++) {
					rowArray[row].setWorldColRow(minTileCol + col, minTileRow + row);
				}
			}
			// This runs after every tile is renumbered, so the generator sees the new indices.
			terrainGenerator.generateTerrain(this);
		}
	}

	public void generateBlockTerrain() {
		terrainGenerator.generateTerrain(this);
	}

	public boolean containsCoordinate(int x, int y) {
		return x >= minWorldX && x < maxWorldX
				&& y >= minWorldY && y < maxWorldY;
	}

	public int getBlockCol() {
		return blockCol;
	}

	public int getBlockRow() {
		return blockRow;
	}

	public int getMinWorldX() {
		return minWorldX;
	}

	public int getMaxWorldX() {
		return maxWorldX;
	}

	public int getMinWorldY() {
		return minWorldY;
	}

	public int getMaxWorldY() {
		return maxWorldY;
	}

	/**
	 * Returns null outside the block. An index one step past any edge (-1 or the count) returns
	 * null without logging, while other out-of-range values are logged.
	 */
	public WorldTile getBlockTileByIndex(int col, int row) {
		if (col >= 0 && col < WorldSettings.numTileColsInBlock
				&& row >= 0 && row < WorldSettings.numTileRowsInBlock) {
			return blockTileArray[col][row];
		}
		if (col != -1 && row != -1
				&& col != WorldSettings.numTileColsInBlock
				&& row != WorldSettings.numTileRowsInBlock) {
			Log.error("WorldBlock.getBlockTileByIndex(" + col + ", " + row + ")"
					+ " numTileCols=" + WorldSettings.numTileColsInBlock
					+ " numTileRows=" + WorldSettings.numTileRowsInBlock);
		}
		return null;
	}

	@Override
	public String toString() {
		return "WorldBlock{" +
				"blockCol=" + blockCol +
				", blockRow=" + blockRow +
				'}';
	}
}
