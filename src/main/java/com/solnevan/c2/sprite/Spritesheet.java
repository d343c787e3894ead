/*
 * Lets callers list, look up by name and initialise any kind of spritesheet.
 */
package com.solnevan.c2.sprite;

import com.badlogic.gdx.assets.AssetManager;

import java.util.List;

public interface Spritesheet {
    List<String> getSpriteNames();

    Sprite getSprite(String spriteName);

    void initializeSpritesheet(AssetManager assetManager);
}
