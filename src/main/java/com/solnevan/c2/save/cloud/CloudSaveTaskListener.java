package com.solnevan.c2.save.cloud;

/**
 * Receives a finished task; the flag is true when the task completed successfully.
 */
public interface CloudSaveTaskListener {
    void onTaskComplete(CloudSaveTask cloudSaveTask, boolean taskCompletedSuccessfully);
}
