/*
 * Saves and restores castle progress as Gson JSON objects. The current castle is stored by id only
 * and resolved back through the CastleManager. The manager state holds the next required monster
 * level plus one entry per castle with its flags and required monster level. Loading applies each
 * entry to the castle with the matching id, then calls the manager's load hook once all entries
 * are in place.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

import java.util.List;

public class CastleManagerSave {
    /**
     * Keys shared by the current-castle object and every castle entry; renaming one means it no
     * longer matches saves that were written earlier.
     */
    public static final String CASTLE_ID = "castleId";
    public static final String CONQUERED = "conquered";
    public static final String DUNGEONS_CONQUERED = "dungeonsConquered";
    public static final String CASTLE_REGION_LOCKED = "castleRegionLocked";
    public static final String ATTACK_SCHEDULED = "attackScheduled";
    public static final String REQUIRED_MONSTER_LEVEL = "requiredMonsterLevel";
    public static final String NEXT_REQUIRED_MONSTER_LEVEL = "nextRequiredMonsterLevel";
    public static final String CASTLE_STATES = "castleStates";

    /**
     * A null castle gives a null object, so having no current castle is saved as an absent value
     * rather than an empty object.
     */
    public static JsonObject generateCurrentCastleState(Castle currentCastle) {
        if (currentCastle == null) {
            return null;
        }

        JsonObject root = new JsonObject();

        root.addProperty(CASTLE_ID, currentCastle.getCastleId());

        return root;
    }

    /**
     * Returns the castle instance the manager already holds, not a new object. Both a null root
     * and an id the manager cannot resolve yield null; only the lookup failure is logged.
     */
    public static Castle loadCurrentCastleState(CastleManager castleManager, JsonObject root) {
        if (root == null) {
            return null;
        }

        String castleId = Save.getString(root, CASTLE_ID);

        Castle currentCastle = castleManager.getCastleById(castleId);
        if (currentCastle == null) {
            Log.error("CastleSaveManager.loadCurrentCastleState() Failed to lookup castle by id: " + castleId);
            return null;
        }

        return currentCastle;
    }

    /**
     * The manager object always carries both the level and the castle array, even when the manager
     * has no castles (the array is then empty).
     */
    public static JsonObject generateCastleManagerState(CastleManager castleManager) {
        JsonObject root = new JsonObject();

        root.addProperty(NEXT_REQUIRED_MONSTER_LEVEL, castleManager.getNextRequiredMonsterLevel());
        root.add(CASTLE_STATES, generateCastleStates(castleManager));

        return root;
    }

    private static JsonArray generateCastleStates(CastleManager castleManager) {
        JsonArray castleStates = new JsonArray();

        List<Castle> allCastles = castleManager.getCastles();
        int size = allCastles.size();
        for (int i = 0; i < size; i++) {
            Castle castle = allCastles.get(i);
            castleStates.add(generateCastleState(castle));
        }

        return castleStates;
    }

    /**
     * The level is set before any castle entry is applied, and the load hook runs only after the
     * whole array has been processed, so the hook sees every castle's restored flags.
     */
    public static void loadCastleManagerState(CastleManager castleManager, JsonObject root) {
        if (root == null) {
            return;
        }

        int nextRequiredMonsterLevel = Save.getInt(root, NEXT_REQUIRED_MONSTER_LEVEL);
        JsonArray castleStates = root.getAsJsonArray(CASTLE_STATES);

        castleManager.setNextRequiredMonsterLevel(nextRequiredMonsterLevel);

        int size = castleStates.size();
        for (int i = 0; i < size; i++) {
            JsonObject castleState = castleStates.get(i).getAsJsonObject();
            loadCastleState(castleManager, castleState);
        }

        // Called once per load, after all entries; moving it inside the loop would run it against
        // partly restored state.
        castleManager.onCastleManagerLoadState();
    }

    // -------- private functions --------

    private static JsonObject generateCastleState(Castle castle) {
        JsonObject root = new JsonObject();

        root.addProperty(CASTLE_ID, castle.getCastleId());

        root.addProperty(CONQUERED, castle.isConquered());
        root.addProperty(DUNGEONS_CONQUERED, castle.isDungeonsConquered());
        root.addProperty(CASTLE_REGION_LOCKED, castle.isCastleRegionLocked());
        root.addProperty(ATTACK_SCHEDULED, castle.isAttackScheduled());
        root.addProperty(REQUIRED_MONSTER_LEVEL, castle.getRequiredMonsterLevel());

        return root;
    }

    /**
     * Entries without an id are skipped silently; ids the manager does not know are logged and
     * skipped. Castles with no entry in the array keep whatever values they had before loading.
     */
    private static void loadCastleState(CastleManager castleManager, JsonObject root) {
        if (root == null) {
            return;
        }

        String castleId = Save.getString(root, CASTLE_ID);
        if (castleId == null) {
            return;
        }

        Castle castle = castleManager.getCastleById(castleId);
        if (castle == null) {
            Log.error("CastleManagerSave.loadCastleState() Failed to load castle state for: " + castleId);
            return;
        }

        // All values are read before any setter runs, so the castle's fields are updated together
        // at the end.
        boolean conquered = Save.getBoolean(root, CONQUERED);
        boolean dungeonsConquered = Save.getBoolean(root, DUNGEONS_CONQUERED);
        boolean castleRegionLocked = Save.getBoolean(root, CASTLE_REGION_LOCKED);
        boolean attackScheduled = Save.getBoolean(root, ATTACK_SCHEDULED);
        int requiredMonsterLevel = Save.getInt(root, REQUIRED_MONSTER_LEVEL);

        castle.setConquered(conquered);
        castle.setDungeonsConquered(dungeonsConquered);
        castle.setCastleRegionLocked(castleRegionLocked);
        castle.setAttackScheduled(attackScheduled);
        castle.setRequiredMonsterLevel(requiredMonsterLevel);
    }
}
