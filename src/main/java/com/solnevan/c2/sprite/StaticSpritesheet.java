/*
 * Loads one spritesheet texture and indexes its sprites by name from metadata. The constructor
 * asks the AssetManager to load the file, blocks until it is done, and then builds a StaticSprite
 * for each metadata entry. The texture field stays null until initializeSpritesheet fetches it, so
 * sprites give null regions before that.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticSpritesheet implements Spritesheet {

    private final int spriteSize;
    private final String fileName;

    private List<String> spriteNames;
    private Map<String, StaticSprite> spriteMap;

    private Texture spritesheetImage;

    public StaticSpritesheet(AssetManager assetManager, String fileName, int gervaisSpriteSize, SpritesheetMetadata spritesheetMetadata) {
        this.fileName = fileName;
        this.spriteSize = gervaisSpriteSize;
        assetManager.load(fileName, Texture.class);
        assetManager.finishLoadingAsset(fileName);
        populateSpriteMap(spritesheetMetadata);
    }

    private void populateSpriteMap(SpritesheetMetadata spritesheetMetadata) {
        spriteMap = new HashMap<>();
        spriteNames = new ArrayList<>();
        List<GervaisSpriteDatum> g2GervaisSprites = spritesheetMetadata.getData();

        for (GervaisSpriteDatum g2GervaisSpriteDatum : g2GervaisSprites) {
            // When names repeat, the list keeps every entry but the map keeps only the last sprite
            // for that name.
            spriteNames.add(g2GervaisSpriteDatum.getName());
            StaticSprite sprite = new StaticSprite(this, g2GervaisSpriteDatum);
            spriteMap.put(g2GervaisSpriteDatum.getName(), sprite);
        }
    }

    public List<String> getSpriteNames() {
        return spriteNames;
    }

    @Override
    public StaticSprite getSprite(String spriteName) {
        // Returns null for an unknown name.
        return spriteMap.get(spriteName);
    }

    public Texture getImage() {
        return spritesheetImage;
    }

    public int getSpriteSize() {
        return spriteSize;
    }

    public void initializeSpritesheet(AssetManager assetManager) {
        this.spritesheetImage = assetManager.get(fileName, Texture.class);
    }

    /**
     * Clears and drops only the name-to-sprite map; the name list and the texture reference stay
     * as they were.
     */
    public void dispose() {
        if (spriteMap != null) {
            spriteMap.clear();
        }
        spriteMap = null;
    }
}
