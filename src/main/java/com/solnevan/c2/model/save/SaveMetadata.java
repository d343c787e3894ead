/*
 * Tracks every save slot summary, which slot is current, and which save IDs were deleted.
 * Summaries are held twice, in an ordered list for display and in a map keyed by save ID for
 * lookup, and add, update and removeSave keep both in step. Most edits bump changeCount, so a
 * differing reading shows the metadata changed; generating the initial ID, recording a deleted ID
 * and setting the cloud increment do not bump it. One generator supplies the initial current ID
 * and the IDs of new and copied slots.
 */
package com.solnevan.c2.model.save;

import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.UniqueIdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaveMetadata {
	private String currentSaveId = null;
	private final List<SaveSlotSummary> saveSlotSummaryList = new ArrayList<>();
	private final Map<String, SaveSlotSummary> saveSlotSummaryById = new HashMap<>();
	/**
	 * IDs recorded here stay recorded even if a slot with the same ID is added again later; only
	 * resetSaveMeta clears them.
	 */
	private final Set<String> deletedSaveIds = new HashSet<>();
	public long globalCloudProgressIncrement = 0;
	private final UniqueIdGenerator uniqueIdGenerator = new UniqueIdGenerator();

	private int changeCount = 0;

	public int getChangeCount() {
		return changeCount;
	}

	public long getGlobalCloudProgressIncrement() {
		return globalCloudProgressIncrement;
	}

	public void setGlobalCloudProgressIncrement(long globalCloudProgressIncrement) {
		this.globalCloudProgressIncrement = globalCloudProgressIncrement;
	}

	public String getCurrentSaveId() {
		return currentSaveId;
	}

	public void setCurrentSaveId(String currentSaveId) {
		this.currentSaveId = currentSaveId;
		this.changeCount++;
	}

	/**
	 * Unlike setCurrentSaveId, this neither bumps changeCount nor creates a summary for the new
	 * ID.
	 */
	public void generateInitialCurrentSaveId() {
		this.currentSaveId = uniqueIdGenerator.generateId();
	}

	/**
	 * The map never holds a null key because add and update reject null IDs, so a null current ID
	 * always falls through to creating one here.
	 */
	public SaveSlotSummary getCurrentSaveSlotSummary() {
		SaveSlotSummary currentSaveSlotSummary = saveSlotSummaryById.get(currentSaveId);
		if (currentSaveSlotSummary != null) {
			return currentSaveSlotSummary;
		}
		Log.info("SaveMetadata.getCurrentSaveSummary() No current save summary. saveId=" + currentSaveId);

		// Make sure there is a save ID:
		ensureSaveIdExists();

		// If we had no current save ID, update the save summary for the new ID:
		SaveSlotSummary currentSaveSummary = new SaveSlotSummary();
		currentSaveSummary.setSaveId(currentSaveId);
		add(currentSaveSummary);

		return currentSaveSummary;
	}

	// Used when we want to create a spin-off save slot.
	public SaveSlotSummary createCopiedSaveSlotSummary(String saveIdToCopy) {
		// The new summary gets its ID before copyFrom runs, and copyFrom leaves saveId alone, so
		// the fresh ID survives while the stats and party members are copied and the date is
		// reset. Returns null when the source ID is unknown.
		SaveSlotSummary originalSaveSlotSummary = getSaveSummary(saveIdToCopy);
		if (originalSaveSlotSummary == null) {
			Log.error("SaveMetadata.createCopiedSaveSummary() saveId=" + saveIdToCopy + " Not found!");
			return null;
		}

		SaveSlotSummary newSaveSummary = new SaveSlotSummary();
		newSaveSummary.setSaveId(uniqueIdGenerator.generateId());
		newSaveSummary.copyFrom(originalSaveSlotSummary);
		add(newSaveSummary);

		return newSaveSummary;
	}

	public SaveSlotSummary createNewSaveSlotSummary() {
		SaveSlotSummary newSaveSlotSummary = new SaveSlotSummary();
		newSaveSlotSummary.setSaveId(uniqueIdGenerator.generateId());
		add(newSaveSlotSummary);
		return newSaveSlotSummary;
	}

	/**
	 * Returns the internal list itself, so edits made through it skip the map and changeCount.
	 */
	public List<SaveSlotSummary> getSaveSlotSummaryList() {
		return saveSlotSummaryList;
	}

	/**
	 * Replaces the summary with the same ID in place, so list order is kept: given the list [A, B,
	 * C] and a new B, the result is [A, new B, C]. An ID absent from the list is appended.
	 */
	private void update(SaveSlotSummary saveSummary) {
		if (saveSummary == null) {
			Log.error("SaveMetadata.update() Save summary null");
			return;
		}
		String saveId = saveSummary.getSaveId();
		if (saveId == null) {
			Log.error("SaveMetadata.update() Save ID is null.");
			return;
		}

		addOrReplaceInList(saveSlotSummaryList, saveId, saveSummary);
		saveSlotSummaryById.put(saveId, saveSummary);

		changeCount++;
	}

	/**
	 * An ID already in the map is routed to update, so add never creates duplicate entries.
	 */
	public void add(SaveSlotSummary saveSummary) {
		if (saveSummary == null) {
			Log.error("SaveMetadata.add() Save summary null");
			return;
		}
		String saveId = saveSummary.getSaveId();
		if (saveId == null) {
			Log.error("SaveMetadata.add() Save ID is null.");
			return;
		}

		if (saveSlotSummaryById.containsKey(saveId)) {
			Log.error("SaveMetadata.add() Duplicate save summary. Calling update() instead.");
			update(saveSummary);
			return;
		}

		saveSlotSummaryList.add(saveSummary);
		saveSlotSummaryById.put(saveId, saveSummary);
		changeCount++;
	}

	public void removeSave(String saveId) {
		if (saveId == null) {
			Log.error("SaveMetadata.removeSave() Save ID is null.");
			return;
		}
		// The current slot cannot be removed; setCurrentSaveId must move to another ID first.
		if (saveId.equals(currentSaveId)) {
			Log.error("SaveMetadata.removeSave() Cannot remove current save slot.");
			return;
		}

		// The ID is recorded as deleted even when no summary exists for it; changeCount moves only
		// if a summary was actually removed.
		addDeletedSaveId(saveId);
		SaveSlotSummary oldRemainingSaveSummary = saveSlotSummaryById.remove(saveId);
		if (oldRemainingSaveSummary != null) {
			removeFromSummaryList(saveId);
			changeCount++;
		}
	}

	private void removeFromSummaryList(String saveId) {
		int visibleListIndex = findSaveSummaryIndexInList(saveSlotSummaryList, saveId);
		if (visibleListIndex > -1) {
			saveSlotSummaryList.remove(visibleListIndex);
		} else {
			Log.error("SaveMetadata.removeFromSummaryList() Failed to find saveId=" + saveId + " in visible list.");
		}
	}

	private void addOrReplaceInList(List<SaveSlotSummary> list, String saveId, SaveSlotSummary saveSummary) {
		int saveSummaryIndex = findSaveSummaryIndexInList(list, saveId);

		if (saveSummaryIndex > -1) {
			list.set(saveSummaryIndex, saveSummary);
		} else {
			list.add(saveSummary);
		}
	}

	/**
	 * Linear scan comparing IDs; saveId must not be null, since equals is called on it. Returns -1
	 * when the ID is absent.
	 */
	private int findSaveSummaryIndexInList(List<SaveSlotSummary> list, String saveId) {
		for (int i = 0, size = list.size(); i < size; i++) {
			SaveSlotSummary saveSummary = list.get(i);
			if (saveId.equals(saveSummary.getSaveId())) {
				return i;
			}
		}

		return -1;
	}

	public SaveSlotSummary getSaveSummary(String saveId) {
		return saveSlotSummaryById.get(saveId);
	}

	public boolean isSaveDeleted(String saveId) {
		return deletedSaveIds.contains(saveId);
	}

	public void addDeletedSaveId(String saveId) {
		this.deletedSaveIds.add(saveId);
	}

	public Set<String> getDeletedSaveIds() {
		return deletedSaveIds;
	}

	/**
	 * Does nothing once a current ID exists; otherwise it generates one and, through
	 * getCurrentSaveSlotSummary, registers an empty summary for it.
	 */
	public void initialize() {
		if (currentSaveId == null) {
			generateInitialCurrentSaveId();
			getCurrentSaveSlotSummary();
		}
	}

	public void ensureSaveIdExists() {
		if (this.currentSaveId == null) {
			generateInitialCurrentSaveId();
		}
	}

	/**
	 * changeCount is bumped rather than reset, so a reset still reads as a change; the ID
	 * generator is left as it is.
	 */
	public void resetSaveMeta() {
		currentSaveId = null;
		saveSlotSummaryList.clear();
		saveSlotSummaryById.clear();
		deletedSaveIds.clear();
		globalCloudProgressIncrement = 0;
		changeCount++;
	}
}
