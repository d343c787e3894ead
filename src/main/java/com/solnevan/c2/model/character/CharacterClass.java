/*
 * Lists the character classes, each with an integer code and a flag that marks a summoner class;
 * getCharacterClass turns a code back into its constant.
 */
package com.solnevan.c2.model.character;

public enum CharacterClass {
	// Adventurer Classes
	FIGHTER(0, false),
	BARBARIAN(1, false),
	RANGER(2, false),
	MAGE_ELECTRIC(3, false),
	MAGE_FIRE(4, false),
	MAGE_POISON(5, false),
	PRIEST(6, false),
	ROGUE(7, false),
	NINJA(8, false),

	// Summoner Classes
	SUMMONER_NECROMANCER(9, true),
	SUMMONER_DRUID(10, true),
	SUMMONER_CHICKEN_KING(11, true),

	// Monster Types
	MONSTER(12, false),

	// Summoner Class
	SUMMONER_SPIDER_LORD(13, true);


	private final int code;
	private final boolean summoner;

	CharacterClass(int code, boolean summoner) {
		this.code = code;
		this.summoner = summoner;
	}

	public int getCode() {
		return code;
	}

	public boolean isSummoner() {
		return summoner;
	}

	/**
	 * Scans values() in order and returns the first constant whose code matches, or null for an
	 * unknown code such as 14 or -1.
	 */
	public static CharacterClass getCharacterClass(int code) {
		CharacterClass result = null;
		for (CharacterClass cc : CharacterClass.values()) {
			if (code == cc.getCode()) {
				result = cc;
				break;
			}
		}
		return result;
	}
}
