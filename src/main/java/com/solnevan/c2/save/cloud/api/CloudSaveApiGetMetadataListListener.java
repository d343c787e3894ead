/*
 * Callback for a metadata listing: the list of save metadata, or failure with error text.
 */
package com.solnevan.c2.save.cloud.api;

import com.solnevan.c2.save.cloud.CloudSaveMetadata;

import java.util.List;

public interface CloudSaveApiGetMetadataListListener {
    void onGetSaveMetadataListResponse(List<CloudSaveMetadata> cloudSaveMetadataList);

    void onGetSaveMetadataListFail(String errorText);
}
