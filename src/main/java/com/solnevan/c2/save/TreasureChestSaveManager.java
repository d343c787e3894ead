/*
 * Turns the game world's treasure chests into a JSON array of flat per-chest objects, and rebuilds
 * chests from such an array. Saving reads the chest list from the world's treasure chest manager.
 * Loading builds new TreasureChest objects and adds each one to that same manager. Each chest's
 * settings id is looked up in the manager and its room id in the level. Loading appends to
 * whatever chests the manager already holds; it does not clear them first.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestSetting;

import java.util.List;

public class TreasureChestSaveManager {

	private State state;

	public TreasureChestSaveManager(State state) {
		this.state = state;
	}

	/**
	 * Builds one object per chest, in the order the manager's list returns them, so an empty list
	 * gives an empty array rather than null.
	 */
	public JsonArray generateTreasureChestManagerState() {
		// While state.getGameWorld().worldActive is true, this returns null and writes no chests. The loader
		// treats a null array as nothing to restore.
		if (state.getGameWorld().worldActive) {
			return null;
		}
		List<TreasureChest> treasureChests = state.getGameWorld().treasureChestManager.getTreasureChests();
		JsonArray treasureChestsState = new JsonArray();
		for (int i = 0; i < treasureChests.size(); i++) {
			treasureChestsState.add(generateTreasureChestState(treasureChests.get(i)));
		}
		return treasureChestsState;
	}

	/**
	 * Each array element must be a JSON object, because Gson's getAsJsonObject throws on any other
	 * element type. A bad element stops the loop, and chests already added stay in the manager.
	 */
	public void loadTreasureChestManagerState(JsonArray treasureChestsDoorState) {
		if (treasureChestsDoorState == null) {
			return;
		}
		for (int i = 0; i < treasureChestsDoorState.size(); i++) {
			TreasureChest treasureChest = loadTreasureChestState(treasureChestsDoorState.get(i).getAsJsonObject());
			state.getGameWorld().treasureChestManager.addTreasureChest(treasureChest);
		}
	}

	private JsonObject generateTreasureChestState(TreasureChest treasureChest) {
		JsonObject treasureChestState = new JsonObject();
		treasureChestState.addProperty("levelX", treasureChest.getTreasureLevelX());
		treasureChestState.addProperty("levelY", treasureChest.getTreasureLevelY());
		treasureChestState.addProperty("opened", treasureChest.isChestOpened());
		treasureChestState.addProperty("settingsId", treasureChest.getTreasureChestSettingsId());
		treasureChestState.addProperty("westWall", treasureChest.isWestWall());
		// Only the room id is stored. On load it is resolved through state.getGameWorld().level, so the level
		// must already hold that room when chests are loaded.
		treasureChestState.addProperty("roomId", treasureChest.getTreasureRoom().getRoomId());
		return treasureChestState;
	}

	/**
	 * Rebuilds one chest from the keys written by generateTreasureChestState. The settings and
	 * room are looked up through the game world, so both lookups must be able to resolve the
	 * stored ids at load time.
	 */
	private TreasureChest loadTreasureChestState(JsonObject treasureChestState) {
		int levelX = Save.getInt(treasureChestState, "levelX");
		int levelY = Save.getInt(treasureChestState, "levelY");
		boolean doorOpened = Save.getBoolean(treasureChestState, "opened");
		String settingsId = Save.getString(treasureChestState, "settingsId");
		boolean westWall = Save.getBoolean(treasureChestState, "westWall");
		int roomId = Save.getInt(treasureChestState, "roomId");

		TreasureChestSetting treasureChestSetting = state.getGameWorld().treasureChestManager.getTreasureChestSettings(settingsId);
		Room treasureRoom = state.getGameWorld().level.getRoomById(roomId);

		TreasureChest treasureChest = new TreasureChest(state, levelX, levelY, treasureRoom, treasureChestSetting, westWall);
		// The opened flag is applied after construction, so the saved value is what the chest ends
		// with, whatever state the constructor starts it in.
		treasureChest.setChestOpened(doorOpened);
		return treasureChest;
	}
}
