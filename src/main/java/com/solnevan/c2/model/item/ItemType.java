package com.solnevan.c2.model.item;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.StaticSprite;

import java.util.List;

/**
 * Immutable description of an item kind: id, localisation key, allowed slots, sprite, ammo type
 * and four category flags. The sprite is resolved once from State when the object is built, while
 * the display name is looked up in the current I18NBundle on every call, so onLanguageChange must
 * be called to switch languages.
 */
public class ItemType {

	/**
	 * Not final because onLanguageChange replaces it.
	 */
	private I18NBundle lang;

	private final String itemTypeId;
	private final String itemBaseNameKey;
	/**
	 * Stored by reference, so passing a shared ItemSlots list makes this type see that exact list.
	 */
	private final List<ItemSlot> itemSlots;

	private final AmmoType ammoType;
	private final StaticSprite itemSprite;

	private final boolean weapon;
	private final boolean armor;
	private final boolean accessory;
	private final boolean ammunition;

	public ItemType(State state,
					String itemTypeId, String itemBaseNameKey, List<ItemSlot> itemSlots,
					String spriteName,
					boolean weapon, boolean armor, boolean accessory, boolean ammunition,
					AmmoType ammoType) {
		this.lang = state.lang;

		this.itemTypeId = itemTypeId;
		this.itemBaseNameKey = itemBaseNameKey;
		this.itemSlots = itemSlots;

		this.ammoType = ammoType;

		// The sprite is fetched by name here, once, so state.sprites must already be loaded when
		// the constructor runs.
		this.itemSprite = state.sprites.itemSpritesheet.getSprite(spriteName);

		// The four flags are stored as given; nothing stops a type from having several or none of
		// them set.
		this.weapon = weapon;
		this.armor = armor;
		this.accessory = accessory;
		this.ammunition = ammunition;
	}

	public String getItemTypeId() {
		return itemTypeId;
	}

	/**
	 * Reads the key from the bundle at call time, so the result follows the most recent
	 * onLanguageChange.
	 */
	public String getItemBaseName() {
		return lang.get(itemBaseNameKey);
	}

	public String getItemBaseNameKey() {
		return itemBaseNameKey;
	}

	public List<ItemSlot> getItemSlots() {
		return itemSlots;
	}

	public StaticSprite getItemSprite() {
		return itemSprite;
	}

	public AmmoType getAmmoType() {
		return ammoType;
	}

	public boolean isWeapon() {
		return weapon;
	}

	public boolean isArmor() {
		return armor;
	}

	public boolean isAccessory() {
		return accessory;
	}

	public boolean isAmmunition() {
		return ammunition;
	}

	public void onLanguageChange(I18NBundle lang) {
		this.lang = lang;
	}
}
