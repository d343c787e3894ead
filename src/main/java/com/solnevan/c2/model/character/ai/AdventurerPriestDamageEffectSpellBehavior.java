/*
 * Priest buff behavior for adventurers that applies the damage-increase effect. The character's
 * config must enable the damage buff, in addition to every check the parent class makes.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class AdventurerPriestDamageEffectSpellBehavior<C extends AdventurerCharacter> extends PriestCharacterEffectSpellBehavior<C> {
    public AdventurerPriestDamageEffectSpellBehavior(int maxBehaviorScore) {
        super(143,CharacterEffectType.PRIEST_DAMAGE_INCREASED, maxBehaviorScore);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        // The config flag is tested first, so when it is off the parent's checks are skipped
        // entirely.
        return character.getCharacterConfig().isPriestIncreaseDamage() && super.isBehaviorPossible(character);
    }
}
