/*
 * Lists the game events that can earn adventure points, each with a fixed integer code that
 * getPointEventType maps back to its constant.
 */
package com.solnevan.c2.model.points;

public enum PointEventType {

	KILL_MONSTER(1),
	OPEN_DOOR(2),

	WIN_ENCOUNTER(3),
	CLEAR_LEVEL(4),
	CONQUER_DUNGEON(5),

	LOOT_TREASURE_CHEST(6),
	LOOT_WEAPON_RACK(7),
	LOOT_BOOKCASE(8),

	PICK_UP_GOLD(9),
	PICK_UP_SCROLL(10),
	PICK_UP_POTION(11),
	PICK_UP_ITEM(12),

	FIND_UNCOMMON_ITEM(13),
	FIND_RARE_ITEM(14),
	FIND_HISTORIC_ITEM(15),
	FIND_ANCIENT_ITEM(16),

	SELL_ITEM(17),
	SUMMON_MINION(18),

	CONQUER_CASTLE(19),

	/**
	 * No constant uses code 20, so getPointEventType(20) returns null.
	 */
	EQUIP_ITEM(21),
	LEVEL_CHARACTER(22),

	;

	private final int code;

	PointEventType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Scans values() in order and returns null for any code without a constant, so callers must
	 * check the result.
	 */
	public static PointEventType getPointEventType(int code) {
		PointEventType[] pointEventTypes = PointEventType.values();

		for (int i = 0; i < pointEventTypes.length; i++) {
			if (pointEventTypes[i].getCode() == code) {
				return pointEventTypes[i];
			}
		}
		return null;
	}
}
