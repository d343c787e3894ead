/*
 * Keeps the shops placed on the world map, with a dungeon-id lookup and a running gold total.
 * addNearbyShop picks a random tile inside a dungeon's world block, builds a Shop there and passes
 * it to addShop. addShop records the shop in both the list and the map, then sets a randomly
 * chosen shop sprite as that tile's decoration. getClosestShop scans the list, and
 * resetShopManager empties both collections and zeroes the gold so they stay in step.
 */
package com.solnevan.c2.model.shop;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopManager {

    /**
     * One name is listed twice, so it fills two of the nine slots the random index can land on,
     * while each other name fills one.
     */
    private static final String[] shopSpriteNames = new String[]{
            "L2_Terrain089.PNG",
            "L2_Terrain077.PNG",
            "L2_Terrain077.PNG",
            "L2_Terrain076.PNG",
            "L2_Terrain078.PNG",
            "L2_Terrain079.PNG",
            "L2_Terrain083.PNG",
            "L2_Terrain084.PNG",
            "L2_Terrain085.PNG"
    };

    private final State state;

    private final List<Shop> shops = new ArrayList<>();
    /**
     * A second shop with the same dungeon id replaces the map entry, but both shops stay in the
     * list, so getClosestShop can still return the older one.
     */
    private final Map<String, Shop> shopByDungeonId = new HashMap<>();

    private long collectedGold = 0;

    public ShopManager(final State state) {
        this.state = state;
    }

    public void resetShopManager() {
        shops.clear();
        collectedGold = 0;
        shopByDungeonId.clear();
    }

    public long getCollectedGold() {
        return collectedGold;
    }

    public void setCollectedGold(final long collectedGold) {
        this.collectedGold = collectedGold;
    }

    /**
     * The gold is added as given with no sign or range check, so a negative amount lowers the
     * total.
     */
    public void addCollectedGold(final long gold) {
        this.collectedGold += gold;
    }

    public String getShopSpriteName() {
        return shopSpriteNames[Rand.randomInt(shopSpriteNames.length)];
    }

    public Shop getShopByDungeonId(final String dungeonId) {
        return shopByDungeonId.get(dungeonId);
    }

    /**
     * The shop is registered before the tile lookup, so it is kept even when the grid returns null
     * for its column and row; in that case no decoration is set. Each call draws a fresh random
     * sprite name.
     */
    public void addShop(final Shop shop) {
        shops.add(shop);
        shopByDungeonId.put(shop.getDungeonId(), shop);
        WorldTile tile =
                state.worldBlockGrid.getWorldTileByIndex(
                        shop.getShopCol(),
                        shop.getShopRow()
                );
        if (tile != null) {
            tile.setDecorationSprite(
                    state.sprites.terrainSpritesheet.getSprite(
                            getShopSpriteName()
                    )
            );
        }
    }

    public void addNearbyShop(final Dungeon dungeon) {
        int worldBlockCol = dungeon.getWorldBlockCol();
        int worldBlockRow = dungeon.getWorldBlockRow();
        int worldCol = dungeon.getWorldCol();
        int worldRow = dungeon.getWorldRow();

        // The base column is the block column times 19, plus 1, plus the random offset. For
        // example, block column 2 gives 38 + 1 = 39 with an offset of 0. Rows use 18 per block and
        // a random offset drawn with a bound of 17.
        int newCol = worldBlockCol * 19 + 1;
        newCol += Rand.randomInt(18);
        int newRow = worldBlockRow * 18 + 1;
        newRow += Rand.randomInt(17);

        // Keep the shop off the dungeon's own tile.
        while (newCol == worldCol && newRow == worldRow) {
            // Both coordinates are redrawn together, so each retry picks a new position over the
            // same area instead of shifting the old one.
            newCol = worldBlockCol * 19 + 1;
            newCol += Rand.randomInt(18);
            newRow = worldBlockRow * 18 + 1;
            newRow += Rand.randomInt(17);
        }

        Shop shop = new Shop(
                dungeon.getDungeonId(),
                newCol,
                newRow
        );
        addShop(shop);
    }

    /**
     * Compares squared distances, which rank shops in the same order as true distances without
     * taking a square root. Returns null when there are no shops. The first shop is always taken
     * through the null check, so the 10000000 starting value never decides the result. Because the
     * comparison is strict, a tie keeps the earlier shop in the list.
     */
    public Shop getClosestShop(final Vector2D position) {
        Shop closestShop = null;
        double closestShopSquareDistance = 10000000;
        for (Shop shop : shops) {
            double distance = position.getSquaredDistanceXY(
                    shop.getShopWorldX(),
                    shop.getShopWorldY()
            );
            if (closestShop == null || distance < closestShopSquareDistance) {
                closestShop = shop;
                closestShopSquareDistance = distance;
            }
        }
        return closestShop;
    }

}
