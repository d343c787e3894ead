/*
 * Declares the Rogue's three utility spells (stealth, instant loot and treasure-chest detection)
 * and lists them.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class RogueSpellDescriptions {

	/**
	 * All three entries pass true before the ints, so effectAppliedAtStart is true and
	 * availableAtStart is false; stealth has value 100 and cooldown 30.
	 */
	public static final SpellDescription stealth
			= new SpellDescription("spell_name_rogue_stealth",
			"Stealth",
			"spell_description_rogue_stealth",
			"Color Spiral",
			null,
			CharacterEffectType.STEALTH,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			100,
			30);

	/**
	 * No character effect is attached; value 0 and a 10-turn cooldown, the same as the chest
	 * detection below.
	 */
	public static final SpellDescription instantLoot
			= new SpellDescription("spell_name_rogue_loot_instantly",
			"Loot Instantly",
			"spell_description_rogue_loot_instantly",
			"Gold Sparkles",
			null,
			null,
			SpellType.INSTANT_LOOT,
			true,
			0,
			10);

	public static final SpellDescription detectTreasureChest
			= new SpellDescription("spell_name_rogue_detect_chest",
			"Detect Treasure Chest",
			"spell_description_rogue_detect_chest",
			"Blue Sparkles",
			null,
			null,
			SpellType.DETECT_TREASURE_CHEST,
			true,
			0,
			10);

	public static final List<SpellDescription> LIST = Arrays.asList(
			stealth,
			instantLoot,
			detectTreasureChest
	);
}
