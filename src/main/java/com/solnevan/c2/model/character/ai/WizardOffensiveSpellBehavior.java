/*
 * Drives casting of a configurable offensive spell at an enemy. The first learned spell of the
 * given type is kept, and the target comes from BrainUtils.findBestEnemy.
 * isMonsterRequiredForCasting is overridden to return true.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Behavioral code that helps control the movement of a character
 * that is tactically casting wizard offensive spells during combat.
 */
public class WizardOffensiveSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {
    private final SpellType spellType;

    public WizardOffensiveSpellBehavior(int attackRadius, int maxPossibleScore, SpellType spellType) {
        this.spellType = spellType;
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Later spells of the same type never replace the first one kept.
        if (getSpell() == null && spell.getSpellType() == spellType) {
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
