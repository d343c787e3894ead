/*
 * Wizard offensive spell behavior for spells of type WIZARD_SINGLE_DAMAGE, allowed only when the
 * character config enables Necromancer Hurt.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.SpellType;

public class NecromancerHurtSpellBehavior<C extends AdventurerCharacter> extends WizardOffensiveSpellBehavior<C> {

	public NecromancerHurtSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore, SpellType.WIZARD_SINGLE_DAMAGE);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		// The config flag is tested first, so the inherited checks run only when it is on.
		return character.getCharacterConfig().isNecromancerHurtEnabled() && super.isBehaviorPossible(character);
	}
}
