/*
 * Priest buff behavior for adventurers that applies the defense-rating-increase effect. The
 * character's config must enable that buff, in addition to every check the parent class makes.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;

public class AdventurerPriestDefenseRatingEffectSpellBehavior<C extends AdventurerCharacter> extends PriestCharacterEffectSpellBehavior<C> {
    public AdventurerPriestDefenseRatingEffectSpellBehavior(int maxBehaviorScore) {
        super(143,CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED, maxBehaviorScore);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        // The config flag is tested first, so when it is off the parent's checks are skipped
        // entirely.
        return character.getCharacterConfig().isPriestIncreaseDefenseRating() && super.isBehaviorPossible(character);
    }
}
