package com.solnevan.c2.model.item;

/**
 * Codes start at 0 and rise with rarity, as do the value multiplier and the effect chance.
 */
public enum ItemRarity {
	COMMON(0, 1.0, 0.2),
	UNCOMMON(1, 1.2, 0.5),
	RARE(2, 1.35, 0.75),
	HISTORIC(3, 1.5, 0.9),
	ANCIENT(4, 1.65, 0.99);

	private final int code;

	// A multiplier applied to the base value of the item: 1.0 for common, etc.
	private final double itemValueMultiplier;

	// The probability for an item to get some special effect (such as poison damage)
	private final double itemEffectProbability;

	ItemRarity(int code, double itemValueMultiplier, double itemEffectProbability) {
		this.code = code;
		this.itemValueMultiplier = itemValueMultiplier;
		this.itemEffectProbability = itemEffectProbability;
	}

	public int getCode() {
		return code;
	}

	public double getItemValueMultiplier() {
		return itemValueMultiplier;
	}

	public double getItemEffectProbability() {
		return itemEffectProbability;
	}

	/**
	 * Unlike the other code lookups in this package, an unknown code falls back to COMMON instead
	 * of null.
	 */
	public static ItemRarity getByCode(int rarityCode) {
		for (ItemRarity itemRarity : values()) {
			if (itemRarity.code == rarityCode) {
				return itemRarity;
			}
		}
		return COMMON;
	}
}
