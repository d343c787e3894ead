/*
 * Maps the game's cloud-save interface onto Play Games snapshots, with save, load and clear all
 * acting on one named snapshot slot. The snapshot client exists only while the player connection
 * reports a connection. The connection callbacks create it and clear it, and each public operation
 * checks isSignedIn before touching it. Each operation starts an asynchronous Task and does its
 * work in completion listeners. Every outcome, success or failure, is handed to the caller's
 * listener through AndroidThreadUtil.runOnGdxThread. An unresolved conflict is always reported as
 * a failure, never merged.
 */
package com.solnevan.c2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.solnevan.c2.connection.PlayerConnectionListener;
import com.solnevan.c2.save.cloud.CloudSave;
import com.solnevan.c2.save.cloud.CloudSaveMetadata;
import com.solnevan.c2.save.cloud.api.CloudSaveApi;
import com.solnevan.c2.save.cloud.api.CloudSaveApiClearListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiGetMetadataListListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiLoadListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiSaveListener;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AndroidCloudSaveApi implements CloudSaveApi, PlayerConnectionListener {
    /**
     * The only snapshot name used by save, load and clear, so all three read and replace the same
     * slot. getSaveMetadataList does not filter by it and reports every snapshot that load
     * returns.
     */
    private static final String SAVE_ID = "C2";
    // Snapshot conflict resolution policy passed to SnapshotsClient.open().
    private static final int RESOLUTION_POLICY = 4;

    private final Activity activity;
    private final AndroidPlayerConnection playerConnection;
    /**
     * Null until onConnected succeeds, and set back to null on failure or disconnect. Completion
     * callbacks can run after it has been cleared, which is why clearSaveGameFromCloud checks it
     * again inside its callback and discardSnapshot copies it to a local first.
     */
    private SnapshotsClient snapshotsClient;

    /**
     * Only stores references. No client exists until the player connection calls onConnected, so
     * operations called before then fail as not signed in.
     */
    AndroidCloudSaveApi(Activity activity, AndroidPlayerConnection playerConnection) {
        this.activity = activity;
        this.playerConnection = playerConnection;
    }

    @Override
    public void onConnected() {
        try {
            // If this throws, the field keeps its earlier value, which is null on first connect,
            // and later operations report not signed in.
            snapshotsClient = PlayGames.getSnapshotsClient(activity);
        } catch (Exception e) {
            Log.error("AndroidCloudSaveApi.onConnected()", e);
        }
    }

    @Override
    public void onConnectionFailed() {
        Log.info("AndroidCloudSaveApi.onConnectionFailed() player is not connected.");
        // Clearing the client makes isSignedIn false even if playerConnection still reports a
        // sign-in.
        snapshotsClient = null;
    }

    @Override
    public void onDisconnected() {
        snapshotsClient = null;
    }

    /**
     * Both checks are needed: playerConnection can report a sign-in while the client failed to be
     * created or has not yet been created.
     */
    private boolean isSignedIn() {
        return playerConnection.isSignedIn()
                && snapshotsClient != null;
    }

    @Override
    public void clearSaveGameFromCloud(CloudSaveApiClearListener listener) {
        // With no listener there is nowhere to report a result, so the call only logs. All four
        // public operations follow this pattern.
        if (listener == null) {
            Log.error("AndroidCloudSaveApi.clearSaveGameFromCloud() listener null.");
            return;
        }

        if (!isSignedIn()) {
            Log.error("AndroidCloudSaveApi.clearSaveGameFromCloud() Not signed in.");
            onCloudSaveClearFailSafely(listener, "Not Connected");
            return;
        }

        Log.info("AndroidCloudSaveApi.clearSaveGameFromCloud()");
        try {
            // The create flag set to true means a missing slot is created rather than reported as
            // an error, so clearing an absent save first creates it and then deletes it.
            Task<SnapshotsClient.DataOrConflict<Snapshot>> snapshotTask = snapshotsClient.open(
                    SAVE_ID, true, RESOLUTION_POLICY);

            snapshotTask.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();
                    if (result == null) {
                        Log.error(
                                "AndroidCloudSaveApi.clearSaveGameFromCloud() Task result null.");
                        onCloudSaveClearFailSafely(listener, "No data returned from service.");
                        return;
                    }

                    if (result.isConflict()) {
                        Log.info("AndroidCloudSaveApi.clearSaveGameFromCloud() Opened snapshots WITH CONFLICT.");
                        onCloudSaveClearFailSafely(listener, "Failed to open save due to conflict.");
                    } else {
                        Log.info("AndroidCloudSaveApi.clearSaveGameFromCloud() Successfully opened snapshots client - NO CONFLICT.");
                        Snapshot snapshot = result.getData();
                        if (snapshot == null) {
                            Log.info("AndroidCloudSaveApi.clearSaveGameFromCloud() Could not open Snapshot.");
                            onCloudSaveClearFailSafely(listener, "Could not open Snapshot.");
                        } else if (snapshotsClient == null) {
                            Log.error("AndroidCloudSaveApi.clearSaveGameFromCloud() Not signed in.");
                            onCloudSaveClearFailSafely(listener, "Not Connected");
                        } else {
                            // Deletes by the metadata of the snapshot just opened. The returned
                            // string is ignored, and any successful task counts as cleared.
                            Task<String> deleteTask = snapshotsClient.delete(snapshot.getMetadata());
                            deleteTask.addOnCompleteListener(deleteTask1 -> {
                                if (deleteTask1.isSuccessful()) {
                                    onCloudSaveClearedSafely(listener);
                                } else {
                                    // A cancelled task is also unsuccessful, so cancellation is
                                    // tested first. Only a genuine failure logs its exception.
                                    if (deleteTask1.isCanceled()) {
                                        onCloudSaveClearFailSafely(listener, "Delete task canceled.");
                                    } else {
                                        onCloudSaveClearFailSafely(listener,
                                                "Delete task unsuccessful.");
                                        Log.error(
                                                "AndroidCloudSaveApi.clearSaveGameFromCloud() Delete task unsuccessful.",
                                                deleteTask1.getException());
                                    }
                                }
                            });
                        }
                    }
                } else {
                    ErrorUtil.logTaskError(
                            "AndroidCloudSaveApi.clearSaveGameFromCloud() Failed to open snapshots client.",
                            task.getException());
                    onCloudSaveClearFailSafely(listener, "Failed to open save for deletion.");
                }
            });
        } catch (Throwable throwable) {
            Log.error("Failed to clear save", throwable);
            onCloudSaveClearFailSafely(listener, "Exception: " + throwable.getMessage());
        }
    }

    @Override
    public void saveGameToCloud(CloudSave cloudSave, final CloudSaveApiSaveListener listener) {
        if (listener == null) {
            Log.error("AndroidCloudSaveApi.saveGameToCloud() listener null.");
            return;
        }
        if (cloudSave == null) {
            onCloudSaveFailedSafely(listener, "Failed to generated cloud save.");
            return;
        }

        // The save's values are captured here, before the sign-in check. The callback's progress
        // comparison and metadata change use these values, not whatever the save holds when the
        // task completes.
        final CloudSaveMetadata metadata = cloudSave.getSaveMetadata();
        final long playedMillis = metadata.getPlayedMillis();
        final long progress = metadata.getProgressValue();
        final String description = metadata.getDescription();

        if (!isSignedIn()) {
            Log.error("AndroidCloudSaveApi.saveGameToCloud() Not signed in.");
            onCloudSaveFailedSafely(listener, "Not signed in.");
            return;
        }

        Log.info("AndroidCloudSaveApi.saveGameToCloud()" +
                " progress=" + Formatter.formatSmall(progress) +
                " playedMillis=" + Formatter.formatElapsedTimeHours(playedMillis));
        try {
            Task<SnapshotsClient.DataOrConflict<Snapshot>> task = snapshotsClient.open(SAVE_ID, true,
                    RESOLUTION_POLICY);

            // Steps run in a fixed order: reject cancel or failure, fetch the result, reject a
            // conflict, compare progress, write bytes, build metadata, then commit. Every exit
            // after the snapshot is opened and its progress checked calls discardSnapshot, so an
            // uncommitted snapshot is closed.
            task.addOnCompleteListener(task1 -> {
                try {
                    // Cancellation is tested before isSuccessful because a cancelled task is also
                    // unsuccessful and would otherwise get the generic failure message.
                    if (task1.isCanceled()) {
                        onCloudSaveFailedSafely(listener, "Save canceled");
                        return;
                    }
                    if (!task1.isSuccessful()) {
                        Exception exception = task1.getException();
                        if (exception != null) {
                            onCloudSaveFailedSafely(listener, "Failure: " + exception.getLocalizedMessage());
                            ErrorUtil.logTaskError("saveGameToCloud() addOnFailureListener()", exception);
                        } else {
                            onCloudSaveFailedSafely(listener, "Failed to open SnapshotsClient.");
                        }
                        return;
                    }
                } catch (Exception e) {
                    Log.error("AndroidCloudSaveApi.saveGameToCloud() validating task", e);
                    onCloudSaveFailedSafely(listener, "Failed to open snapshot.");
                    return;
                }

                SnapshotsClient.DataOrConflict<Snapshot> result;
                try {
                    // getResult throws if the task did not succeed, so it has its own guard even
                    // though success was already checked.
                    result = task1.getResult();
                    if (result == null) {
                        onCloudSaveFailedSafely(listener, "Save result is null");
                        return;
                    }
                } catch (Exception e) {
                    Log.error("AndroidCloudSaveApi.saveGameToCloud() retrieving the snapshot result.", e);
                    onCloudSaveFailedSafely(listener, "Failed to open snapshot.");
                    return;
                }
                if (result.isConflict()) {
                    onCloudSaveFailedSafely(listener, "Save conflict");
                    return;
                }

                Log.info("AndroidCloudSaveApi.saveGameToCloud() Successfully opened snapshots client.");
                Snapshot snapshot = result.getData();
                if (snapshot == null) {
                    onCloudSaveFailedSafely(listener,
                            "Could not open Snapshot.");
                    return;
                }

                SnapshotMetadata snapshotMetadata = snapshot.getMetadata();
                // Refuses to overwrite a cloud save that has more progress. For example, local
                // progress 500 against cloud 800 discards the snapshot and fails with a message
                // comparing the two values. Equal progress, 800 against 800, is allowed to
                // overwrite.
                if (progress < snapshotMetadata.getProgressValue()) {
                    discardSnapshot(snapshot);
                    onCloudSaveFailedSafely(listener, "Save progress: " +
                            Formatter.formatSmall(progress) + " < " +
                            Formatter.formatSmall(snapshotMetadata.getProgressValue()));
                    return;
                }

                try {
                    // writeBytes replaces the snapshot's existing contents with the serialized
                    // save. If serialization or writing throws, nothing is committed.
                    byte[] bytes = cloudSave.toBytes();
                    SnapshotContents contents = snapshot.getSnapshotContents();
                    contents.writeBytes(bytes);
                } catch (Exception e) {
                    Log.error("AndroidCloudSaveApi.saveGameToCloud() Write bytes to cloud save.", e);
                    discardSnapshot(snapshot);
                    onCloudSaveFailedSafely(listener, "Failed to write save.");
                    return;
                }

                SnapshotMetadataChange.Builder builder;
                try {
                    // fromMetadata copies the existing snapshot's fields first, then progress,
                    // played time, cover image and description are overridden with the local
                    // values.
                    builder = new SnapshotMetadataChange.Builder()
                            .fromMetadata(snapshotMetadata);
                    builder.setProgressValue(progress);
                    builder.setPlayedTimeMillis(playedMillis);
                    Bitmap image = AndroidScreenShotUtil.getFakeScreenshot();
                    builder.setCoverImage(image);
                    builder.setDescription(description);
                } catch (Exception e) {
                    Log.error("AndroidCloudSaveApi.saveGameToCloud() Update metadata builder.", e);
                    discardSnapshot(snapshot);
                    onCloudSaveFailedSafely(listener, "Failed to update save metadata.");
                    return;
                }
                // Built outside the try because every path that fails to assign builder has
                // already returned.
                SnapshotMetadataChange metadataChange = builder.build();

                try {
                    // commitAndClose also closes the snapshot, so its callbacks do not discard. On
                    // success the server's returned metadata is converted, so the listener sees
                    // the stored modification time rather than the local one.
                    Task<SnapshotMetadata> commitTask = snapshotsClient.commitAndClose(snapshot, metadataChange);
                    commitTask.addOnCompleteListener(task2 -> {
                        if (task2.isSuccessful()) {
                            SnapshotMetadata metadata2 = task2.getResult();
                            if (metadata2 != null) {
                                CloudSaveMetadata saveMetadata = createCloudSaveMetadataFromSnapshotMetadata(metadata2);
                                Log.info("AndroidCloudSaveApi.saveGameToCloud() Saved Snapshot.");
                                onCloudSaveSuccessSafely(listener, saveMetadata);
                            } else {
                                Log.error("AndroidCloudSaveApi.saveGameToCloud() Resulting snapshot metadata is null");
                                onCloudSaveFailedSafely(listener, "Null snapshot metadata result");
                            }
                        } else {
                            Log.error("AndroidCloudSaveApi.saveGameToCloud() Failed to commit snapshot.", task2.getException());
                            onCloudSaveFailedSafely(listener, "Failed to commit snapshot.");
                        }
                    });
                } catch (Exception e) {
                    Log.error("AndroidCloudSaveApi.saveGameToCloud() snapshots client - commit and close.", e);
                    onCloudSaveFailedSafely(listener, "Failed to commit snapshot.");
                }
            });
        } catch (Throwable throwable) {
            onCloudSaveFailedSafely(listener, "Exception: " + throwable.getMessage());
        }
    }

    @Override
    public void getSaveGameFromCloud(CloudSaveApiLoadListener listener) {
        if (listener == null) {
            Log.error("AndroidCloudSaveApi.getSaveGameFromCloud() listener null.");
            return;
        }

        if (!isSignedIn()) {
            onCloudSaveLoadFailSafely(listener, "Not signed in.");
            return;
        }

        try {
            // The create flag is true here too, so a player with no cloud save gets a newly
            // created slot rather than an open failure.
            Task<SnapshotsClient.DataOrConflict<Snapshot>> task = snapshotsClient.open(
                    SAVE_ID, true, RESOLUTION_POLICY);

            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    SnapshotsClient.DataOrConflict<Snapshot> result = task1.getResult();

                    if (result == null) {
                        Log.error(
                                "AndroidCloudSaveApi.getSaveGameFromCloud() Task result null.");
                        onCloudSaveLoadFailSafely(listener, "Result returned null.");
                        return;
                    }

                    if (result.isConflict()) {
                        Log.info("AndroidCloudSaveApi.getSaveGameFromCloud() Opened snapshot WITH CONFLICT.");
                        onCloudSaveLoadFailSafely(listener, "Opened snapshot with conflict.");
                    } else {
                        Log.info("AndroidCloudSaveApi.getSaveGameFromCloud() Successfully opened snapshots client - NO CONFLICT.");
                        Snapshot snapshot = result.getData();

                        if (snapshot == null) {
                            Log.error("AndroidCloudSaveApi.getSaveGameFromCloud() Could not open Snapshot.");
                            onCloudSaveLoadFailSafely(listener, "Failed to open snapshot");
                        } else {
                            SnapshotContents snapshotContents = snapshot.getSnapshotContents();
                            SnapshotMetadata snapshotMetadata = snapshot.getMetadata();

                            try {
                                // Metadata is converted before the bytes are read. The CloudSave
                                // passed on pairs the snapshot's contents with its stored
                                // progress, played time, time and description.
                                CloudSaveMetadata saveMetadata = createCloudSaveMetadataFromSnapshotMetadata(
                                        snapshotMetadata);
                                byte[] bytes = snapshotContents.readFully();
                                CloudSave cloudSave = new CloudSave(bytes, saveMetadata);
                                onCloudSaveLoadedSafely(listener, cloudSave);
                            } catch (IOException e) {
                                onCloudSaveLoadFailSafely(listener,
                                        "Snapshot contents have a problem. Message: " +
                                                e.getLocalizedMessage());
                                Log.error("AndroidCloudSaveApi.getSaveGameFromCloud()" +
                                        " Failed to read snapshot contents.", e);
                            } finally {
                                // Loading never commits, so the snapshot is discarded on every
                                // path through this block. That includes the IOException path and
                                // any runtime exception leaving the callback.
                                discardSnapshot(snapshot);
                            }
                        }
                    }
                } else {
                    // The task can fail without an exception, so both branches are kept: a message
                    // from the exception, or a fixed server-error text.
                    Exception exception = task1.getException();
                    ErrorUtil.logTaskError(
                            "AndroidCloudSaveApi.getSaveGameFromCloud() Failed to open snapshots client.",
                            exception);
                    if (exception != null) {
                        onCloudSaveLoadFailSafely(listener,
                                "Message: " + exception.getLocalizedMessage());
                    } else {
                        onCloudSaveLoadFailSafely(listener, "Server error.");
                    }
                }
            });
        } catch (Throwable throwable) {
            onCloudSaveLoadFailSafely(listener, "Exception thrown. Message: " + throwable.getLocalizedMessage());
        }
    }

    @Override
    public void getSaveMetadataList(CloudSaveApiGetMetadataListListener listener) {
        if (listener == null) {
            Log.error("AndroidCloudSaveApi.getSaveMetadataList() listener null.");
            return;
        }
        if (!isSignedIn()) {
            Log.error("AndroidCloudSaveApi.getSaveMetadataList() Not signed in.");
            onGetSaveMetadataListFailSafely(listener, "Fetch Saves Games: Not signed in.");
            return;
        }

        try {
            // The true argument forces a reload from the server rather than answering from a
            // cache.
            Task<AnnotatedData<SnapshotMetadataBuffer>> task = snapshotsClient.load(true);

            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    AnnotatedData<SnapshotMetadataBuffer> result = task1.getResult();
                    if (result == null) {
                        onGetSaveMetadataListFailSafely(listener, "Fetch task result null");
                        Log.error(
                                "AndroidCloudSaveApi.getSaveMetadataList() Task result null.");
                        return;
                    }

                    SnapshotMetadataBuffer metadataBuffer = result.get();
                    if (metadataBuffer == null) {
                        onGetSaveMetadataListFailSafely(listener, "Fetch task null snapshot metadata");
                        Log.info("AndroidCloudSaveApi.getSaveMetadataList() onComplete() null metadata buffer.");
                        return;
                    }

                    int count = metadataBuffer.getCount();
                    Log.info("AndroidCloudSaveApi.getSaveMetadataList() onComplete() count=" + count);
                    List<CloudSaveMetadata> metadataList = new ArrayList<>(count);
                    // Each buffer entry is copied into an independent CloudSaveMetadata before the
                    // buffer is released. Entries of a released buffer are no longer valid, so
                    // this copy must come first.
                    for (int i = 0; i < count; i++) {
                        metadataList.add(createCloudSaveMetadataFromSnapshotMetadata(metadataBuffer.get(i)));
                    }

                    // Released only after every entry has been copied. The null-buffer path
                    // returns before this, with nothing to release.
                    metadataBuffer.release();
                    onGetSaveMetadataListResponseSafely(listener, metadataList);
                } else {
                    ErrorUtil.logTaskError(
                            "AndroidCloudSaveApi.getSaveMetadataList() onComplete() Failed to fetch game states.",
                            task1.getException());
                    onGetSaveMetadataListFailSafely(listener, "Fetch task unsuccessful");
                }
            });
        } catch (Throwable throwable) {
            onGetSaveMetadataListFailSafely(listener, throwable);
        }
    }

    /**
     * Each helper from here down wraps one listener call in a runnable for the game thread, so
     * listeners are never invoked directly from a Task callback.
     */
    private void onCloudSaveFailedSafely(CloudSaveApiSaveListener listener, String message) {
        AndroidThreadUtil.runOnGdxThread(activity, () -> listener.onCloudSaveFailed(message));
    }

    private void onCloudSaveSuccessSafely(CloudSaveApiSaveListener listener,
                                         CloudSaveMetadata saveMetadata) {
        AndroidThreadUtil.runOnGdxThread(activity,
                () -> listener.onCloudSaveSuccess(saveMetadata));
    }

    private void onCloudSaveClearedSafely(CloudSaveApiClearListener listener) {
        AndroidThreadUtil.runOnGdxThread(activity,
                () -> listener.onCloudSaveCleared());
    }

    private void onCloudSaveClearFailSafely(CloudSaveApiClearListener listener, String message) {
        AndroidThreadUtil.runOnGdxThread(activity,
                () -> listener.onCloudSaveClearFail(message));
    }

    private void onGetSaveMetadataListResponseSafely(CloudSaveApiGetMetadataListListener listener,
                                                    List<CloudSaveMetadata> metadataList) {
        AndroidThreadUtil.runOnGdxThread(activity,
                () -> listener.onGetSaveMetadataListResponse(metadataList));
    }

    private void onGetSaveMetadataListFailSafely(CloudSaveApiGetMetadataListListener listener, String message) {
        AndroidThreadUtil.runOnGdxThread(activity,
                () -> listener.onGetSaveMetadataListFail(message));
    }

    /**
     * Overload used by the outer catch of getSaveMetadataList. It builds the message from the
     * throwable's localized message and logs the throwable inside the same posted runnable.
     */
    private void onGetSaveMetadataListFailSafely(CloudSaveApiGetMetadataListListener listener, Throwable e) {
        AndroidThreadUtil.runOnGdxThread(activity, () -> {
            listener.onGetSaveMetadataListFail(
                    "Exception thrown. Message: " + e.getLocalizedMessage());
            Log.error("Failed to commit snapshot", e);
        });
    }

    private void onCloudSaveLoadedSafely(CloudSaveApiLoadListener listener, CloudSave cloudSave) {
        AndroidThreadUtil.runOnGdxThread(activity, () ->
                listener.onCloudSaveLoaded(cloudSave));
    }

    private void onCloudSaveLoadFailSafely(CloudSaveApiLoadListener listener, String message) {
        AndroidThreadUtil.runOnGdxThread(activity, () ->
                listener.onCloudSaveLoadFail(message));
    }

    /**
     * Discards and closes an opened snapshot that will not be committed.
     */
    private void discardSnapshot(Snapshot snapshot) {
        // Reads the field once into a local so a concurrent disconnect cannot null it between the
        // check and the call. With no client, the snapshot is left as is.
        SnapshotsClient client = snapshotsClient;
        if (client == null) {
            return;
        }
        try {
            client.discardAndClose(snapshot);
        } catch (Exception e) {
            Log.error("AndroidCloudSaveApi.discardSnapshot()", e);
        }
    }

    /**
     * Copies four fields. The last-modified timestamp, in epoch milliseconds, becomes a Date, and
     * no cover image is carried over. Save, load and metadata listing all use this conversion.
     */
    private CloudSaveMetadata createCloudSaveMetadataFromSnapshotMetadata(
            SnapshotMetadata snapshotMetadata) {
        CloudSaveMetadata saveMetadata = new CloudSaveMetadata();
        saveMetadata.setPlayedMillis(snapshotMetadata.getPlayedTime());
        saveMetadata.setProgressValue(snapshotMetadata.getProgressValue());
        saveMetadata.setSaveTime(new Date(snapshotMetadata.getLastModifiedTimestamp()));
        saveMetadata.setDescription(snapshotMetadata.getDescription());
        return saveMetadata;
    }
}
