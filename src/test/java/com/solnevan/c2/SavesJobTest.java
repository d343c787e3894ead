package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.save.SaveMetadata;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Saves: the saves screen (phone) or tab (tablet) saves now, copies, loads another slot,
 * starts a new game, deletes and resets a slot; the game saves by itself every five minutes and
 * when the app is paused, and the next start resumes from the save.
 */
@RunWith(RobolectricTestRunner.class)
public class SavesJobTest {
    /** Where SaveManager keeps the game: the preferences file and the key of the main entry. */
    private static final String PREFERENCES = "C2";
    private static final String MAIN_ENTRY = "C2_V1_001";

    @Test
    public void savesOnPhone() {
        useSaves(GameHarness.start(true));
    }

    @Test
    public void savesOnTablet() {
        useSaves(GameHarness.start(false));
    }

    private static void useSaves(GameHarness game) {
        State state = game.state();
        SaveMetadata saves = state.globalState.saveMetadata;
        game.createParty("fighter");
        game.play(40);
        openSaves(game);
        assertFalse(preferences().contains(MAIN_ENTRY));
        tapButton(game, "save_view_button_save");
        assertTrue(preferences().contains(MAIN_ENTRY));

        long fighterTurn = state.getGameWorld().turnNumber;
        tapButton(game, "save_view_button_copy_save");
        tapButton(game, "save_view_button_confirm_copy_save");
        assertEquals(2, saves.getSaveSlotSummaryList().size());
        tapButton(game, "save_view_button_new");
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        assertEquals(3, saves.getSaveSlotSummaryList().size());
        game.createParty("rogue");
        String rogueSave = saves.getCurrentSaveId();

        // The other slots are the fighter's and its copy: loading either brings the fighter back.
        openSaves(game);
        tapButton(game, "save_view_button_load_save");
        String loaded = saves.getCurrentSaveId();
        assertNotEquals(rogueSave, loaded);
        assertEquals(CharacterClass.FIGHTER, state.adventurers.first().getCharacterClass());
        assertEquals(fighterTurn, state.getGameWorld().turnNumber);

        Set<String> deleted = saveIds(saves);
        tapButton(game, "save_view_button_delete_save");
        tapButton(game, "save_view_button_confirm_delete_save");
        deleted.removeAll(saveIds(saves));
        assertEquals(1, deleted.size());
        assertFalse(preferences().contains("SLOT_" + deleted.iterator().next()));

        tapButton(game, "save_view_button_reset_save");
        tapButton(game, "info_reset_button");
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        assertEquals(loaded, saves.getCurrentSaveId());
        assertEquals(0, state.adventurers.size);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * The game saves by itself five minutes after the last save and when the app is paused; the
     * next start, here in the other layout, resumes from that save.
     */
    @Test
    public void autoSavePauseSaveAndNextStart() {
        GameHarness game = GameHarness.start(true);
        State state = game.state();
        game.createParty("fighter");
        for (int i = 0; i < 70; i++) {
            SystemClock.sleep(4_000);
            game.frame();
        }
        assertFalse(preferences().contains(MAIN_ENTRY));
        for (int i = 0; i < 6; i++) {
            SystemClock.sleep(4_000);
            game.frame();
        }
        assertTrue(preferences().contains(MAIN_ENTRY));

        game.play(40);
        String saveId = state.globalState.saveMetadata.getCurrentSaveId();
        long turn = state.getGameWorld().turnNumber;
        game.controller.pause();
        // libGDX hands the pause to the GL view's own thread (Robolectric runs it): wait for it.
        for (int i = 0; i < 500 && state.gameVisible; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse(state.gameVisible);

        GameHarness next = GameHarness.start(false);
        State resumed = next.state();
        assertEquals(GameScreenView.MAIN, next.screen());
        assertEquals(saveId, resumed.globalState.saveMetadata.getCurrentSaveId());
        assertEquals(turn, resumed.getGameWorld().turnNumber);
        assertEquals(CharacterClass.FIGHTER, resumed.adventurers.first().getCharacterClass());
        next.play(30);
        assertTrue(resumed.getGameWorld().turnNumber > turn);
        assertEquals(Collections.emptyList(), next.loggedExceptions());
    }

    /**
     * Loading a slot whose stored data is gone falls back to the last full save: the current game
     * goes on in its own slot.
     */
    @Test
    public void unreadableSlotLeavesTheCurrentGame() {
        GameHarness game = GameHarness.start(false);
        State state = game.state();
        game.createParty("fighter");
        String current = state.globalState.saveMetadata.getCurrentSaveId();
        openSaves(game);
        tapButton(game, "save_view_button_copy_save");
        tapButton(game, "save_view_button_confirm_copy_save");
        Set<String> copy = saveIds(state.globalState.saveMetadata);
        copy.remove(current);
        Preferences preferences = preferences();
        preferences.remove("SLOT_" + copy.iterator().next());
        preferences.flush();

        AdventurerCharacter hero = state.adventurers.first();
        tapButton(game, "save_view_button_load_save");
        assertNotSame(hero, state.adventurers.first());
        assertEquals(current, state.globalState.saveMetadata.getCurrentSaveId());
        assertEquals(CharacterClass.FIGHTER, state.adventurers.first().getCharacterClass());
        long turn = state.getGameWorld().turnNumber;
        game.play(30);
        assertTrue(state.getGameWorld().turnNumber > turn);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** A copied slot takes the slot's challenge record along; deleting the copy drops it again. */
    @Test
    public void copyAndDeleteCarryTheChallengeRecord() {
        GameHarness game = GameHarness.start(true);
        State state = game.state();
        game.createParty("fighter");
        ChallengeJobTest.winClassicGame(game);
        ChallengeJobTest.openChallengeStats(game);
        game.tap("challenge_accept_button");
        GlobalChallengeStatistics records = state.globalState.challengeStatistics;

        openSaves(game);
        tapButton(game, "save_view_button_copy_save");
        tapButton(game, "save_view_button_confirm_copy_save");
        assertEquals(2, records.getChallengeStatisticsList().size());
        Set<String> copy = saveIds(state.globalState.saveMetadata);
        copy.remove(state.globalState.saveMetadata.getCurrentSaveId());
        assertEquals(1, records.getChallengeStatisticsForSaveId(copy.iterator().next()).getTotalRuns());

        tapButton(game, "save_view_button_delete_save");
        tapButton(game, "save_view_button_confirm_delete_save");
        assertEquals(1, records.getChallengeStatisticsList().size());
        assertNull(records.getChallengeStatisticsForSaveId(copy.iterator().next()));
    }

    private static Set<String> saveIds(SaveMetadata saves) {
        Set<String> ids = new HashSet<>();
        saves.getSaveSlotSummaryList().forEach(summary -> ids.add(summary.getSaveId()));
        return ids;
    }

    private static Preferences preferences() {
        return Gdx.app.getPreferences(PREFERENCES);
    }

    /** Taps the text button (not a label of the same text) that shows the bundle's text for the key. */
    static void tapButton(GameHarness game, String key) {
        String text = game.state().lang.get(key);
        for (TextButton button : game.actors(TextButton.class)) {
            if (text.contentEquals(button.getText())) {
                game.tap(button);
                return;
            }
        }
        throw new AssertionError("no button '" + text + "' on " + game.screen());
    }

    /** Opens the saves: the phone's menu item, or the tablet's info tab. */
    static void openSaves(GameHarness game) {
        game.tap(game.isPortrait() ? "menu_title" : "menu_button_info");
        game.tap("info_tab_saves");
    }
}
