/*
 * Declares four electric-mage spell descriptions, covering single-target, rain and chain damage
 * types plus a held-web effect, and gathers them in LIST.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class MageElectricSpellDescriptions {

	/**
	 * The trailing true picks the availableAtStart constructor, making this the only one of the
	 * four available at start; value 0, cooldown 13.
	 */
	public static final SpellDescription shock
			= new SpellDescription("spell_name_electro_shock",
			"Shock",
			"spell_description_electro_shock",
			"Gold Sparkles",
			"Gold Sparkles",
			null,
			SpellType.WIZARD_SINGLE_DAMAGE,
			0,
			13, true);

	/**
	 * The boolean before the ints picks the effectAppliedAtStart constructor: value 20, cooldown
	 * 20.
	 */
	public static final SpellDescription spiderWeb
			= new SpellDescription("spell_name_electro_web",
			"Spider Web",
			"spell_description_electro_web",
			"Spider Web",
			"Web",
			CharacterEffectType.HELD_WEB,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			20,
			20);

	/**
	 * No boolean is passed, so both start flags are false; 30-turn cooldown.
	 */
	public static final SpellDescription lightningRain
			= new SpellDescription("spell_name_electro_lightning_rain",
			"Lightning Rain",
			"spell_description_electro_lightning_rain",
			"Lightning Rain",
			"Orange Star",
			null,
			SpellType.WIZARD_RAIN_DAMAGE,
			0,
			30);

	/**
	 * The travel effect name is null here, while the other damage spells in this file set one.
	 */
	public static final SpellDescription chainedLightning
			= new SpellDescription("spell_name_electro_chained_lightning",
			"Chained Lightning",
			"spell_description_electro_chained_lightning",
			"Gold Sparkles",
			null,
			null,
			SpellType.WIZARD_CHAIN_DAMAGE,
			0,
			25);

	public static final List<SpellDescription> LIST = Arrays.asList(
			shock,
			spiderWeb,
			lightningRain,
			chainedLightning
	);
}
