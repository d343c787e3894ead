package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A party is created with the party-creation view's own buttons: two splash pages, picking
 * classes, editing a name, removing a hero and starting the quest; the main screen then shows the
 * new party in a generated world, and turns advance.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyCreationTest {

    @Test
    public void createPartyOnPhone() {
        createParty(GameHarness.start(true));
    }

    @Test
    public void createPartyOnTablet() {
        createParty(GameHarness.start(false));
    }

    private static void createParty(GameHarness game) {
        State state = game.state();
        assertEquals(GameScreenView.PARTY_CREATION0, game.screen());
        game.tap("splash1_button");
        game.tap("splash2_button");
        assertEquals(GameScreenView.PARTY_CREATION2, game.screen());

        String fighter = state.lang.get("character_class_description_fighter_class_name");
        String rogue = state.lang.get("character_class_description_rogue_class_name");
        game.tap(game.labelStartingWith(fighter + " - "));
        game.tap(game.labelStartingWith(rogue + " - "));
        game.tap(game.labelStartingWith(fighter + " - "));
        // Two fighters share the default name, so the party can't start until one is renamed.
        game.tap("party_creation_start_button_error");
        assertEquals(GameScreenView.PARTY_CREATION2, game.screen());

        TextField secondFighterName = game.actors(TextField.class).get(2);
        game.tap(secondFighterName);
        game.type("X");
        game.tap(game.labels(text -> text.toString().equals(state.lang.get("party_creation_remove_button"))).get(1));
        game.tap("party_creation_start_button2");

        assertEquals(GameScreenView.MAIN, game.screen());
        assertEquals(2, state.adventurers.size);
        String defaultName = state.lang.get("character_class_description_fighter_default_name");
        assertHero(defaultName, fighter, state.adventurers.get(0));
        assertHero(defaultName + "X", fighter, state.adventurers.get(1));
        assertNotNull(state.getGameWorld().world);

        long turn = state.getGameWorld().turnNumber;
        game.play(30);
        assertTrue(state.getGameWorld().turnNumber > turn);
    }

    private static void assertHero(String name, String className, AdventurerCharacter hero) {
        assertEquals(name, hero.getAdventurerName());
        assertEquals(className, hero.getCharacterClassName());
    }
}
