/*
 * Spell behavior that adopts a TELEPORT_ATTACK spell, aims it at the enemy chosen by
 * BrainUtils.findBestEnemy, and reports that a monster is required for casting.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

public class NinjaTeleportSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {

	public NinjaTeleportSpellBehavior(int attackRadius, int maxPossibleScore) {
		setMaxPossibleScore(maxPossibleScore);
		setAttackRadius(attackRadius);
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// Only the first teleport-attack spell learned is kept; later ones are ignored once a
		// spell is set.
		if (getSpell() == null && spell.getSpellType() == SpellType.TELEPORT_ATTACK) {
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
