/*
 * Applies the HELD_WEB character effect through the inherited offensive-effect spell logic, with
 * the given score and radius. It is possible only when the config enables electromancer web and
 * the base checks pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class ElectromancerWebSpellBehavior<C extends AdventurerCharacter> extends OffensiveCharacterEffectSpellBehavior<C> {

	public ElectromancerWebSpellBehavior(int maxPossibleScore, int attackRadius) {
		super(maxPossibleScore, attackRadius, CharacterEffectType.HELD_WEB);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isElectromancerWeb() && super.isBehaviorPossible(character);
	}
}
