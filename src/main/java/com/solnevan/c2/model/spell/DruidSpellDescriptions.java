/*
 * Declares the Druid's four spell descriptions and collects them in LIST; where each entry places
 * its boolean decides which SpellDescription constructor runs and so which start flag is set.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class DruidSpellDescriptions {

	/**
	 * Selects the availableAtStart constructor: value 1, cooldown 25, available at start.
	 */
	public static final SpellDescription summonWolfPack
			= new SpellDescription("spell_name_druid_wolf_pack",
			"Wolf Pack",
			"spell_description_druid_wolf_pack",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_ATTACK_MINIONS,
			1,
			25, true);

	public static final SpellDescription summonDog
			= new SpellDescription("spell_name_druid_guard_dog",
			"Guard Dog",
			"spell_description_druid_guard_dog",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_COMPANION_MINION,
			1,
			25);

	/**
	 * The same effect name is used for cast and travel; value 25 with a 25-turn cooldown, and both
	 * start flags are false.
	 */
	public static final SpellDescription minorHeal
			= new SpellDescription("spell_name_druid_minor_heal",
			"Minor Heal",
			"spell_description_druid_minor_heal",
			"Red Crosses",
			"Red Crosses",
			null,
			SpellType.HEAL,
			25,
			25);

	/**
	 * The boolean before the ints picks the effectAppliedAtStart constructor: true, value 0,
	 * cooldown 20.
	 */
	public static final SpellDescription sleep
			= new SpellDescription("spell_name_druid_sleep",
			"Sleep",
			"spell_description_druid_sleep",
			"Sleep",
			"Pink Star",
			CharacterEffectType.SLEEPING,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			0,
			20);

	/**
	 * Static fields are initialised in textual order, so LIST must stay below the constants or it
	 * would hold nulls.
	 */
	public static final List<SpellDescription> LIST = Arrays.asList(
			summonWolfPack,
			summonDog,
			minorHeal,
			sleep
	);
}
