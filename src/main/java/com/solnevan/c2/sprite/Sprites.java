/*
 * Builds and holds the game's spritesheets: static sheets for monsters, items and terrain, each
 * read with its JSON metadata, plus a composite effects sheet holding one animated sheet. Callers
 * run createSpritesheets, which loads the static textures right away, and then
 * initializeSpritesheets, which hands each sheet its loaded texture. Sprite regions are only
 * usable after both calls.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Sprites {

    /**
     * Pixel edge length of one square cell in each sheet; each value is passed to its sheet as the
     * cell size argument.
     */
    public static final int ITEM_IMAGE_WIDTH = 32;
    public static final int MONSTER_IMAGE_WIDTH = 54;
    public static final int TERRAIN_IMAGE_WIDTH = 54;
    public static final int EFFECT_IMAGE_WIDTH = 31;

    private static final String SPRITESHEET_DIR = "spritesheet/";

    private static final float GERVAIS_SPRITE_SCALE = 1.0f;

    public StaticSpritesheet monsterSpritesheet;
    public StaticSpritesheet itemSpritesheet;
    public StaticSpritesheet terrainSpritesheet;
    public CompositeSpritesheet effectsSpritesheet;
    private TextureRegion skeletonTextureRegion;

    public void createSpritesheets(SpriteAnimationManager spriteAnimationManager, AssetManager assetManager) {
        monsterSpritesheet = new StaticSpritesheet(
                assetManager,
                SPRITESHEET_DIR+"monsters.png",
                MONSTER_IMAGE_WIDTH,
                new SpritesheetMetadata(SPRITESHEET_DIR+"monstersMetadata.json")
        );

        itemSpritesheet = new StaticSpritesheet(
                assetManager,
                SPRITESHEET_DIR+"items.png",
                ITEM_IMAGE_WIDTH,
                new SpritesheetMetadata(SPRITESHEET_DIR+"itemsMetadata.json")
        );

        terrainSpritesheet = new StaticSpritesheet(
                assetManager,
                SPRITESHEET_DIR+"terrain.png",
                TERRAIN_IMAGE_WIDTH,
                new SpritesheetMetadata(SPRITESHEET_DIR+"terrainMetadata.json")
        );

        effectsSpritesheet = new CompositeSpritesheet();
        effectsSpritesheet.addSpritesheet(new GervaisAnimatedSpritesheet(
                spriteAnimationManager,
                assetManager,
                SPRITESHEET_DIR+"SpellFX.png",
                EFFECT_IMAGE_WIDTH,
                new GervaisAnimatedSpritesheetMetadata(SPRITESHEET_DIR+"SpellFXMetadata.json"),
                7,
                GERVAIS_SPRITE_SCALE
        ));
    }

    /**
     * Built on first call and then reused. It takes a 32 by 32 square starting 10 pixels right of
     * and 22 down from the terrain sprite's corner, so a sprite at (54, 108) yields (64, 130, 32,
     * 32). It needs initializeSpritesheets to have run first, because the image is null until
     * then, and a missing sprite name makes getSprite return null.
     */
    public TextureRegion getSkeletonTextureRegion() {
        if (skeletonTextureRegion == null) {
            StaticSprite skeletonSprite = terrainSpritesheet.getSprite("L2_SkeletonHumanMedium2.PNG");
            int skeletonX = skeletonSprite.getSpriteX() + 10;
            int skeletonY = skeletonSprite.getSpriteY() + 22;
            skeletonTextureRegion = new TextureRegion(skeletonSprite.getImage(), skeletonX, skeletonY, 32, 32);
        }
        return skeletonTextureRegion;
    }

    public void initializeSpritesheets(AssetManager assetManager) {
        monsterSpritesheet.initializeSpritesheet(assetManager);
        itemSpritesheet.initializeSpritesheet(assetManager);
        terrainSpritesheet.initializeSpritesheet(assetManager);
        effectsSpritesheet.initializeSpritesheet(assetManager);
    }

    /**
     * Only clears the four sheet references; it calls no dispose method on the sheets.
     */
    public void dispose() {
        monsterSpritesheet = null;
        itemSpritesheet = null;
        terrainSpritesheet = null;
        effectsSpritesheet = null;
    }

    /**
     * Below 100 gives the small coins, 100 to 999 the medium coins, and 1000 and above the large
     * coins; zero and negative amounts fall into the small case.
     */
    public StaticSprite getGoldDropSprite(int goldDrop) {
        if (goldDrop < 100) {
            return itemSpritesheet.getSprite("CoinsGoldSmall.PNG");
        } else if (goldDrop < 1000) {
            return itemSpritesheet.getSprite("CoinsGoldMedium.PNG");
        } else {
            return itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
        }
    }
}
