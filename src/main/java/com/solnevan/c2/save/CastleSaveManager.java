/*
 * Saves and restores castle progress held in the game world: which castle is current, stored as
 * its id, and the castle manager's state, made of a nextRequiredMonsterLevel counter plus each
 * castle's flags and required monster level. Loading looks castles up by id in the existing castle
 * manager and updates them in place, so it never creates castles. Unknown ids are logged and
 * skipped. After the castle states are applied, the manager's load hook runs and the dungeon
 * manager recomputes which dungeons can be purchased, so both see the restored flags.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.util.Log;

import java.util.List;

public class CastleSaveManager {
	private State state;

	public CastleSaveManager(final State state) {
		this.state = state;
	}

	// ---------- Current castle state ----------

	public JsonObject generateCurrentCastleState() {
		// With no current castle the whole entry is null; loadCurrentCastleState treats a null
		// object as "no current castle", so this round-trips.
		Castle currentCastle = this.state.getGameWorld().currentCastle;
		if (null == currentCastle) {
			return null;
		}

		JsonObject jsonCurrentCastle = new JsonObject();

		jsonCurrentCastle.addProperty("castleId", currentCastle.getCastleId());

		return jsonCurrentCastle;
	}

	public void loadCurrentCastleState(JsonObject jsonCurrentCastle) {
		if (null == jsonCurrentCastle) {
			this.state.getGameWorld().currentCastle = null;
			return;
		}

		String castleId = Save.getString(jsonCurrentCastle, "castleId");
		// The castle is looked up by its saved id in the castle manager, so the manager has to
		// hold its castles before this runs.
		Castle castle = this.state.getGameWorld().castleManager.getCastleById(castleId);
		if (null == castle) {
			// An unknown id clears the current castle rather than keeping the one that was set
			// before loading.
			Log.error("CastleSaveManager.loadCurrentCastleState() Failed to lookup castle by id: " + castleId);
			this.state.getGameWorld().currentCastle = null;
			return;
		}

		this.state.getGameWorld().currentCastle = castle;
	}

	// ---------- Castle manager state ----------

	public JsonObject generateCastleManagerState() {
		JsonObject jsonCastleManager = new JsonObject();

		jsonCastleManager.addProperty("nextRequiredMonsterLevel", state.getGameWorld().castleManager.getNextRequiredMonsterLevel());
		jsonCastleManager.add("castleStates", generateCastleStates());

		return jsonCastleManager;
	}

	private JsonArray generateCastleStates() {
		JsonArray jsonCastleStates = new JsonArray();

		List<Castle> castles = state.getGameWorld().castleManager.getCastles();
		for (int i = 0, size = castles.size(); i < size; i++) {
			Castle castle = castles.get(i);
			JsonObject jsonCastleState = generateCastleState(castle);
			if (null != jsonCastleState) {
				jsonCastleStates.add(jsonCastleState);
			}
		}

		return jsonCastleStates;
	}

	public void loadCastleManagerState(JsonObject jsonCastleManager) {
		if (null == jsonCastleManager) {
			return;
		}

		int nextRequiredMonsterLevel = Save.getInt(jsonCastleManager, "nextRequiredMonsterLevel");
		JsonArray jsonCastleStates = jsonCastleManager.getAsJsonArray("castleStates");

		// The counter is set before the individual castles are loaded, so both are in place when
		// the load hook below runs.
		state.getGameWorld().castleManager.setNextRequiredMonsterLevel(nextRequiredMonsterLevel);
		for (int i = 0; i < jsonCastleStates.size(); i++) {
			JsonObject jsonCastleState = jsonCastleStates.get(i).getAsJsonObject();
			loadCastleState(jsonCastleState);
		}

		// These hooks run only after every castle entry has been applied, because
		// updatePurchasableDungeons works from the restored castle flags.
		state.getGameWorld().castleManager.onCastleManagerLoadState();
		state.getGameWorld().dungeonManager.updatePurchasableDungeons();
	}

	private JsonObject generateCastleState(Castle castle) {
		JsonObject jsonCastle = new JsonObject();

		// The id is the lookup key on load; the five fields below are the only per-castle values
		// restored.
		jsonCastle.addProperty("castleId", castle.getCastleId());
		jsonCastle.addProperty("conquered", castle.isConquered());
		jsonCastle.addProperty("dungeonsConquered", castle.isDungeonsConquered());
		jsonCastle.addProperty("castleRegionLocked", castle.isCastleRegionLocked());
		jsonCastle.addProperty("attackScheduled", castle.isAttackScheduled());
		jsonCastle.addProperty("requiredMonsterLevel", castle.getRequiredMonsterLevel());

		return jsonCastle;
	}

	private void loadCastleState(JsonObject jsonCastle) {
		if (null == jsonCastle) {
			return;
		}

		String castleId = Save.getString(jsonCastle, "castleId");
		// An entry without an id is skipped silently, while an id the manager does not know is
		// logged below.
		if (null == castleId) {
			return;
		}

		Castle castle = this.state.getGameWorld().castleManager.getCastleById(castleId);
		if (null == castle) {
			Log.error("CastleSaveManager.loadCastleState() Failed to load castle state for: " + castleId);
			return;
		}

		castle.setConquered(Save.getBoolean(jsonCastle, "conquered"));
		castle.setDungeonsConquered(Save.getBoolean(jsonCastle, "dungeonsConquered"));
		castle.setCastleRegionLocked(Save.getBoolean(jsonCastle, "castleRegionLocked"));
		castle.setAttackScheduled(Save.getBoolean(jsonCastle, "attackScheduled"));
		castle.setRequiredMonsterLevel(Save.getInt(jsonCastle, "requiredMonsterLevel"));
	}
}
