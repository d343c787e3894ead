/*
 * Defines the Barbarian's two shared SpellDescription constants and gathers them into LIST in
 * declaration order.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class BarbarianSpellDescriptions {

	/**
	 * The boolean sits before the two ints, so the constructor taking effectAppliedAtStart runs:
	 * true, spell value 100, cooldown 40 turns, and availableAtStart keeps its false default.
	 */
	public static final SpellDescription rage
			= new SpellDescription("spell_name_barbarian_rage",
			"Rage",
			"spell_description_barbarian_rage",
			"Totems",
			null,
			CharacterEffectType.RAGE,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			100,
			40);

	public static final SpellDescription sledgeHammer
			= new SpellDescription("spell_name_barbarian_sledge_hammer",
			"Sledge Hammer",
			"spell_description_barbarian_sledge_hammer",
			"Red Sparkles",
			null,
			null,
			SpellType.BLAST_RADIUS,
			0,
			25);

	public static final List<SpellDescription> LIST = Arrays.asList(
			rage,
			sledgeHammer
	);
}
