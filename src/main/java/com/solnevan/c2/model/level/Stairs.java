/*
 * Holds one room's stairs: its cell in tile units and in level coordinates, plus flags that choose
 * the sprite when the room is drawn. Until the setters run, the stairs sit at (0, 0), face west
 * and lead down.
 */
package com.solnevan.c2.model.level;

public class Stairs {

	private final Room ownerRoom;

	private int stairsCol = 0;
	private int stairsRow = 0;
	private int stairsX = 0;
	private int stairsY = 0;
	private boolean westStairs = true;
	private boolean stairsDown = true;

	public Stairs(Room ownerRoom) {
		this.ownerRoom = ownerRoom;
	}

	public Room getOwnerRoom() {
		return ownerRoom;
	}

	public boolean isWestStairs() {
		return westStairs;
	}

	public void setWestStairs(boolean isWestStairs) {
		this.westStairs = isWestStairs;
	}

	public boolean isStairsDown() {
		return stairsDown;
	}

	public void setStairsDown(boolean isStairsDown) {
		this.stairsDown = isStairsDown;
	}

	public int getStairsCol() {
		return stairsCol;
	}

	public int getStairsRow() {
		return stairsRow;
	}

	public int getStairsX() {
		return stairsX;
	}

	public int getStairsY() {
		return stairsY;
	}

	/**
	 * The only setter for position, so the tile and level coordinates stay in step: (4, 7) gives
	 * (104, 182).
	 */
	public void setStairsColRow(int stairsCol, int stairsRow) {
		this.stairsCol = stairsCol;
		this.stairsRow = stairsRow;
		this.stairsX = stairsCol * 26;
		this.stairsY = stairsRow * 26;
	}

}
