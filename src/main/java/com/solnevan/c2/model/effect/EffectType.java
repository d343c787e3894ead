/*
 * The three effect kinds, each carrying a fixed integer code returned by getCode.
 */
package com.solnevan.c2.model.effect;

public enum EffectType {
	SPRITE_EFFECT(1),
	LIGHTNING_EFFECT(2),
	AREA_EFFECT(3);

	private final int code;

	EffectType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
