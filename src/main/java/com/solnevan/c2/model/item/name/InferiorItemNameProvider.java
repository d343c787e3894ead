/*
 * Hands out random name pieces built from unflattering words. getItemNameType picks a naming
 * pattern by weighted chance, and the three getters each draw one word from their own fixed list
 * for the adjective, "of" and "of the" slots. No state changes between calls, so callers can ask
 * for pieces in any order.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.util.Rand;

public class InferiorItemNameProvider implements ItemNameProvider {

	/**
	 * Entries may contain spaces, so a drawn adjective can be several words, as in "Worn Out".
	 */
	private String[] adjectivePrefix = {
			"Affordable", "Amusing", "Amateur", "Addled", "Bargain", "Budget", "Bad", "Blistered", "Busted",
			"Beginners", "Blemished", "Burdensome", "Cardboard", "Coarse", "Cheap", "Cruddy", "Crude", "Cute",
			"Cracked", "Cheesy", "Cut-Rate", "Childish", "Children\"s", "Discount", "Dinged", "Dinky", "Deficient",
			"Decomposed", "Discontinued", "Dirty", "Economical", "Entry Level", "Feeble", "Frugal", "Flawed",
			"Fouled", "Foolish", "Forgettable", "Garish ", "Gaudy", "Grubby", "Gangrenous", "Humorous", "Inferior",
			"Impaired", "Imperfect", "Kitsch", "Lesser", "Lousy", "Lackluster", "Itchy", "Ignoble", "Inadequate",
			"Inconsequential", "Inexpensive", "Insufficient", "Intolerable", "Insignificant",
			"Mediocre", "Marred", "Minor", "Moldy", "Markdown", "Miserly", "Novice", "Novelty", "Negligible", "Origami",
			"Oxidised", "Paltry", "Petty", "Puny", "Pitiful", "Putrid", "Problematic", "Paper Mache", "Plastic", "Pedestrian",
			"Putrefied", "Putrid",
			"Rusty", "Ruined", "Run Down", "Rough", "Runty", "Rank", "Rotted", "Ruined", "Ratty", "Repulsive",
			"Splintered", "Sinners", "Scabby", "Speckled", "Spoiled", "Screwed Up", "Scummy", "Second Class",
			"Second Rate", "Shoddy", "Sordid", "Squalid", "Sorry", "Sham", "Sour", "Stained", "Styrofoam",
			"Tacky", "Taxing", "Tattered", "Thrifty", "Third Party", "Tarnished", "Trivial", "Trifling", "Toy",
			"Unwieldy", "Unbearable", "Unattractive", "Unimportant", "Used", "Unprofessional", "Unfit", "Unsuitable", "Unworthy",
			"Useless",
			"Worn", "Worn Out", "Wooden", "Wasted", "Withered", "Worthless", "Wholesale", "Weak"
	};

	private String[] ofPostfix = {
			"Agitation", "Annoyance", "Bother", "Awkwardness", "Confusion", "Discomfort",
			"Difficulty", "Dearth", "Destitution", "Distress", "Embarrassment", "Feebleness",
			"Heaviness", "Heartache", "Humiliation", "Inconvenience", "Irritation", "Lethargy", "Loss", "Low Self Worth",
			"Low Damage", "Low Value", "Mediocrity", "Nuisance", "Pity", "Poor Quality", "Repulsiveness",
			"Slowness", "Scarcity", "Shortage", "Simplicity", "Ruin", "Sorrow", "Splinters", "Tedium", "Waste",
			 "Want"
	};

	private String[] ofThePostfix = {
			"Amateur", "Damned", "Drunken", "Mundane", "Miserable", "Mediocre", "Noob", "Novice",
			"Newbie", "Needy", "Newcomer", "Pitiful", "Sorrowful", "Uninspired"};

	@Override
	public ItemNameType getItemNameType() {
		// One draw in [0, 1) selects the band: below 0.1 gives a plain base name (10%), below 0.7
		// an adjective form (60%), below 0.85 a base name with a postfix (15%), and the rest an
		// adjective with a postfix (15%).
		double typeChance = Math.random();

		if (typeChance < 0.1) {
			return ItemNameType.BASE_NAME;
		} else if (typeChance < 0.7) {
			return ItemNameType.ADJ_BASE_NAME;
		} else if (typeChance < 0.85) {
			// A second, separate draw splits the band evenly between the "of" and "of the" forms,
			// so each gets 7.5% overall; for example a first draw of 0.72 lands here, and a second
			// draw of 0.3 gives BASE_NAME_OF_POSTFIX.
			return (Math.random() < 0.5) ? ItemNameType.BASE_NAME_OF_POSTFIX
					: ItemNameType.BASE_NAME_OF_THE_POSTFIX;
		} else {
			return (Math.random() < 0.5) ? ItemNameType.ADJ_BASE_NAME_OF_POSTFIX
					: ItemNameType.ADJ_BASE_NAME_OF_THE_POSTFIX;
		}
	}

	@Override
	public String getAdjectivePrefix() {
		// The index is bounded by the list length, so words can be added or removed with no other
		// change.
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
