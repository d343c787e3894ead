/*
 * Drives a whole game on the phone (portrait) and tablet layouts through the monsters screen, and
 * checks both the model and the shown widgets. Each test starts a party and plays until a level-1
 * monster type has kills. It then raises kills and hero levels directly on the state and buys or
 * taps level upgrades through the screen. The helpers read the live `State` through `game.state()`
 * on every call, so they still work after `ScreenPlayer.restart` replaces the harness. The upgrade
 * buttons must be opened with `openUpgrades` before `tapLevelUpgrade` can find them.
 */
package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.upgrade.UpgradeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * The monsters screen (phone menu / tablet tab): each unlocked level's tab shows the kills
 * per monster type; monster upgrades are bought with kills (on the tablet on the screen's upgrades
 * tab, on the phone on the main screen's upgrades tab); unlocking and retiring a monster level
 * adds and removes its tab. Also the rules of unlocking and retiring, and that levels and kills
 * survive a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class MonstersScreenJobTest {

    @Test
    public void killsUpgradesAndLevelsOnPhone() {
        // `true` selects the portrait (phone) layout, where the upgrades sit on the main screen's
        // tab.
        killsUpgradesAndLevels(true);
    }

    @Test
    public void killsUpgradesAndLevelsOnTablet() {
        killsUpgradesAndLevels(false);
    }

    /**
     * The same sequence runs on both layouts, and only `openUpgrades` and `assertKillsShown`
     * branch on the layout. Levels are unlocked 2 then 3 before 1 is retired, because retiring
     * needs two unlocked levels above the lowest.
     */
    private static void killsUpgradesAndLevels(boolean portrait) {
        GameHarness game = ScreenPlayer.newParty(portrait);
        State state = game.state();
        MonsterTypeManager types = state.getGameWorld().monsterTypeManager;
        // Waits for a level-1 type with at least one kill, so the shown kills cell is compared
        // against a nonzero total; 20000 bounds the wait.
        game.playUntil(() -> killed(types, 1) != null, 20000);
        openLevel(game, 1);
        assertKillsShown(game, killed(types, 1));

        // Every hero reaches level 3, which is the level that unlocking monster level 3 requires.
        giveKillsAndLevels(state, 3);
        openUpgrades(game);
        long kills = state.party.getKills();
        // The drop-chance upgrade is paid in kills; the assertion below pins its price at exactly
        // 100.
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("upgrade_setting_item_drop_chance_title")));
        assertEquals(kills - 100, state.party.getKills());
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 2);
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 3);
        tapLevelUpgrade(game, "upgrade_monster_level_retire_title", 1);
        // After retiring level 1, the unlocked range is 2..3.
        assertEquals(2, types.getMinUnlockedLevel());
        assertEquals(3, types.getMaxUnlockedLevel());

        openLevel(game, 3);
        assertKillsShown(game, types.getMonsterTypesForLevel(3).get(0));
        // The retired level's tab is gone: `tabs` returns an empty array rather than null.
        assertTrue(tabs(game, 1).isEmpty());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * Unlocking waits until every hero has the level and stops at five levels; retiring needs two
     * higher levels above the lowest; unlocked levels, and kills and sub-level per type, come back
     * after a restart.
     */
    @Test
    public void levelRulesAndRestart() {
        // Tablet layout, so `openUpgrades` uses the monsters screen's own upgrades tab.
        GameHarness game = ScreenPlayer.newParty(false);
        State state = game.state();
        MonsterTypeManager types = state.getGameWorld().monsterTypeManager;
        game.playUntil(() -> killed(types, 1) != null, 20000);
        MonsterType killed = killed(types, 1);
        state.party.setKills(10_000_000);
        state.party.setExperiencePoints(1_000_000_000);
        // Only the first hero gains a level, so not every hero has level 2 yet. The unlock button
        // shows the required-level text, and tapping it leaves the max unlocked level at 1.
        state.characterLogic.levelUpAdventurer(state.adventurers.get(0));
        openUpgrades(game);
        UpgradeButton unlock = ScreenPlayer.upgradeButton(game, state.lang.format("upgrade_monster_level_unlock_title", 2));
        assertTrue(ScreenPlayer.shows(unlock, state.lang.format("upgrade_monster_level_min_required_level", 2)));
        game.tap(unlock);
        assertEquals(1, types.getMaxUnlockedLevel());

        // Every hero reaches level 6, which is enough for every unlock up to the five-level cap.
        giveKillsAndLevels(state, 6);
        game.play(2);
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 2);
        String retire1 = state.lang.format("upgrade_monster_level_retire_title", 1);
        // With levels 1 and 2 unlocked there is only one level above the lowest, so the retire
        // button for level 1 is not offered yet; unlocking level 3 makes it appear.
        assertFalse(ScreenPlayer.hasUpgradeButton(game, retire1));
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 3);
        assertTrue(ScreenPlayer.hasUpgradeButton(game, retire1));
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 4);
        tapLevelUpgrade(game, "upgrade_monster_level_unlock_title", 5);
        // Tapped directly rather than through `tapLevelUpgrade`, whose assertion expects the count
        // to grow; at five levels the tap changes nothing.
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.format("upgrade_monster_level_unlock_title", 6)));
        assertEquals(5, types.getMaxUnlockedLevel());
        // The kills that take the type to its next sub-level, so none are left over toward the one after.
        int subLevel = killed.getMonsterSubLevel();
        // Loops until the sub-level changes, so the saved sub-level and per-type kills sit at a
        // boundary and must both round-trip exactly.
        while (killed.getMonsterSubLevel() == subLevel) {
            killed.incrementMonsterTypeKills();
        }

        // The restart returns a new harness with freshly loaded state, so `state` and the manager
        // are read again.
        game = ScreenPlayer.restart(game);
        state = game.state();
        MonsterTypeManager loaded = state.getGameWorld().monsterTypeManager;
        assertEquals(Arrays.asList(1, 5), Arrays.asList(loaded.getMinUnlockedLevel(), loaded.getMaxUnlockedLevel()));
        ScreenPlayer.open(game, state.lang.get("menu_button_monsters"));
        for (int level = 1; level <= 5; level++) {
            // Each of levels 1..5 has exactly one tab, so no tab is missing or duplicated after
            // loading.
            assertEquals(1, tabs(game, level).size);
        }
        MonsterType reloaded = killed(loaded, 1);
        assertEquals(killed.getMonsterName(), reloaded.getMonsterName());
        assertEquals(Arrays.asList(killed.getTotalKills(), killed.getMonsterSubLevel(), killed.getMonsterTypeKills()),
                Arrays.asList(reloaded.getTotalKills(), reloaded.getMonsterSubLevel(), reloaded.getMonsterTypeKills()));
        openLevel(game, 1);
        assertKillsShown(game, reloaded);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** Kills and hero levels of a longer game, as a save would restore them. */
    private static void giveKillsAndLevels(State state, int level) {
        // Kills and experience are set high enough to pay for every upgrade these tests tap.
        state.party.setKills(10_000_000);
        state.party.setExperiencePoints(1_000_000_000);
        for (int i = 0; i < state.adventurers.size; i++) {
            // Heroes already at or above `level` are left as they are; the others are levelled one
            // step at a time until they reach it.
            while (state.adventurers.get(i).getCharacteristicsComponent().getCharacterLevel() < level) {
                state.characterLogic.levelUpAdventurer(state.adventurers.get(i));
            }
        }
    }

    private static void openUpgrades(GameHarness game) {
        // Portrait uses the main screen's phone upgrades tab; the tablet uses the monsters
        // screen's upgrades tab.
        if (game.isPortrait()) {
            ScreenPlayer.open(game, game.state().lang.get("menu_button_main"));
            game.tap("main_phone_tab_upgrades");
        } else {
            ScreenPlayer.open(game, game.state().lang.get("menu_button_monsters"));
            game.tap("monster_upgrades_tab");
        }
        // Plays two more before returning, as every helper here does after a tap, so the next
        // lookup sees the updated screen.
        game.play(2);
    }

    private static void tapLevelUpgrade(GameHarness game, String titleKey, int level) {
        MonsterTypeManager types = game.state().getGameWorld().monsterTypeManager;
        // The unlocked level count is read before the tap, so the assertion can check a change of
        // exactly one.
        int unlocked = types.getUnlockedMonsterLevelCount();
        game.tap(ScreenPlayer.upgradeButton(game, game.state().lang.format(titleKey, level)));
        // An unlock title must add one level and a retire title must remove one. For example, 3
        // unlocked levels and a retire tap must leave 2.
        assertEquals(titleKey.endsWith("unlock_title") ? unlocked + 1 : unlocked - 1, types.getUnlockedMonsterLevelCount());
        game.play(2);
    }

    private static void openLevel(GameHarness game, int level) {
        ScreenPlayer.open(game, game.state().lang.get("menu_button_monsters"));
        assertEquals(GameScreenView.MONSTERS, game.screen());
        // `first()` fails on an empty array, so opening a level without a visible tab fails here.
        game.tap(tabs(game, level).first());
        game.play(2);
    }

    /** The visible tabs of the monster level. */
    private static Array<TextButton> tabs(GameHarness game, int level) {
        String text = game.state().lang.format("monster_level_tab", level);
        Array<TextButton> tabs = new Array<>();
        for (TextButton tab : game.actors(TextButton.class)) {
            // `contentEquals` compares against the button's `CharSequence` text without converting
            // it first.
            if (text.contentEquals(tab.getText())) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    private static void assertKillsShown(GameHarness game, MonsterType type) {
        // Two races of a level can share a name; rows follow the level's list.
        int sameNameBefore = 0;
        // Counts the same-named types that come before `type` in the level's list. For example, if
        // it is the second of two types with the same name, the count is 1 and the second matching
        // label is used.
        for (MonsterType other : game.state().getGameWorld().monsterTypeManager.getMonsterTypesForLevel(type.getMonsterLevel())) {
            if (other == type) {
                break;
            }
            if (other.getMonsterName().equals(type.getMonsterName())) {
                sameNameBefore++;
            }
        }
        Label name = game.labels(shown -> type.getMonsterName().contentEquals(shown)).get(sameNameBefore);
        game.show(name);
        // The kills are the last cell of the row: cell 2 of 2 on the phone and cell 8 of 8 on the
        // tablet.
        int kills = game.isPortrait() ? 2 : 8;
        assertEquals(Formatter.formatSmall(type.getTotalKills()), ScreenPlayer.row(name, kills).get(kills - 1));
    }

    private static MonsterType killed(MonsterTypeManager types, int level) {
        // Returns the first type of the level in list order that has any kills, or null when none
        // has any yet; `playUntil` polls this.
        for (MonsterType type : types.getMonsterTypesForLevel(level)) {
            if (type.getTotalKills() > 0) {
                return type;
            }
        }
        return null;
    }
}
