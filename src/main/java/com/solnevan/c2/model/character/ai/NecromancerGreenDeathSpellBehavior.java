/*
 * Wizard offensive spell behavior for spells of type SPELL_RICOCHET, allowed only when the
 * character config enables Necromancer Green Death.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.SpellType;

public class NecromancerGreenDeathSpellBehavior<C extends AdventurerCharacter> extends WizardOffensiveSpellBehavior<C> {

	public NecromancerGreenDeathSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore, SpellType.SPELL_RICOCHET);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		// The config flag is tested first, so the inherited checks run only when it is on.
		return character.getCharacterConfig().isNecromancerGreenDeathEnabled() && super.isBehaviorPossible(character);
	}
}
