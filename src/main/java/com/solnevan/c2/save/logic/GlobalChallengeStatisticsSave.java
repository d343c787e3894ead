/*
 * Writes GlobalChallengeStatistics to JSON, reads it back, and merges a local and a remote JSON
 * save into one. The ten global counters are stored as flat long properties; per-party statistics
 * go into a partyStats array of objects keyed by saveId, each holding counters, a status code and
 * party member summaries built by SaveMetadataSave. Parties with zero total runs are dropped both
 * when writing and when reading. Merging works only on JSON: each global counter takes the larger
 * of its two values, and for each saveId the whole party entry with more progress wins.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GlobalChallengeStatisticsSave {

	/**
	 * These keys name the flat global counters at the top level of the save object; merging reads
	 * the same keys from both sides.
	 */
	public static final String GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER = "maxCompletedChallengeNumber";
	public static final String GLOBAL_TOTAL_COMPLETED_CHALLENGES = "totalCompletedChallenges";
	public static final String GLOBAL_NO_ROGUE_CHALLENGES = "noRogueChallenges";
	public static final String GLOBAL_NO_SUMMONER_CHALLENGES = "noSummonerChallenges";
	public static final String GLOBAL_TWO_CHARACTER_PARTY_CHALLENGES = "twoCharacterPartyChallenges";
	public static final String GLOBAL_SINGLE_CHARACTER_PARTY_CHALLENGES = "singleCharacterPartyChallenges";
	public static final String GLOBAL_ALL_FIGHTER_CHALLENGES = "allFighterChallenges";
	public static final String GLOBAL_ALL_RANGER_CHALLENGES = "allRangerChallenges";
	public static final String GLOBAL_ALL_NINJA_CHALLENGES = "allNinjaChallenges";
	public static final String GLOBAL_ALL_SUMMONER_CHALLENGES = "allSummonerChallenges";
	private static final String PARTY_STATS = "partyStats";

	private static final String PARTY_SAVE_ID = "saveId";
	private static final String PARTY_CURRENT_CHALLENGE_NUMBER = "currentChallengeNumber";
	private static final String PARTY_CURRENT_COMPLETED_DUNGEON_NUMBER = "currentCompletedDungeonNumber";
	public static final String PARTY_STATUS = "status";
	/**
	 * Same string as GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER; the two live in different objects (top
	 * level versus each partyStats entry), so they never collide.
	 */
	private static final String PARTY_MAX_COMPLETED_CHALLENGE_NUMBER = "maxCompletedChallengeNumber";
	private static final String PARTY_MAX_COMPLETED_DUNGEON_NUMBER = "maxCompletedDungeonNumber";
	private static final String PARTY_TOTAL_RUNS = "totalRuns";
	private static final String PARTY_RUN_TURN_COUNT = "runTurnCount";
	private static final String PARTY_TOTAL_TURN_COUNT = "totalTurnCount";
	private static final String PARTY_MEMBERS = "partyMembers";

	/**
	 * Builds a new object on each call. Null list entries and parties with 0 total runs are
	 * skipped, so the partyStats array can be shorter than the statistics list, and empty when no
	 * party has run.
	 */
	public static JsonObject generateSaveState(GlobalChallengeStatistics globalChallengeStatistics) {
		JsonObject saveState = new JsonObject();

		saveState.addProperty(GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER, globalChallengeStatistics.getMaxCompletedChallengeNumber());
		saveState.addProperty(GLOBAL_TOTAL_COMPLETED_CHALLENGES, globalChallengeStatistics.getTotalCompletedChallenges());
		saveState.addProperty(GLOBAL_NO_ROGUE_CHALLENGES, globalChallengeStatistics.getNoRogueChallenges());
		saveState.addProperty(GLOBAL_NO_SUMMONER_CHALLENGES, globalChallengeStatistics.getNoSummonerChallenges());
		saveState.addProperty(GLOBAL_TWO_CHARACTER_PARTY_CHALLENGES, globalChallengeStatistics.getTwoCharacterPartyChallenges());
		saveState.addProperty(GLOBAL_SINGLE_CHARACTER_PARTY_CHALLENGES, globalChallengeStatistics.getSingleCharacterPartyChallenges());
		saveState.addProperty(GLOBAL_ALL_FIGHTER_CHALLENGES, globalChallengeStatistics.getAllFighterChallenges());
		saveState.addProperty(GLOBAL_ALL_RANGER_CHALLENGES, globalChallengeStatistics.getAllRangerChallenges());
		saveState.addProperty(GLOBAL_ALL_NINJA_CHALLENGES, globalChallengeStatistics.getAllNinjaChallenges());
		saveState.addProperty(GLOBAL_ALL_SUMMONER_CHALLENGES, globalChallengeStatistics.getAllSummonerChallenges());

		JsonArray partyStatsArray = new JsonArray();
		List<PartyChallengeStatistics> challengeStatsList = globalChallengeStatistics.getChallengeStatisticsList();
		for (PartyChallengeStatistics challengeStatistics : challengeStatsList) {
			if (challengeStatistics == null) {
				continue;
			}
			if (challengeStatistics.getTotalRuns() == 0L) {
				continue;
			}

			JsonObject partyChallengeStatsSave = createPartyChallengeStatisticsSave(challengeStatistics);
			partyStatsArray.add(partyChallengeStatsSave);
		}
		saveState.add(PARTY_STATS, partyStatsArray);

		return saveState;
	}

	/**
	 * Applies a save onto an existing statistics object; a null save does nothing at all. Global
	 * counters are overwritten from the save, and each loadable party entry goes through
	 * addPartyChallengeStatisticsFromSave; this method does not clear existing parties itself.
	 */
	public static void loadSaveState(GlobalChallengeStatistics globalChallengeStatistics,
									 JsonObject globalStatisticsSave) {
		if (globalStatisticsSave != null) {
			globalChallengeStatistics.setMaxCompletedChallengeNumber(Save.getLong(globalStatisticsSave,
					GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER));
			globalChallengeStatistics.setTotalCompletedChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_TOTAL_COMPLETED_CHALLENGES));
			globalChallengeStatistics.setNoRogueChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_NO_ROGUE_CHALLENGES));
			globalChallengeStatistics.setNoSummonerChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_NO_SUMMONER_CHALLENGES));
			globalChallengeStatistics.setTwoCharacterPartyChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_TWO_CHARACTER_PARTY_CHALLENGES));
			globalChallengeStatistics.setSingleCharacterPartyChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_SINGLE_CHARACTER_PARTY_CHALLENGES));
			globalChallengeStatistics.setAllFighterChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_ALL_FIGHTER_CHALLENGES));
			globalChallengeStatistics.setAllRangerChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_ALL_RANGER_CHALLENGES));
			globalChallengeStatistics.setAllNinjaChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_ALL_NINJA_CHALLENGES));
			globalChallengeStatistics.setAllSummonerChallenges(Save.getLong(globalStatisticsSave,
					GLOBAL_ALL_SUMMONER_CHALLENGES));

			JsonArray partyStatsArray = globalStatisticsSave.getAsJsonArray(PARTY_STATS);
			// A save without partyStats still restores the global counters and simply adds no
			// parties.
			if (partyStatsArray != null) {
				int size = partyStatsArray.size();
				for (int i = 0; i < size; i++) {
					JsonObject partyChallengeStatisticsSave = partyStatsArray.get(i).getAsJsonObject();
					if (partyChallengeStatisticsSave != null) {
						PartyChallengeStatistics challengeStats = loadPartyChallengeStatisticsSave(partyChallengeStatisticsSave);
						// A null result means the entry had no saveId or had zero total runs.
						if (challengeStats != null) {
							globalChallengeStatistics.addPartyChallengeStatisticsFromSave(challengeStats);
						}
					}
				}
			}
		}
	}

	/**
	 * Serialises one party. A null status is written as INACTIVE's code, so the status key is
	 * always present and decodes on load.
	 */
	private static JsonObject createPartyChallengeStatisticsSave(PartyChallengeStatistics challengeStatistics) {
		JsonObject saveState = new JsonObject();

		saveState.addProperty(PARTY_SAVE_ID, challengeStatistics.getSaveId());
		saveState.addProperty(PARTY_CURRENT_CHALLENGE_NUMBER, challengeStatistics.getCurrentChallengeNumber());
		saveState.addProperty(PARTY_CURRENT_COMPLETED_DUNGEON_NUMBER, challengeStatistics.getCurrentCompletedDungeonNumber());
		saveState.addProperty(PARTY_MAX_COMPLETED_CHALLENGE_NUMBER, challengeStatistics.getMaxCompletedChallengeNumber());
		saveState.addProperty(PARTY_MAX_COMPLETED_DUNGEON_NUMBER, challengeStatistics.getMaxCompletedDungeonNumber());
		saveState.addProperty(PARTY_TOTAL_RUNS, challengeStatistics.getTotalRuns());
		saveState.addProperty(PARTY_RUN_TURN_COUNT, challengeStatistics.getRunTurnCount());
		saveState.addProperty(PARTY_TOTAL_TURN_COUNT, challengeStatistics.getTotalTurnCount());

		ChallengeStatus challengeStatus = challengeStatistics.getChallengeStatus();
		if (challengeStatus == null) {
			challengeStatus = ChallengeStatus.INACTIVE;
		}
		saveState.addProperty(PARTY_STATUS, challengeStatus.getCode());

		// Member summaries keep list order, each converted by SaveMetadataSave.
		List<PartyMemberSummary> partyMemberSummaries = challengeStatistics.getPartyMemberSummaries();
		int size = partyMemberSummaries.size();

		JsonArray summariesArray = new JsonArray();
		for (int i = 0; i < size; i++) {
			JsonObject partyMemberSummaryState = SaveMetadataSave.generatePartyMemberSummaryState(
					partyMemberSummaries.get(i));
			summariesArray.add(partyMemberSummaryState);
		}
		saveState.add(PARTY_MEMBERS, summariesArray);

		return saveState;
	}

	/**
	 * Returns null when saveId is missing or total runs is 0; otherwise returns a new
	 * PartyChallengeStatistics with every counter copied. A missing status key falls back to
	 * INACTIVE's code before the lookup by code.
	 */
	private static PartyChallengeStatistics loadPartyChallengeStatisticsSave(JsonObject saveState) {
		PartyChallengeStatistics challengeStatistics = null;

		String saveId = Save.getString(saveState, PARTY_SAVE_ID);

		if (saveId != null) {
			challengeStatistics = new PartyChallengeStatistics(saveId);

			int statusCode = Save.getInt(saveState, PARTY_STATUS, ChallengeStatus.INACTIVE.getCode());
			ChallengeStatus challengeStatus = ChallengeStatus.getByCode(statusCode);
			challengeStatistics.setChallengeStatus(challengeStatus);

			long totalRuns = Save.getLong(saveState, PARTY_TOTAL_RUNS);
			long currentChallengeNumber = Save.getLong(saveState, PARTY_CURRENT_CHALLENGE_NUMBER);

			// The zero-run check comes after the object is built but still discards such entries,
			// which matches the skip in generateSaveState, so a zero-run party never survives a
			// save and load.
			if (totalRuns == 0L) {
				return null;
			}

			// A running or paused challenge always has at least challenge number 1.
			if (currentChallengeNumber == 0L && (challengeStatus == ChallengeStatus.ACTIVE
					|| challengeStatus == ChallengeStatus.PAUSED)) {
				currentChallengeNumber = 1L;
			}

			challengeStatistics.setCurrentChallengeNumber(currentChallengeNumber);
			challengeStatistics.setCurrentCompletedDungeonNumber(Save.getLong(saveState, PARTY_CURRENT_COMPLETED_DUNGEON_NUMBER));
			challengeStatistics.setMaxCompletedChallengeNumber(Save.getLong(saveState, PARTY_MAX_COMPLETED_CHALLENGE_NUMBER));
			challengeStatistics.setMaxCompletedDungeonNumber(Save.getLong(saveState, PARTY_MAX_COMPLETED_DUNGEON_NUMBER));
			challengeStatistics.setTotalRuns(totalRuns);
			challengeStatistics.setRunTurnCount(Save.getLong(saveState, PARTY_RUN_TURN_COUNT));
			challengeStatistics.setTotalTurnCount(Save.getLong(saveState, PARTY_TOTAL_TURN_COUNT));

			JsonArray partyMembersStateArray = saveState.getAsJsonArray(PARTY_MEMBERS);
			if (partyMembersStateArray != null) {
				List<PartyMemberSummary> partyMemberSummaries = challengeStatistics.getPartyMemberSummaries();
				// The member list is cleared before refilling, so only summaries from the save
				// remain; unloadable entries are logged by index and skipped, so the list can end
				// up shorter than the array.
				partyMemberSummaries.clear();
				for (int i = 0; i < partyMembersStateArray.size(); i++ ) {
					JsonObject partyMemberState = partyMembersStateArray.get(i).getAsJsonObject();
					PartyMemberSummary partyMemberSummary = SaveMetadataSave.loadPartyMemberSummary(partyMemberState);
					if (partyMemberSummary != null) {
						challengeStatistics.addPartyMemberSummaryFromSave(partyMemberSummary);
					} else {
						Log.error("GlobalChallengeStatisticsSave.loadPartyChallengeStatisticsSave() "
								+ "Failed to load party member summary " + i);
					}
				}
			} else {
				// Without a members array the party is still returned, with its member list left
				// as the constructor made it.
				Log.error("GlobalChallengeStatisticsSave.loadPartyChallengeStatisticsSave() "
						+ "No partyMembersStateArray");
			}
		}

		return challengeStatistics;
	}

	/**
	 * Returns an empty object when both inputs are null, the non-null input object itself when
	 * only one side exists, and otherwise a newly built merged object.
	 */
	public static JsonElement generateMergedState(JsonObject localGlobalChallengeStatisticsSaveState,
												  JsonObject remoteGlobalChallengeStatisticsSaveState) {
		if (localGlobalChallengeStatisticsSaveState == null && remoteGlobalChallengeStatisticsSaveState == null) {
			Log.info("GlobalChallengeStatisticsSave.generateMergedState() local and remote both null");
			return new JsonObject();
		} else if (localGlobalChallengeStatisticsSaveState != null && remoteGlobalChallengeStatisticsSaveState == null) {
			Log.error("GlobalChallengeStatisticsSave.generateMergedState() remote null");
			return localGlobalChallengeStatisticsSaveState;
		} else if (localGlobalChallengeStatisticsSaveState == null) {
			Log.error("GlobalChallengeStatisticsSave.generateMergedState() local null");
			return remoteGlobalChallengeStatisticsSaveState;
		}

		JsonObject saveState = new JsonObject();

		// Each global counter takes the larger value through SaveUtil.getMaxLong, so counters
		// never drop after merging; for example, local 5 and remote 8 completed challenges give 8,
		// not 13.
		saveState.addProperty(GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER));

		saveState.addProperty(GLOBAL_TOTAL_COMPLETED_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_TOTAL_COMPLETED_CHALLENGES));

		saveState.addProperty(GLOBAL_NO_ROGUE_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_NO_ROGUE_CHALLENGES));

		saveState.addProperty(GLOBAL_NO_SUMMONER_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_NO_SUMMONER_CHALLENGES));

		saveState.addProperty(GLOBAL_TWO_CHARACTER_PARTY_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_TWO_CHARACTER_PARTY_CHALLENGES));

		saveState.addProperty(GLOBAL_SINGLE_CHARACTER_PARTY_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_SINGLE_CHARACTER_PARTY_CHALLENGES));

		saveState.addProperty(GLOBAL_ALL_FIGHTER_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_ALL_FIGHTER_CHALLENGES));

		saveState.addProperty(GLOBAL_ALL_RANGER_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_ALL_RANGER_CHALLENGES));

		saveState.addProperty(GLOBAL_ALL_NINJA_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_ALL_NINJA_CHALLENGES));

		saveState.addProperty(GLOBAL_ALL_SUMMONER_CHALLENGES, SaveUtil.getMaxLong(
				localGlobalChallengeStatisticsSaveState, remoteGlobalChallengeStatisticsSaveState,
				GlobalChallengeStatisticsSave.GLOBAL_ALL_SUMMONER_CHALLENGES));

		// Either array may be missing; mergePartyChallengeStats treats a null array as a side with
		// no parties.
		JsonArray localPartyStatsArray = localGlobalChallengeStatisticsSaveState.getAsJsonArray(
				GlobalChallengeStatisticsSave.PARTY_STATS);
		JsonArray remotePartyStatsArray = remoteGlobalChallengeStatisticsSaveState.getAsJsonArray(
				GlobalChallengeStatisticsSave.PARTY_STATS);
		JsonArray partyStatsArray = mergePartyChallengeStats(localPartyStatsArray, remotePartyStatsArray);
		saveState.add(PARTY_STATS, partyStatsArray);

		return saveState;
	}

	/**
	 * Unions the party ids from both sides and keeps one entry per id; an id found on only one
	 * side is copied through unchanged. Output order follows HashSet iteration, not input order.
	 */
	private static JsonArray mergePartyChallengeStats(JsonArray localPartyStatsArray, JsonArray remotePartyStatsArray) {
		// With both null an empty array results; if only one is null its map is empty and every id
		// comes from the other side.
		if (localPartyStatsArray == null && remotePartyStatsArray == null) {
			Log.error("GlobalChallengeStatisticsSave.mergePartyChallengeStats() local and remote both null");
			return new JsonArray();
		}

		Map<String, JsonObject> localPartyChallengeStatsById = createPartyStatsByIdMapping(localPartyStatsArray);
		Map<String, JsonObject> remotePartyChallengeStatsById = createPartyStatsByIdMapping(remotePartyStatsArray);

		Set<String> allPartyIds = new HashSet<>();
		allPartyIds.addAll(localPartyChallengeStatsById.keySet());
		allPartyIds.addAll(remotePartyChallengeStatsById.keySet());

		JsonArray mergedPartyChallengeStatsArray = new JsonArray();

		for (String partyId : allPartyIds) {
			JsonObject localPartyChallengeStats = localPartyChallengeStatsById.get(partyId);
			JsonObject remotePartyChallengeStats = remotePartyChallengeStatsById.get(partyId);

			// Both lookups can't be null together here, because every id came from one of the two
			// maps.
			JsonObject bestPartyChallengeStats = getBestPartyChallengeStats(localPartyChallengeStats, remotePartyChallengeStats);
			if (bestPartyChallengeStats != null) {
				mergedPartyChallengeStatsArray.add(bestPartyChallengeStats);
			} else {
				Log.error("GlobalChallengeStatisticsSave.mergePartyChallengeStats() No best save summary");
			}
		}

		return mergedPartyChallengeStatsArray;
	}

	/**
	 * Whole party objects are chosen, never merged field by field; on equal progress the local
	 * object wins.
	 */
	private static JsonObject getBestPartyChallengeStats(JsonObject localPartyStats, JsonObject remotePartyStats) {
		if (localPartyStats == null && remotePartyStats == null) {
			Log.error("GlobalChallengeStatisticsSave.getBestPartyStats() both null");
			return null;
		}

		if (remotePartyStats == null) {
			return localPartyStats;
		}
		if (localPartyStats == null) {
			return remotePartyStats;
		}

		long localChallengeStatsProgress = getPartyChallengeStatsProgress(localPartyStats);
		long remoteChallengeStatsProgress = getPartyChallengeStatsProgress(remotePartyStats);

		if (localChallengeStatsProgress >= remoteChallengeStatsProgress) {
			return localPartyStats;
		} else {
			return remotePartyStats;
		}
	}

	/**
	 * Example: challenge 3 with dungeon 7 scores 307, which beats challenge 2 with dungeon 95 at
	 * 295. Reading with the global key works because its string equals the party key.
	 */
	private static long getPartyChallengeStatsProgress(JsonObject partyChallengeStats) {
		if (partyChallengeStats == null) {
			return 0L;
		}

		// Challenge number weighs most; dungeon number breaks ties.
		return 100L * Save.getLong(partyChallengeStats, GLOBAL_MAX_COMPLETED_CHALLENGE_NUMBER)
				+ Save.getLong(partyChallengeStats, PARTY_MAX_COMPLETED_DUNGEON_NUMBER);
	}

	/**
	 * Keys entries by saveId; a duplicate id later in the array replaces the earlier entry, and
	 * entries without an id are logged and left out of the merge.
	 */
	private static Map<String, JsonObject> createPartyStatsByIdMapping(JsonArray partyStatsArray) {
		Map<String, JsonObject> mapping = new HashMap<>();

		// A null or empty array gives an empty map, which the merge treats the same as having no
		// parties on that side.
		if (partyStatsArray != null && !partyStatsArray.isEmpty()) {
			int size = partyStatsArray.size();
			for (int i = 0; i < size; i++) {
				JsonObject partyChallengeStats = partyStatsArray.get(i).getAsJsonObject();
				if (partyChallengeStats != null) {
					String saveId = Save.getString(partyChallengeStats, GlobalChallengeStatisticsSave.PARTY_SAVE_ID);
					if (saveId != null) {
						mapping.put(saveId, partyChallengeStats);
					} else {
						Log.error("GlobalChallengeStatisticsSave.createPartyStatsByIdMapping()"
								+ " no save id. i=" + i + " partyStats: " + partyChallengeStats);
					}
				}
			}
		}

		return mapping;
	}
}
