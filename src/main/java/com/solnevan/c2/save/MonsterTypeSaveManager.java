/*
 * Persists the monster type manager's unlocked level range and, for each level in that range, its
 * list of monster types with their names, sprite name and total kills. Loading sets the range
 * first. It then builds new MonsterType objects for each saved level and replaces that level's
 * list through setMonsterTypesForLevel. Each rebuilt type receives its saved kill count through
 * recalculateMonsterTypeState. Levels are keyed by the level number stored in each entry, not by
 * array position.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.monster.MonsterTypeManager;

import java.util.ArrayList;
import java.util.List;

public class MonsterTypeSaveManager  {
    private State state;

    public MonsterTypeSaveManager(State state) {
        this.state = state;
    }

    /**
     * The min and max written here are the same bounds the level array is built from, so within
     * one save the range and the entries agree.
     */
    public JsonObject generateState() {
        MonsterTypeManager monsterTypeManager = state.getGameWorld().monsterTypeManager;

        JsonObject monsterTypeManagerState = new JsonObject();

        JsonArray monsterLevelStateArray = generateMonsterLevelStateArray();

        monsterTypeManagerState.add("monsterLevelStates", monsterLevelStateArray);
        monsterTypeManagerState.addProperty("minUnlockedLevel", monsterTypeManager.getMinUnlockedLevel());
        monsterTypeManagerState.addProperty("maxUnlockedLevel", monsterTypeManager.getMaxUnlockedLevel());
        return monsterTypeManagerState;
    }

    /**
     * The range is set before any level list is replaced. A missing monsterLevelStates array
     * changes only the range.
     */
    public void loadState(JsonObject monsterTypeManagerState) {
        MonsterTypeManager monsterTypeManager = state.getGameWorld().monsterTypeManager;

        monsterTypeManager.setMinUnlockedLevel(Save.getInt(monsterTypeManagerState, "minUnlockedLevel"));
        monsterTypeManager.setMaxUnlockedLevel(Save.getInt(monsterTypeManagerState, "maxUnlockedLevel"));

        JsonArray monsterLevelStateArray = monsterTypeManagerState.getAsJsonArray("monsterLevelStates");

        loadMonsterLevelStateArray(monsterLevelStateArray);
    }

    private JsonArray generateMonsterLevelStateArray() {
        JsonArray monsterLevelStateArray = new JsonArray();

        MonsterTypeManager monsterTypeManager = state.getGameWorld().monsterTypeManager;

        int minUnlockedLevel = monsterTypeManager.getMinUnlockedLevel();
        int maxUnlockedLevel = monsterTypeManager.getMaxUnlockedLevel();
        // Both bounds are inclusive. Min 3 and max 5 produce three entries, for levels 3, 4 and 5,
        // and a min greater than max produces an empty array.
        for (int i = minUnlockedLevel; i <= maxUnlockedLevel; i++) {
            List<MonsterType> monsterTypes = monsterTypeManager.getMonsterTypesForLevel(i);
            JsonObject monsterLevelState = generateMonsterLevelState(i, monsterTypes);
            monsterLevelStateArray.add(monsterLevelState);
        }

        return monsterLevelStateArray;
    }

    private void loadMonsterLevelStateArray(JsonArray monsterLevelStateArray) {
        if (monsterLevelStateArray == null) {
            return;
        }

        int monsterLevelStateArrayLen = monsterLevelStateArray.size();
        for (int i = 0; i < monsterLevelStateArrayLen; i++) {
            JsonObject monsterLevelState = monsterLevelStateArray.get(i).getAsJsonObject();
            loadMonsterLevelState(monsterLevelState);
        }
    }

    private JsonObject generateMonsterLevelState(int level, List<MonsterType> monsterTypes) {
        JsonObject monsterLevelState = new JsonObject();

        JsonArray monsterTypesStateArray = generateMonsterTypesStateArray(monsterTypes);

        monsterLevelState.addProperty("level", level);
        monsterLevelState.add("monsterTypes", monsterTypesStateArray);

        return monsterLevelState;
    }

    private void loadMonsterLevelState(JsonObject monsterLevelState) {
        // The level number comes from the entry itself, so entry order does not matter. A level
        // missing from the array keeps its current types.
        int level = Save.getInt(monsterLevelState, "level");
        JsonArray monsterTypesStateArray = monsterLevelState.getAsJsonArray("monsterTypes");

        List<MonsterType> monsterTypes = loadMonsterTypeStateArray(monsterTypesStateArray, level);
        state.getGameWorld().monsterTypeManager.setMonsterTypesForLevel(level, monsterTypes);
    }

    private JsonArray generateMonsterTypesStateArray(List<MonsterType> monsterTypes) {
        JsonArray monsterTypesJsonArray = new JsonArray();

        int monsterTypesLen = monsterTypes.size();
        for (int j = 0; j < monsterTypesLen; j++) {
            MonsterType monsterType = monsterTypes.get(j);
            JsonObject monsterTypeState = generateMonsterTypeState(monsterType);
            monsterTypesJsonArray.add(monsterTypeState);
        }

        return monsterTypesJsonArray;
    }

    /**
     * Types keep their saved order, and each one is built for the given level.
     */
    private List<MonsterType> loadMonsterTypeStateArray(JsonArray monsterTypesJsonArray, int level) {
        List<MonsterType> monsterTypes = new ArrayList<>();

        int monsterTypesJsonArrayLen = monsterTypesJsonArray.size();
        for (int k = 0; k < monsterTypesJsonArrayLen; k++) {
            JsonObject monsterTypeJson = monsterTypesJsonArray.get(k).getAsJsonObject();
            MonsterType monsterType = loadMonsterTypeState(monsterTypeJson, level);
            monsterTypes.add(monsterType);
        }

        return monsterTypes;
    }

    private JsonObject generateMonsterTypeState(MonsterType monsterType) {
        JsonObject monsterTypeState = new JsonObject();

        monsterTypeState.addProperty("name", monsterType.getMonsterName());
        monsterTypeState.addProperty("pluralName", monsterType.getPluralMonsterName());
        // The sprite is saved by name only, and that string is passed back to the MonsterType
        // constructor on load.
        monsterTypeState.addProperty("sprite", monsterType.getMonsterSprite().getName());
        monsterTypeState.addProperty("kills", monsterType.getTotalKills());

        return monsterTypeState;
    }

    private MonsterType loadMonsterTypeState(JsonObject monsterTypeState, int level) {
        String name = Save.getString(monsterTypeState, "name");
        String pluralName = Save.getString(monsterTypeState, "pluralName");
        String sprite = Save.getString(monsterTypeState, "sprite");
        int kills = Save.getInt(monsterTypeState, "kills");

        MonsterType monsterType;
        // A null plural name selects the constructor that takes no plural, instead of passing null
        // into it.
        if (pluralName != null) {
            monsterType = new MonsterType(state, name, pluralName, sprite, level);
        } else {
            monsterType = new MonsterType(state, name, sprite, level);
        }
        // Kills are applied through recalculateMonsterTypeState rather than a plain setter, once
        // the type has been constructed.
        monsterType.recalculateMonsterTypeState(kills);
        return monsterType;
    }

}
