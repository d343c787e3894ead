/*
 * Holds a spell's fixed keys, effect names, type, value and cooldown, plus a replaceable language
 * bundle used to resolve the localised name and description. Three constructors differ only in
 * which boolean they take: one sets effectAppliedAtStart, one sets availableAtStart, and one sets
 * neither, so whichever flag is not passed keeps its false default. onLanguageChange must run
 * before getSpellName or getDescription, because lang starts null.
 */
package com.solnevan.c2.model.spell;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class SpellDescription {

	/**
	 * Apart from the two flags, this is the only non-final field; replacing it changes the text
	 * that every holder of this shared static instance sees.
	 */
	private I18NBundle lang;

	private final String spellNameKey;

	/**
	 * A plain untranslated name kept alongside the key; getSpellName does not use it.
	 */
	private final String originalSpellName;

	private final String descriptionKey;

	private final String effectName;

	private final String travelEffectName;

	private final CharacterEffectType characterEffectType;

	private final SpellType spellType;

	private boolean effectAppliedAtStart;

	private final int spellValue;

	/**
	 * Turns between casts before Spell subtracts any bonus; Spell also uses three times this value
	 * to backdate a new spell's cast turn.
	 */
	private final int spellCoolDownTurns;

	/**
	 * Set only by the constructor whose last parameter is a boolean; false in every other case.
	 */
	private boolean availableAtStart;

	/**
	 * Chosen when a boolean sits before the two ints; availableAtStart keeps its false default.
	 */
	public SpellDescription(String spellNameKey,
							String originalSpellName,
							String descriptionKey, String effectName, String travelEffectName,
							CharacterEffectType characterEffectType,
							SpellType spellType,
							boolean effectAppliedAtStart,
							int spellValue,
							int spellCoolDownTurns) {
		this.spellNameKey = spellNameKey;
		this.originalSpellName = originalSpellName;
		this.descriptionKey = descriptionKey;
		this.effectName = effectName;
		this.travelEffectName = travelEffectName;
		this.characterEffectType = characterEffectType;
		this.spellType = spellType;
		this.effectAppliedAtStart = effectAppliedAtStart;
		this.spellValue = spellValue;
		this.spellCoolDownTurns = spellCoolDownTurns;
	}

	/**
	 * Chosen when the boolean comes last; effectAppliedAtStart keeps its false default.
	 */
	public SpellDescription(String spellNameKey,
							String originalSpellName,
							String descriptionKey, String effectName, String travelEffectName,
							CharacterEffectType characterEffectType,
							SpellType spellType,
							int spellValue,
							int spellCoolDownTurns,
							boolean availableAtStart) {
		this.spellNameKey = spellNameKey;
		this.originalSpellName = originalSpellName;
		this.descriptionKey = descriptionKey;
		this.effectName = effectName;
		this.travelEffectName = travelEffectName;
		this.characterEffectType = characterEffectType;
		this.spellType = spellType;
		this.spellValue = spellValue;
		this.spellCoolDownTurns = spellCoolDownTurns;
		this.availableAtStart = availableAtStart;
	}

	/**
	 * Sets effectAppliedAtStart to false explicitly, the same as its default, and leaves
	 * availableAtStart false as well.
	 */
	public SpellDescription(String spellNameKey,
							String originalSpellName,
							String descriptionKey,
							String effectName,
							String travelEffectName,
							CharacterEffectType characterEffectType,
							SpellType spellType,
							int spellValue,
							int spellCoolDownTurns) {
		this.spellNameKey = spellNameKey;
		this.originalSpellName = originalSpellName;
		this.descriptionKey = descriptionKey;
		this.effectName = effectName;
		this.travelEffectName = travelEffectName;
		this.characterEffectType = characterEffectType;
		this.spellType = spellType;
		this.effectAppliedAtStart = false;
		this.spellValue = spellValue;
		this.spellCoolDownTurns = spellCoolDownTurns;
	}

	public String getSpellNameKey() {
		return this.spellNameKey;
	}

	public String getOriginalSpellName() {
		return originalSpellName;
	}

	/**
	 * Looks the key up in the current bundle, which fails while lang is still null.
	 */
	public String getSpellName() {
		return this.lang.get(this.spellNameKey);
	}

	public String getDescription() {
		return this.lang.get(this.descriptionKey);
	}

	public String getEffectName() {
		return effectName;
	}

	public String getTravelEffectName() {
		return travelEffectName;
	}

	public CharacterEffectType getCharacterEffectType() {
		return this.characterEffectType;
	}

	public SpellType getSpellType() {
		return this.spellType;
	}

	public boolean isEffectAppliedAtStart() {
		return this.effectAppliedAtStart;
	}

	public int getSpellValue() {
		return this.spellValue;
	}

	public int getSpellCoolDownTurns() {
		return this.spellCoolDownTurns;
	}

	public boolean isAvailableAtStart() {
		return this.availableAtStart;
	}

	public void onLanguageChange(I18NBundle lang) {
		this.lang = lang;
	}

	@Override
	public String toString() {
		return spellNameKey;
	}
}
