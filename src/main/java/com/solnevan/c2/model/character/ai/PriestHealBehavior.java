/*
 * Heal behavior for adventurers that puts the character config's Priest Heal flag ahead of the
 * checks inherited from BaseAdventurerHealBehavior.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class PriestHealBehavior extends BaseAdventurerHealBehavior {

	public PriestHealBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(AdventurerCharacter character) {
		return character.getCharacterConfig().isPriestHeal() && super.isBehaviorPossible(character);
	}
}
