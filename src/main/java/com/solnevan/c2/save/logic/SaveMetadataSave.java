/*
 * Converts save-slot metadata (current save id, cloud progress counter, deleted save ids and one
 * summary per slot with its party members) to and from Gson JSON, and reconciles local and remote
 * metadata for cloud sync. Reconciling takes two calls on the same CloudSaveStatus. First,
 * evaluateCloudSaveStatus records the union of deleted ids and one SaveSlotPair per surviving save
 * id. Then generateMergedState builds the merged JSON from those pairs' preferred summaries and
 * picks the current save id. generateMergedState reads the pairs from the status rather than from
 * its JSON arguments, so the evaluation must run first on that same status object. The key
 * constants are shared by writing, loading and comparison.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.model.save.SaveMetadata;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.save.CloudSaveStatus;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.save.SaveSlotEvaluation;
import com.solnevan.c2.save.SaveSlotPair;
import com.solnevan.c2.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaveMetadataSave {

	/**
	 * Keys inside one save summary object. They are the persisted field names, so renaming one
	 * means data saved under the old key is no longer found on load.
	 */
	private static final String DUNGEONS_CLEARED = "dungeonsCleared";
	private static final String KILLS = "kills";
	private static final String DATE = "date";
	private static final String PLAYED_MILLIS = "millis";
	private static final String VICTORY_COUNT = "PC";

	/**
	 * Keys of one party member object; the id key holds the character class code, not an
	 * identifier of the member.
	 */
	private static final String PARTY_MEMBER_ID = "id";
	private static final String PARTY_MEMBER_LEVEL = "level";
	private static final String PARTY_MEMBER_NAME = "name";


	/**
	 * Keys of the top-level metadata object.
	 */
	private static final String CURRENT_SAVE_ID = "currentSaveId";
	private static final String GLOBAL_CLOUD_PROGRESS_INC = "cpi";
	private static final String DELETED_SAVE_IDS = "ds";

	/**
	 * The progress value under PROGRESS_VALUE is the second comparison key when choosing between a
	 * local and a remote copy of a slot.
	 */
	private static final String SAVE_ID = "saveId";
	private static final String PARTY_MEMBERS = "partyMembers";
	private static final String PROGRESS_VALUE = "pv";

	private static final String SAVE_SUMMARY_LIST = "saveSummaryList";

	/**
	 * Builds the top-level metadata object; each summary becomes one JSON object, in list order,
	 * through generateSaveSummaryState.
	 */
	public static JsonObject generateSaveMetadataState(SaveMetadata saveMetadata) {
		JsonObject stateJson = new JsonObject();

		stateJson.addProperty(GLOBAL_CLOUD_PROGRESS_INC, saveMetadata.getGlobalCloudProgressIncrement());
		stateJson.addProperty(CURRENT_SAVE_ID, saveMetadata.getCurrentSaveId());

		Set<String> deletedSaveIds = saveMetadata.getDeletedSaveIds();
		// The deleted-ids array is written only when there are entries; the loaders here treat a
		// missing array as no deleted ids.
		if (!deletedSaveIds.isEmpty()) {
			stateJson.add(DELETED_SAVE_IDS, generateDeletedSaveIdsStateArray(deletedSaveIds));
		}

		JsonArray saveSummariesStateArray = new JsonArray();
		List<SaveSlotSummary> saveSummaries = saveMetadata.getSaveSlotSummaryList();
		int saveSummariesCount = saveSummaries.size();
		for (int saveSummaryNumber = 0; saveSummaryNumber < saveSummariesCount; saveSummaryNumber++) {
			SaveSlotSummary saveSlotSummary = saveSummaries.get(saveSummaryNumber);
			JsonObject saveSummaryState = generateSaveSummaryState(saveSlotSummary);
			saveSummariesStateArray.add(saveSummaryState);
		}
		stateJson.add(SAVE_SUMMARY_LIST, saveSummariesStateArray);

		return stateJson;
	}

	/**
	 * Fills an existing SaveMetadata from JSON. A null object calls initialize() instead. A
	 * missing summary list returns after the counter, current id and deleted ids have been set.
	 */
	public static void loadSaveMetadataState(SaveMetadata saveMetadata, JsonObject stateJson) {
		if (stateJson == null) {
			Log.info("SaveMetadataSave.loadSaveMetadataState() null state");

			saveMetadata.initialize();
			return;
		}

		saveMetadata.setGlobalCloudProgressIncrement(Save.getLong(stateJson, GLOBAL_CLOUD_PROGRESS_INC));
		saveMetadata.setCurrentSaveId(Save.getString(stateJson, CURRENT_SAVE_ID));

		// Gson's getAsJsonArray returns null for an absent key, so a metadata object without
		// deleted ids skips this step.
		JsonArray deletedSaveIdsStateArray = stateJson.getAsJsonArray(DELETED_SAVE_IDS);
		if (deletedSaveIdsStateArray != null) {
			loadDeletedSaveIds(saveMetadata, deletedSaveIdsStateArray);
		}

		JsonArray saveSummariesStateArray = stateJson.getAsJsonArray(SAVE_SUMMARY_LIST);
		if (saveSummariesStateArray == null) {
			Log.info("SaveMetadataSave.loadSaveMetadataState() No save summaries");
			return;
		}
		int arraySize = saveSummariesStateArray.size();
		for (int i = 0; i < arraySize; i++) {
			JsonObject saveSummaryState = saveSummariesStateArray.get(i).getAsJsonObject();
			if (saveSummaryState != null) {
				SaveSlotSummary saveSlotSummary = loadSaveSummaryState(saveSummaryState);
				saveMetadata.add(saveSlotSummary);
			}
		}
	}

	/**
	 * Each element is read with getAsString, so every entry must be a JSON string.
	 */
	private static void loadDeletedSaveIds(SaveMetadata saveMetadata, JsonArray deletedSaveIdsState) {
		int arraySize = deletedSaveIdsState.size();
		for (int i = 0; i < arraySize; i++) {
			String deletedSaveId = deletedSaveIdsState.get(i).getAsString();
			saveMetadata.addDeletedSaveId(deletedSaveId);
		}
	}

	private static JsonArray generateDeletedSaveIdsStateArray(Set<String> deletedSaveIds) {
		JsonArray result = new JsonArray();
		for (String deletedSaveId : deletedSaveIds) {
			result.add(deletedSaveId);
		}
		return result;
	}

	/**
	 * Serialises one slot summary. The save date is stored as epoch milliseconds from getTime, and
	 * loadSaveSummaryState turns it back into a Date.
	 */
	private static JsonObject generateSaveSummaryState(SaveSlotSummary saveSlotSummary) {
		JsonObject saveSummaryState = new JsonObject();
		saveSummaryState.addProperty(SAVE_ID, saveSlotSummary.getSaveId());
		saveSummaryState.addProperty(DUNGEONS_CLEARED, saveSlotSummary.getDungeonsCleared());
		saveSummaryState.addProperty(KILLS, saveSlotSummary.getKills());
		saveSummaryState.addProperty(DATE, saveSlotSummary.getSaveDate().getTime());
		saveSummaryState.addProperty(PLAYED_MILLIS, saveSlotSummary.getPlayedMillis());
		saveSummaryState.addProperty(VICTORY_COUNT, saveSlotSummary.getVictoryCount());
		saveSummaryState.addProperty(PROGRESS_VALUE, saveSlotSummary.getProgressValue());

		JsonArray partyMembersStateArray = new JsonArray();
		List<PartyMemberSummary> partyMemberSummaries = saveSlotSummary.getPartyMemberSummaries();
		int partyMemberCount = partyMemberSummaries.size();
		for (int i = 0; i < partyMemberCount; i++) {
			PartyMemberSummary partyMemberSummary = partyMemberSummaries.get(i);
			JsonObject partyMemberState = generatePartyMemberSummaryState(partyMemberSummary);
			partyMembersStateArray.add(partyMemberState);
		}
		saveSummaryState.add(PARTY_MEMBERS, partyMembersStateArray);

		return saveSummaryState;
	}

	/**
	 * Reverse of generateSaveSummaryState, reading the same keys. A summary without a party array
	 * is still returned, with no party members and an error logged. A member that loads as null is
	 * skipped and logged with its array index.
	 */
	public static SaveSlotSummary loadSaveSummaryState(JsonObject saveSummary) {
		SaveSlotSummary saveSlotSummary = new SaveSlotSummary();
		saveSlotSummary.setSaveId(Save.getString(saveSummary, SAVE_ID));
		saveSlotSummary.setDungeonsCleared(Save.getLong(saveSummary, DUNGEONS_CLEARED));
		saveSlotSummary.setKills(Save.getLong(saveSummary, KILLS));
		saveSlotSummary.setSaveDate(new Date(Save.getLong(saveSummary, DATE)));
		saveSlotSummary.setPlayedMillis(Save.getLong(saveSummary, PLAYED_MILLIS));
		saveSlotSummary.setVictoryCount(Save.getInt(saveSummary, VICTORY_COUNT));
		saveSlotSummary.setProgressValue(Save.getLong(saveSummary, PROGRESS_VALUE));

		JsonArray partyMembersStateArray = saveSummary.getAsJsonArray(PARTY_MEMBERS);
		if (partyMembersStateArray != null) {
			int arraySize = partyMembersStateArray.size();
			for (int i = 0; i < arraySize; i++) {
				JsonObject partyMemberState = partyMembersStateArray.get(i).getAsJsonObject();
				PartyMemberSummary partyMemberSummary = loadPartyMemberSummary(partyMemberState);
				if (partyMemberSummary != null) {
					saveSlotSummary.addPartyMemberSummary(partyMemberSummary);
				} else {
					Log.error("SaveMetadataSave.loadSaveSummaryState() Failed to load party member summary " + i);
				}
			}
		} else {
			Log.error("SaveMetadataSave.loadSaveSummaryState() No partyMembersStateArray");
		}

		return saveSlotSummary;
	}

	/**
	 * The class code goes under the id key only when a class description is present, so a member
	 * without one is saved with level and name only.
	 */
	public static JsonObject generatePartyMemberSummaryState(PartyMemberSummary partyMemberSummary) {
		JsonObject partyMember = new JsonObject();

		partyMember.addProperty(PARTY_MEMBER_LEVEL, partyMemberSummary.getCharacterLevel());
		partyMember.addProperty(PARTY_MEMBER_NAME, partyMemberSummary.getAdventurerName());
		CharacterClassDescription characterClassDescription = partyMemberSummary.getCharacterClassDescription();
		if (characterClassDescription != null) {
			partyMember.addProperty(PARTY_MEMBER_ID, characterClassDescription.getCharacterClass().getCode());
		}

		return partyMember;
	}

	/**
	 * Returns null only for a null input; otherwise level and name are always set. A class
	 * description is attached only when the id key exists, the code maps to a CharacterClass, and
	 * that class has an entry in CharacterClassDescriptionsMap. An unknown code is dropped without
	 * logging, while a missing id or a missing map entry is logged.
	 */
	public static PartyMemberSummary loadPartyMemberSummary(JsonObject partyMemberSummaryState) {
		if (partyMemberSummaryState == null) {
			return null;
		}

		PartyMemberSummary partyMemberSummary = new PartyMemberSummary();

		partyMemberSummary.setCharacterLevel(Save.getInt(partyMemberSummaryState, PARTY_MEMBER_LEVEL));
		partyMemberSummary.setAdventurerName(Save.getString(partyMemberSummaryState, PARTY_MEMBER_NAME));

		if (Save.hasProperty(partyMemberSummaryState, PARTY_MEMBER_ID)) {
			int characterClassCode = Save.getInt(partyMemberSummaryState, PARTY_MEMBER_ID);
			CharacterClass characterClass = CharacterClass.getCharacterClass(characterClassCode);
			if (characterClass != null) {
				CharacterClassDescription<AdventurerCharacter> characterClassDescription = CharacterClassDescriptions.CharacterClassDescriptionsMap.get(characterClass);
				if (characterClassDescription != null) {
					partyMemberSummary.setCharacterClassDescription(characterClassDescription);
				} else {
					Log.error("SaveMetadataSave.loadPartyMemberSummary() Failed Character class: " + characterClass);
				}
			}
		} else {
			Log.error("SaveMetadataSave.loadPartyMemberSummary() No ID. debug: " + partyMemberSummaryState);
		}

		return partyMemberSummary;
	}

	/**
	 * Combines local and remote metadata JSON. If exactly one side is null, the other is returned
	 * as is; if both are null, an empty object is returned. In those cases cloudSaveStatus is not
	 * touched. Otherwise the deleted ids are unioned from both JSON objects, the summaries come
	 * from the status's pairs, and the chosen current save id is written both to the result and
	 * back into cloudSaveStatus.
	 */
	public static JsonObject generateMergedState(JsonObject localSaveMetadataState, JsonObject remoteSaveMetadataState, CloudSaveStatus cloudSaveStatus) {
		if (localSaveMetadataState == null && remoteSaveMetadataState == null) {
			Log.info("SaveMetadataSave.generateMergedState() local and remote both null");
			return new JsonObject();
		}
		if (localSaveMetadataState != null && remoteSaveMetadataState == null) {
			Log.error("SaveMetadataSave.generateMergedState() remote null");
			return localSaveMetadataState;
		}
		if (localSaveMetadataState == null) {
			Log.error("SaveMetadataSave.generateMergedState() local null");
			return remoteSaveMetadataState;
		}

		JsonObject mergedMetadataState = new JsonObject();

		// Global cloud progress is set to the highest existing value plus one.
		long globalProgressValue = SaveUtil.getMaxLong(localSaveMetadataState, remoteSaveMetadataState, GLOBAL_CLOUD_PROGRESS_INC) + 1;
		// Example: local counter 7 and remote counter 9 give 10, so the merged value is above both
		// inputs.
		mergedMetadataState.addProperty(GLOBAL_CLOUD_PROGRESS_INC, globalProgressValue);

		// Unlike generateSaveMetadataState, this writes the deleted-ids key even when the union is
		// empty.
		JsonArray mergedDeletedSaveIds = mergeDeletedSaveIds(localSaveMetadataState.getAsJsonArray(DELETED_SAVE_IDS),
				remoteSaveMetadataState.getAsJsonArray(DELETED_SAVE_IDS));
		mergedMetadataState.add(DELETED_SAVE_IDS, mergedDeletedSaveIds);

		// One summary per SaveSlotPair, taken from the pair's preferred side; deleted ids were
		// already left out when the pairs were built.
		JsonArray mergedSaveSummaryList = getPreferredSaveSummaries(cloudSaveStatus);

		mergedMetadataState.add(SAVE_SUMMARY_LIST, mergedSaveSummaryList);

		// Get the local save being played on.
		String currentSaveId = Save.getString(localSaveMetadataState, CURRENT_SAVE_ID);
		// The check uses the status's merged deleted set, so a save deleted on either side leads
		// to a new choice of slot.
		if (cloudSaveStatus.getDeletedSaveIds().contains(currentSaveId)) {
			// This save slot has been deleted remotely.
			// We need to play on another save slot.

			// Select another save slot to play on.
			Log.info("SaveMetadataSave.generateMergedState() Current save deleted remotely.");
			Log.info("Old SaveId: " +  currentSaveId);
			// The result is null when no other save exists, and that null is then stored as the
			// current save id.
			currentSaveId = selectNewSaveId(currentSaveId, mergedSaveSummaryList);
			Log.info("New SaveId: " +  currentSaveId);
		}

		cloudSaveStatus.setCurrentSaveId(currentSaveId);
		mergedMetadataState.addProperty(CURRENT_SAVE_ID, currentSaveId);

		return mergedMetadataState;
	}

	/**
	 * Collects each pair's preferred summary, in the order getSaveSlotPairs returns the pairs.
	 */
	private static JsonArray getPreferredSaveSummaries(CloudSaveStatus cloudSaveStatus) {
		JsonArray selectedSummaries = new JsonArray();

		List<SaveSlotPair> saveSlotPairs = cloudSaveStatus.getSaveSlotPairs();
		for (SaveSlotPair saveSlotPair : saveSlotPairs) {
			JsonObject preferredSave = saveSlotPair.getPreferredSave();
			selectedSummaries.add(preferredSave);
		}

		return selectedSummaries;
	}

	/**
	 * Indexes summaries by saveId. A summary without an id is logged and left out. When two
	 * summaries share an id, the later one in the array replaces the earlier one in the map.
	 */
	private static Map<String, JsonObject> createSaveSummaryByIdMapping(JsonArray saveSummaries) {
		Map<String, JsonObject> saveSummaryMap = new HashMap<>();

		if (saveSummaries == null || saveSummaries.isEmpty()) {
			return saveSummaryMap;
		}

		int saveSummariesCount = saveSummaries.size();
		for (int saveSummaryNumber = 0; saveSummaryNumber < saveSummariesCount; saveSummaryNumber++) {
			JsonObject saveSummary = saveSummaries.get(saveSummaryNumber).getAsJsonObject();
			if (saveSummary != null) {
				String saveId = Save.getString(saveSummary, SAVE_ID);
				if (saveId != null) {
					saveSummaryMap.put(saveId, saveSummary);
				} else {
					Log.error("SaveMetadataSave.createSaveSummaryByIdMapping() no save id. i=" + saveSummaryNumber + " saveSummary: " + saveSummary);
				}
			}
		}

		return saveSummaryMap;
	}

	/**
	 * Builds the union through a HashSet, so duplicates collapse and the output order is not tied
	 * to the input order; either array may be null.
	 */
	private static JsonArray mergeDeletedSaveIds(JsonArray localDeletedSaveIds, JsonArray remoteDeletedSaveIds) {
		Set<String> uniqueDeletedSaveIds = new HashSet<>();
		addSaveIdsToSet(uniqueDeletedSaveIds, localDeletedSaveIds);
		addSaveIdsToSet(uniqueDeletedSaveIds, remoteDeletedSaveIds);

		JsonArray mergedDeletedSaveIds = new JsonArray();
		for (String deletedSaveId : uniqueDeletedSaveIds) {
			mergedDeletedSaveIds.add(deletedSaveId);
		}

		return mergedDeletedSaveIds;
	}

	/**
	 * A null or empty array adds nothing; every other element must be a JSON string.
	 */
	private static void addSaveIdsToSet(Set<String> saveIdSet, JsonArray deletedSaveIdsArray) {
		if (deletedSaveIdsArray == null || deletedSaveIdsArray.isEmpty()) {
			return;
		}
		int arraySize = deletedSaveIdsArray.size();
		for (int i = 0; i < arraySize; i++) {
			String deletedSaveId = deletedSaveIdsArray.get(i).getAsString();
			saveIdSet.add(deletedSaveId);
		}
	}

	/**
	 * Same reading rule as addSaveIdsToSet, but it returns a new set and gives an empty one for a
	 * null array.
	 */
	private static Set<String> extractDeletedSaveIds(JsonArray deletedSaveIdsArray) {
		Set<String> deletedSaveIdSet = new HashSet<>();

		if (deletedSaveIdsArray == null || deletedSaveIdsArray.isEmpty()) {
			return deletedSaveIdSet;
		}

		int arraySize = deletedSaveIdsArray.size();
		for (int i = 0; i < arraySize; i++) {
			String deletedSaveId = deletedSaveIdsArray.get(i).getAsString();
			deletedSaveIdSet.add(deletedSaveId);
		}

		return deletedSaveIdSet;
	}

	/**
	 * Reads the cloud progress counter from a metadata object, the same field generateMergedState
	 * raises past both sides.
	 */
	public static long getGlobalProgressValue(JsonObject saveMetadataState) {
		return Save.getLong(saveMetadataState, GLOBAL_CLOUD_PROGRESS_INC);
	}

	/**
	 * Returns the summary ids of one metadata object, minus those listed in that same object's
	 * deleted array. A null object or a missing summary list gives an empty set. Example:
	 * summaries A, B and C with deleted [B] give {A, C}.
	 */
	public static Set<String> getSaveIds(JsonObject saveMetadataState) {
		Set<String> result = new HashSet<>();

		if (saveMetadataState == null) {
			Log.error("SaveMetadataSave.getSaveIds() null save metadata state");
			return result;
		}

		Set<String> deletedSaveIds = extractDeletedSaveIds(saveMetadataState.getAsJsonArray(DELETED_SAVE_IDS));

		JsonArray saveSummaryList = saveMetadataState.getAsJsonArray(SAVE_SUMMARY_LIST);
		if (saveSummaryList == null) {
			return result;
		}

		int saveSummariesCount = saveSummaryList.size();
		for (int saveSummaryNumber = 0; saveSummaryNumber < saveSummariesCount; saveSummaryNumber++) {
			JsonObject saveSummary = saveSummaryList.get(saveSummaryNumber).getAsJsonObject();
			if (saveSummary != null) {
				String saveId = Save.getString(saveSummary, SAVE_ID);
				if (saveId != null && !deletedSaveIds.contains(saveId)) {
					result.add(saveId);
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first summary id, in array order, that is non-null and differs from oldSaveId.
	 * It returns null when the list is empty or holds no such id. Example: list [X, Y] with old id
	 * X gives Y.
	 */
	private static String selectNewSaveId(String oldSaveId, JsonArray mergedSaveSummaryList) {
		if (mergedSaveSummaryList == null || mergedSaveSummaryList.isEmpty()) {
			Log.error("SaveMetadataSave.selectNewSaveId() No saves available.");
			return null;
		}

		String newSaveId = null;
		int saveSummariesCount = mergedSaveSummaryList.size();
		for (int saveSummaryNumber = 0; saveSummaryNumber < saveSummariesCount; saveSummaryNumber++) {
			JsonObject saveSummary = mergedSaveSummaryList.get(saveSummaryNumber).getAsJsonObject();
			if (saveSummary != null) {
				String saveId = Save.getString(saveSummary, SAVE_ID);
				if (saveId != null && !saveId.equals(oldSaveId)) {
					newSaveId = saveId;
					break;
				}
			}
		}

		if (newSaveId == null) {
			Log.info("SaveMetadataSave.selectNewSaveId() Failed to find new save ID");
		}

		return newSaveId;
	}

	/**
	 * Sets cloudSaveStatus's deleted ids to the union of both sides, then adds one SaveSlotPair
	 * for each save id found on either side and not deleted. Example: local summaries A and B,
	 * remote summaries B and C, deleted C: the pairs are A (LOCAL_ONLY) and B (compared field by
	 * field). Pair order follows HashSet iteration, not input order.
	 */
	public static void evaluateCloudSaveStatus(JsonObject localSaveMetadataState, JsonObject remoteSaveMetadataState, CloudSaveStatus cloudSaveStatus) {
		JsonArray localSaveSummaries = Save.getAsJsonArraySafe(localSaveMetadataState, SAVE_SUMMARY_LIST);
		JsonArray remoteSaveSummaries = Save.getAsJsonArraySafe(remoteSaveMetadataState, SAVE_SUMMARY_LIST);

		// The code calls isEmpty on these arrays directly. With no summaries on either side, the
		// status is marked failed and the method returns before deleted ids are set or any pair is
		// added.
		if (localSaveSummaries.isEmpty() && remoteSaveSummaries.isEmpty()) {
			Log.error("SaveMetadataSave.evaluateCloudSaveStatus() local and remote both null");
			cloudSaveStatus.setFailed(true);
			return;
		}

		addDeletedSaveIdsToSaveSummary(localSaveMetadataState, remoteSaveMetadataState, cloudSaveStatus);

		Map<String, JsonObject> localSaveSummariesMap = createSaveSummaryByIdMapping(localSaveSummaries);
		Map<String, JsonObject> remoteSaveSummariesMap = createSaveSummaryByIdMapping(remoteSaveSummaries);

		Set<String> uniqueSaveIds = new HashSet<>();
		uniqueSaveIds.addAll(localSaveSummariesMap.keySet());
		uniqueSaveIds.addAll(remoteSaveSummariesMap.keySet());

		// Removing deleted ids here makes a deletion on either side win over a summary that is
		// still present.
		Set<String> deletedSaveIds = cloudSaveStatus.getDeletedSaveIds();
		if (!deletedSaveIds.isEmpty()) {
			uniqueSaveIds.removeAll(deletedSaveIds);
		}

		for (String saveId : uniqueSaveIds) {
			JsonObject localSaveSummary = localSaveSummariesMap.get(saveId);
			JsonObject remoteSaveSummary = remoteSaveSummariesMap.get(saveId);

			// Ids come from the two maps' key sets, so at least one side is non-null here; this
			// check only logs and skips.
			if (localSaveSummary == null && remoteSaveSummary == null) {
				Log.error("SaveMetadataSave.evaluateCloudSaveStatus() local and remote save slots both null");
				continue;
			}
			SaveSlotEvaluation saveSlotEvaluation = evaluateSummariesForLocalPreferred(localSaveSummary, remoteSaveSummary);
			SaveSlotPair saveSlotPair = new SaveSlotPair(saveId, localSaveSummary, remoteSaveSummary, saveSlotEvaluation);
			cloudSaveStatus.addSaveSlotPair(saveSlotPair);
		}
	}

	/**
	 * Decides which copy of one slot to keep. A slot present on one side only goes to that side.
	 * Otherwise the higher value under the VICTORY_COUNT key wins, then the higher progress value,
	 * and full equality gives SAVES_IDENTICAL. Example: local 2 and 100 against remote 1 and 500
	 * gives LOCAL_PREFERRED, because the first key decides before progress is read.
	 */
	private static SaveSlotEvaluation evaluateSummariesForLocalPreferred(JsonObject localSaveSummary, JsonObject remoteSaveSummary) {
		if (localSaveSummary == null && remoteSaveSummary == null) {
			Log.error("SaveMetadataSave.evaluateSaveSummaries() both null");
			return SaveSlotEvaluation.SAVES_IDENTICAL;
		}
		if (localSaveSummary != null && remoteSaveSummary == null) {
			return SaveSlotEvaluation.LOCAL_ONLY;
		}
		if (localSaveSummary == null) {
			return SaveSlotEvaluation.REMOTE_ONLY;
		}

		int localVictoryCount = Save.getInt(localSaveSummary, VICTORY_COUNT);
		int remoteVictoryCount = Save.getInt(remoteSaveSummary, VICTORY_COUNT);
		if (localVictoryCount > remoteVictoryCount) {
			return SaveSlotEvaluation.LOCAL_PREFERRED;
		}
		if (remoteVictoryCount > localVictoryCount) {
			return SaveSlotEvaluation.REMOTE_PREFERRED;
		}

		long localProgressValue = Save.getLong(localSaveSummary, PROGRESS_VALUE);
		long remoteProgressValue = Save.getLong(remoteSaveSummary, PROGRESS_VALUE);
		if (localProgressValue > remoteProgressValue) {
			return SaveSlotEvaluation.LOCAL_PREFERRED;
		}
		if (localProgressValue < remoteProgressValue) {
			return SaveSlotEvaluation.REMOTE_PREFERRED;
		}

		return SaveSlotEvaluation.SAVES_IDENTICAL;
	}

	/**
	 * Stores the union of both sides' deleted ids into cloudSaveStatus as a set; neither JSON
	 * object is changed.
	 */
	private static void addDeletedSaveIdsToSaveSummary(JsonObject localSaveMetadataState, JsonObject remoteSaveMetadataState, CloudSaveStatus cloudSaveStatus) {
		JsonArray localDeletedSaveIdsArray = Save.getAsJsonArraySafe(localSaveMetadataState, DELETED_SAVE_IDS);
		JsonArray remoteDeletedSaveIdsArray = Save.getAsJsonArraySafe(remoteSaveMetadataState, DELETED_SAVE_IDS);

		JsonArray mergedDeletedSaveIdsArray = mergeDeletedSaveIds(localDeletedSaveIdsArray, remoteDeletedSaveIdsArray);

		Set<String> deletedSaveIdsSet = extractDeletedSaveIds(mergedDeletedSaveIdsArray);
		cloudSaveStatus.setDeletedSaveIds(deletedSaveIdsSet);
	}
}
