package com.solnevan.c2.model.challenge;

/**
 * State of a challenge run. The codes are written to saves, so a constant's code must never
 * change.
 */
public enum ChallengeStatus {
    INACTIVE(0),
    ACTIVE(1),
    PAUSED(2),
    COMPLETED(3),
    FAILED(4),
    ;

    private final int code;

    ChallengeStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code gives INACTIVE, the status every loader falls back to.
     */
    public static ChallengeStatus getByCode(int code) {
        for (ChallengeStatus challengeStatus : ChallengeStatus.values()) {
            if (challengeStatus.getCode() == code) {
                return challengeStatus;
            }
        }
        return INACTIVE;
    }
}
