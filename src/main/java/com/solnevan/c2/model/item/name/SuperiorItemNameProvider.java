/*
 * Supplies random name pieces from approving words: getItemNameType weights the naming pattern,
 * and the three getters each draw one word from a fixed list. Calls are independent and only read
 * the arrays.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.util.Rand;

public class SuperiorItemNameProvider implements ItemNameProvider {

	private String[] adjectivePrefix = {
		"Admirable", "Balanced", "Chrome", "Choice", "Commendable", "Desirable", "Distinctive", "Fine", "Fancy", "Firm",
		"First Class", "First Rate", "Ferocious", "Formidable", "Good", "Gallant", "Hard", "Heavy", "Handsome",
		"Honest", "Keen", "Name Brand", "Marvelous", "Polished", "Prime", "Praiseworthy", "Quality", "Refined",
		"Remarkable", "Royal", "Shiny", "Steel", "Severe", "Select", "Special", "Stout", "Swank", "Stalwart",
		"Superior", "Sharp", "Tasteful", "Top Notch", "Uncommon", "Wholesome"
	};

	private String[] ofPostfix = {
			"Adventure", "Bravery", "Courage", "Confidence",
			"Determination", "Demolition", "Fear", "Fright", "Frost",
			"Friendship", "Foreboding", "Heaviness", "Intensity",
			"Impartiality", "Keenness", "Revenge",  "Persistence",
			"Perseverance", "Peace", "Predictability", "Piercing",
			"Pain", "Mirth", "Mettle", "Malevolence", "Stardom",
			"Spirit", "Victory", "Violence", "Wounding"
	};

	private String[] ofThePostfix = {
			"Adventurous", "Bold", "Blistered", "Courageous",
			"Daring", "Doomed", "Dashing", "Dauntless", "Darkness",
			"Intoxicated", "Just", "Rain", "Tortured", "Terrorized",
			"Vain", "Vanquished", "Willing"
	};

	@Override
	public ItemNameType getItemNameType() {
		// Bands: below 0.3 an adjective form (30%), below 0.5 a base name with a postfix (20%),
		// otherwise an adjective with a postfix (50%); the plain base name never occurs. For
		// example, 0.42 falls in the middle band.
		double typeChance = Math.random();

		if (typeChance < 0.3) {
			return ItemNameType.ADJ_BASE_NAME;
		} else if (typeChance < 0.5) {
			return (Math.random() < 0.5) ? ItemNameType.BASE_NAME_OF_POSTFIX
					: ItemNameType.BASE_NAME_OF_THE_POSTFIX;
		} else {
			// A further draw halves the 50% band, giving 25% each to the "of" and "of the"
			// adjective forms.
			return (Math.random() < 0.5) ? ItemNameType.ADJ_BASE_NAME_OF_POSTFIX
					: ItemNameType.ADJ_BASE_NAME_OF_THE_POSTFIX;
		}
	}

	@Override
	public String getAdjectivePrefix() {
		// The index is bounded by the list length, so the word lists can be edited without
		// touching this code.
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
