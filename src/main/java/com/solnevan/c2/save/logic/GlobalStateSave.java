/*
 * Converts the game-wide GlobalState to and from one JSON object, and combines a local and a
 * remote copy of that object into one. populateGlobalState writes scalar fields and hands each
 * subsystem to its own *Save class under a fixed key. loadGlobalState reads those same keys back
 * into a GlobalState. populateMergedGlobalState builds a third object from two saves, taking the
 * larger of numeric values and delegating section merges. copyGlobalStateToCloudSave copies a
 * subset of keys from one save object to another.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.GlobalState;
import com.solnevan.c2.save.CloudSaveStatus;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class GlobalStateSave {

	public  static final String SAVE_METADATA = "saveMetadata";

	public  static final String VICTORY_STATISTICS = "victoryStatistics";
	public  static final String CHALLENGE_STATISTICS = "challengeStatistics";

	private static final String REWARDS = "rewards";

	/**
	 * These strings are the JSON field names, so editing one changes where the value is both
	 * written and read, and saves stored under the old string would not be found under the new
	 * one.
	 */
	private static final String GAME_ID = "gId";
	private static final String GAME_INITIALIZED = "gameInitialized";
	private static final String GLOBAL_VICTORY_COUNT = "victoryCount";
	private static final String GAME_OPTIONS = "gameOptions";
	private static final String OFFLINE_MILLIS = "offlineMillis";
	private static final String OFFLINE_PROGRESS_MILLIS = "offlineProgressMillis";
	private static final String TOTAL_STATISTICS = "totalStatistics";
	private static final String POINT_MANAGER_STATE = "pointManagerState";
	private static final String ACHIEVEMENT_MANAGER = "achievementManager";
	private static final String AUTOMATION_MANAGER = "automationManager";
	private static final String IN_AP_PURCHASE_MANAGER = "IAPM";
	private static final String SAVE_TIMESTAMP = "gameTimestamp";

	/**
	 * Writes every GlobalState field into saveJson, replacing any existing properties with the
	 * same keys. The timestamp is the wall-clock time of this call, and loadGlobalState later
	 * reads it back as offlineTimestamp.
	 */
	public static void populateGlobalState(GlobalState global, JsonObject saveJson) {
		saveJson.addProperty(GAME_INITIALIZED, global.gameInitialized);
		saveJson.addProperty(GLOBAL_VICTORY_COUNT, global.victoryCount);
		saveJson.addProperty(GAME_ID, global.getGameId());
		saveJson.addProperty(SAVE_TIMESTAMP, System.currentTimeMillis());
		// Negative offline durations are stored as 0 (an offlineMillis of -500 is written as 0),
		// so a saved duration is never below zero.
		saveJson.addProperty(OFFLINE_MILLIS, Math.max(0L, global.offlineMillis));
		saveJson.addProperty(OFFLINE_PROGRESS_MILLIS, Math.max(0L, global.offlineProgressMillis));

		// Each subsystem writes its own nested element; the rewards element is read back as an
		// array on load.
		saveJson.add(GAME_OPTIONS, GameOptionsSave.generateGameOptionsState(global.gameOptions));
		saveJson.add(REWARDS, RewardsSave.generateRewardsState(global.rewards));
		saveJson.add(TOTAL_STATISTICS, StatisticsSave.generateStatisticsState(global.totalStatistics));
		saveJson.add(VICTORY_STATISTICS, VictoryStatisticsSave.generateVictoryStatisticsState(global.victoryStatistics));
		saveJson.add(CHALLENGE_STATISTICS, GlobalChallengeStatisticsSave.generateSaveState(global.challengeStatistics));
		saveJson.add(POINT_MANAGER_STATE, PointManagerSave.generatePointManagerState(global.pointManager));
		saveJson.add(ACHIEVEMENT_MANAGER, AchievementManagerSave.generateAchievementManagerState(global.achievementManager));
		saveJson.add(AUTOMATION_MANAGER, AutomationManagerSave.generateState(global.automationManager));
		saveJson.add(IN_AP_PURCHASE_MANAGER, InAppPurchaseManagerSave.generateSaveState(global.inAppPurchaseManager));
		saveJson.add(SAVE_METADATA, SaveMetadataSave.generateSaveMetadataState(global.saveMetadata));
	}

	/**
	 * Restores GlobalState from a save written by populateGlobalState or by a merge. Scalars are
	 * assigned first, then the game ID, then each subsystem from its nested section, and finally
	 * the challenge-statistics repair step.
	 */
	public static void loadGlobalState(GlobalState global, JsonObject saveJson) {
		// The flag is set to true whatever the save holds; the stored gameInitialized value is
		// never read.
		global.gameInitialized = true;
		global.victoryCount = Save.getInt(saveJson, GLOBAL_VICTORY_COUNT);
		// The save's write time becomes offlineTimestamp, the reference point for how long the
		// game was closed.
		global.offlineTimestamp = Save.getLong(saveJson, SAVE_TIMESTAMP);
		global.offlineMillis = Save.getLong(saveJson, OFFLINE_MILLIS);
		global.offlineProgressMillis = Save.getLong(saveJson, OFFLINE_PROGRESS_MILLIS);

		// elapsedMillis feeds only the log line below and is not stored.
		long elapsedMillis = System.currentTimeMillis() - global.offlineTimestamp;
		Log.info("GlobalStateSave.load() offlineMillis=" + global.offlineMillis + " offlineProgress=" + global.offlineProgressMillis + " elapsedMillis=" + elapsedMillis);

		String loadedGameId = Save.getString(saveJson, GAME_ID);
		// The in-memory game ID is replaced only when the save carries a non-empty one; a null or
		// empty stored ID leaves the current ID unchanged.
		if (loadedGameId != null && !loadedGameId.isEmpty()) {
			// A change is logged only when an ID was already set and differs from the loaded one;
			// in every case the loaded ID is applied below.
			if (!global.isGameIdUnset()) {
				String oldGameId = global.getGameId();
				if (!loadedGameId.equals(oldGameId)) {
					Log.info("SaveManager.loadSaveState() New Game ID.  OLD=" + oldGameId + " NEW=" + loadedGameId);
				}
			}
			global.setGameId(loadedGameId);
		}

		StatisticsSave.loadStatisticsState(global.totalStatistics, saveJson.getAsJsonObject(TOTAL_STATISTICS));
		GameOptionsSave.loadGameOptionsState(global.gameOptions, saveJson.getAsJsonObject(GAME_OPTIONS));
		VictoryStatisticsSave.loadVictoryStatisticsState(global.victoryStatistics, saveJson.getAsJsonObject(VICTORY_STATISTICS));
		GlobalChallengeStatisticsSave.loadSaveState(global.challengeStatistics, saveJson.getAsJsonObject(CHALLENGE_STATISTICS));
		PointManagerSave.loadPointManagerState(global.pointManager, saveJson.getAsJsonObject(POINT_MANAGER_STATE));
		AchievementManagerSave.loadAchievementManagerState(global.achievementManager, saveJson.getAsJsonObject(ACHIEVEMENT_MANAGER));
		AutomationManagerSave.loadState(global.automationManager, saveJson.getAsJsonObject(AUTOMATION_MANAGER));
		// Rewards is the only section read as a JSON array; all the others are read as objects.
		RewardsSave.loadRewardsState(global.rewards, saveJson.getAsJsonArray(REWARDS));
		InAppPurchaseManagerSave.loadSaveState(global.inAppPurchaseManager, saveJson.getAsJsonObject(IN_AP_PURCHASE_MANAGER));
		SaveMetadataSave.loadSaveMetadataState(global.saveMetadata, saveJson.getAsJsonObject(SAVE_METADATA));

		// Runs after challenge statistics have been loaded above, so the repair works on the
		// freshly loaded data rather than on earlier state.
		global.challengeStatistics.fixCorruptedPartyStatsOnSaveLoad();
	}

	/**
	 * Counters and times take the larger of the two saves: victory counts of 12 local and 15
	 * remote give 15. Game options and rewards come from local only. The nested sections are
	 * merged by their own *Save classes, and the metadata merge also receives cloudSaveStatus. No
	 * automation manager section is written here. Both states are dereferenced directly, so
	 * neither may be null here, even though getOldestGameId tolerates nulls.
	 */
	public static void populateMergedGlobalState(JsonObject mergedState, JsonObject localState, JsonObject remoteState, CloudSaveStatus cloudSaveStatus) {
		mergedState.addProperty(GAME_INITIALIZED, true);
		mergedState.addProperty(GAME_ID, getOldestGameId(localState, remoteState));
		mergedState.addProperty(GLOBAL_VICTORY_COUNT, Math.max(Save.getInt(localState, GLOBAL_VICTORY_COUNT), Save.getInt(remoteState, GLOBAL_VICTORY_COUNT)));
		// The merged timestamp is the later of the two save times.
		mergedState.addProperty(SAVE_TIMESTAMP, SaveUtil.getMaxLong(localState, remoteState, SAVE_TIMESTAMP));
		mergedState.addProperty(OFFLINE_MILLIS, SaveUtil.getMaxLong(localState, remoteState, OFFLINE_MILLIS));
		mergedState.addProperty(OFFLINE_PROGRESS_MILLIS, SaveUtil.getMaxLong(localState, remoteState, OFFLINE_PROGRESS_MILLIS));

		mergedState.add(GAME_OPTIONS, localState.getAsJsonObject(GAME_OPTIONS));
		mergedState.add(REWARDS, localState.getAsJsonArray(REWARDS));
		mergedState.add(TOTAL_STATISTICS, StatisticsSave.generateMergedStatisticsState(localState.getAsJsonObject(TOTAL_STATISTICS), remoteState.getAsJsonObject(TOTAL_STATISTICS)));
		mergedState.add(VICTORY_STATISTICS, VictoryStatisticsSave.generateMergedState(localState.getAsJsonObject(VICTORY_STATISTICS), remoteState.getAsJsonObject(VICTORY_STATISTICS)));
		mergedState.add(CHALLENGE_STATISTICS, GlobalChallengeStatisticsSave.generateMergedState(localState.getAsJsonObject(CHALLENGE_STATISTICS), remoteState.getAsJsonObject(CHALLENGE_STATISTICS)));
		mergedState.add(POINT_MANAGER_STATE, PointManagerSave.generateMergedState(localState.getAsJsonObject(POINT_MANAGER_STATE), remoteState.getAsJsonObject(POINT_MANAGER_STATE)));
		mergedState.add(ACHIEVEMENT_MANAGER, AchievementManagerSave.generateMergedState(localState.getAsJsonObject(ACHIEVEMENT_MANAGER), remoteState.getAsJsonObject(ACHIEVEMENT_MANAGER)));
		mergedState.add(IN_AP_PURCHASE_MANAGER, InAppPurchaseManagerSave.generateMergedState(localState.getAsJsonObject(IN_AP_PURCHASE_MANAGER), remoteState.getAsJsonObject(IN_AP_PURCHASE_MANAGER)));
		mergedState.add(SAVE_METADATA, SaveMetadataSave.generateMergedState(localState.getAsJsonObject(SAVE_METADATA), remoteState.getAsJsonObject(SAVE_METADATA), cloudSaveStatus));
	}

	/**
	 * Copies a fixed set of sections and writes the initialized flag as true. Offline durations,
	 * the save timestamp, and the automation manager and in-app purchase sections are not copied.
	 */
	public static void copyGlobalStateToCloudSave(JsonObject sourceState, JsonObject targetState) {
		targetState.addProperty(GAME_INITIALIZED, true);
		targetState.addProperty(GAME_ID, Save.getString(sourceState, GAME_ID));
		targetState.addProperty(GLOBAL_VICTORY_COUNT, Save.getInt(sourceState, GLOBAL_VICTORY_COUNT));
		copyJsonObject(sourceState, targetState, GAME_OPTIONS);
		copyJsonArray(sourceState, targetState, REWARDS);
		copyJsonObject(sourceState, targetState, TOTAL_STATISTICS);
		copyJsonObject(sourceState, targetState, VICTORY_STATISTICS);
		copyJsonObject(sourceState, targetState, CHALLENGE_STATISTICS);
		copyJsonObject(sourceState, targetState, POINT_MANAGER_STATE);
		copyJsonObject(sourceState, targetState, ACHIEVEMENT_MANAGER);
		copyJsonObject(sourceState, targetState, SAVE_METADATA);
	}

	private static void copyJsonObject(JsonObject sourceState, JsonObject targetState, String key) {
		targetState.add(key, sourceState.getAsJsonObject(key));
	}

	private static void copyJsonArray(JsonObject sourceState, JsonObject targetState, String key) {
		targetState.add(key, sourceState.getAsJsonArray(key));
	}

	/**
	 * Picks the game ID for a merge. If exactly one side is null, the other side's ID is returned;
	 * if both are present with equal IDs, that ID is returned. When the IDs differ, the save with
	 * more playedMillis in its total statistics wins: local 3600000 against remote 7200000 returns
	 * the remote ID. Ties, or either side lacking total statistics, return the local ID.
	 */
	private static String getOldestGameId(JsonObject localState, JsonObject remoteState) {
		if (localState == null && remoteState == null) {
			return null;
		} else if (localState != null && remoteState == null) {
			return Save.getString(localState, GAME_ID);
		} else if (localState == null) {
			return Save.getString(remoteState, GAME_ID);
		}
		String localGameId = Save.getString(localState, GAME_ID);
		String remoteGameId = Save.getString(remoteState, GAME_ID);
		if (SaveUtil.safeEquals(localGameId, remoteGameId)) {
			return localGameId;
		}

		JsonObject localTotalStats = localState.getAsJsonObject(TOTAL_STATISTICS);
		JsonObject remoteTotalStats = remoteState.getAsJsonObject(TOTAL_STATISTICS);
		if (localTotalStats == null || remoteTotalStats == null) {
			return localGameId;
		}
		long localPlayedMillis = Save.getLong(localTotalStats, "playedMillis");
		long remotePlayedMillis = Save.getLong(remoteTotalStats, "playedMillis");
		if (localPlayedMillis < remotePlayedMillis) {
			// return the oldest gameId
			return remoteGameId;
		}

		// return the oldest gameId
		return localGameId;
	}

	/**
	 * Returns the playedMillis stored in a save's total statistics, or 0 when no save is given;
	 * getOldestGameId compares this same field.
	 */
	public static long getPlayedMillis(JsonObject saveState) {
		if (saveState == null) {
			return 0L;
		}
		return Save.getLong(saveState.getAsJsonObject(TOTAL_STATISTICS), "playedMillis");
	}

	/**
	 * @param saveState state to evaluate
	 * @return progress value to evaluate based on success this save state has achieving.  The higher the number the more progress.
	 */
	public static long getProgressValue(JsonObject saveState) {
		if (saveState == null) {
			return 0L;
		}
		// The score is computed by SaveMetadataSave from the metadata section alone; a null save
		// scores 0.
		return SaveMetadataSave.getGlobalProgressValue(saveState.getAsJsonObject(SAVE_METADATA));
	}

	/**
	 * Only the two metadata sections are compared; each is pulled out with
	 * Save.getAsJsonObjectSafe, and SaveMetadataSave decides the status from them.
	 */
	public static void evaluateCloudSaveStatus(JsonObject localState, JsonObject remoteState, CloudSaveStatus cloudSaveStatus) {
		SaveMetadataSave.evaluateCloudSaveStatus(Save.getAsJsonObjectSafe(localState, SAVE_METADATA), Save.getAsJsonObjectSafe(remoteState, SAVE_METADATA), cloudSaveStatus);
	}
}
