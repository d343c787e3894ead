/*
 * Holds the player's settings with their defaults: menu placement, info text, offline processing,
 * the FPS display, language, sound and music switches with 0–100 volumes, the walking-speed bonus,
 * the screen-rotation mode, periodic cloud sync and potion auto-drop choices. Percent values also
 * have getters that scale them to fractions. onSaveLoad() applies the stored rotation mode to the
 * device through a ScreenRotationController.
 */
package com.solnevan.c2;

import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.potion.PotionType;
import com.solnevan.c2.view.ScreenRotationController;

import java.util.HashSet;
import java.util.Set;

public class GameOptions {
    /**
     * The rotation modes are stored as these three ints; the setter turns anything outside 0–2
     * into DYNAMIC, while the default is VERTICAL.
     */
    public static final int SCREEN_ROTATION_DYNAMIC = 0;
    public static final int SCREEN_ROTATION_VERTICAL = 1;
    public static final int SCREEN_ROTATION_HORIZONTAL = 2;

    private boolean phoneMenuAtBottom = true;
    private boolean infoTextVisible = true;
    private boolean offlineProcessingEnabled = true;
    private boolean fpsVisible = false;

    private boolean englishEnabled = false;
    private boolean soundEffectsEnabled = true;
    private boolean musicEnabled = true;

    /**
     * Volumes are in percent and are not clamped by their setters; the fraction getters divide by
     * 100, so the default 50 becomes 0.5f.
     */
    private int soundEffectsVolume = 50;
    private int musicVolume = 50;

    private boolean walkingSpeedBonusEnabled = true;
    /**
     * A percent scaled by getWalkingSpeedBonusFraction(); the default 100 gives 1.0.
     */
    private int walkingSpeedBonusPercent = 100;

    private int screenRotationSetting = SCREEN_ROTATION_VERTICAL;

    // Cloud sync settings.
    private boolean periodicCloudSyncEnabled = false;

    // Auto potion drop settings.
    private final Set<PotionType> autoDropPotionTypes = new HashSet<>();
    // Auto duplicate potion drop settings.
    private boolean autoDuplicatePotionDropEnabled = true;

    public boolean isPhoneMenuAtBottom() {
        return phoneMenuAtBottom;
    }

    public void setPhoneMenuAtBottom(boolean phoneMenuAtBottom) {
        this.phoneMenuAtBottom = phoneMenuAtBottom;
    }

    public boolean isInfoTextVisible() {
        return infoTextVisible;
    }

    public void setInfoTextVisible(boolean infoTextVisible) {
        this.infoTextVisible = infoTextVisible;
    }

    public boolean isOfflineProcessingEnabled() {
        return offlineProcessingEnabled;
    }

    public void setOfflineProcessingEnabled(boolean offlineProcessingEnabled) {
        this.offlineProcessingEnabled = offlineProcessingEnabled;
    }

    public boolean isFpsVisible() {
        return fpsVisible;
    }

    public void setFpsVisible(boolean fpsVisible) {
        this.fpsVisible = fpsVisible;
    }

    public int getScreenRotationSetting() {
        return screenRotationSetting;
    }

    /**
     * The value is stored first and then replaced if out of range. For example, 2 is kept, while 5
     * or -1 become SCREEN_ROTATION_DYNAMIC (0).
     */
    public void setScreenRotationSetting(int screenRotationSetting) {
        this.screenRotationSetting = screenRotationSetting;
        if (screenRotationSetting < SCREEN_ROTATION_DYNAMIC || screenRotationSetting > SCREEN_ROTATION_HORIZONTAL) {
            this.screenRotationSetting = SCREEN_ROTATION_DYNAMIC;
        }
    }

    public boolean isEnglishEnabled() {
        return englishEnabled;
    }

    public void setEnglishEnabled(boolean englishEnabled) {
        this.englishEnabled = englishEnabled;
    }

    public boolean isSoundEffectsEnabled() {
        return soundEffectsEnabled;
    }

    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        this.soundEffectsEnabled = soundEffectsEnabled;
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public void setMusicEnabled(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    public boolean isWalkingSpeedBonusEnabled() {
        return walkingSpeedBonusEnabled;
    }

    public void setWalkingSpeedBonusEnabled(boolean walkingSpeedBonusEnabled) {
        this.walkingSpeedBonusEnabled = walkingSpeedBonusEnabled;
    }

    public int getWalkingSpeedBonusPercent() {
        return walkingSpeedBonusPercent;
    }

    public void setWalkingSpeedBonusPercent(int walkingSpeedBonusPercent) {
        this.walkingSpeedBonusPercent = walkingSpeedBonusPercent;
    }

    /**
     * Example: 150 percent returns 1.5.
     */
    public double getWalkingSpeedBonusFraction() {
        return walkingSpeedBonusPercent / 100.0;
    }

    public int getSoundEffectsVolume() {
        return soundEffectsVolume;
    }

    public float getSoundEffectsVolumeFraction() {
        return soundEffectsVolume / 100.0f;
    }

    public void setSoundEffectsVolume(int soundEffectsVolume) {
        this.soundEffectsVolume = soundEffectsVolume;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public float getMusicVolumeFraction() {
        return musicVolume / 100.0f;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    public boolean isPeriodicCloudSyncEnabled() {
        return periodicCloudSyncEnabled;
    }

    public void setPeriodicCloudSyncEnabled(boolean periodicCloudSyncEnabled) {
        this.periodicCloudSyncEnabled = periodicCloudSyncEnabled;
    }

    /**
     * Membership test on the set; a type that was never added reports false.
     */
    public boolean isAutoDropEnabled(PotionType potionType) {
        return autoDropPotionTypes.contains(potionType);
    }

    public void setAutoDropEnabled(PotionType potionType, boolean enabled) {
        if (enabled) {
            autoDropPotionTypes.add(potionType);
        } else {
            autoDropPotionTypes.remove(potionType);
        }
    }

    /**
     * Returns the field itself, so changes through it change these options.
     */
    public Set<PotionType> getAutoDropPotionTypes() {
        return autoDropPotionTypes;
    }

    public boolean isAutoDuplicatePotionDropEnabled() {
        return autoDuplicatePotionDropEnabled;
    }

    /**
     * Unlock state is read from the static PointUpgradeSettingStates flag and is separate from the
     * enabled flag, which defaults to true.
     */
    public boolean isAutoDuplicatePotionDropUnlocked() {
        return PointUpgradeSettingStates.autoDuplicatePotionDrop.isActive();
    }

    public void setAutoDuplicatePotionDropEnabled(boolean autoDuplicatePotionDropEnabled) {
        this.autoDuplicatePotionDropEnabled = autoDuplicatePotionDropEnabled;
    }

    /**
     * Does nothing when the controller reports no rotation support. Otherwise it maps the stored
     * mode to the matching orientation call; a value outside the three constants matches no case
     * and leaves the orientation unchanged.
     */
    public void onSaveLoad(ScreenRotationController screenRotationController) {
        if (!screenRotationController.isScreenRotationSupported()) {
            return;
        }
        switch (screenRotationSetting) {
            case SCREEN_ROTATION_VERTICAL:
                screenRotationController.setScreenToVerticalOnly();
                break;
            case SCREEN_ROTATION_HORIZONTAL:
                screenRotationController.setScreenToHorizontalOnly();
                break;
            case SCREEN_ROTATION_DYNAMIC:
                screenRotationController.setScreenToSensor();
                break;
        }
    }
}
