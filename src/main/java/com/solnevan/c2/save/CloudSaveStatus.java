/*
 * Tracks the state of one cloud save pass: the CloudSave in use, the current save id, a failure
 * flag, a progress value, the ids of deleted saves and the save slot pairs found. Slot pairs are
 * kept both in insertion order and indexed by save id.
 */
package com.solnevan.c2.save;

import com.solnevan.c2.save.cloud.CloudSave;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CloudSaveStatus {

    private CloudSave cloudSave;
    private String currentSaveId;
    private boolean failed;
    private long progressValue;
    /**
     * The getter hands out this live set and the setter replaces the reference, so callers share
     * and can change it directly.
     */
    private Set<String> deletedSaveIds = new HashSet<>();

    /**
     * The list and the map are kept in step only through addSaveSlotPair; adding to the list
     * returned by getSaveSlotPairs bypasses the map.
     */
    private final List<SaveSlotPair> saveSlotPairs = new ArrayList<>();
    private final Map<String, SaveSlotPair> saveSlotPairMap = new HashMap<>();

    public CloudSaveStatus() {
    }

    public CloudSave getCloudSave() {
        return cloudSave;
    }

    public void setCloudSave(CloudSave cloudSave) {
        this.cloudSave = cloudSave;
    }

    public String getCurrentSaveId() {
        return currentSaveId;
    }

    public void setCurrentSaveId(String currentSaveId) {
        this.currentSaveId = currentSaveId;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public boolean isFailed() {
        return failed;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(long progressValue) {
        this.progressValue = progressValue;
    }

    public Set<String> getDeletedSaveIds() {
        return deletedSaveIds;
    }

    public void setDeletedSaveIds(Set<String> deletedSaveIds) {
        this.deletedSaveIds = deletedSaveIds;
    }

    /**
     * A null pair is logged and dropped. If two pairs have the same save id, the list keeps both,
     * but the map keeps only the later one.
     */
    public void addSaveSlotPair(SaveSlotPair saveSlotPair) {
        if (saveSlotPair == null) {
            Log.error("CloudSaveStatus.addSaveSlotPair() null pair");
            return;
        }
        saveSlotPairs.add(saveSlotPair);
        saveSlotPairMap.put(saveSlotPair.getSaveId(), saveSlotPair);
    }

    /**
     * Returns null when no pair was added for this id.
     */
    public SaveSlotPair getSaveSlotPair(String saveId) {
        return saveSlotPairMap.get(saveId);
    }

    public List<SaveSlotPair> getSaveSlotPairs() {
        return saveSlotPairs;
    }

}
