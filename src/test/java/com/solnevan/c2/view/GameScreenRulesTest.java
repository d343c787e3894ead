package com.solnevan.c2.view;

import static com.solnevan.c2.view.PlayerSteps.find;
import static com.solnevan.c2.view.PlayerSteps.settingRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.solnevan.c2.BackButtonInputProcessor;
import com.solnevan.c2.GameHarness;
import com.solnevan.c2.view.menu.phone.PhoneMenuPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of view.GameScreen that the jobs rest on: a basic phone screen has the menu
 * bar below its content, or above it when the phone-menu option is off (the settings toggle
 * rebuilds the UI for it), and the bar's button opens the menu; a screen other than the main one
 * takes input through its stage, with BACK handled behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenRulesTest {

    @Test
    public void phoneMenuBarFollowsThePhoneMenuOption() {
        GameHarness game = PlayerSteps.startWithParty(true);
        assertTrue(menuBarBelowContent(game));
        PlayerSteps.open(game, "info_tab_settings");
        assertTrue(menuBarBelowContent(game));

        GameScreen settings = game.currentScreen();
        game.tap(find(settingRow(game, "info_settings_general_phone_menu_at_bottom"), Button.class));
        assertFalse(game.state().globalState.gameOptions.isPhoneMenuAtBottom());
        assertEquals(GameScreenView.SETTINGS, game.screen());
        assertNotSame(settings, game.currentScreen());
        assertFalse(menuBarBelowContent(game));
        game.tap("menu_title");
        assertEquals(GameScreenView.MENU, game.screen());
        game.tap("info_tab_statistics");
        assertFalse(menuBarBelowContent(game));
        game.tap("menu_title");
        game.tap("menu_button_main");
        assertFalse(menuBarBelowContent(game));
    }

    /** Whether the current screen's menu bar is below the content beside it in the root table. */
    private static boolean menuBarBelowContent(GameHarness game) {
        game.frame();
        PhoneMenuPanel bar = game.actors(PhoneMenuPanel.class).first();
        for (Actor content : bar.getParent().getChildren()) {
            if (content != bar) {
                return bar.getY() < content.getY();
            }
        }
        throw new AssertionError("no content beside the menu bar");
    }

    @Test
    public void otherScreensTakeInputThroughTheirStage() {
        GameHarness game = PlayerSteps.startWithParty(false);
        game.tap("menu_button_info");
        InputMultiplexer input = (InputMultiplexer) Gdx.input.getInputProcessor();
        assertSame(game.stage(), input.getProcessors().first());
        assertTrue(input.getProcessors().get(1) instanceof BackButtonInputProcessor);

        String credits = game.state().lang.get("info_translation_credits_title");
        assertFalse(game.showsText(credits));
        game.tap("info_tab_credits");
        assertTrue(game.showsText(credits));
    }
}
