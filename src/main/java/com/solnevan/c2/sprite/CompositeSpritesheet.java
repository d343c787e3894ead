/*
 * Gathers spritesheets, added one at a time, into a single name-to-sheet index, so getSprite can
 * find a sprite without knowing its sheet. initializeSpritesheet forwards to each added sheet in
 * the order they were added.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeSpritesheet {
    private final List<Spritesheet> spritesheets;

    private final Map<String, Spritesheet> spriteMap;

    CompositeSpritesheet() {
        this.spritesheets = new ArrayList<>();
        this.spriteMap = new HashMap<>(200);
    }

    void addSpritesheet(Spritesheet spritesheet) {
        this.spritesheets.add(spritesheet);

        // A duplicate name is logged as an error but still overwritten, so the most recently added
        // sheet owns that name.
        for (String spriteName : spritesheet.getSpriteNames()) {
            if (this.spriteMap.containsKey(spriteName)) {
                Log.error("!!!!!!!!! Duplicate sprite name: " + spriteName + " *********************");
            }
            this.spriteMap.put(spriteName, spritesheet);
        }
    }

    /**
     * Returns null for a name that no added sheet holds.
     */
    public Sprite getSprite(String spriteName) {
        Spritesheet spritesheet = spriteMap.get(spriteName);
        if (spritesheet != null) {
            return spritesheet.getSprite(spriteName);
        }

        return null;
    }

    void initializeSpritesheet(AssetManager assetManager) {
        for (Spritesheet spritesheet : spritesheets) {
            spritesheet.initializeSpritesheet(assetManager);
        }
    }
}
