/*
 * Drives the BACK key through GameHarness on both layouts. Every screen opened from the menu must
 * return to MAIN after one press. Where the game keeps its screen (main, victory, party creation),
 * the activity must not be finishing. backGoesToMain records the screen before the press so that a
 * failure names it. backIsCaughtOnMain compares the screen object itself, checks that libGDX
 * catches BACK, and checks that no exception was logged during the whole run.
 */
package com.solnevan.c2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.solnevan.c2.GameHarness;
import com.solnevan.c2.VictoryJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The back key: Android BACK on a screen the player opens returns to the main screen; on
 * the main screen and on the victory screen the game catches it and stays, so Android does not
 * close the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BackKeyJobTest {

    @Test
    public void backReturnsToTheMainScreenOnPhone() {
        GameHarness game = PlayerSteps.startWithParty(true);
        String hero = game.state().adventurers.first().getCharacterClassName();
        // On the phone the menu is itself a screen opened from the menu bar, so BACK from it is
        // checked first.
        game.tap("menu_title");
        backGoesToMain(game);
        for (String key : new String[]{"menu_button_rewards", "menu_button_dungeons", "menu_button_monsters",
                "menu_button_castles", "menu_button_points", "menu_button_info", "info_tab_credits",
                "info_tab_settings", "info_tab_saves", "cloud_save_view_title", "info_tab_statistics",
                "points_tab_values", "info_tab_iap", "menu_button_challenge_stats"}) {
            // open goes through the menu bar every time, because the previous BACK left the game
            // on the main screen.
            PlayerSteps.open(game, key);
            backGoesToMain(game);
        }
        game.tap("menu_title");
        game.tap(game.label(text -> hero.contentEquals(text), hero));
        backGoesToMain(game);
        backIsCaughtOnMain(game);
    }

    @Test
    public void backReturnsToTheMainScreenOnTablet() {
        GameHarness game = PlayerSteps.startWithParty(false);
        String hero = game.state().adventurers.first().getShortCharacterClassName();
        // The tablet's main view shows each hero by short class name, and tapping the name opens
        // the hero screen directly.
        game.tap(game.label(text -> hero.contentEquals(text), hero));
        backGoesToMain(game);
        for (String key : new String[]{"menu_button_monsters", "menu_button_dungeons", "menu_button_castles",
                "menu_button_points", "menu_button_rewards", "menu_button_info"}) {
            // On the tablet these keys are tab-bar buttons that can be reached from the main
            // screen, so no menu step is needed.
            game.tap(key);
            backGoesToMain(game);
        }
        backIsCaughtOnMain(game);
    }

    @Test
    public void backBeforeAPartyExistsStaysOnPartyCreation() {
        GameHarness game = GameHarness.start(true);
        // After the first splash button the second party-creation page shows. BACK must keep that
        // page, without moving to another page or closing the app.
        game.tap("splash1_button");
        game.pressBack();
        assertEquals(GameScreenView.PARTY_CREATION1, game.screen());
        assertFalse(game.controller.get().isFinishing());
    }

    /** The victory screen stays on BACK, and its Continue then goes on with the party. */
    @Test
    public void backOnTheVictoryScreenKeepsIt() {
        // winFromSave has already asserted that the game landed on the victory screen.
        GameHarness game = VictoryJobTest.winFromSave(true);
        game.pressBack();
        assertEquals(GameScreenView.VICTORY, game.screen());
        game.tap("victory_continue_button");
        assertEquals(GameScreenView.MAIN, game.screen());
        assertFalse(game.state().getGameWorld().gameWon);
    }

    private static void backGoesToMain(GameHarness game) {
        GameScreenView screen = game.screen();
        game.pressBack();
        assertEquals("BACK on " + screen, GameScreenView.MAIN, game.screen());
    }

    private static void backIsCaughtOnMain(GameHarness game) {
        // The identity of the screen object is compared, so a freshly rebuilt MAIN screen would
        // fail this check too.
        GameScreen main = game.currentScreen();
        game.pressBack();
        assertEquals(main, game.currentScreen());
        assertFalse(game.controller.get().isFinishing());
        assertTrue(Gdx.input.isCatchKey(Input.Keys.BACK));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }
}
