package com.solnevan.c2;

import android.os.SystemClock;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screen job tests do as a player: create a party with the party-creation screen's own
 * buttons, open screens from the phone menu or the tablet tab bar, find labels and upgrade buttons,
 * and let the game run.
 */
final class ScreenPlayer {

    private ScreenPlayer() {
    }

    /** Starts the game in the given layout and creates a fighter and a rogue; the main screen shows. */
    static GameHarness newParty(boolean portrait) {
        return GameHarness.startWithParty(portrait, "fighter", "rogue");
    }

    /** Opens the screen whose phone menu button or tablet tab shows the text, and lets it draw. */
    static void open(GameHarness game, String text) {
        if (game.isPortrait()) {
            game.tap("menu_title");
        }
        game.tap(label(game, text));
        game.play(2);
    }

    /** The first visible label that shows exactly the text. */
    static Label label(GameHarness game, String text) {
        return game.label(shown -> text.contentEquals(shown), "'" + text + "'");
    }

    /**
     * The texts of the label and of the labels in the cells after it in its table (also inside
     * those cells), count in all.
     */
    static List<String> row(Label label, int count) {
        List<String> texts = new ArrayList<>();
        Array<Actor> cells = label.getParent().getChildren();
        for (int i = cells.indexOf(label, true); texts.size() < count && i < cells.size; i++) {
            addTexts(cells.get(i), texts);
        }
        return texts.subList(0, Math.min(count, texts.size()));
    }

    private static void addTexts(Actor actor, List<String> texts) {
        if (actor instanceof Label) {
            texts.add(((Label) actor).getText().toString());
        } else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                addTexts(child, texts);
            }
        }
    }

    /**
     * Scrolls to the visible upgrade buttons in turn until one that can be tapped shows the text;
     * with none, the first one that shows it.
     */
    static UpgradeButton upgradeButton(GameHarness game, String text) {
        UpgradeButton button = findUpgradeButton(game, text);
        if (button == null) {
            throw new AssertionError("no upgrade button '" + text + "' on " + game.screen());
        }
        return button;
    }

    static boolean hasUpgradeButton(GameHarness game, String text) {
        return findUpgradeButton(game, text) != null;
    }

    private static UpgradeButton findUpgradeButton(GameHarness game, String text) {
        UpgradeButton found = null;
        for (UpgradeButton button : game.actors(UpgradeButton.class)) {
            game.show(button);
            if (shows(button, text)) {
                if (!button.isDisabled()) {
                    return button;
                }
                found = found == null ? button : found;
            }
        }
        return found;
    }

    /** Whether a label inside the group shows exactly the text. */
    static boolean shows(Group group, String text) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Label && text.contentEquals(((Label) child).getText())
                    || child instanceof Group && shows((Group) child, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets five minutes pass on the device clock, so the next frame auto-saves, then starts the
     * app again, which loads that save. (The harness's activity pause runs the game's own save on
     * libGDX's GL thread, after pause() has returned.)
     */
    static GameHarness restart(GameHarness game) {
        SystemClock.sleep(300_001);
        game.frame();
        return GameHarness.start(game.isPortrait());
    }
}
