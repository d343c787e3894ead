// Stand-in for Google Play Games' SnapshotContents: the bytes of an opened saved game.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

/**
 * The bytes of an opened saved game; they reach the store on commitAndClose.
 */
public class SnapshotContents {
	byte[] bytes;

	SnapshotContents(byte[] bytes) {
		this.bytes = bytes;
	}

	public boolean writeBytes(byte[] content) {
		bytes = content;
		return true;
	}

	public byte[] readFully() throws IOException {
		return bytes;
	}
}
