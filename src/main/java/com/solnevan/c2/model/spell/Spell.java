/*
 * Wraps a shared SpellDescription with per-caster cooldown state, measured in game-world turns
 * read from State. markSpellCastTurn records a cast, and isSpellReadyForCasting compares the
 * elapsed turns with the description's cooldown minus any accumulated bonus. resetSpellCastTurn
 * makes the spell ready again. The other getters forward to the description.
 */
package com.solnevan.c2.model.spell;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class Spell {

	private final State state;

	private final SpellDescription spellDescription;

	/**
	 * Turn of the last cast; starting it three cooldowns in the past lets a new spell with a
	 * positive cooldown be cast at once.
	 */
	private long spellCastTurn;

	/**
	 * Turns subtracted from the cooldown; it only grows through incrementCoolDownBonus.
	 */
	private long coolDownBonus;

	public Spell(State state, SpellDescription spellDescription) {
		this.spellDescription = spellDescription;
		this.state = state;

		// Example: at turn 100 with cooldown 40 this gives -20, so 120 turns count as elapsed,
		// more than the 40 needed; 3L keeps the multiplication in long arithmetic.
		this.spellCastTurn = this.state.getGameWorld().turnNumber - (3L * spellDescription.getSpellCoolDownTurns());
	}

	public SpellDescription getSpellDescription() {
		return spellDescription;
	}

	public String getSpellNameKey() {
		return this.spellDescription.getSpellNameKey();
	}

	/**
	 * Delegates to the description's bundle lookup, so onLanguageChange must already have been
	 * called on that description.
	 */
	public String getSpellName() {
		return this.spellDescription.getSpellName();
	}

	public int getSpellValue() {
		return this.spellDescription.getSpellValue();
	}

	public String getTravelEffectName() {
		return this.spellDescription.getTravelEffectName();
	}

	public String getEffectName() {
		return this.spellDescription.getEffectName();
	}

	public SpellType getSpellType() {
		return this.spellDescription.getSpellType();
	}

	public CharacterEffectType getCharacterEffectType() {
		return this.spellDescription.getCharacterEffectType();
	}

	public void markSpellCastTurn() {
		this.spellCastTurn = this.state.getGameWorld().turnNumber;
	}

	public void resetSpellCastTurn() {
		this.spellCastTurn = this.state.getGameWorld().turnNumber - (3L * this.spellDescription.getSpellCoolDownTurns());
	}

	public void incrementCoolDownBonus(long bonus) {
		this.coolDownBonus += bonus;
	}

	/**
	 * Example: with cooldown 40, bonus 10 and a cast at turn 100, the effective cooldown is 30 and
	 * the spell is ready from turn 130.
	 */
	public boolean isSpellReadyForCasting() {
		long currentTurn = this.state.getGameWorld().turnNumber;

		// A cast turn ahead of the current turn would make the elapsed count negative and hold the
		// spell back until the counter caught up; resetting moves it three cooldowns back so the
		// spell is ready.
		if (this.spellCastTurn > currentTurn) {
			resetSpellCastTurn();
		}

		// Clamped to at least one turn, so a bonus at or above the cooldown still leaves a
		// one-turn wait.
		long spellCoolDownTurns = Math.max(1, this.spellDescription.getSpellCoolDownTurns() - this.coolDownBonus);
		return currentTurn - spellCastTurn >= spellCoolDownTurns;
	}

	public boolean isEffectAppliedAtStart() {
		return this.spellDescription.isEffectAppliedAtStart();
	}

	@Override
	public String toString() {
		return "Spell: " + this.spellDescription;
	}
}
