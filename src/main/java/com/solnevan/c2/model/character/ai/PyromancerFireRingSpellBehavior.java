/*
 * Wizard offensive spell behavior for spells of type WIZARD_SINGLE_DAMAGE, allowed only when the
 * character config enables Pyromancer Fire Ring and the inherited checks also pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.SpellType;

public class PyromancerFireRingSpellBehavior<C extends AdventurerCharacter> extends WizardOffensiveSpellBehavior<C> {

	public PyromancerFireRingSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore, SpellType.WIZARD_SINGLE_DAMAGE);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isPyromancerFireRing() && super.isBehaviorPossible(character);
	}
}
