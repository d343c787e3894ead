/*
 * Holds one map cell: its grid column and row, the terrain type at each of its four corners, a
 * four-letter sprite key, and the terrain and decoration sprites drawn for it. The pixel position
 * is never stored; it is computed from the grid position using the same 26-pixel cell size as
 * WorldUtil. The corner fields, the key and the sprites are independent, so changing one does not
 * update the others.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.sprite.StaticSprite;

public class WorldTile {

    private int worldCol;
    private int worldRow;

    /**
     * WorldTiles.getTerrainFile looks this key up; "GGGG" maps to a file there. The corner setters
     * never rewrite it, so callers must set it separately after changing corners.
     */
    private String terrainSpriteKey = "GGGG";
    private TerrainType northWest = TerrainType.OCEAN;
    private TerrainType southWest = TerrainType.OCEAN;
    private TerrainType northEast = TerrainType.OCEAN;
    private TerrainType southEast = TerrainType.OCEAN;
    /**
     * Both sprites start null until a caller assigns them.
     */
    private StaticSprite terrainSprite;
    private StaticSprite decorationSprite;

    public WorldTile(int worldCol, int worldRow) {
        this.worldCol = worldCol;
        this.worldRow = worldRow;
    }

    public int getWorldCol() {
        return worldCol;
    }

    public int getWorldRow() {
        return worldRow;
    }

    /**
     * Pixel X of the cell's left edge, for example column 3 gives 3 * 26 = 78.
     */
    public int getWorldX() {
        return worldCol * 26;
    }

    public int getWorldY() {
        return worldRow * 26;
    }

    /**
     * Because getWorldX and getWorldY derive from these fields, moving the tile updates its pixel
     * position as well.
     */
    public void setWorldColRow(int worldCol, int worldRow) {
        this.worldCol = worldCol;
        this.worldRow = worldRow;
    }

    public StaticSprite getTerrainSprite() {
        return terrainSprite;
    }

    public void setTerrainSprite(StaticSprite terrainSprite) {
        this.terrainSprite = terrainSprite;
    }

    public String getTerrainSpriteKey() {
        return terrainSpriteKey;
    }

    public void setTerrainSpriteKey(String terrainSpriteKey) {
        this.terrainSpriteKey = terrainSpriteKey;
    }

    public StaticSprite getDecorationSprite() {
        return decorationSprite;
    }

    public void setDecorationSprite(StaticSprite decorationSprite) {
        this.decorationSprite = decorationSprite;
    }

    public TerrainType getNorthWest() {
        return northWest;
    }

    public void setNorthWest(TerrainType northWest) {
        this.northWest = northWest;
    }

    public TerrainType getSouthWest() {
        return southWest;
    }

    public void setSouthWest(TerrainType southWest) {
        this.southWest = southWest;
    }

    public TerrainType getNorthEast() {
        return northEast;
    }

    public void setNorthEast(TerrainType northEast) {
        this.northEast = northEast;
    }

    public TerrainType getSouthEast() {
        return southEast;
    }

    public void setSouthEast(TerrainType southEast) {
        this.southEast = southEast;
    }

}
