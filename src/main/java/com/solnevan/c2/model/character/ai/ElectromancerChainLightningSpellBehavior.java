/*
 * Reuses the inherited wizard chain-damage spell logic with the given score and radius. The
 * electromancer chain lightning config flag is checked before the base possibility check runs.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class ElectromancerChainLightningSpellBehavior<C extends AdventurerCharacter> extends WizardChainDamageSpellBehavior<C> {

	public ElectromancerChainLightningSpellBehavior(int maxPossibleScore, int attackRadius) {
		super(maxPossibleScore, attackRadius);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isElectromancerChainLightning() && super.isBehaviorPossible(character);
	}
}
