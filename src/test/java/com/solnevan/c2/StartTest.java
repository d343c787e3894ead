package com.solnevan.c2;

import static org.junit.Assert.assertEquals;

import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * AndroidLauncher starts the game, which loads its assets and, with no save, shows party
 * creation, with no exception in the log. Run with -Dlayout=tablet for the landscape layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnPartyCreation() {
        boolean portrait = !"tablet".equals(System.getProperty("layout"));
        GameHarness game = GameHarness.start(portrait);
        game.frames(5);
        System.out.println("Reached screen: " + game.screen() + " (" + (portrait ? "phone" : "tablet") + " layout)");
        game.loggedExceptions().forEach(System.out::println);
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }
}
