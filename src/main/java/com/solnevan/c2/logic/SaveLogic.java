/*
 * Handles save-slot buttons and switches: delete, reset, copy, new game, switch and remote reload.
 * Each goes through the save manager, save metadata and challenge statistics. Most are queued on
 * the task queue rather than run on the spot. Operations that change the slot first save the
 * current game, so the slot being left keeps its latest state.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.util.Log;

public class SaveLogic {
	/**
	 * Runs at once, not queued. The save is removed from disk, metadata and challenge statistics,
	 * then the game is saved so the updated metadata is persisted.
	 */
	public static void onDeleteSaveSlotButtonPress(State state, String saveIdToDelete) {
		state.saveManager.deleteSaveFromDisk(saveIdToDelete);
		state.globalState.saveMetadata.removeSave(saveIdToDelete);
		state.globalState.challengeStatistics.removeSave(saveIdToDelete);

		state.saveManager.saveGame();
	}

	public static void onResetSaveSlotButtonPress(State state) {
		state.taskQueue.setTask(() -> {
			state.victoryStatistics.setCurrentContinueCount(0);
			state.victoryStatistics.setCurrentContinuationVictories(0);

			// Passing false keeps the challenge-world hero while the current slot's run is reset.
			state.gameModelLogic.resetRunModelsForSaveLoad(false);
			state.gameView.onGameReset();
			state.gameView.displayPartyCreationScreen();
		});
	}

	public static void onCopySaveButtonPress(State state, String saveIdToCopy) {
		String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
		// When the slot being copied is the current one, it is saved first so the disk copy holds
		// its latest state.
		if (currentSaveId.equals(saveIdToCopy)) {
			state.saveManager.saveGame();
		}

		SaveSlotSummary newSaveSlotSummary =
				state.globalState.saveMetadata.createCopiedSaveSlotSummary(saveIdToCopy);
		// Stops before touching statistics or disk if no copy summary was created.
		if (newSaveSlotSummary == null) {
			return;
		}
		String newSaveId = newSaveSlotSummary.getSaveId();
		state.globalState.challengeStatistics.onSaveCopied(saveIdToCopy, newSaveId);
		// Persists the new slot's metadata and statistics before the save files are copied.
		state.saveManager.saveGame();

		//noinspection GDXJavaSaveFileDoesNotExists
		state.saveManager.copySave(saveIdToCopy, newSaveId);
	}

	public static void onNewGameButtonPress(State state) {
		state.taskQueue.setTask(() -> {
			SaveLogic.createNewGame(state);
			state.gameView.onGameReset();
		});
	}

	/**
	 * The current game is saved before the reset, and the new slot becomes current only after the
	 * run models are cleared.
	 */
	private static void createNewGame(State state) {
		state.saveManager.saveGame();

		state.gameModelLogic.resetRunModelsForSaveLoad(true);

		SaveSlotSummary newSaveSlotSummary =
				state.globalState.saveMetadata.createNewSaveSlotSummary();
		state.globalState.saveMetadata.setCurrentSaveId(newSaveSlotSummary.getSaveId());

		state.gameView.onGameReset();
		state.gameView.displayPartyCreationScreen();
	}

	public static void switchToSaveAsTask(State state, String saveId) {
		state.taskQueue.setTask(() -> {
			state.saveManager.saveGame();

			state.gameModelLogic.resetRunModelsForSaveLoad(true);

			// The offline timestamp is set to the current time before the slot loads.
			state.globalState.offlineTimestamp = System.currentTimeMillis();

			try {
				boolean saveLoaded = state.saveManager.loadSaveSlot(saveId);
				// If the requested slot fails to load or throws, the current save is loaded
				// through loadSave instead. Rewards are refreshed only on success.
				if (!saveLoaded) {
					Log.error("SaveLogic.switchToSave() Failed to load save slot.");
					state.saveManager.loadSave();
				} else {
					state.globalState.rewards.onSaveSlotChange();
				}
			} catch (Exception e) {
				Log.error("SaveLogic.switchToSave() Failed to load save slot.", e);
				Log.info("SaveLogic.switchToSave() Attempt to load prev save instead.");
				state.saveManager.loadSave();
			}

			state.gameView.onGameReset();
		});
	}

	public static void reloadSaveDueToRemoteUpdate(State state) {
		Log.info("SaveLogic.reloadCurrentSaveDueToRemoteUpdate() ");
		// Errors are logged and not rethrown, so onRemoteCloudSaveLoaded runs only when loadSave
		// completes.
		state.taskQueue.setTask(() -> {
			try {
				Log.info("SaveLogic.reloadCurrentSaveDueToRemoteUpdate()"
						+ " reset/load state");
				state.saveManager.loadSave();
				state.gameView.onRemoteCloudSaveLoaded();
			} catch (Exception e) {
				Log.error("SaveLogic.reloadCurrentSaveDueToRemoteUpdate()", e);
			}
		});
	}
}
