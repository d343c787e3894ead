/*
 * Barbarian area attack that reuses the blast-radius spell behavior unchanged. It is only allowed
 * when the character's config enables the sledge hammer, on top of the parent's own checks.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;

public class BarbarianSledgeHammerSpellBehavior<C extends AdventurerCharacter> extends BlastRadiusSpellBehavior<C> {

    public BarbarianSledgeHammerSpellBehavior(int attackRadius, int maxPossibleScore) {
        super(attackRadius, maxPossibleScore);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        // The config flag is tested first, so the parent's checks run only when it is enabled.
        return character.getCharacterConfig().isBarbarianSledgeHammer() && super.isBehaviorPossible(character);
    }
}
