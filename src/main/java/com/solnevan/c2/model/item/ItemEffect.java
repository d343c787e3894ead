/*
 * Immutable record of one rolled item effect: its type, integer amount, ready-made description
 * text and display name. Item reads the type to pick the elemental damage label.
 */
package com.solnevan.c2.model.item;

public class ItemEffect {
	private final ItemEffectType itemEffectType;
	private final int itemEffectAmount;
	private final String itemEffectDescription;
	private final String itemEffectName;

	public ItemEffect(ItemEffectType itemEffectType, int itemEffectAmount, String itemEffectDescription, String itemEffectName) {
		this.itemEffectType = itemEffectType;
		this.itemEffectAmount = itemEffectAmount;
		this.itemEffectDescription = itemEffectDescription;
		this.itemEffectName = itemEffectName;
	}

	public ItemEffectType getItemEffectType() {
		return itemEffectType;
	}

	public int getItemEffectAmount() {
		return itemEffectAmount;
	}

	public String getItemEffectDescription() {
		return itemEffectDescription;
	}

	public String getItemEffectName() {
		return itemEffectName;
	}
}
