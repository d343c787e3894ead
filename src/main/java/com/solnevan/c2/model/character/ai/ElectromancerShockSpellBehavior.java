/*
 * Reuses the wizard offensive spell logic for the WIZARD_SINGLE_DAMAGE spell type, passing the
 * score and radius through. It is possible only when the config enables electromancer shock and
 * the base checks pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.SpellType;

public class ElectromancerShockSpellBehavior<C extends AdventurerCharacter> extends WizardOffensiveSpellBehavior<C> {

	public ElectromancerShockSpellBehavior(int maxPossibleScore, int attackRadius) {
		super(maxPossibleScore, attackRadius, SpellType.WIZARD_SINGLE_DAMAGE);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isElectromancerShock() && super.isBehaviorPossible(character);
	}
}
