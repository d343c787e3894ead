package com.solnevan.c2.view;

import static com.solnevan.c2.view.PlayerSteps.find;
import static com.solnevan.c2.view.PlayerSteps.settingRow;
import static com.solnevan.c2.view.PlayerSteps.status;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.media.SoundPool;
import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.DefaultAndroidAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.GameHarness;
import com.solnevan.c2.GameOptions;
import com.solnevan.c2.State;
import com.solnevan.c2.model.automation.AutomationManager;
import com.solnevan.c2.model.iap.InAppPurchaseManager;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDescription;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionInventory;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sound.SoundEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings: each setting of the settings screen (phone menu) and settings tab (tablet info
 * screen) changes what the game does, through the settings' own buttons and sliders.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    @Test
    public void settingsTakeEffectOnPhone() {
        settingsTakeEffect(PlayerSteps.startWithParty(true));
    }

    @Test
    public void settingsTakeEffectOnTablet() {
        settingsTakeEffect(PlayerSteps.startWithParty(false));
    }

    /**
     * Offline progress stops and resumes banking time away; hiding an upgrade takes it off the main
     * screen's upgrade list; a first start requests the rotation the setting shows ("Vertical"), and
     * a screen rotation is requested from the device as soon as it is chosen.
     */
    private static void settingsTakeEffect(GameHarness game) {
        State state = game.state();
        assertEquals(GameOptions.SCREEN_ROTATION_VERTICAL, state.globalState.gameOptions.getScreenRotationSetting());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, game.controller.get().getRequestedOrientation());
        String itemDropChance = state.upgradeSettings.itemDropChance.getTitle();
        // The monster-level upgrades come first; the drop upgrades follow once the party fights.
        showUpgrades(game);
        for (int i = 0; i < 100 && !game.showsText(itemDropChance); i++) {
            game.play(10);
        }
        assertTrue(game.showsText(itemDropChance));

        PlayerSteps.open(game, "info_tab_settings");
        Table offline = settingRow(game, "info_settings_general_offline_processing_enabled");
        game.tap(find(offline, Button.class));
        assertEquals(state.lang.get("label_disabled"), status(offline).getText().toString());
        SystemClock.sleep(TEN_MINUTES);
        game.frame();
        assertEquals(0L, state.globalState.offlineMillis);
        game.tap(find(offline, Button.class));
        SystemClock.sleep(TEN_MINUTES);
        game.frame();
        assertTrue(state.offlineLogic.isOfflineAvailable());

        String hideLabel = state.lang.format("info_settings_upgrade_settings_label", itemDropChance);
        game.tap(find(settingRow(game.label(text -> hideLabel.contentEquals(text), hideLabel)), Button.class));
        assertTrue(state.upgradeSettings.itemDropChance.isDisabled());

        game.tap(find(settingRow(game, "info_settings_screen_rotation_horizontal"), Button.class));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.controller.get().getRequestedOrientation());

        PlayerSteps.open(game, "menu_button_main");
        showUpgrades(game);
        game.play(10);
        assertFalse(game.showsText(itemDropChance));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * The walking-speed bonus ignores its button and slider until the purchase is owned (here the
     * billing answers as a paid purchase would); then the toggle and the percent set the party's
     * walking speed.
     */
    @Test
    public void walkingSpeedBonusIsLockedUntilBought() {
        GameHarness game = PlayerSteps.startWithParty(true);
        State state = game.state();
        GameOptions options = state.globalState.gameOptions;
        double speed = walkingSpeed(state);
        PlayerSteps.open(game, "info_tab_settings");
        Table row = settingRow(game, "info_settings_walking_speed_bonus");
        Slider slider = find(row, Slider.class);
        game.tap(find(row, Button.class));
        game.tap(slider, 0.3f, 0.5f);
        assertEquals(state.lang.get("label_locked"), status(row).getText().toString());
        assertTrue(options.isWalkingSpeedBonusEnabled());
        assertEquals(100, options.getWalkingSpeedBonusPercent());
        assertEquals(speed, walkingSpeed(state), 0);

        Transaction transaction = new Transaction();
        transaction.setStoreName("GooglePlay");
        transaction.setIdentifier(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_WALKING_SPEED);
        state.globalState.inAppPurchaseManager.handlePurchase(transaction);
        game.frame();
        assertEquals(state.lang.get("label_enabled"), status(row).getText().toString());
        assertEquals(2 * speed, walkingSpeed(state), 1e-9);

        game.tap(slider, 0.3f, 0.5f);
        int percent = options.getWalkingSpeedBonusPercent();
        assertTrue(percent > 10 && percent < 50);
        assertTrue(game.showsText(state.lang.format("settings_view_speed_percent_title", String.valueOf(percent))));
        assertEquals(speed * (1 + percent / 100.0), walkingSpeed(state), 1e-9);
        game.tap(find(row, Button.class));
        assertEquals(speed, walkingSpeed(state), 0);
    }

    private static double walkingSpeed(State state) {
        return SettingsValues.getWalkingSpeed(state, state.getGameWorld().potionSettings, 1);
    }

    /**
     * The FPS counter's digits reach the GPU with the main screen only while the setting is on.
     * No device time passes between the frames, so the rest of the picture stays the same.
     */
    @Test
    public void fpsCounterIsDrawnWhileShown() {
        GameHarness game = PlayerSteps.startWithParty(true);
        int hidden = indicesDrawn(game);
        PlayerSteps.open(game, "info_tab_settings");
        game.tap(find(settingRow(game, "info_settings_general_frames_per_second_displayed"), Button.class));
        PlayerSteps.open(game, "menu_button_main");
        int shown = indicesDrawn(game);
        // Six indices draw one glyph.
        assertEquals(6 * Integer.toString(game.state().currentFps).length(), shown - hidden);
    }

    /** The indices the GPU is asked to draw in one frame. */
    private static int indicesDrawn(GameHarness game) {
        game.frames(2);
        GL20 gl = Gdx.gl20;
        int[] indices = {0};
        Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            if (method.getName().equals("glDrawElements")) {
                indices[0] += (Integer) args[1];
            }
            return method.invoke(gl, args);
        });
        try {
            game.frame();
        } finally {
            Gdx.gl20 = gl;
        }
        return indices[0];
    }

    /**
     * On a German device the game reads the base bundle; "use English" switches to the English
     * bundle and back, and the rebuilt view keeps the settings screen.
     */
    @Test
    public void useEnglishSwitchesTheLanguage() {
        GameHarness game = GameHarness.start(true, "de");
        game.createParty("fighter");
        State state = game.state();
        assertEquals("", state.lang.getLocale().getLanguage());
        PlayerSteps.open(game, "info_tab_settings");
        GameScreen settings = game.currentScreen();

        game.tap(find(settingRow(game, "use_english_setting"), Button.class));
        assertEquals("en", state.lang.getLocale().getLanguage());
        assertTrue(state.globalState.gameOptions.isEnglishEnabled());
        assertEquals(GameScreenView.SETTINGS, game.screen());
        assertNotSame(settings, game.currentScreen());

        game.tap(find(settingRow(game, "use_english_setting"), Button.class));
        assertEquals("", state.lang.getLocale().getLanguage());
        assertEquals(GameScreenView.SETTINGS, game.screen());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * Inside a dungeon (not on the world map, where it stays locked) "reload level" shows the main
     * screen and builds the level anew; floating text follows its setting there.
     */
    @Test
    public void reloadLevelAndFloatingTextInADungeon() {
        GameHarness game = PlayerSteps.startWithParty(true);
        State state = game.state();
        PlayerSteps.open(game, "info_tab_settings");
        Table reload = settingRow(game, "info_settings_reload_level_button");
        assertEquals(state.lang.get("label_locked"), status(reload).getText().toString());
        game.tap(find(settingRow(game, "info_settings_general_text_effects_rendered"), Button.class));

        for (int i = 0; i < 100 && state.getGameWorld().worldActive; i++) {
            game.play(10);
        }
        assertFalse(state.getGameWorld().worldActive);
        game.play(300);
        assertTrue(state.infoTextProcessor.getInfoText().isEmpty());
        game.tap(find(settingRow(game, "info_settings_general_text_effects_rendered"), Button.class));
        for (int i = 0; i < 100 && state.infoTextProcessor.getInfoText().isEmpty(); i++) {
            game.play(10);
        }
        assertFalse(state.infoTextProcessor.getInfoText().isEmpty());

        Object firstRoom = state.getGameWorld().level.getRooms().get(0);
        game.tap(find(reload, Button.class));
        game.frame();
        assertEquals(GameScreenView.MAIN, game.screen());
        assertNotSame(firstRoom, state.getGameWorld().level.getRooms().get(0));
    }

    /**
     * Sound effects and music stop when turned off, and play at the volume their sliders set when
     * turned on again.
     */
    @Test
    public void soundAndMusicFollowTheirSettings() throws Exception {
        GameHarness game = PlayerSteps.startWithParty(true);
        State state = game.state();
        game.frame();
        assertEquals(1, playingMusic().size());
        PlayerSteps.open(game, "info_tab_settings");
        Table effects = settingRow(game, "info_settings_sound_effects_enabled");
        Table music = settingRow(game, "info_settings_sound_music_enabled");

        game.tap(find(effects, Button.class));
        game.tap(find(music, Button.class));
        assertTrue(playingMusic().isEmpty());
        // A sound plays at most once a turn, so turns pass before each tap that should sound.
        Thread.sleep(200);
        List<?> played = playedSounds();
        played.clear();
        game.play(30);
        game.tap("menu_title");
        Thread.sleep(200);
        assertTrue(played.isEmpty());

        game.tap("info_tab_settings");
        game.tap(find(effects, Button.class));
        game.tap(find(effects, Slider.class), 0.8f, 0.5f);
        game.tap(find(music, Button.class));
        game.tap(find(music, Slider.class), 0.2f, 0.5f);
        game.frame();
        GameOptions options = state.globalState.gameOptions;
        assertEquals(options.getMusicVolume() / 100f, playingMusic().get(0).getVolume(), 1e-6);
        assertTrue(options.getMusicVolume() > 10 && options.getMusicVolume() < 30);
        game.play(10);
        game.tap("menu_title");
        float volume = SoundEvent.MENU_TAB_PRESSED.getSoundEffect().getVolume() * options.getSoundEffectsVolume() / 100f;
        boolean menuSoundPlayed = false;
        for (int i = 0; i < 100 && !menuSoundPlayed; i++) {
            Thread.sleep(20);
            for (Object playback : played.toArray()) {
                menuSoundPlayed |= Math.abs(((ShadowSoundPool.Playback) playback).leftVolume - volume) < 1e-6;
            }
        }
        assertTrue(menuSoundPlayed);
        assertTrue(options.getSoundEffectsVolume() > 70 && options.getSoundEffectsVolume() < 90);
    }

    /** The songs the device is playing. */
    private static List<AndroidMusic> playingMusic() throws ReflectiveOperationException {
        Field musics = DefaultAndroidAudio.class.getDeclaredField("musics");
        musics.setAccessible(true);
        List<AndroidMusic> playing = new ArrayList<>();
        for (Object music : (List<?>) musics.get(Gdx.audio)) {
            if (((AndroidMusic) music).isPlaying()) {
                playing.add((AndroidMusic) music);
            }
        }
        return playing;
    }

    /** The sounds the device's sound pool has played, as Robolectric records them. */
    private static List<?> playedSounds() throws ReflectiveOperationException {
        Field soundPool = DefaultAndroidAudio.class.getDeclaredField("soundPool");
        soundPool.setAccessible(true);
        ShadowSoundPool shadow = Shadows.shadowOf((SoundPool) soundPool.get(Gdx.audio));
        Field played = ShadowSoundPool.class.getDeclaredField("playedSounds");
        played.setAccessible(true);
        return (List<?>) played.get(shadow);
    }

    /**
     * The automation toggles and the potion auto-drop toggles ignore taps until their point
     * upgrades are owned (here as a save that owns them loads them); then each switches its
     * automation, and an auto-dropped potion type leaves the inventory and is no longer kept.
     */
    @Test
    public void automationAndPotionDropUnlockWithTheirPointUpgrades() {
        GameHarness game = PlayerSteps.startWithParty(true);
        State state = game.state();
        PotionDescription doubleGold = PotionDescriptions.CLASSIC_DESCRIPTIONS[0];
        String potionDrop = state.lang.format("info_settings_potion_settings_label", state.lang.get(doubleGold.getPotionTitleKey()));
        String[] rows = {"info_settings_auto_potion_drinking_enabled", "info_settings_auto_potion_drop_duplicates_enabled",
                "info_settings_auto_item_equip_enabled", "info_settings_auto_item_skill_unlock"};
        PlayerSteps.open(game, "info_tab_settings");
        Table potionDropRow = settingRow(game.label(text -> potionDrop.contentEquals(text), potionDrop));
        boolean[] before = automationValues(state);
        for (String row : rows) {
            game.tap(find(settingRow(game, row), Button.class));
            assertEquals(state.lang.get("label_locked"), status(settingRow(game, row)).getText().toString());
        }
        game.tap(find(potionDropRow, Button.class));
        assertArrayEquals(before, automationValues(state));
        assertFalse(state.globalState.gameOptions.isAutoDropEnabled(doubleGold.getPotionType()));

        for (String upgrade : new String[]{"autoPotionSlot1", "autoDuplicatePotionDrop", "autoItemEquip1", "autoSkillUnlock", "autoPotionDrop"}) {
            state.globalState.pointManager.getPointUpgrade(upgrade).setUpgradePurchased(true);
        }
        PotionInventory potions = state.getGameWorld().potionInventory;
        potions.addPotion(new Potion(state, state.getGameWorld(), doubleGold));
        assertEquals(1, potions.getPotions().size);
        for (String row : rows) {
            game.tap(find(settingRow(game, row), Button.class));
        }
        boolean[] after = automationValues(state);
        for (int i = 0; i < before.length; i++) {
            assertEquals(!before[i], after[i]);
        }
        game.tap(find(potionDropRow, Button.class));
        assertTrue(potions.getPotions().isEmpty());
        potions.addPotion(new Potion(state, state.getGameWorld(), doubleGold));
        assertTrue(potions.getPotions().isEmpty());
    }

    private static boolean[] automationValues(State state) {
        AutomationManager automation = state.globalState.automationManager;
        return new boolean[]{
                automation.getPotionDrinkAutomation().isAutomationEnabled(),
                state.globalState.gameOptions.isAutoDuplicatePotionDropEnabled(),
                automation.getItemEquipAutomation().isAutomationEnabled(),
                automation.getSkillUnlockAutomation().isAutomationEnabled()};
    }

    /** The main screen's upgrade list: a tab on the phone, always shown on the tablet. */
    private static void showUpgrades(GameHarness game) {
        if (game.isPortrait()) {
            game.tap("main_phone_tab_upgrades");
        }
    }
}
