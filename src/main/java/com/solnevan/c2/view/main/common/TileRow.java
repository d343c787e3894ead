/*
 * A mutable triple of a row offset with start and end column offsets; set lets one instance be
 * refilled rather than reallocated.
 */
package com.solnevan.c2.view.main.common;

public class TileRow {
	private int rowDelta;
	private int startColDelta;
	private int endColDelta;

	public TileRow(int rowDelta, int startColDelta, int endColDelta) {
		this.rowDelta = rowDelta;
		this.startColDelta = startColDelta;
		this.endColDelta = endColDelta;
	}

	public int getRowDelta() {
		return rowDelta;
	}

	public int getStartColDelta() {
		return startColDelta;
	}

	public int getEndColDelta() {
		return endColDelta;
	}

	public void set(int rowDelta, int startColDelta, int endColDelta) {
		this.rowDelta = rowDelta;
		this.startColDelta = startColDelta;
		this.endColDelta = endColDelta;
	}
}
