package com.solnevan.c2.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.GameHarness;

/**
 * What a player does on the way to the screens of the settings, information, layout and BACK
 * tests: a party of one fighter through the party-creation view's buttons, and the way to a screen
 * through the phone menu or the tablet tab bar and info tabs.
 */
final class PlayerSteps {

    private PlayerSteps() {
    }

    static GameHarness startWithParty(boolean portrait) {
        return GameHarness.startWithParty(portrait, "fighter");
    }

    /**
     * Opens the screen or tab named by the key: on the phone the menu bar, then the menu button;
     * on the tablet the tab bar's info tab, then the info screen's tab (or tab bar's tab) with
     * that name.
     */
    static void open(GameHarness game, String key) {
        game.tap(game.isPortrait() ? "menu_title" : "menu_button_info");
        if (game.isPortrait() || !key.equals("menu_button_info")) {
            game.tap(key);
        }
    }

    /** The setting row (a settings toggle with its status and button) whose title is the label. */
    static Table settingRow(Label title) {
        return (Table) title.getParent().getParent();
    }

    static Table settingRow(GameHarness game, String titleKey) {
        return settingRow(game.label(titleKey));
    }

    /** The status label of the setting row, under its title. */
    static Label status(Table row) {
        return (Label) ((Table) row.getChildren().first()).getChildren().get(1);
    }

    /** The first actor of the type in the group, searched depth first. */
    static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Group) {
                T found = find((Group) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
