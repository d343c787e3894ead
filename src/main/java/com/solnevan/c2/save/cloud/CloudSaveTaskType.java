/*
 * Lists the eight kinds of cloud-save task, from fetching metadata and saves, through local and
 * cloud writes, to cleanup. Each constant holds only a localization key, which getDisplayName
 * resolves through the State's language table on every call.
 */
package com.solnevan.c2.save.cloud;

import com.solnevan.c2.State;

public enum CloudSaveTaskType {
    RETRIEVE_CLOUD_SAVE_METADATA("cloud_save_task_type_task_retrieve_metadata"),
    RETRIEVE_SAVE_FROM_CLOUD("cloud_save_task_type_retrieve_save_from_cloud"),
    SAVE_TO_DISK("cloud_save_task_type_save_locally"),
    EVALUATE_CLOUD_SAVES("cloud_save_task_type_evaluate_saves"),
    SAVE_TO_CLOUD("cloud_save_task_type_save_to_cloud"),
    REMOVE_SAVE_FROM_CLOUD("cloud_save_task_type_remove_save_from_cloud"),
    LOAD_UPDATED_SAVE_STATE("cloud_save_task_type_load_updated_save"),
    CLOUD_SAVE_CLEANUP("cloud_save_task_type_cleanup");

    private final String nameKey;

    CloudSaveTaskType(String _inName) {
        nameKey = _inName;
    }

    public String getDisplayName(State state) {
        return state.lang.get(nameKey);
    }
}
