/*
 * One step of a cloud sync that the manager hands to its executor. runTask marks the task RUNNING
 * and calls run, which ends by calling onSuccessfulTaskCompletion or onFailedTaskCompletion,
 * possibly from an API callback. That call records the result and notifies the listener. Until it
 * happens, the manager starts no further task.
 */
package com.solnevan.c2.save.cloud;

public abstract class CloudSaveTask {
    private final CloudSaveTaskListener listener;
    private final CloudSaveTaskType taskType;
    private CloudSaveTaskState taskState;
    private String errorMessage;

    CloudSaveTask(CloudSaveTaskListener listener, CloudSaveTaskType taskType) {
        this.listener = listener;
        this.taskType = taskType;
        this.taskState = CloudSaveTaskState.PENDING;
    }

    void runTask() {
        taskState = CloudSaveTaskState.RUNNING;
        run();
    }

    public CloudSaveTaskType getTaskType() {
        return taskType;
    }

    public CloudSaveTaskState getTaskState() {
        return taskState;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    void onSuccessfulTaskCompletion() {
        taskState = CloudSaveTaskState.SUCCESSFUL_COMPLETION;
        listener.onTaskComplete(this, true);
    }

    /**
     * The message is stored before the state changes to ERROR and the listener is notified, so
     * readers that see ERROR can also get the message.
     */
    void onFailedTaskCompletion(String errorMessage) {
        this.errorMessage = errorMessage;
        taskState = CloudSaveTaskState.ERROR;
        listener.onTaskComplete(this, false);
    }

    abstract void run();
}
