/*
 * Saves and restores a level by its seed and centre, plus which rooms and hallways are visible and
 * which doors are open. Loading regenerates the rooms and hallways from the seed and then applies
 * the saved flags by list index. A save therefore fits only a level that regenerates the same
 * number of rooms and hallways in the same order.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class LevelSave {

	public static final String LEVEL_CENTER_X = "levelCenterX";
	public static final String LEVEL_CENTER_Y = "levelCenterY";
	public static final String LEVEL_SEED = "levelSeed";
	public static final String VISIBLE = "visible";
	public static final String DOOR_A_OPEN = "doorAOpen";
	public static final String DOOR_B_OPEN = "doorBOpen";
	public static final String ROOM_VISIBILITY = "roomVisibility";
	public static final String HALLWAYS = "hallways";

	/**
	 * A null level produces null. The room and hallway geometry is not stored, only their flags.
	 */
	public static JsonObject generateLevelState(Level level) {
		if (level == null) {
			return null;
		}

		JsonObject saveState = new JsonObject();

		saveState.addProperty(LEVEL_CENTER_X, level.getLevelCenterX());
		saveState.addProperty(LEVEL_CENTER_Y, level.getLevelCenterY());
		saveState.addProperty(LEVEL_SEED, level.getLevelSeed());

		saveState.add(ROOM_VISIBILITY, generateRoomVisibilityStateArray(level.getRooms()));
		saveState.add(HALLWAYS, generateHallwaysStateArray(level.getHallways()));

		return saveState;
	}

	public static void loadLevelState(Level level, Dungeon dungeon, JsonObject saveState) {
		if (saveState == null) {
			return;
		}

		// Without a dungeon, the level is generated as a castle.
		DungeonType dungeonType = (dungeon != null ? dungeon.getDungeonType() : DungeonType.CASTLE);

		int levelCenterX = Save.getInt(saveState, LEVEL_CENTER_X);
		int levelCenterY = Save.getInt(saveState, LEVEL_CENTER_Y);
		long levelSeed = Save.getLong(saveState, LEVEL_SEED);
		JsonArray roomVisibilityStateArray = saveState.getAsJsonArray(ROOM_VISIBILITY);
		JsonArray hallwayStateArray = saveState.getAsJsonArray(HALLWAYS);

		// Regeneration must come before the flag arrays are applied, because those loops index
		// into the room and hallway lists it creates.
		level.initializeLevel(levelSeed, dungeonType, false);
		level.setLevelCenter(levelCenterX, levelCenterY);
		loadHallwayStateArray(level, hallwayStateArray);
		loadRoomVisibilityStateArray(level, roomVisibilityStateArray);
	}

	/**
	 * Stores one boolean per room in list order; three rooms give something like
	 * [true,false,true].
	 */
	private static JsonArray generateRoomVisibilityStateArray(List<Room> rooms) {
		JsonArray roomsSaveState = new JsonArray();

		int count = rooms.size();
		for (int index = 0; index < count; index++) {
			Room room = rooms.get(index);

			roomsSaveState.add(room.isRoomVisible());
		}

		return roomsSaveState;
	}

	/**
	 * Only turns rooms visible; a false entry leaves the regenerated room as it is. A length
	 * mismatch logs an error and skips every room.
	 */
	private static void loadRoomVisibilityStateArray(Level level, JsonArray roomsSaveState) {
		List<Room> rooms = level.getRooms();

		if (rooms.size() != roomsSaveState.size()) {
			Log.error("LevelSave.loadRoomVisibilityStateArray room array length mismatch");
			return;
		}

		for (int index = 0; index < roomsSaveState.size(); index++) {
			JsonElement roomSaveElement = roomsSaveState.get(index);
			boolean roomVisible = roomSaveElement.getAsBoolean();
			if (roomVisible) {
				Room room = rooms.get(index);
				room.setRoomVisible(true);
			}
		}
	}

	/**
	 * On a count mismatch no hallway is updated; otherwise hallway i receives the i-th saved
	 * object.
	 */
	private static void loadHallwayStateArray(Level level, JsonArray hallwayStateArray) {
		List<Hallway> hallways = level.getHallways();
		int hallwaysStateSize = hallwayStateArray.size();

		if (hallways.size() != hallwaysStateSize) {
			Log.error("LevelSave.loadHallwayStateArray hallway array length mismatch. state=" + hallwaysStateSize + " hallways=" + hallways.size());
			return;
		}

		for (int index = 0; index < hallwaysStateSize; index++) {
			Hallway hallway = hallways.get(index);
			JsonObject hallwayState = hallwayStateArray.get(index).getAsJsonObject();

			loadHallwayState(hallway, hallwayState);
		}
	}

	private static JsonArray generateHallwaysStateArray(List<Hallway> hallways) {
		JsonArray hallwaysSaveState = new JsonArray();

		int count = hallways.size();
		for (int index = 0; index < count; index++) {
			Hallway hallway = hallways.get(index);

			hallwaysSaveState.add(generateHallwayState(hallway));
		}

		return hallwaysSaveState;
	}

	/**
	 * Each hallway is stored as its visibility plus the open state of its two doors.
	 */
	private static JsonObject generateHallwayState(Hallway hallway) {
		JsonObject hallwayState = new JsonObject();

		hallwayState.addProperty(VISIBLE, hallway.isHallwayVisible());
		hallwayState.addProperty(DOOR_A_OPEN, hallway.getDoorA().isDoorOpen());
		hallwayState.addProperty(DOOR_B_OPEN, hallway.getDoorB().isDoorOpen());

		return hallwayState;
	}

	/**
	 * Unlike rooms, hallway visibility and both doors are set to the saved value, whether true or
	 * false.
	 */
	private static void loadHallwayState(Hallway hallway, JsonObject hallwayState) {
		boolean visible = Save.getBoolean(hallwayState, VISIBLE);
		boolean doorAOpen = Save.getBoolean(hallwayState, DOOR_A_OPEN);
		boolean doorBOpen = Save.getBoolean(hallwayState, DOOR_B_OPEN);

		hallway.setHallwayVisible(visible);
		hallway.getDoorA().setDoorOpen(doorAOpen);
		hallway.getDoorB().setDoorOpen(doorBOpen);
	}
}
