/*
 * Declares four fire-mage spell descriptions, three of damage types and one applying a turning
 * effect, and lists them in declaration order.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class MageFireSpellDescriptions {

	/**
	 * This is the only entry in the file built with the availableAtStart constructor: available at
	 * start, value 0, cooldown 13.
	 */
	public static final SpellDescription fireBlast
			= new SpellDescription("spell_name_pyro_fire_ring",
			"Fire Ring",
			"spell_description_pyro_fire_ring",
			"Yellow Fire Ring",
			"Yellow Star",
			null,
			SpellType.WIZARD_SINGLE_DAMAGE,
			0,
			13, true);

	/**
	 * At 40 turns this is the longest cooldown in the file; both start flags are false.
	 */
	public static final SpellDescription fireRain
			= new SpellDescription("spell_name_pyro_fire_rain",
			"Fire Rain",
			"spell_description_pyro_fire_rain",
			"Fire Rain",
			"Yellow Star",
			null,
			SpellType.WIZARD_RAIN_DAMAGE,
			0,
			40);

	public static final SpellDescription fireBall
			= new SpellDescription("spell_name_pyro_fire_ball",
			"Fire Ball",
			"spell_description_pyro_fire_ball",
			"Orange Sparkles",
			"Yellow Star",
			null,
			SpellType.BLAST_RADIUS,
			0,
			35);

	/**
	 * Picks the effectAppliedAtStart constructor with TURNED as the effect, value 0, cooldown 20.
	 */
	public static final SpellDescription turnMonster
			= new SpellDescription("spell_name_pyro_turn_monster",
			"Turn Monster",
			"spell_description_pyro_turn_monster",
			"Red Eye Blink",
			"Pink Star",
			CharacterEffectType.TURNED,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			0,
			20);

	public static final List<SpellDescription> LIST = Arrays.asList(
			fireBlast,
			fireRain,
			fireBall,
			turnMonster
	);
}
