/*
 * Provides the one class description for ordinary monsters, built only from the MONSTER class and
 * equal stat weights.
 */
package com.solnevan.c2.model.monster;

import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CommonCharacterWeights;

public class MonsterDescription {
	/**
	 * The two-argument constructor is used, so this call passes no localization key, sprite, item
	 * slots, skills or brain factory.
	 */
	public static final CharacterClassDescription<GameCharacter> MONSTER_CLASS_DESCRIPTION =
			new CharacterClassDescription<>(CharacterClass.MONSTER,
					CommonCharacterWeights.equalWeights); // Weights
}
