package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Casts a simple type of spell.
 */
public class WizardSimpleSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {
    // The type of spell cast.
    private final SpellType spellType;

    public WizardSimpleSpellBehavior(int attackRadius, int maxPossibleScore, SpellType spellType) {
        this.spellType = spellType;
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first learned spell of the matching type is kept. Later spells of that type are
        // ignored while one is set.
        if (getSpell() == null && spell.getSpellType() == spellType) {
            setSpell(spell);
        }
    }

    /**
     * Find the target character.
     *
     * @param character The character this behaviour is for.
     * @return The target character.
     */
    @Override
    public GameCharacter findTargetCharacter(C character) {
        // The target comes from findBestEnemy rather than the closest enemy.
        return BrainUtils.findBestEnemy(character);
    }
}
