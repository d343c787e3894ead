/*
 * Saves every treasure chest a manager holds as a JSON array of flat objects and rebuilds chests
 * from such an array. Each chest is stored by position, opened flag, settings id, wall side and
 * the id of its room. Loading resolves the settings id through the manager and the room id through
 * the level, so the manager's settings and the level's rooms must already be set up when loading
 * runs.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestManager;
import com.solnevan.c2.model.treasure.TreasureChestSetting;
import com.solnevan.c2.save.Save;

import java.util.List;

public class TreasureChestManagerSave {

	public static final String LEVEL_X = "levelX";
	public static final String LEVEL_Y = "levelY";
	public static final String OPENED = "opened";
	public static final String SETTINGS_ID = "settingsId";
	public static final String WEST_WALL = "westWall";
	public static final String ROOM_ID = "roomId";

	/**
	 * The manager must be non-null and return a non-null list; the array keeps the list's order.
	 */
	public static JsonArray generateTreasureChestManagerState(TreasureChestManager treasureChestManager) {
		List<TreasureChest> treasureChestList = treasureChestManager.getTreasureChests();
		JsonArray treasureChestArray = new JsonArray();

		for (int i = 0; i < treasureChestList.size(); i++) {
			JsonObject treasureChestState = generateTreasureChestState(treasureChestList.get(i));
			treasureChestArray.add(treasureChestState);
		}

		return treasureChestArray;
	}

	/**
	 * A null array adds nothing. Every element must be a JSON object, and each becomes a new chest
	 * handed to addTreasureChest. Nothing is removed from the manager here, so loading into a
	 * manager that already holds chests adds to them.
	 */
	public static void loadTreasureChestManagerState(State state, TreasureChestManager treasureChestManager, Level level, JsonArray treasureChestArray) {
		if (treasureChestArray != null) {
			for (int i = 0; i < treasureChestArray.size(); i++) {
				TreasureChest treasureChest = loadTreasureChestState(state, treasureChestManager, level, treasureChestArray.get(i).getAsJsonObject());
				treasureChestManager.addTreasureChest(treasureChest);
			}
		}
	}

	private static JsonObject generateTreasureChestState(TreasureChest treasureChest) {
		JsonObject treasureChestState = new JsonObject();

		treasureChestState.addProperty(LEVEL_X, treasureChest.getTreasureLevelX());
		treasureChestState.addProperty(LEVEL_Y, treasureChest.getTreasureLevelY());
		treasureChestState.addProperty(OPENED, treasureChest.isChestOpened());
		treasureChestState.addProperty(SETTINGS_ID, treasureChest.getTreasureChestSettingsId());
		treasureChestState.addProperty(WEST_WALL, treasureChest.isWestWall());
		// The room is stored only by its id and is reattached on load through Level.getRoomById.
		treasureChestState.addProperty(ROOM_ID, treasureChest.getTreasureRoom().getRoomId());

		return treasureChestState;
	}

	private static TreasureChest loadTreasureChestState(State state, TreasureChestManager treasureChestManager, Level level, JsonObject treasureChestState) {
		int levelX = Save.getInt(treasureChestState, LEVEL_X);
		int levelY = Save.getInt(treasureChestState, LEVEL_Y);
		boolean chestOpened = Save.getBoolean(treasureChestState, OPENED);
		String treasureChestSettingsId = Save.getString(treasureChestState, SETTINGS_ID);
		boolean westWall = Save.getBoolean(treasureChestState, WEST_WALL);
		int roomId = Save.getInt(treasureChestState, ROOM_ID);

		// Settings and room are looked up by id rather than restored from the save, so the chest
		// gets whatever the manager and the level hold now under those ids.
		TreasureChestSetting treasureChestSettings = treasureChestManager.getTreasureChestSettings(treasureChestSettingsId);
		Room treasureRoom = level.getRoomById(roomId);

		TreasureChest treasureChest = new TreasureChest(state, levelX, levelY, treasureRoom, treasureChestSettings, westWall);
		// The opened flag is applied after construction, so a chest saved as opened comes back
		// opened whatever state the constructor gives it.
		treasureChest.setChestOpened(chestOpened);

		return treasureChest;
	}
}
