/*
 * Describes an item kind: the localization key for its base name, a constant name, the weapon,
 * ammo, armor and accessory category flags, and the slots it may occupy. The two constructors
 * differ only in ammoType. The four flags are independent booleans, and nothing here prevents more
 * than one of them being true.
 */
package com.solnevan.c2.model.item;

import java.util.Arrays;
import java.util.List;

public class ItemDescription {
	private final String itemBaseNameKey;
	private final String itemConstantName;
	private final boolean weapon;
	private final boolean ammo;
	private final boolean armor;
	private final boolean accessory;
	/**
	 * Not final because only the second constructor sets it; descriptions built with the first
	 * constructor return null from getAmmoType.
	 */
	private AmmoType ammoType;
	private final List<ItemSlot> itemSlots;

	public ItemDescription(String itemBaseNameKey,
						   String itemConstantName,
						   boolean weapon,
						   boolean ammo,
						   boolean armor,
						   boolean accessory,
						   ItemSlot[] itemSlots) {
		this.itemBaseNameKey = itemBaseNameKey;
		this.itemConstantName = itemConstantName;
		this.weapon = weapon;
		this.ammo = ammo;
		this.armor = armor;
		this.accessory = accessory;
		// Arrays.asList wraps the caller's array without copying it, so later writes to that array
		// show through, and add or remove on the list throws UnsupportedOperationException.
		this.itemSlots = Arrays.asList(itemSlots);
	}

	public ItemDescription(String itemBaseNameKey,
						   String itemConstantName,
						   boolean weapon,
						   boolean ammo,
						   boolean armor,
						   boolean accessory,
						   AmmoType ammoType,
						   ItemSlot[] itemSlots) {
		this.itemBaseNameKey = itemBaseNameKey;
		this.itemConstantName = itemConstantName;
		this.weapon = weapon;
		this.ammo = ammo;
		this.armor = armor;
		this.accessory = accessory;
		this.ammoType = ammoType;
		this.itemSlots = Arrays.asList(itemSlots);
	}

	public String getItemConstantName() {
		return itemConstantName;
	}

	public String getItemBaseNameKey() {
		return itemBaseNameKey;
	}

	public boolean isWeapon() {
		return weapon;
	}

	public boolean isAmmo() {
		return ammo;
	}

	public boolean isArmor() {
		return armor;
	}

    public boolean isAccessory() {
		return accessory;
    }

	public List<ItemSlot> getItemSlots() {
		return itemSlots;
	}

	public AmmoType getAmmoType() {
		return ammoType;
	}

}
