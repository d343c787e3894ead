/*
 * Offensive spell behavior keyed by a character effect type: it keeps the first learned spell
 * whose effect matches, targets the best enemy found by BrainUtils, and reports that a monster is
 * required for casting.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.spell.Spell;

public class OffensiveCharacterEffectSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {

	/**
	 * The effect type a learned spell must carry to be adopted; it is fixed at construction.
	 */
	private final CharacterEffectType characterEffectType;

	public OffensiveCharacterEffectSpellBehavior(int attackRadius, int maxPossibleScore, CharacterEffectType characterEffectType) {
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
		return BrainUtils.findBestEnemy(character);
	}

	@Override
	protected boolean isMonsterRequiredForCasting() {
		return true;
	}
}
