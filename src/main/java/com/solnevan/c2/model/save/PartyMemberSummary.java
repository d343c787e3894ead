/*
 * Holds one party member's details as shown in a save slot summary: name, class description and
 * level, with the class itself read through the description. SaveSlotSummary builds these from
 * live adventurers and copies them field by field when a slot is duplicated.
 */
package com.solnevan.c2.model.save;

import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;

public class PartyMemberSummary {
	private String adventurerName;
	private CharacterClassDescription<?extends GameCharacter> characterClassDescription;
	private int characterLevel;

	public String getAdventurerName() {
		return adventurerName;
	}

	public void setAdventurerName(String adventurerName) {
		this.adventurerName = adventurerName;
	}

	/**
	 * Returns null when no description has been set, rather than failing.
	 */
	public CharacterClass getCharacterClass() {
		return characterClassDescription != null ? characterClassDescription.getCharacterClass() : null;
	}

	public CharacterClassDescription<? extends GameCharacter> getCharacterClassDescription() {
		return characterClassDescription;
	}

	public void setCharacterClassDescription(CharacterClassDescription<? extends GameCharacter> characterClassDescription) {
		this.characterClassDescription = characterClassDescription;
	}

	public int getCharacterLevel() {
		return characterLevel;
	}

	public void setCharacterLevel(int characterLevel) {
		this.characterLevel = characterLevel;
	}

	/**
	 * Assigns the source's description reference, so both summaries share one description object;
	 * a null source throws.
	 */
	public void copyFrom(PartyMemberSummary source) {
		adventurerName = source.getAdventurerName();
		characterClassDescription = source.getCharacterClassDescription();
		characterLevel = source.getCharacterLevel();
	}

	@Override
	public String toString() {
		return "PartyMemberSummary{" +
				"adventurerName='" + adventurerName + '\'' +
				", characterClassDescription=" + characterClassDescription +
				", characterLevel=" + characterLevel +
				'}';
	}
}
