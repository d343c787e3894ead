package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

/**
 * Victory and prestige. The game is won when the last castle falls. The start is a save the
 * game wrote after 129 hours of play (offline catch-up, buying what the main and skill upgrades
 * offered), when only one castle was left and its attack was scheduled; an hour after that save
 * the offline catch-up wins the game. The victory screen shows with its bonuses; "continue" goes on
 * in a new world with the same party; "prestige" asks to confirm (cancel goes back) and then starts
 * a new party, whose adventurers get the prestige bonus.
 */
@RunWith(RobolectricTestRunner.class)
public class VictoryJobTest {

    @Test
    public void winAndContinueOnPhone() {
        winAndContinue(true);
    }

    @Test
    public void winAndContinueOnTablet() {
        winAndContinue(false);
    }

    @Test
    public void winAndPrestigeOnPhone() {
        winAndPrestige(true);
    }

    @Test
    public void winAndPrestigeOnTablet() {
        winAndPrestige(false);
    }

    @Test
    public void aWonGameShowsVictoryOnTheNextStart() {
        GameHarness game = winFromSave(true);
        GameHarness restarted = GameHarness.start(true);
        assertEquals(GameScreenView.VICTORY, restarted.screen());
        restarted.tap("victory_continue_button");
        assertEquals(GameScreenView.MAIN, restarted.screen());
        assertFalse(restarted.state().getGameWorld().gameWon);
    }

    private static void winAndContinue(boolean portrait) {
        GameHarness game = winFromSave(portrait);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        int heroes = state.adventurers.size;
        game.tap("victory_continue_button");
        assertEquals(GameScreenView.MAIN, game.screen());
        assertFalse(world.gameWon);
        assertEquals(1, state.victoryStatistics.getCurrentContinueCount());
        assertEquals(heroes, state.adventurers.size);
        long turn = world.turnNumber;
        game.play(30);
        assertTrue(world.turnNumber > turn);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    private static void winAndPrestige(boolean portrait) {
        GameHarness game = winFromSave(portrait);
        State state = game.state();
        game.tap("victory_prestige_button");
        assertTrue(game.showsText(state.lang.get("victory_prestige_confirmation")));
        game.tap("victory_cancel_button");
        assertFalse(game.showsText(state.lang.get("victory_prestige_confirmation")));
        game.tap("victory_prestige_button");
        // The confirmation panel holds the second prestige button, below the first one's place.
        game.tap(game.labels(text -> text.toString().equals(state.lang.get("victory_prestige_button"))).peek());
        game.frame();
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        assertFalse(state.partyCreated);

        game.createParty("fighter");
        AdventurerCharacter hero = state.adventurers.first();
        assertEquals(1, hero.getSkillPoints());
        assertEquals(1, state.globalState.victoryCount);
        assertFalse(state.getGameWorld().gameWon);
        // The new party's hero screen has its config tab without a restart.
        ScreenPlayer.open(game, portrait ? hero.getCharacterClassName() : hero.getShortCharacterClassName());
        game.tap(portrait ? "character_phone_tab_config" : "character_tablet_tab_config");
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** Starts an hour after the near-victory save was written, catches up, and lands on the victory screen. */
    public static GameHarness winFromSave(boolean portrait) {
        JsonObject save = readSave();
        RuntimeEnvironment.getApplication().getSharedPreferences("C2", Context.MODE_PRIVATE).edit()
                .putString("C2_V1_001", save.toString()).commit();
        SystemClock.sleep(save.get("gameTimestamp").getAsLong() + 60 * 60 * 1000L);

        GameHarness game = GameHarness.start(portrait);
        State state = game.state();
        assertEquals(GameScreenView.MAIN, game.screen());
        assertEquals(1, state.getGameWorld().castleManager.getUnconqueredCastleCount());
        game.frame();
        game.tap("main_offline_button");
        game.frameUntil(() -> game.screen() != GameScreenView.OFFLINE, 200);

        assertEquals(GameScreenView.VICTORY, game.screen());
        assertTrue(state.getClassicGameWorld().gameWon);
        assertEquals(0, state.getGameWorld().castleManager.getUnconqueredCastleCount());
        assertEquals(1, state.globalState.victoryCount);
        assertFalse(state.globalState.offlineModeActive);
        game.frame();
        assertTrue(game.showsText(state.lang.get("victory_title")));
        assertTrue(game.showsText(state.lang.format("victory_bonus_skill_point", 1)));
        return game;
    }

    private static JsonObject readSave() {
        // Kept out of the test resources, which Maven filters as text.
        try (Reader reader = new InputStreamReader(new GZIPInputStream(
                Files.newInputStream(Paths.get("src/test/data/victory-save.json.gz"))), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
