/*
 * Converts a character's spells to and from a JSON array. Writing stores each spell only by its
 * name key. Reading looks each entry up in the spell descriptions of the character's class and
 * builds a new Spell from the match. When an entry holds an older "spellName" value, that value is
 * used in preference to "spellNameKey". Entries that match nothing are logged and skipped, and so
 * are spells the character already has.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class SpellSave {
	public static final String SPELL_NAME = "spellName";
	public static final String SPELL_NAME_KEY = "spellNameKey";

	/**
	 * A null list yields an empty array, not null.
	 */
	public static JsonArray generateSpellsStateArray(List<Spell> spells) {
		JsonArray spellArray = new JsonArray();
		if (spells != null) {
			int spellCount = spells.size();
			for (int i = 0; i < spellCount; i++) {
				spellArray.add(generateSpellState(spells.get(i)));
			}
		}
		return spellArray;
	}

	/**
	 * Every element of the array must be a JSON object. A null array changes nothing. A spell is
	 * skipped when no description matched or when isSpellAdded reports the character already has
	 * it.
	 */
	public static void loadSpellStateArray(State state, AdventurerCharacter adventurerCharacter, JsonArray spellArray) {
		if (spellArray != null) {
			int spellCount = spellArray.size();
			for (int i = 0; i < spellCount; i++) {
				Spell spell = loadSpellState(state, adventurerCharacter, spellArray.get(i).getAsJsonObject());
				if (spell != null && !adventurerCharacter.isSpellAdded(spell)) {
					adventurerCharacter.addSpell(spell);
				}
			}
		}
	}

	/**
	 * Only the name key is written, so entries produced here carry SPELL_NAME_KEY and never
	 * SPELL_NAME.
	 */
	private static JsonObject generateSpellState(Spell spell) {
		JsonObject spellState = new JsonObject();
		spellState.addProperty("spellNameKey", spell.getSpellNameKey());
		return spellState;
	}

	private static Spell loadSpellState(State state, AdventurerCharacter adventurerCharacter, JsonObject spellState) {
		List<SpellDescription> spellDescriptions = adventurerCharacter.getCharacterClassDescription().getSpellDescriptions();
		if (spellDescriptions == null) {
			// The character class has no spells, so saved spells can't be restored
			return null;
		}

		String spellName = Save.getString(spellState, SPELL_NAME);
		String spellNameKey = Save.getString(spellState, SPELL_NAME_KEY);

		SpellDescription spellDescription = null;
		// When an entry holds both names, the original name decides the lookup and the key is
		// ignored.
		if (spellName != null) {
			// Legacy name found
			spellDescription = lookupSpellDescriptionByOriginalName(spellDescriptions, spellName);
		} else if (spellNameKey != null) {
			// New Spell name key found
			spellDescription = lookupSpellDescriptionByNameKey(spellDescriptions, spellNameKey);
		}

		if (spellDescription == null) {
			// The spell description wasn't found
			return null;
		}

		return new Spell(state, spellDescription);
	}

	/**
	 * A linear search returns the first description whose original name equals the saved one, so
	 * with duplicate names the earliest in the list wins. No match logs an error and returns null.
	 */
	private static SpellDescription lookupSpellDescriptionByOriginalName(List<SpellDescription> spellDescriptions, String itemName) {
		int descriptionCount = spellDescriptions.size();
		for (int i = 0; i < descriptionCount; i++) {
			SpellDescription spellDescription = spellDescriptions.get(i);
			if (itemName.equals(spellDescription.getOriginalSpellName())) {
				return spellDescription;
			}
		}
		Log.error("SpellSaveManager.lookupSpellDescriptionByOriginalName failed to lookup spell: " + itemName);
		return null;
	}

	/**
	 * This is the same first-match search, done by name key.
	 */
	private static SpellDescription lookupSpellDescriptionByNameKey(List<SpellDescription> spellDescriptions, String itemNameKey) {
		int descriptionCount = spellDescriptions.size();
		for (int i = 0; i < descriptionCount; i++) {
			SpellDescription spellDescription = spellDescriptions.get(i);
			if (itemNameKey.equals(spellDescription.getSpellNameKey())) {
				return spellDescription;
			}
		}
		Log.error("SpellSaveManager.lookupSpellDescriptionByNameKey failed to lookup spell name key: " + itemNameKey);
		return null;
	}
}
