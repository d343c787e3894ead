/*
 * Dungeon manager for the challenge world. It switches off the purchasable, sorting, discovery,
 * timeout and farm hooks by overriding them with empty bodies. The three closest-dungeon queries
 * log an error and return null, so callers in this world must not rely on them.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.util.Log;

public class ChallengeDungeonManager extends DungeonManager {

    public ChallengeDungeonManager(State state, DungeonGenerator dungeonGenerator) {
        super(state, dungeonGenerator);
    }

    @Override
    public void updatePurchasableDungeons() {
        // No-op for the challenge world.
    }

    @Override
    public void sortDungeons() {
        // No-op for the challenge world.
    }

    @Override
    public Dungeon getClosestInfestedDungeon(Vector2D position) {
        // Logs instead of throwing, so the game keeps running and the caller receives null, which
        // it must handle.
        Log.error("ChallengeDungeonManager.getClosestInfestedDungeon() called. This is not supported by the challenge world.");
        return null;
    }

    @Override
    public Dungeon getClosestUnInfestedDungeon(Vector2D position) {
        Log.error("ChallengeDungeonManager.getClosestUnInfestedDungeon() called. This is not supported by the challenge world.");
        return null;
    }

    @Override
    public Dungeon getClosestUnconqueredDungeon(Vector2D position) {
        Log.error("ChallengeDungeonManager.getClosestUnconqueredDungeon() called. This is not supported by the challenge world.");
        return null;
    }

    @Override
    public void updatePurchasableList(Dungeon dungeon) {
        // No-op for the challenge world.
    }

    @Override
    public void onDungeonDiscovery(Dungeon dungeon) {
        // No-op for the challenge world.
    }

    @Override
    public void manageDungeonTimeouts() {
        // No-op for the challenge world.
    }

    @Override
    public void onFarmEstablished(Dungeon dungeon) {
        // No-op for the challenge world.
    }
}
