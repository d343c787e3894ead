/*
 * Supplies random name pieces made of praising words, with a pattern choice that always includes
 * an adjective, a postfix or both. The getters draw independently from three fixed lists and keep
 * no state between calls.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.util.Rand;

public class PerfectItemNameProvider implements ItemNameProvider {

	private String[] adjectivePrefix = {
			"Awesome", "Amazing", "Astonishing", "Beautiful", "Blessed", "Classic", "Elegant", "Exquisite",
			"Extravagant", "Extraordinary", "Excellent", "Faultless", "Fierce", "Fearsome", "Golden", "Glorious",
			"High Grade", "Highborn", "High Class", "Lovely", "Luxury", "Mystical", "Noble", "Ornate", "Precious",
			"Perfect", "Premier", "Premium", "Preeminent", "Quintessential", "Rare", "Singular", "Seminal", "Striking",
			"Sensational", "Supreme", "Superlative", "Wonderful"
	};

	private String[] ofPostfix = {
			"Amazement", "Dread", "Explosions", "Ease", "Extra Clicks", "Extravagance", "Fire",
			"Frost", "Flames", "Ferocity", "Fascination", "Fred\"s Bane", "Glory", "Glamour",
			"Glitz", "Greatness", "Happiness", "Ice", "Joy", "Punishment", "Purity",
			"Pleasure", "Perfection", "Terror", "Torture", "Wonder",  "Wonderment"
	};

	private String[] ofThePostfix = {
			"Deep", "Dawn", "Earth", "Feared", "Fearless",
			"Forgotten", "Hardy", "Intrepid", "Infirm", "Valiant"
	};
	@Override
	public ItemNameType getItemNameType() {
		// Bands: below 0.25 an adjective form (25%), below 0.5 a base name with a postfix (25%),
		// otherwise an adjective with a postfix (50%); a plain BASE_NAME is never returned.
		double typeChance = Math.random();

		if (typeChance < 0.25) {
			return ItemNameType.ADJ_BASE_NAME;
		} else if (typeChance < 0.5) {
			// A second draw splits this band evenly between "of" and "of the", giving 12.5% each
			// overall.
			return (Math.random() < 0.5) ? ItemNameType.BASE_NAME_OF_POSTFIX
					: ItemNameType.BASE_NAME_OF_THE_POSTFIX;
		} else {
			return (Math.random() < 0.5) ? ItemNameType.ADJ_BASE_NAME_OF_POSTFIX
					: ItemNameType.ADJ_BASE_NAME_OF_THE_POSTFIX;
		}
	}

	@Override
	public String getAdjectivePrefix() {
		return adjectivePrefix[Rand.randomInt(adjectivePrefix.length)];
	}

	@Override
	public String getOfPostfix() {
		return ofPostfix[Rand.randomInt(ofPostfix.length)];
	}

	@Override
	public String getOfThePostfix() {
		return ofThePostfix[Rand.randomInt(ofThePostfix.length)];
	}
}
