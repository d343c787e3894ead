/*
 * Formats encounter titles from a name and a level using one shared localized format key.
 */
package com.solnevan.c2.model.encounter;

import com.solnevan.c2.State;

public class EncounterNameGenerator {
	private final State state;

	public EncounterNameGenerator(State state) {
		this.state = state;
	}

	public String generateEncounterName(String monstersName, int monsterLevel) {
		return state.lang.format("encounter_name_format", monstersName, monsterLevel);
	}

	/**
	 * Boss encounters use the same format, with the party's highest level in the level slot.
	 */
	public String generateBossEncounterName(String bossName, int maxPartyLevel) {
		return state.lang.format("encounter_name_format", bossName, maxPartyLevel);
	}
}
