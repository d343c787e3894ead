package com.solnevan.c2.save.cloud;

import com.solnevan.c2.State;

/**
 * Lists the manager's states, each with its localisation key. getStatusText looks that key up in
 * state.lang.
 */
public enum CloudSaveManagerStatus {
    IDLE("cloud_save_manager_status_idle"),
    ACTIVE("cloud_save_manager_status_active"),
    PROCESSING_CURRENT("cloud_save_manager_status_processing_current");

    private final String statusKey;

    CloudSaveManagerStatus(String statusKey) {
        this.statusKey = statusKey;
    }

    public String getStatusText(State state) {
        return state.lang.get(statusKey);
    }
}
