/*
 * Gates the summon-companion spell behavior behind the character config's Necromancer Phantom
 * Skull flag; the score limit passes straight to the parent, whose own checks still apply.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class NecromancerSummonPhantomSkullSpellBehavior<C extends AdventurerCharacter>
		extends SummonCompanionSpellBehavior<C> {

	public NecromancerSummonPhantomSkullSpellBehavior(int maxPossibleScore) {
		super(maxPossibleScore);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isNecromancerPhantomSkullEnabled() && super.isBehaviorPossible(character);
	}
}
