/*
 * Stealth spell behavior for a rogue: it keeps the first learned spell carrying the STEALTH
 * effect, runs only when the character config enables Rogue Stealth, and targets the rogue itself.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.spell.Spell;

public class RogueStealthSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

	public RogueStealthSpellBehavior(int maxPossibleScore) {
		setMaxPossibleScore(maxPossibleScore);
		// The radius is fixed at 10 regardless of constructor arguments; the only target this
		// behavior returns is the caster.
		setAttackRadius(10);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isRogueStealth() && super.isBehaviorPossible(character);
	}

	@Override
	public void newSpellLearned(Spell spell) {
		if (getSpell() == null && spell.getCharacterEffectType() == CharacterEffectType.STEALTH) {
			setSpell(spell);
		}
	}

	@Override
	public GameCharacter findTargetCharacter(C character) {
		// Offers no target while stealth is already active.
		if (character.getCharacterEffectComponent().isStealthEffected()) {
			return null;
		}

		// don't bother casting stealth if there is no threat.
		if (!BrainUtils.isRoomInfestedWithMonsters(character.getState(), character.getPositionComponent().getCurrentRoom())) {
			return null;
		}

		return character;
	}
}
