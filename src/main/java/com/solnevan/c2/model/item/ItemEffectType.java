/*
 * Lists the elemental damage effect kinds with integer codes; getItemEffectType maps a code back
 * by scanning values() and returns null when no code matches.
 */
package com.solnevan.c2.model.item;

public enum ItemEffectType {
	DAMAGE_EFFECT_FIRE(1),
	DAMAGE_EFFECT_ICE(2),
	DAMAGE_EFFECT_POISON(3),
	DAMAGE_EFFECT_SHOCK(4),
	DAMAGE_EFFECT_SONIC(5);

	final int code;

	ItemEffectType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static ItemEffectType getItemEffectType(int code) {
		ItemEffectType[] itemEffectTypes = ItemEffectType.values();
		for (int i = 0; i < itemEffectTypes.length; i++) {
			if (code == itemEffectTypes[i].getCode()) {
				return itemEffectTypes[i];
			}
		}

		return null;
	}

}
