/*
 * Converts the dungeon manager's state and the player's current dungeon to and from Gson JSON
 * objects, reading and writing through the State's game world. Saving walks every dungeon the
 * manager lists and records its flags, turns, farm cost and type code. Loading looks each saved
 * entry up by id in the manager and overwrites that existing Dungeon, so the manager must already
 * hold its dungeons before a load. The current dungeon is stored on its own as an id plus a level
 * index, and it is resolved against the same manager.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.util.Log;

import java.util.List;

public class DungeonSaveManager  {
    private State state;

    public DungeonSaveManager(State state) {
        this.state = state;
    }

    /**
     * Builds one object holding the manager's farmed kill count, its dungeon cost level and a
     * dungeonStates array with one entry per dungeon, in the manager's list order.
     */
    public JsonObject generateDungeonManagerState() {
        JsonObject dungeonManagerState = new JsonObject();

        dungeonManagerState.addProperty("farmedKills", state.getGameWorld().dungeonManager.getFarmedKills());
        dungeonManagerState.addProperty("dungeonCostLevel", state.getGameWorld().dungeonManager.getDungeonCostLevel());

        JsonArray dungeonStateArray = generateDungeonStates();
        dungeonManagerState.add("dungeonStates", dungeonStateArray);

        return dungeonManagerState;
    }

    /**
     * Restores the per-dungeon state first and the two manager counters after it. A missing
     * dungeonStates member leaves every dungeon untouched, because Gson returns null for an absent
     * array and loadDungeonStates returns on null.
     */
    public void loadDungeonManagerState(JsonObject dungeonManagerState) {

        int farmedKills = Save.getInt(dungeonManagerState, "farmedKills");
        int dungeonCostLevel = Save.getInt(dungeonManagerState, "dungeonCostLevel");

        JsonArray dungeonStateArray = dungeonManagerState.getAsJsonArray("dungeonStates");
        loadDungeonStates(dungeonStateArray);

        state.getGameWorld().dungeonManager.setFarmedKills(farmedKills);
        state.getGameWorld().dungeonManager.setDungeonCostLevel(dungeonCostLevel);
    }

    /**
     * Returns null when no dungeon is current, and loadCurrentDungeonState reads that null back as
     * no current dungeon.
     */
    public JsonObject generateCurrentDungeonState() {
        Dungeon currentDungeon = state.getGameWorld().currentDungeon;
        if (currentDungeon == null) {
            return null;
        }
        JsonObject currentDungeonState = new JsonObject();
        currentDungeonState.addProperty("dungeonId", currentDungeon.getDungeonId());
        currentDungeonState.addProperty("currentLevelIndex", currentDungeon.getCurrentLevelIndex());
        return currentDungeonState;
    }

    public void loadCurrentDungeonState(JsonObject currentDungeonState) {
        if (currentDungeonState == null) {
            state.getGameWorld().currentDungeon = null;
            return;
        }
        String dungeonId = Save.getString(currentDungeonState, "dungeonId");
        int currentLevelIndex = Save.getInt(currentDungeonState, "currentLevelIndex");

        // The Dungeon is taken from the manager rather than built here, so the manager's dungeons
        // must already exist. An unknown id logs an error and clears the current dungeon instead
        // of keeping a stale one.
        Dungeon dungeon = state.getGameWorld().dungeonManager.getDungeonById(dungeonId);
        if (dungeon == null) {
            Log.error("Failed to lookup dungeon by id: " + dungeonId);
            state.getGameWorld().currentDungeon = null;
            return;
        }
        dungeon.setCurrentLevelIndex(currentLevelIndex);
        state.getGameWorld().currentDungeon = dungeon;
    }

    private JsonArray generateDungeonStates() {
        JsonArray dungeonArray = new JsonArray();

        List<Dungeon> dungeons = state.getGameWorld().dungeonManager.getDungeons();
        int dungeonsLen = dungeons.size();
        for (int i = 0; i < dungeonsLen; i++) {
            Dungeon dungeon = dungeons.get(i);
            JsonObject dungeonState = generateDungeonState(dungeon);
            dungeonArray.add(dungeonState);
        }
        return dungeonArray;
    }

    private void loadDungeonStates(JsonArray dungeonStateArray) {
        if (dungeonStateArray == null) {
            return;
        }

        // Sorting stays off while entries are applied and their discovery, farm and clear hooks
        // run. It is turned back on after the loop and the list is sorted once, so the final order
        // reflects every loaded entry.
        state.getGameWorld().dungeonManager.setSortingEnabled(false);

        int dungeonStateRIdx;
        int dungeonStateARrLen = dungeonStateArray.size();
        for (dungeonStateRIdx = 0; dungeonStateRIdx < dungeonStateARrLen; dungeonStateRIdx++) {
            JsonObject dungeonState = dungeonStateArray.get(dungeonStateRIdx).getAsJsonObject();
            loadDungeonState(dungeonState);
        }

        state.getGameWorld().dungeonManager.setSortingEnabled(true);
        state.getGameWorld().dungeonManager.sortDungeons();
    }

    /**
     * Writes the raw farm cost from getRawDungeonFarmCost. The type is written as its integer code
     * so that loadDungeonState can map it back with DungeonType.getDungeonType.
     */
    private JsonObject generateDungeonState(Dungeon dungeon) {
        JsonObject dungeonState = new JsonObject();

        dungeonState.addProperty("dungeonId", dungeon.getDungeonId());
        dungeonState.addProperty("discovered", dungeon.isDiscovered());
        dungeonState.addProperty("conquered", dungeon.isConquered());
        dungeonState.addProperty("cleared", dungeon.isCleared());
        dungeonState.addProperty("clearedTurn", dungeon.getClearedTurn());
        dungeonState.addProperty("dungeonFarm", dungeon.isDungeonFarm());
        dungeonState.addProperty("farmStartTurn", dungeon.getFarmStartTurn());
        dungeonState.addProperty("dungeonFarmCost", dungeon.getRawDungeonFarmCost());
        dungeonState.addProperty("dungeonType", dungeon.getDungeonType().getCode());

        return dungeonState;
    }

    private void loadDungeonState(JsonObject dungeonState) {
        if (dungeonState == null) {
            return;
        }

        String dungeonId = Save.getString(dungeonState, "dungeonId");
        boolean discovered = Save.getBoolean(dungeonState, "discovered");
        boolean cleared = Save.getBoolean(dungeonState, "cleared");
        boolean conquered = Save.getBoolean(dungeonState, "conquered");
        long clearedTurn = Save.getLong(dungeonState, "clearedTurn");
        boolean dungeonFarm = Save.getBoolean(dungeonState, "dungeonFarm");
        long farmStartTurn = Save.getLong(dungeonState, "farmStartTurn");
        int dungeonFarmCost = Save.getInt(dungeonState, "dungeonFarmCost");
        int dungeonTypeCode = Save.getInt(dungeonState, "dungeonType");

        // An entry without an id cannot be matched to any dungeon, so it is ignored without
        // logging.
        if (dungeonId == null) {
            return;
        }

        Dungeon dungeon = state.getGameWorld().dungeonManager.getDungeonById(dungeonId);
        if (dungeon == null) {
            Log.error("Failed to load dungeon state for: " + dungeonId);
            return;
        }

        dungeon.setCleared(cleared);
        dungeon.setClearedTurn(clearedTurn);
        dungeon.setDiscovered(discovered);
        dungeon.setDungeonFarm(dungeonFarm);
        dungeon.setConquered(conquered);
        dungeon.setFarmStartTurn(farmStartTurn);
        dungeon.setDungeonFarmCost(dungeonFarmCost);
        // An unknown type code falls back to MINE_BASIC instead of leaving the dungeon's type
        // null.
        DungeonType dungeonType = DungeonType.getDungeonType(dungeonTypeCode);
        if (dungeonType == null) {
            dungeonType = DungeonType.MINE_BASIC;
        }
        dungeon.setDungeonType(dungeonType);

        // Hooks run only for discovered dungeons, and a farm takes precedence over clearing. For
        // example, with discovered, dungeonFarm and cleared all true, the code calls
        // onDungeonDiscovery and then onFarmEstablished, and it skips onDungeonCleared. An
        // undiscovered dungeon gets no hook even when it is cleared.
        if (discovered) {
            state.getGameWorld().dungeonManager.onDungeonDiscovery(dungeon);
            if (dungeonFarm) {
                state.getGameWorld().dungeonManager.onFarmEstablished(dungeon);
            } else if (cleared) {
                state.getGameWorld().dungeonManager.onDungeonCleared(dungeon);
            }
        }

    }
}
