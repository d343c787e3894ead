/*
 * Holds one generated item's fixed stats and derives display text and per-stat values from them. A
 * single itemValue counts as damage, armor, attack rating, defense rating, max health or max
 * spirit, chosen by itemCharacteristic, and the other stat getters report 0. Sprite, ammo type and
 * category checks are delegated to itemType. Localized labels come from an I18NBundle passed on
 * each call. The colored name is built lazily and cached in formattedName, and setItemName clears
 * that cache so the next request rebuilds it from the new name.
 */
package com.solnevan.c2.model.item;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.color.ColorPair;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.sprite.StaticSprite;

import java.util.ArrayList;
import java.util.List;

public class Item {
	private final ItemType itemType;
	private final ItemSlot itemSlot;
	private final CharacterClass characterClass;
	private String itemName;
	private final ItemRarity itemRarity;
	private final int itemLevel;
	private final long itemGold;
	private final long itemValue;
	private final ItemCharacteristic itemCharacteristic;
	private final ItemEffect itemEffect;

	private final ItemSpellCharacter characterOwner;

	/**
	 * Cache for getFormattedItemName; null means it has not been built yet or was cleared by
	 * setItemName.
	 */
	private List<ColorPair> formattedName;

	public Item(ItemType itemType,
				ItemSlot itemSlot,
				CharacterClass characterClass,
				String itemName,
				int itemLevel,
				ItemRarity itemRarity,
				long itemGold,
				long itemValue,
				ItemCharacteristic itemCharacteristic,
				ItemEffect itemEffect,
				ItemSpellCharacter characterOwner) {
		this.itemType = itemType;
		this.itemSlot = itemSlot;
		this.characterClass = characterClass;
		this.itemName = itemName;
		this.itemRarity = itemRarity;
		this.itemLevel = itemLevel;
		this.itemGold = itemGold;
		this.itemValue = itemValue;
		this.itemCharacteristic = itemCharacteristic;
		this.itemEffect = itemEffect;
		this.characterOwner = characterOwner;
	}

	public ItemType getItemType() {
		return itemType;
	}

	public StaticSprite getItemSprite() {
		return itemType.getItemSprite();
	}

	public AmmoType getAmmoType() {
		return itemType.getAmmoType();
	}

	public ItemSlot getItemSlot() {
		return itemSlot;
	}

	public CharacterClass getCharacterClass() {
		return characterClass;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
		// Clearing the cache forces getFormattedItemName to split the new name on its next call;
		// without this the old colored segments would keep being returned.
		this.formattedName = null;
	}

	public ItemRarity getItemRarity() {
		return itemRarity;
	}

	public int getItemLevel() {
		return itemLevel;
	}

	public long getItemGold() {
		return itemGold;
	}

	public long getItemValue() {
		return itemValue;
	}

	public ItemCharacteristic getItemCharacteristic() {
		return itemCharacteristic;
	}

	public ItemEffect getItemEffect() {
		return itemEffect;
	}

	public ItemSpellCharacter getCharacterOwner() {
		return characterOwner;
	}

	/**
	 * Requires an exact class match, so an item whose characterClass is null matches only a null
	 * argument.
	 */
	public boolean isItemEquipableBy(CharacterClass cc) {
		return characterClass == cc;
	}

	public boolean isWeapon() {
		return itemType.isWeapon();
	}

	public boolean isArmor() {
		return itemType.isArmor();
	}

    public boolean isAccessory() {
		return itemType.isAccessory();
    }

	public boolean isAmmunition() {
		return itemType.isAmmunition();
	}

