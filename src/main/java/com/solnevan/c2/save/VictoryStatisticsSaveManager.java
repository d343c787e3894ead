/*
 * Copies the VictoryStatistics held on State to a JSON object and back. Scalar counters are stored
 * as named int properties. Per-class and solo per-class counts are stored as arrays of {code,
 * victories} entries, built by walking CharacterClassDescriptionsList. On load, the scalars are
 * set directly and each array entry is matched back to a class through
 * CharacterClass.getCharacterClass. Unknown codes are logged and skipped.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.util.Log;

public class VictoryStatisticsSaveManager {

	private State state;

	public VictoryStatisticsSaveManager(State state) {
		this.state = state;
	}

	/**
	 * Writes the scalar counters first, then the two per-class arrays, then currentContinueCount.
	 * The loader reads by key, so the order of properties does not matter for round-tripping.
	 */
	public JsonObject generateVictoryStatisticsState() {
		VictoryStatistics victoryStatistics = state.victoryStatistics;
		JsonObject victoryStatisticsState = new JsonObject();
		victoryStatisticsState.addProperty("partySize1Victories", victoryStatistics.getPartySize1Victories());
		victoryStatisticsState.addProperty("partySize2Victories", victoryStatistics.getPartySize2Victories());
		victoryStatisticsState.addProperty("partySize3Victories", victoryStatistics.getPartySize3Victories());
		victoryStatisticsState.addProperty("maxContinuationVictories", victoryStatistics.getMaxContinuationVictories());
		victoryStatisticsState.addProperty("currentContinuationVictories", victoryStatistics.getCurrentContinuationVictories());
		victoryStatisticsState.addProperty("singleClassVictories", victoryStatistics.getSingleClassVictories());
		victoryStatisticsState.add("classVictories", generateClassVictories());
		victoryStatisticsState.add("soloClassVictories", generateSoloClassVictories());
		victoryStatisticsState.addProperty("currentContinueCount", victoryStatistics.getCurrentContinueCount());
		return victoryStatisticsState;
	}

	/**
	 * Walks every class in CharacterClassDescriptionsList and writes a {code, victories} entry
	 * only for classes with a positive count. An all-zero record yields an empty array.
	 */
	public JsonArray generateClassVictories() {
		VictoryStatistics victoryStatistics = state.victoryStatistics;
		JsonArray classVictoriesState = new JsonArray();
		for (int i = 0; i < CharacterClassDescriptions.CharacterClassDescriptionsList.size(); i++) {
			CharacterClass cClass = CharacterClassDescriptions.CharacterClassDescriptionsList.get(i).getCharacterClass();
			int victories = victoryStatistics.getClassVictories(cClass);
			if (victories > 0) {
				JsonObject classState = new JsonObject();
				classState.addProperty("code", cClass.getCode());
				classState.addProperty("victories", victories);
				classVictoriesState.add(classState);
			}
		}
		return classVictoriesState;
	}

	/**
	 * Same walk as generateClassVictories but reads solo counts. For example, if only one class
	 * has 3 solo victories, the array holds a single entry {code: that class's code, victories:
	 * 3}, and every class with zero is omitted.
	 */
	private JsonArray generateSoloClassVictories() {
		VictoryStatistics victoryStatistics = state.victoryStatistics;
		JsonArray soloClassVictoriesState = new JsonArray();
		for (int i = 0; i < CharacterClassDescriptions.CharacterClassDescriptionsList.size(); i++) {
			CharacterClass cClass = CharacterClassDescriptions.CharacterClassDescriptionsList.get(i).getCharacterClass();
			int victories = victoryStatistics.getSoloClassVictories(cClass);
			if (victories > 0) {
				JsonObject soloClassState = new JsonObject();
				soloClassState.addProperty("code", cClass.getCode());
				soloClassState.addProperty("victories", victories);
				soloClassVictoriesState.add(soloClassState);
			}
		}
		return soloClassVictoriesState;
	}

	/**
	 * A null object returns at once and leaves every counter as it was.
	 */
	public void loadVictoryStatisticsState(JsonObject victoryStatisticsState) {
		if (victoryStatisticsState == null) {
			return;
		}
		VictoryStatistics victoryStatistics = state.victoryStatistics;
		victoryStatistics.setPartySize1Victories(Save.getInt(victoryStatisticsState, "partySize1Victories"));
		victoryStatistics.setPartySize2Victories(Save.getInt(victoryStatisticsState, "partySize2Victories"));
		victoryStatistics.setPartySize3Victories(Save.getInt(victoryStatisticsState, "partySize3Victories"));
		victoryStatistics.setMaxContinuationVictories(Save.getInt(victoryStatisticsState, "maxContinuationVictories"));
		victoryStatistics.setCurrentContinuationVictories(Save.getInt(victoryStatisticsState, "currentContinuationVictories"));
		victoryStatistics.setSingleClassVictories(Save.getInt(victoryStatisticsState, "singleClassVictories"));
		victoryStatistics.setCurrentContinueCount(Save.getInt(victoryStatisticsState, "currentContinueCount"));

		// Gson's getAsJsonArray returns null when the key is absent, and loadClassVictories treats
		// that as nothing to load. The per-class counts then stay unchanged.
		JsonArray classVictoriesState = victoryStatisticsState.getAsJsonArray("classVictories");
		loadClassVictories(classVictoriesState);

		JsonArray soloClassVictoriesState = victoryStatisticsState.getAsJsonArray("soloClassVictories");
		loadSoloClassVictories(soloClassVictoriesState);
	}

	/**
	 * Only classes listed in the array are set. Because zero counts are never written, a class
	 * missing from the array keeps whatever count the statistics already held instead of being
	 * reset to zero.
	 */
	private void loadClassVictories(JsonArray classVictoriesState) {
		if (classVictoriesState == null) {
			return;
		}

		for (int i = 0; i < classVictoriesState.size(); i++) {
			JsonObject classVictoryState = classVictoriesState.get(i).getAsJsonObject();
			// The code is read back as an int. It must map through
			// CharacterClass.getCharacterClass to the same class whose getCode was written during
			// generation.
			int code = Save.getInt(classVictoryState, "code");
			int victories = Save.getInt(classVictoryState, "victories");

			CharacterClass characterClass = CharacterClass.getCharacterClass(code);

			// An unrecognised code is logged and skipped, and the loop carries on with the
			// remaining entries rather than aborting the load.
			if (characterClass != null) {
				state.victoryStatistics.setClassVictories(characterClass, victories);
			} else {
				Log.error("VictoryStatisticsSaveManager.loadClassVictories code=" + code);
			}
		}
	}

	private void loadSoloClassVictories(JsonArray soloClassVictoriesState) {
		if (soloClassVictoriesState == null) {
			return;
		}

		// Mirrors loadClassVictories but writes solo counts. An unknown code is logged under this
		// method's name so the two cases can be told apart in the log.
		for (int i = 0; i < soloClassVictoriesState.size(); i++) {
			JsonObject classVictoryState = soloClassVictoriesState.get(i).getAsJsonObject();
			int code = Save.getInt(classVictoryState, "code");
			int victories = Save.getInt(classVictoryState, "victories");

			CharacterClass characterClass = CharacterClass.getCharacterClass(code);

			if (characterClass != null) {
				state.victoryStatistics.setSoloClassVictories(characterClass, victories);
			} else {
				Log.error("VictoryStatisticsSaveManager.loadSoloClassVictories code=" + code);
			}
		}
	}
}
