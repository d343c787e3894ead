/*
 * Drives a challenge run through its statuses. User actions set a ChallengeStatus and queue a
 * switch between the classic and challenge worlds. Starting a run resets the challenge world,
 * party and minions, then records the start in the global challenge statistics. Completion records
 * the challenge number there and then recomputes the shared ChallengeBonusValues from the highest
 * completed number. Every status change goes through setChallengeStatus, which notifies the
 * statistics only when the status actually changes.
 */
package com.solnevan.c2.model.challenge;

import com.solnevan.c2.State;
import com.solnevan.c2.logic.GameModelLogic;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.util.Log;

public class ChallengeManager {

    private final State state;

    private ChallengeStatus challengeStatus;
    private int currentChallengeNumber;

    public ChallengeManager(State state) {
        super();

        this.state = state;
        this.challengeStatus = ChallengeStatus.INACTIVE;
    }

    public void resetChallengeManager() {
        this.challengeStatus = ChallengeStatus.INACTIVE;
        this.currentChallengeNumber = 0;
    }

    public int getCurrentChallengeNumber() {
        return currentChallengeNumber;
    }

    public void setCurrentChallengeNumber(int challengeNumber) {
        this.currentChallengeNumber = challengeNumber;
    }

    public ChallengeStatus getChallengeStatus() {
        return challengeStatus;
    }

    public void setChallengeStatus(ChallengeStatus challengeStatus) {
        // Setting the current status again returns early, so the statistics never see a repeated
        // status.
        if (this.challengeStatus == challengeStatus) {
            return;
        }

        this.challengeStatus = challengeStatus;
        state.globalState.challengeStatistics.onChallengeStatusChanged(this.challengeStatus);
    }

    public void onUserContinuesChallenge() {
        Log.info("**************************************************");
        Log.info("CHALLENGE MANAGER - ON USER CONTINUES CHALLENGE");
        Log.info("**************************************************");
        setChallengeStatus(ChallengeStatus.ACTIVE);

        GameModelLogic.switchToChallengeWorldAsTask(state);
    }

    public void onUserPausesChallenge() {
        Log.info("**************************************************");
        Log.info("CHALLENGE MANAGER - ON USER PAUSES CHALLENGE");
        Log.info("**************************************************");
        setChallengeStatus(ChallengeStatus.PAUSED);

        GameModelLogic.switchToClassicWorldAsTask(state);
    }

    public void onUserExitsChallenge() {
        Log.info("**************************************************");
        Log.info("CHALLENGE MANAGER - ON USER EXITS CHALLENGE");
        Log.info("**************************************************");
        setChallengeStatus(ChallengeStatus.INACTIVE);

        GameModelLogic.switchToClassicWorldAsTask(state);
    }

    public void onUserAcceptsChallenge() {
        Log.info("**************************************************");
        Log.info("CHALLENGE MANAGER - ON USER ACCEPTS CHALLENGE");
        Log.info("**************************************************");
        int nextChallengeNumber = getNextChallengeNumber();
        startChallengeRunInternal(nextChallengeNumber);
    }

    public void onUserRestartsChallenge() {
        Log.info("**************************************************");
        Log.info("CHALLENGE MANAGER - ON USER RESTARTS CHALLENGE");
        Log.info("**************************************************");
        // Restarting reuses the current number; a 0 means no run has been started, so the run
        // begins at 1.
        int nextChallengeNumber = currentChallengeNumber == 0
                ? 1
                : currentChallengeNumber;

        startChallengeRunInternal(nextChallengeNumber);
    }

    public int getNextChallengeNumber() {
        // Saved statistics take precedence over currentChallengeNumber. A max completed number of
        // 4 gives 5. Without statistics the result is currentChallengeNumber + 1, where the 0 case
        // yields the same 1 but also logs it.
        PartyChallengeStatistics currentChallengeStatistics = state.globalState.challengeStatistics.getCurrentChallengeStatistics();
        if (currentChallengeStatistics != null) {
            return (int) currentChallengeStatistics.getMaxCompletedChallengeNumber() + 1;
        }

        if (currentChallengeNumber == 0) {
            Log.info("ChallengeManager.getNextChallengeNumber() Current number is 0, next: 1");
            return 1;
        }
        return currentChallengeNumber + 1;
    }

    /**
     * The challenge world is reset before the status becomes ACTIVE. The number is stored before
     * onChallengeStarted, so the statistics receive the new number.
     */
    private void startChallengeRunInternal(int challengeNumber) {
        state.worldManager.resetChallengeWorld();
        setChallengeStatus(ChallengeStatus.ACTIVE);
        state.gameModelLogic.resetPartyHealthAndClearTargets();
        state.minionManager.initializeMinionManager();

        Log.info("CHALLENGE NUMBER: " + challengeNumber);
        this.currentChallengeNumber = challengeNumber;
        state.globalState.challengeStatistics.onChallengeStarted(this.currentChallengeNumber);

        GameWorld currentWorld = state.getGameWorld();
        // When the challenge world is already shown, the party is placed at the starting cell in
        // place and the main screen is redrawn. Otherwise the world switch is queued as a task.
        if (currentWorld.worldIdentifier == WorldIdentifier.CHALLENGE) {
            currentWorld.world.setWorldToInitialGridCell();
            currentWorld.world.initializeAdventurerWorldPositions();

            currentWorld.castleManager.unlockCastleContainingParty();

            state.gameView.displayMainScreen();
        }
        else {
            GameModelLogic.switchToChallengeWorldAsTask(state);
        }
    }

    public void onChallengeFailed() {
        // Offline mode is turned off before the status change and the screen change.
        state.offlineLogic.disableOfflineMode();
        setChallengeStatus(ChallengeStatus.FAILED);
        state.gameView.displayChallengeScreen();
    }

    public void onChallengeCompleted() {
        state.offlineLogic.disableOfflineMode();
        setChallengeStatus(ChallengeStatus.COMPLETED);
        // The statistics are updated before the bonuses are reapplied, because
        // applyChallengeBonusValues reads the max completed number from those statistics.
        state.globalState.challengeStatistics.onChallengeCompleted(this.currentChallengeNumber);
        state.gameView.displayChallengeScreen();
        applyChallengeBonusValues();
    }

    /**
     * After a load, an ACTIVE run resumes by switching to the challenge world, and a COMPLETED or
     * FAILED run goes back to INACTIVE. PAUSED and INACTIVE are left as they are. The bonuses are
     * recomputed in every case.
     */
    public void onSaveLoad() {
        if (challengeStatus == ChallengeStatus.ACTIVE) {
            onUserContinuesChallenge();
        }

        if (challengeStatus == ChallengeStatus.COMPLETED
                || challengeStatus == ChallengeStatus.FAILED) {
            setChallengeStatus(ChallengeStatus.INACTIVE);
        }

        applyChallengeBonusValues();
    }

    /**
     * When there are no statistics, or the max completed number is 0, every bonus returns to its
     * initial value. Otherwise each bonus is rebuilt from that number.
     */
    private void applyChallengeBonusValues() {
        PartyChallengeStatistics challengeStatistics = state.globalState.challengeStatistics.getCurrentChallengeStatistics();
        if (challengeStatistics == null) {
            ChallengeBonusValues.resetValues();
            return;
        }

        long maxCompletedChallengeNumber = challengeStatistics.getMaxCompletedChallengeNumber();
        if (maxCompletedChallengeNumber == 0) {
            ChallengeBonusValues.resetValues();
            return;
        }

        ChallengeBonusValues.setMaxCompletedChallengeNumber(maxCompletedChallengeNumber);
    }
}
