/*
 * Configures the inherited dungeon generator for dungeon challenge levels with few large rooms: 5
 * to 7 rooms of size 15 to 24.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;

import java.util.Random;

public class ChallengeDungeonLevelGenerator extends DungeonLevelGenerator {
    private static final int CHALLENGE_MIN_ROOMS = 5;
    private static final int CHALLENGE_MAX_ROOMS = 8;
    private static final int CHALLENGE_MIN_ROOM_SIZE = 15;
    private static final int CHALLENGE_MAX_ROOM_SIZE = 25;

    public ChallengeDungeonLevelGenerator(State state, int mapCols, int mapRows, LevelTileGrid levelTileGrid, Random rng, boolean isDown) {
        super(state, mapCols, mapRows, levelTileGrid, rng, isDown);
    }

    @Override
    protected int getRandomRoomCount() {
        return CHALLENGE_MIN_ROOMS + rng.nextInt(CHALLENGE_MAX_ROOMS - CHALLENGE_MIN_ROOMS);
    }

    @Override
    protected int getRandomRoomSize() {
        // nextInt(10) returns 0 to 9, so sizes span 15 to 24 and 25 is never drawn.
        return CHALLENGE_MIN_ROOM_SIZE + rng.nextInt(CHALLENGE_MAX_ROOM_SIZE - CHALLENGE_MIN_ROOM_SIZE);
    }
}
