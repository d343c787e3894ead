/*
 * Lists every effect kind with two flags, whether it disables the character and whether it is a
 * stun. MonsterCharacterEffectComponent uses these flags to decide which slot an effect fills.
 */
package com.solnevan.c2.model.character.effects;

public enum CharacterEffectType {
    SLEEPING(true, false),
    HELD_WEB(true, false),
    /**
     * POISONED is the only type with no entry in CharacterEffectDescriptions' map.
     */
    POISONED(false, false),
    TURNED(false, false),

    PRIEST_ARMOR_INCREASED(false, false),
    PRIEST_DAMAGE_INCREASED(false, false),
    PRIEST_ATTACK_RATING_INCREASED(false, false),
    PRIEST_DEFENSE_RATING_INCREASED(false, false),

    MONSTER_TARGET(false, false),
    STEALTH(false, false),

    RAGE(false, false),
    FOCUS(false, false),
    SPRINT(false, false),

    /**
     * Only STUN and STUN_BLAST are stuns, and both are also disabling, which is what lets stun
     * checks look only at the disabled slot.
     */
    STUN(true, true),
    STUN_BLAST(true, true);

    private final boolean disablingEffect;
    private final boolean stunEffect;

    CharacterEffectType(boolean disablingEffect, boolean stunEffect) {
        this.disablingEffect = disablingEffect;
        this.stunEffect = stunEffect;
    }

    public boolean isDisablingEffect() {
        return disablingEffect;
    }

    public boolean isStunEffect() {
        return stunEffect;
    }

}
