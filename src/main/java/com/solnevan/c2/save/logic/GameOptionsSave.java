/*
 * Saves and restores player options, such as display, language, sound, music and menu placement,
 * as one flat JSON object. Each option maps to a fixed key and is read back with Save's helpers,
 * most of which are given an explicit fallback for keys an older save may not contain. The set of
 * potion types to auto-drop is written as an array of integer codes and restored by enabling each
 * code that maps to a known PotionType.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.GameOptions;
import com.solnevan.c2.model.potion.PotionType;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.Set;

public class GameOptionsSave {
    private static final String INFO_TEXT_VISIBLE = "infoTextVisible";
    private static final String OFFLINE_PROCESSING_ENABLED = "offlineProcessingEnabled";
    private static final String FPS_VISIBLE = "fpsVisible";
    private static final String SCREEN_ROTATION_SETTING = "screenRotationSetting";
    private static final String ENGLISH_ENABLED = "englishEnabled";
    private static final String SOUND_EFFECTS_ENABLED = "soundEffectsEnabled";
    private static final String SOUND_EFFECTS_VOLUME = "soundEffectsVolume";
    private static final String MUSIC_ENABLED = "musicEnabled";
    private static final String MUSIC_VOLUME = "musicVolume";
    private static final String IAP_WALKING_SPEED_BONUS_ENABLED = "walkingSpeedBonusEnabled";
    private static final String IAP_WALKING_SPEED_BONUS_PERCENT = "walkingSpeedBonusPercent";
    /**
     * The short key string is the one stored in save files, so it must stay as it is for earlier
     * saves to keep this setting.
     */
    private static final String PERIODIC_CLOUD_SYNC = "pcs";
    private static final String PHONE_MENU_AT_BOTTOM = "phoneMenuBottom";
    private static final String AUTO_DROP_DUPLICATE_POTIONS = "autoDropDuplicatePotions";
    private static final String AUTO_DROP_POTION_TYPES = "autoDropPotions";

    public static JsonObject generateGameOptionsState(GameOptions gameOptions) {
        JsonObject root = new JsonObject();

        root.addProperty(INFO_TEXT_VISIBLE, gameOptions.isInfoTextVisible());
        root.addProperty(OFFLINE_PROCESSING_ENABLED, gameOptions.isOfflineProcessingEnabled());
        root.addProperty(FPS_VISIBLE, gameOptions.isFpsVisible());
        root.addProperty(SCREEN_ROTATION_SETTING, gameOptions.getScreenRotationSetting());
        root.addProperty(ENGLISH_ENABLED, gameOptions.isEnglishEnabled());
        root.addProperty(SOUND_EFFECTS_ENABLED, gameOptions.isSoundEffectsEnabled());
        root.addProperty(MUSIC_ENABLED, gameOptions.isMusicEnabled());
        root.addProperty(SOUND_EFFECTS_VOLUME, gameOptions.getSoundEffectsVolume());
        root.addProperty(MUSIC_VOLUME, gameOptions.getMusicVolume());
        root.addProperty(IAP_WALKING_SPEED_BONUS_ENABLED, gameOptions.isWalkingSpeedBonusEnabled());
        root.addProperty(IAP_WALKING_SPEED_BONUS_PERCENT, gameOptions.getWalkingSpeedBonusPercent());
        root.addProperty(PERIODIC_CLOUD_SYNC, gameOptions.isPeriodicCloudSyncEnabled());
        root.addProperty(PHONE_MENU_AT_BOTTOM, gameOptions.isPhoneMenuAtBottom());
        root.addProperty(AUTO_DROP_DUPLICATE_POTIONS, gameOptions.isAutoDuplicatePotionDropEnabled());

        // The array is written only when at least one type is set; with none set the key is
        // absent, and the loader treats a missing array as nothing to enable.
        Set<PotionType> autoDropPotionTypes = gameOptions.getAutoDropPotionTypes();
        if (!autoDropPotionTypes.isEmpty()) {
            root.add(AUTO_DROP_POTION_TYPES, generateAutoDropPotionsState(autoDropPotionTypes));
        }

        return root;
    }

    public static void loadGameOptionsState(GameOptions gameOptions, JsonObject root) {
        // A null state leaves every option at its current value and is logged at info level, not
        // as an error.
        if (root == null) {
            Log.info("GameOptionsSave.loadGameOptionsState() null state");
            return;
        }

        gameOptions.setInfoTextVisible(Save.getBoolean(root, INFO_TEXT_VISIBLE));
        gameOptions.setOfflineProcessingEnabled(Save.getBoolean(root, OFFLINE_PROCESSING_ENABLED));
        gameOptions.setFpsVisible(Save.getBoolean(root, FPS_VISIBLE));
        gameOptions.setScreenRotationSetting(Save.getInt(root, SCREEN_ROTATION_SETTING));
        gameOptions.setEnglishEnabled(Save.getBoolean(root, ENGLISH_ENABLED));
        // Fallbacks for keys a save may lack: sound effects and music on at volume 50, walking
        // speed bonus on at 100, periodic cloud sync off, phone menu at the bottom, duplicate
        // potion auto-drop on.
        gameOptions.setSoundEffectsEnabled(Save.getBoolean(root, SOUND_EFFECTS_ENABLED, true));
        gameOptions.setMusicEnabled(Save.getBoolean(root, MUSIC_ENABLED, true));
        gameOptions.setSoundEffectsVolume(Save.getInt(root, SOUND_EFFECTS_VOLUME, 50));
        gameOptions.setMusicVolume(Save.getInt(root, MUSIC_VOLUME, 50));
        gameOptions.setWalkingSpeedBonusEnabled(Save.getBoolean(root, IAP_WALKING_SPEED_BONUS_ENABLED, true));
        gameOptions.setWalkingSpeedBonusPercent(Save.getInt(root, IAP_WALKING_SPEED_BONUS_PERCENT, 100));
        gameOptions.setPeriodicCloudSyncEnabled(Save.getBoolean(root, PERIODIC_CLOUD_SYNC, false));
        gameOptions.setPhoneMenuAtBottom(Save.getBoolean(root, PHONE_MENU_AT_BOTTOM, true));
        gameOptions.setAutoDuplicatePotionDropEnabled(Save.getBoolean(root, AUTO_DROP_DUPLICATE_POTIONS, true));

        JsonArray autoDropPotionTypes = root.getAsJsonArray(AUTO_DROP_POTION_TYPES);
        loadAutoDropPotionTypes(gameOptions, autoDropPotionTypes);
    }

    /**
     * Array order follows the Set's iteration order, which does not matter on load because each
     * code is handled on its own.
     */
    private static JsonArray generateAutoDropPotionsState(Set<PotionType> autoDropPotionTypes) {
        JsonArray autoDropPotionsState = new JsonArray();

        for (PotionType potionType : autoDropPotionTypes) {
            autoDropPotionsState.add(potionType.getCode());
        }

        return autoDropPotionsState;
    }

    /**
     * Types are only ever enabled here, never disabled, so a type already on in these options
     * stays on even when the saved array leaves it out.
     */
    private static void loadAutoDropPotionTypes(GameOptions gameOptions, JsonArray autoDropPotionTypes) {
        if (autoDropPotionTypes == null) {
            return;
        }

        for (JsonElement potionTypeElement : autoDropPotionTypes) {
            int potionTypeCode = potionTypeElement.getAsInt();
            PotionType potionType = PotionType.findByCode(potionTypeCode);
            // An unknown code, such as one saved by a build with a different PotionType list, is
            // logged and skipped, and the remaining codes are still applied.
            if (potionType == null) {
                Log.error("GameOptionsSave.loadAutoDropPotionTypes() potionType not found: " + potionTypeCode);
                continue;
            }

            gameOptions.setAutoDropEnabled(potionType, true);
        }
    }
}
