/*
 * Sets up, loads and resets the game's model objects held in the shared State, at three scopes: a
 * full run and party, a continue, or a change of world or level. Both full run resets share
 * resetRunModelsCommon, which clears encounters, effects, actions, teams and monsters. Global
 * resets clear cross-save statistics, points, achievements and metadata. Switching worlds is
 * queued on the task queue and, when it runs, saves, switches, runs the world-change hooks and
 * refreshes the view, in that order.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.challenge.ChallengeBonusValues;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.util.Log;

import java.util.Iterator;

public class GameModelLogic {
	private final State state;

	public GameModelLogic(State state) {
		this.state = state;
	}

	/**
	 * Prepares a fresh game state: items, scrolls and worlds are initialized, global rewards,
	 * points and achievements are reset, and statistics are linked to the run, save-slot and total
	 * records.
	 */
	public void initializeState() {
		state.gamePaused = false;

		state.itemGenerator.initializeItems();
		state.scrollInventory.initializeScrollInventory();
		state.worldManager.initializeState();

		state.globalState.rewards.initializeRewards();
		state.globalState.pointManager.resetPointManager();
		state.globalState.achievementManager.resetAchievementManager();
		state.globalState.gameInitialized = true;

		ChallengeBonusValues.resetValues();

		state.statistics.initializeStatistics(
				state.runStatistics,
				state.saveSlotStatistics,
				state.globalState.totalStatistics);
	}

	/**
	 * Restores derived state after save data is in place. A save ID is assigned first if none
	 * exists. Skill tree upgrades are then reapplied to each adventurer. Party characters get
	 * onSaveLoad only when the world is not active, meaning a level is loaded. Offline time is
	 * computed last.
	 */
	public void loadState() {
		if (state.globalState.saveMetadata.getCurrentSaveId() == null) {
			Log.info("GameModelLogic.loadState() Assigning save ID");
			state.globalState.saveMetadata.initialize();
		}

		state.worldManager.loadState();

		Iterator<AdventurerCharacter> adventurersIter = state.adventurers.iterator();
		while (adventurersIter.hasNext()) {
			AdventurerCharacter adventurer = adventurersIter.next();
			state.skillTreeManager.processSkillTreeUpgrades(adventurer);
		}

		GameWorld gameWorld = state.getGameWorld();
		if (!gameWorld.worldActive) {
			Iterator<PartyCharacter> partyCharactersIter = state.teams.getAdventurersAndMinions().iterator();
			while (partyCharactersIter.hasNext()) {
				PartyCharacter character = partyCharactersIter.next();
				character.onSaveLoad();
			}
		}

		// If the party's center block lies in a castle whose region is locked, that castle is
		// unlocked on load.
		Castle castle = gameWorld.castleManager.getWorldCenterBlockCastle();
		if (castle != null && castle.isCastleRegionLocked()) {
			gameWorld.castleManager.unlockCastleContainingParty();
		}

		state.offlineLogic.loadState();
	}

	/**
	 * Always resets the run with resetChallengeWorldHero set to true. Global models, and rewards
	 * through resetRewards, are reset only when requested.
	 */
	public void resetGameModels(boolean resetGlobalModels, boolean resetRewards) {
		Log.info("  - GameModelLogic resetGameModels()");

		resetRunModelsForSaveLoad(true);

		if (resetGlobalModels) {
			resetGlobalGameModels(resetRewards);
		}
	}

	/**
	 * Clears the party, adventurers, main and scroll characters, and the partyCreated flag, then
	 * runs the shared reset, inventory, scrolls and world reset. The flag is passed through to
	 * worldManager.resetForSaveLoad.
	 */
	public void resetRunModelsForSaveLoad(boolean resetChallengeWorldHero) {
		Log.info("  - GameModelLogic resetGameModelsForSaveLoad()");
		state.party.reset();
		state.adventurers.clear();
		state.mainAdventurer = null;
		state.scrollCharacter = null;
		state.partyCreated = false;

		resetRunModelsCommon();

		state.inventoryManager.resetInventoryManager();
		state.scrollInventory.initializeScrollInventory();

		state.worldManager.resetForSaveLoad(resetChallengeWorldHero);

		state.victoryStatistics.resetVictoryStatistics();
		ChallengeBonusValues.resetValues();
	}

	/**
	 * Unlike the save-load reset, this keeps the adventurers and reinitializes each one for the
	 * continue after the world is reset.
	 */
	protected void resetRunModelsForContinue() {
		Log.info("  - GameModelLogic resetGameModelsForContinue()");

		resetRunModelsCommon();

		state.worldManager.resetForContinue();

		Iterator<AdventurerCharacter> partyMembersIter = state.adventurers.iterator();
		while (partyMembersIter.hasNext()) {
			AdventurerCharacter character = partyMembersIter.next();
			character.initializeCharacterForContinue();
		}
	}

	private void resetRunModelsCommon() {
		Log.info("  - GameModelLogic resetRunModelsCommon");
		state.encounter.resetEncounter();
		state.runStatistics.resetStatistics();
		state.challengeManager.resetChallengeManager();

		state.gamePaused = false;

		state.scrollTargetState.resetState();
		GameWorld world = state.getGameWorld();
		world.treasureChestManager.initializeTreasureChestsForLevel();
		state.encounter.resetEncounter();

		state.actionProcessor.resetActionProcessor();
		state.effectManager.resetEffectManager();
		state.teams.initializeTeams();
		state.monsterManager.initializeMonsterManagerForLevel();

		state.minionManager.initializeMinionManager();
	}

	/**
	 * Reached only from switchToWorldInternal, after the world manager has switched. When the new
	 * world is CLASSIC and the challenge is neither ACTIVE nor PAUSED, the challenge world is
	 * deleted.
	 */
	private void onGameWorldChanged() {
		Log.info("  - GameModelLogic onGameWorldChanged()");

		state.worldBlockGrid.generateWorldTerrain();

		state.onLanguageChange();

		state.globalState.rewards.onSaveSlotChange();

		WorldIdentifier worldIdentifier = state.worldManager.getCurrent().worldIdentifier;
		if (worldIdentifier == WorldIdentifier.CLASSIC) {
			ChallengeStatus challengeStatus = state.challengeManager.getChallengeStatus();
			if (challengeStatus != ChallengeStatus.ACTIVE
					&& challengeStatus != ChallengeStatus.PAUSED) {
				state.worldManager.deleteChallengeWorld();
			}
		}
	}

	/**
	 * For each adventurer, clears level targets and brain behaviors, then reinitializes the
	 * character as for a continue.
	 */
	public void resetPartyHealthAndClearTargets() {
		Iterator<AdventurerCharacter> partyMembersIter = state.adventurers.iterator();
		while (partyMembersIter.hasNext()) {
			AdventurerCharacter character = partyMembersIter.next();

			character.resetLevelTargets();
			character.getCharacterBrain().resetBehaviors();

			character.initializeCharacterForContinue();
		}
	}

	/**
	 * Resets per-level systems but keeps teams, run statistics and the challenge manager, which
	 * resetRunModelsCommon would clear.
	 */
	public void resetModelsForWorldChange() {
		Log.info("  - GameModelLogic resetModelsForWorldChange()");
		resetPartyHealthAndClearTargets();

		state.gamePaused = false;

		state.scrollTargetState.resetState();
		GameWorld world = state.getGameWorld();
		world.treasureChestManager.initializeTreasureChestsForLevel();
		state.encounter.resetEncounter();

		state.actionProcessor.resetActionProcessor();
		state.effectManager.resetEffectManager();
		state.monsterManager.initializeMonsterManagerForLevel();

		state.minionManager.initializeMinionManager();
	}

	public void resetGlobalGameModels(boolean resetRewards) {
		state.globalState.totalStatistics.resetStatistics();
		state.globalState.victoryStatistics.resetVictoryStatistics();
		state.globalState.victoryCount = 0;
		state.globalState.pointManager.resetPointManager();
		state.globalState.achievementManager.resetAchievementManager();
		state.globalState.saveMetadata.resetSaveMeta();
		state.globalState.challengeStatistics.resetChallengeStatistics();
		if (resetRewards) {
			state.globalState.rewards.initializeRewards();
		}
	}

	/**
	 * Does not switch right away: the switch runs later from the task queue, or not at all if
	 * already in that world.
	 */
	public static void switchToChallengeWorldAsTask(State state) {
		Log.info("  - GameModelLogic switchToChallengeWorldAsTask()");
		switchToWorldAsTaskInternal(state, WorldIdentifier.CHALLENGE);
	}

	public static void switchToClassicWorldAsTask(State state) {
		Log.info("  - GameModelLogic switchToClassicWorldAsTask()");
		switchToWorldAsTaskInternal(state, WorldIdentifier.CLASSIC);
	}

	public static void reloadLevelAsTask(State state) {
		Log.info("  - GameModelLogic reloadLevelAsTask()");
		state.taskQueue.setTask(state.worldManager::reloadLevel);
	}

	/**
	 * If already in the target world, the main screen is shown immediately and nothing is queued.
	 */
	private static void switchToWorldAsTaskInternal(State state, WorldIdentifier worldIdentifier) {
		GameWorld currentGameWorld = state.getGameWorld();
		if (currentGameWorld.worldIdentifier == worldIdentifier) {
			Log.info(" - GameModelLogic switchToWorldAsTaskInternal() ALREADY IN WORLD: " + worldIdentifier);
			state.gameView.displayMainScreen();
		} else {
			state.taskQueue.setTask(() -> {
				switchToWorldInternal(state, worldIdentifier);
			});
		}
	}

	private static void switchToWorldInternal(State state, WorldIdentifier worldIdentifier) {
		Log.info("  - GameModelLogic switchToWorldInternal() worldIdentifier: " + worldIdentifier);
		// Saves before switching so the current world's progress is written before worldManager
		// replaces it.
		state.saveManager.saveGame();

		state.worldManager.switchToWorld(worldIdentifier);

		state.gameModelLogic.onGameWorldChanged();

		state.gameView.onGameReset();

		state.gameView.displayMainScreen();
	}
}
