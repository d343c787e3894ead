package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.spell.Spell;

public class RogueAvoidMonstersBehavior<C extends AdventurerCharacter>
		implements CharacterBehavior<C> {

	private final FleeWhenInjuredBehavior<C> avoidMonsterBehaviorDelegate;

	public RogueAvoidMonstersBehavior(int injuredLimit, int maxPossibleScore) {
		// Avoidance is handed to a flee behavior, using the same injury limit and score.
		avoidMonsterBehaviorDelegate = new FleeWhenInjuredBehavior<>(injuredLimit, maxPossibleScore);
	}

	@Override
	public void resetBehavior() {
		avoidMonsterBehaviorDelegate.resetBehavior();
	}

	@Override
	public void applyBehavior(AdventurerCharacter character) {
		avoidMonsterBehaviorDelegate.applyBehavior(character);
	}

	@Override
	public int evaluateBehavior(AdventurerCharacter character) {
		// Returning 0 means the brain never selects this behavior while the character is
		// stealthed.
		if (character.getCharacterEffectComponent().isStealthEffected()) {
			// if the character is in stealth mode, then we don't want to simply avoid monsters.
			return 0;
		}
		// if the character is not in stealth mode, then the character should avoid monsters
		// when the character has a low HP.
		return avoidMonsterBehaviorDelegate.evaluateBehavior(character);
	}

	@Override
	public int getMaxBehaviorScore() {
		// The maximum stays the delegate's even in stealth, so this behavior is still evaluated
		// each turn.
		return avoidMonsterBehaviorDelegate.getMaxBehaviorScore();
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// need not do anything here as we don't care about learned spells.
	}
}
