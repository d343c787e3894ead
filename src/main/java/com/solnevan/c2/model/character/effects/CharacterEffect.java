/*
 * Holds one effect on a character: its type, the turn it began, how many turns it lasts, how it is
 * drawn and a percent value. Everything is fixed at construction except the finished flag.
 * updateEffectForTurn recomputes that flag from the current turn number, and owners such as
 * MonsterCharacterEffectComponent drop the effect once it returns true.
 */
package com.solnevan.c2.model.character.effects;

import com.solnevan.c2.sprite.Sprite;

/**
 * Class to track the state of an effect on a character.
 */
public class CharacterEffect {
    private final CharacterEffectType characterEffectType;
    private final long effectStartTurn;
    private final int effectTurnDuration;
    private final Sprite effectSprite;
    private final int effectSpriteFrameIndex;
    private final boolean effectSpriteRendered;
    private final int effectValuePercent;

    /**
     * Only updateEffectForTurn sets this, so it stays false until that method is first called.
     */
    private boolean effectFinished;

    public CharacterEffect(CharacterEffectType characterEffectType,
                    long effectStartTurn,
                    int effectTurnDuration,
                    Sprite effectSprite,
                    int effectSpriteFrameIndex,
                    boolean effectSpriteRendered,
                    int effectValuePercent) {
        this.characterEffectType = characterEffectType;
        this.effectStartTurn = effectStartTurn;
        this.effectTurnDuration = effectTurnDuration;
        this.effectSprite = effectSprite;
        this.effectSpriteFrameIndex = effectSpriteFrameIndex;
        this.effectSpriteRendered = effectSpriteRendered;
        this.effectValuePercent = effectValuePercent;
    }

    public CharacterEffectType getCharacterEffectType() {
        return characterEffectType;
    }

    public Sprite getEffectSprite() {
        return effectSprite;
    }

    public int getEffectSpriteFrameIndex() {
        return effectSpriteFrameIndex;
    }

    boolean isEffectFinished() {
        return effectFinished;
    }

    public boolean isEffectSpriteRendered() {
        return effectSpriteRendered;
    }

    int getEffectValuePercent() {
        return effectValuePercent;
    }

    /**
     * Lists the same four types whose CharacterEffectType disabling flag is true, so a new
     * disabling type must be added both here and in the enum.
     */
    boolean isDisablingEffect() {
        return characterEffectType == CharacterEffectType.SLEEPING
                || characterEffectType == CharacterEffectType.HELD_WEB
                || characterEffectType == CharacterEffectType.STUN
                || characterEffectType == CharacterEffectType.STUN_BLAST;
    }

    /**
     * Finished once the elapsed turns reach the duration: started at turn 10 with duration 100,
     * turn 109 gives 99 and not finished, turn 110 gives 100 and finished. A duration of 0
     * finishes on the first update.
     */
    boolean updateEffectForTurn(long turnNumber) {
        this.effectFinished = turnNumber - this.effectStartTurn >= this.effectTurnDuration;
        return this.effectFinished;
    }
}
