/*
 * Callback for a cloud save: the resulting metadata on success, or error text.
 */
package com.solnevan.c2.save.cloud.api;

import com.solnevan.c2.save.cloud.CloudSaveMetadata;

public interface CloudSaveApiSaveListener {
    void onCloudSaveSuccess(CloudSaveMetadata cloudSaveMetadata);

    void onCloudSaveFailed(String errorText);
}
