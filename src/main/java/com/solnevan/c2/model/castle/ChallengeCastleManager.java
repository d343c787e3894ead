/*
 * Runs the castles strictly in list order: conquering one unlocks the next. The attack target is
 * the first castle in the list that is unconquered, unlocked and has its dungeons cleared. The
 * source point passed to the closest-castle lookups is not read.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.util.Log;

public class ChallengeCastleManager extends CastleManager {

    public ChallengeCastleManager(State state, CastleGenerator castleGenerator) {
        super(state, castleGenerator);
    }

    @Override
    public void onCastleManagerLoadState() {
        for (Castle castle : castles) {
            castle.onCastleLoadState();
        }
        // The argument is not read; the list is rebuilt from the restored castle flags.
        updateAttackScheduledCastleList(null);
    }

    public void unlockNeighborCastles(Castle castle) {
        int castleIndex = this.castles.indexOf(castle);
        if (castleIndex == -1) {
            Log.error("ChallengeCastleManager.unlockNeighborCastles() Failed to find castle index.");
        } else {
            castleIndex++;
            // The last castle has no successor, so only an error is logged.
            if (castleIndex >= this.castles.size()) {
                Log.error("ChallengeCastleManager.unlockNeighborCastles() No next castle. We are at the end.");
            } else {
                Castle nextCastleInSequence = this.castles.get(castleIndex);
                nextCastleInSequence.setCastleRegionLocked(false);
            }
        }
    }

    public Castle getClosestUnconqueredCastle(Vector2D srcPoint) {
        for (Castle castle : castles) {
            if (!castle.isCastleRegionLocked() && !castle.isConquered()) {
                return castle;
            }
        }

        return null;
    }

    public Castle getClosestAttackScheduledCastle(Vector2D srcPoint) {
        if (attackScheduledCastles.isEmpty()) {
            return null;
        } else {
            return attackScheduledCastles.get(0);
        }
    }

    /**
     * Holds at most one castle, because the loop returns after the first match.
     */
    public void updateAttackScheduledCastleList(Castle castleToExcludeFromAttackScheduledQueue) {
        this.attackScheduledCastles.clear();
        for (Castle castle : castles) {
            if (!castle.isConquered() && !castle.isCastleRegionLocked() && castle.isDungeonsConquered()) {
                attackScheduledCastles.add(castle);
                return;
            }
        }
    }

    /**
     * Leaves attackReadyCastles as it is, so in this mode targets come only from
     * attackScheduledCastles.
     */
    @Override
    public void updateAttackReadyCastleList(Castle castle) {
    }
}
