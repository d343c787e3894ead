/*
 * Immutable pairing of one item slot with one item characteristic, both fixed in the constructor
 * with no null check.
 */
package com.solnevan.c2.model.character.descriptions;

import com.solnevan.c2.model.item.ItemCharacteristic;
import com.solnevan.c2.model.item.ItemSlot;

public class ItemSlotCharacteristicPair {
	private final ItemSlot slot;
	private final ItemCharacteristic characteristic;

	public ItemSlotCharacteristicPair(ItemSlot slot, ItemCharacteristic characteristic) {
		this.slot = slot;
		this.characteristic = characteristic;
	}

	public ItemSlot getSlot() {
		return this.slot;
	}

	public ItemCharacteristic getCharacteristic() {
		return this.characteristic;
	}
}
