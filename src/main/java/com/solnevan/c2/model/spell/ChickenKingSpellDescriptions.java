/*
 * Holds the Chicken King's two spell descriptions and lists them in declaration order.
 */
package com.solnevan.c2.model.spell;

import java.util.Arrays;
import java.util.List;

public class ChickenKingSpellDescriptions {

	/**
	 * The trailing true selects the availableAtStart constructor: value 1, cooldown 25, available
	 * at start, with effectAppliedAtStart left false.
	 */
	public static final SpellDescription summonChickens
			= new SpellDescription("spell_name_chicken_king_summon_chickens",
			"Summon Chickens",
			"spell_description_chicken_king_summon_chickens",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_CHICKENS,
			1,
			25, true);

	/**
	 * No boolean is passed, so both availableAtStart and effectAppliedAtStart stay false.
	 */
	public static final SpellDescription summonGuardChicken
			= new SpellDescription("spell_name_chicken_king_guard_chicken",
			"Guard Chicken",
			"spell_description_chicken_king_guard_chicken",
			"Red Damage",
			null,
			null,
			SpellType.SUMMON_COMPANION_MINION,
			1,
			25);

	public static final List<SpellDescription> LIST = Arrays.asList(
			summonChickens,
			summonGuardChicken
	);
}
