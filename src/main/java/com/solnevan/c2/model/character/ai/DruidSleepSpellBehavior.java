/*
 * Casts the SLEEPING character effect through the inherited offensive-effect spell logic, passing
 * the score and attack radius through unchanged. It is possible only when the config enables druid
 * sleep and the base checks pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class DruidSleepSpellBehavior<C extends AdventurerCharacter> extends OffensiveCharacterEffectSpellBehavior<C> {

	public DruidSleepSpellBehavior(int maxPossibleScore, int attackRadius) {
		super(maxPossibleScore, attackRadius, CharacterEffectType.SLEEPING);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isDruidSleep() && super.isBehaviorPossible(character);
	}
}
