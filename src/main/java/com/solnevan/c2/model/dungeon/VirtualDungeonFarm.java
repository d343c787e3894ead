/*
 * Tracks turn-based timers for one dungeon farm. While the farm is not cleared, progress runs from
 * farmStartTurn against the infested timeout; once it is cleared, progress runs from clearedTurn
 * against the clear timeout. Each getter reports a percentage clamped to 0..100 and returns 0 for
 * the inactive phase.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;

public class VirtualDungeonFarm {
    private boolean cleared;
    private long clearedTurn;
    private long farmStartTurn;

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }

    public long getClearedTurn() {
        return clearedTurn;
    }

    public void setClearedTurn(long clearedTurn) {
        this.clearedTurn = clearedTurn;
    }

    public long getFarmStartTurn() {
        return farmStartTurn;
    }

    public void setFarmStartTurn(long farmStartTurn) {
        this.farmStartTurn = farmStartTurn;
    }

    public int getClearedTimeoutPercentage(State state) {
        if (!cleared) {
            return 0;
        }

        long turnNumber = state.getGameWorld().turnNumber;
        // Example: cleared at turn 1000 and now at turn 1750 gives 750 * 100 / 1500 = 50. Turns
        // before clearedTurn clamp to 0.
        return Math.max(0, Math.min(100,
                (int)(100.0 * (turnNumber - clearedTurn) / DungeonSettings.CLEAR_TURN_TIMEOUT)));
    }

    public int getFarmTimeoutPercentage(State state) {
        if (cleared) {
            return 0;
        }

        long turnNumber = state.getGameWorld().turnNumber;
        // Example: started at turn 200 and now at turn 800 gives 600 * 100 / 1200 = 50. The turn
        // difference is narrowed to int before scaling.
        return Math.max(0, Math.min(100,
                (int)(100.0 * (int)(turnNumber - farmStartTurn) / DungeonSettings.FARM_INFESTED_TURN_TIMEOUT)));
    }

    void resetDungeonFarm() {
        cleared = false;
        farmStartTurn = 0L;
        clearedTurn = 0L;
    }
}
