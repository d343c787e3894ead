// Stand-in for Google Play Games' SnapshotMetadata: what is known about a saved game.
package com.google.android.gms.games.snapshot;

/**
 * Name, progress, played time, last change and description of a saved game.
 */
public class SnapshotMetadata {
	final String name;
	private final long progressValue;
	private final long playedTime;
	private final long lastModifiedTimestamp;
	private final String description;

	SnapshotMetadata(String name, long progressValue, long playedTime, long lastModifiedTimestamp, String description) {
		this.name = name;
		this.progressValue = progressValue;
		this.playedTime = playedTime;
		this.lastModifiedTimestamp = lastModifiedTimestamp;
		this.description = description;
	}

	public long getProgressValue() {
		return progressValue;
	}

	public long getPlayedTime() {
		return playedTime;
	}

	public long getLastModifiedTimestamp() {
		return lastModifiedTimestamp;
	}

	public String getDescription() {
		return description;
	}
}
