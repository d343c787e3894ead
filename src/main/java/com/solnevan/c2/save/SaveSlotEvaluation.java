/*
 * Possible outcomes of comparing a local and a remote save slot. Each outcome sets which side wins
 * by default and whether the player must choose; only the two PREFERRED outcomes require a choice.
 */
package com.solnevan.c2.save;

public enum SaveSlotEvaluation {
    SAVES_IDENTICAL(true, false),
    LOCAL_ONLY(true, false),
    REMOTE_ONLY(false, false),
    LOCAL_PREFERRED(true, true),
    REMOTE_PREFERRED(false, true),
    ;

    private final boolean localPreferred;
    private final boolean decisionRequired;

    SaveSlotEvaluation(boolean localPreferred, boolean decisionRequired) {
        this.localPreferred = localPreferred;
        this.decisionRequired = decisionRequired;
    }

    public boolean isLocalPreferred() {
        return localPreferred;
    }

    public boolean isDecisionRequired() {
        return decisionRequired;
    }
}
