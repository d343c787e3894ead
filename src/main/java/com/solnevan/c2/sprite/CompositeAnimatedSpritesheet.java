/*
 * Merges several animated sheets behind one lookup by animation name. The constructor maps every
 * name to the sheet that holds it, and lookups go through that map to the sheet's own sprite map.
 * initializeSpritesheet passes the asset manager on to each sheet in list order.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeAnimatedSpritesheet {
    private final List<AnimatedSpritesheet> animatedSpritesheets;

    private final Map<String, AnimatedSpritesheet> spriteMap;

    public CompositeAnimatedSpritesheet(List<AnimatedSpritesheet> animatedSpritesheets) {
        this.animatedSpritesheets = animatedSpritesheets;
        this.spriteMap = buildSpriteMap(animatedSpritesheets);
    }

    /**
     * When two sheets share a name, the sheet later in the list wins.
     */
    private Map<String, AnimatedSpritesheet> buildSpriteMap(List<AnimatedSpritesheet> animatedSpritesheets) {
        Map<String, AnimatedSpritesheet> spriteMap = new HashMap<>();

        for (AnimatedSpritesheet spritesheet : animatedSpritesheets) {
            for (String spriteName : spritesheet.getSpriteNames()) {
                spriteMap.put(spriteName, spritesheet);
            }
        }

        return spriteMap;
    }

    public AnimatedSpritesheet getSpritesheet(String spriteName) {
        return spriteMap.get(spriteName);
    }

    /**
     * Returns null when no sheet holds the name.
     */
    public AnimatedSprite getAnimatedSprite(String animationName) {
        AnimatedSpritesheet spritesheet = spriteMap.get(animationName);
        if (spritesheet != null) {
            return spritesheet.getAnimatedSprite(animationName);
        }

        return null;
    }

    public void initializeSpritesheet(AssetManager assetManager) {
        for (AnimatedSpritesheet spritesheet : animatedSpritesheets) {
            spritesheet.initializeSpritesheet(assetManager);
        }
    }
}