	/**
	 * Only the getter matching itemCharacteristic returns itemValue; for an armor item of value
	 * 12, getItemArmor gives 12 while getItemDamage and the rest give 0.
	 */
	public long getItemDamage() {
		if (itemCharacteristic == ItemCharacteristic.DAMAGE_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	public long getItemArmor() {
		if (itemCharacteristic == ItemCharacteristic.ARMOR_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	public long getItemAttackRating() {
		if (itemCharacteristic == ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	public long getItemDefenseRating() {
		if (itemCharacteristic == ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	public long getItemMaxHealth() {
		if (itemCharacteristic == ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	public long getItemMaxSpirit() {
		if (itemCharacteristic == ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC) {
			return itemValue;
		}
		return 0;
	}

	/**
	 * Compares raw itemValue whatever the characteristic, so a damage 10 item counts as better
	 * than an armor 8 item; a null other always loses, and equal values return false.
	 */
	public boolean isBetter(Item other) {
		if (other == null) {
			return true;
		}
		return this.itemValue > other.getItemValue();
	}

	public String getItemCharacteristicText(I18NBundle bundle) {
		// itemCharacteristic must be non-null, since switching on a null enum throws
		// NullPointerException.
		switch (itemCharacteristic) {
			case ARMOR_CHARACTERISTIC:
				return bundle.get("item_characteristic_armor");
			case ATTACK_RATING_CHARACTERISTIC:
				return bundle.get("item_characteristic_attack_rating");
			case DEFENSE_RATING_CHARACTERISTIC:
				return bundle.get("item_characteristic_defense_rating");
			case MAX_HEALTH_CHARACTERISTIC:
				return bundle.get("item_characteristic_max_health");
			case MAX_SPIRIT_CHARACTERISTIC:
				return bundle.get("item_characteristic_max_spirit");
			case DAMAGE_CHARACTERISTIC:
				// A damage item with an effect gets the elemental label for its effect type; with
				// no effect, or an effect type not listed here, it gets the plain damage label.
				if (itemEffect != null) {
					switch (itemEffect.getItemEffectType()) {
						case DAMAGE_EFFECT_FIRE:
							return bundle.get("item_characteristic_damage_effect_fire");
						case DAMAGE_EFFECT_ICE:
							return bundle.get("item_characteristic_damage_effect_ice");
						case DAMAGE_EFFECT_POISON:
							return bundle.get("item_characteristic_damage_effect_poison");
						case DAMAGE_EFFECT_SHOCK:
							return bundle.get("item_characteristic_damage_effect_shock");
						case DAMAGE_EFFECT_SONIC:
							return bundle.get("item_characteristic_damage_effect_sonic");
						default:
							return bundle.get("item_characteristic_damage");
					}
				} else {
					return bundle.get("item_characteristic_damage");
				}
			default:
				return bundle.get("item_characteristic_error");
		}
	}

	public String getItemRarityName(I18NBundle bundle) {
		switch (itemRarity) {
			case COMMON:
				return bundle.get("item_rarity_common");
			case UNCOMMON:
				return bundle.get("item_rarity_uncommon");
			case RARE:
				return bundle.get("item_rarity_rare");
			case HISTORIC:
				return bundle.get("item_rarity_historic");
			case ANCIENT:
				return bundle.get("item_rarity_ancient");
			default:
				return "BUG FOUND: " + getItemRarity();
		}

	}

	/**
	 * Splits itemName around the first occurrence of the type's base name. For example, "Sharp
	 * Sword of Ice" with base "Sword" gives "Sharp " in #FFFFFF, "Sword" in #FFAAFF and " of Ice"
	 * in #FFFFFF. An empty prefix or suffix adds no segment. The same list instance is returned on
	 * every call until setItemName clears it.
	 */
	public List<ColorPair> getFormattedItemName() {
		if (formattedName == null) {
			formattedName = new ArrayList<ColorPair>();
			String baseItemName = this.itemType.getItemBaseName();
			String fullName = this.itemName;
			int baseNamePosition = fullName.indexOf(baseItemName);

			// When the base name does not appear, for example after a rename, the whole name
			// becomes one white segment.
			if (baseNamePosition == -1) {
				formattedName.add(new ColorPair(fullName, "[#FFFFFF]"));
			} else {
				String prefix = fullName.substring(0, baseNamePosition);
				if (!prefix.isEmpty()) {
					formattedName.add(new ColorPair(prefix, "[#FFFFFF]"));
				}
				formattedName.add(new ColorPair(baseItemName, "[#FFAAFF]"));
				// The suffix starts right after the matched base name, so any later repeat of the
				// base name stays inside the white suffix.
				String suffix = fullName.substring(baseNamePosition + baseItemName.length());
				if (!suffix.isEmpty()) {
					formattedName.add(new ColorPair(suffix, "[#FFFFFF]"));
				}
			}
		}
		return formattedName;
	}

	/**
	 * COMMON has no case of its own and falls through to the default white markup.
	 */
	public String getItemRarityCellColor() {
		switch (itemRarity) {
			case UNCOMMON:
				return "[#AAFF00]";
			case RARE:
				return "[#0088FF]";
			case HISTORIC:
				return "[#EE44EE]";
			case ANCIENT:
				return "[#EEFF88]";
			default:
				return "[#FFFFFF]";
		}
	}

}
