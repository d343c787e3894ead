/*
 * Self-buff spell behavior for a party character: it keeps the first learned spell carrying the
 * configured effect type and targets the caster itself.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.spell.Spell;

public class PriestCharacterEffectSpellBehavior<C extends PartyCharacter> extends BaseSpellBehavior<C> {

	private final CharacterEffectType characterEffectType;

	public PriestCharacterEffectSpellBehavior(int attackRadius, CharacterEffectType characterEffectType, int maxPossibleScore) {
		this.characterEffectType = characterEffectType;
		setAttackRadius(attackRadius);
		setMaxPossibleScore(maxPossibleScore);
	}

	@Override
	public void newSpellLearned(Spell spell) {
		if (getSpell() == null && spell.getCharacterEffectType() == characterEffectType) {
			setSpell(spell);
		}
	}

	@Override
	public GameCharacter findTargetCharacter(C character) {
		// Returns no target while the caster is already under this priest effect; otherwise the
		// caster is its own target.
		return character.getCharacterEffectComponent().isEffectedByPriestEffect(character, characterEffectType) ?
				null : character;
	}
}
