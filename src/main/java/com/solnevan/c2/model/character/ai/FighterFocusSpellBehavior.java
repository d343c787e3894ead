/*
 * Casts the FOCUS effect on the fighter itself. newSpellLearned keeps the first learned spell
 * carrying that effect. findTargetCharacter returns the character as its own target only when the
 * world is inactive, focus is not already active and the current room is not infested with
 * monsters according to BrainUtils. A null target means no cast.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;

public class FighterFocusSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

	public FighterFocusSpellBehavior(int maxPossibleScore) {
		setMaxPossibleScore(maxPossibleScore);
		setAttackRadius(10);
	}

	@Override
	public boolean isBehaviorPossible(C character) {
		return character.getCharacterConfig().isFighterFocus() && super.isBehaviorPossible(character);
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// Only the first FOCUS spell is kept. Once one is set, getSpell is no longer null and
		// later spells are ignored.
		if (getSpell() == null && spell.getCharacterEffectType() == CharacterEffectType.FOCUS) {
			setSpell(spell);
		}
	}

	@Override
	public GameCharacter findTargetCharacter(C character) {
		GameWorld gameWorld = character.getState().getGameWorld();
		if (gameWorld.worldActive) {
			return null;
		}

		if (character.getCharacterEffectComponent().isFocusEffected()) {
			return null;
		}

		Room currentRoom = character.getPositionComponent().getCurrentRoom();
		// Unlike the sprint and taunt behaviors, this test looks only at the character's current
		// room rather than at whether any monsters exist at all.
		if(BrainUtils.isRoomInfestedWithMonsters(character.getState(), currentRoom)) {
			return null;
		}

		return character;
	}
}
