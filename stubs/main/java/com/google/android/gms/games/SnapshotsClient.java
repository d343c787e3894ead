// Stand-in for Google Play Games v2's SnapshotsClient: the saved-game calls the game makes.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

/**
 * Opens, writes, lists and deletes saved games (snapshots).
 */
public interface SnapshotsClient {
	Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy);

	Task<String> delete(SnapshotMetadata metadata);

	Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange metadataChange);

	Task<Void> discardAndClose(Snapshot snapshot);

	Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload);

	/**
	 * An opened snapshot; the stand-in never reports a conflict.
	 */
	class DataOrConflict<T> {
		private final T data;

		public DataOrConflict(T data) {
			this.data = data;
		}

		public boolean isConflict() {
			return false;
		}

		public T getData() {
			return data;
		}
	}
}
