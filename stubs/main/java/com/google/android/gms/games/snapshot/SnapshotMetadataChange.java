// Stand-in for Google Play Games' SnapshotMetadataChange: the metadata a commit writes (the cover image is dropped).
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * The progress, played time and description a commitAndClose stores.
 */
public class SnapshotMetadataChange {
	long progressValue = -1;
	long playedTimeMillis;
	String description;

	/**
	 * Builds a change, usually starting from the opened snapshot's metadata.
	 */
	public static class Builder {
		private final SnapshotMetadataChange change = new SnapshotMetadataChange();

		public Builder fromMetadata(SnapshotMetadata metadata) {
			change.progressValue = metadata.getProgressValue();
			change.playedTimeMillis = metadata.getPlayedTime();
			change.description = metadata.getDescription();
			return this;
		}

		public Builder setProgressValue(long progressValue) {
			change.progressValue = progressValue;
			return this;
		}

		public Builder setPlayedTimeMillis(long playedTimeMillis) {
			change.playedTimeMillis = playedTimeMillis;
			return this;
		}

		public Builder setCoverImage(Bitmap coverImage) {
			return this;
		}

		public Builder setDescription(String description) {
			change.description = description;
			return this;
		}

		public SnapshotMetadataChange build() {
			return change;
		}
	}
}
