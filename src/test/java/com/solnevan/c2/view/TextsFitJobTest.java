package com.solnevan.c2.view;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.GameHarness;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.view.main.common.AdventurerInfoView;
import com.solnevan.c2.view.menu.tablet.MenuPanel;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The texts of every class fit their places at 1280x720 and 720x1280: on the tablet the tab bar's
 * tabs, the main screen's hero rows and each hero's skill tree cells; on the phone each hero's four
 * skill lists. A place fits when its preferred size, measured at the widths its labels were laid
 * out with (so a wrapped text counts all its lines), is within its size.
 */
@RunWith(RobolectricTestRunner.class)
public class TextsFitJobTest {

    private static final String[][] PARTIES = {
            {"druid", "pyro", "ranger", "rogue"},
            {"fighter", "priest", "barbarian", "electro"},
            {"ninja", "necro", "chicken_king", "spider_lord"}};

    @Test
    public void tabsHeroRowsAndSkillTreesFitOnTheTablet() {
        for (String[] classes : PARTIES) {
            GameHarness game = startWithParty(false, classes);
            assertFit(game, within(game, TextButton.class, MenuPanel.class));
            assertFit(game, within(game, Label.class, AdventurerInfoView.class));
            for (AdventurerCharacter hero : game.state().adventurers) {
                String tab = hero.getShortCharacterClassName();
                game.tap(game.label(tab::contentEquals, tab));
                assertFit(game, game.actors(UpgradeButton.class));
            }
        }
    }

    @Test
    public void skillListsFitOnThePhone() {
        for (String[] classes : PARTIES) {
            GameHarness game = startWithParty(true, classes);
            for (AdventurerCharacter hero : game.state().adventurers) {
                String button = hero.getCharacterClassName();
                game.tap("menu_title");
                game.tap(game.label(button::contentEquals, button));
                for (int column = 1; column <= 4; column++) {
                    game.tap("character_phone_tab_skills" + column);
                    assertFit(game, game.actors(UpgradeButton.class));
                }
            }
        }
    }

    /** A party of the classes, the later ones unlocked as five victories unlock them. */
    private static GameHarness startWithParty(boolean portrait, String... classes) {
        GameHarness game = GameHarness.start(portrait);
        game.state().globalState.victoryCount = 5;
        // Turning the device rebuilds the party-creation view, now with every class to choose.
        game.rotate();
        game.rotate();
        game.createParty(classes);
        return game;
    }

    private static <T extends Actor> Array<T> within(GameHarness game, Class<T> type, Class<? extends Actor> container) {
        Array<T> found = new Array<>();
        for (T actor : game.actors(type)) {
            if (actor.firstAscendant(container) != null) {
                found.add(actor);
            }
        }
        return found;
    }

    private static void assertFit(GameHarness game, Array<? extends Actor> places) {
        assertTrue(places.notEmpty());
        for (Actor place : places) {
            game.show(place);
            String texts = invalidate(place);
            Layout layout = (Layout) place;
            assertTrue(texts + "on the " + (game.isPortrait() ? "phone: " : "tablet: ") + layout.getPrefWidth() + "x"
                            + layout.getPrefHeight() + " in " + place.getWidth() + "x" + place.getHeight(),
                    layout.getPrefWidth() <= place.getWidth() && layout.getPrefHeight() <= place.getHeight());
        }
    }

    /** Drops the cached sizes of the actor and of all inside it; returns the texts shown inside. */
    private static String invalidate(Actor actor) {
        String texts = actor instanceof Label ? "'" + ((Label) actor).getText() + "' " : "";
        if (actor instanceof Layout) {
            ((Layout) actor).invalidate();
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                texts += invalidate(child);
            }
        }
        return texts;
    }
}
