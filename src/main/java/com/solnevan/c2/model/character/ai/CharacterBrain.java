package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.spell.Spell;

/**
 * Logic component that performs the appropriate actions for a character on each
 * tick.
 *
 * @param <T> The type of character the brain is for.
 */
public interface CharacterBrain<T extends GameCharacter> {

    /**
     * Choose how the character should act on a particular tick.
     */
    void chooseTurn();

    /**
     * BasicMonsterBrain leaves this empty.
     */
    void resetBehaviors();

    /**
     * Forwarded so behaviors can adopt spells they handle. BasicMonsterBrain ignores it.
     */
    void newSpellLearned(Spell spell);
}
