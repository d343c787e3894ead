/*
 * Casts the SPRINT effect on the fighter itself, but only while the world is inactive, sprint is
 * not already active and the monster manager reports no monsters. isBehaviorPossible adds these
 * gates to the config flag and base checks. findTargetCharacter repeats them and returns the
 * character as its own target, or null. newSpellLearned keeps the first learned SPRINT spell.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.spell.Spell;

public class FighterSprintSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

	public FighterSprintSpellBehavior(int maxPossibleScore) {
		setMaxPossibleScore(maxPossibleScore);
		setAttackRadius(10);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		State state = character.getState();
		// The config flag is tested first, so a character without sprint enabled skips the base
		// and world checks.
		return character.getCharacterConfig().isFighterSprint() && super.isBehaviorPossible(character)
				&& !state.getGameWorld().worldActive
				&& !character.getCharacterEffectComponent().isSprintEffected()
				&& !state.monsterManager.monstersExist();
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// Keeps only the first spell whose effect is SPRINT. Spells learned later are ignored once
		// one is set.
		if (getSpell() == null && spell.getCharacterEffectType() == CharacterEffectType.SPRINT) {
			setSpell(spell);
		}
	}

	@Override
	public GameCharacter findTargetCharacter(C character) {
		State state = character.getState();

		GameWorld gameWorld = state.getGameWorld();
		if (gameWorld.worldActive) {
			return null;
		}

		if (character.getCharacterEffectComponent().isSprintEffected()) {
			return null;
		}

		// monstersExist is a global test, so any monster anywhere blocks the sprint, even one
		// outside the character's room.
		if(state.monsterManager.monstersExist()) {
			return null;
		}

		return character;
	}
}
