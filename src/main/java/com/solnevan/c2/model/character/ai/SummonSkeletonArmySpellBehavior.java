/*
 * Drives casting of the SUMMON_SKELETON_ARMY spell aimed at the caster itself. The first such
 * spell learned is kept. Casting is possible only when the base checks pass, the caster is inside
 * a room and its summoned attack minion count is below its maximum.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

/**
 * Behavioral code that helps control the movement of a character
 * that is tactically casting spells that summon a skeleton army.
 */
@Deprecated
public class SummonSkeletonArmySpellBehavior<C extends PartyCharacter> extends BaseSpellBehavior<C> {

    public SummonSkeletonArmySpellBehavior(int attackRadius, int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        setAttackRadius(attackRadius);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        if (getSpell() == null && spell.getSpellType() == SpellType.SUMMON_SKELETON_ARMY) {
            setSpell(spell);
        }
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        if (!super.isBehaviorPossible(character)) {
            return false;
        }

        // A caster that is outside any room cannot summon the army.
        if (character.getPositionComponent().getCurrentRoom() == null) {
            return false;
        }

        int maxSummonedAttackMinionCount = character.getCharacteristicsComponent().getMaxSummonedAttackMinionCount();
        // Casting stops once the count reaches the maximum; for example, a maximum of 2 blocks
        // casting at a count of 2.
        return character.getSummonedAttackMinionCount() < maxSummonedAttackMinionCount;
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        return character;
    }
}
