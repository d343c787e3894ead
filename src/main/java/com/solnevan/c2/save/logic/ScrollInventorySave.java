/*
 * Saves each scroll of a ScrollInventory as a JSON object holding its id, count, locked flag and
 * upgrade count. Loading restores those values onto scrolls the inventory already holds, matched
 * by id.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollInventory;
import com.solnevan.c2.save.Save;

import java.util.List;

public class ScrollInventorySave {

	public static final String SCROLL_ID = "scrollId";
	public static final String COUNT = "count";
	public static final String LOCKED = "locked";
	public static final String UPGRADE_COUNT = "upgradeCount";

	/**
	 * One entry per scroll, in the order getScrolls returns them.
	 */
	public static JsonArray generateScrollInventoryState(ScrollInventory inventory) {
		JsonArray arrayState = new JsonArray();

		List<Scroll> scrolls = inventory.getScrolls();

		int scrollsCount = scrolls.size();
		for (int scrollNumber = 0; scrollNumber < scrollsCount; scrollNumber++) {
			Scroll scroll = scrolls.get(scrollNumber);

			JsonObject jsonState = generateScrollState(scroll);
			arrayState.add(jsonState);
		}

		return arrayState;
	}

	/**
	 * A null array leaves the inventory untouched. Loading never creates scrolls, so scrolls
	 * without an entry keep their current values.
	 */
	public static void loadScrollInventoryState(ScrollInventory inventory, JsonArray scrollInventoryState) {
		if (scrollInventoryState != null) {
			int arraySize = scrollInventoryState.size();
			for (int i = 0; i < arraySize; i++) {
				JsonObject jsonState = scrollInventoryState.get(i).getAsJsonObject();
				loadScrollState(inventory, jsonState);
			}
		}
	}

	private static JsonObject generateScrollState(Scroll scroll) {
		JsonObject scrollState = new JsonObject();

		scrollState.addProperty(SCROLL_ID, scroll.getScrollId());
		scrollState.addProperty(COUNT, scroll.getScrollCount());
		scrollState.addProperty(LOCKED, scroll.isScrollLocked());
		scrollState.addProperty(UPGRADE_COUNT, scroll.getScrollUpgradeCount());

		return scrollState;
	}

	/**
	 * An id the inventory does not know is skipped without logging. The count is set on its own,
	 * while the locked flag and upgrade count are passed together to the scroll's loadScrollState.
	 */
	private static void loadScrollState(ScrollInventory inventory, JsonObject scrollState) {
		String id = Save.getString(scrollState, SCROLL_ID);
		Scroll scroll = inventory.getScroll(id);
		if (scroll != null) {
			scroll.setScrollCount(Save.getInt(scrollState, COUNT));
			boolean locked = Save.getBoolean(scrollState, LOCKED);
			int upgradeCount = Save.getInt(scrollState, UPGRADE_COUNT);
			scroll.loadScrollState(locked, upgradeCount);
		}
	}

}
