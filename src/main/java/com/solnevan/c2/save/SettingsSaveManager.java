/*
 * Round-trips the upgrade settings table as a JSON object holding one "upgrades" array, in which
 * each entry carries a settings id, an upgrade count and a disabled flag. Entries are written in
 * table order but matched back by settings id, so the order of the table does not affect loading.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.settings.UpgradeSetting;
import com.solnevan.c2.util.Log;

/**
 * Works on the UpgradeSettings table of the given State.
 */
public class SettingsSaveManager {
    private State state;

    public SettingsSaveManager(State state) {
        this.state = state;
    }

    public JsonObject generateSettingsState() {
        JsonObject json = new JsonObject();
        json.add("upgrades", generateUpgradesState());
        return json;
    }

    /**
     * Requires json and its "upgrades" array to be non-null, because loadUpgradesState calls
     * size() on the array directly.
     */
    public void loadSettingsState(JsonObject json) {
        loadUpgradesState(json.getAsJsonArray("upgrades"));
    }

    private JsonArray generateUpgradesState() {
        JsonArray json = new JsonArray();
        for (int i = 0; i < state.upgradeSettings.upgradeSettings.length; i++) {
            UpgradeSetting upgradeSetting = state.upgradeSettings.upgradeSettings[i];
            JsonObject upgradeState = new JsonObject();
            upgradeState.addProperty("settingsId", upgradeSetting.getSettingsId());
            upgradeState.addProperty("upgradeCount", upgradeSetting.getUpgradeCount());
            upgradeState.addProperty("disabled", upgradeSetting.isDisabled());
            json.add(upgradeState);
        }
        return json;
    }

    /**
     * The count goes through setUpgradeCountFromSave. An id that findBySettingsId cannot resolve
     * is logged and skipped, and the remaining entries still load.
     */
    private void loadUpgradesState(JsonArray json) {
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonObject upgradeState = json.get(i).getAsJsonObject();
            String settingsId = Save.getString(upgradeState, "settingsId");
            int upgradeCount = Save.getInt(upgradeState, "upgradeCount");
            boolean disabled = Save.getBoolean(upgradeState, "disabled");
            UpgradeSetting upgradeSetting = state.upgradeSettings.findBySettingsId(settingsId);
            if (upgradeSetting != null) {
                upgradeSetting.setUpgradeCountFromSave(upgradeCount);
                upgradeSetting.setDisabled(disabled);
            } else {
                Log.error("SettingsSaveManager.loadUpgradesState failed to find settingId=" + settingsId);
            }
        }
    }
}
