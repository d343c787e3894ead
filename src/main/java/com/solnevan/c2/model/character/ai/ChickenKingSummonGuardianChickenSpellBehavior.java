/*
 * Summon-companion spell behavior that is possible only when the character's config has
 * isChickenKingGuardianEnabled set and the inherited check also passes.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class ChickenKingSummonGuardianChickenSpellBehavior<C extends AdventurerCharacter> extends SummonCompanionSpellBehavior<C> {

    public ChickenKingSummonGuardianChickenSpellBehavior(int maxPossibleScore) {
        super(maxPossibleScore);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        return (character.getCharacterConfig().isChickenKingGuardianEnabled())
                && super.isBehaviorPossible(character);
    }
}
