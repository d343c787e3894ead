/*
 * Pairs a fixed index into CharacterClassDescriptions.CharacterClassDescriptionsList with a
 * character name that can change. The description is looked up by that index each time it is asked
 * for.
 */
package com.solnevan.c2.model.character.descriptions;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class CharacterDescriptionData {
	private final int characterIndex;
	private String characterName;

	public CharacterDescriptionData(int characterIndex,
									String characterName) {
		this.characterIndex = characterIndex;
		this.characterName = characterName;
	}

	public int getCharacterIndex() {
		return this.characterIndex;
	}

	public String getCharacterName() {
		return this.characterName;
	}

	public void setCharacterName(String characterName) {
		this.characterName = characterName;
	}

	public CharacterClassDescription<AdventurerCharacter> getCharacterDescription() {
		// Looked up on every call rather than cached, so it reflects the list's current entry at
		// this index.
		return CharacterClassDescriptions.CharacterClassDescriptionsList.get(this.characterIndex);
	}
}
