/*
 * Picks a forest decoration sprite for a world tile from two noise fields: one decides whether the
 * tile gets a feature at all, and the other chooses which registered sprite to show. Sprites must
 * be added through addForestSprite before getSprite is called, and their insertion order fixes
 * which noise band maps to which sprite.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;
import com.solnevan.c2.sprite.StaticSprite;

import java.util.ArrayList;
import java.util.List;

public class ForestSpriteGenerator {
    /**
     * Tiles whose noise here is at or below -0.3 get a feature; neighboring tiles are 0.078 apart
     * (26 × 0.003).
     */
    private final FractionalBrownianMotion featureFbm =
            new FractionalBrownianMotion(
                    5,
                    1,
                    2.0,
                    0.5,
                    4,
                    0.003);

    private final FractionalBrownianMotion featureTypeFbm =
            new FractionalBrownianMotion(
                    2,
                    1,
                    2.0,
                    0.5,
                    2,
                    0.0001);

    private final List<String> forestSprites = new ArrayList<>();
    private final State state;

    public ForestSpriteGenerator(State state) {
        this.state = state;
    }

    public void addForestSprite(String spriteName) {
        forestSprites.add(spriteName);
    }

    public StaticSprite getSprite(int col, int row) {
        StaticSprite decorationSprite = null;

        double featureNoise = featureFbm.calculateNoise(col * 26, row * 26);

        if (featureNoise <= -0.3) {
            double featureTypeNoise = featureTypeFbm.calculateNoise(col * 26, row * 26);
            // Spreads the sprites evenly over type noise from -0.8 to 1.2; with 11 sprites, inc ≈
            // 0.182. An empty list makes inc infinite, so the index becomes 0, fails the bounds
            // check, and the town sprite is used.
            double inc = 2.0 / forestSprites.size();
            // The cast truncates toward zero, so values up to one inc below -0.8 still give index
            // 0.
            int decorationNumber = (int) ((featureTypeNoise - -0.8) / inc);
            if (decorationNumber >= 0 && decorationNumber < forestSprites.size()) {
                String spriteName = forestSprites.get(decorationNumber);
                decorationSprite = state.sprites.terrainSpritesheet.getSprite(spriteName);
            } else {
                // Type noise outside the mapped range falls back to the town sprite rather than
                // null, so every feature tile receives some sprite.
                decorationSprite = state.sprites.terrainSpritesheet.getSprite("L2_Town01.PNG");
            }
        }

        return decorationSprite;
    }
}
