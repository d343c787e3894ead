/*
 * Saves each farm as its dungeon id plus its column and row. On load it builds a new Farm from
 * each entry and hands it to the game world's farm manager.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.farm.Farm;

import java.util.List;

public class FarmSaveManager {
    private State state;

    public FarmSaveManager(State state) {
        this.state = state;
    }

    /**
     * Entries follow the farm manager's list order. Each one holds only the three values that are
     * passed back to the Farm constructor on load.
     */
    public JsonArray generateFarmStates() {
        JsonArray farmArray = new JsonArray();

        List<Farm> farms = state.getGameWorld().farmManager.getFarms();
        int farmsLen = farms.size();
        for (int i = 0; i < farmsLen; i++) {
            Farm dungeon = farms.get(i);
            JsonObject farmState = generateFarmState(dungeon);
            farmArray.add(farmState);
        }

        return farmArray;
    }

    /**
     * Passes every entry to loadFarmState, and a null array loads nothing. Farms the manager
     * already holds are not removed here, so each loaded farm is added alongside them.
     */
    public void loadFarmStates(JsonArray farmArray) {
        if (farmArray == null) {
            return;
        }

        int farmArrLen = farmArray.size();
        for (int i = 0; i < farmArrLen; i++) {
            JsonObject farmState = farmArray.get(i).getAsJsonObject();
            loadFarmState(farmState);
        }
    }

    private JsonObject generateFarmState(Farm farm) {
        JsonObject dungeonState = new JsonObject();

        dungeonState.addProperty("dungeonId", farm.getDungeonId());
        dungeonState.addProperty("farmCol", farm.getFarmCol());
        dungeonState.addProperty("farmRow", farm.getFarmRow());

        return dungeonState;
    }

    private void loadFarmState(JsonObject farmState) {
        if (farmState == null) {
            return;
        }

        String dungeonId = Save.getString(farmState, "dungeonId");
        int farmCol = Save.getInt(farmState, "farmCol");
        int farmRow = Save.getInt(farmState, "farmRow");

        // Entries without a dungeon id are dropped silently, and no Farm is created for them.
        if (dungeonId == null) {
            return;
        }

        Farm farm = new Farm(dungeonId, farmCol, farmRow);
        state.getGameWorld().farmManager.addFarm(farm);
    }
}
