/*
 * Tracks the item drops of one State. When the language changes, it regenerates the name of every
 * dropped item from its type's base-name key and rarity so the text matches the new locale. Going
 * through setItemName also clears each item's cached colored name.
 */
package com.solnevan.c2.model.item;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.drop.RoomDropManager;
import com.solnevan.c2.model.item.name.ItemNameGenerator;

@Deprecated
public class ItemDropManager extends RoomDropManager<ItemDrop> {

	private final State state;

	public ItemDropManager(State state) {
		this.state = state;
	}

	public void resetItemDropManager() {
		clearDrops();
	}

	public void onLanguageChange() {
		Array<ItemDrop> itemDrops = getDrops();
		if (itemDrops == null || itemDrops.isEmpty()) {
			return;
		}

		ItemNameGenerator itemNameGenerator = state.itemGenerator.getItemNameGenerator();
		for (int i = 0; i < itemDrops.size; i++) {
			Item item = itemDrops.get(i).getItem();
			item.setItemName(itemNameGenerator.generateItemName(item.getItemType().getItemBaseNameKey(),
					item.getItemRarity()));
		}
	}
}
