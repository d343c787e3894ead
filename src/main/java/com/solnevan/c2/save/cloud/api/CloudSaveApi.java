/*
 * Declares the cloud save operations: load, clear, save and metadata listing. Each one reports its
 * outcome through a listener callback instead of a return value.
 */
package com.solnevan.c2.save.cloud.api;

import com.solnevan.c2.save.cloud.CloudSave;

public interface CloudSaveApi {
    void getSaveGameFromCloud(CloudSaveApiLoadListener cloudSaveApiLoadListener);

    void clearSaveGameFromCloud(CloudSaveApiClearListener cloudSaveApiClearListener);

    void saveGameToCloud(CloudSave cloudSave, CloudSaveApiSaveListener cloudSaveApiSaveListener);

    void getSaveMetadataList(CloudSaveApiGetMetadataListListener cloudSaveApiGetMetadataListListener);
}
