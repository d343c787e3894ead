/*
 * Abstract base for building the world's dungeon set. A subclass creates every Dungeon using the
 * shared State and CastleManager, and renames existing dungeons when the language changes.
 * selectDungeonType gives subclasses an even random pick among eleven dungeon types.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.CastleManager;

import java.util.List;
import java.util.Random;

public abstract class DungeonGenerator {
    protected final State state;
    protected final CastleManager castleManager;

    public DungeonGenerator(State state, CastleManager castleManager) {
        this.state = state;
        this.castleManager = castleManager;
    }

    public abstract List<Dungeon> generateDungeons();

    public abstract void updateDungeonNamesForLanguage(List<Dungeon> dungeons);

    /**
     * nextInt(11) yields 0 to 10, and 0 falls to the default branch, so each of the eleven types
     * has a 1 in 11 chance. The pick depends only on the Random's sequence, so a seeded Random
     * repeats the same choices.
     */
    protected static DungeonType selectDungeonType(Random random) {
        int selection = random.nextInt(11);
        switch (selection) {
            case 1:
                return DungeonType.MINE_STONE;
            case 2:
                return DungeonType.MINE_EARTH;
            case 3:
                return DungeonType.MINE_ICE;
            case 4:
                return DungeonType.TOWER_STONE;
            case 5:
                return DungeonType.TOWER_WOOD;
            case 6:
                return DungeonType.DUNGEON;
            case 7:
                return DungeonType.PYRAMID_GRANITE;
            case 8:
                return DungeonType.PYRAMID_SANDSTONE;
            case 9:
                return DungeonType.CRYPT;
            case 10:
                return DungeonType.TEMPLE;
            default:
                return DungeonType.MINE_BASIC;
        }
    }
}
