/*
 * Tracks the current encounter: its name, whether it is a boss fight, the turn it started on and a
 * running count of encounters begun. Generators open an encounter through initializeEncounter, and
 * onMonsterDeath closes it once the monster manager holds no monsters, rewarding the party and
 * resetting its state.
 */
package com.solnevan.c2.model.encounter;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.points.PointEventType;

public class Encounter {
	private final State state;
	
	private int encounterSequence = 0;
	private String encounterName = "";
	/**
	 * Starts true so that the first generateEncounter call is allowed to fill a room.
	 */
	private boolean encounterFinished = true;
	private boolean bossEncounter = false;
	private long encounterStartTurn = -1;

	public Encounter(State state) {
		this.state = state;
	}

	public void resetEncounter() {
		this.encounterStartTurn = -1;
		this.encounterSequence = 0;
		this.encounterName = "";
		this.encounterFinished = true;
		this.bossEncounter = false;
	}
	
	void initializeEncounter(String encounterName, boolean bossEncounter) {
		// The sequence counts up on every encounter started, and only resetEncounter sets it back
		// to 0.
		this.encounterSequence++;
		this.encounterName = encounterName;
		this.encounterFinished = false;
		this.bossEncounter = bossEncounter;
		encounterStartTurn = state.getGameWorld().turnNumber;
	}

	public int getEncounterSequence() {
		return encounterSequence;
	}

	public String getEncounterName() {
		return encounterName;
	}

	public boolean isEncounterFinished() {
		return encounterFinished;
	}

	public boolean isBossEncounter() {
		return bossEncounter;
	}

	public long getEncounterStartTurn() {
		return encounterStartTurn;
	}

	public void onMonsterDeath() {
		// Until the monster list is empty, a death changes nothing here.
		if (state.monsterManager.getMonsters().isEmpty()) {
			encounterFinished = true;
			state.statistics.incrementRoomsCleared();
			state.scrollTargetState.resetState();
			state.globalState.pointManager.addAdventurePoints(PointEventType.WIN_ENCOUNTER);
			Array<AdventurerCharacter> adventurers = state.adventurers;
			for (int i = 0; i < adventurers.size; i++) {
				AdventurerCharacter adventurer = adventurers.get(i);
				CharacterEffectComponent adventurerEffect = adventurer.getCharacterEffectComponent();
				// Stuns are cleared at the end of the fight so that none carries into the next
				// encounter.
				if (adventurerEffect.isStunEffected()) {
					adventurerEffect.removeStunEffect();
				}
			}
			state.teams.shuffleAdventurers();
		}
	}
}
