/*
 * Owns a 120 by 120 array of tiles indexed as [col][row]. The array is created once;
 * resetTileArray clears each tile in place instead of allocating new ones, so tile references held
 * elsewhere stay valid across levels.
 */
package com.solnevan.c2.model.level;

public class LevelTileGrid {

  public static final int NUM_TILE_COLS = 120;
  public static final int NUM_TILE_ROWS = 120;

  protected final LevelTile[][] levelTileArray;

  public LevelTileGrid() {
    levelTileArray = createLevelTileArray();
  }

  public LevelTile[][] getLevelTileArray() {
    return levelTileArray;
  }

  public LevelTile getLevelTileByIndex(int levelCol, int levelRow) {
    // Out-of-range indices return null instead of throwing. Rows are checked against column 0's
    // length, which holds because every column is created with NUM_TILE_ROWS entries.
    if (levelCol < 0 || levelCol >= levelTileArray.length ||
        levelRow < 0 || levelRow >= levelTileArray[0].length) {
      return null;
    }
    return levelTileArray[levelCol][levelRow];
  }

  private LevelTile[][] createLevelTileArray() {
    LevelTile[][] levelTiles = new LevelTile[NUM_TILE_COLS][NUM_TILE_ROWS];
    for (int col = 0; col < NUM_TILE_COLS; col++) {
      LevelTile[] levelTileCol = levelTiles[col];
      for (int row = 0; row < NUM_TILE_ROWS; row++) {
        levelTileCol[row] = new LevelTile(col, row);
      }
    }
    return levelTiles;
  }

  public void resetTileArray() {
    for (int col = 0; col < NUM_TILE_COLS; col++) {
      LevelTile[] levelTileCol = levelTileArray[col];
      for (int row = 0; row < NUM_TILE_ROWS; row++) {
        levelTileCol[row].resetLevelTile();
      }
    }
  }
}
