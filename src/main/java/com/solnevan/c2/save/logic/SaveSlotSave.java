/*
 * Writes the whole game State for one save slot into a single JSON object and reads it back. Each
 * part is handled by its own save helper: victory statistics, world, world manager, challenge
 * manager, scrolls, party, run and slot statistics, adventurers and upgrade settings.
 * populateSaveSlotState adds to an object the caller supplies, and GameWorldSave writes its data
 * into that same top-level object rather than under a key of its own. Loading reads the parts in a
 * different order from writing: the world and world manager are restored after the party,
 * adventurers and challenge manager.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.save.Save;

public class SaveSlotSave {

	/**
	 * Keys of the slot object; these two are public, while the rest are private to this class.
	 */
	public static final String CHALLENGE_MANAGER = "challengeManager";
	public static final String WORLD_MANAGER = "worldManager";

	private static final String RUN_STATISTICS = "statistics";
	private static final String SAVE_SLOT_STATISTICS = "slotStatistics";
	private static final String PARTY = "party";
	private static final String ADVENTURERS = "adventurers";
	private static final String SCROLL_INVENTORY = "scrollInventory";
	private static final String VICTORY_STATISTICS = "victoryStatisticsSlot";
	private static final String FRAME_NUMBER = "frameNumber";
	private static final String SETTINGS = "settings";
	private static final String SAVE_TIMESTAMP = "gameTimestamp";
	private static final String PARTY_CREATED = "partyCreated";

	/**
	 * The game timestamp is the wall-clock time of this call, so two saves of unchanged state
	 * still differ in that field.
	 */
	public static void populateSaveSlotState(State state, JsonObject saveSlotState) {
		saveSlotState.addProperty(PARTY_CREATED, state.partyCreated);
		saveSlotState.addProperty(SAVE_TIMESTAMP, System.currentTimeMillis());
		saveSlotState.addProperty(FRAME_NUMBER, state.frameNumber);

		JsonObject victoryStatistics = VictoryStatisticsSave.generateVictoryStatisticsState(state.victoryStatistics);
		saveSlotState.add(VICTORY_STATISTICS, victoryStatistics);

		GameWorldSave.populateGameWorldState(state.worldManager.getClassicWorld(), saveSlotState);

		// A challenge counts as running when it is ACTIVE or PAUSED; the same flag is passed to
		// both the world manager writer and the adventurer writer.
		ChallengeStatus challengeStatus = state.challengeManager.getChallengeStatus();
		boolean challengeRunning = (challengeStatus == ChallengeStatus.ACTIVE
				|| challengeStatus == ChallengeStatus.PAUSED);
		JsonObject worldManagerState = WorldManagerSave.generateWorldManagerState(state.worldManager, challengeRunning);
		saveSlotState.add(WORLD_MANAGER, worldManagerState);

		JsonObject challengeManagerState = ChallengeManagerSave.generateChallengeManagerState(state.challengeManager);
		saveSlotState.add(CHALLENGE_MANAGER, challengeManagerState);

		JsonArray scrollInventoryArray = ScrollInventorySave.generateScrollInventoryState(state.scrollInventory);
		saveSlotState.add(SCROLL_INVENTORY, scrollInventoryArray);

		JsonObject partyState = PartySave.generatePartyState(state.party);
		saveSlotState.add(PARTY, partyState);

		JsonObject statisticsState = StatisticsSave.generateStatisticsState(state.runStatistics);
		saveSlotState.add(RUN_STATISTICS, statisticsState);

		JsonObject saveSlotStatisticsState = StatisticsSave.generateStatisticsState(state.saveSlotStatistics);
		saveSlotState.add(SAVE_SLOT_STATISTICS, saveSlotStatisticsState);

		JsonArray adventurersArray = AdventurerSave.generateAdventurersStateArray(state.adventurers, challengeRunning);
		saveSlotState.add(ADVENTURERS, adventurersArray);

		JsonObject upgradeSettings = UpgradeSettingsSave.generateSettingsState(state.upgradeSettings);
		saveSlotState.add(SETTINGS, upgradeSettings);
	}

	/**
	 * Changes the given State in place, using a slot object written by populateSaveSlotState. Each
	 * part's JSON is handed to its loader as is, even when the key is absent and getAsJsonObject
	 * yields null.
	 */
	public static void loadSaveSlotState(State state, JsonObject saveSlotState) {
		state.partyCreated = Save.getBoolean(saveSlotState, PARTY_CREATED);
		state.frameNumber = Save.getLong(saveSlotState, FRAME_NUMBER);

		// Victory statistics are read from VICTORY_STATISTICS if present, else from a key
		// literally named victoryStatistics. With neither key, state.victoryStatistics is left
		// unchanged.
		if (Save.hasProperty(saveSlotState, VICTORY_STATISTICS)) {
			JsonObject victoryStatisticsState = saveSlotState.getAsJsonObject(VICTORY_STATISTICS);
			VictoryStatisticsSave.loadVictoryStatisticsState(state.victoryStatistics, victoryStatisticsState);
		} else if (Save.hasProperty(saveSlotState, "victoryStatistics")) {
			JsonObject victoryStatisticsState = saveSlotState.getAsJsonObject("victoryStatistics");
			VictoryStatisticsSave.loadVictoryStatisticsState(state.victoryStatistics, victoryStatisticsState);
		}

		JsonObject partyState = saveSlotState.getAsJsonObject(PARTY);
		PartySave.loadPartyState(state.party, partyState);

		JsonObject statisticsState = saveSlotState.getAsJsonObject(RUN_STATISTICS);
		StatisticsSave.loadStatisticsState(state.runStatistics, statisticsState);

		// Without its own slot-statistics object, the slot statistics are loaded from the run
		// statistics object, so both start out with the same data.
		if (saveSlotState.has(SAVE_SLOT_STATISTICS)) {
			JsonObject saveSlotStatisticsState = saveSlotState.getAsJsonObject(SAVE_SLOT_STATISTICS);
			StatisticsSave.loadStatisticsState(state.saveSlotStatistics, saveSlotStatisticsState);
		} else {
			StatisticsSave.loadStatisticsState(state.saveSlotStatistics, statisticsState);
		}

		JsonArray adventurersArray = saveSlotState.getAsJsonArray(ADVENTURERS);
		AdventurerSave.loadAdventurersStateArray(state, adventurersArray);

		JsonObject upgradeSettings = saveSlotState.getAsJsonObject(SETTINGS);
		UpgradeSettingsSave.loadSettingsState(state.upgradeSettings, upgradeSettings);

		// The game world and world manager loaders receive the whole State, and they run after the
		// party, statistics, adventurers, settings and challenge manager have been filled in.
		ChallengeManagerSave.loadChallengeManagerState(state.challengeManager, saveSlotState.getAsJsonObject(CHALLENGE_MANAGER));

		GameWorldSave.loadGameWorldState(state, state.worldManager.getClassicWorld(), saveSlotState);

		WorldManagerSave.loadWorldManagerState(state, state.worldManager, saveSlotState.getAsJsonObject(WORLD_MANAGER));

		ScrollInventorySave.loadScrollInventoryState(state.scrollInventory, saveSlotState.getAsJsonArray(SCROLL_INVENTORY));
	}
}
