/*
 * Plays the points and achievements screen on both layouts from a party given 700 castle conquests
 * and 100 direct kills. The upgrades, values, achievements and breakdown tabs are driven by taps
 * and checked against `PointManager` and the achievement manager. After a restart the harness and
 * state are replaced, so every manager is read again from the new state. A last test walks every
 * upgrade button on both layouts and compares each label's preferred width with its button's
 * width.
 */
package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.achievement.Achievement;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.upgrade.PointUpgrade;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Points and achievements (phone menu / tablet tab): the breakdown and values show the
 * points; a point upgrade is bought with points; an achievement earned in a new game is claimed
 * and raises its event's rate; what was bought and claimed survives a restart; and the texts fit
 * their buttons on both layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsAchievementsJobTest {

    @Test
    public void buyUpgradeAndClaimAchievementOnPhone() {
        buyUpgradeAndClaimAchievement(true);
    }

    @Test
    public void buyUpgradeAndClaimAchievementOnTablet() {
        buyUpgradeAndClaimAchievement(false);
    }

    private static void buyUpgradeAndClaimAchievement(boolean portrait) {
        GameHarness game = startWithPointsAndKills(portrait);
        State state = game.state();
        PointManager points = state.globalState.pointManager;
        // The balance before buying, so the exact price can be checked afterwards.
        long before = points.getAdventurePoints();

        ScreenPlayer.open(game, state.lang.get("menu_button_points"));
        assertEquals(GameScreenView.POINTS, game.screen());
        // The castle row reads name, count, points per event and total: 700 × 1500 = 1,050,000.
        assertEquals(Arrays.asList(state.lang.get("point_setting_label_conquer_castle"), "700", "1500", "1,050,000"),
                ScreenPlayer.row(game.label("point_setting_label_conquer_castle"), 4));

        game.tap("points_tab_upgrades");
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("point_upgrade_title_cheaper_farms")));
        assertTrue(points.getPointUpgrade("cheaperFarms").isUpgradePurchased());
        // The cheaper-farms upgrade costs 1,000,000, which leaves 50,000 of the 1,050,000.
        assertEquals(before - 1_000_000, points.getAdventurePoints());
        game.tap("points_tab_values");
        assertEquals(Arrays.asList(state.lang.get("point_upgrade_values_farm_cost"), "95%"),
                ScreenPlayer.row(game.label("point_upgrade_values_farm_cost"), 2));

        game.tap(game.labelStartingWith(state.lang.get("points_tab_achievements")));
        Achievement kills = state.globalState.achievementManager.getAchievementById("monsterKills100");
        game.tap(ScreenPlayer.upgradeButton(game, kills.getAchievementName()));
        assertTrue(kills.isAchievementApplied());
        game.tap("points_tab_breakdown");
        // The claimed kill achievement raises the kill-monster rate, shown in the breakdown's
        // third cell, to 2.
        assertEquals("2", ScreenPlayer.row(game.label("point_setting_label_kill_monster"), 3).get(2));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * An upgrade the points don't cover, or one already bought, is not bought by a tap; a claimed
     * achievement is not claimed twice; after a restart the purchase, the claim (its rate counted
     * once) and the points left are as they were.
     */
    @Test
    public void purchasesAndClaimsSurviveARestart() {
        GameHarness game = startWithPointsAndKills(false);
        State state = game.state();
        PointManager points = state.globalState.pointManager;
        ScreenPlayer.open(game, state.lang.get("menu_button_points"));
        game.tap("points_tab_upgrades");
        PointUpgrade potionSlot = points.getPointUpgrade("extraPotionSlot1");
        // With the points given, tapping the potion-slot upgrade leaves it unbought.
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("point_upgrade_title_potion_slot")));
        assertFalse(potionSlot.isUpgradePurchased());
        PointUpgrade cheaperFarms = points.getPointUpgrade("cheaperFarms");
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("point_upgrade_title_cheaper_farms")));
        long left = points.getAdventurePoints();
        // A second tap on an upgrade already bought leaves the balance unchanged.
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("point_upgrade_title_cheaper_farms")));
        assertTrue(cheaperFarms.isUpgradePurchased());
        assertEquals(left, points.getAdventurePoints());

        game.tap(game.labelStartingWith(state.lang.get("points_tab_achievements")));
        Achievement kills = state.globalState.achievementManager.getAchievementById("monsterKills100");
        game.tap(ScreenPlayer.upgradeButton(game, kills.getAchievementName()));
        // The second claim is ignored: the rate stays at 2 instead of rising again.
        game.tap(ScreenPlayer.upgradeButton(game, kills.getAchievementName()));
        assertEquals(2, rate(state, PointEventType.KILL_MONSTER));
        left = points.getAdventurePoints();
        game = ScreenPlayer.restart(game);
        state = game.state();
        points = state.globalState.pointManager;
        assertTrue(points.getPointUpgrade("cheaperFarms").isUpgradePurchased());
        assertFalse(points.getPointUpgrade("extraPotionSlot1").isUpgradePurchased());
        assertTrue(state.globalState.achievementManager.getAchievementById("monsterKills100").isAchievementApplied());
        // After the restart no achievement is offered again, so the claim was saved as applied.
        assertFalse(state.globalState.achievementManager.isAchievementAvailable());
        assertEquals(2, rate(state, PointEventType.KILL_MONSTER));
        assertEquals(left, points.getAdventurePoints());
        ScreenPlayer.open(game, state.lang.get("menu_button_points"));
        game.tap("points_tab_values");
        assertEquals("95%", ScreenPlayer.row(game.label("point_upgrade_values_farm_cost"), 2).get(1));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** Every text of the point upgrades and achievements fits its button, on both layouts. */
    @Test
    public void textsFitTheirButtons() {
        GameHarness game = ScreenPlayer.newParty(true);
        State state = game.state();
        // Two passes: the first on the phone layout, then `rotate` switches to the other for the
        // second.
        for (int layout = 0; layout < 2; layout++) {
            ScreenPlayer.open(game, state.lang.get("menu_button_points"));
            game.tap("points_tab_upgrades");
            assertTextsFit(game);
            game.tap(game.labelStartingWith(state.lang.get("points_tab_achievements")));
            assertTextsFit(game);
            game.rotate();
        }
    }

    private static void assertTextsFit(GameHarness game) {
        for (UpgradeButton button : game.actors(UpgradeButton.class)) {
            game.show(button);
            for (Label label : labels(button)) {
                // The message names the text and the layout, so a failure shows which button and
                // which layout overflowed.
                assertTrue(label.getText() + " on " + (game.isPortrait() ? "phone" : "tablet"),
                        label.getPrefWidth() <= button.getWidth());
            }
        }
    }

    /**
     * Collects labels depth-first through nested groups, in child order, so labels inside a
     * button's tables are checked too.
     */
    private static Label[] labels(Group group) {
        Array<Label> labels = new Array<>(Label.class);
        for (Actor child : group.getChildren()) {
            if (child instanceof Label) {
                labels.add((Label) child);
            } else if (child instanceof Group) {
                labels.addAll(labels((Group) child));
            }
        }
        return labels.toArray();
    }

    /**
     * A new party with the points of 700 castles (1,050,000) and 100 kills, as a long game would
     * have them; the kill achievement is then earned in play.
     */
    private static GameHarness startWithPointsAndKills(boolean portrait) {
        GameHarness game = ScreenPlayer.newParty(portrait);
        State state = game.state();
        game.play(100);
        state.globalState.pointManager.setCountForType(PointEventType.CONQUER_CASTLE, 700);
        // The adventure points are recalculated from the counts; without this the balance would
        // not include the 700 castles.
        state.globalState.pointManager.recalculateAdventurePoints();
        state.globalState.totalStatistics.setDirectKills(100);
        // The kill count is set to 100, then play continues until the kill achievement becomes
        // available; 400 bounds the wait.
        game.playUntil(() -> state.globalState.achievementManager.isAchievementAvailable(), 400);
        return game;
    }

    private static int rate(State state, PointEventType type) {
        // Reads the current points per event for the type from the static per-type settings, which
        // is the value the achievement claim raises.
        return com.solnevan.c2.model.points.PointsSettings.PointsSettingsByType.get(type).getCurrentEventPoints();
    }
}
