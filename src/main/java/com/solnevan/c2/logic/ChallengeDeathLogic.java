/*
 * In challenge mode, stuns an adventurer once and fails the challenge when every adventurer is
 * stunned.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;

public class ChallengeDeathLogic extends DeathLogic {

    public ChallengeDeathLogic(State state) {
        super(state);
    }

    @Override
    public void onAdventurerStunned(GameCharacter adventurer) {
        // An adventurer who is already stunned is ignored, so repeat calls neither reapply the
        // effect nor recheck failure.
        if (!adventurer.getCharacterEffectComponent().isStunEffected()) {
            applyStunEffectInternal(adventurer);

            // The loop stops at the first adventurer who is not stunned, so the count matches the
            // size only when all of them are stunned.
            int stunnedAdventurerCount = 0;
            for (AdventurerCharacter ac : state.adventurers) {
                if (ac.getCharacterEffectComponent().isStunEffected()) {
                    stunnedAdventurerCount++;
                } else {
                    break;
                }
            }
            if (stunnedAdventurerCount == state.adventurers.size) {
                state.challengeManager.onChallengeFailed();
            }
        }
    }
}
