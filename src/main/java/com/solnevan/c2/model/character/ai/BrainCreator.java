/*
 * Abstract factory that builds the brain for a given character.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.GameCharacter;

public abstract class BrainCreator<T extends GameCharacter> {

    public abstract CharacterBrain<T> getBrain(T character);

}
