/*
 * Defines the Fighter's three character-effect spells, each flagged to apply its effect at start,
 * and lists them.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class FighterSpellDescriptions {

	/**
	 * Every entry here uses the effectAppliedAtStart constructor, so availableAtStart is false for
	 * all three; taunt has value 50 and a 30-turn cooldown.
	 */
	public static final SpellDescription taunt
			= new SpellDescription("spell_name_fighter_taunt",
			"Taunt",
			"spell_description_fighter_taunt",
			"Target",
			null,
			CharacterEffectType.MONSTER_TARGET,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			50,
			30);

	public static final SpellDescription focus
			= new SpellDescription("spell_name_fighter_focus",
			"Focus",
			"spell_description_fighter_focus",
			"Torch",
			null,
			CharacterEffectType.FOCUS,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			100,
			40);

	public static final SpellDescription sprint
			= new SpellDescription("spell_name_fighter_sprint",
			"Sprint",
			"spell_description_fighter_sprint",
			"Super Speed",
			null,
			CharacterEffectType.SPRINT,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			100,
			30);

	/**
	 * Arrays.asList gives a fixed-size list backed by an array: elements can be replaced but not
	 * added or removed.
	 */
	public static final List<SpellDescription> LIST = Arrays.asList(
			taunt,
			focus,
			sprint
	);
}
