/*
 * Offers buying a monster farm for the dungeon at a fixed position in the dungeon manager's
 * purchasable list. The entry shows only once that dungeon's castle is conquered. It is available
 * when party gold covers the farm cost and otherwise only nearly available. Purchasing spends the
 * gold, marks the dungeon as a farm, stamps the current turn, and notifies the dungeon manager,
 * the farm manager and the statistics.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;

import java.util.List;

public class DungeonUpgradeMain extends Upgrade {

    private final int dungeonIndex;
    private Dungeon dungeon = null;

    private boolean upgradeNearlyAvailable = false;
    private boolean upgradeAvailable = false;

    private boolean prevVisible = false;
    private boolean prevAvailable = false;
    private boolean prevNearlyAvailable = false;

    public DungeonUpgradeMain(State state, int dungeonIndex) {
        super(state);
        this.dungeonIndex = dungeonIndex;
    }

    @Override
    public Dungeon getUpgradeDungeon() {
        return dungeon;
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable || upgradeNearlyAvailable;
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public String getUpgradeDisplayName() {
        return "Buy dungeon farm";
    }

    @Override
    public int getUpgradeRating() {
        // For example, a cost of 500 with 200 gold gives 500 + 10 - 200 = 310. A cost of 100 with
        // 200 gold gives -90, which is raised to the floor of 50, so every affordable farm rates
        // 50.
        return Math.max(50, (int) (getUpgradeCost() + 10 - getState().party.getGold()));
    }

    @Override
    public String getUpgradeTitle() {
        return "Buy Monster Farm";
    }

    @Override
    public boolean isUpgradePurchased() {
        return dungeon != null && dungeon.isDungeonFarm();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.DUNGEON_UPGRADE_MAIN;
    }

    @Override
    public long getUpgradeCost() {
        // Zero when the slot is empty, which makes the rating max(50, 10 - gold) in that case.
        return dungeon != null ? dungeon.getDungeonFarmCost() : 0;
    }

    @Override
    public void purchaseUpgrade() {
        if (dungeon != null) {
            long gold = getState().party.getGold();
            long upgradeCost = getUpgradeCost();
            // The gold check is repeated inside purchaseFarm, and the availability flag is cleared
            // only when this first check passes.
            if (gold >= upgradeCost) {
                upgradeAvailable = false;
                purchaseFarm(dungeon, upgradeCost);
                markPurchaseFrame();
            }
        }
    }

    private void purchaseFarm(Dungeon dungeon, long cost) {
        State state = getState();

        if (state.party.getGold() < cost) {
            return;
        }
        state.party.subtractGold(cost);
        dungeon.setDungeonFarm(true);

        GameWorld gameWorld = state.getGameWorld();
        // The farm start turn is taken from the game world's current turn number before the
        // managers are told about the new farm.
        dungeon.setFarmStartTurn(gameWorld.turnNumber);
        gameWorld.dungeonManager.onFarmEstablished(dungeon);
        gameWorld.farmManager.addNearbyFarm(dungeon);
        state.statistics.incrementFarmsPurchased();
    }

    @Override
    public boolean updateForFrameInternal() {
        Dungeon currentDungeon = findCurrentDungeon();

        boolean changed;

        if (currentDungeon != null) {
            if (currentDungeon.getDungeonCastle().isConquered()) {
                upgradeAvailable = getState().party.getGold() >= getUpgradeCost();
                upgradeNearlyAvailable = !upgradeAvailable;
            } else {
                upgradeAvailable = false;
                upgradeNearlyAvailable = false;
            }
        } else {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        }

        boolean visible = isUpgradeVisible();
        // Reports a change when the slot holds a different dungeon object or any of the three
        // flags differs from the previous update.
        changed = dungeon != currentDungeon || prevAvailable != upgradeAvailable ||
                prevNearlyAvailable != upgradeNearlyAvailable || prevVisible != visible;
        dungeon = currentDungeon;
        prevAvailable = upgradeAvailable;
        prevNearlyAvailable = upgradeNearlyAvailable;
        prevVisible = visible;
        return changed;
    }

    private Dungeon findCurrentDungeon() {
        List<Dungeon> purchasableDungeons = getState().getGameWorld().dungeonManager.getPurchasableDungeons();
        if (dungeonIndex < purchasableDungeons.size()) {
            return purchasableDungeons.get(dungeonIndex);
        }
        return null;
    }
}
