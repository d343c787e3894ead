/*
 * Owns the castle list that a CastleGenerator builds once, and indexes it two ways: by castle id
 * and by each region block id a castle owns. Castles call back into the manager to draw monster
 * levels from the shared counter and to report readiness. Subclasses decide how the attack-ready
 * and attack-scheduled lists, neighbour unlocking and target picking work. resetCastleManager
 * returns the counter and every castle to their starting state.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.model.world.WorldSettings;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CastleManager {
    public static final String CASTLE_SPRITE_NAME = "L2_Terrain087.PNG";

    protected final State state;

    protected final List<Castle> castles;
    protected final List<Castle> attackReadyCastles = new ArrayList<>();
    protected final List<Castle> attackScheduledCastles = new ArrayList<>();
    protected final Map<String, Castle> castleById = new HashMap<>();
    /**
     * Maps each region block id to the castle that owns it; the constructor fills it from every
     * castle's region blocks.
     */
    protected final Map<String, Castle> castleOwnerById = new HashMap<>();

    /**
     * Shared counter. Each castle that clears its dungeons increments it and takes the new value,
     * so the first such castle gets 2.
     */
    protected int nextRequiredMonsterLevel = 1;

    public CastleManager(State state, CastleGenerator castleGenerator) {
        this.state = state;

        castles = castleGenerator.generateCastles();

        for (Castle castle : castles) {
            // A duplicate id is only logged, and the later castle replaces the earlier one in the
            // map; region block owners behave the same way.
            if (castleById.containsKey(castle.getCastleId())) {
                Log.error("CastleManager.initializeCastleManager() Duplicate castle id: " + castle.getCastleId());
            }
            castleById.put(castle.getCastleId(), castle);

            for (CastleRegionBlock regionBlock : castle.getRegionBlocks()) {
                if (castleOwnerById.containsKey(regionBlock.getBlockId())) {
                    Log.error("CastleManager.initializeCastleManager() Duplicate castle owner: " + regionBlock.getBlockId());
                }

                castleOwnerById.put(regionBlock.getBlockId(), castle);
            }
        }
    }

    public void resetCastleManager() {
        attackReadyCastles.clear();
        attackScheduledCastles.clear();
        nextRequiredMonsterLevel = 1;
        for (Castle castle : castles) {
            castle.resetCastle();
        }
    }

    public Castle getWorldCenterBlockCastle() {
        World world = state.getGameWorld().world;
        // Returns the castle whose territory contains the world's center block, or null if no
        // castle owns that block.
        String blockKey = WorldSettings.createWorldBlockKey(world.getCenterBlockCol(), world.getCenterBlockRow());
        return getWorldBlockOwnerCastle(blockKey);
    }

    public void unlockCastleContainingParty() {
        World world = state.getGameWorld().world;
        String blockKey = WorldSettings.createWorldBlockKey(world.getCenterBlockCol(), world.getCenterBlockRow());
        Castle castle = getWorldBlockOwnerCastle(blockKey);
        if (castle == null) {
            Log.error("CastleManager.unlockCastleContainingParty() castle not found: " + blockKey);
        } else if (castle.isCastleRegionLocked()) {
            castle.setCastleRegionLocked(false);
            state.worldBlockGrid.generateWorldTerrain();
        }
    }

    public abstract void onCastleManagerLoadState();

    public List<Castle> getCastles() {
        return castles;
    }

    public List<Castle> getAttackReadyCastles() {
        return attackReadyCastles;
    }

    public abstract Castle getClosestAttackScheduledCastle(Vector2D srcPoint);

    public abstract Castle getClosestUnconqueredCastle(Vector2D srcPoint);

    public void incrementNextRequiredMonsterLevel() {
        nextRequiredMonsterLevel++;
    }

    public int getNextRequiredMonsterLevel() {
        return nextRequiredMonsterLevel;
    }

    public void setNextRequiredMonsterLevel(int nextRequiredMonsterLevel) {
        this.nextRequiredMonsterLevel = nextRequiredMonsterLevel;
    }

    public abstract void unlockNeighborCastles(Castle castle);

    public Castle getCastleById(String castleId) {
        return castleById.get(castleId);
    }

    /**
     * In both generators a castle id is the block key of the castle's own block, so this finds the
     * castle standing on that block, not the castle that owns it.
     */
    public Castle getCastleAtWorldBlock(String worldBlockKeyId) {
        return castleById.get(worldBlockKeyId);
    }

    /**
     * Unlike getCastleAtWorldBlock, this matches any block inside a castle's territory.
     */
    public Castle getWorldBlockOwnerCastle(String worldBlockKeyId) {
        return castleOwnerById.get(worldBlockKeyId);
    }

    public abstract void updateAttackReadyCastleList(Castle castle);

    public abstract void updateAttackScheduledCastleList(Castle castle);

    /**
     * Scans the whole list on each call.
     */
    public int getUnconqueredCastleCount() {
        int unconqueredCastleCount = 0;
        for (Castle castle : castles) {
            if (!castle.isConquered()) {
                unconqueredCastleCount++;
            }
        }
        return unconqueredCastleCount;
    }

    public void onLanguageChange() {
        CastleNameUtil.updateCastleNamesForLanguage(state, castles);
    }
}
