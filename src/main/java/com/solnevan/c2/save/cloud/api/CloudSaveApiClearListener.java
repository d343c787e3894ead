/*
 * Callback for a clear request: success, or failure with error text.
 */
package com.solnevan.c2.save.cloud.api;

public interface CloudSaveApiClearListener {
    void onCloudSaveCleared();

    void onCloudSaveClearFail(String errorText);
}
