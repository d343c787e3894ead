/*
 * Lazily builds and caches a list of monster types for each monster level. The first request for a
 * level creates its types from distinct random races and sorts them by name; later requests return
 * the same list until it is replaced, cleared, or retired. Unlocking rules, cost calculation and
 * random type selection are left to subclasses.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.State;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MonsterTypeManager {
    /**
     * Orders types by their current-language names, so the order fits the language active when the
     * list was sorted.
     */
    private static final Comparator<MonsterType> MONSTER_TYPE_NAME_COMPARATOR =
            (MonsterType monsterType1, MonsterType monsterType2) ->
                    monsterType1.getMonsterName().compareTo(monsterType2.getMonsterName());

    private final State state;
    private final MonsterRaces monsterRaces;

    /**
     * Keyed by monster level; shared with subclasses.
     */
    protected final Map<Integer, List<MonsterType>> monsterTypesByLevelMap = new HashMap<>();

    public MonsterTypeManager(State state, MonsterRaces monsterRaces) {
        this.state = state;
        this.monsterRaces = monsterRaces;
    }

    public void resetMonsterTypeManager() {
        monsterTypesByLevelMap.clear();
    }

    /**
     * A missing entry is created and stored, so repeated calls for one level return the same list
     * object.
     */
    public List<MonsterType> getMonsterTypesForLevel(int level) {
        List<MonsterType> list = monsterTypesByLevelMap.get(level);
        if (list == null) {
            list = createMonsterTypesForLevel(level);
            monsterTypesByLevelMap.put(level, list);
        }
        return list;
    }

    // Builds 20 monster types, each from a distinct random race.
    protected List<MonsterType> createMonsterTypesForLevel(int level) {
        List<MonsterType> list = new ArrayList<>();
        List<MonsterRace> racesUsed = new ArrayList<>();
        // Repeats draws until 20 distinct races are found, so the race source must offer at least
        // 20 different races for this loop to finish.
        while (list.size() < 20) {
            MonsterRace race = monsterRaces.getRandomMonsterRace();
            // Membership uses equals, which for MonsterRace here means identity because it does
            // not override it.
            if (racesUsed.contains(race)) {
                continue;
            }

            racesUsed.add(race);
            MonsterType monsterType = new MonsterType(state, race, race.getSpriteName(), level);
            list.add(monsterType);
        }

        // Sorted once at creation; a later language change does not reorder a list that is already
        // cached.
        list.sort(MONSTER_TYPE_NAME_COMPARATOR);

        return list;
    }

    public void setMonsterTypesForLevel(int level, List<MonsterType> monsterTypes) {
        monsterTypesByLevelMap.put(level, monsterTypes);
    }

    public abstract int getUnlockedMonsterLevelCount();

    public abstract int getMinUnlockedLevel();

    public abstract int getMaxUnlockedLevel();

    public abstract boolean isMonsterLevelUnlocked(int monsterLevel);

    public abstract void setMinUnlockedLevel(int newMinUnlockedLevel);

    public abstract void setMaxUnlockedLevel(int newMaxUnlockedLevel);

    public abstract void setMonsterLevelUnlocked(int monsterLevel);

    public abstract int calculateCostLevel(int targetLevel);

    public abstract MonsterType pickRandomMonsterType();

    /**
     * Drops the cached list, so a later request for this level builds a new random set.
     */
    public void setMonsterLevelRetired(int monsterLevel) {
        monsterTypesByLevelMap.remove(monsterLevel);
    }
}
