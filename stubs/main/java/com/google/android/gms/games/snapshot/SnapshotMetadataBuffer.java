// Stand-in for Google Play Games' SnapshotMetadataBuffer: a list of saved-game metadata.
package com.google.android.gms.games.snapshot;

import java.util.List;

/**
 * The metadata of the stored saved games; release() has nothing to free.
 */
public class SnapshotMetadataBuffer {
	private final List<SnapshotMetadata> metadata;

	SnapshotMetadataBuffer(List<SnapshotMetadata> metadata) {
		this.metadata = metadata;
	}

	public int getCount() {
		return metadata.size();
	}

	public SnapshotMetadata get(int index) {
		return metadata.get(index);
	}

	public void release() {
	}
}
