/*
 * Constants for block size and the starting block shift, plus a key builder: block (100, 101)
 * gives "100_101".
 */
package com.solnevan.c2.model.world;

public class WorldSettings {

	public static final int initialBlockShiftCol = 100;
	public static final int initialBlockShiftRow = 100;
	public static final int numTileColsInBlock = 19;
	public static final int numTileRowsInBlock = 18;

	public static String createWorldBlockKey(int col, int row) {
		return col + "_" + row;
	}
}
