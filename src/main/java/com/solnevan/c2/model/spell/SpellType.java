/*
 * Lists the kinds of spell effect, each tagged at construction with whether it counts as a damage
 * spell; isDamageSpell exposes that flag.
 */
package com.solnevan.c2.model.spell;

public enum SpellType {

	HEAL(false),

	APPLY_CHARACTER_EFFECT(false),

	APPLY_PARTY_CHARACTER_EFFECT(false),

	WIZARD_SINGLE_DAMAGE(true),

	WIZARD_CHAIN_DAMAGE(true),

	WIZARD_RAIN_DAMAGE(true),

	BLAST_RADIUS(true),

	SUMMON_COMPANION_MINION(false),

	SUMMON_ATTACK_MINIONS(false),

	SUMMON_SKELETON_ARMY(false),

	SUMMON_SPIDER(false),

	TELEPORT_ATTACK(true),

	SPELL_RICOCHET(true),

	INSTANT_LOOT(false),

	DETECT_TREASURE_CHEST(false),

	REVIVE(false),

	SUMMON_CHICKENS(false),

	PITY_BUTTON(true);


	/**
	 * True for the damage, blast, teleport, ricochet and pity types; false for heals, character
	 * effects, summons, loot, detection and revive.
	 */
	private final boolean damageSpell;

	SpellType(boolean damageSpell) {
		this.damageSpell = damageSpell;
	}

	public boolean isDamageSpell() {
		return this.damageSpell;
	}
}
