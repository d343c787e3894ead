/*
 * Holds a character's equipped items, one per item slot, and keeps quick references to the ammo
 * item and the latest damage item. equipItem updates the slot map and both references.
 * onLanguageChange rebuilds each equipped item's display name with the item name generator from
 * the game state.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemCharacteristic;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.item.name.ItemNameGenerator;

import java.util.HashMap;
import java.util.Map;

public class EquippedItemCollection {
	private final Map<ItemSlot, Item> equippedItemMap;
	private Item damageItem;        // The most recently equipped item with the damage characteristic
	private Item ammoItem;          // The ammo item a character has equipped


	EquippedItemCollection() {
		equippedItemMap = new HashMap<>();
	}


	public Item getEquippedItem(ItemSlot itemSlot) {
		return equippedItemMap.get(itemSlot);
	}

	public Item getDamageItem() {
		return damageItem;
	}

	public Item getAmmoItem() {
		return ammoItem;
	}

	/**
	 * An item put into an occupied slot replaces the previous one. ammoItem and damageItem change
	 * only when the new item is ammunition or has the damage characteristic.
	 */
	public void equipItem(Item item) {
		equippedItemMap.put(item.getItemSlot(), item);
		if (item.isAmmunition()) {
			ammoItem = item;
		}
		if (item.getItemCharacteristic() == ItemCharacteristic.DAMAGE_CHARACTERISTIC) {
			damageItem = item;
		}
	}


	public void onLanguageChange(State state) {
		if (equippedItemMap.isEmpty()) {
			return;
		}

		ItemNameGenerator itemNameGenerator = state.itemGenerator.getItemNameGenerator();

		for (Item item : equippedItemMap.values()) {
			item.setItemName(itemNameGenerator.generateItemName(item.getItemType().getItemBaseNameKey(), item.getItemRarity()));
		}
	}
}
