/*
 * Picks the generator for classic levels on a 120 by 120 tile map: castles get the fixed-layout
 * castle generator, other types the dungeon generator in the type's direction.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonType;

import java.util.Random;

public class ClassicLevel extends Level {

    public ClassicLevel(State state, LevelTileGrid levelTileGrid) {
        super(state, levelTileGrid);
    }

    @Override
    protected LevelGenerator getLevelGenerator(long seed, DungeonType dungeonType) {
        // A fresh Random built from the seed makes the same seed give the same random sequence.
        Random rng = new Random(seed);

        int mapCols = 120;
        int mapRows = 120;

        if (dungeonType == DungeonType.CASTLE) {
            return new CastleLevelGenerator(state, mapCols, mapRows, levelTileGrid, rng);
        }

        return new DungeonLevelGenerator(state, mapCols, mapRows, levelTileGrid, rng, dungeonType.isDirectionDown());
    }
}
