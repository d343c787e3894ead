package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;

/**
 * Fire walking variant of the explore dungeon behavior.
 */
public class FireWalkExploreDungeonBehavior extends ExploreDungeonBehavior {
    public FireWalkExploreDungeonBehavior() {
        // Exploration is the same as the base behavior, and only the turn issued for moves
        // differs.
        setMoveTurn(CharacterTurn.FIRE_MOVE_TURN);
    }
}
