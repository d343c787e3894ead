/*
 * Pairs the description text with the effect name for one effect type; the generator appends the
 * description after the rolled amount.
 */
package com.solnevan.c2.model.item;

public class ItemEffectDescription {
	private final String description;
	private final String effectName;

	public ItemEffectDescription(String description, String effectName) {
		this.description = description;
		this.effectName = effectName;
	}

	public String getDescription() {
		return description;
	}

	public String getEffectName() {
		return effectName;
	}
}
