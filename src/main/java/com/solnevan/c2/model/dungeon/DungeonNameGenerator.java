/*
 * Hands out dungeon names that never repeat. Subclasses build a candidate name from the shared
 * random source, and this class rerolls any candidate already in its set of issued names.
 * updateDungeonNames clears that set and renames a whole list of dungeons in order, so the new
 * names are unique among themselves.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class DungeonNameGenerator {
    protected final Random rng;
    protected final State state;
    private final Set<String> generatedNames;

    public DungeonNameGenerator(State state, Random rng) {
        this.rng = rng;
        this.state = state;
        this.generatedNames = new HashSet<>();
    }

    public String generateDungeonName(DungeonType dungeonType) {
        String dungeonName = generateDungeonNameInternal(dungeonType);
        // Rerolls until an unused name appears. The loop has no other exit, so the subclass must
        // still have an unused word combination left.
        while (generatedNames.contains(dungeonName)) {
            dungeonName = generateDungeonNameInternal(dungeonType);
        }
        generatedNames.add(dungeonName);
        return dungeonName;
    }

    public void updateDungeonNames(List<Dungeon> dungeons) {
        this.generatedNames.clear();

        int numDungeons = dungeons.size();
        for (int dungeonIndex = 0; dungeonIndex < numDungeons; dungeonIndex++) {
            Dungeon dungeon = dungeons.get(dungeonIndex);
            String dungeonName = generateDungeonName(dungeon.getDungeonType());
            dungeon.setDungeonName(dungeonName);
        }
    }

    public abstract String generateDungeonNameInternal(DungeonType dungeonType);
}
