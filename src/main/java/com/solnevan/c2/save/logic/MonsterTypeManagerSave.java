/*
 * Converts a monster type manager's per-level monster types and its unlocked level range to and
 * from a Gson JSON tree. Saving walks each level from the minimum to the maximum unlocked level.
 * For each level it writes one object holding that level's monster types, each reduced to its two
 * names, a sprite name and a kill count. Loading reads the range first, then rebuilds every
 * monster type from its entry, finding sprites in the given spritesheet, and hands each level's
 * list back to the manager. A null state leaves the manager untouched.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.Spritesheet;

import java.util.ArrayList;
import java.util.List;

public class MonsterTypeManagerSave {
    /**
     * The resulting object has three keys: monsterLevelStates, which holds the per-level array,
     * and the two ends of the unlocked range, which loadState reads back.
     */
    public static JsonObject generateState(MonsterTypeManager monsterTypeManager) {
        JsonObject monsterTypeManagerState = new JsonObject();
        JsonArray monsterLevelStateArray = generateMonsterLevelStateArray(monsterTypeManager);
        monsterTypeManagerState.add("monsterLevelStates", monsterLevelStateArray);
        monsterTypeManagerState.addProperty("minUnlockedLevel", monsterTypeManager.getMinUnlockedLevel());
        monsterTypeManagerState.addProperty("maxUnlockedLevel", monsterTypeManager.getMaxUnlockedLevel());

        return monsterTypeManagerState;
    }

    /**
     * The range is applied before the level array. The per-level lists are then set one level at a
     * time with setMonsterTypesForLevel, so only levels that have an entry in the array are
     * replaced.
     */
    public static void loadState(MonsterTypeManager monsterTypeManager,
                                 JsonObject monsterTypeManagerState,
                                 Spritesheet spritesheet) {
        if (monsterTypeManagerState == null) {
            return;
        }

        int minUnlockedLevel = Save.getInt(monsterTypeManagerState, "minUnlockedLevel");
        monsterTypeManager.setMinUnlockedLevel(minUnlockedLevel);

        int maxUnlockedLevel = Save.getInt(monsterTypeManagerState, "maxUnlockedLevel");
        monsterTypeManager.setMaxUnlockedLevel(maxUnlockedLevel);

        // Gson returns null here when the key is absent, and loadMonsterLevelStateArray checks for
        // that, so a state without level data still restores the range.
        JsonArray monsterLevelStateArray = monsterTypeManagerState.getAsJsonArray("monsterLevelStates");
        loadMonsterLevelStateArray(monsterTypeManager, monsterLevelStateArray, spritesheet);
    }

    /**
     * Both ends of the range are inclusive. With a minimum of 1 and a maximum of 3 the array gets
     * three entries, for levels 1, 2 and 3. If the maximum is below the minimum, the array is
     * empty.
     */
    private static JsonArray generateMonsterLevelStateArray(MonsterTypeManager monsterTypeManager) {
        JsonArray monsterLevelStateArray = new JsonArray();

        int minUnlockedLevel = monsterTypeManager.getMinUnlockedLevel();
        int maxUnlockedLevel = monsterTypeManager.getMaxUnlockedLevel();
        for (int fillLevel = minUnlockedLevel; fillLevel <= maxUnlockedLevel; fillLevel++) {
            List<MonsterType> currentMonsterTypesForLevel = monsterTypeManager.getMonsterTypesForLevel(fillLevel);
            JsonObject monsterLevelState = generateMonsterLevelState(fillLevel, currentMonsterTypesForLevel);
            monsterLevelStateArray.add(monsterLevelState);
        }

        return monsterLevelStateArray;
    }

    private static void loadMonsterLevelStateArray(MonsterTypeManager monsterTypeManager,
                                              JsonArray monsterLevelStateArray,
                                              Spritesheet spritesheet) {
        if (monsterLevelStateArray != null) {
            for (int i = 0, n = monsterLevelStateArray.size(); i < n; i++) {
                // Each element must be a JSON object, because getAsJsonObject throws on any other
                // kind of element.
                JsonObject monsterLevelState = monsterLevelStateArray.get(i).getAsJsonObject();
                loadMonsterLevelState(monsterTypeManager, monsterLevelState, spritesheet);
            }
        }
    }

    private static JsonObject generateMonsterLevelState(int level, List<MonsterType> monsterTypes) {
        JsonObject monsterLevelState = new JsonObject();

        monsterLevelState.addProperty("level", level);

        JsonArray monsterTypesState = generateMonsterTypesStateArray(monsterTypes);
        monsterLevelState.add("monsterTypes", monsterTypesState);

        return monsterLevelState;
    }

    private static void loadMonsterLevelState(MonsterTypeManager monsterTypeManager,
                                              JsonObject monsterLevelState,
                                              Spritesheet spritesheet) {
        // The level is read from the entry itself, not from its position in the array, so entries
        // can appear in any order. It is also passed down so each rebuilt monster type is created
        // for that level.
        int level = Save.getInt(monsterLevelState, "level");
        JsonArray monsterTypeStateArray = monsterLevelState.getAsJsonArray("monsterTypes");
        List<MonsterType> monsterTypes = loadMonsterTypeStateArray(monsterTypeStateArray, level, spritesheet);
        monsterTypeManager.setMonsterTypesForLevel(level, monsterTypes);
    }

    private static JsonArray generateMonsterTypesStateArray(List<MonsterType> monsterTypes) {
        JsonArray monsterTypesStateArray = new JsonArray();

        for (int i = 0, n = monsterTypes.size(); i < n; i++) {
            MonsterType monsterType = monsterTypes.get(i);
            monsterTypesStateArray.add(generateMonsterTypeState(monsterType));
        }

        return monsterTypesStateArray;
    }

    /**
     * Entries are rebuilt in array order, so the list given to the manager keeps the order the
     * types had when they were saved.
     */
    private static List<MonsterType> loadMonsterTypeStateArray(JsonArray monsterTypesStateArray, int level, Spritesheet spritesheet) {
        List<MonsterType> monsterTypes = new ArrayList<>();

        for (int i = 0, n = monsterTypesStateArray.size(); i < n; i++) {
            JsonObject monsterTypeState = monsterTypesStateArray.get(i).getAsJsonObject();
            MonsterType monsterType = loadMonsterTypeState(monsterTypeState, level, spritesheet);
            monsterTypes.add(monsterType);
        }

        return monsterTypes;
    }

    private static JsonObject generateMonsterTypeState(MonsterType monsterType) {
        JsonObject monsterTypeState = new JsonObject();

        monsterTypeState.addProperty("name", monsterType.getMonsterName());
        monsterTypeState.addProperty("pluralName", monsterType.getPluralMonsterName());
        // Only the sprite's name is stored. Loading looks the sprite up again in the spritesheet
        // passed to loadState.
        monsterTypeState.addProperty("sprite", monsterType.getMonsterSprite().getName());
        monsterTypeState.addProperty("kills", monsterType.getTotalKills());

        return monsterTypeState;
    }

    private static MonsterType loadMonsterTypeState(JsonObject monsterTypeState, int level, Spritesheet spritesheet) {
        String name = Save.getString(monsterTypeState, "name");
        String pluralName = Save.getString(monsterTypeState, "pluralName");
        String spriteName = Save.getString(monsterTypeState, "sprite");
        int kills = Save.getInt(monsterTypeState, "kills");

        Sprite sprite = spritesheet.getSprite(spriteName);
        MonsterType monsterType;
        if (pluralName != null) {
            monsterType = new MonsterType(sprite, name, pluralName, level);
        } else {
            // Saved state without a plural name uses the constructor that takes only the name.
            monsterType = new MonsterType(sprite, name, level);
        }
        // The kill count is not a constructor argument. It is applied after construction through
        // recalculateMonsterTypeState, which receives the saved total.
        monsterType.recalculateMonsterTypeState(kills);

        return monsterType;
    }
}
