/*
 * Loads one sheet image through the asset manager and builds one AnimatedSprite per metadata
 * entry. The sprites are indexed by animation name and their names are kept in metadata order.
 * Loading finishes inside the constructor, yet the image field stays null until
 * initializeSpritesheet fetches the loaded texture. That call must therefore come before any
 * frame's texture region is requested.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimatedSpritesheet {
    private Texture spritesheetImage;

    private final String fileName;
    private final int spriteSize;

    private final Map<String, AnimatedSprite> spriteMap;
    private final List<String> spriteNames;

    public AnimatedSpritesheet(AssetManager assetManager,
                               String imageAssetFileName,
                               int spriteSize,
                               AnimatedSpritesheetMetadata animatedSpritesheetMetadata,
                               int spritesheetMaxColIndex) {
        this.fileName = imageAssetFileName;
        this.spriteSize = spriteSize;

        spriteMap = new HashMap<>();
        spriteNames = new ArrayList<>();

        assetManager.load(imageAssetFileName, Texture.class);
        // Blocks until this single file is loaded, so the later get in initializeSpritesheet finds
        // it.
        assetManager.finishLoadingAsset(imageAssetFileName);

        populateSpriteNamesAndMap(animatedSpritesheetMetadata, spritesheetMaxColIndex);
    }

    /**
     * With a repeated animation name, the later sprite replaces the earlier one in the map, while
     * the name list keeps both entries.
     */
    private void populateSpriteNamesAndMap(AnimatedSpritesheetMetadata animatedSpritesheetMetadata,
                                           int spritesheetMaxColIndex) {
        for (GervaisAnimatedSpriteDatum datum : animatedSpritesheetMetadata.getData()) {
            AnimatedSprite animatedSprite = new AnimatedSprite(this, datum, spritesheetMaxColIndex);
            spriteMap.put(datum.getAnimationName(), animatedSprite);
            spriteNames.add(animatedSprite.getAnimationName());
        }
    }

    public String getFileName() {
        return fileName;
    }

    public List<String> getSpriteNames() {
        return spriteNames;
    }

    public int getSpriteSize() {
        return spriteSize;
    }

    /**
     * Returns null for a name that is not in the metadata.
     */
    public AnimatedSprite getAnimatedSprite(String spriteName) {
        return spriteMap.get(spriteName);
    }

    public Texture getImage() {
        return spritesheetImage;
    }

    public void initializeSpritesheet(AssetManager assetManager) {
        spritesheetImage = assetManager.get(fileName, Texture.class);
    }
}
