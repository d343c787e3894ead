/*
 * A castle that also carries a fixed dungeon number. ChallengeCastleGenerator sets it to the
 * region block width times the castle's one-based position, for example 5, 10 and 15 for width 5.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;

public class ChallengeCastle extends Castle {
    private final int castleDungeonNumber;

    public ChallengeCastle(State state,
                           String castleId,
                           String castleName,
                           int castleBlockCol,
                           int castleBlockRow,
                           int castleWorldCol,
                           int castleWorldRow,
                           int castleDungeonNumber) {
        super(state, castleId, castleName, castleBlockCol, castleBlockRow, castleWorldCol, castleWorldRow);
        this.castleDungeonNumber = castleDungeonNumber;
    }

    public int getCastleDungeonNumber() {
        return this.castleDungeonNumber;
    }
}
