/*
 * Converts achievement progress to and from JSON. generateAchievementManagerState writes an
 * "achievements" array holding the id and the obtained and applied flags of each achievement the
 * manager reports. loadAchievementManagerState walks that array, looks each id up in the existing
 * achievement manager and overwrites those two flags, so it never creates achievements and the
 * manager must already hold them. The manager's onAchievementManagerLoadState hook runs after
 * every load attempt.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.achievement.Achievement;
import com.solnevan.c2.util.Log;

import java.util.List;

public class AchievementSaveManager {
	/**
	 * Shared game state; the achievement manager is reached through state.globalState on each call
	 * rather than being stored here.
	 */
	private State state;

	public AchievementSaveManager(final State state) {
		this.state = state;
	}

	public JsonObject generateAchievementManagerState() {
		JsonObject jsonObject = new JsonObject();

		jsonObject.add("achievements", generateAchievementStates());

		return jsonObject;
	}

	public void loadAchievementManagerState(JsonObject jsonObject) {
		if (jsonObject != null) {
			JsonArray jsonAchievementArray = jsonObject.getAsJsonArray("achievements");
			if (null != jsonAchievementArray) {
				for (int i = 0; i < jsonAchievementArray.size(); i++) {
					loadAchievementState(jsonAchievementArray.get(i).getAsJsonObject());
				}
			}
		}

		// This runs even when jsonObject or its array is missing, so a save without achievements
		// still gets the manager's post-load hook.
		state.globalState.achievementManager.onAchievementManagerLoadState();
	}

	private JsonArray generateAchievementStates() {
		JsonArray jsonArray = new JsonArray();
		List<Achievement> achievements = state.globalState.achievementManager.getAchievements();
		for (int i = 0; i < achievements.size(); i++) {
			Achievement achievement = achievements.get(i);
			JsonObject jsonAchievementState = generateAchievementState(achievement);
			if (null != jsonAchievementState) {
				jsonArray.add(jsonAchievementState);
			}
		}
		return jsonArray;
	}

	/**
	 * These three keys must stay identical to the ones read in loadAchievementState, or saved
	 * flags will not come back.
	 */
	private JsonObject generateAchievementState(Achievement achievement) {
		JsonObject jsonObject = new JsonObject();

		jsonObject.addProperty("achievementId", achievement.getAchievementId());
		jsonObject.addProperty("obtained", achievement.isAchievementObtained());
		jsonObject.addProperty("applied", achievement.isAchievementApplied());

		return jsonObject;
	}

	private void loadAchievementState(JsonObject jsonAchievementState) {
		if (null == jsonAchievementState) {
			return;
		}

		// An entry without an id is skipped silently, while an id the manager does not know is
		// logged below.
		String achievementId = Save.getString(jsonAchievementState, "achievementId");
		if (null == achievementId) {
			return;
		}
		Achievement achievement = state.globalState.achievementManager.getAchievementById(achievementId);
		if (null == achievement) {
			Log.error("Failed to find achievement: " + achievementId);
			return;
		}

		// Only the two flags are restored; every other achievement field keeps its value from the
		// manager.
		achievement.setAchievementObtained(Save.getBoolean(jsonAchievementState, "obtained"));
		achievement.setAchievementApplied(Save.getBoolean(jsonAchievementState, "applied"));
	}
}
