/*
 * Produces a potion from a randomly chosen description, or returns null when the game options mark
 * that potion's type for auto drop.
 */
package com.solnevan.c2.model.potion;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.util.Rand;

public class PotionCreator {

    private final State state;
    private final GameWorld gameWorld;
    private final PotionDescription[] descriptions;

    public PotionCreator(State state, GameWorld gameWorld, PotionDescription[] descriptions) {
        this.state = state;
        this.gameWorld = gameWorld;
        this.descriptions = descriptions;
    }

    public Potion createPotion() {
        PotionDescription potionDescription = descriptions[Rand.randomInt(descriptions.length)];
        PotionType potionType = potionDescription.getPotionType();

        // There is no second draw: a drawn type with auto drop enabled makes this call return
        // null, and callers must check for it.
        if (state.globalState.gameOptions.isAutoDropEnabled(potionType)) {
            return null;
        }

        return new Potion(state, gameWorld, potionDescription);
    }
}
