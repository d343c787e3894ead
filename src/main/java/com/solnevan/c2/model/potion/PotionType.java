/*
 * Lists twenty potion kinds, each with an explicit integer code from 1 to 20, and finds a kind by
 * its code.
 */
package com.solnevan.c2.model.potion;

public enum PotionType {
	DOUBLE_KILLS(1),
	DOUBLE_GOLD(2),
	DOUBLE_XP(3),
	WALKING_SPEED(4),
	FASTER_FARMING(5),
	FASTER_INFESTATION(6),
	INFINITE_SCROLLS(7),
	MORE_MONSTERS(8),
	GUARANTEED_ITEM_DROPS(9),
	POTION_DURATION(10),
	FREE_SPELL_CASTING(11),
	MORE_KILLS_PER_FARM(12),
	DOCILE_MONSTERS(13),
	HIGHER_ITEM_VALUES(14),
	FRAIL_MONSTERS(15),
	SCROLL_AUTO_FIRE(16),
	DOUBLE_GOLD_DROPS(17),
	DOUBLE_ITEM_DROPS(18),
	RANDOM_TREASURE_ROOM(19),
	RANDOM_BOSS_ENCOUNTER(20),
	;

	/**
	 * Stored apart from the ordinal, so reordering the constants leaves every code unchanged.
	 */
	private final int code;

	PotionType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static PotionType findByCode(int potionCode) {
		// Linear scan over values(); a code with no match, such as 0 or 21, gives null, so callers
		// must check the result.
		for (PotionType potionType : PotionType.values()) {
			if (potionType.getCode() == potionCode) {
				return potionType;
			}
		}
		return null;
	}
}
