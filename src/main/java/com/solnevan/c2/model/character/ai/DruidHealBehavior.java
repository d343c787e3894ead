/*
 * Limits the inherited adventurer heal behavior to characters whose config enables druid heal. The
 * config check runs first and short-circuits the base check.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class DruidHealBehavior extends BaseAdventurerHealBehavior {

	public DruidHealBehavior(int maxPossibleScore, int healthThreshold) {
		super(maxPossibleScore, healthThreshold);
	}

	@Override
	public boolean isBehaviorPossible(AdventurerCharacter character) {
		return character.getCharacterConfig().isDruidHeal() && super.isBehaviorPossible(character);
	}

}
