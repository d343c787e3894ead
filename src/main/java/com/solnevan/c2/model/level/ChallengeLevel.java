/*
 * Picks the generator for challenge levels on a 120 by 120 tile map: castle types use the castle
 * challenge generator with isDown false, and every other type the dungeon challenge generator in
 * that type's direction.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonType;

import java.util.Random;

public class ChallengeLevel extends Level {

    public ChallengeLevel(State state, LevelTileGrid levelTileGrid) {
        super(state, levelTileGrid);
    }

    @Override
    protected LevelGenerator getLevelGenerator(long seed, DungeonType dungeonType) {
        Random rng = new Random(seed);

        int mapCols = 120;
        int mapRows = 120;

        if (dungeonType == DungeonType.CASTLE) {
            return new ChallengeCastleLevelGenerator(state, mapCols, mapRows, levelTileGrid, rng, false);
        }

        return new ChallengeDungeonLevelGenerator(state, mapCols, mapRows, levelTileGrid, rng, dungeonType.isDirectionDown());
    }
}
