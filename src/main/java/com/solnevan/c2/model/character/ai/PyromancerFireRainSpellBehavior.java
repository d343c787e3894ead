/*
 * Rain spell behavior from WizardRainSpellBehavior, allowed only when the character config enables
 * Pyromancer Fire Rain; the flag is checked before the inherited checks.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class PyromancerFireRainSpellBehavior<C extends AdventurerCharacter>
		extends WizardRainSpellBehavior<C> {

	public PyromancerFireRainSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isPyromancerFireRain() && super.isBehaviorPossible(character);
	}
}
