/*
 * Drives casting of a configurable summon spell aimed at the caster itself, capped by how many
 * attack minions the caster may have. The first learned spell of summonSpellType is kept. Casting
 * is possible only when the base checks pass and the current summoned attack minion count is below
 * the character's maximum.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Behavioral code that helps control the movement of a character
 * that is tactically casting spells that summon attack minions.
 */
public class SummonMinionsSpellBehavior<C extends ItemSpellCharacter> extends BaseSpellBehavior<C> {
    private final SpellType summonSpellType;

    public SummonMinionsSpellBehavior(int attackRadius, int maxPossibleScore, SpellType summonSpellType) {
        this.summonSpellType = summonSpellType;
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        if (getSpell() == null && spell.getSpellType() == summonSpellType) {
            setSpell(spell);
        }
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        if (!super.isBehaviorPossible(character)) {
            return false;
        }

        int maxSummonedAttackMinionCount = character.getCharacteristicsComponent().getMaxSummonedAttackMinionCount();
        // The strict comparison stops summoning at the cap: with a maximum of 3, a count of 2
        // allows casting and a count of 3 does not.
        return character.getSummonedAttackMinionCount() < maxSummonedAttackMinionCount;
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        return character;
    }
}
