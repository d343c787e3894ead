package com.solnevan.c2.model.farm;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the farms' world tiles in a list, in the order they were added, and a map for lookups by
 * dungeon id, and draws each farm on its tile. Farm kills and timers live in DungeonManager.
 */
public class FarmManager {

    private static final String FARM_SPRITE_NAME = "L2_Town01.PNG";

    private final State state;

    private final List<Farm> farms = new ArrayList<>();
    private final Map<String, Farm> farmByDungeonId = new HashMap<>();

    public FarmManager(final State state) {
        this.state = state;
    }

    /**
     * Clears the list and the map together so the two never disagree.
     */
    public void resetFarmManager() {
        farms.clear();
        farmByDungeonId.clear();
    }

    /**
     * Returns the live list, in the order the farms were added.
     */
    public List<Farm> getFarms() {
        return farms;
    }

    /**
     * Returns null when the dungeon has no farm.
     */
    public Farm getFarmByDungeonId(final String dungeonId) {
        return farmByDungeonId.get(dungeonId);
    }

    /**
     * The farm is registered before the tile is looked up, so it counts even when its tile is not
     * loaded; the terrain generator draws it when the tile is built.
     */
    public void addFarm(final Farm farm) {
        farms.add(farm);
        farmByDungeonId.put(farm.getDungeonId(), farm);
        WorldTile tile =
                state.worldBlockGrid.getWorldTileByIndex(
                        farm.getFarmCol(),
                        farm.getFarmRow()
                );
        if (tile != null) {
            tile.setDecorationSprite(
                    state.sprites.terrainSpritesheet.getSprite(FARM_SPRITE_NAME)
            );
        }
    }

    /**
     * Picks a random tile inside the dungeon's world block, as ShopManager.addNearbyShop does, off
     * the dungeon's tile and off its shop's tile.
     */
    public void addNearbyFarm(final Dungeon dungeon) {
        Shop shop = state.getGameWorld().shopManager.getShopByDungeonId(dungeon.getDungeonId());
        int newCol;
        int newRow;
        do {
            newCol = dungeon.getWorldBlockCol() * 19 + 1 + Rand.randomInt(18);
            newRow = dungeon.getWorldBlockRow() * 18 + 1 + Rand.randomInt(17);
        } while ((newCol == dungeon.getWorldCol() && newRow == dungeon.getWorldRow())
                || (shop != null && newCol == shop.getShopCol() && newRow == shop.getShopRow()));

        addFarm(new Farm(dungeon.getDungeonId(), newCol, newRow));
    }
}
