/*
 * Lists the four states a cloud-save task can be in. Each constant pairs a localization key with a
 * DawnBringer colour, and getDisplayName resolves the key through the language table of the State
 * it is given.
 */
package com.solnevan.c2.save.cloud;

import com.badlogic.gdx.graphics.Color;
import com.solnevan.c2.State;
import com.solnevan.c2.color.DawnBringer;

public enum CloudSaveTaskState {
    PENDING("cloud_save_task_state_pending", DawnBringer.WHITE),
    RUNNING("cloud_save_task_state_running", DawnBringer.ORANGE),
    SUCCESSFUL_COMPLETION("cloud_save_task_state_successful_completion", DawnBringer.LIGHT_GRAY),
    ERROR("cloud_save_task_state_error", DawnBringer.RED);

    private final String nameKey;
    private final Color color;

    CloudSaveTaskState(String _inName, Color _inColor) {
        nameKey = _inName;
        color = _inColor;
    }

    public Color getColor() {
        return color;
    }

    /**
     * The key is looked up on every call and is never cached.
     */
    public String getDisplayName(State state) {
        return state.lang.get(nameKey);
    }
}
