/*
 * Declares the Priest's six spells (a heal, a revive and four party-wide buffs) and collects them
 * in LIST. The buffs share one pattern: the APPLY_PARTY_CHARACTER_EFFECT type, effect applied at
 * start, value 10 and a 700-turn cooldown.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.model.character.effects.CharacterEffectType;

import java.util.Arrays;
import java.util.List;

public class PriestSpellDescriptions {

	/**
	 * Uses the no-boolean constructor: value 35, cooldown 20, both start flags false.
	 */
	public static final SpellDescription heal
			= new SpellDescription("spell_name_priest_heal",
			"Heal",
			"spell_description_priest_heal",
			"Red Crosses",
			"Red Crosses",
			null,
			SpellType.HEAL,
			35,
			20);

	/**
	 * The boolean before the ints selects the effectAppliedAtStart constructor: true, value 1,
	 * cooldown 20.
	 */
	public static final SpellDescription revive
			= new SpellDescription("spell_name_priest_revive",
			"Revive",
			"spell_description_priest_revive",
			"White Crosses",
			"White Crosses",
			null,
			SpellType.REVIVE,
			true,
			1,
			20);

	/**
	 * With a 700-turn cooldown, a Spell built from this and cast at turn 100 is ready again at
	 * turn 800 unless cooldown bonuses shorten the wait.
	 */
	public static final SpellDescription increasedArmor
			= new SpellDescription("spell_name_priest_increased_armor",
			"Increase Armor",
			"spell_description_priest_increased_armor",
			"Shields",
			null,
			CharacterEffectType.PRIEST_ARMOR_INCREASED,
			SpellType.APPLY_PARTY_CHARACTER_EFFECT,
			true,
			10,
			700);

	public static final SpellDescription increasedDamage
			= new SpellDescription("spell_name_priest_increased_damage",
			"Increase Damage",
			"spell_description_priest_increased_damage",
			"Arm Flex",
			null,
			CharacterEffectType.PRIEST_DAMAGE_INCREASED,
			SpellType.APPLY_PARTY_CHARACTER_EFFECT,
			true,
			10,
			700);

	/**
	 * The description key leaves out the word "increased" that the name key contains; each key is
	 * passed to the bundle exactly as written.
	 */
	public static final SpellDescription increasedAttackRating
			= new SpellDescription("spell_name_priest_increased_attack_rating",
			"Increase Attack Rating",
			"spell_description_priest_attack_rating",
			"Eagle",
			null,
			CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED,
			SpellType.APPLY_PARTY_CHARACTER_EFFECT,
			true,
			10,
			700);

	public static final SpellDescription increasedDefenseRating
			= new SpellDescription("spell_name_priest_increased_defense_rating",
			"Increase Defense Rating",
			"spell_description_priest_defense_rating",
			"Armor",
			null,
			CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED,
			SpellType.APPLY_PARTY_CHARACTER_EFFECT,
			true,
			10,
			700);

	/**
	 * Six entries in declaration order; every field must stay above this line so it is initialised
	 * before the list is built.
	 */
	public static final List<SpellDescription> LIST = Arrays.asList(
			heal,
			revive,
			increasedArmor,
			increasedDamage,
			increasedAttackRating,
			increasedDefenseRating
	);
}
