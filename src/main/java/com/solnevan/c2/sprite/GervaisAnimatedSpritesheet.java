/*
 * Loads one sheet image through the asset manager and builds one GervaisAnimatedSprite per
 * metadata entry. Each sprite gets the shared animation manager and the sheet's last column index.
 * Sprites are indexed by name for getSprite and listed in metadata order for getSpriteNames. The
 * image is loaded synchronously in the constructor but stored only by initializeSpritesheet, which
 * the sprites depend on before cutting frames.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GervaisAnimatedSpritesheet implements Spritesheet {
    private Texture spritesheetImage;

    private final String fileName;
    private final int spriteSize;

    private final Map<String, GervaisAnimatedSprite> spriteMap;
    private final List<String> spriteNames;

    /**
     * Base scale; each sprite multiplies it by its own custom scale when that is positive.
     */
    private final float scale;

    GervaisAnimatedSpritesheet(SpriteAnimationManager spriteAnimationManager,
                               AssetManager assetManager,
                               String imageAssetFileName,
                               int spriteSize,
                               GervaisAnimatedSpritesheetMetadata animatedSpritesheetMetadata,
                               int spritesheetMaxColIndex,
                               float scale) {
        this.fileName = imageAssetFileName;
        this.spriteSize = spriteSize;

        spriteMap = new HashMap<>();
        spriteNames = new ArrayList<>();

        this.scale = scale;

        assetManager.load(imageAssetFileName, Texture.class);
        // Blocks until this file is loaded, so the get in initializeSpritesheet finds the texture.
        assetManager.finishLoadingAsset(imageAssetFileName);

        populateSpriteNamesAndMap(spriteAnimationManager, animatedSpritesheetMetadata, spritesheetMaxColIndex);
    }

    private void populateSpriteNamesAndMap(SpriteAnimationManager spriteAnimationManager,
                                           GervaisAnimatedSpritesheetMetadata animatedSpritesheetMetadata,
                                           int spritesheetMaxColIndex) {
        for (GervaisAnimatedSpriteDatum datum : animatedSpritesheetMetadata.getData()) {
            GervaisAnimatedSprite animatedSprite =
                    new GervaisAnimatedSprite(spriteAnimationManager, this, datum, spritesheetMaxColIndex);
            // A repeated animation name leaves the later sprite in the map but both names in the
            // list.
            spriteMap.put(datum.getAnimationName(), animatedSprite);
            spriteNames.add(animatedSprite.getName());
        }
    }

    @Override
    public List<String> getSpriteNames() {
        return spriteNames;
    }

    int getSpriteSize() {
        return spriteSize;
    }

    /**
     * Returns null for an unknown name.
     */
    @Override
    public Sprite getSprite(String spriteName) {
        return spriteMap.get(spriteName);
    }

    Texture getImage() {
        return spritesheetImage;
    }

    float getScale() {
        return scale;
    }

    @Override
    public void initializeSpritesheet(AssetManager assetManager) {
        spritesheetImage = assetManager.get(fileName, Texture.class);
    }
}
