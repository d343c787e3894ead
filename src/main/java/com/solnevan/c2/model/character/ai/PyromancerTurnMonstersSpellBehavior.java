/*
 * Offensive effect spell behavior fixed to the TURNED effect type, so it adopts the first learned
 * spell carrying that effect; it runs only when the character config enables Pyromancer Turn
 * Monsters.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class PyromancerTurnMonstersSpellBehavior<C extends AdventurerCharacter>
		extends OffensiveCharacterEffectSpellBehavior<C> {

	public PyromancerTurnMonstersSpellBehavior(int attackRadius, int maxPossibleScore) {
		super(attackRadius, maxPossibleScore, CharacterEffectType.TURNED);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isPyromancerTurnMonsters() && super.isBehaviorPossible(character);
	}
}
