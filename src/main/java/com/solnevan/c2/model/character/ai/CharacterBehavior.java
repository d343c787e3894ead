/*
 * Contract for a scored action: evaluateBehavior rates it for a character and applyBehavior
 * carries it out.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.spell.Spell;

public interface CharacterBehavior<T extends GameCharacter> {
    void resetBehavior();

    void newSpellLearned(Spell spell);

    int evaluateBehavior(T character);

    void applyBehavior(T character);

    int getMaxBehaviorScore();
}
