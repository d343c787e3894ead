/*
 * Picks a mountain-style decoration for a world tile. One noise field decides whether the tile
 * holds a feature, and a single-octave field picks the sprite. Unlike the forest generator, a type
 * value outside the mapped range returns null, which callers treat as no decoration.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.sprite.StaticSprite;

import java.util.ArrayList;
import java.util.List;

public class MountainSpriteGenerator {
    private final FractionalBrownianMotion featureFbm =
            new FractionalBrownianMotion(
                    9,
                    1,
                    2.0,
                    0.5,
                    4,
                    0.003);

    /**
     * With a single octave, gain and lacunarity have no effect; neighboring tiles are 0.52 apart
     * (26 × 0.02).
     */
    private final FractionalBrownianMotion mountainFeatureTypeFbm =
            new FractionalBrownianMotion(
                    7,
                    1,
                    2.0,
                    0.9,
                    1,
                    0.02);

    private final List<String> mountainSprites = new ArrayList<>();
    private final State state;

    public MountainSpriteGenerator(State state) {
        this.state = state;
    }

    public void addMountainSprite(String spriteName) {
        mountainSprites.add(spriteName);
    }

    public StaticSprite getSprite(int col, int row) {
        StaticSprite decorationSprite = null;

        double featureNoise = featureFbm.calculateNoise(col * 26, row * 26);

        if (featureNoise <= -0.3) {
            double featureTypeNoise = mountainFeatureTypeFbm.calculateNoise(col * 26, row * 26);
            // All sprites share a band only 0.1 wide, from -0.8 to -0.7. With 12 sprites each gets
            // about 0.0083, and a type noise of -0.76 gives index 4. Type noise above -0.7, or
            // more than one inc below -0.8, returns null, as does an empty list.
            double inc = 0.1 / mountainSprites.size();
            int decorationNumber = (int) ((featureTypeNoise - -0.8) / inc);
            if (decorationNumber >= 0 && decorationNumber < mountainSprites.size()) {
                String spriteName = mountainSprites.get(decorationNumber);
                decorationSprite = state.sprites.terrainSpritesheet.getSprite(spriteName);
            }
        }

        return decorationSprite;
    }
}
