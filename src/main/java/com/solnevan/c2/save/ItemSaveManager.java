/*
 * Serializes a single Item, including its optional effect, into a JSON object, and rebuilds an
 * Item from such an object for a given owning character. Enum-like fields such as slot, class,
 * rarity, characteristic and effect type are stored as integer codes and mapped back through their
 * static lookup methods. The item type is stored as its id and resolved through
 * state.itemGenerator. Loading returns null instead of an item when that id cannot be resolved.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemCharacteristic;
import com.solnevan.c2.model.item.ItemEffect;
import com.solnevan.c2.model.item.ItemEffectType;
import com.solnevan.c2.model.item.ItemRarity;
import com.solnevan.c2.model.item.ItemSlot;
import com.solnevan.c2.model.item.ItemType;
import com.solnevan.c2.util.Log;

public class ItemSaveManager  {
    private final State state;

    public ItemSaveManager (State state) {
        this.state = state;
    }

    /**
     * The owning character is not written, because loadItemState receives it from the caller
     * instead.
     */
    public JsonObject generateItemState(Item item) {
        JsonObject itemState = new JsonObject();

        itemState.addProperty("itemTypeId", item.getItemType().getItemTypeId());
        itemState.addProperty("itemSlot", item.getItemSlot().getCode());
        itemState.addProperty("characterClass", item.getCharacterClass().getCode());

        itemState.addProperty("itemName", item.getItemName());
        itemState.addProperty("itemRarity", item.getItemRarity().getCode());
        itemState.addProperty("itemLevel", item.getItemLevel());

        itemState.addProperty("itemGold", item.getItemGold());
        itemState.addProperty("itemValue", item.getItemValue());

        itemState.addProperty("itemCharacteristic", item.getItemCharacteristic().getCode());

        JsonObject itemEffectState = generateItemEffectState(item.getItemEffect());
        itemState.add("itemEffect", itemEffectState);

        return itemState;
    }

    /**
     * Callers must handle a null result, which happens when the item type id is unknown. The
     * effect is parsed before that check and is discarded if the lookup fails.
     */
    public Item loadItemState(JsonObject itemState, ItemSpellCharacter characterOwner) {
        String itemTypeId = Save.getString(itemState, "itemTypeId");
        int itemSlot = Save.getInt(itemState, "itemSlot");
        int characterClass = Save.getInt(itemState, "characterClass");

        String itemName = Save.getString(itemState, "itemName");
        int itemRarity = Save.getInt(itemState, "itemRarity");
        int itemLevel = Save.getInt(itemState, "itemLevel");

        long itemGold = Save.getLong(itemState, "itemGold");
        long itemValue = Save.getLong(itemState, "itemValue");

        int itemCharacteristic = Save.getInt(itemState, "itemCharacteristic");

        JsonObject itemEffectState = itemState.getAsJsonObject("itemEffect");
        ItemEffect itemEffect = loadItemEffectState(itemEffectState);

        ItemType itemType = state.itemGenerator.lookupItemType(itemTypeId);
        if (itemType == null) {
            Log.error("failed to lookup item type");
            return null;
        }
        // A negative gold or value, such as -1, becomes Integer.MAX_VALUE (2147483647) in the
        // long. Values of zero or more pass through unchanged.
        if (itemGold < 0) {
            itemGold = Integer.MAX_VALUE;
        }
        if (itemValue < 0) {
            itemValue = Integer.MAX_VALUE;
        }

        Item item = new Item(itemType,
                ItemSlot.getItemSlot(itemSlot),
                CharacterClass.getCharacterClass(characterClass),
                itemName, itemLevel,
                ItemRarity.getByCode(itemRarity),
                itemGold, itemValue,
                ItemCharacteristic.getItemCharacteristic(itemCharacteristic),
                itemEffect, characterOwner);

        return item;
    }

    /**
     * Returns null for a null effect, so an item without an effect carries no itemEffect object.
     */
    private JsonObject generateItemEffectState(ItemEffect effect) {
        if (effect == null) {
            return null;
        }
        JsonObject effectState = new JsonObject();
        effectState.addProperty("itemEffectType", effect.getItemEffectType().getCode());
        effectState.addProperty("itemEffectAmount", effect.getItemEffectAmount());
        effectState.addProperty("itemEffectDescription", effect.getItemEffectDescription());
        effectState.addProperty("itemEffectName", effect.getItemEffectName());
        return effectState;
    }

    private ItemEffect loadItemEffectState(JsonObject effectState) {
        if (effectState == null) {
            return null;
        }
        int itemEffectType = Save.getInt(effectState, "itemEffectType");
        int itemEffectAmount = Save.getInt(effectState, "itemEffectAmount");
        String itemEffectDescription = Save.getString(effectState, "itemEffectDescription");
        String itemEffectName = Save.getString(effectState, "itemEffectName");

        ItemEffect itemEffect = null;
        ItemEffectType itemEffectTypeObject = ItemEffectType.getItemEffectType(itemEffectType);
        // An effect is rebuilt only when its type code resolves and its description is present;
        // the name may still be null. In every other case the item loads with no effect rather
        // than failing.
        if (itemEffectTypeObject != null && itemEffectDescription != null) {
            itemEffect = new ItemEffect(itemEffectTypeObject, itemEffectAmount, itemEffectDescription, itemEffectName);
        }
        return itemEffect;
    }
}
