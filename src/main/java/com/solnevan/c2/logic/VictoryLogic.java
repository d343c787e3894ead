/*
 * Handles finishing a game and the player's choice afterwards to prestige or continue.
 * onGameCompletion bumps the victory counters, marks the world won, updates per-run and global
 * victory statistics, saves, and notifies the view. Per-run statistics count this run's victories,
 * while the global copy mostly keeps the highest per-run value seen, except class victories, which
 * are added to both. onContinueAfterVictory resets the run, bumps the continuation count, rebuilds
 * the world and party, and saves.
 */
package com.solnevan.c2.logic;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.statistics.VictoryStatistics;

public class VictoryLogic {

    private final State state;

    public VictoryLogic(State state) {
        this.state = state;
    }

    public void onGameCompletion() {
        state.globalState.victoryCount++;
        // This uses the classic game world specifically, while the prestige and continue handlers
        // use getGameWorld.
        GameWorld gameWorld = state.getClassicGameWorld();
        gameWorld.victoryCount++;
        gameWorld.gameWon = true;

        // Statistics are updated before saving so that the saved game includes this victory.
        updateVictoryStatistics();

        state.saveManager.saveGame();

        state.offlineLogic.disableOfflineMode();

        state.gameView.onGameWon();
    }

    /**
     * Party sizes 1, 2 and 3 each have their own counter. Size 1 also counts per class. Parties of
     * four or more count as a single-class victory only when every member shares the first
     * member's class. Every member adds a class victory to both the run and global stats. Reading
     * party.get(0) requires a non-empty party.
     */
    private void updateVictoryStatistics() {
        VictoryStatistics runStats = state.victoryStatistics;
        Array<AdventurerCharacter> party = state.adventurers;
        int partySize = party.size;
        VictoryStatistics globalStats = state.globalState.victoryStatistics;
        CharacterClass soloPartyClass = party.get(0).getCharacterClass();
        if (partySize < 4) {
            if (partySize == 1) {
                int soloPartyCount = runStats.getPartySize1Victories();
                soloPartyCount += 1;
                runStats.setPartySize1Victories(soloPartyCount);
                int highestSoloPartyCount = globalStats.getPartySize1Victories();
                // The global value is a record of the best run, not a total. For example, a run
                // reaching 3 solo victories replaces a global 2, while a run at 1 leaves a global
                // 2 unchanged.
                if (soloPartyCount > highestSoloPartyCount) {
                    globalStats.setPartySize1Victories(soloPartyCount);
                }

                runStats.incrementSoloClassVictories(soloPartyClass);
                int highestSoloCount = runStats.getSoloClassVictories(soloPartyClass);
                int globalSoloVictories = globalStats.getSoloClassVictories(soloPartyClass);
                if (highestSoloCount > globalSoloVictories) {
                    globalStats.setSoloClassVictories(soloPartyClass, highestSoloCount);
                }
            } else if (partySize == 2) {
                int partySize2Count = runStats.getPartySize2Victories();
                partySize2Count += 1;
                runStats.setPartySize2Victories(partySize2Count);
                int highestPartySize2Count = globalStats.getPartySize2Victories();
                if (partySize2Count > highestPartySize2Count) {
                    globalStats.setPartySize2Victories(partySize2Count);
                }
            } else {
                int partySize3Count = runStats.getPartySize3Victories();
                partySize3Count += 1;
                runStats.setPartySize3Victories(partySize3Count);
                int highestPartySize3Count = globalStats.getPartySize3Victories();
                if (partySize3Count > highestPartySize3Count) {
                    globalStats.setPartySize3Victories(partySize3Count);
                }
            }
        }

        for (GameCharacter partyMember : party) {
            runStats.incrementClassVictories(partyMember.getCharacterClass());
            globalStats.incrementClassVictories(partyMember.getCharacterClass());
        }

        // The continuation update runs before the single-class check, because that check can
        // return early on a mixed-class party.
        updateGlobalCurrentContinueCount(runStats, globalStats);

        if (partySize >= 4) {
            for (int i = 1; i < partySize; i++) {
                // For example, for a four-member party with three Warriors and one Mage, the Mage
                // differs from the first member's class, so the method returns without a
                // single-class victory.
                if (soloPartyClass != party.get(i).getCharacterClass()) {
                    return;
                }
            }
            int totalVictories = runStats.getSingleClassVictories();
            totalVictories += 1;
            runStats.setSingleClassVictories(totalVictories);
            int highestVictories = globalStats.getSingleClassVictories();
            if (totalVictories > highestVictories) {
                globalStats.setSingleClassVictories(totalVictories);
            }
        }

    }

    /**
     * This does nothing when no continues have happened. Otherwise it raises the run maximum to
     * the current count, copies the run maximum into the global maximum if it is higher, and sets
     * the current continuation value. For example, with current 3, run max 2 and global max 1,
     * both maxima become 3.
     */
    private static void updateGlobalCurrentContinueCount(VictoryStatistics runStats, VictoryStatistics globalStats) {
        int currentContinueCount = runStats.getCurrentContinueCount();
        if (currentContinueCount == 0) {
            return;
        }
        if (currentContinueCount > runStats.getMaxContinuationVictories()) {
            runStats.setMaxContinuationVictories(currentContinueCount);
        }
        if (runStats.getMaxContinuationVictories() > globalStats.getMaxContinuationVictories()) {
            globalStats.setMaxContinuationVictories(runStats.getMaxContinuationVictories());
        }


        runStats.setCurrentContinuationVictories(currentContinueCount);
        if (runStats.getCurrentContinuationVictories() > globalStats.getCurrentContinuationVictories()) {
            globalStats.setCurrentContinuationVictories(runStats.getCurrentContinuationVictories());
        }
    }

    public void onPrestigeButtonPress() {
        state.getGameWorld().gameWon = false;
        state.eventTracker.trackEvent("c2_victory_prestige", "Decision: Prestige");
        // Resetting the save slot is left to SaveLogic once the won flag is cleared and the event
        // is tracked.
        SaveLogic.onResetSaveSlotButtonPress(state);
    }

    public void onContinueAfterVictory() {
        GameWorld gameWorld = state.getGameWorld();
        gameWorld.gameWon = false;

        state.eventTracker.trackEvent("c2_victory_continue", "Decision: Continue");

        state.gameModelLogic.resetRunModelsForContinue();

        // The continue count is increased after the run models are reset and before the statistics
        // update, which needs a nonzero count to record anything.
        state.victoryStatistics.incrementCurrentContinueCount();
        updateGlobalCurrentContinueCount(state.victoryStatistics, state.globalState.victoryStatistics);

        // The world is rebuilt and adventurer positions set before the castle holding the party is
        // unlocked and the party-creation hooks run.
        gameWorld.world.initializeWorldAndSetAdventurerPositions();

        gameWorld.castleManager.unlockCastleContainingParty();
        state.teams.onPartyCreation();
        state.gameView.onPartyCreation();

        // Save after creating a new party.
        state.saveManager.saveGame();
    }

}
