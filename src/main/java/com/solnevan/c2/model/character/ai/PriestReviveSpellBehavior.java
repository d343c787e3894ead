/*
 * Revive spell behavior: it keeps the first learned REVIVE spell, is allowed only when the
 * character config enables Priest Revive, and targets a stunned fellow adventurer.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

public class PriestReviveSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

	public PriestReviveSpellBehavior(int attackRadius, int maxPossibleScore) {
		setAttackRadius(attackRadius);
		setMaxPossibleScore(maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isPriestRevive() && super.isBehaviorPossible(character);
	}

	@Override
	public void newSpellLearned(Spell spell) {
		if (getSpell() == null && spell.getSpellType() == SpellType.REVIVE) {
			setSpell(spell);
		}
	}

	@Override
	public GameCharacter findTargetCharacter(C character) {
		State state = character.getState();
		// Scans state.adventurers in order and returns the first stun-effected adventurer other
		// than the caster. It returns null when there is none, including when only the caster is
		// stunned.
		for (AdventurerCharacter adventurer : state.adventurers) {
			if (adventurer != character && adventurer.getCharacterEffectComponent().isStunEffected()) {
				return adventurer;
			}
		}
		return null;
	}
}
