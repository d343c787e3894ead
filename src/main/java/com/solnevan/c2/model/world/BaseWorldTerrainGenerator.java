/*
 * Fills one world block of 19 by 18 tiles with terrain and decoration sprites. generateTerrain
 * finds the castle that owns the block, asks the subclass for a terrain type at every tile corner,
 * and then derives each tile's sprite from its four corners. Next the subclass adds features, and
 * for a block in an unlocked castle region the dungeon, farm, shop and castle sprites are placed.
 * Border walls are drawn last against neighbouring blocks with a different owner.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.farm.Farm;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.model.shop.ShopManager;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Log;

public abstract class BaseWorldTerrainGenerator implements WorldTerrainGenerator {
    /**
     * Tiles per block across; world tile column = block column * 19 + tile column.
     */
    public static final int NUM_TILE_COLS = 19;
    public static final int NUM_TILE_ROWS = 18;
    /**
     * Border walls and locked regions use the same sprite.
     */
    private static final String REGION_BORDER_SPRITE_NAME = "L1_Terrain015.PNG";
    private static final String LOCKED_REGION_SPRITE_NAME = "L1_Terrain015.PNG";

    private final State state;

    public BaseWorldTerrainGenerator(State state) {
        this.state = state;
    }

    @Override
    public void generateTerrain(WorldBlock block) {
        CastleManager castleManager = this.state.getGameWorld().castleManager;
        // Owner castle may be null, which setBaseTerrainSprite treats as a locked region.
        Castle castle = castleManager.getWorldBlockOwnerCastle(WorldSettings.createWorldBlockKey(block.getBlockCol(), block.getBlockRow()));

        // Base terrain must come before features, since determineFeatures runs only once every
        // tile has its base sprite.
        determineBaseTerrainType(block, castle);
        determineFeatures(block, castle);

        // only decorate blocks of an unlocked castle region
        if (castle != null && !castle.isCastleRegionLocked()) {
            // Farm and shop are only looked up through a dungeon, so a block without one gets
            // neither.
            Dungeon dungeon = addDungeonSprite(block);
            if (dungeon != null) {
                addFarmSprite(dungeon);
                addShop(dungeon);
            }
            addCastleSprite(block);
        }

        // Drawn last so wall tiles replace any terrain or decoration placed above on the block's
        // top row or left column.
        generateBorder(block, castle);
    }

    /**
     * Each block draws only its own north and west edges, so a boundary between two blocks is
     * drawn once, by the block south or east of it. Owners are compared by reference. Example:
     * block (3,2) owned by A with block (3,1) owned by B gets a wall along its row 0.
     */
    private void generateBorder(WorldBlock block, Castle castle) {
        StaticSprite wallSprite = this.state.sprites.terrainSpritesheet.getSprite(REGION_BORDER_SPRITE_NAME);

        CastleManager castleManager = this.state.getGameWorld().castleManager;
        Castle northCastle = castleManager.getWorldBlockOwnerCastle(WorldSettings.createWorldBlockKey(block.getBlockCol(), block.getBlockRow() - 1));
        Castle westCastle = castleManager.getWorldBlockOwnerCastle(WorldSettings.createWorldBlockKey(block.getBlockCol() - 1, block.getBlockRow()));
        Castle nwCastle = castleManager.getWorldBlockOwnerCastle(WorldSettings.createWorldBlockKey(block.getBlockCol() - 1, block.getBlockRow() - 1));

        if (castle != northCastle) {
            // 19 and 18 here match NUM_TILE_COLS and NUM_TILE_ROWS.
            for (int col = 0; col < 19; col++) {
                WorldTile worldTile = block.getBlockTileByIndex(col, 0);
                worldTile.setTerrainSprite(wallSprite);
                worldTile.setDecorationSprite(null);
            }
        }
        if (castle != westCastle) {
            for (int row = 0; row < 18; row++) {
                WorldTile worldTile = block.getBlockTileByIndex(0, row);
                worldTile.setTerrainSprite(wallSprite);
                worldTile.setDecorationSprite(null);
            }
        }
        // North and west share this owner but the diagonal block does not, so only the corner tile
        // is walled to close the gap where the two neighbours' walls meet.
        if (castle == northCastle && castle == westCastle && castle != nwCastle) {
            WorldTile worldTile = block.getBlockTileByIndex(0, 0);
            worldTile.setTerrainSprite(wallSprite);
            worldTile.setDecorationSprite(null);
        }
    }

    /**
     * Tiles share corners, giving 20 by 19 corners for 19 by 18 tiles. Corner 19 of block 0 gets
     * world column 19, the same input as corner 0 of block 1. All corners are set before any tile
     * sprite, because each tile reads all four of its corners.
     */
    private void determineBaseTerrainType(WorldBlock block, Castle castle) {
        int blockCol = block.getBlockCol();
        int blockRow = block.getBlockRow();
        int baseCornerCol = blockCol * NUM_TILE_COLS;
        int baseCornerRow = blockRow * NUM_TILE_ROWS;

        for (int cornerCol = 0; cornerCol <= NUM_TILE_COLS; cornerCol++) {
            for (int cornerRow = 0; cornerRow <= NUM_TILE_ROWS; cornerRow++) {
                setCornerTerrainType(block, cornerCol, cornerRow, generateBaseTerrainType(baseCornerCol + cornerCol, baseCornerRow + cornerRow, castle));
            }
        }

        for (int tileCol = 0; tileCol < NUM_TILE_COLS; tileCol++) {
            for (int tileRow = 0; tileRow < NUM_TILE_ROWS; tileRow++) {
                WorldTile worldTile = block.getBlockTileByIndex(tileCol, tileRow);
                setBaseTerrainSprite(worldTile, castle);
            }
        }
    }

    /**
     * Returns null when the block has no dungeon or its tile is missing, which makes
     * generateTerrain skip the farm and shop.
     */
    private Dungeon addDungeonSprite(WorldBlock block) {
        Dungeon dungeon = this.state.getGameWorld().dungeonManager.getDungeonAtWorldBlock(block.getBlockCol(), block.getBlockRow());
        if (dungeon == null) {
            return null;
        }

        int worldCol = dungeon.getWorldCol();
        int worldRow = dungeon.getWorldRow();

        WorldTile worldTile = this.state.worldBlockGrid.getWorldTileByIndex(worldCol, worldRow);
        if (worldTile == null) {
            Log.error("addDungeonSprite() no tile for: col=" + worldCol + " row=" + worldRow);
            return null;
        }

        StaticSprite dungeonSprite = this.state.sprites.terrainSpritesheet.getSprite(dungeon.getDungeonSpriteName());
        worldTile.setDecorationSprite(dungeonSprite);
        return dungeon;
    }

    private void addCastleSprite(WorldBlock block) {
        CastleManager castleManager = this.state.getGameWorld().castleManager;
        // Uses the castle located in this block, not the owner, so only the block holding the
        // castle gets its sprite.
        Castle castle = castleManager.getCastleAtWorldBlock(WorldSettings.createWorldBlockKey(block.getBlockCol(), block.getBlockRow()));
        if (castle == null) {
            return;
        }

        int worldCol = castle.getCastleWorldCol();
        int worldRow = castle.getCastleWorldRow();

        WorldTile worldTile = this.state.worldBlockGrid.getWorldTileByIndex(worldCol, worldRow);
        if (worldTile == null) {
            Log.error("addCastleSprite() no tile for: col=" + worldCol + " row=" + worldRow);
            return;
        }

        StaticSprite castleSprite = this.state.sprites.terrainSpritesheet.getSprite("L2_Terrain087.PNG");
        worldTile.setDecorationSprite(castleSprite);
    }

    private void addFarmSprite(Dungeon dungeon) {
        Farm farm = this.state.getGameWorld().farmManager.getFarmByDungeonId(dungeon.getDungeonId());
        // A missing farm or farm tile is skipped without logging, unlike the dungeon and castle
        // lookups.
        if (farm == null) {
            return;
        }

        WorldTile worldTile = this.state.worldBlockGrid.getWorldTileByIndex(farm.getFarmCol(), farm.getFarmRow());
        if (worldTile != null) {
            StaticSprite farmSprite = this.state.sprites.terrainSpritesheet.getSprite("L2_Town01.PNG");
            worldTile.setDecorationSprite(farmSprite);
        }
    }

    private void addShop(Dungeon dungeon) {
        ShopManager shopManager = this.state.getGameWorld().shopManager;
        Shop shop = shopManager.getShopByDungeonId(dungeon.getDungeonId());
        // With no shop yet, one is added near the dungeon and nothing is drawn in this call.
        if (shop == null) {
            shopManager.addNearbyShop(dungeon);
            return;
        }

        WorldTile worldTile = this.state.worldBlockGrid.getWorldTileByIndex(shop.getShopCol(), shop.getShopRow());
        if (worldTile != null) {
            StaticSprite shopSprite = this.state.sprites.terrainSpritesheet.getSprite(shopManager.getShopSpriteName());
            worldTile.setDecorationSprite(shopSprite);
        }
    }

    /**
     * Locked or unowned tiles have their key cleared and get the locked sprite. Other tiles get a
     * key built from their corners, falling back to a fixed sprite when the key has no mapping. If
     * the sprite sheet returns null, the tile keeps its previous terrain sprite.
     */
    private void setBaseTerrainSprite(WorldTile worldTile, Castle castle) {
        String baseTerrainSpriteFilename;

        if (castle == null || castle.isCastleRegionLocked()) {
            worldTile.setTerrainSpriteKey(null);
            baseTerrainSpriteFilename = LOCKED_REGION_SPRITE_NAME;
        } else {
            String baseTerrainSpriteKey = generateBaseTerrainSpriteKey(worldTile);
            baseTerrainSpriteFilename = WorldTiles.getTerrainFile(baseTerrainSpriteKey);
            worldTile.setTerrainSpriteKey(baseTerrainSpriteKey);

            if (baseTerrainSpriteFilename == null) {
                Log.error("no sprite found for key: [" + baseTerrainSpriteKey + "]");
                baseTerrainSpriteFilename = "L1_Terrain048.PNG";
            }
        }

        StaticSprite baseTerrainSprite = this.state.sprites.terrainSpritesheet.getSprite(baseTerrainSpriteFilename);
        if (baseTerrainSprite != null) {
            worldTile.setTerrainSprite(baseTerrainSprite);
        }
    }

    private String generateBaseTerrainSpriteKey(WorldTile worldTile) {
        TerrainType nw = worldTile.getNorthWest();
        TerrainType ne = worldTile.getNorthEast();
        TerrainType sw = worldTile.getSouthWest();
        TerrainType se = worldTile.getSouthEast();

        // Codes are concatenated as strings in SE, NE, SW, NW order; with SE and NE coded x and SW
        // and NW coded y, the key is xxyy.
        return se.getCode() + ne.getCode() + sw.getCode() + nw.getCode();
    }

    /**
     * Corner (c,r) is the SE corner of tile (c-1,r-1), the SW of (c,r-1), the NE of (c-1,r) and
     * the NW of (c,r). At block edges some of these indices fall outside 0..18 or 0..17, and the
     * null checks skip any tile the block does not return.
     */
    private void setCornerTerrainType(WorldBlock worldBlock, int cornerCol, int cornerRow, TerrainType terrainType) {
        int prevCol = cornerCol - 1;
        int prevRow = cornerRow - 1;

        WorldTile seTile = worldBlock.getBlockTileByIndex(prevCol, prevRow);
        if (seTile != null) {
            seTile.setSouthEast(terrainType);
        }
        WorldTile swTile = worldBlock.getBlockTileByIndex(cornerCol, prevRow);
        if (swTile != null) {
            swTile.setSouthWest(terrainType);
        }
        WorldTile neTile = worldBlock.getBlockTileByIndex(prevCol, cornerRow);
        if (neTile != null) {
            neTile.setNorthEast(terrainType);
        }
        WorldTile nwTile = worldBlock.getBlockTileByIndex(cornerCol, cornerRow);
        if (nwTile != null) {
            nwTile.setNorthWest(terrainType);
        }
    }

    /**
     * Called after every tile has its base sprite and before dungeon, farm, shop and castle
     * decorations; castle may be null.
     */
    protected abstract void determineFeatures(WorldBlock worldBlock, Castle castle);

    /**
     * Receives world corner coordinates, not block-local ones, and is called 380 times per block.
     */
    protected abstract TerrainType generateBaseTerrainType(int worldTileCol, int worldTileRow, Castle castle);
}
