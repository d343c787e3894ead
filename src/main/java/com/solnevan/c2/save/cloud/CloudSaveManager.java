/*
 * Runs a cloud sync as a queue of CloudSaveTasks, one at a time, on the given AsyncExecutor.
 * updateForFrame must be called repeatedly: each call with no running task takes the head of the
 * queue. onTaskComplete clears currentTask so the next call can move on. syncSavesWithCloud queues
 * a metadata task, whose callback queues phase one: fetch the remote save, then evaluate it
 * against local saves. After phase one, a caller chooses completeCloudSave, which queues phase two
 * (save locally, upload, reload, clean up), or cancelCloudSave. All tasks share cloudSaveStatus
 * through the field, and processingTasksChangeCount rises on every queue or display change so
 * observers can spot updates.
 */
package com.solnevan.c2.save.cloud;

import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.solnevan.c2.State;
import com.solnevan.c2.logic.SaveLogic;
import com.solnevan.c2.save.CloudSaveStatus;
import com.solnevan.c2.save.cloud.api.CloudSaveApi;
import com.solnevan.c2.save.cloud.api.CloudSaveApiClearListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiGetMetadataListListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiLoadListener;
import com.solnevan.c2.save.cloud.api.CloudSaveApiSaveListener;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CloudSaveManager implements CloudSaveTaskListener {
    private final State state;
    private final CloudSaveApi cloudSaveApi;
    /**
     * The queue of tasks not yet started. updateForFrame removes from its head.
     */
    private final List<CloudSaveTask> processingTasks;
    /**
     * Every task queued since the last reset, kept after it finishes so its state and error stay
     * visible. Only the reset paths and completeCloudSave empty it.
     */
    private final List<CloudSaveTask> displayedTasks;
    private final AsyncExecutor cloudSaveExecutor;
    /**
     * Set when a sync starts, and again on every updateForFrame call that finds the manager idle.
     */
    private Date lastSaveTime;
    /**
     * Rises on clearCloudSave and each time cloud metadata is handled, whether or not tasks
     * follow.
     */
    private int changeCount;
    /**
     * The task handed to the executor. It stays set until that task reports completion.
     */
    private CloudSaveTask currentTask;
    private CloudSaveStatus cloudSaveStatus;
    /**
     * Set by the evaluate task once the remote save has been compared without failure. It is
     * cleared by the reset paths, completeCloudSave and the cleanup task.
     */
    private boolean phaseOneComplete;
    /**
     * A version number that observers can compare between polls. It rises when tasks are added,
     * started, cancelled or dismissed.
     */
    private int processingTasksChangeCount;
    /**
     * True from clearCloudSave until the next reset. isPerformingClearRemoteSaves reports it.
     */
    private boolean performingClearRemoteSaves;

    public CloudSaveManager(State state, CloudSaveApi cloudSaveApi, AsyncExecutor cloudSaveExecutor) {
        this.state = state;
        this.cloudSaveApi = cloudSaveApi;
        changeCount = 0;
        processingTasks = new LinkedList<>();
        displayedTasks = new ArrayList<>();
        this.cloudSaveExecutor = cloudSaveExecutor;
    }

    /**
     * Reads displayedTasks rather than the queue, so it stays true after every task has finished
     * until a reset or completeCloudSave clears the display.
     */
    public boolean isProcessingTasks() {
        return !displayedTasks.isEmpty();
    }

    public boolean isPhaseOneComplete() {
        return phaseOneComplete;
    }

    public CloudSaveStatus getCloudSaveStatus() {
        return cloudSaveStatus;
    }

    public int getProcessingTasksChangeCount() {
        return processingTasksChangeCount;
    }

    /**
     * Resets what is shown, the sync status and the queued tasks in processingTasks. The
     * running currentTask is left as it is.
     */
    private void resetCloudSaveState() {
        processingTasks.clear();
        displayedTasks.clear();
        phaseOneComplete = false;
        cloudSaveStatus = null;
        performingClearRemoteSaves = false;
    }

    public boolean isPerformingClearRemoteSaves() {
        return performingClearRemoteSaves;
    }

    /**
     * Drops the queued tasks and the shared status. A task already running still finishes and
     * reports to onTaskComplete.
     */
    public void cancelCloudSave() {
        processingTasksChangeCount++;
        resetCloudSaveState();
    }

    /**
     * Begins phase two with the cloudSaveStatus left by phase one. Unlike the reset paths, this
     * keeps that status so the phase-two tasks can read the fetched remote save and the failure
     * flag.
     */
    public void completeCloudSave() {
        processingTasksChangeCount++;
        displayedTasks.clear();
        phaseOneComplete = false;
        createCurrentSaveTasksPhase2();
    }

    /**
     * Same effect as cancelCloudSave, used once the user has seen the task list.
     */
    public void setUserDoneViewTasks() {
        processingTasksChangeCount++;
        resetCloudSaveState();
    }

    public List<CloudSaveTask> getDisplayedTasks() {
        return displayedTasks;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public Date getLastSaveTime() {
        return lastSaveTime;
    }

    public CloudSaveManagerStatus getStatus() {
        // Only IDLE or ACTIVE come from here. ACTIVE holds while a task runs or any task waits in
        // the queue.
        return currentTask == null && processingTasks.isEmpty() ? CloudSaveManagerStatus.IDLE : CloudSaveManagerStatus.ACTIVE;
    }

    /**
     * Queues only the removal task and does not start it. The next updateForFrame call picks it up
     * if no task is running.
     */
    public void clearCloudSave() {
        processingTasksChangeCount++;
        changeCount++;
        resetCloudSaveState();
        performingClearRemoteSaves = true;

        // One task whose completion follows the API's clear callback. Success or failure is
        // reported only when one of the two listener methods fires.
        addTask(new CloudSaveTask(this, CloudSaveTaskType.REMOVE_SAVE_FROM_CLOUD) {
            @Override
            public void run() {
                Log.info("CloudSaveManager - Clear from cloud.");
                cloudSaveApi.clearSaveGameFromCloud(new CloudSaveApiClearListener() {
                    @Override
                    public void onCloudSaveCleared() {
                        Log.info("CloudSaveManager.createClearSaveTask() onCloudSaveCleared()");
                        onSuccessfulTaskCompletion();
                    }

                    @Override
                    public void onCloudSaveClearFail(String errorMessage) {
                        Log.info("CloudSaveManager.createClearSaveTask() onCloudSaveClearFail() Error: " + errorMessage);
                        String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_clear_save_from_cloud",
                                errorMessage);
                        onFailedTaskCompletion(finalErrorMessage);
                    }
                });
            }
        });
    }

    /**
     * Starts a new sync after wiping earlier queued tasks and status. If a task is still running,
     * the new metadata task waits behind it.
     */
    public void syncSavesWithCloud() {
        Log.info("CloudSaveManager.syncSavesWithCloud()");
        lastSaveTime = new Date();
        processingTasksChangeCount++;
        resetCloudSaveState();
        // A fresh status shared by every task of this sync. Tasks read it through the field, so a
        // later reset or the cleanup task replaces it for any task that reads it afterwards.
        cloudSaveStatus = new CloudSaveStatus();

        // Fetches the list of cloud save metadata. Its callback queues the phase-one tasks before
        // this task reports success, so they are already waiting when the manager moves on.
        addTask(new CloudSaveTask(this, CloudSaveTaskType.RETRIEVE_CLOUD_SAVE_METADATA) {
            @Override
            public void run() {
                final long start = System.currentTimeMillis();
                cloudSaveApi.getSaveMetadataList(new CloudSaveApiGetMetadataListListener() {
                    @Override
                    public void onGetSaveMetadataListResponse(List<CloudSaveMetadata> saveMetaDataList) {
                        if (saveMetaDataList != null) {
                            Log.info("CloudSaveManager.syncSavesWithCloud() Retrieved "
                                    + saveMetaDataList.size() + " saves from cloud in "
                                    + (System.currentTimeMillis() - start) + " millis.");
                        } else {
                            Log.error("CloudSaveManager.syncSavesWithCloud() saveMetadataList is null.");
                            // A null list is treated as empty. No best save is chosen, but phase
                            // one is still queued.
                            saveMetaDataList = new ArrayList<>();
                        }
                        try {
                            // Any exception while choosing or queuing fails this task and marks
                            // the shared status failed, which later phase-two tasks check.
                            createTasksForCloudSaveMetadata(saveMetaDataList);
                            onSuccessfulTaskCompletion();
                        } catch (Exception e) {
                            Log.error("CloudSaveManager.syncSavesWithCloud() getSaveMetadataList()", e);
                            cloudSaveStatus.setFailed(true);
                            String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_metadata_from_cloud",
                                    e.getMessage());
                            onFailedTaskCompletion(finalErrorMessage);
                        }
                    }

                    @Override
                    public void onGetSaveMetadataListFail(String errorMessage) {
                        Log.error("CloudSaveManager.syncSavesWithCloud() FAIL. " + errorMessage);
                        cloudSaveStatus.setFailed(true);
                        String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_metadata_from_cloud",
                                errorMessage);
                        onFailedTaskCompletion(finalErrorMessage);
                    }
                });
            }
        });

        // The queue holds the task just added, so this starts it at once when nothing is running
        // instead of waiting for the next frame.
        if (currentTask == null && !processingTasks.isEmpty()) {
            updateForFrame();
        }
    }

    /**
     * If choosing the best metadata throws, this returns without queuing phase one. The metadata
     * task still reports success, and the sync ends there.
     */
    private void createTasksForCloudSaveMetadata(List<CloudSaveMetadata> saveMetadataList) {
        changeCount++;
        CloudSaveMetadata theBestCloudSaveMetadata;
        try {
            theBestCloudSaveMetadata = chooseBestCloudSaveMetadata(saveMetadataList);
        } catch (Exception e) {
            Log.error("CloudSaveMetadata.createTasksForCloudSaveMetadata() Failed to choose best.", e);
            return;
        }

        // Set the progress value on the cloud save status so subsequent tasks can make progress comparisons.
        if (theBestCloudSaveMetadata != null) {
            cloudSaveStatus.setProgressValue(theBestCloudSaveMetadata.getProgressValue());
        }

        createCurrentSaveTasksPhase1();
    }

    /**
     * Picks the metadata with the highest progress value, and the first one wins on a tie. For
     * values 5, 9, 9, index 0 is taken first because the best is still null. Index 1 replaces it
     * since 9 > 5, and index 2 does not, since 9 < 9 is false, so index 1 is returned.
     */
    private CloudSaveMetadata chooseBestCloudSaveMetadata(List<CloudSaveMetadata> saveMetadataList) {
        CloudSaveMetadata theBestCloudSaveMetadata = null;
        if (saveMetadataList == null || saveMetadataList.isEmpty()) {
            return theBestCloudSaveMetadata;
        }

        int metaDataCount = saveMetadataList.size();
        if (metaDataCount == 1) {
            return saveMetadataList.get(0);
        }

        // The null test below, not this starting value, makes the first entry the initial best. A
        // negative progress value is still chosen when it is the only kind present.
        long bestProgressValue = -1;
        for (int i = 0; i < metaDataCount; i++) {
            CloudSaveMetadata currentCloudSaveMetadata = saveMetadataList.get(i);
            long currentProgressValue = currentCloudSaveMetadata.getProgressValue();
            if (theBestCloudSaveMetadata == null || bestProgressValue < currentProgressValue) {
                theBestCloudSaveMetadata = currentCloudSaveMetadata;
                bestProgressValue = currentProgressValue;
            }
        }
        return theBestCloudSaveMetadata;
    }

    private void createCurrentSaveTasksPhase1() {
        // 1. Retrieve the remote save.
        // 2. Compare the remote save to the local save.
        createRetrieveCloudSaveTask();
        createEvaluateLocalVsRemoteSavesTask();
    }

    /**
     * Order matters. The remote save is written locally before this device's save is uploaded, and
     * the reload and cleanup come last, each after the work it follows.
     */
    private void createCurrentSaveTasksPhase2() {
        createSaveLocallyTask();
        createRemoteSaveTask();
        createLoadUpdatedSaveTask();
        createCleanupTask();
    }

    private void createRemoteSaveTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.SAVE_TO_CLOUD) {
            @Override
            public void run() {
                CloudSave cloudSave;

                // A failure in any earlier task skips the upload. Failures do not stop the queue,
                // so each later task checks the shared flag itself.
                if (cloudSaveStatus.isFailed()) {
                    Log.error("CloudSaveManager - Cloud Save Status is Failed");
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            "unknown");
                    onFailedTaskCompletion(finalErrorMessage);
                    return;
                }

                try {
                    cloudSave = state.saveManager.createCloudSave();
                    if (cloudSave == null) {
                        Log.error("CloudSaveManager - Failed to create cloud save");
                        String finalErrorMessage = state.lang.get("cloud_save_task_error_failed_to_generate_cloud_save");
                        onFailedTaskCompletion(finalErrorMessage);
                        cloudSaveStatus.setFailed(true);
                        return;
                    }

                    // Forces the uploaded save above the best progress value seen in the cloud, so
                    // it ranks highest on the next sync. With a status value of 10, a local value
                    // of 7 becomes 11, while a local value of 12 stays 12.
                    long progressValue = cloudSave.getSaveMetadata().getProgressValue();
                    long cloudSaveStatusProgressValue = cloudSaveStatus.getProgressValue();
                    if (progressValue <= cloudSaveStatusProgressValue) {
                        cloudSave.getSaveMetadata().setProgressValue(cloudSaveStatusProgressValue + 1);
                    }
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createRemoteSaveTask() Failed to create cloud save", e);
                    cloudSaveStatus.setFailed(true);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                    return;
                }

                try {
                    // Completion waits for the API listener. An exception thrown while starting
                    // the call is handled by the catch below instead.
                    cloudSaveApi.saveGameToCloud(cloudSave, new CloudSaveApiSaveListener() {
                        @Override
                        public void onCloudSaveFailed(String errorCode) {
                            Log.error("CloudSaveManager.createRemoteSaveTask() onCloudSaveFailed() Cloud save NOT saved. errorCode=" + errorCode);
                            cloudSaveStatus.setFailed(true);
                            String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                                    errorCode);
                            onFailedTaskCompletion(finalErrorMessage);
                        }

                        @Override
                        public void onCloudSaveSuccess(CloudSaveMetadata cloudSaveMetadata) {
                            Log.info("CloudSaveManager.createRemoteSaveTask() onCloudSaveSuccess()");
                            onSuccessfulTaskCompletion();
                        }
                    });
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createRemoteSaveTask() Failed to save game to cloud.", e);
                    cloudSaveStatus.setFailed(true);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                }
            }
        });
    }

    /**
     * Stores the fetched remote save in the shared status for the evaluate and save-locally tasks.
     * A load failure marks the status failed but does not remove those tasks.
     */
    private void createRetrieveCloudSaveTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.RETRIEVE_SAVE_FROM_CLOUD) {
            @Override
            public void run() {
                try {
                    cloudSaveApi.getSaveGameFromCloud(new CloudSaveApiLoadListener() {
                        @Override
                        public void onCloudSaveLoaded(CloudSave cloudSave) {
                            Log.info("CloudSaveManager.createRetrieveCloudSaveTask() Cloud save loaded");
                            try {
                                cloudSaveStatus.setCloudSave(cloudSave);

                                onSuccessfulTaskCompletion();
                            } catch (Exception e) {
                                Log.error("CloudSaveManager.createRetrieveCloudSaveTask()", e);
                                String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_save_from_cloud",
                                        e.getMessage());
                                onFailedTaskCompletion(finalErrorMessage);
                                cloudSaveStatus.setFailed(true);
                            }
                        }

                        @Override
                        public void onCloudSaveLoadFail(String errorMessage) {
                            Log.error("CloudSaveManager.createRetrieveCloudSaveTask() Cloud save failed to load. Message=" + errorMessage);
                            String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_save_from_cloud",
                                    errorMessage);
                            onFailedTaskCompletion(finalErrorMessage);
                            cloudSaveStatus.setFailed(true);
                        }
                    });
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createRetrieveCloudSaveTask()", e);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_save_from_cloud",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                    cloudSaveStatus.setFailed(true);
                }
            }
        });
    }

    private void createEvaluateLocalVsRemoteSavesTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.EVALUATE_CLOUD_SAVES) {
            @Override
            public void run() {
                try {
                    // Can be null when the fetch failed or no save came back. The save manager
                    // receives it as it is, along with the status it may mark failed.
                    CloudSave remoteSave = cloudSaveStatus.getCloudSave();
                    state.saveManager.evaluateCloudSaveSlots(remoteSave, cloudSaveStatus);
                    if (cloudSaveStatus.isFailed()) {
                        String finalErrorMessage = state.lang.format("cloud_save_task_error_general",
                                "Failed Evaluation");
                        onFailedTaskCompletion(finalErrorMessage);
                        return;
                    }
                    // Set before reporting success, so a caller that sees the task finished also
                    // sees isPhaseOneComplete true.
                    phaseOneComplete = true;
                    onSuccessfulTaskCompletion();
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createEvaluateLocalVsRemoteSavesTask()", e);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_general",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                    cloudSaveStatus.setFailed(true);
                }
            }
        });
    }

    /**
     * With no remote save in the status, nothing is written and the task still succeeds.
     */
    private void createSaveLocallyTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.SAVE_TO_DISK) {
            @Override
            public void run() {
                try {
                    Log.info("CloudSaveManager - SaveLocallyTask()");
                    CloudSave remoteSave = cloudSaveStatus.getCloudSave();
                    try {
                        // Both nested catches report the same message, so a failure looks alike
                        // whichever level catches it.
                        if (remoteSave != null) {
                            state.saveManager.saveCloudSaveToLocal(remoteSave, cloudSaveStatus);
                        }
                        onSuccessfulTaskCompletion();
                    } catch (Exception e) {
                        Log.error("CloudSaveManager.createSaveLocallyTask()", e);
                        String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_save_from_cloud",
                                e.getMessage());
                        onFailedTaskCompletion(finalErrorMessage);
                        cloudSaveStatus.setFailed(true);
                    }
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createSaveLocallyTask()", e);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_retrieve_save_from_cloud",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                    cloudSaveStatus.setFailed(true);
                }
            }
        });
    }

    /**
     * Reloads game state after the local save may have been replaced. It is skipped with an error
     * if any earlier task failed.
     */
    private void createLoadUpdatedSaveTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.LOAD_UPDATED_SAVE_STATE) {
            @Override
            public void run() {
                if (cloudSaveStatus.isFailed()) {
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            "unknown");
                    onFailedTaskCompletion(finalErrorMessage);
                    return;
                }

                try {
                    SaveLogic.reloadSaveDueToRemoteUpdate(state);
                    onSuccessfulTaskCompletion();
                } catch (Exception e) {
                    Log.error("CloudSaveManager.createLoadUpdatedSaveTask()", e);
                    cloudSaveStatus.setFailed(true);
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            e.getMessage());
                    onFailedTaskCompletion(finalErrorMessage);
                }
            }
        });
    }

    /**
     * Ends a successful sync by dropping the shared status and the phase-one flag. On failure it
     * leaves both in place and reports an error instead.
     */
    private void createCleanupTask() {
        addTask(new CloudSaveTask(this, CloudSaveTaskType.CLOUD_SAVE_CLEANUP) {
            @Override
            public void run() {
                if (cloudSaveStatus.isFailed()) {
                    String finalErrorMessage = state.lang.format("cloud_save_task_error_failed_to_save_to_cloud",
                            "unknown");
                    onFailedTaskCompletion(finalErrorMessage);
                    return;
                }

                phaseOneComplete = false;
                cloudSaveStatus = null;

                onSuccessfulTaskCompletion();
            }
        });
    }

    /**
     * Every task goes both to the queue and to the display list, so the user sees all steps of the
     * sync, including finished ones.
     */
    private void addTask(CloudSaveTask task) {
        processingTasks.add(task);
        displayedTasks.add(task);
        processingTasksChangeCount++;
    }

    /**
     * Must be called repeatedly to advance the queue. At most one task runs at a time because a
     * new one starts only while currentTask is null.
     */
    public void updateForFrame() {
        if (currentTask == null) {
            if (!processingTasks.isEmpty()) {
                currentTask = processingTasks.remove(0);
                processingTasksChangeCount++;
                // The lambda needs an effectively final copy. currentTask itself may already be
                // cleared or replaced when the executor runs it.
                final CloudSaveTask runningTask = currentTask;

                // An exception thrown synchronously from run() is turned into a failed completion,
                // so currentTask is cleared and the queue keeps moving.
                cloudSaveExecutor.submit(() -> {
                    try {
                        runningTask.runTask();
                    } catch (Exception e) {
                        Log.error("CloudSaveManager.updateForFrame() call()", e);
                        runningTask.onFailedTaskCompletion(state.lang.format("cloud_save_task_error_general", e.getLocalizedMessage()));
                    }
                    return null;
                });
            } else if (getStatus() == CloudSaveManagerStatus.IDLE) {
                // Reached only with no running task and an empty queue, where getStatus is always
                // IDLE. So lastSaveTime is refreshed on every idle call.
                lastSaveTime = new Date();
            }
        }
    }

    @Override
    public void onTaskComplete(CloudSaveTask completedTask, boolean success) {
        if (!success) {
            Log.error("CloudSaveManager.onComplete() TASK DID NOT COMPLETE CORRECTLY.");
        } else {
            Log.info("CloudSaveManager.onComplete() Completed successfully.");
        }
        // Only the task that is running can free the slot. A late report from a task that is no
        // longer current leaves a newer currentTask alone.
        if (completedTask == currentTask) {
            currentTask = null;
        }
    }
}
