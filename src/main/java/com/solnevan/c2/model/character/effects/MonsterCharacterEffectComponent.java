/*
 * Tracks at most two effects on a monster, one TURNED effect and one disabling effect. The first
 * effect to fill each slot stays until it expires or is reset, and other effect types are ignored.
 * Each turn, updateCharacterEffectsForTurn asks both effects whether they have finished at the
 * world's turn number and clears the slots that have, freeing them for new effects.
 */
package com.solnevan.c2.model.character.effects;

import com.solnevan.c2.model.character.GameCharacter;

public class MonsterCharacterEffectComponent extends CharacterEffectComponent {

    private CharacterEffect disabledCharacterEffect;
    private CharacterEffect turnCharacterEffect;

    @Override
    public CharacterEffect getDisabledCharacterEffect() {
        return this.disabledCharacterEffect;
    }

    @Override
    public CharacterEffect getTurnCharacterEffect() {
        return this.turnCharacterEffect;
    }

    @Override
    public boolean isCharacterDisabled() {
        return this.disabledCharacterEffect != null;
    }

    @Override
    public boolean isTurnEffected() {
        return this.turnCharacterEffect != null;
    }

    @Override
    public boolean isStunEffected() {
        return this.disabledCharacterEffect != null && this.disabledCharacterEffect.getCharacterEffectType().isStunEffect();
    }

    @Override
    public void addCharacterEffect(CharacterEffect characterEffect) {
        if (characterEffect == null) {
            return;
        }

        CharacterEffectType characterEffectType = characterEffect.getCharacterEffectType();

        // A second TURNED effect arriving while the slot is full falls through to the disabling
        // check, which fails for TURNED, so it is dropped.
        if (characterEffectType == CharacterEffectType.TURNED) {
            if (this.turnCharacterEffect == null) {
                this.turnCharacterEffect = characterEffect;
                return;
            }
        }

        // A later disabling effect does not replace the current one. For example, a sleeping
        // monster hit by STUN stays asleep and isStunEffected returns false until the sleep
        // expires.
        if (characterEffectType.isDisablingEffect()) {
            if (this.disabledCharacterEffect == null) {
                this.disabledCharacterEffect = characterEffect;
                return;
            }
        }
    }

    @Override
    public boolean isMonsterEffectedBy(CharacterEffectType characterEffectType) {
        // Any disabling type gives true whenever some disabling effect is held, whatever its type,
        // so a sleeping monster asked about STUN returns true.
        if (this.turnCharacterEffect != null && characterEffectType == CharacterEffectType.TURNED) {
            return true;
        } else {
            return this.disabledCharacterEffect != null && characterEffectType.isDisablingEffect();
        }
    }

    @Override
    public void updateCharacterEffectsForTurn(GameCharacter character) {
        // Both slots are aged against the same turn number, and a finished effect is cleared so a
        // later add can fill its slot.
        long turnNumber = character.getState().getGameWorld().turnNumber;

        if (this.turnCharacterEffect != null && this.turnCharacterEffect.updateEffectForTurn(turnNumber)) {
            this.turnCharacterEffect = null;
        }

        if (this.disabledCharacterEffect != null && this.disabledCharacterEffect.updateEffectForTurn(turnNumber)) {
            this.disabledCharacterEffect = null;
        }
    }
    @Override
    public void resetEffects(GameCharacter character) {
        // Both slots are cleared at once, whether or not their effects have expired.
        this.turnCharacterEffect = null;
        this.disabledCharacterEffect = null;
    }
}
