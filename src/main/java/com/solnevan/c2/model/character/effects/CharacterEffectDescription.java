/*
 * Holds the fixed settings for one kind of effect: its type, the sprite name and frame used to
 * draw it, whether that sprite is rendered, and how many turns it lasts. Unlike CharacterEffect,
 * it holds a sprite name rather than a Sprite and has no start turn, value percent or finished
 * state.
 */
package com.solnevan.c2.model.character.effects;

public class CharacterEffectDescription {
    private final CharacterEffectType characterEffectType;

    /**
     * This is a name, not a loaded Sprite, so it can be stored in static tables.
     */
    private final String effectSpriteName;
    private final int effectSpriteFrameIndex;
    private final boolean effectSpriteRendered;

    /**
     * This counts turns, the same unit CharacterEffect compares against the turns elapsed since
     * its start.
     */
    private final int effectTurnDuration;

    public CharacterEffectDescription(final CharacterEffectType characterEffectType,
                                      final String effectSpriteName,
                                      final int effectSpriteFrameIndex,
                                      final boolean effectSpriteRendered,
                                      final int effectTurnDuration) {
        this.characterEffectType = characterEffectType;
        this.effectSpriteName = effectSpriteName;
        this.effectSpriteFrameIndex = effectSpriteFrameIndex;
        this.effectSpriteRendered = effectSpriteRendered;
        this.effectTurnDuration = effectTurnDuration;
    }

    public CharacterEffectType getCharacterEffectType() {
        return characterEffectType;
    }

    public String getEffectSpriteName() {
        return effectSpriteName;
    }

    public int getEffectSpriteFrameIndex() {
        return effectSpriteFrameIndex;
    }

    public boolean isEffectSpriteRendered() {
        return effectSpriteRendered;
    }

    public int getEffectTurnDuration() {
        return effectTurnDuration;
    }
}
