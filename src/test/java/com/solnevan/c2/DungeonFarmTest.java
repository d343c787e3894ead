/*
 * Gives a new phone party a castle whose dungeons are all conquered, plus gold, then buys two
 * dungeon farms through the upgrades tab. It checks each farm's tile, decoration and lookup
 * against the castle's dungeons, and the farming status on the dungeons screen. The farms' dungeon
 * ids and tiles are captured before a restart and must match after it. Starting a new game from
 * the saves tab must then empty the same farm manager.
 */
package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.farm.Farm;
import com.solnevan.c2.model.farm.FarmManager;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The farm rules (model.farm.FarmManager) that buying a dungeon farm rests on: a farm bought as a
 * main upgrade is placed on a tile of its dungeon's world block, off the dungeon's and the shop's
 * tiles, and decorated, and its dungeon is listed as farming; farms are found by dungeon id; they
 * come back in the same order after a save and a restart; and a new game has none.
 */
@RunWith(RobolectricTestRunner.class)
public class DungeonFarmTest {

    @Test
    public void boughtFarmsArePlacedSavedAndReset() {
        GameHarness game = ScreenPlayer.newParty(true);
        State state = game.state();
        // The castle under test is the castle of the first dungeon found, so the loop waits up to
        // 2000 frames for that discovery.
        game.playUntil(() -> !state.getGameWorld().dungeonManager.getDiscoveredDungeons().isEmpty(), 2000);
        Dungeon first = state.getGameWorld().dungeonManager.getDiscoveredDungeons().get(0);
        Castle castle = first.getDungeonCastle();
        // The party has cleared the castle's dungeons and taken the castle, and has gold.
        for (Dungeon dungeon : castle.getDungeons()) {
            dungeon.setDiscovered(true);
            dungeon.setConquered(true);
            state.getGameWorld().dungeonManager.onDungeonDiscovery(dungeon);
        }
        castle.setConquered(true);
        // This runs only after every dungeon and the castle are flagged, so it works from the
        // final flags.
        state.getGameWorld().dungeonManager.updatePurchasableDungeons();
        state.party.setGold(1_000_000_000L);
        game.play(2);

        game.tap("main_phone_tab_upgrades");
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("upgrade_dungeon_title")));
        game.play(2);
        game.tap(ScreenPlayer.upgradeButton(game, state.lang.get("upgrade_dungeon_title")));
        FarmManager farms = state.getGameWorld().farmManager;
        assertEquals(2, farms.getFarms().size());
        for (Farm farm : farms.getFarms()) {
            Dungeon dungeon = dungeon(castle, farm.getDungeonId());
            assertTrue(dungeon.isDungeonFarm());
            assertSame(farm, farms.getFarmByDungeonId(dungeon.getDungeonId()));
            // Integer division maps a tile to its world block: a farm at column 40 lies in block
            // column 2, since 40 / 19 = 2.
            assertEquals(dungeon.getWorldBlockCol(), farm.getFarmCol() / 19);
            assertEquals(dungeon.getWorldBlockRow(), farm.getFarmRow() / 18);
            // The tile strings compare whole positions, so a farm may share a column or a row with
            // its dungeon but not both.
            assertNotEquals(tile(dungeon.getWorldCol(), dungeon.getWorldRow()), tile(farm.getFarmCol(), farm.getFarmRow()));
            Shop shop = state.getGameWorld().shopManager.getShopByDungeonId(dungeon.getDungeonId());
            // A dungeon may have no shop, so the shop tile is checked only when the lookup finds
            // one.
            if (shop != null) {
                assertNotEquals(tile(shop.getShopCol(), shop.getShopRow()), tile(farm.getFarmCol(), farm.getFarmRow()));
            }
            WorldTile tile = state.worldBlockGrid.getWorldTileByIndex(farm.getFarmCol(), farm.getFarmRow());
            assertSame(state.sprites.terrainSpritesheet.getSprite("L2_Town01.PNG"), tile.getDecorationSprite());
        }
        for (Dungeon dungeon : castle.getDungeons()) {
            if (!dungeon.isDungeonFarm()) {
                assertNull(farms.getFarmByDungeonId(dungeon.getDungeonId()));
            }
        }
        // The list is taken before the restart, so the comparison after it checks both the dungeon
        // ids and the order of the farms.
        List<String> bought = tiles(farms);
        ScreenPlayer.open(game, state.lang.get("menu_button_dungeons"));
        Dungeon farmed = dungeon(castle, farms.getFarms().get(0).getDungeonId());
        assertEquals(state.lang.get("dungeon_status_farming"), ScreenPlayer.row(ScreenPlayer.label(game, farmed.getDungeonName()), 2).get(1));

        GameHarness restarted = ScreenPlayer.restart(game);
        State loaded = restarted.state();
        FarmManager loadedFarms = loaded.getGameWorld().farmManager;
        assertEquals(bought, tiles(loadedFarms));
        Farm farm = loadedFarms.getFarms().get(0);
        assertSame(loaded.sprites.terrainSpritesheet.getSprite("L2_Town01.PNG"),
                loaded.worldBlockGrid.getWorldTileByIndex(farm.getFarmCol(), farm.getFarmRow()).getDecorationSprite());

        ScreenPlayer.open(restarted, loaded.lang.get("info_tab_saves"));
        String newGame = loaded.lang.get("save_view_button_new");
        // peek taps the last of the labels that show the new-game text.
        restarted.tap(restarted.labels(shown -> newGame.contentEquals(shown)).peek());
        restarted.frames(2);
        assertEquals(GameScreenView.PARTY_CREATION0, restarted.screen());
        // loadedFarms was taken before the new game, so this checks that the same manager is
        // emptied.
        assertEquals(Collections.emptyList(), loadedFarms.getFarms());
        assertNull(loadedFarms.getFarmByDungeonId(farm.getDungeonId()));
        assertEquals(Collections.emptyList(), restarted.loggedExceptions());
    }

    /**
     * A farm whose dungeon id is not among the castle's dungeons fails the test here with an
     * AssertionError.
     */
    private static Dungeon dungeon(Castle castle, String dungeonId) {
        for (Dungeon dungeon : castle.getDungeons()) {
            if (dungeon.getDungeonId().equals(dungeonId)) {
                return dungeon;
            }
        }
        throw new AssertionError("no dungeon " + dungeonId);
    }

    private static String tile(int col, int row) {
        return col + "," + row;
    }

    /**
     * Each entry has the form dungeonId@col,row, so two farms on the same tile still differ by
     * their dungeon.
     */
    private static List<String> tiles(FarmManager farms) {
        List<String> tiles = new ArrayList<>();
        for (Farm farm : farms.getFarms()) {
            tiles.add(farm.getDungeonId() + "@" + tile(farm.getFarmCol(), farm.getFarmRow()));
        }
        return tiles;
    }
}
