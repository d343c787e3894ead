/*
 * Summons a companion through the inherited summon behavior. It applies only to characters whose
 * config enables the druid guard dog and for which the base checks also pass.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class DruidSummonGuardDogSpellBehavior<C extends AdventurerCharacter> extends SummonCompanionSpellBehavior<C> {

	public DruidSummonGuardDogSpellBehavior(int maxPossibleScore) {
		super(maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isDruidGuardDog() && super.isBehaviorPossible(character);
	}

}
