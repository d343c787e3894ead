/*
 * Saves the current level as its seed, its center, and the visibility and door flags of its rooms
 * and hallways. It restores the level by regenerating the layout from the seed and then reapplying
 * those flags. Rooms and hallways are matched purely by list position, so the regenerated level
 * must produce the same rooms and hallways in the same order as when it was saved. Both saving and
 * loading do nothing while the game world's worldActive flag is set.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.util.Log;

import java.util.List;

public class LevelSaveManager  {
    private final State state;

    public LevelSaveManager(State state) {
        this.state = state;
    }

    /**
     * Returns null while worldActive is set, and loadLevelState treats that null as nothing to
     * restore.
     */
    public JsonObject generateLevelState() {
        if (state.getGameWorld().worldActive) {
            return null;
        }
        Level level = state.getGameWorld().level;

        JsonObject levelState = new JsonObject();
        levelState.addProperty("levelCenterX", level.getLevelCenterX());
        levelState.addProperty("levelCenterY", level.getLevelCenterY());
        levelState.addProperty("levelSeed", level.getLevelSeed());

        JsonArray roomVisibilityStateArray = generateRoomVisibilityStateArray(level.getRooms());
        levelState.add("roomVisibility", roomVisibilityStateArray);

        JsonArray hallwayVisibilityStateArray = generateHallwaysStateArray(level.getHallways());
        levelState.add("hallways", hallwayVisibilityStateArray);

        return levelState;
    }

    public void loadLevelState(JsonObject levelState) {
        if (levelState == null) {
            return;
        }

        if (state.getGameWorld().worldActive) {
            return;
        }

        // Without a current dungeon the level is rebuilt as CASTLE. The type comes from the
        // current dungeon, so it must be restored before this runs for the layout to match the
        // saved one.
        DungeonType dungeonType = DungeonType.CASTLE;
        if (state.getGameWorld().currentDungeon != null) {
            dungeonType = state.getGameWorld().currentDungeon.getDungeonType();
        }
        int levelCenterX = Save.getInt(levelState, "levelCenterX");
        int levelCenterY = Save.getInt(levelState, "levelCenterY");
        long levelSeed = Save.getLong(levelState, "levelSeed");
        JsonArray roomVisibilityStateArray = levelState.getAsJsonArray("roomVisibility");
        JsonArray hallwaysStateArray = levelState.getAsJsonArray("hallways");

        // Regeneration must come first, because the hallway and room loaders below index into the
        // lists this step builds from levelSeed and dungeonType.
        state.getGameWorld().level.initializeLevel(levelSeed, dungeonType, false);
        state.getGameWorld().level.setLevelCenter(levelCenterX, levelCenterY);
        loadHallwayStateArray(hallwaysStateArray);
        loadRoomVisibilityStateArray(roomVisibilityStateArray);
    }

    private JsonArray generateRoomVisibilityStateArray(List<Room> rooms) {
        JsonArray roomArray = new JsonArray();

        int roomCount = rooms.size();
        for (int i = 0; i < roomCount; i++) {
            Room room = rooms.get(i);
            // Only one boolean is stored per room, and its position in the array is its only link
            // to a room.
            roomArray.add(room.isRoomVisible());
        }

        return roomArray;
    }

    private void loadRoomVisibilityStateArray(JsonArray roomArray) {
        List<Room> rooms = state.getGameWorld().level.getRooms();
        // A count mismatch skips every room rather than applying a partial match. For example, 12
        // saved entries against 11 regenerated rooms logs an error and changes no room.
        if (rooms.size() != roomArray.size()) {
            Log.error("LevelSaveManger.loadRoomVisibilityStateArray room array length mismatch");
            return;
        }
        int numRooms = roomArray.size();
        for (int i = 0; i < numRooms; i++) {
            boolean visible = roomArray.get(i).getAsBoolean();
            // Only true values are applied, so a room that is already visible after regeneration
            // stays visible even when the save says false.
            if (visible) {
                rooms.get(i).setRoomVisible(true);
            }
        }
    }

    private void loadHallwayStateArray(JsonArray hallwayStateArray) {
        List<Hallway> hallways = state.getGameWorld().level.getHallways();
        int hallwayStateArSize = hallwayStateArray.size();
        // As with rooms, any difference in count skips all hallways and applies none of them.
        if (hallways.size() != hallwayStateArSize) {
            Log.error("LevelSaveManger.loadHallwayStateArray hallway array length mismatch. state=" + hallwayStateArSize + " hallways=" + hallways.size());
            return;
        }
        for (int j = 0; j < hallwayStateArSize; j++) {
            JsonObject hallwayState = hallwayStateArray.get(j).getAsJsonObject();
            Hallway hallway = hallways.get(j);
            loadHallwayState(hallway, hallwayState);
        }
    }

    private JsonArray generateHallwaysStateArray(List<Hallway> hallways) {
        JsonArray hallwayArray = new JsonArray();

        int hallwayCount = hallways.size();
        for (int i = 0; i < hallwayCount; i++) {
            hallwayArray.add(generateHallwayState(hallways.get(i)));
        }

        return hallwayArray;
    }

    private JsonObject generateHallwayState(Hallway hallway) {
        JsonObject hallwayState = new JsonObject();

        // Each hallway keeps its own visibility and the open flag of each of its doors, A and B.
        hallwayState.addProperty("visible", hallway.isHallwayVisible());
        hallwayState.addProperty("doorAOpen", hallway.getDoorA().isDoorOpen());
        hallwayState.addProperty("doorBOpen", hallway.getDoorB().isDoorOpen());

        return hallwayState;
    }

    /**
     * The parameter named state shadows the State field, so inside this method state refers to the
     * hallway's JSON object.
     */
    private void loadHallwayState(Hallway hallway, JsonObject state) {
        boolean visible = Save.getBoolean(state, "visible");
        boolean doorAOpen = Save.getBoolean(state, "doorAOpen");
        boolean doorBOpen = Save.getBoolean(state, "doorBOpen");

        // Unlike room visibility, hallway visibility is set in both directions, so a saved false
        // hides the hallway.
        hallway.setHallwayVisible(visible);

        hallway.getDoorA().setDoorOpen(doorAOpen);
        hallway.getDoorB().setDoorOpen(doorBOpen);
    }

}
