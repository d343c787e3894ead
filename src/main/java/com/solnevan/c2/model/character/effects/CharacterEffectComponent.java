/*
 * Sets the contract for how a character stores, queries, ages and clears its effects. Only the
 * disabled-effect getter, the disabled check, adding, per-turn update and reset are abstract.
 * Every other query returns false or null by default, and the priest add and stun removal do
 * nothing by default, so a subclass answers only the effects it tracks.
 */
package com.solnevan.c2.model.character.effects;

import com.solnevan.c2.model.character.GameCharacter;

/**
 * Component of a GameCharacter responsible for tracking the effects that are on that character.
 *
 * Methods not needed by every subclass have a default implementation that does nothing.
 */
public abstract class CharacterEffectComponent {

    public abstract CharacterEffect getDisabledCharacterEffect();

    /**
     * Null means no turn effect, so callers must check for null before using the result.
     */
    public CharacterEffect getTurnCharacterEffect() {
        return null;
    }

    public abstract boolean isCharacterDisabled();

    public boolean isTurnEffected() {
        return false;
    }

    public boolean isStunEffected() {
        return false;
    }

    public boolean isFocusEffected() {
        return false;
    }

    public boolean isRageEffected() {
        return false;
    }

    public boolean isSprintEffected() {
        return false;
    }

    public boolean isStealthEffected() {
        return false;
    }

    public boolean isTauntEffected() {
        return false;
    }

    public boolean isPriestArmorEffected() {
        return false;
    }

    public boolean isPriestDamageEffected() {
        return false;
    }

    public boolean isPriestAttackRatingEffected() {
        return false;
    }

    public boolean isPriestDefenseRatingEffected() {
        return false;
    }

    /**
     * By default this is false for any priest and type, because this base class keeps no priest
     * effects.
     */
    public boolean isEffectedByPriestEffect(GameCharacter priestCharacter, CharacterEffectType characterEffectType) {
        return false;
    }

    public boolean isMonsterEffectedBy(CharacterEffectType characterEffectType) {
        return false;
    }

    public abstract void addCharacterEffect(CharacterEffect characterEffect);

    /**
     * By default the effect is silently dropped, so only a subclass that overrides this keeps
     * priest effects.
     */
    public void addPriestCharacterEffect(GameCharacter priest, CharacterEffect characterEffect) {

    }

    public void removeStunEffect() {

    }

    /**
     * Takes the character so an implementation can read the current turn number from its game
     * world.
     */
    public abstract void updateCharacterEffectsForTurn(GameCharacter character);

    public abstract void resetEffects(GameCharacter character);

}
