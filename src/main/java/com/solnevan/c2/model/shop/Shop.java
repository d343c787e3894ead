/*
 * Holds one shop tied to a dungeon by its id, with the shop's grid column and row fixed at
 * construction; the two world getters convert column and row through WorldUtil on every call
 * instead of storing the results.
 */
package com.solnevan.c2.model.shop;

import com.solnevan.c2.model.world.WorldUtil;

public class Shop {

    private final String dungeonId;
    private final int shopCol;
    private final int shopRow;

    public Shop(final String dungeonId,
                final int shopCol,
                final int shopRow) {
        this.dungeonId = dungeonId;
        this.shopCol = shopCol;
        this.shopRow = shopRow;
    }

    public String getDungeonId() {
        return dungeonId;
    }

    public int getShopCol() {
        return shopCol;
    }

    public int getShopRow() {
        return shopRow;
    }

    public int getShopWorldX() {
        return WorldUtil.getWorldX(shopCol);
    }

    public int getShopWorldY() {
        return WorldUtil.getWorldY(shopRow);
    }
}
