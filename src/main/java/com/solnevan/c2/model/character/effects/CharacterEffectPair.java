/*
 * Binds one character to an effect. The character is fixed for the pair's life, while the effect
 * can be swapped through the setter.
 */
package com.solnevan.c2.model.character.effects;

import com.solnevan.c2.model.character.GameCharacter;

/**
 * Pairs a character with a character effect.
 */
public class CharacterEffectPair {

    private final GameCharacter character;
    /**
     * This is not final, so setCharacterEffect can replace the effect while keeping the same
     * character.
     */
    private CharacterEffect characterEffect;

    public CharacterEffectPair(GameCharacter character, CharacterEffect characterEffect) {
        this.character = character;
        this.characterEffect = characterEffect;
    }

    public GameCharacter getCharacter() {
        return character;
    }

    public CharacterEffect getCharacterEffect() {
        return characterEffect;
    }

    public void setCharacterEffect(CharacterEffect characterEffect) {
        this.characterEffect = characterEffect;
    }
}
