/*
 * Turns an Item into a flat JSON object and back. Enumerated properties are stored as their
 * integer codes and the item type as its string ID; loading maps them back through each enum's
 * lookup and the ItemGenerator. The optional effect is nested under its own key and rebuilt by
 * loadItemEffectState, which can drop the effect while the item itself still loads.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemCharacteristic;
import com.solnevan.c2.model.item.ItemEffect;
import com.solnevan.c2.model.item.ItemEffectType;
import com.solnevan.c2.model.item.ItemGenerator;
import com.solnevan.c2.model.item.ItemRarity;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.item.ItemType;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class ItemSave {

	public static final String ITEM_TYPE_ID = "itemTypeId";
	public static final String ITEM_SLOT = "itemSlot";
	public static final String CHARACTER_CLASS = "characterClass";
	public static final String ITEM_NAME = "itemName";
	public static final String ITEM_RARITY = "itemRarity";
	public static final String ITEM_LEVEL = "itemLevel";
	public static final String ITEM_GOLD = "itemGold";
	public static final String ITEM_VALUE = "itemValue";
	public static final String ITEM_CHARACTERISTIC = "itemCharacteristic";
	public static final String ITEM_EFFECT = "itemEffect";
	public static final String ITEM_EFFECT_TYPE = "itemEffectType";
	public static final String ITEM_EFFECT_AMOUNT = "itemEffectAmount";
	public static final String ITEM_EFFECT_DESCRIPTION = "itemEffectDescription";
	public static final String ITEM_EFFECT_NAME = "itemEffectName";

	/**
	 * Item type, slot, class, rarity and characteristic are dereferenced without null checks, so
	 * each must be set; only the effect may be null.
	 */
	public static JsonObject generateItemState(Item item) {
		JsonObject saveState = new JsonObject();

		saveState.addProperty(ITEM_TYPE_ID, item.getItemType().getItemTypeId());
		saveState.addProperty(ITEM_SLOT, item.getItemSlot().getCode());
		saveState.addProperty(CHARACTER_CLASS, item.getCharacterClass().getCode());
		saveState.addProperty(ITEM_NAME, item.getItemName());
		saveState.addProperty(ITEM_RARITY, item.getItemRarity().getCode());
		saveState.addProperty(ITEM_LEVEL, item.getItemLevel());
		saveState.addProperty(ITEM_GOLD, item.getItemGold());
		saveState.addProperty(ITEM_VALUE, item.getItemValue());
		saveState.addProperty(ITEM_CHARACTERISTIC, item.getItemCharacteristic().getCode());
		saveState.add(ITEM_EFFECT, generateItemEffectState(item.getItemEffect()));

		return saveState;
	}

	/**
	 * Reads every field before validating anything. An unknown item type ID is the only case that
	 * logs an error and returns null, so callers must handle a missing item.
	 */
	public static Item loadItemState(ItemSpellCharacter itemSpellCharacter, ItemGenerator itemGenerator, JsonObject saveState) {
		String itemTypeId = Save.getString(saveState, ITEM_TYPE_ID);
		int itemSlotCode = Save.getInt(saveState, ITEM_SLOT);
		int characterClassCode = Save.getInt(saveState, CHARACTER_CLASS);
		String itemName = Save.getString(saveState, ITEM_NAME);
		int itemRarityCode = Save.getInt(saveState, ITEM_RARITY);
		int itemLevel = Save.getInt(saveState, ITEM_LEVEL);
		long itemGold = Save.getLong(saveState, ITEM_GOLD);
		long itemValue = Save.getLong(saveState, ITEM_VALUE);
		int itemCharacteristicCode = Save.getInt(saveState, ITEM_CHARACTERISTIC);
		JsonObject itemEffectSaveState = saveState.getAsJsonObject(ITEM_EFFECT);
		ItemEffect itemEffect = loadItemEffectState(itemEffectSaveState);

		ItemType itemType = itemGenerator.lookupItemType(itemTypeId);
		if(itemType == null){
			Log.error("failed to lookup item type");
			return null;
		}

		// Negative gold or value is replaced with Integer.MAX_VALUE, so a stored -7 loads as
		// 2147483647; non-negative values pass through unchanged.
		if (itemGold < 0) {
			itemGold = Integer.MAX_VALUE;
		}
		if (itemValue < 0) {
			itemValue = Integer.MAX_VALUE;
		}

		// The results of these code lookups go to the constructor without a null check here.
		ItemSlot itemSlot = ItemSlot.getItemSlot(itemSlotCode);
		CharacterClass characterClass = CharacterClass.getCharacterClass(characterClassCode);
		ItemRarity itemRarity = ItemRarity.getByCode(itemRarityCode);
		ItemCharacteristic itemCharacteristic = ItemCharacteristic.getItemCharacteristic(itemCharacteristicCode);

		// The constructor takes level before rarity, which differs from the order the fields are
		// read above.
		return new Item(itemType,
				itemSlot,
				characterClass,
				itemName,
				itemLevel,
				itemRarity,
				itemGold,
				itemValue,
				itemCharacteristic,
				itemEffect,
				itemSpellCharacter);
	}

	/**
	 * An item without an effect yields null here rather than an empty object.
	 */
	private static JsonObject generateItemEffectState(ItemEffect itemEffect) {
		if (itemEffect == null) {
			return null;
		}

		JsonObject saveState = new JsonObject();

		saveState.addProperty(ITEM_EFFECT_TYPE, itemEffect.getItemEffectType().getCode());
		saveState.addProperty(ITEM_EFFECT_AMOUNT, itemEffect.getItemEffectAmount());
		saveState.addProperty(ITEM_EFFECT_DESCRIPTION, itemEffect.getItemEffectDescription());
		saveState.addProperty(ITEM_EFFECT_NAME, itemEffect.getItemEffectName());

		return saveState;
	}

	/**
	 * Rebuilds an effect, returning null when the section is absent, when its type code maps to no
	 * ItemEffectType, or when the description is missing. The name is not checked and may be null.
	 */
	private static ItemEffect loadItemEffectState(JsonObject saveState) {
		if (saveState == null) {
			return null;
		}

		int itemEffectTypeCode = Save.getInt(saveState, ITEM_EFFECT_TYPE);
		int itemEffectAmount = Save.getInt(saveState, ITEM_EFFECT_AMOUNT);
		String itemEffectDescription = Save.getString(saveState, ITEM_EFFECT_DESCRIPTION);
		String itemEffectName = Save.getString(saveState, ITEM_EFFECT_NAME);

		ItemEffectType itemEffectType = ItemEffectType.getItemEffectType(itemEffectTypeCode);
		if (itemEffectType == null) {
			return null;
		}
		if (itemEffectDescription == null) {
			return null;
		}

		return new ItemEffect(itemEffectType, itemEffectAmount, itemEffectDescription, itemEffectName);
	}
}
