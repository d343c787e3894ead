/*
 * Tracks one save's challenge progress: turn counts, number of runs, best challenge and dungeon
 * reached, the current challenge and status, and a snapshot of the party. The event methods,
 * called from the global aggregate, move the progress fields and re-take the party snapshot from
 * State.adventurers when a challenge starts and when it completes. The composition predicates
 * classify that snapshot. They answer false until the record has both started a run and completed
 * a challenge. fixCorruptedPartyOnSaveLoad trims the snapshot against a save summary, and copyFrom
 * clones another record for a copied save.
 */
package com.solnevan.c2.model.challenge;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.save.PartyMemberSummary;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PartyChallengeStatistics {
    /**
     * A null or empty ID is logged with a stack trace by the constructor, but the object is still
     * built.
     */
    private final String saveId;

    private int changeCount;

    /**
     * totalTurnCount keeps growing across runs. runTurnCount is zeroed by onChallengeStarted, so
     * it counts only the current run.
     */
    private long totalTurnCount;
    private long runTurnCount;
    private long totalRuns;

    /**
     * Dungeon progress made in challenges at or beyond the best completed one. It returns to 0
     * whenever a new best challenge is completed.
     */
    private long maxCompletedDungeonNumber;
    private long maxCompletedChallengeNumber;

    private long currentChallengeNumber;
    private long currentCompletedDungeonNumber;
    private ChallengeStatus challengeStatus;

    /**
     * Final list that updatePartyMemberSummaries clears and refills. The getter hands out this
     * same list.
     */
    private final List<PartyMemberSummary> partyMemberSummaries;

    public PartyChallengeStatistics(String saveId) {
        this.saveId = saveId;
        this.partyMemberSummaries = new ArrayList<>();

        if (saveId == null || saveId.isEmpty()) {
            Log.error("PartyChallengeStatistics<> saveId is null or empty!!!!!!!!!!!!!!!", new Exception());
        }
    }

    public String getSaveId() {
        return saveId;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void initializeCurrentParty(State state) {
        updatePartyMemberSummaries(state);
    }

    /**
     * A party snapshot with no adventurers stays uninitialised, so findOrCreateCurrentStatistics
     * re-snapshots it on every event.
     */
    public boolean isInitialised() {
        return !partyMemberSummaries.isEmpty();
    }

    /**
     * A null status, for example one never set, is lazily stored as INACTIVE. The setter can still
     * put null back.
     */
    public ChallengeStatus getChallengeStatus() {
        if (challengeStatus == null) {
            this.challengeStatus = ChallengeStatus.INACTIVE;
        }
        return this.challengeStatus;
    }

    public void setChallengeStatus(ChallengeStatus challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    public void incrementTurnCount() {
        this.totalTurnCount++;
        this.runTurnCount++;
    }

    public long getTotalTurnCount() {
        return totalTurnCount;
    }

    public void setTotalTurnCount(long totalTurnCount) {
        this.totalTurnCount = totalTurnCount;
    }

    public long getRunTurnCount() {
        return runTurnCount;
    }

    public void setRunTurnCount(long runTurnCount) {
        this.runTurnCount = runTurnCount;
    }

    public long getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(long totalRuns) {
        this.totalRuns = totalRuns;
    }

    public long getMaxCompletedDungeonNumber() {
        return maxCompletedDungeonNumber;
    }

    public void setMaxCompletedDungeonNumber(long maxCompletedDungeonNumber) {
        this.maxCompletedDungeonNumber = maxCompletedDungeonNumber;
    }

    public long getMaxCompletedChallengeNumber() {
        return maxCompletedChallengeNumber;
    }

    public void setMaxCompletedChallengeNumber(long maxCompletedChallengeNumber) {
        this.maxCompletedChallengeNumber = maxCompletedChallengeNumber;
    }

    public long getCurrentChallengeNumber() {
        return currentChallengeNumber;
    }

    public void setCurrentChallengeNumber(long currentChallengeNumber) {
        this.currentChallengeNumber = currentChallengeNumber;
    }

    public long getCurrentCompletedDungeonNumber() {
        return currentCompletedDungeonNumber;
    }

    public void setCurrentCompletedDungeonNumber(long currentCompletedDungeonNumber) {
        this.currentCompletedDungeonNumber = currentCompletedDungeonNumber;
    }

    public List<PartyMemberSummary> getPartyMemberSummaries() {
        return partyMemberSummaries;
    }

    /**
     * Begins a new run: dungeon progress and the run's turn count reset, totalRuns grows, the
     * status becomes ACTIVE and the party is re-snapshotted.
     */
    public void onChallengeStarted(State state, int challengeNumber) {
        Log.info("PartyChallengeStatistics.onChallengeStarted " + challengeNumber);

        this.currentChallengeNumber = challengeNumber;
        this.currentCompletedDungeonNumber = 0;
        this.runTurnCount = 0;
        this.totalRuns++;
        this.challengeStatus = ChallengeStatus.ACTIVE;
        updatePartyMemberSummaries(state);
        changeCount++;
    }

    /**
     * The best dungeon is raised only while playing at or past the best completed challenge. For
     * example, with best challenge 2, playing challenge 3 and finishing dungeon 4 against a best
     * of 3 raises the best to 4. Replaying challenge 1 leaves it alone, though
     * currentCompletedDungeonNumber still changes.
     */
    public void onChallengeDungeonCompleted(State state, int dungeonNumber) {
        this.currentCompletedDungeonNumber = dungeonNumber;

        if (this.currentChallengeNumber >= this.maxCompletedChallengeNumber) {
            if (this.currentCompletedDungeonNumber >= this.maxCompletedDungeonNumber) {
                this.maxCompletedDungeonNumber = this.currentCompletedDungeonNumber;
            }
        }
        changeCount++;
    }

    /**
     * A new best challenge resets the dungeon best, because that counted progress toward this
     * challenge. For example, completing 3 with a best of 2 gives best 3 and dungeon 0, while
     * replaying challenge 1 changes neither.
     */
    public void onChallengeCompleted(State state, int challengeNumber) {
        if (challengeNumber > this.maxCompletedChallengeNumber) {
            this.maxCompletedChallengeNumber = challengeNumber;
            this.maxCompletedDungeonNumber = 0;
        }
        this.challengeStatus = ChallengeStatus.COMPLETED;
        updatePartyMemberSummaries(state);
        changeCount++;
    }

    /**
     * Members are stored in the order of state.adventurers. fixCorruptedPartyOnSaveLoad relies on
     * that order, since it compares them by index.
     */
    private void updatePartyMemberSummaries(State state) {
        partyMemberSummaries.clear();
        for (int i = 0; i < state.adventurers.size; i++) {
            AdventurerCharacter adventurerCharacter = state.adventurers.get(i);
            PartyMemberSummary summary = new PartyMemberSummary();
            summary.setAdventurerName(adventurerCharacter.getAdventurerName());
            summary.setCharacterClassDescription(adventurerCharacter.getCharacterClassDescription());
            summary.setCharacterLevel(adventurerCharacter.getCharacteristicsComponent().getCharacterLevel());

            partyMemberSummaries.add(summary);
        }
    }

    /**
     * Appends without clearing, so the load path adds members one at a time onto an empty list.
     */
    public void addPartyMemberSummaryFromSave(PartyMemberSummary partyMemberSummary) {
        partyMemberSummaries.add(partyMemberSummary);
    }

    /**
     * For example, best challenge 3 with best dungeon 4 scores 304. Scores keep challenge order
     * only while dungeon numbers stay below 100.
     */
    public long getProgressScore() {
        return maxCompletedChallengeNumber* 100 + maxCompletedDungeonNumber;
    }

    public void onChallengeStatusChanged(ChallengeStatus challengeStatus) {
        this.challengeStatus = challengeStatus;
    }

    /**
     * A member with a null class makes the answer false, with a log entry, and so does any ROGUE
     * member.
     */
    public boolean isNoRogueParty() {
        if (isInvalid()) {
            return false;
        }
        for (PartyMemberSummary partyMemberSummary : partyMemberSummaries) {
            CharacterClass characterClass = partyMemberSummary.getCharacterClass();
            if (characterClass == null) {
                Log.error("PartyChallengeStatistics.isNoRogueParty: characterClass is null");
                return false;
            }

            if (characterClass == CharacterClass.ROGUE) {
                return false;
            }
        }
        return true;
    }

    public boolean isNoSummonerParty() {
        if (isInvalid()) {
            return false;
        }
        for (PartyMemberSummary partyMemberSummary : partyMemberSummaries) {
            CharacterClass characterClass = partyMemberSummary.getCharacterClass();
            if (characterClass == null) {
                Log.error("PartyChallengeStatistics.isNoSummonerParty: characterClass is null");
                return false;
            }

            if (characterClass.isSummoner()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllFighterParty() {
        return isAllSameClassParty(CharacterClass.FIGHTER);
    }

    public boolean isAllRangerParty() {
        return isAllSameClassParty(CharacterClass.RANGER);
    }

    public boolean isAllNinjaParty() {
        return isAllSameClassParty(CharacterClass.NINJA);
    }

    /**
     * Requires at least four members, all of the given class. A null class never equals
     * classToCheck, so it gives false without logging.
     */
    private boolean isAllSameClassParty(CharacterClass classToCheck) {
        if (isInvalid()) {
            return false;
        }
        if (partyMemberSummaries.size() < 4) {
            return false;
        }
        for (PartyMemberSummary partyMemberSummary : partyMemberSummaries) {
            if (partyMemberSummary.getCharacterClass() != classToCheck) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same four-member minimum as isAllSameClassParty, but membership is tested through
     * CharacterClass.isSummoner rather than by one exact class.
     */
    public boolean isAllSummonerParty() {
        if (isInvalid()) {
            return false;
        }
        if (partyMemberSummaries.size() < 4) {
            return false;
        }
        for (PartyMemberSummary partyMemberSummary : partyMemberSummaries) {
            CharacterClass characterClass = partyMemberSummary.getCharacterClass();
            if (characterClass == null) {
                Log.error("PartyChallengeStatistics.isAllSummonerParty: characterClass is null");
                return false;
            }

            if (!characterClass.isSummoner()) {
                return false;
            }
        }
        return true;
    }

    public boolean isTwoCharacterParty() {
        if (isInvalid()) {
            return false;
        }
        return partyMemberSummaries.size() == 2;
    }

    public boolean isSingleCharacterParty() {
        if (isInvalid()) {
            return false;
        }
        return partyMemberSummaries.size() == 1;
    }

    /**
     * An empty party is logged and treated as invalid. Otherwise the record is invalid until at
     * least one challenge is completed and one run has started.
     */
    private boolean isInvalid() {
        if (partyMemberSummaries.isEmpty()) {
            Log.error("PartyChallengeStatistics.isInvalid: partyMemberSummaries is empty");
            return true;
        }
        return this.maxCompletedChallengeNumber == 0 || this.totalRuns == 0;
    }

    /**
     * Walking backwards lets remove(i) run without shifting the indices still to be visited. For
     * example, with four stored members and three in the save summary, index 3 is removed, and any
     * earlier member whose class or name differs at the same index is removed as well.
     */
    public void fixCorruptedPartyOnSaveLoad(SaveSlotSummary saveSummary) {
        List<PartyMemberSummary> validPartyMemberSummaries = saveSummary.getPartyMemberSummaries();
        for (int i = partyMemberSummaries.size() - 1; i >= 0; i--) {
            PartyMemberSummary partyMemberSummary = partyMemberSummaries.get(i);
            if (isInvalidPartyMember(partyMemberSummary, i, validPartyMemberSummaries)) {
                Log.info("REMOVING INVALID CHARACTER FROM PARTY CHALLENGE STATS: " + partyMemberSummary.getCharacterLevel());
                partyMemberSummaries.remove(i);
            }
        }
    }

    private boolean isInvalidPartyMember(PartyMemberSummary partyMemberSummary, int i, List<PartyMemberSummary> validPartyMemberSummaries) {
        if (i >= validPartyMemberSummaries.size()) {
            return true;
        }
        PartyMemberSummary validPartyMemberSummary = validPartyMemberSummaries.get(i);
        return partyMemberSummary.getCharacterClass() != validPartyMemberSummary.getCharacterClass()
                || !Objects.equals(partyMemberSummary.getAdventurerName(), validPartyMemberSummary.getAdventurerName());
    }

    /**
     * Copies every scalar field and changeCount, then rebuilds the party list from new
     * PartyMemberSummary objects filled through their own copyFrom. The target keeps its own
     * saveId.
     */
    public void copyFrom(PartyChallengeStatistics sourceStatistics) {
        this.totalTurnCount = sourceStatistics.totalTurnCount;
        this.runTurnCount = sourceStatistics.runTurnCount;
        this.totalRuns = sourceStatistics.totalRuns;
        this.maxCompletedChallengeNumber = sourceStatistics.maxCompletedChallengeNumber;
        this.maxCompletedDungeonNumber = sourceStatistics.maxCompletedDungeonNumber;
        this.currentChallengeNumber = sourceStatistics.currentChallengeNumber;
        this.currentCompletedDungeonNumber = sourceStatistics.currentCompletedDungeonNumber;
        this.challengeStatus = sourceStatistics.challengeStatus;

        this.changeCount = sourceStatistics.changeCount;
        partyMemberSummaries.clear();
        for (PartyMemberSummary partyMemberSummary : sourceStatistics.partyMemberSummaries) {
            PartyMemberSummary targetPartyMemberSummary = new PartyMemberSummary();
            targetPartyMemberSummary.copyFrom(partyMemberSummary);
            partyMemberSummaries.add(targetPartyMemberSummary);
        }
    }
}
