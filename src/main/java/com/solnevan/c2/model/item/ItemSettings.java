/*
 * Maps a random roll to an item rarity through cumulative thresholds, and also exposes fixed
 * chances for an item being of higher or lower level.
 */
package com.solnevan.c2.model.item;

import com.solnevan.c2.util.Log;

public class ItemSettings {

	private static final double UNCOMMON_PROBABILITY = 0.2;
	private static final double RARE_PROBABILITY = 0.04;
	private static final double HISTORIC_PROBABILITY = 0.004;
	private static final double ANCIENT_PROBABILITY = 0.0004;

	public static final double higherLevelChance = 0.1;
	public static final double lowerLevelChance = 0.15;

	public static ItemRarity getItemRarityForRoll(double itemRarityRoll) {
		if (itemRarityRoll > 1.0) {
			Log.error("ItemSettings.getItemRarityForRoll() Invalid roll: " + itemRarityRoll);
			return ItemRarity.COMMON;
		}
		// The thresholds are checked from rarest upward, so each band is the gap between
		// neighbours. A roll of 0.03 fails the ancient and historic checks and returns RARE. Rolls
		// above 1.0 are logged and treated as COMMON, while negative rolls land in ANCIENT.
		if (itemRarityRoll < ANCIENT_PROBABILITY) {
			return ItemRarity.ANCIENT;
		} else if (itemRarityRoll < HISTORIC_PROBABILITY) {
			return ItemRarity.HISTORIC;
		} else if (itemRarityRoll < RARE_PROBABILITY) {
			return ItemRarity.RARE;
		} else if (itemRarityRoll < UNCOMMON_PROBABILITY) {
			return ItemRarity.UNCOMMON;
		} else {
			return ItemRarity.COMMON;
		}
	}

}
