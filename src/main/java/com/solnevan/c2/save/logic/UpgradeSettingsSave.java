/*
 * Stores the upgrade count and disabled flag of every upgrade setting in an "upgrades" array and
 * writes them back onto the matching settings by settings id. Loading changes only settings that
 * findBySettingsId finds. Unknown ids are logged and skipped, and settings absent from the save
 * keep their current values.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.settings.UpgradeSetting;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.util.Log;

public class UpgradeSettingsSave {

    public static final String UPGRADES = "upgrades";
    public static final String SETTINGS_ID = "settingsId";
    public static final String UPGRADE_COUNT = "upgradeCount";
    public static final String DISABLED = "disabled";

    /**
     * The result is an object, not a bare array, holding the array under UPGRADES.
     */
    public static JsonObject generateSettingsState(UpgradeSettings upgradeSettings) {
        JsonObject upgradeSettingsState = new JsonObject();

        // This reads the public upgradeSettings array directly, which must be non-null.
        UpgradeSetting[] upgradeSettingArray = upgradeSettings.upgradeSettings;
        JsonArray upgradeArray = generateUpgradeSettingsState(upgradeSettingArray);
        upgradeSettingsState.add(UPGRADES, upgradeArray);

        return upgradeSettingsState;
    }

    /**
     * The caller must pass a non-null state that holds an array under UPGRADES.
     */
    public static void loadSettingsState(UpgradeSettings upgradeSettings, JsonObject upgradeState) {
        JsonArray upgradeArray = upgradeState.getAsJsonArray(UPGRADES);
        loadUpgradesState(upgradeSettings, upgradeArray);
    }

    private static JsonArray generateUpgradeSettingsState(UpgradeSetting[] upgradeSettingArray) {
        JsonArray upgradeArray = new JsonArray();

        for (int i = 0; i < upgradeSettingArray.length; i++) {
            UpgradeSetting upgradeSetting = upgradeSettingArray[i];

            JsonObject upgradeState = new JsonObject();
            upgradeState.addProperty(SETTINGS_ID, upgradeSetting.getSettingsId());
            upgradeState.addProperty(UPGRADE_COUNT, upgradeSetting.getUpgradeCount());
            upgradeState.addProperty(DISABLED, upgradeSetting.isDisabled());

            upgradeArray.add(upgradeState);
        }

        return upgradeArray;
    }

    /**
     * Every element must be a JSON object.
     */
    private static void loadUpgradesState(UpgradeSettings upgradeSettings, JsonArray upgradeSettingsArray) {
        int upgradeCount = upgradeSettingsArray.size();
        for (int i = 0; i < upgradeCount; i++) {
            JsonObject settingState = upgradeSettingsArray.get(i).getAsJsonObject();
            String settingsId = Save.getString(settingState, SETTINGS_ID);
            int savedUpgradeCount = Save.getInt(settingState, UPGRADE_COUNT);
            boolean disabled = Save.getBoolean(settingState, DISABLED);

            // Entries are matched by id, not by position, so a reordered settings list still
            // receives the right saved values. An entry whose id no longer exists only produces
            // the log line below.
            UpgradeSetting upgradeSetting = upgradeSettings.findBySettingsId(settingsId);
            if (upgradeSetting != null) {
                upgradeSetting.setUpgradeCountFromSave(savedUpgradeCount);
                upgradeSetting.setDisabled(disabled);
            } else {
                Log.error("SettingsSaveManager.loadUpgradesState failed to find settingId=" + settingsId);
            }
        }
    }

}
