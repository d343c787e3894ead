/*
 * Party version of the ninja teleport behavior, allowed only when the character config enables
 * Ninja Swift Strike and the inherited checks pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class PartyNinjaTeleportSpellBehavior<C extends AdventurerCharacter>
		extends NinjaTeleportSpellBehavior<C> {

	public PartyNinjaTeleportSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isNinjaSwiftStrike() && super.isBehaviorPossible(character);
	}
}
