/*
 * Callback for a load: the loaded CloudSave, or failure with error text.
 */
package com.solnevan.c2.save.cloud.api;

import com.solnevan.c2.save.cloud.CloudSave;

public interface CloudSaveApiLoadListener {
    void onCloudSaveLoaded(CloudSave cloudSave);

    void onCloudSaveLoadFail(String errorText);
}
