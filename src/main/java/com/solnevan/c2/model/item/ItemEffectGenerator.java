/*
 * Rolls a random elemental damage effect for a weapon. It picks an effect type by fixed chances,
 * scales the amount from the weapon's damage, and builds the text from a lookup table that is
 * filled once per instance when the field is initialized.
 */
package com.solnevan.c2.model.item;

import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ItemEffectGenerator {

	private final Map<ItemEffectType, ItemEffectDescription> effectTypeSettings = createMapping();

	private Map<ItemEffectType, ItemEffectDescription> createMapping() {
		Map<ItemEffectType, ItemEffectDescription> theMapping = new HashMap<ItemEffectType, ItemEffectDescription>();

		theMapping.put(ItemEffectType.DAMAGE_EFFECT_FIRE,
				new ItemEffectDescription("Fire Damage", "Red Damage"));
		theMapping.put(ItemEffectType.DAMAGE_EFFECT_ICE,
				new ItemEffectDescription("Ice Damage", "White Damage"));
		theMapping.put(ItemEffectType.DAMAGE_EFFECT_POISON,
				new ItemEffectDescription("Poison Damage", "Green Damage"));
		theMapping.put(ItemEffectType.DAMAGE_EFFECT_SHOCK,
				new ItemEffectDescription("Shock Damage", "Electric Damage"));
		theMapping.put(ItemEffectType.DAMAGE_EFFECT_SONIC,
				new ItemEffectDescription("Sonic Damage", "Sonic Damage"));

		return theMapping;
	}

	public ItemEffect generateDamageEffect(long weaponDamage) {
		double selector = Math.random();
		ItemEffectType itemEffectType;
		// Math.random returns a value in [0,1), so these thresholds give fire 20%, ice 20%, shock
		// 20%, sonic 10% and poison 30%.
		if (selector < 0.2) {
			itemEffectType = ItemEffectType.DAMAGE_EFFECT_FIRE;
		} else if (selector < 0.4) {
			itemEffectType = ItemEffectType.DAMAGE_EFFECT_ICE;
		} else if (selector < 0.6) {
			itemEffectType = ItemEffectType.DAMAGE_EFFECT_SHOCK;
		} else if (selector < 0.7) {
			itemEffectType = ItemEffectType.DAMAGE_EFFECT_SONIC;
		} else {
			itemEffectType = ItemEffectType.DAMAGE_EFFECT_POISON;
		}

		return generateEffect(itemEffectType, weaponDamage);
	}

	private ItemEffect generateEffect(ItemEffectType itemEffectType, long weaponDamage) {
		// The amount lies between 10% and just under 40% of weapon damage, truncated to int, with
		// a floor of 1. For damage 50 this gives 5 to 19. For damage 5 the result is 0 or 1, and
		// it is then raised to 1.
		int measure = (int) Math.max(0.1 * weaponDamage, weaponDamage * 0.4 * Math.random());
		if (measure < 1) {
			measure = 1;
		}

		// All five effect types are put in the map, so the fire fallback is reached only if a type
		// lacks an entry.
		ItemEffectDescription effectDescription = effectTypeSettings.get(itemEffectType);
		if (effectDescription == null) {
			Log.error("ItemEffectGenerator.generateEffect() Failed to find description for: " + itemEffectType);
			effectDescription = effectTypeSettings.get(ItemEffectType.DAMAGE_EFFECT_FIRE);
		}
		
		String effectName = effectDescription.getEffectName();
		// For a fire effect with measure 12, this yields "+", then the formatted 12, then " Fire
		// Damage"; the effect name "Red Damage" is kept separately.
		String description = "+" + Formatter.formatSmall(measure) + " " + effectDescription.getDescription();
		
		return new ItemEffect(itemEffectType, measure, description, effectName);
	}
}
