/*
 * Spell behavior for blast-radius spells: it keeps the first BLAST_RADIUS spell learned, targets
 * the enemy chosen by BrainUtils.findBestEnemy, and scores above 0 only when the caster's room is
 * infested with monsters.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

public class BlastRadiusSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {

    public BlastRadiusSpellBehavior(int attackRadius, int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Once a spell is set, later blast-radius spells are ignored.
        if ((getSpell() == null) && (spell.getSpellType() == SpellType.BLAST_RADIUS)) {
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
