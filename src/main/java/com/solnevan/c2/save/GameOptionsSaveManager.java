/*
 * Copies the global game options to and from a flat JSON object with one property per setting.
 * Loading reads every value first and then applies each one through its GameOptions setter.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonObject;
import com.solnevan.c2.GameOptions;
import com.solnevan.c2.State;

/**
 * The manager for loading and generating GameOptionsState JSON objects.
 */
class GameOptionsSaveManager {
    private State state;

    GameOptionsSaveManager(State state) {
        this.state = state;
    }

    /**
     * Generates the state of the game options.
     *
     * @return The game options state JSON object.
     */
    JsonObject generateGameOptionsState() {
        // The options live on state.globalState rather than on the game world.
        GameOptions gameOptions = state.globalState.gameOptions;

        JsonObject gameOptionsState = new JsonObject();

        gameOptionsState.addProperty("infoTextVisible", gameOptions.isInfoTextVisible());
        gameOptionsState.addProperty("offlineProcessingEnabled", gameOptions.isOfflineProcessingEnabled());
        gameOptionsState.addProperty("fpsVisible", gameOptions.isFpsVisible());
        gameOptionsState.addProperty("screenRotationSetting", gameOptions.getScreenRotationSetting());
        gameOptionsState.addProperty("englishEnabled", gameOptions.isEnglishEnabled());
        gameOptionsState.addProperty("soundEffectsEnabled", gameOptions.isSoundEffectsEnabled());
        gameOptionsState.addProperty("musicEnabled", gameOptions.isMusicEnabled());
        gameOptionsState.addProperty("soundEffectsVolume", gameOptions.getSoundEffectsVolume());
        gameOptionsState.addProperty("musicVolume", gameOptions.getMusicVolume());

        return gameOptionsState;
    }

    /**
     * Loads the state of the game options from a game options state JSON object.
     *
     * @param gameOptionsState The game options state JSON object.
     */
    void loadGameOptionsState(JsonObject gameOptionsState) {
        // A null object leaves every current option unchanged.
        if (gameOptionsState == null) {
            return;
        }

        GameOptions gameOptions = state.globalState.gameOptions;

        boolean infoTextVisible = Save.getBoolean(gameOptionsState, "infoTextVisible");
        boolean offlineProcessingEnabled = Save.getBoolean(gameOptionsState, "offlineProcessingEnabled");
        boolean fpsVisible = Save.getBoolean(gameOptionsState, "fpsVisible");
        int screenRotationSetting = Save.getInt(gameOptionsState, "screenRotationSetting");
        boolean englishEnabled = Save.getBoolean(gameOptionsState, "englishEnabled");
        // The audio settings pass fallbacks to Save: true for the two enabled flags and 50 for the
        // two volumes. The settings above them use Save's plain overloads, with no fallback given
        // here.
        boolean soundEffectsEnabled = Save.getBoolean(gameOptionsState, "soundEffectsEnabled", true);
        boolean musicEnabled = Save.getBoolean(gameOptionsState, "musicEnabled", true);
        int soundEffectsVolume = Save.getInt(gameOptionsState, "soundEffectsVolume", 50);
        int musicVolume = Save.getInt(gameOptionsState, "musicVolume", 50);

        gameOptions.setInfoTextVisible(infoTextVisible);
        gameOptions.setOfflineProcessingEnabled(offlineProcessingEnabled);
        gameOptions.setFpsVisible(fpsVisible);
        // The rotation setting is stored as a raw int and is passed to the setter without any
        // range check in this method.
        gameOptions.setScreenRotationSetting(screenRotationSetting);
        gameOptions.setEnglishEnabled(englishEnabled);
        gameOptions.setSoundEffectsEnabled(soundEffectsEnabled);
        gameOptions.setMusicEnabled(musicEnabled);
        gameOptions.setSoundEffectsVolume(soundEffectsVolume);
        gameOptions.setMusicVolume(musicVolume);
    }
}
