/*
 * Saves and restores only the challenge world held by a WorldManager. Generating adds a
 * "challenge" member only when a challenge world exists and isPrestige is true; otherwise the
 * result is an empty object. Loading creates a new challenge world through the manager, then fills
 * it from the saved JSON. A state lacking that key leaves the manager untouched.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldManager;

public class WorldManagerSave {
    public static final String CLASSIC = "classic";
    public static final String CHALLENGE = "challenge";

    public static JsonObject generateWorldManagerState(WorldManager worldManager, boolean isPrestige) {
        JsonObject worldManagerState = new JsonObject();

        // Regular game is not saved

        GameWorld challengeWorld = worldManager.getChallengeWorld();

        // Both conditions are required: without prestige, even an existing challenge world is left
        // out of the save.
        if ((challengeWorld != null) && isPrestige) {
            worldManagerState.add(CHALLENGE, GameWorldSave.generateGameWorldState(challengeWorld));
        }

        return worldManagerState;
    }

    public static void loadWorldManagerState(State state, WorldManager worldManager, JsonObject worldManagerState) {
        if (worldManagerState == null) {
            return;
        }

        if (worldManagerState.has(CHALLENGE)) {
            // The world must be created on the manager before its state is loaded into it.
            GameWorld challengeWorld = worldManager.createChallengeWorld();
            JsonObject challengeWorldState = worldManagerState.getAsJsonObject(CHALLENGE);
            GameWorldSave.loadGameWorldState(state, challengeWorld, challengeWorldState);
        }
    }
}
