package com.solnevan.c2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnevan.c2.GameHarness;
import com.solnevan.c2.view.castle.phone.PhoneCastleScreen;
import com.solnevan.c2.view.castle.tablet.CastleScreen;
import com.solnevan.c2.view.character.phone.PhoneCharacterScreen;
import com.solnevan.c2.view.character.tablet.CharacterScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Orientation and layout: turning the device (AndroidLauncher.onConfigurationChanged to
 * Game.onPortraitOrientationChange) rebuilds the view in the other layout, keeps the screen that
 * shows, and the new screen takes the player's input. A screen the other layout lacks falls back
 * to the main screen, or to party creation while no party exists.
 */
@RunWith(RobolectricTestRunner.class)
public class OrientationJobTest {

    @Test
    public void rotatingFromThePhoneKeepsTheScreen() {
        GameHarness game = PlayerSteps.startWithParty(true);
        PlayerSteps.open(game, "menu_button_castles");
        game.rotate();
        assertEquals(GameScreenView.CASTLE, game.screen());
        assertTrue(game.currentScreen() instanceof CastleScreen);
        game.tap("menu_button_info");
        assertEquals(GameScreenView.INFO, game.screen());

        game.rotate();
        assertEquals(GameScreenView.INFO, game.screen());
        game.tap("menu_title");
        assertEquals(GameScreenView.MENU, game.screen());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    @Test
    public void rotatingFromTheTabletKeepsTheScreen() {
        GameHarness game = PlayerSteps.startWithParty(false);
        String hero = game.state().adventurers.first().getShortCharacterClassName();
        game.tap(game.label(text -> hero.contentEquals(text), hero));
        assertEquals(GameScreenView.CHARACTER0, game.screen());
        game.rotate();
        assertEquals(GameScreenView.CHARACTER0, game.screen());
        assertTrue(game.currentScreen() instanceof PhoneCharacterScreen);
        game.tap("menu_title");
        game.tap("menu_button_castles");
        assertTrue(game.currentScreen() instanceof PhoneCastleScreen);

        game.rotate();
        assertEquals(GameScreenView.CASTLE, game.screen());
        game.tap(game.label(text -> hero.contentEquals(text), hero));
        assertTrue(game.currentScreen() instanceof CharacterScreen);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * The tablet has no settings screen (settings are an info tab there), so the main screen
     * shows; before a party exists, party creation shows again from its first page, and the party
     * can be created in the new layout.
     */
    @Test
    public void screensTheOtherLayoutLacksFallBack() {
        GameHarness game = PlayerSteps.startWithParty(true);
        PlayerSteps.open(game, "info_tab_settings");
        game.rotate();
        assertEquals(GameScreenView.MAIN, game.screen());

        game = GameHarness.start(false);
        game.tap("splash1_button");
        game.rotate();
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        assertFalse(game.state().partyCreated);
        game.createParty("fighter");
        assertEquals(GameScreenView.MAIN, game.screen());
        assertEquals(1, game.state().adventurers.size);
    }
}
