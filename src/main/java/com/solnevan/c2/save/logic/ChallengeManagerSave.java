/*
 * Saves the challenge status, as its integer code, together with the current challenge number, and
 * restores both.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.challenge.ChallengeManager;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.save.Save;

public class ChallengeManagerSave {
    public static final String STATUS = "status";
    public static final String CHALLENGE_NUMBER = "challengeNumber";

    public static JsonObject generateChallengeManagerState(ChallengeManager challengeManager) {
        JsonObject root = new JsonObject();

        root.addProperty(STATUS, challengeManager.getChallengeStatus().getCode());
        root.addProperty(CHALLENGE_NUMBER, challengeManager.getCurrentChallengeNumber());

        return root;
    }

    public static void loadChallengeManagerState(ChallengeManager challengeManager, JsonObject root) {
        if (root == null) {
            return;
        }

        // A missing status falls back to INACTIVE's code before being mapped back to a
        // ChallengeStatus.
        ChallengeStatus status = ChallengeStatus.getByCode(Save.getInt(root, STATUS, ChallengeStatus.INACTIVE.getCode()));
        int challengeNumber = Save.getInt(root, CHALLENGE_NUMBER);
        // An active or paused challenge numbered 0 is corrected to 1; for example status PAUSED
        // with number 0 loads as PAUSED, challenge 1.
        if (challengeNumber == 0 && (status == ChallengeStatus.ACTIVE || status == ChallengeStatus.PAUSED)) {
            challengeNumber = 1 ;
        }

        challengeManager.setChallengeStatus(status);
        challengeManager.setCurrentChallengeNumber(challengeNumber);
    }
}
