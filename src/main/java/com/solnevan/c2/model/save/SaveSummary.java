/*
 * Holds a compact record of one save for save listings: each party member's name, class
 * description and level, plus run counters copied from the shared State. Three refresh paths
 * exist: updateCurrentSaveSummary stamps a new date and rebuilds everything,
 * updateCurrentSaveSummaryStats rebuilds without touching the date, and
 * updateSaveSummaryStatisticsForView refreshes counters and patches levels in place when the party
 * size is unchanged. changeCount only ever increases and has no setter; the refresh paths and
 * copyFrom may each bump it.
 */
package com.solnevan.c2.model.save;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveSummary {
	private String saveId;
	/**
	 * Final and rebuilt in place by clear-then-add; the getter returns this same list, so holders
	 * see later rebuilds and their own edits land here.
	 */
	private final List<PartyMemberSummary> partyMemberSummaries;
	private long kills;
	private long dungeonsCleared;
	private long progressValue;
	private long playedMillis;
	private int victoryCount;
	private Date saveDate;
	/**
	 * Starts at 0; full rebuilds and copyFrom add 1 on every call, while the view refresh adds 1
	 * only when party data changed.
	 */
	private int changeCount;

	public SaveSummary() {
		this.partyMemberSummaries = new ArrayList<>();
		// The date defaults to construction time, and setSaveDate falls back to now on null, so
		// saveDate is never null.
		this.saveDate = new Date();
	}

	public String getSaveId() {
		return saveId;
	}

	public void setSaveId(String saveId) {
		this.saveId = saveId;
	}

	public List<PartyMemberSummary> getPartyMemberSummaries() {
		return this.partyMemberSummaries;
	}

	public void addPartyMemberSummary(PartyMemberSummary partyMemberSummary) {
		// Null entries are ignored rather than stored.
		if (partyMemberSummary != null) {
			this.partyMemberSummaries.add(partyMemberSummary);
		}
	}

	public long getKills() {
		return kills;
	}

	public void setKills(long kills) {
		this.kills = kills;
	}

	public long getDungeonsCleared() {
		return dungeonsCleared;
	}

	public void setDungeonsCleared(long dungeonsCleared) {
		this.dungeonsCleared = dungeonsCleared;
	}

	public Date getSaveDate() {
		return saveDate;
	}

	public void setSaveDate(Date saveDate) {
		if (saveDate != null) {
			this.saveDate = saveDate;
		} else {
			Log.error("SveSummary.setSaveDate() null date");
			this.saveDate = new Date();
		}
	}

	public long getProgressValue() {
		return progressValue;
	}

	public void setProgressValue(long progressValue) {
		this.progressValue = progressValue;
	}

	public long getPlayedMillis() {
		return playedMillis;
	}

	public void setPlayedMillis(long playedMillis) {
		this.playedMillis = playedMillis;
	}

	public int getVictoryCount() {
		return victoryCount;
	}

	public void setVictoryCount(int victoryCount) {
		this.victoryCount = victoryCount;
	}

	public int getChangeCount() {
		return changeCount;
	}

	/**
	 * Rebuilds the party and the counters but keeps the existing save date.
	 */
	public void updateCurrentSaveSummaryStats(State state) {
		updateSaveSummaryInternal(state);
	}

	/**
	 * Same rebuild as the stats variant, preceded by stamping the save date with the current time.
	 */
	public void updateCurrentSaveSummary(State state) {
		this.saveDate = new Date();
		updateSaveSummaryInternal(state);
	}

	/**
	 * The party list is replaced wholesale before the counters are copied, and changeCount rises
	 * by 1 even when nothing actually differs; progressValue takes the turn count.
	 */
	private void updateSaveSummaryInternal(State state) {
		updatePartyMemberSummaries(state);

		this.playedMillis = state.runStatistics.getPlayedMillis();
		this.dungeonsCleared = state.runStatistics.getDungeonsCleared();
		this.kills = state.runStatistics.getDirectKills();
		this.progressValue = state.runStatistics.getTurnCount();
		this.victoryCount = state.getClassicGameWorld().victoryCount;
		this.changeCount += 1;
	}

	/**
	 * Counter changes alone never move changeCount. Example: 3 adventurers and 3 summaries where
	 * one adventurer went from level 4 to 5 patches that one summary and adds 1; 4 adventurers
	 * against 3 summaries triggers a full rebuild and adds 1.
	 */
	public void updateSaveSummaryStatisticsForView(State state) {

		this.playedMillis = state.runStatistics.getPlayedMillis();
		this.progressValue = state.runStatistics.getTurnCount();
		this.dungeonsCleared = state.runStatistics.getDungeonsCleared();
		this.kills = state.runStatistics.getDirectKills();
		this.victoryCount = state.getClassicGameWorld().victoryCount;

		boolean changed = false;
		int partySize = state.adventurers.size;
		if (partySize != this.partyMemberSummaries.size()) {
			updatePartyMemberSummaries(state);
			changed = true;
		} else {
			// Compares by index and only by level, so a different name or class at the same
			// position with the same level is not picked up.
			for (int i = 0; i < partySize; i += 1) {
				GameCharacter character = state.adventurers.get(i);
				PartyMemberSummary summary = this.partyMemberSummaries.get(i);
				int characterLevel = character.getCharacteristicsComponent().getCharacterLevel();
				if (summary.getCharacterLevel() != characterLevel) {
					summary.setCharacterLevel(characterLevel);
					changed = true;
				}
			}
		}
		if (changed) {
			this.changeCount += 1;
		}
	}

	private void updatePartyMemberSummaries(State state) {
		this.partyMemberSummaries.clear();
		for (GameCharacter character : state.adventurers) {
			PartyMemberSummary summary = new PartyMemberSummary();
			summary.setAdventurerName(character.getAdventurerName());
			summary.setCharacterClassDescription(character.getCharacterClassDescription());
			summary.setCharacterLevel(character.getCharacteristicsComponent().getCharacterLevel());

			this.partyMemberSummaries.add(summary);
		}
	}

	public boolean isEmpty() {
		return this.partyMemberSummaries.isEmpty();
	}

	/**
	 * Counters are copied and each member goes into a fresh PartyMemberSummary; saveId is left as
	 * is, the date becomes now instead of rhs's, and changeCount adds 1 rather than taking rhs's
	 * value.
	 */
	public void copyFrom(SaveSummary rhs) {
		this.progressValue = rhs.progressValue;
		this.playedMillis = rhs.playedMillis;
		this.victoryCount = rhs.victoryCount;
		this.dungeonsCleared = rhs.dungeonsCleared;
		this.kills = rhs.kills;
		this.saveDate = new Date();
		this.changeCount += 1;
		this.partyMemberSummaries.clear();
		for (int i = 0, size = rhs.partyMemberSummaries.size(); i < size; i++) {
			PartyMemberSummary memberSummary = new PartyMemberSummary();
			memberSummary.copyFrom(rhs.partyMemberSummaries.get(i));
			this.partyMemberSummaries.add(memberSummary);
		}
	}

	@Override
	public String toString() {
		return "SaveSummary{" +
				"saveId='" + saveId + '\'' +
				", dungeonsCleared=" + dungeonsCleared +
				", kills=" + kills +
				", progressValue=" + progressValue +
				", playedMillis=" + playedMillis +
				", victoryCount=" + victoryCount +
				", saveDate=" + saveDate +
				", changeCount=" + changeCount +
				", partyMemberSummaries=" + partyMemberSummaries +
				'}';
	}
}
