/*
 * Lists four map grid cell kinds, each holding a fixed integer code.
 */
package com.solnevan.c2.model.level;

public enum MapGridCell {
	EMPTY(0),
	FLOOR(1),
	WALL(2),
	DOOR(3);

	private final int code;

	MapGridCell(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
