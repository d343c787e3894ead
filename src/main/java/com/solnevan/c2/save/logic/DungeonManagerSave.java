/*
 * Saves and restores dungeon progress as Gson JSON. The manager object holds farmed kills, the
 * dungeon cost level, one entry per dungeon and, when present, the virtual dungeon farm. The
 * current dungeon is stored as an id plus a level index and is resolved back through the
 * DungeonManager. Loading applies each dungeon entry with sorting suspended, fires the manager's
 * discovery, farm and clear callbacks for that dungeon, then sorts once. Per-dungeon and
 * virtual-farm entries leave out false flags and zero turns, so an absent key there stands for
 * false or 0.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.dungeon.VirtualDungeonFarm;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class DungeonManagerSave {
    public static final String FARMED_KILLS = "farmedKills";
    public static final String DUNGEON_COST_LEVEL = "dungeonCostLevel";

    public static final String DUNGEON_STATES = "dungeonStates";

    /**
     * Written only when the manager has a virtual farm; the loader checks for this key before
     * reading it.
     */
    public static final String VIRTUAL_DUNGEON_FARM = "virtualDungeonFarm";

    public static final String CLEARED_TURN = "clearedTurn";
    public static final String FARM_START_TURN = "farmStartTurn";

    public static final String DUNGEON_ID = "dungeonId";
    public static final String DISCOVERED = "discovered";
    public static final String CLEARED = "cleared";
    public static final String CONQUERED = "conquered";
    public static final String DUNGEON_FARM = "dungeonFarm";
    public static final String DUNGEON_FARM_COST = "dungeonFarmCost";
    public static final String CURRENT_LEVEL_INDEX = "currentLevelIndex";

    public static JsonObject generateDungeonManagerState(DungeonManager dungeonManager) {
        JsonObject root = new JsonObject();

        root.addProperty(FARMED_KILLS, dungeonManager.getFarmedKills());
        root.addProperty(DUNGEON_COST_LEVEL, dungeonManager.getDungeonCostLevel());

        root.add(DUNGEON_STATES, generateDungeonStates(dungeonManager));

        VirtualDungeonFarm virtualDungeonFarm = dungeonManager.getVirtualDungeonFarm();
        if (virtualDungeonFarm != null) {
            root.add(VIRTUAL_DUNGEON_FARM, generateVirtualDungeonFarmState(virtualDungeonFarm));
        }

        return root;
    }

    /**
     * Dungeon entries are applied before the kill count and cost level are set, and the virtual
     * farm comes last, created through the manager if it does not already exist.
     */
    public static void loadDungeonManagerState(DungeonManager dungeonManager, JsonObject root) {
        int farmedKills = Save.getInt(root, FARMED_KILLS);
        int dungeonCostLevel = Save.getInt(root, DUNGEON_COST_LEVEL);
        JsonArray dungeonStates = root.getAsJsonArray(DUNGEON_STATES);

        loadDungeonStates(dungeonManager, dungeonStates);

        dungeonManager.setFarmedKills(farmedKills);
        dungeonManager.setDungeonCostLevel(dungeonCostLevel);

        if (Save.hasProperty(root, VIRTUAL_DUNGEON_FARM)) {
            JsonObject virtualDungeonFarm = root.getAsJsonObject(VIRTUAL_DUNGEON_FARM);
            loadVirtualDungeonFarm(dungeonManager, virtualDungeonFarm);
        }
    }

    public static JsonObject generateCurrentDungeonState(Dungeon currentDungeon) {
        if (currentDungeon == null) {
            return null;
        }

        JsonObject root = new JsonObject();

        root.addProperty(DUNGEON_ID, currentDungeon.getDungeonId());
        root.addProperty(CURRENT_LEVEL_INDEX, currentDungeon.getCurrentLevelIndex());

        return root;
    }

    /**
     * Besides resolving the dungeon by id, this writes the saved level index back onto the
     * manager's instance. A null root or an unknown id returns null, and only the unknown id is
     * logged.
     */
    public static Dungeon loadCurrentDungeonState(DungeonManager dungeonManager, JsonObject root) {
        if (root == null) {
            return null;
        }

        String dungeonId = Save.getString(root, DUNGEON_ID);
        int currentLevelIndex = Save.getInt(root, CURRENT_LEVEL_INDEX);

        Dungeon currentDungeon = dungeonManager.getDungeonById(dungeonId);
        if (currentDungeon == null) {
            Log.error("Failed to lookup dungeon by id: " + dungeonId);
            return null;
        }
        currentDungeon.setCurrentLevelIndex(currentLevelIndex);

        return currentDungeon;
    }

    private static JsonArray generateDungeonStates(DungeonManager dungeonManager) {
        JsonArray dungeonStates = new JsonArray();

        List<Dungeon> dungeons = dungeonManager.getDungeons();
        int size = dungeons.size();
        for (int i = 0; i < size; i++) {
            Dungeon dungeon = dungeons.get(i);
            dungeonStates.add(generateDungeonState(dungeon));
        }

        return dungeonStates;
    }

    private static void loadDungeonStates(DungeonManager dungeonManager, JsonArray dungeonStates) {
        if (dungeonStates == null) {
            return;
        }

        // Sorting stays off while each entry is applied and its callbacks run; turning it back on
        // and calling sortDungeons afterward orders the list once, after every dungeon has its
        // restored state.
        dungeonManager.setSortingEnabled(false);

        int size = dungeonStates.size();
        for (int i = 0; i < size; i++) {
            JsonObject dungeonState = dungeonStates.get(i).getAsJsonObject();
            loadDungeonState(dungeonManager, dungeonState);
        }

        dungeonManager.setSortingEnabled(true);
        dungeonManager.sortDungeons();
    }

    private static JsonObject generateDungeonState(Dungeon dungeon) {
        JsonObject root = new JsonObject();

        root.addProperty(DUNGEON_ID, dungeon.getDungeonId());

        // Only true flags and nonzero turns are written; a dungeon that was never discovered or
        // farmed produces an entry holding just its id and farm cost.
        if (dungeon.isDiscovered()) {
            root.addProperty(DISCOVERED, true);
        }

        if (dungeon.isConquered()) {
            root.addProperty(CONQUERED, true);
        }

        if (dungeon.isCleared()) {
            root.addProperty(CLEARED, true);
        }

        long clearedTurn = dungeon.getClearedTurn();
        if (clearedTurn != 0) {
            root.addProperty(CLEARED_TURN, clearedTurn);
        }

        if (dungeon.isDungeonFarm()) {
            root.addProperty(DUNGEON_FARM, true);
        }

        long farmStartTurn = dungeon.getFarmStartTurn();
        if (farmStartTurn != 0) {
            root.addProperty(FARM_START_TURN, farmStartTurn);
        }

        // The raw farm cost is always written, zero included.
        root.addProperty(DUNGEON_FARM_COST, dungeon.getRawDungeonFarmCost());

        return root;
    }

    private static void loadDungeonState(DungeonManager dungeonManager, JsonObject root) {
        if (root == null) {
            return;
        }

        // Every field is read before the id check, but nothing is applied unless the id is present
        // and resolves to a known dungeon.
        String dungeonId = Save.getString(root, DUNGEON_ID);
        boolean discovered = Save.getBoolean(root, DISCOVERED);
        boolean cleared = Save.getBoolean(root, CLEARED);
        boolean conquered = Save.getBoolean(root, CONQUERED);
        long clearedTurn = Save.getLong(root, CLEARED_TURN);
        boolean dungeonFarm = Save.getBoolean(root, DUNGEON_FARM);
        long farmStartTurn = Save.getLong(root, FARM_START_TURN);
        int dungeonFarmCost = Save.getInt(root, DUNGEON_FARM_COST);

        if (dungeonId == null) {
            return;
        }

        Dungeon dungeon = dungeonManager.getDungeonById(dungeonId);
        if (dungeon == null) {
            Log.error("Failed to load dungeon state for: " + dungeonId);
            return;
        }

        // Flags and turns are set before the callbacks below, so those callbacks see the loaded
        // values.
        dungeon.setCleared(cleared);
        dungeon.setClearedTurn(clearedTurn);
        dungeon.setDiscovered(discovered);
        dungeon.setDungeonFarm(dungeonFarm);
        dungeon.setConquered(conquered);

        dungeon.setFarmStartTurn(farmStartTurn);

        dungeon.setDungeonFarmCost(dungeonFarmCost);

        // Callbacks fire only for discovered dungeons, and a farm takes precedence over clearing:
        // a dungeon saved as discovered, cleared and farmed gets onDungeonDiscovery and then
        // onFarmEstablished, never onDungeonCleared.
        if (discovered) {
            dungeonManager.onDungeonDiscovery(dungeon);
            if (dungeonFarm) {
                dungeonManager.onFarmEstablished(dungeon);
            }
            else if (cleared) {
                dungeonManager.onDungeonCleared(dungeon);
            }
        }
    }

    private static JsonObject generateVirtualDungeonFarmState(VirtualDungeonFarm virtualDungeonFarm) {
        JsonObject root = new JsonObject();

        if (virtualDungeonFarm.isCleared()) {
            root.addProperty(CLEARED, true);
        }

        long clearedTurn = virtualDungeonFarm.getClearedTurn();
        if (clearedTurn != 0) {
            root.addProperty(CLEARED_TURN, clearedTurn);
        }

        long farmStartTurn = virtualDungeonFarm.getFarmStartTurn();
        if (farmStartTurn != 0) {
            root.addProperty(FARM_START_TURN, farmStartTurn);
        }

        return root;
    }

    /**
     * The saved flag and turns are applied to the farm that findOrCreateVirtualDungeonFarm
     * returns, so loading works whether or not the manager already held one.
     */
    private static void loadVirtualDungeonFarm(DungeonManager dungeonManager, JsonObject root) {
        if (root == null) {
            return;
        }

        boolean cleared = Save.getBoolean(root, CLEARED);
        long clearedTurn = Save.getLong(root, CLEARED_TURN);
        long farmStartTurn = Save.getLong(root, FARM_START_TURN);

        VirtualDungeonFarm virtualDungeonFarm = dungeonManager.findOrCreateVirtualDungeonFarm();
        virtualDungeonFarm.setCleared(cleared);
        virtualDungeonFarm.setClearedTurn(clearedTurn);
        virtualDungeonFarm.setFarmStartTurn(farmStartTurn);
    }
}
