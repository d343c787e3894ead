/*
 * Preset CharacterWeights that class descriptions share by reference.
 */
package com.solnevan.c2.model.character.descriptions;

public class CommonCharacterWeights {
	/**
	 * Raises damage and max spirit to 1.15, and lowers armor, defense rating and max health to
	 * 0.9.
	 */
	public static final CharacterWeights magicUserWeights = new CharacterWeights(1.15, 0.9, 1.0, 0.9, 0.9, 1.15);
	public static final CharacterWeights equalWeights = new CharacterWeights(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
	public static final CharacterWeights frailMinionFighter = new CharacterWeights(1.0, 0.8, 1.0, 0.8, 0.5, 1.1);
	public static final CharacterWeights fighterWeights = new CharacterWeights(0.95, 1.0, 0.95, 1.1, 1.1, 0.9);
}
