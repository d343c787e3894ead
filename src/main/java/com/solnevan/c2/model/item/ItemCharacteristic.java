/*
 * Enumerates which single stat an item's value feeds, each with an integer code;
 * getItemCharacteristic maps a code back by a linear scan of values() and returns null for an
 * unknown code.
 */
package com.solnevan.c2.model.item;

public enum ItemCharacteristic {
	DAMAGE_CHARACTERISTIC(1),
	ARMOR_CHARACTERISTIC(2),
	ATTACK_RATING_CHARACTERISTIC(3),
	DEFENSE_RATING_CHARACTERISTIC(4),
	MAX_HEALTH_CHARACTERISTIC(5),
	MAX_SPIRIT_CHARACTERISTIC(6);

	private final int code;

	ItemCharacteristic(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static ItemCharacteristic getItemCharacteristic(int code) {
		ItemCharacteristic[] itemCharacteristics = ItemCharacteristic.values();
		for (int i = 0; i < itemCharacteristics.length; i++) {
			if (code == itemCharacteristics[i].getCode()) {
				return itemCharacteristics[i];
			}
		}

		return null;
	}

}
