// Stand-in for Google Play Games' saved games service: a SnapshotsClient over an in-memory store keyed by snapshot name.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.CompletedTask;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps committed snapshots by name for the life of the process, so they survive activity
 * recreation; {@link #reset()} empties it for tests. Every call answers with a successful task
 * whose listeners run at once on the calling thread. Opened snapshots hold copies of the stored
 * bytes; a snapshot not yet committed has no bytes and progress -1 and is not listed.
 */
public class SnapshotStore implements SnapshotsClient {
	private static final Map<String, Snapshot> SNAPSHOTS = new ConcurrentHashMap<>();

	/**
	 * Test hook: forgets every stored snapshot.
	 */
	public static void reset() {
		SNAPSHOTS.clear();
	}

	@Override
	public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
		Snapshot stored = SNAPSHOTS.get(name);
		Snapshot snapshot = stored == null
				? new Snapshot(new SnapshotMetadata(name, -1, 0, 0, null), new SnapshotContents(new byte[0]))
				: new Snapshot(stored.getMetadata(), new SnapshotContents(stored.getSnapshotContents().bytes.clone()));
		return new CompletedTask<>(new DataOrConflict<>(snapshot), null, false);
	}

	@Override
	public Task<String> delete(SnapshotMetadata metadata) {
		SNAPSHOTS.remove(metadata.name);
		return new CompletedTask<>(metadata.name, null, false);
	}

	@Override
	public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
		SnapshotMetadata metadata = new SnapshotMetadata(snapshot.getMetadata().name, change.progressValue,
				change.playedTimeMillis, System.currentTimeMillis(), change.description);
		SNAPSHOTS.put(metadata.name,
				new Snapshot(metadata, new SnapshotContents(snapshot.getSnapshotContents().bytes.clone())));
		return new CompletedTask<>(metadata, null, false);
	}

	@Override
	public Task<Void> discardAndClose(Snapshot snapshot) {
		return new CompletedTask<>(null, null, false);
	}

	@Override
	public Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload) {
		List<SnapshotMetadata> metadata = new ArrayList<>();
		for (Snapshot snapshot : SNAPSHOTS.values()) {
			metadata.add(snapshot.getMetadata());
		}
		return new CompletedTask<>(new AnnotatedData<>(new SnapshotMetadataBuffer(metadata)), null, false);
	}
}
