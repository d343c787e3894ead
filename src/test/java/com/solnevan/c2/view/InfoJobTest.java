/*
 * Starts a party, plays for a while, then visits the statistics, information, credits, party and
 * upgrade-value screens. It compares chosen cells with the values State holds, formatted the way
 * Formatter formats them. cell finds a row by the label showing a key's text and reads a
 * neighbouring label under the same parent. phoneTextsFitTheirColumns checks that texts in a row
 * do not overlap sideways, using textLeft and textRight to place each drawn text inside its label
 * according to its alignment.
 */
package com.solnevan.c2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.GameHarness;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.util.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Information and statistics: the statistics, party statistics, upgrade values,
 * information and credits show the game's real state and texts, and "privacy policy" opens its
 * link through Gdx.net. The phone has a menu button for each; the tablet shows them as tabs of the
 * info screen, and the upgrade values on the monsters screen's upgrades tab.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobTest {

    @Test
    public void informationAndStatisticsOnPhone() {
        GameHarness game = PlayerSteps.startWithParty(true);
        // Playing first makes the turn counts nonzero, so the statistics checks compare real
        // values rather than zeros.
        game.play(100);
        showsTheGameState(game);
        // On the phone the upgrade values are a points tab reached through the menu.
        PlayerSteps.open(game, "points_tab_values");
        showsUpgradeValues(game);
        game.tap("menu_button_party");
        showsPartyStatistics(game);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    @Test
    public void informationAndStatisticsOnTablet() {
        GameHarness game = PlayerSteps.startWithParty(false);
        game.play(100);
        showsTheGameState(game);
        // On the tablet, party and monsters are tab-bar buttons, and the upgrade values sit under
        // the monsters screen's upgrades tab.
        game.tap("menu_button_party");
        showsPartyStatistics(game);
        game.tap("menu_button_monsters");
        game.tap("monster_upgrades_tab");
        showsUpgradeValues(game);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * On the phone's narrow columns no text of these screens runs into the text beside it in the
     * same row.
     */
    @Test
    public void phoneTextsFitTheirColumns() {
        GameHarness game = PlayerSteps.startWithParty(true);
        for (String screen : new String[]{"info_tab_credits", "info_tab_statistics", "info_tab_settings", "points_tab_values", "menu_button_party"}) {
            // The party button is tapped directly on the screen currently showing, while the other
            // screens are reached through open.
            if (screen.equals("menu_button_party")) {
                game.tap(screen);
            } else {
                PlayerSteps.open(game, screen);
            }
            game.frame();
            // A pair fails when the two vertical spans intersect and the other label's text starts
            // inside this label's text. Every label is checked as the first of a pair, so an
            // overlap from either side is caught.
            for (Label label : game.labels(text -> text.length() > 0)) {
                for (Actor other : label.getParent().getChildren()) {
                    if (other != label && other instanceof Label && other.getY() < label.getTop() && label.getY() < other.getTop()
                            && textLeft(label) < textLeft((Label) other) && textRight(label) > textLeft((Label) other)) {
                        throw new AssertionError("'" + label.getText() + "' runs into '" + ((Label) other).getText() + "'");
                    }
                }
            }
        }
    }

    private static float textLeft(Label label) {
        // A wrapped label's text fills the label's width. An unwrapped label's text is drawn at
        // its preferred width.
        float width = label.getWrap() ? label.getWidth() : label.getPrefWidth();
        int align = label.getLabelAlign();
        // For example, a label 100 wide with 60 of text starts its text at x + 20 when centred and
        // at x + 40 when right-aligned.
        float offset = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? label.getWidth() - width : (label.getWidth() - width) / 2;
        return label.getX() + offset;
    }

    private static float textRight(Label label) {
        return textLeft(label) + (label.getWrap() ? label.getWidth() : label.getPrefWidth());
    }

    /** Statistics, information with its privacy-policy link, and credits. */
    private static void showsTheGameState(GameHarness game) {
        State state = game.state();
        PlayerSteps.open(game, "info_tab_statistics");
        long turns = state.getGameWorld().turnNumber;
        assertTrue(turns > 0);
        // Column 1 holds the current world's turn count, and column 2 holds the all-time total
        // from globalState.
        assertEquals(Formatter.formatSmall(turns), cell(game, "statistics_turns_played", 1));
        assertEquals(Formatter.formatSmall(state.globalState.totalStatistics.getTurnCount()), cell(game, "statistics_turns_played", 2));

        PlayerSteps.open(game, "menu_button_info");
        // On the tablet the information text is a separate tab of the info screen. On the phone it
        // shows on the info screen itself.
        if (!game.isPortrait()) {
            game.tap("info_tab_information");
        }
        assertTrue(game.showsText(state.lang.get("info_information_winning_description")));
        game.tap("privacy_policy");
        // Robolectric records the activity the app started, which shows that the link went out as
        // a VIEW intent.
        Intent link = shadowOf(game.controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://studio.example/privacy_policy.html", link.getDataString());

        PlayerSteps.open(game, "info_tab_credits");
        // The bundle text separates names with bare commas, and the credits view is expected to
        // show a space after each comma.
        assertEquals(state.lang.get("info_translation_credits_german_translators").replace(",", ", "),
                cell(game, "info_translation_credits_german", 1));
    }

    /** Each hero's column shows the hero's level and health. */
    private static void showsPartyStatistics(GameHarness game) {
        AdventurerCharacter hero = game.state().adventurers.first();
        // Offset 1 is the first hero's column, the cell right after the row's title.
        assertEquals(Formatter.formatSmall(hero.getCharacteristicsComponent().getCharacterLevel()),
                cell(game, "character_properties_level", 1));
        assertEquals(Formatter.formatSmall(hero.getCharacteristicsComponent().getCharacterHealth()),
                cell(game, "character_properties_health", 1));
    }

    private static void showsUpgradeValues(GameHarness game) {
        int itemDropChance = game.state().upgradeSettings.itemDropChance.getCurrentValue();
        // The drop chance is shown as a whole number followed by a percent sign.
        assertEquals(itemDropChance + "%", cell(game, "monster_values_item_drop_chance", 1));
    }

    /** The text of the label the given number of cells after the one showing the key's text. */
    private static String cell(GameHarness game, String key, int offset) {
        Label name = game.label(key);
        Array<Actor> cells = name.getParent().getChildren();
        // indexOf compares by identity. The offset counts along the parent's children, so a row's
        // values must follow its title label under the same parent. A cell beyond the end, or one
        // that is not a Label, makes this throw.
        return ((Label) cells.get(cells.indexOf(name, true) + offset)).getText().toString();
    }
}
