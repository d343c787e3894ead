/*
 * Owns every dungeon the generator produces, indexes them by id, and sorts them into discovered,
 * infested, cleared, farmed and purchasable lists. Dungeon reports events through
 * onDungeonDiscovery and onDungeonCleared, and onFarmEstablished moves a dungeon into farming.
 * Each handler adds a dungeon to a list only if it is absent, then re-checks purchasability.
 * manageDungeonTimeouts advances time: cleared dungeons become infested after 1500 turns. Farmed
 * dungeons, and a virtual farm counting the bonus farms, alternate between a 1500-turn cleared
 * phase and a 1200-turn farming phase that adds to farmedKills.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.world.WorldSettings;
import com.solnevan.c2.settings.SettingsValues;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DungeonManager {

    /**
     * Orders dungeons by ascending discounted farm cost. Undiscovered dungeons keep cost 0, so
     * they sort first.
     */
    private static final Comparator<Dungeon> sortByCostFunction = (dungeon1, dungeon2) -> (
            Integer.compare(dungeon1.getDungeonFarmCost(), dungeon2.getDungeonFarmCost()));

    private List<Dungeon> dungeons = new ArrayList<>();
    /**
     * getDungeonAtWorldBlock finds a dungeon only when its id equals the key that WorldSettings
     * builds for its block.
     */
    private final Map<String, Dungeon> dungeonMap = new HashMap<>();

    /**
     * Count of distinct discoveries; Dungeon.enterDungeon prices the next newly discovered dungeon
     * at this value plus one.
     */
    private int dungeonCostLevel = 0;
    private int farmedKills;
    private VirtualDungeonFarm virtualDungeonFarm;
    /**
     * Each category list gains an entry only after an indexOf check, so a dungeon appears at most
     * once per list.
     */
    private final List<Dungeon> infestedDungeons = new ArrayList<>();
    private final List<Dungeon> clearedDungeons = new ArrayList<>();
    private final List<Dungeon> farmedDungeons = new ArrayList<>();
    private final List<Dungeon> discoveredDungeons = new ArrayList<>();
    private final List<Dungeon> purchasableDungeons = new ArrayList<>();
    private boolean sortingEnabled = true;

    protected final State state;

    private final DungeonGenerator dungeonGenerator;

    public DungeonManager(State state, DungeonGenerator dungeonGenerator) {
        this.state = state;
        this.dungeonGenerator = dungeonGenerator;
        initializeDungeonManager(dungeonGenerator);
    }

    /**
     * Unlike resetDungeonManager, this replaces the master list with a freshly generated one and
     * rebuilds the id map.
     */
    private void initializeDungeonManager(DungeonGenerator dungeonGenerator) {
        dungeons.clear();
        discoveredDungeons.clear();
        infestedDungeons.clear();
        clearedDungeons.clear();
        farmedDungeons.clear();
        dungeonCostLevel = 0;
        purchasableDungeons.clear();
        farmedKills = 0;
        dungeonMap.clear();

        dungeons = dungeonGenerator.generateDungeons();
        for (Dungeon dungeon : dungeons) {
            dungeonMap.put(dungeon.getDungeonId(), dungeon);
        }
        // The master list is sorted only here. sortDungeons re-sorts the category lists but not
        // this one.
        sortDungeonsByCost(dungeons);
    }

    public VirtualDungeonFarm getVirtualDungeonFarm() {
        return virtualDungeonFarm;
    }

    public VirtualDungeonFarm findOrCreateVirtualDungeonFarm() {
        if (virtualDungeonFarm == null) {
            virtualDungeonFarm = new VirtualDungeonFarm();
        }
        return virtualDungeonFarm;
    }

    /**
     * Costs can change after a dungeon is inserted, for instance when the discount turns on,
     * because the comparator reads getDungeonFarmCost. This re-sorts all five category lists in
     * place.
     */
    public void sortDungeons() {
        if (sortingEnabled) {
            sortDungeonsByCost(discoveredDungeons);
            sortDungeonsByCost(infestedDungeons);
            sortDungeonsByCost(clearedDungeons);
            sortDungeonsByCost(farmedDungeons);
            sortDungeonsByCost(purchasableDungeons);
        }
    }

    /**
     * While sorting is disabled, every internal sort is skipped too, so lists keep insertion order
     * until sorting is re-enabled and sortDungeons is called.
     */
    public void setSortingEnabled(boolean sortingEnabled) {
        this.sortingEnabled = sortingEnabled;
    }

    /**
     * Keeps the same dungeon objects and id map, resetting each dungeon and the virtual farm
     * instead of regenerating them.
     */
    public void resetDungeonManager() {
        discoveredDungeons.clear();
        infestedDungeons.clear();
        clearedDungeons.clear();
        farmedDungeons.clear();
        purchasableDungeons.clear();
        dungeonCostLevel = 0;
        farmedKills = 0;

        for (Dungeon dungeon : dungeons) {
            dungeon.resetDungeon();
        }

        if (virtualDungeonFarm != null) {
            virtualDungeonFarm.resetDungeonFarm();
        }
    }

    public Dungeon getDungeonAtWorldBlock(int worldBlockCol, int worldBlockRow) {
        String key = WorldSettings.createWorldBlockKey(worldBlockCol, worldBlockRow);
        return dungeonMap.get(key);
    }

    public int getFarmedKills() {
        return farmedKills;
    }

    public void setFarmedKills(int farmedKills) {
        this.farmedKills = farmedKills;
    }

    public Dungeon getDungeonById(String dungeonId) {
        return dungeonMap.get(dungeonId);
    }

    /**
     * Skips farms and locked castle regions, and also accepts undiscovered dungeons. It compares
     * squared distances, so no square root is taken. On a tie the earlier dungeon in the master
     * list wins, and the result is null if nothing qualifies.
     */
    public Dungeon getClosestInfestedDungeon(Vector2D position) {
        Dungeon closestDungeon = null;
        double closestDistance = 0;

        for (Dungeon dungeon : dungeons) {
            Castle castle = dungeon.getDungeonCastle();
            if (!dungeon.isDungeonFarm() && !castle.isCastleRegionLocked() && (!dungeon.isDiscovered() || dungeon.isInfested())) {
                double distance = position.getSquaredDistanceXY(dungeon.getWorldX(), dungeon.getWorldY());
                if (closestDungeon == null || distance < closestDistance) {
                    closestDungeon = dungeon;
                    closestDistance = distance;
                }
            }
        }

        return closestDungeon;
    }

    /**
     * Filters only on farm status and region lock, so both cleared and infested dungeons qualify.
     */
    public Dungeon getClosestUnInfestedDungeon(Vector2D position) {
        Dungeon closestDungeon = null;
        double closestDistance = 0;

        for (Dungeon dungeon : dungeons) {
            Castle castle = dungeon.getDungeonCastle();
            if (!dungeon.isDungeonFarm() && !castle.isCastleRegionLocked()) {
                double distance = position.getSquaredDistanceXY(dungeon.getWorldX(), dungeon.getWorldY());
                if (closestDungeon == null || distance < closestDistance) {
                    closestDungeon = dungeon;
                    closestDistance = distance;
                }
            }
        }

        return closestDungeon;
    }

    public Dungeon getClosestUnconqueredDungeon(Vector2D position) {
        Dungeon closestDungeon = null;
        double closestDistance = 0;

        for (Dungeon dungeon : dungeons) {
            Castle castle = dungeon.getDungeonCastle();
            if (!dungeon.isDungeonFarm() && !castle.isCastleRegionLocked() && !dungeon.isConquered()) {
                double distance = position.getSquaredDistanceXY(dungeon.getWorldX(), dungeon.getWorldY());
                if (closestDungeon == null || distance < closestDistance) {
                    closestDungeon = dungeon;
                    closestDistance = distance;
                }
            }
        }

        return closestDungeon;
    }

    /**
     * Searches only this castle's dungeons, without farm or region-lock checks.
     */
    public Dungeon getClosestCastleRegionUnconqueredDungeon(Castle castle, Vector2D position) {
        Dungeon closestDungeon = null;
        double closestDistance = 0;

        List<Dungeon> castleDungeons = castle.getDungeons();
        for (Dungeon dungeon : castleDungeons) {
            if (!dungeon.isConquered()) {
                double distance = position.getSquaredDistanceXY(dungeon.getWorldX(), dungeon.getWorldY());
                if (closestDungeon == null || distance < closestDistance) {
                    closestDungeon = dungeon;
                    closestDistance = distance;
                }
            }
        }

        return closestDungeon;
    }

    public List<Dungeon> getDungeons() {
        return dungeons;
    }

    public List<Dungeon> getFarmedDungeons() {
        return farmedDungeons;
    }

    public List<Dungeon> getDiscoveredDungeons() {
        return discoveredDungeons;
    }

    public List<Dungeon> getPurchasableDungeons() {
        return purchasableDungeons;
    }

    /**
     * The cost level rises only the first time a dungeon joins the discovered list. Dungeon sets
     * discovered before calling, so the infested test here sees it as discovered.
     */
    public void onDungeonDiscovery(Dungeon dungeon) {
        if (discoveredDungeons.indexOf(dungeon) < 0) {
            discoveredDungeons.add(dungeon);
            sortDungeonsByCost(discoveredDungeons);
            dungeonCostLevel++;
        }
        if (dungeon.isInfested() && !dungeon.isDungeonFarm() && infestedDungeons.indexOf(dungeon) < 0) {
            infestedDungeons.add(dungeon);
            sortDungeonsByCost(infestedDungeons);
        }
        updatePurchasableList(dungeon);
    }

    /**
     * Moves the dungeon from infested to cleared. Dungeon has already set conquered, so the
     * purchasability check can add it.
     */
    public void onDungeonCleared(Dungeon dungeon) {
        if (clearedDungeons.indexOf(dungeon) < 0) {
            clearedDungeons.add(dungeon);
            sortDungeonsByCost(clearedDungeons);
        }
        int infestedIndex = infestedDungeons.indexOf(dungeon);
        if (infestedIndex > -1) {
            infestedDungeons.remove(infestedIndex);
        }
        updatePurchasableList(dungeon);
    }

    public void updatePurchasableDungeons() {
        for (Dungeon dungeon : dungeons) {
            updatePurchasableList(dungeon);
        }
    }

    /**
     * Brings list membership in line with isPurchasable, adding the dungeon when it qualifies and
     * dropping it when it no longer does.
     */
    public void updatePurchasableList(Dungeon dungeon) {
        int purchasableIndex = purchasableDungeons.indexOf(dungeon);
        if (dungeon.isPurchasable()) {
            if (purchasableIndex < 0) {
                purchasableDungeons.add(dungeon);
                sortDungeonsByCost(purchasableDungeons);
            }
        } else if (purchasableIndex > -1) {
            purchasableDungeons.remove(purchasableIndex);
        }
    }

    /**
     * Moves the dungeon out of infested and cleared, so manageDungeonTimeouts handles it only
     * through processDungeonFarm. If its farm flag is already set, it also leaves the purchasable
     * list.
     */
    public void onFarmEstablished(Dungeon dungeon) {
        if (farmedDungeons.indexOf(dungeon) < 0) {
            farmedDungeons.add(dungeon);
            sortDungeonsByCost(farmedDungeons);
        }
        int infestedIndex = infestedDungeons.indexOf(dungeon);
        if (infestedIndex > -1) {
            infestedDungeons.remove(infestedIndex);
        }
        int clearedIndex = clearedDungeons.indexOf(dungeon);
        if (clearedIndex > -1) {
            clearedDungeons.remove(clearedIndex);
        }
        updatePurchasableList(dungeon);
    }

    /**
     * Expiry runs in two passes. The for-each loop only clears flags, because removing from a list
     * while iterating it throws ConcurrentModificationException. For example, a dungeon cleared at
     * turn 1000 expires at turn 2500.
     */
    public void manageDungeonTimeouts() {
        GameWorld gameWorld = state.getGameWorld();
        long currentTurn = gameWorld.turnNumber;

        boolean dirtyInfested = false;

        for (Dungeon cleared : clearedDungeons) {
            if (currentTurn - cleared.getClearedTurn() >= 1500L) {
                cleared.setCleared(false);
                cleared.setClearedTurn(0);
                dirtyInfested = true;
            }
        }

        if (dirtyInfested) {
            // Iterating backwards keeps the remaining indexes valid after each removal.
            for (int i = clearedDungeons.size() - 1; i >= 0; i--) {
                Dungeon dungeon = clearedDungeons.get(i);
                if (!dungeon.isCleared()) {
                    clearedDungeons.remove(i);
                    if (dungeon.isInfested() && infestedDungeons.indexOf(dungeon) < 0) {
                        infestedDungeons.add(dungeon);
                    }
                }
            }
            sortDungeonsByCost(infestedDungeons);
        }

        processDungeonFarms(gameWorld, currentTurn);
    }

    /**
     * The virtual farm is created the first time bonus farms exist. It starts cleared at the
     * current turn, so its first payout comes after a full 1500 + 1200 turns.
     */
    private void processDungeonFarms(GameWorld gameWorld, long currentTurn) {
        boolean fasterFarming = gameWorld.potionSettings.fasterFarmingEffect.isCurrentValue();
        boolean fasterInfestation = gameWorld.potionSettings.fasterInfestationEffect.isCurrentValue();

        int farmKills = SettingsValues.getFarmKills(state, gameWorld.potionSettings);
        int bonusFarmCount = SettingsValues.getBonusFarmCount(state);

        // Handle bonus farms
        if (bonusFarmCount > 0) {
            if (virtualDungeonFarm == null) {
                virtualDungeonFarm = new VirtualDungeonFarm();
                virtualDungeonFarm.setCleared(true);
                virtualDungeonFarm.setClearedTurn(currentTurn);
                virtualDungeonFarm.setFarmStartTurn(currentTurn);
            }

            processVirtualDungeonFarm(currentTurn, fasterInfestation, fasterFarming, farmKills, bonusFarmCount);
        }

        // Handle regular farms
        for (Dungeon farmedDungeon : farmedDungeons) {
            processDungeonFarm(currentTurn, farmedDungeon, fasterInfestation, fasterFarming, farmKills);
        }
    }

    /**
     * Runs one step of the two-phase farm cycle: 1500 turns cleared, then 1200 turns farming,
     * which pays farmKills and restarts the cleared phase.
     */
    private void processDungeonFarm(long currentTurn, Dungeon farmedDungeon,
                                    boolean fasterInfestation, boolean fasterFarming, int farmKills) {

        long clearedTurn = farmedDungeon.getClearedTurn();
        long farmStartTurn = farmedDungeon.getFarmStartTurn();

        // A stored turn ahead of currentTurn is reset to 0, so the elapsed time is never negative.
        if (clearedTurn > currentTurn) {
            farmedDungeon.setClearedTurn(0);
            clearedTurn = 0;
        }
        if (farmStartTurn > currentTurn) {
            farmedDungeon.setFarmStartTurn(0);
            farmStartTurn = 0;
        }

        if (farmedDungeon.isCleared()) {
            // Moving clearedTurn back 2 on every call makes the phase advance 3 turns per call.
            // Cleared at turn 1000, the difference reaches 1500 after 500 calls, at turn 1500.
            if (fasterInfestation) {
                clearedTurn -= 2;
                farmedDungeon.setClearedTurn(clearedTurn);
            }

            if (currentTurn - clearedTurn >= 1500L) {
                farmedDungeon.setCleared(false);
                farmedDungeon.setFarmStartTurn(currentTurn);
            }
        } else {
            // Same speed-up for the farming phase: 1200 turns shrink to 400 calls.
            if (fasterFarming) {
                farmStartTurn -= 2;
                farmedDungeon.setFarmStartTurn(farmStartTurn);
            }

            if (currentTurn - farmStartTurn >= 1200L) {
                farmedKills += farmKills;
                farmedDungeon.setCleared(true);
                farmedDungeon.setClearedTurn(currentTurn);
            }
        }
    }

    /**
     * Mirrors processDungeonFarm but pays once for all bonus farms: farmKills 10 with 3 bonus
     * farms adds 30 per cycle.
     */
    private void processVirtualDungeonFarm(long currentTurn, boolean fasterInfestation, boolean fasterFarming, int farmKills, int bonusFarmCount) {

        long clearedTurn = virtualDungeonFarm.getClearedTurn();
        long farmStartTurn = virtualDungeonFarm.getFarmStartTurn();

        if (clearedTurn > currentTurn) {
            virtualDungeonFarm.setClearedTurn(0);
            clearedTurn = 0;
        }
        if (farmStartTurn > currentTurn) {
            virtualDungeonFarm.setFarmStartTurn(0);
            farmStartTurn = 0;
        }

        if (virtualDungeonFarm.isCleared()) {
            if (fasterInfestation) {
                clearedTurn -= 2;
                virtualDungeonFarm.setClearedTurn(clearedTurn);
            }

            if (currentTurn - clearedTurn >= 1500L) {
                virtualDungeonFarm.setCleared(false);
                virtualDungeonFarm.setFarmStartTurn(currentTurn);
            }
        } else {
            if (fasterFarming) {
                farmStartTurn -= 2;
                virtualDungeonFarm.setFarmStartTurn(farmStartTurn);
            }

            if (currentTurn - farmStartTurn >= 1200L) {
                farmedKills += (farmKills * bonusFarmCount);
                virtualDungeonFarm.setCleared(true);
                virtualDungeonFarm.setClearedTurn(currentTurn);
            }
        }
    }

    /**
     * Sorts in place. It is skipped while sorting is disabled and for null or single-element
     * lists, where there is nothing to order.
     */
    private void sortDungeonsByCost(List<Dungeon> dungeons) {
        if (sortingEnabled && dungeons != null && dungeons.size() >= 2) {
            dungeons.sort(sortByCostFunction);
        }
    }

    public int getDungeonCostLevel() {
        return dungeonCostLevel;
    }

    public void setDungeonCostLevel(int dungeonCostLevel) {
        this.dungeonCostLevel = dungeonCostLevel;
    }

    /**
     * Renames the same Dungeon objects in place, so the id map and category lists stay valid.
     */
    public void onLanguageChange() {
        dungeonGenerator.updateDungeonNamesForLanguage(dungeons);
    }
}
