/*
 * Holds one pair of value multiplier and effect probability; each ItemRarity constant also carries
 * these same two figures directly.
 */
package com.solnevan.c2.model.item;

@Deprecated
public class ItemRaritySettings {

	private final double itemValueMultiplier;
	private final double itemEffectProbability;

	public ItemRaritySettings(double itemValueMultiplier, double itemEffectProbability) {
		this.itemValueMultiplier = itemValueMultiplier;
		this.itemEffectProbability = itemEffectProbability;
	}

	public double getItemValueMultiplier() {
		return itemValueMultiplier;
	}

	public double getItemEffectProbability() {
		return itemEffectProbability;
	}
}
