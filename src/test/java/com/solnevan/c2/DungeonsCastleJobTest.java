/*
 * Checks that the dungeons and castle screens show what the game world holds, in the phone and
 * tablet layouts. Each test plays game time until the dungeon manager reports a discovered
 * dungeon, then opens a screen by its menu label. It compares the rows read off the labels with
 * rows built from the lang bundle and the model. World changes are made directly on the model, and
 * a frame then runs so the views pick them up. Each test ends by requiring that no exception was
 * logged.
 */
package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.castle.common.CastleMap;
import com.solnevan.c2.view.dungeon.tablet.GoldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The dungeons and castle screens: the dungeon list shows each discovered dungeon with its
 * status (and on the tablet its castle and the party's gold), a newly discovered dungeon joins the
 * list, and the castle list and map show every castle with its state.
 */
@RunWith(RobolectricTestRunner.class)
public class DungeonsCastleJobTest {

    @Test
    public void phone() {
        showWorld(true);
    }

    @Test
    public void tablet() {
        showWorld(false);
    }

    /**
     * portrait selects the phone layout, where a dungeon row has two cells (name, status). The
     * tablet row has three (name, castle, status), hence the row width of portrait ? 2 : 3.
     */
    private static void showWorld(boolean portrait) {
        GameHarness game = ScreenPlayer.newParty(portrait);
        State state = game.state();
        // play advances the device clock by 34 ms per frame, so game time passes; if no dungeon is
        // discovered within 2000 frames, an AssertionError ends the test.
        game.playUntil(() -> !state.getGameWorld().dungeonManager.getDiscoveredDungeons().isEmpty(), 2000);
        List<Dungeon> discovered = state.getGameWorld().dungeonManager.getDiscoveredDungeons();
        Dungeon first = discovered.get(0);
        Castle castle = first.getDungeonCastle();

        ScreenPlayer.open(game, state.lang.get("menu_button_dungeons"));
        assertEquals(GameScreenView.DUNGEONS, game.screen());
        assertEquals(dungeonRow(state, first, portrait), ScreenPlayer.row(ScreenPlayer.label(game, first.getDungeonName()), portrait ? 2 : 3));
        if (!portrait) {
            GoldView gold = game.actors(GoldView.class).first();
            // The gold view is read again after addGold and a single frame, so it must refresh
            // within that frame.
            assertTrue(ScreenPlayer.shows(gold, Formatter.formatBig(state.party.getGold())));
            state.party.addGold(1234);
            game.frame();
            assertTrue(ScreenPlayer.shows(gold, Formatter.formatBig(state.party.getGold())));
        }
        // The party enters the next dungeon of its castle.
        Dungeon next = castle.getDungeons().get(castle.getDungeons().get(0) == first ? 1 : 0);
        // The flag and the manager's discovery notice are both set, as clear does, so the dungeon
        // list takes the new dungeon.
        next.setDiscovered(true);
        state.getGameWorld().dungeonManager.onDungeonDiscovery(next);
        game.frame();
        assertEquals(dungeonRow(state, next, portrait), ScreenPlayer.row(ScreenPlayer.label(game, next.getDungeonName()), portrait ? 2 : 3));

        ScreenPlayer.open(game, state.lang.get("menu_button_castles"));
        assertEquals(GameScreenView.CASTLE, game.screen());
        // Nothing has been cleared in this test, so each castle's status is either locked or a
        // progress of 0 out of its dungeon count.
        for (Castle each : state.getGameWorld().castleManager.getCastles()) {
            // The castle list scrolls, so each castle is dragged into view before its row is read.
            game.show(ScreenPlayer.label(game, each.getCastleName()));
            String status = each.isCastleRegionLocked() ? state.lang.get("castle_status_locked")
                    : state.lang.format("castle_status_dungeon_progress", 0, each.getDungeons().size());
            assertEquals(Arrays.asList(each.getCastleName(), status), ScreenPlayer.row(ScreenPlayer.label(game, each.getCastleName()), 2));
        }
        // On the phone, the map sits behind its own tab.
        if (portrait) {
            game.tap("castle_phone_tab_map");
        }
        CastleMap map = game.actors(CastleMap.class).first();
        // A map laid out with zero width or height would fail here.
        assertTrue(map.getWidth() > 0 && map.getHeight() > 0);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * As the party clears a castle's dungeons, the dungeon shows "cleared" with its re-infestation
     * timer and the castle its progress; with all cleared the castle asks for its monster level,
     * and once that level is unlocked it is ready to attack.
     */
    @Test
    public void statusesFollowTheWorld() {
        GameHarness game = ScreenPlayer.newParty(false);
        State state = game.state();
        game.playUntil(() -> !state.getGameWorld().dungeonManager.getDiscoveredDungeons().isEmpty(), 2000);
        Dungeon first = state.getGameWorld().dungeonManager.getDiscoveredDungeons().get(0);
        Castle castle = first.getDungeonCastle();
        clear(state, first);
        // Playing 200 frames lets game time run after the clear, so the row's re-infestation
        // percentage is read on a running timer.
        game.play(200);
        ScreenPlayer.open(game, state.lang.get("menu_button_dungeons"));
        assertEquals(Arrays.asList(first.getDungeonName(), castle.getCastleName(), state.lang.get("dungeon_status_cleared"),
                state.lang.format("dungeon_progress_re_infestation", first.getClearedTimeoutPercentage())),
                ScreenPlayer.row(ScreenPlayer.label(game, first.getDungeonName()), 4));
        ScreenPlayer.open(game, state.lang.get("menu_button_castles"));
        // After one dungeon is cleared, the castle shows 1 out of its dungeon count.
        assertEquals(state.lang.format("castle_status_dungeon_progress", 1, castle.getDungeons().size()), castleStatus(game, castle));

        // The loop includes the dungeon already cleared above; clear sets its flags again and
        // repeats the notices.
        for (Dungeon dungeon : castle.getDungeons()) {
            clear(state, dungeon);
        }
        game.frame();
        assertEquals(state.lang.format("castle_status_required_monster_level", 2), castleStatus(game, castle));
        // The castle turns ready only once monster level 2 is unlocked.
        state.getGameWorld().monsterTypeManager.setMonsterLevelUnlocked(2);
        game.frame();
        assertEquals(state.lang.get("castle_status_ready"), castleStatus(game, castle));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /** What the party's clearing a dungeon does to it, its castle and the dungeon lists. */
    private static void clear(State state, Dungeon dungeon) {
        // A dungeon is reported as discovered before it is reported as cleared, so the manager has
        // listed it by the time the clear notice arrives.
        if (!dungeon.isDiscovered()) {
            dungeon.setDiscovered(true);
            state.getGameWorld().dungeonManager.onDungeonDiscovery(dungeon);
        }
        dungeon.setCleared(true);
        dungeon.setConquered(true);
        dungeon.setClearedTurn(state.getGameWorld().turnNumber);
        state.getGameWorld().dungeonManager.onDungeonCleared(dungeon);
        dungeon.getDungeonCastle().onDungeonCleared();
    }

    private static String castleStatus(GameHarness game, Castle castle) {
        game.show(ScreenPlayer.label(game, castle.getCastleName()));
        // The status is the second cell of the castle's two-cell row.
        return ScreenPlayer.row(ScreenPlayer.label(game, castle.getCastleName()), 2).get(1);
    }

    private static List<String> dungeonRow(State state, Dungeon dungeon, boolean portrait) {
        // The status is always infested, so these rows fit only dungeons that have not been
        // cleared.
        String status = state.lang.get("dungeon_status_infested");
        return portrait ? Arrays.asList(dungeon.getDungeonName(), status)
                : Arrays.asList(dungeon.getDungeonName(), dungeon.getDungeonCastle().getCastleName(), status);
    }
}
