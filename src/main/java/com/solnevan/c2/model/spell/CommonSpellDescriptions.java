/*
 * Declares two standalone spell descriptions; unlike the sibling holders it builds no LIST, so
 * callers must reference the fields directly.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class CommonSpellDescriptions {

	public static final SpellDescription blastStun
			= new SpellDescription("spell_name_common_blast",
			"Blast Stun",
			"spell_description_common_blast",
			"Bubbles",
			null,
			CharacterEffectType.STUN_BLAST,
			SpellType.APPLY_CHARACTER_EFFECT,
			true,
			0,
			15);

	/**
	 * The trailing true marks this available at start, with value 10 and cooldown 13;
	 * effectAppliedAtStart stays false.
	 */
	public static final SpellDescription poisonBlast
			= new SpellDescription("spell_name_common_poison_blast",
			"Poison Blast",
			"spell_description_common_poison_blast",
			"Green Ring",
			"Green Star",
			null,
			SpellType.WIZARD_SINGLE_DAMAGE,
			10,
			13,
			true);


}
