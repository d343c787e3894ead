/*
 * Records one save slot's headline numbers and party roster for display. Stats are pulled from the
 * game state only upward, so each value is the highest ever seen, while the party list is rebuilt
 * from the live adventurers. Full updates apply only to the slot that SaveMetadata names as
 * current. The changeCount rises on full updates, on roster or level changes, and on copyFrom,
 * which duplicates another slot's content without its ID.
 */
package com.solnevan.c2.model.save;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaveSlotSummary {
	private String saveId;
	private long dungeonsCleared;
	private long kills;
	/**
	 * Filled from the statistics turn count.
	 */
	private long progressValue;
	private long playedMillis;
	private int victoryCount;
	private Date saveDate;
	private int changeCount;
	private final List<PartyMemberSummary> partyMemberSummaries = new ArrayList<>();

	/**
	 * The date starts at construction time and is never null afterwards, because setSaveDate
	 * replaces null with the current time.
	 */
	public SaveSlotSummary() {
		this.saveDate = new Date();
	}

	public String getSaveId() {
		return saveId;
	}

	public void setSaveId(String saveId) {
		this.saveId = saveId;
	}

	public List<PartyMemberSummary> getPartyMemberSummaries() {
		return partyMemberSummaries;
	}

	public void addPartyMemberSummary(PartyMemberSummary partyMemberSummary) {
		if (partyMemberSummary != null) {
			partyMemberSummaries.add(partyMemberSummary);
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
	 * Unlike updateCurrentSaveSummary, this leaves the save date unchanged.
	 */
	public void updateCurrentSaveSummaryStats(State state) {
		updateCurrentSaveSummaryInternal(state);
	}

	public void updateCurrentSaveSummary(State state) {
		saveDate = new Date();
		updateCurrentSaveSummaryInternal(state);
	}

	/**
	 * saveId must be set before this runs, since equals is called on it. When this summary is not
	 * the current slot, nothing is changed and changeCount stays as it is.
	 */
	private void updateCurrentSaveSummaryInternal(State state) {
		String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
		if (!saveId.equals(currentSaveId)) {
			Log.error("SaveSlotSummary.updateCurrentSaveSummaryInternal()"
					+ " currentSaveId=" + currentSaveId
					+ " state=" + state);
			return;
		}

		updatePartyMemberSummaries(state);
		updateCurrentStatsIfBetter(state);

		changeCount++;
	}

	/**
	 * Stat changes alone do not bump changeCount here; only a rebuilt roster or a changed level
	 * does.
	 */
	public void updateSaveSummaryStatisticsForView(State state) {
		updateCurrentStatsIfBetter(state);

		boolean foundPartyMemberChange = false;
		// A size mismatch, such as 3 adventurers against 2 summaries, rebuilds the whole list.
		// With equal sizes only levels are compared, pairing adventurer i with summary i.
		if (state.adventurers.size != partyMemberSummaries.size()) {
			updatePartyMemberSummaries(state);
			foundPartyMemberChange = true;
		} else {
			for (int i = 0; i < state.adventurers.size; i++) {
				PartyCharacter adventurer = state.adventurers.get(i);
				PartyMemberSummary partyMemberSummary = partyMemberSummaries.get(i);
				int adventurerLevel = adventurer.getCharacteristicsComponent().getCharacterLevel();
				if (partyMemberSummary.getCharacterLevel() != adventurerLevel) {
					partyMemberSummary.setCharacterLevel(adventurerLevel);
					foundPartyMemberChange = true;
				}
			}
		}

		if (foundPartyMemberChange) {
			changeCount++;
		}
	}

	/**
	 * Each value only ever grows: if the stats report 120 kills and the summary holds 150, the
	 * summary keeps 150.
	 */
	private void updateCurrentStatsIfBetter(State state) {
		GameStatistics stats = state.saveSlotStatistics;
		GameWorld classicGameWorld = state.getClassicGameWorld();

		long statsPlayedMillis = stats.getPlayedMillis();
		if (statsPlayedMillis > this.playedMillis) {
			this.playedMillis = statsPlayedMillis;
		}

		long statsTurnCount = stats.getTurnCount();
		if (statsTurnCount > this.progressValue) {
			this.progressValue = statsTurnCount;
		}

		long statsDungeonsCleared = stats.getDungeonsCleared();
		if (statsDungeonsCleared > this.dungeonsCleared) {
			this.dungeonsCleared = statsDungeonsCleared;
		}

		long statsDirectKills = stats.getDirectKills();
		if (statsDirectKills > this.kills) {
			this.kills = statsDirectKills;
		}

		// The victory count comes from the classic game world, not from the slot statistics.
		int statsVictoryCount = classicGameWorld.victoryCount;
		if (statsVictoryCount > this.victoryCount) {
			this.victoryCount = statsVictoryCount;
		}
	}

	/**
	 * Every adventurer must be an AdventurerCharacter, or the cast throws. The list is cleared
	 * first, so the result mirrors the current party order.
	 */
	private void updatePartyMemberSummaries(State state) {
		partyMemberSummaries.clear();

		for (PartyCharacter partyCharacter : state.adventurers) {
			AdventurerCharacter adventurer = (AdventurerCharacter) partyCharacter;
			PartyMemberSummary partyMemberSummary = new PartyMemberSummary();
			partyMemberSummary.setAdventurerName(adventurer.getAdventurerName());
			partyMemberSummary.setCharacterClassDescription(adventurer.getCharacterClassDescription());
			partyMemberSummary.setCharacterLevel(adventurer.getCharacteristicsComponent().getCharacterLevel());
			partyMemberSummaries.add(partyMemberSummary);
		}
	}

	/**
	 * Empty means no party members, whatever the stats hold.
	 */
	public boolean isEmpty() {
		return partyMemberSummaries.isEmpty();
	}

	/**
	 * saveId is not copied, so the target keeps its own ID, and the date becomes now. Party
	 * members become new PartyMemberSummary objects, though each still shares its class
	 * description with the source.
	 */
	public void copyFrom(SaveSlotSummary source) {
		this.progressValue = source.progressValue;
		this.playedMillis = source.playedMillis;
		this.victoryCount = source.victoryCount;
		this.dungeonsCleared = source.dungeonsCleared;
		this.kills = source.kills;
		this.saveDate = new Date();
		changeCount++;

		partyMemberSummaries.clear();
		int numPartyMembers = source.partyMemberSummaries.size();
		for (int m = 0; m < numPartyMembers; m++) {
			PartyMemberSummary partyMemberSummary = new PartyMemberSummary();
			partyMemberSummary.copyFrom(source.partyMemberSummaries.get(m));
			this.partyMemberSummaries.add(partyMemberSummary);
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
