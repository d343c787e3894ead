package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;

import java.util.List;

/**
 * Used to create behaviors when needed.
 *
 * @param <T> The class of character the behaviors are for.
 */
public interface BehaviorCreator<T extends GameCharacter> {

    /**
     * @return A list of behaviors that the brain should use.
     */
    List<CharacterBehavior<T>> createBehaviors();

}
