/*
 * Keeps one PartyChallengeStatistics record per save ID and totals party-composition counts across
 * every completed challenge. Each game event reads the current save ID from
 * state.globalState.saveMetadata, finds or creates that save's record, forwards the event to it
 * and bumps changeCount. A completion also folds the current record's party flags into the global
 * counters. Loading, copying and deleting saves go through addPartyChallengeStatisticsFromSave,
 * onSaveCopied and removeSave, and fixCorruptedPartyStatsOnSaveLoad checks the stored party
 * members against each save's summary.
 */
package com.solnevan.c2.model.challenge;

import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalChallengeStatistics {
    private final State state;
    /**
     * Holds the same records as challengeStatisticsList. The two are written together by
     * addInternal and removeSave and cleared together by resetChallengeStatistics, so the list is
     * the iteration order and the map is the lookup.
     */
    private final Map<String, PartyChallengeStatistics> challengeStatisticsBySaveId = new HashMap<>();
    private final List<PartyChallengeStatistics> challengeStatisticsList = new ArrayList<>();

    /**
     * Raised by the event, add, copy and remove methods. It returns to zero only in
     * resetChallengeStatistics.
     */
    private int changeCount;

    /**
     * Highest per-save best challenge number seen at any completion, merged with Math.max in
     * applyPartyStatsOnChallengeCompletion.
     */
    private long maxCompletedChallengeNumber;

    /**
     * This counter and the composition counters below it grow only in
     * applyPartyStatsOnChallengeCompletion. That runs once per onChallengeCompleted call, so
     * replaying a challenge counts again.
     */
    private long totalCompletedChallenges;
    private long noRogueChallenges;
    private long noSummonerChallenges;

    private long twoCharacterPartyChallenges;
    private long singleCharacterPartyChallenges;

    private long allFighterChallenges;
    private long allNinjaChallenges;
    private long allRangerChallenges;
    private long allSummonerChallenges;

    public GlobalChallengeStatistics(State state) {
        this.state = state;
    }

    public long getMaxCompletedChallengeNumber() {
        return maxCompletedChallengeNumber;
    }

    public void setMaxCompletedChallengeNumber(long maxCompletedChallengeNumber) {
        this.maxCompletedChallengeNumber = maxCompletedChallengeNumber;
    }

    public long getTotalCompletedChallenges() {
        return totalCompletedChallenges;
    }

    public void setTotalCompletedChallenges(long totalCompletedChallenges) {
        this.totalCompletedChallenges = totalCompletedChallenges;
    }

    public long getNoRogueChallenges() {
        return noRogueChallenges;
    }

    public void setNoRogueChallenges(long noRogueChallenges) {
        this.noRogueChallenges = noRogueChallenges;
    }

    public long getNoSummonerChallenges() {
        return noSummonerChallenges;
    }

    public void setNoSummonerChallenges(long noSummonerChallenges) {
        this.noSummonerChallenges = noSummonerChallenges;
    }

    public long getAllFighterChallenges() {
        return allFighterChallenges;
    }

    public void setAllFighterChallenges(long allFighterChallenges) {
        this.allFighterChallenges = allFighterChallenges;
    }

    public long getAllNinjaChallenges() {
        return allNinjaChallenges;
    }

    public void setAllNinjaChallenges(long allNinjaChallenges) {
        this.allNinjaChallenges = allNinjaChallenges;
    }

    public long getAllRangerChallenges() {
        return allRangerChallenges;
    }

    public void setAllRangerChallenges(long allRangerChallenges) {
        this.allRangerChallenges = allRangerChallenges;
    }

    public long getAllSummonerChallenges() {
        return allSummonerChallenges;
    }

    public void setAllSummonerChallenges(long allSummonerChallenges) {
        this.allSummonerChallenges = allSummonerChallenges;
    }

    public long getTwoCharacterPartyChallenges() {
        return twoCharacterPartyChallenges;
    }

    public void setTwoCharacterPartyChallenges(long twoCharacterPartyChallenges) {
        this.twoCharacterPartyChallenges = twoCharacterPartyChallenges;
    }

    public long getSingleCharacterPartyChallenges() {
        return singleCharacterPartyChallenges;
    }

    public void setSingleCharacterPartyChallenges(long singleCharacterPartyChallenges) {
        this.singleCharacterPartyChallenges = singleCharacterPartyChallenges;
    }

    public List<PartyChallengeStatistics> getChallengeStatisticsList() {
        return challengeStatisticsList;
    }

    /**
     * Returns null when the current save has no record yet. Unlike the event methods, this lookup
     * never creates one.
     */
    public PartyChallengeStatistics getCurrentChallengeStatistics() {
        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        return getChallengeStatisticsForSaveId(currentSaveId);
    }

    public PartyChallengeStatistics getChallengeStatisticsForSaveId(String saveId) {
        return challengeStatisticsBySaveId.get(saveId);
    }

    public int getChangeCount() {
        return changeCount;
    }

    /**
     * Turn counts change without raising changeCount, unless findOrCreateCurrentStatistics had to
     * create or re-initialise the record.
     */
    public void incrementTurnCount() {
        PartyChallengeStatistics currentChallengeStatistics = findOrCreateCurrentStatistics();
        currentChallengeStatistics.incrementTurnCount();
    }

    public void onChallengeStarted(int challengeNumber) {
        PartyChallengeStatistics currentChallengeStatistics = findOrCreateCurrentStatistics();
        currentChallengeStatistics.onChallengeStarted(state, challengeNumber);
        changeCount++;
    }

    public void onChallengeDungeonConquered(int dungeonNumber) {
        PartyChallengeStatistics currentChallengeStatistics = findOrCreateCurrentStatistics();
        currentChallengeStatistics.onChallengeDungeonCompleted(state, dungeonNumber);
        changeCount++;
    }

    /**
     * The record is updated before the global counters are applied, so its
     * maxCompletedChallengeNumber already includes this challenge when it is merged.
     */
    public void onChallengeCompleted(int challengeNumber) {
        PartyChallengeStatistics currentChallengeStatistics = findOrCreateCurrentStatistics();
        currentChallengeStatistics.onChallengeCompleted(state, challengeNumber);
        changeCount++;
        applyPartyStatsOnChallengeCompletion(currentChallengeStatistics);
    }

    /**
     * Only an existing record is touched; this never creates one. Setting the status it already
     * has is a no-op and leaves changeCount unchanged.
     */
    public void onChallengeStatusChanged(ChallengeStatus challengeStatus) {
        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        PartyChallengeStatistics currentChallengeStatistics = challengeStatisticsBySaveId.get(currentSaveId);
        if (currentChallengeStatistics != null
                && currentChallengeStatistics.getChallengeStatus() != challengeStatus) {
            currentChallengeStatistics.onChallengeStatusChanged(challengeStatus);
            changeCount++;
        }
    }

    /**
     * A record that is absent is created and given a snapshot of the current party. A record that
     * exists but has an empty party list, such as one loaded without members, is re-snapshotted
     * from the current State. Both paths count as a change.
     */
    private PartyChallengeStatistics findOrCreateCurrentStatistics() {
        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        PartyChallengeStatistics currentChallengeStatistics = challengeStatisticsBySaveId.get(currentSaveId);

        if (currentChallengeStatistics == null) {
            currentChallengeStatistics = new PartyChallengeStatistics(currentSaveId);
            currentChallengeStatistics.initializeCurrentParty(state);
            addInternal(currentSaveId, currentChallengeStatistics);
            changeCount++;
        } else if (!currentChallengeStatistics.isInitialised()) {
            Log.info("GlobalChallengeStatistics NOT already initialised !!!!!!!!!!!!!!!");
            currentChallengeStatistics.initializeCurrentParty(state);
            changeCount++;
        }

        return currentChallengeStatistics;
    }

    /**
     * A null record is logged and ignored. A non-null record is stored under its own save ID.
     */
    public void addPartyChallengeStatisticsFromSave(PartyChallengeStatistics partyChallengeStatistics) {
        if (partyChallengeStatistics == null) {
            Log.error("GlobalChallengeStatistics.addPartyChallengeStatisticsFromSave() Null stats");
            return;
        }

        addInternal(partyChallengeStatistics.getSaveId(), partyChallengeStatistics);

        changeCount++;
    }

    /**
     * No duplicate check is made: the map entry for saveId is replaced if present, while the list
     * always gains the record.
     */
    private void addInternal(String saveId, PartyChallengeStatistics partyChallengeStatistics) {
        challengeStatisticsBySaveId.put(saveId, partyChallengeStatistics);
        challengeStatisticsList.add(partyChallengeStatistics);
    }

    /**
     * A null ID is only logged. An ID with no record still raises changeCount.
     */
    public void removeSave(String saveId) {
        if (saveId == null) {
            Log.error("SaveMetadata.removeSave() Save ID is null.");
        } else {
            PartyChallengeStatistics partyChallengeStatistics = challengeStatisticsBySaveId.remove(saveId);
            if (partyChallengeStatistics != null) {
                challengeStatisticsList.remove(partyChallengeStatistics);
            }
            changeCount++;
        }
    }

    /**
     * Same lookup as getCurrentChallengeStatistics: it returns null without creating a record.
     */
    public PartyChallengeStatistics getCurrentPartyChallengeStats() {
        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        return challengeStatisticsBySaveId.get(currentSaveId);
    }


    /**
     * Drops every per-save record and zeroes all totals, including changeCount.
     */
    public void resetChallengeStatistics() {
        challengeStatisticsBySaveId.clear();
        challengeStatisticsList.clear();
        changeCount = 0;

        maxCompletedChallengeNumber = 0;

        totalCompletedChallenges = 0;
        noRogueChallenges = 0;
        noSummonerChallenges = 0;

        twoCharacterPartyChallenges = 0;
        singleCharacterPartyChallenges = 0;

        allFighterChallenges = 0;
        allNinjaChallenges = 0;
        allRangerChallenges = 0;
        allSummonerChallenges = 0;
    }

    /**
     * Each flag adds 0 or 1. For example, a party of two fighters adds 1 to
     * twoCharacterPartyChallenges but 0 to allFighterChallenges, because the all-class checks need
     * at least four members. A record whose run never started (totalRuns 0) yields false for every
     * flag, yet it still counts toward totalCompletedChallenges.
     */
    private void applyPartyStatsOnChallengeCompletion(PartyChallengeStatistics currentChallengeStatistics) {
        noRogueChallenges += currentChallengeStatistics.isNoRogueParty() ? 1 : 0;
        noSummonerChallenges += currentChallengeStatistics.isNoSummonerParty() ? 1 : 0;
        twoCharacterPartyChallenges += currentChallengeStatistics.isTwoCharacterParty() ? 1 : 0;
        singleCharacterPartyChallenges += currentChallengeStatistics.isSingleCharacterParty() ? 1 : 0;
        allFighterChallenges += currentChallengeStatistics.isAllFighterParty() ? 1 : 0;
        allRangerChallenges += currentChallengeStatistics.isAllRangerParty() ? 1 : 0;
        allNinjaChallenges += currentChallengeStatistics.isAllNinjaParty() ? 1 : 0;
        allSummonerChallenges += currentChallengeStatistics.isAllSummonerParty() ? 1 : 0;
        maxCompletedChallengeNumber = Math.max(maxCompletedChallengeNumber, currentChallengeStatistics.getMaxCompletedChallengeNumber());
        totalCompletedChallenges++;
    }

    /**
     * Records whose save has no summary in saveMetadata are left as they are.
     */
    public void fixCorruptedPartyStatsOnSaveLoad() {
        for (PartyChallengeStatistics partyChallengeStatistics : challengeStatisticsList) {
            String saveId = partyChallengeStatistics.getSaveId();
            SaveSlotSummary saveSummary = state.globalState.saveMetadata.getSaveSummary(saveId);
            if (saveSummary == null) {
                continue;
            }
            partyChallengeStatistics.fixCorruptedPartyOnSaveLoad(saveSummary);
        }
    }

    /**
     * Nothing happens when the source save has no record. Otherwise the new record is filled from
     * the source but keeps its own saveId.
     */
    public void onSaveCopied(String copyFromSaveId, String saveId) {
        PartyChallengeStatistics sourceStatistics = getChallengeStatisticsForSaveId(copyFromSaveId);
        if (sourceStatistics == null) {
            return;
        }

        PartyChallengeStatistics partyChallengeStatistics = new PartyChallengeStatistics(saveId);
        partyChallengeStatistics.copyFrom(sourceStatistics);
        addInternal(saveId, partyChallengeStatistics);
        changeCount++;
    }
}
