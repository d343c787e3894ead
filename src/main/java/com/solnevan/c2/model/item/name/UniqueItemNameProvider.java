/*
 * Supplies name pieces for one fixed pattern: every call to getItemNameType asks for an adjective
 * plus an "of" postfix, and that postfix is built from two word lists joined by a space.
 */
package com.solnevan.c2.model.item.name;

import com.solnevan.c2.util.Rand;

public class UniqueItemNameProvider implements ItemNameProvider {

	private String[] adjectivePrefix = {
			"Astounding", "Atypical", "Brilliant", "Custom", "Cunning", "Clever",
			"Courageous", "Daring", "Distinctive", "Exclusive", "Genius",
			"Heroic", "Hand Crafted", "Incomparable", "Lone", "Murderous",
			"Miraculous", "One of a Kind", "Peerless", "Righteous", "Smart",
			"Special", "Singular", "Ungodly", "Valiant", "Vain"};

	/**
	 * First words of the two-word "of" postfix, paired with ofPostfix2 in getOfPostfix.
	 */
	private String[] ofPostfix1 = {"Absolute", "Astonishing", "Courageous", "Dominating", "Extraordinary", "Innate", "Incredible",
			"Intoxicating", "Impossible", "Massive", "Mysterious", "Perfect", "Preeminent", "Quintessential", "Super",
			"Total", "Unbelievable", "Unimaginable", "Unmatched", "Unrivaled", "Unending", "Unconventional",
			"Unprecedented", "Unequaled", "Unparalleled", "Unstoppable", "Unsurpassed"};

	private String[] ofPostfix2 = {
			"Attitude", "Adventure", "Bravery", "Confidence", "Coolness", "Destruction",
			"Devastation", "Effectiveness", "Ferocity", "Glory",
			"Glamour", "Greatness", "Intensity", "Power", "Perfection", "Persistence",
			"Perseverance", "Quality", "Smoothness", "Style",
			"Spirit", "Victory", "Violence", "Wonder"
	};

	private String[] ofThePostfix = {
			"Savant"
	};

	@Override
	public ItemNameType getItemNameType() {
		return ItemNameType.ADJ_BASE_NAME_OF_POSTFIX;
	}

	@Override
	public String getAdjectivePrefix() {
		return adjectivePrefix[Rand.randomInt(adjectivePrefix.length)];
	}

	@Override
	public String getOfPostfix() {
		// Each half is drawn separately, so any first word can pair with any second word; for
		// example "Unmatched" and "Glory" give "Unmatched Glory".
		return ofPostfix1[Rand.randomInt(ofPostfix1.length)]
			+ " "
			+ ofPostfix2[Rand.randomInt(ofPostfix2.length)];
	}

	@Override
	public String getOfThePostfix() {
		// With a single entry, the only valid index returns "Savant".
		return ofThePostfix[Rand.randomInt(ofThePostfix.length)];
	}
}
