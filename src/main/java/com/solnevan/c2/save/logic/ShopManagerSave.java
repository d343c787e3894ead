/*
 * Saves and restores a shop manager's collected gold as one "collectedGold" entry in a JSON
 * object.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.shop.ShopManager;
import com.solnevan.c2.save.Save;

public class ShopManagerSave {

	public static JsonObject generateShopManagerState(ShopManager shopManager) {
		JsonObject shopManagerState = new JsonObject();

		shopManagerState.addProperty("collectedGold", shopManager.getCollectedGold());

		return shopManagerState;
	}

	public static void loadShopManagerState(ShopManager shopManager, JsonObject initialState) {
		// Stays 0 when no state is given, so a null state resets the gold. A negative saved value,
		// e.g. -50, is loaded as 2147483647.
		long collectedGold = 0;

		if (initialState != null) {
			collectedGold = Save.getLong(initialState, "collectedGold");
			if (collectedGold < 0) {
				collectedGold = Integer.MAX_VALUE;
			}
		}

		shopManager.setCollectedGold(collectedGold);
	}
}
