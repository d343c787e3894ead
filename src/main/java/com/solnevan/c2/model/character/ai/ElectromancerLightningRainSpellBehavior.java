/*
 * Reuses the inherited wizard rain spell logic with the given score and radius. It is possible
 * only when the config enables electromancer lightning rain and the base checks pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class ElectromancerLightningRainSpellBehavior<C extends AdventurerCharacter> extends WizardRainSpellBehavior<C> {

	public ElectromancerLightningRainSpellBehavior(int maxPossibleScore, int attackRadius) {
		super(maxPossibleScore, attackRadius);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isElectromancerLightningRain() && super.isBehaviorPossible(character);
	}
}
