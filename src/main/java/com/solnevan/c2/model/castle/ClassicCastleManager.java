/*
 * Keeps the classic world's castle lists in step with each castle's state. On load it rebuilds the
 * attack-ready and attack-scheduled lists from the full castles collection and sorts both by
 * required monster level. Later update calls add or drop a single castle and re-sort only after an
 * addition. Conquering a castle can unlock the castles that own the blocks to its left, right,
 * above or below. The closest-castle lookups compare squared distances, so no square root is
 * taken.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.world.WorldSettings;

import java.util.Comparator;
import java.util.List;

public class ClassicCastleManager extends CastleManager {
    /**
     * Sorts in ascending order, so a castle needing level 3 comes before one needing level 7.
     */
    private static final Comparator<Castle> sortByMonsterLevel = (c1, c2) -> Integer.compare(c1.getRequiredMonsterLevel(), c2.getRequiredMonsterLevel());

    public ClassicCastleManager(State state, CastleGenerator castleGenerator) {
        super(state, castleGenerator);
    }

    @Override
    public void onCastleManagerLoadState() {
        // Both list checks run before castle.onCastleLoadState(), so they see the castle as it was
        // loaded. A castle enters the scheduled list only if it is not yet conquered.
        for (Castle castle : castles) {
            if (castle.isCastleReadyForAttack()) {
                attackReadyCastles.add(castle);
            }
            if (castle.isAttackScheduled() && !castle.isConquered()) {
                attackScheduledCastles.add(castle);
            }
            castle.onCastleLoadState();
        }

        // Each list is sorted once, after every castle has been checked, rather than on each add.
        sortCastlesByRequiredMonsterLevel(attackScheduledCastles);
        sortCastlesByRequiredMonsterLevel(attackReadyCastles);
    }

    @Override
    public void unlockNeighborCastles(Castle castle) {
        Castle neighborCastle;
        // Only the four side neighbours of each block are checked, not the diagonals. For block
        // (5,3) the keys are (4,3), (6,3), (5,2) and (5,4). A null owner is skipped. A block owned
        // by the same castle is skipped by the identity test, so inner blocks of a multi-block
        // castle never unlock it. An already unlocked neighbour is simply set unlocked again.
        for (CastleRegionBlock castleRegionBlock : castle.getRegionBlocks()) {
            int castleRegionBlockCol = castleRegionBlock.getBlockCol();
            int castleRegionBlockRow = castleRegionBlock.getBlockRow();

            String worldBlockKey = WorldSettings.createWorldBlockKey(castleRegionBlockCol - 1, castleRegionBlockRow);
            Castle worldBlockOwnerCastle = getWorldBlockOwnerCastle(worldBlockKey);
            if (worldBlockOwnerCastle != null
                    && worldBlockOwnerCastle != castle) {
                neighborCastle = worldBlockOwnerCastle;
                neighborCastle.setCastleRegionLocked(false);
            }

            worldBlockKey = WorldSettings.createWorldBlockKey(castleRegionBlockCol + 1, castleRegionBlockRow);
            worldBlockOwnerCastle = getWorldBlockOwnerCastle(worldBlockKey);
            if (worldBlockOwnerCastle != null
                    && worldBlockOwnerCastle != castle) {
                neighborCastle = worldBlockOwnerCastle;
                neighborCastle.setCastleRegionLocked(false);
            }

            worldBlockKey = WorldSettings.createWorldBlockKey(castleRegionBlockCol, castleRegionBlockRow - 1);
            worldBlockOwnerCastle = getWorldBlockOwnerCastle(worldBlockKey);
            if (worldBlockOwnerCastle != null
                    && worldBlockOwnerCastle != castle) {
                neighborCastle = worldBlockOwnerCastle;
                neighborCastle.setCastleRegionLocked(false);
            }

            worldBlockKey = WorldSettings.createWorldBlockKey(castleRegionBlockCol, castleRegionBlockRow + 1);
            worldBlockOwnerCastle = getWorldBlockOwnerCastle(worldBlockKey);
            if (worldBlockOwnerCastle != null
                    && worldBlockOwnerCastle != castle) {
                neighborCastle = worldBlockOwnerCastle;
                neighborCastle.setCastleRegionLocked(false);
            }
        }
    }

    @Override
    public Castle getClosestUnconqueredCastle(Vector2D vector) {
        Castle closestUnconquedCastle = null;
        // The 0.0 start value is never compared, because the null test takes the first candidate.
        // Locked or conquered castles are skipped, and null is returned when none remain. The test
        // is a strict <, so on a tie the castle met first is kept.
        double closestSquareDistance = 0.0;
        for (Castle castle : castles) {
            if (!castle.isCastleRegionLocked() && !castle.isConquered()) {
                double squareDistance = vector.getSquaredDistanceXY(castle.getCastleWorldX(), castle.getCastleWorldY());

                if (closestUnconquedCastle == null
                        || (squareDistance < closestSquareDistance)) {
                    closestUnconquedCastle = castle;
                    closestSquareDistance = squareDistance;
                }
            }
        }
        return closestUnconquedCastle;
    }

    @Override
    public Castle getClosestAttackScheduledCastle(Vector2D vector) {
        Castle closestAttackScheduledCastle = null;
        double closestSquareDistance = 0.0;
        // Only castles in the attack-scheduled list are scanned, and no lock or conquered check is
        // made here. The result is null when the list is empty.
        for (Castle castle : attackScheduledCastles) {
            double squareDistance = vector.getSquaredDistanceXY(castle.getCastleWorldX(), castle.getCastleWorldY());

            if (closestAttackScheduledCastle == null
                    || (squareDistance < closestSquareDistance)) {
                closestAttackScheduledCastle = castle;
                closestSquareDistance = squareDistance;
            }
        }
        return closestAttackScheduledCastle;
    }

    @Override
    public void updateAttackReadyCastleList(Castle castle) {
        // indexOf finds the castle by equals. Adding only when the index is negative keeps the
        // list free of duplicates, and a removal needs no re-sort.
        int castleIndex = attackReadyCastles.indexOf(castle);
        if (castle.isCastleReadyForAttack()) {
            if (castleIndex < 0) {
                attackReadyCastles.add(castle);
                sortCastlesByRequiredMonsterLevel(attackReadyCastles);
            }
        }
        else {
            if (castleIndex > -1) {
                attackReadyCastles.remove(castleIndex);
            }
        }
    }

    @Override
    public void updateAttackScheduledCastleList(Castle castle) {
        // Unlike the load pass, this path does not check the conquered flag. A scheduled castle is
        // added whether or not it is conquered.
        int castleIndex = attackScheduledCastles.indexOf(castle);
        if (castle.isAttackScheduled()) {
            if (castleIndex < 0) {
                attackScheduledCastles.add(castle);
                sortCastlesByRequiredMonsterLevel(attackScheduledCastles);
            }
        }
        else {
            if (castleIndex > -1) {
                attackScheduledCastles.remove(castleIndex);
            }
        }
    }

    /**
     * A null list, or one with fewer than two castles, is left as it is. List.sort is stable, so
     * castles with equal levels keep their insertion order.
     */
    private void sortCastlesByRequiredMonsterLevel(List<Castle> castles) {
        if (castles != null
                && castles.size() >= 2) {
            castles.sort(sortByMonsterLevel);
        }

    }
}
