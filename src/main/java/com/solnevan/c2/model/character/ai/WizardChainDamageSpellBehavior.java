package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Behavioral code that helps control the movement of a character
 * that is tactically casting spells that deal chain damage to enemies.
 */
public class WizardChainDamageSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {

    /**
     * Attack radius and max score come from the caller.
     */
    public WizardChainDamageSpellBehavior(int attackRadius, int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first chain-damage spell learned is kept.
        if (getSpell() == null && spell.getSpellType() == SpellType.WIZARD_CHAIN_DAMAGE) {
            setSpell(spell);
        }
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        // Aims at the enemy chosen by BrainUtils.findBestEnemy.
        return BrainUtils.findBestEnemy(character);
    }

    @Override
    protected boolean isMonsterRequiredForCasting() {
        return true;
    }
}
