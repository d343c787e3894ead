package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Behavioral code that helps control the movement of a character
 * that is tactically casting spells that spawn long spindly spiders.
 */
public class SummonAttackSpiderSpellBehavior<C extends PartyCharacter> extends SummonMinionsSpellBehavior<C> {

    public SummonAttackSpiderSpellBehavior(int attackRadius, int maxPossibleScore, SpellType summonSpellType) {
        super(attackRadius, maxPossibleScore, summonSpellType);
    }

    /**
     * Overrides the parent's self-target so the spiders are aimed at the enemy chosen by
     * BrainUtils.findBestEnemy.
     */
    @Override
    public GameCharacter findTargetCharacter(C character) {
        return BrainUtils.findBestEnemy(character);
    }
}
