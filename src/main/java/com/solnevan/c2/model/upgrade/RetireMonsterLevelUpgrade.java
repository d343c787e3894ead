/*
 * Offers retiring the lowest unlocked monster level of the classic world, paid for in party kills.
 * The target level and its base cost are computed in loadUpgrade (once until reset), in
 * resetUpgrade, and in each frame update whenever the lowest unlocked level has moved. The actual
 * cost applies the monster-level discount multiplier at the moment it is read. A level is eligible
 * only while it is below the party's minimum character level and at least two below the highest
 * unlocked level. The upgrade is available when kills cover the cost, and nearly available
 * otherwise.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.monster.MonsterTypeManager;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Calc;

public class RetireMonsterLevelUpgrade extends Upgrade {

    /**
     * The placeholder level and cost are used until loadUpgrade or resetUpgrade computes real
     * values.
     */
    private int monsterLevelToRetire = -1;
    private long monsterLevelRetireCost = 1L;
    private boolean upgradeAvailable = false;
    private boolean upgradeNearlyAvailable = false;
    private boolean upgradeLoaded = false;


    public RetireMonsterLevelUpgrade(State state) {
        super(state);
    }

    @Override
    public void loadUpgrade() {
        // Skips loading when values are already computed, until resetUpgrade clears the flag.
        if (this.upgradeLoaded) {
            return;
        }
        this.upgradeLoaded = true;
        GameWorld gameWorld = getState().worldManager.getClassicWorld();
        monsterLevelToRetire = gameWorld.monsterTypeManager.getMinUnlockedLevel();
        int loopCount = gameWorld.monsterTypeManager.calculateCostLevel(monsterLevelToRetire);
        // The base cost comes from the cost level the monster manager gives for the target level,
        // scaled by the monster-level balance setting with a factor of 1.0.
        monsterLevelRetireCost = Calc.calculateLongValueForLevel(loopCount, BalanceSettings.monsterLevel, 1.0);
    }

    @Override
    public int getUpgradeMonsterLevel() {
        return monsterLevelToRetire;
    }

    @Override
    public void resetUpgrade() {
        // Clears the loaded flag so that a later loadUpgrade recomputes the values again.
        this.upgradeLoaded = false;
        GameWorld gameWorld = getState().worldManager.getClassicWorld();
        monsterLevelToRetire = gameWorld.monsterTypeManager.getMinUnlockedLevel();
        int loopCount = gameWorld.monsterTypeManager.calculateCostLevel(monsterLevelToRetire);
        monsterLevelRetireCost = Calc.calculateLongValueForLevel(loopCount, BalanceSettings.monsterLevel, 1.0);
        resetAvailabilityTurn();
    }

    @Override
    public String getUpgradeTitle() {
        return "upgrade_monster_level_retire_title";
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.MONSTER_LEVEL_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        if (!isUpgradeVisible()) {
            // Force the ratings for invisible upgrades to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        // Every visible retire upgrade has the fixed rating 9.
        return 9;
    }

    @Override
    public String getUpgradeDisplayName() {
        return "";
    }

    @Override
    public void purchaseUpgrade() {
        if (!upgradeAvailable) {
            return;
        }
        State state = getState();
        // Subtracts the discounted cost as it stands at the moment of purchase.
        state.party.subtractKills(getUpgradeCost());
        GameWorld gameWorld = state.worldManager.getClassicWorld();
        gameWorld.monsterTypeManager.setMonsterLevelRetired(monsterLevelToRetire);
        upgradeAvailable = false;
        markPurchaseFrame();
    }

    @Override
    public boolean isUpgradeVisible() {
        return upgradeAvailable || upgradeNearlyAvailable;
    }

    @Override
    public long getUpgradeCost() {
        double modifier = SettingsValues.getMonsterLevelDiscountMultiplier();
        // For example, a base cost of 1000 with a multiplier of 0.8 gives 800. The cast drops any
        // fraction.
        return (long) (monsterLevelRetireCost * modifier);
    }

    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public boolean updateForFrameInternal() {
        boolean changed = false;
        boolean prevUpgradeAvailable = upgradeAvailable;
        boolean prevUpgradeNearlyAvailable = upgradeNearlyAvailable;
        int prevMonsterLevelToRetire = monsterLevelToRetire;

        State state = getState();
        MonsterTypeManager monsterTypeManager = state.worldManager.getClassicWorld().monsterTypeManager;
        // The cost is recomputed only when the lowest unlocked level has moved, for example after
        // a purchase retires the current one.
        if (monsterLevelToRetire != monsterTypeManager.getMinUnlockedLevel()) {
            monsterLevelToRetire = monsterTypeManager.getMinUnlockedLevel();
            int loopCount = monsterTypeManager.calculateCostLevel(monsterLevelToRetire);
            monsterLevelRetireCost = Calc.calculateLongValueForLevel(loopCount, BalanceSettings.monsterLevel, 1.0);
        }
        boolean levelAvailable = monsterLevelToRetire < state.party.getMinCharacterLevel() &&
                monsterLevelToRetire < monsterTypeManager.getMaxUnlockedLevel() - 1;// Disallow retiring the highest levels.
        if (levelAvailable) {
            upgradeAvailable = state.party.getKills() >= getUpgradeCost();
            // Unlike the other upgrades, this has no closeness threshold: any eligible level
            // lacking kills counts as nearly available.
            upgradeNearlyAvailable = !upgradeAvailable;
        } else {
            upgradeAvailable = false;
            upgradeNearlyAvailable = false;
        }
        if (prevUpgradeAvailable != upgradeAvailable ||
                prevUpgradeNearlyAvailable != upgradeNearlyAvailable ||
                prevMonsterLevelToRetire != monsterLevelToRetire) {
            changed = true;
        }
        return changed;
    }
}
