/*
 * Dungeon of the challenge world that carries its sequence number. When exitDungeon runs, it
 * reports that number to the global challenge statistics as conquered. All placement and layout
 * data pass through unchanged to the Dungeon constructor.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;

public class ChallengeDungeon extends Dungeon {
    private final int dungeonNumber;

    private final GlobalChallengeStatistics challengeStatistics;

    public ChallengeDungeon(State state,
                            String worldBlockKey,
                            String name,
                            DungeonType dungeonType,
                            int levelX,
                            int levelY,
                            int blockCol,
                            int blockRow,
                            int size,
                            Castle castle,
                            int dungeonNumber,
                            GlobalChallengeStatistics challengeStatistics) {
        super(state,
                worldBlockKey,
                name,
                dungeonType,
                levelX,
                levelY,
                blockCol,
                blockRow,
                size,
                castle);

        this.dungeonNumber = dungeonNumber;
        this.challengeStatistics = challengeStatistics;
    }

    public int getDungeonNumber() {
        return dungeonNumber;
    }

    @Override
    protected void exitDungeon() {
        super.exitDungeon();

        // Runs after the base exit logic has finished, so the statistics update happens last. The
        // number reported is the one assigned by the generator, which can skip values between
        // castles.
        challengeStatistics.onChallengeDungeonConquered(getDungeonNumber());
    }

}
