/*
 * Blast-radius spell behavior allowed only when the character config enables Pyromancer Fireball;
 * when the flag is off, the inherited checks are skipped.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class PyromancerFireballSpellBehavior<C extends AdventurerCharacter>
		extends BlastRadiusSpellBehavior<C> {

	public PyromancerFireballSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isPyromancerFireball() && super.isBehaviorPossible(character);
	}
}
