/*
 * Saves and restores farms as a JSON array of entries, each with a dungeon id and a column and
 * row. Loading builds a new Farm from each entry and hands it to the FarmManager.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.farm.Farm;
import com.solnevan.c2.model.farm.FarmManager;
import com.solnevan.c2.save.Save;

import java.util.List;

public class FarmManagerSave {
    public static final String DUNGEON_ID = "dungeonId";
    public static final String FARM_ROW = "farmRow";
    public static final String FARM_COL = "farmCol";

    public static JsonArray generateFarmStates(FarmManager farmManager) {
        JsonArray farmStates = new JsonArray();

        List<Farm> farms = farmManager.getFarms();
        int size = farms.size();
        for (int i = 0; i < size; i++) {
            Farm farm = farms.get(i);
            farmStates.add(generateFarmState(farm));
        }

        return farmStates;
    }

    /**
     * A null array is ignored. Farms the manager already holds are not cleared here; each loaded
     * entry is added to them.
     */
    public static void loadFarmStates(FarmManager farmManager, JsonArray farmStates) {
        if (farmStates == null) {
            return;
        }

        int size = farmStates.size();
        for (int i = 0; i < size; i++) {
            JsonObject farmState = farmStates.get(i).getAsJsonObject();
            loadFarmState(farmManager, farmState);
        }
    }

    private static JsonObject generateFarmState(Farm farm) {
        JsonObject root = new JsonObject();

        root.addProperty(DUNGEON_ID, farm.getDungeonId());
        root.addProperty(FARM_COL, farm.getFarmCol());
        root.addProperty(FARM_ROW, farm.getFarmRow());

        return root;
    }

    private static void loadFarmState(FarmManager farmManager, JsonObject root) {
        if (root == null) {
            return;
        }

        String dungeonId = Save.getString(root, DUNGEON_ID);
        int col = Save.getInt(root, FARM_COL);
        int row = Save.getInt(root, FARM_ROW);

        // Entries without a dungeon id are dropped with no log; column and row are still read from
        // them but not used.
        if (dungeonId != null) {
            Farm farm = new Farm(dungeonId, col, row);
            farmManager.addFarm(farm);
        }
    }
}
