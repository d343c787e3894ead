/*
 * Holds the local and remote summaries of one save slot along with the result of comparing them.
 * The local preference starts from the evaluation's default, and setLocalPreferred can override
 * it. getPreferredSave and saveBestCloudSaveSlots both follow the current value.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonObject;

public class SaveSlotPair {
    private final String saveId;
    private final JsonObject saveSummaryLocal;
    private final JsonObject saveSummaryRemote;
    private final SaveSlotEvaluation saveSlotEvaluation;

    /**
     * A mutable copy of the evaluation's default. The stored evaluation never changes, so after an
     * override the two can disagree.
     */
    private boolean localPreferred;

    public SaveSlotPair(String saveId,
                        JsonObject saveSummaryLocal,
                        JsonObject saveSummaryRemote,
                        SaveSlotEvaluation saveSlotEvaluation) {
        this.saveId = saveId;
        this.saveSummaryLocal = saveSummaryLocal;
        this.saveSummaryRemote = saveSummaryRemote;
        this.saveSlotEvaluation = saveSlotEvaluation;
        // A null evaluation throws a NullPointerException here.
        this.localPreferred = saveSlotEvaluation.isLocalPreferred();
    }

    public String getSaveId() {
        return saveId;
    }

    public JsonObject getSaveSummaryLocal() {
        return saveSummaryLocal;
    }

    public JsonObject getSaveSummaryRemote() {
        return saveSummaryRemote;
    }

    public boolean isLocalPreferred() {
        return localPreferred;
    }

    public void setLocalPreferred(boolean localPreferred) {
        this.localPreferred = localPreferred;
    }

    public JsonObject getPreferredSave() {
        // Returns a summary object, not a full slot save.
        return localPreferred ? saveSummaryLocal : saveSummaryRemote;
    }

    public SaveSlotEvaluation getSaveSlotEvaluation() {
        return saveSlotEvaluation;
    }
}
