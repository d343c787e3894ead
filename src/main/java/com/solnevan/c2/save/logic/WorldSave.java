/*
 * Persists four int values of a World: center X and Y, and block shift column and row. They are
 * stored under literal property names. Loading reads the same four names and hands them together
 * to initializeWorldFromSave. A null state is logged and the world is left unchanged.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class WorldSave {

    public static JsonObject generateWorldState(World world) {
        JsonObject worldState = new JsonObject();

        worldState.addProperty("worldCenterX", world.getWorldCenterX());
        worldState.addProperty("worldCenterY", world.getWorldCenterY());
        worldState.addProperty("blockShiftCol", world.getBlockShiftCol());
        worldState.addProperty("blockShiftRow", world.getBlockShiftRow());

        return worldState;
    }

    public static void loadWorldState(World world, JsonObject worldState) {
        if (worldState == null) {
            Log.error("WorldSave.loadWorldState() No save state.");
            return;
        }

        // These strings must match the ones used in generateWorldState, or Save.getInt looks up a
        // different property.
        int worldCenterX = Save.getInt(worldState, "worldCenterX");
        int worldCenterY = Save.getInt(worldState, "worldCenterY");
        int blockShiftCol = Save.getInt(worldState, "blockShiftCol");
        int blockShiftRow = Save.getInt(worldState, "blockShiftRow");

        world.initializeWorldFromSave(worldCenterX, worldCenterY, blockShiftCol, blockShiftRow);
    }
}
