/*
 * Implements a one-time upgrade bought with adventure points from the global point manager and
 * described by a PointUpgradeSetting. getUpgradeSetting maps the setting's type to one of the
 * shared PointUpgradeSettingStates objects. applyUpgrade switches that shared state on, either
 * through purchaseUpgrade or through setUpgradePurchased(true) when a purchase is restored. Each
 * frame update marks the upgrade available while it is unpurchased and affordable, and reports a
 * change only when that flag flips. resetUpgrade also resets the shared state object.
 */
package com.solnevan.c2.model.upgrade;

import com.solnevan.c2.State;
import com.solnevan.c2.model.points.PointUpgradeSetting;
import com.solnevan.c2.model.points.PointUpgradeSettingState;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.util.Log;

public class PointUpgrade extends Upgrade {

    private final PointUpgradeSetting pointSettings;

    private boolean upgradeAvailable;
    private boolean upgradePurchased;
    private boolean prevAvailable;


    public PointUpgrade(State state, PointUpgradeSetting upgradeSetting) {
        super(state);
        this.pointSettings = upgradeSetting;
    }


    @Override
    public void resetUpgrade() {
        this.upgradeAvailable = false;
        this.upgradePurchased = false;
        // Setting the previous value to true while the current one is false makes the first update
        // after a reset report a change whenever the upgrade is still unaffordable.
        this.prevAvailable = true;
        resetAvailabilityTurn();
        // Resets the shared state object that this upgrade's type maps to.
        getUpgradeSetting().resetUpgrade();
    }

    public String getUpgradeId() {
        return pointSettings.getUpgradeId();
    }

    @Override
    public boolean isUpgradePurchased() {
        return upgradePurchased;
    }

    @Override
    public void setUpgradePurchased(boolean purchased) {
        // No points are spent here. Passing true applies the effect, while passing false only
        // clears the flag.
        this.upgradePurchased = purchased;
        if (purchased) {
            applyUpgrade();
        }
    }

    @Override
    public String getUpgradeTitle() {
        return pointSettings.getTitle();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.POINT_UPGRADE;
    }

    @Override
    public int getUpgradeRating() {
        if (!isUpgradeVisible()) {
            // Force the ratings for invisible upgrades to not show in the upgrades list.
            return Integer.MAX_VALUE;
        }
        // When visible, the rating is the point cost.
        return pointSettings.getUpgradeCost();
    }


    @Override
    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void purchaseUpgrade() {
        // An upgrade can be bought only once, and only when the held adventure points cover its
        // cost.
        if (upgradePurchased) {
            return;
        }
        if (pointSettings.getUpgradeCost() > getState().globalState.pointManager.getAdventurePoints()) {
            return;
        }
        // The points are subtracted before the upgrade is marked purchased and its effect applied,
        // so a purchase always pays before it changes any setting state.
        getState().globalState.pointManager.subtractAdventurePoints(pointSettings.getUpgradeCost());
        upgradePurchased = true;
        upgradeAvailable = false;
        applyUpgrade();
        markPurchaseFrame();
        // Records the purchase under a fixed event name, using the upgrade title as its value.
        getState().eventTracker.trackEvent("c2_points_upgrade", pointSettings.getTitle());
    }

    @Override
    public long getUpgradeCost() {
        return pointSettings.getUpgradeCost();
    }

    @Override
    public String getUpgradeDisplayName() {
        return pointSettings.getUpgradeDescription();
    }

    @Override
    public boolean updateForFrameInternal() {
        // For example, with a cost of 50 and 40 points held, the upgrade is unavailable. Once it
        // has been purchased, it stays unavailable however many points are held.
        this.upgradeAvailable = !upgradePurchased &&
                pointSettings.getUpgradeCost() <= getState().globalState.pointManager.getAdventurePoints();
        boolean hasMainValueChanged =
                (prevAvailable != upgradeAvailable);
        prevAvailable = upgradeAvailable;

        return hasMainValueChanged;
    }


    /**
     * Turns on the effect of this upgrade's shared setting state.
     */
    public void applyUpgrade() {
        PointUpgradeSettingState upgradeSetting = getUpgradeSetting();
        upgradeSetting.applyUpgrade();
        // The comparison is by identity, which works because each type maps to a single shared
        // state object.
        if (upgradeSetting == PointUpgradeSettingStates.autoSkillUnlock) {
            // This upgrade requires some additional config.
            getState().globalState.automationManager.applyAutoSkillUnlockIfApplicable();
        }
    }

    /**
     * Each listed type returns its own shared state object. Any other type logs an error and
     * returns null.
     */
    public PointUpgradeSettingState getUpgradeSetting() {
        switch (pointSettings.getPointUpgradeType()) {
            case FARM_PRICE:
                return PointUpgradeSettingStates.farmCostDiscount;
            case PARTY_SIZE:
                return PointUpgradeSettingStates.partySizeBonus;
            case POTION_SLOT:
                return PointUpgradeSettingStates.potionSlotBonus;
            case SCROLL_STACK_SIZE:
                return PointUpgradeSettingStates.scrollStackBonus;
            case MONSTER_LEVEL_PRICE:
                return PointUpgradeSettingStates.monsterLevelDiscount;
            case WALKING_SPEED:
                return PointUpgradeSettingStates.walkingSpeedMultiplier;
            case LONGER_LASTING_POTIONS:
                return PointUpgradeSettingStates.potionTurnDurationBonus;
            case MORE_KILLS_PER_FARM:
                return PointUpgradeSettingStates.farmKillsBonus;
            case OFFLINE_TIME:
                return PointUpgradeSettingStates.offlineMillisBonus;
            case ITEM_SELL_VALUE:
                return PointUpgradeSettingStates.itemSalesBonus;
            case ATTACK_COOL_DOWN:
                return PointUpgradeSettingStates.coolDownTurnBonus;
            case HEALTH_REGENERATION:
                return PointUpgradeSettingStates.healthRegenerationBonus;
            case SPIRIT_REGENERATION:
                return PointUpgradeSettingStates.spiritRegenerationBonus;
            case PITY_TURNS:
                return PointUpgradeSettingStates.pityTurnSecondDiscount;
            case AUTO_POTION_DRINK_SLOT1:
                return PointUpgradeSettingStates.autoPotionDrinkSlot1;
            case AUTO_POTION_DRINK_SLOT2:
                return PointUpgradeSettingStates.autoPotionDrinkSlot2;
            case AUTO_POTION_DRINK_SLOT3:
                return PointUpgradeSettingStates.autoPotionDrinkSlot3;
            case AUTO_POTION_DRINK_SLOT4:
                return PointUpgradeSettingStates.autoPotionDrinkSlot4;
            case AUTO_POTION_DRINK_SLOT5:
                return PointUpgradeSettingStates.autoPotionDrinkSlot5;
            case AUTO_POTION_DRINK_SLOT6:
                return PointUpgradeSettingStates.autoPotionDrinkSlot6;
            case AUTO_POTION_DRINK_SLOT7:
                return PointUpgradeSettingStates.autoPotionDrinkSlot7;
            case AUTO_POTION_DRINK_SLOT8:
                return PointUpgradeSettingStates.autoPotionDrinkSlot8;
            case AUTO_POTION_DRINK_DELAY:
                return PointUpgradeSettingStates.autoPotionDrinkDelayReduction;
            case AUTO_POTION_DROP:
                return PointUpgradeSettingStates.autoPotionDrop;
            case AUTO_DUPLICATE_POTION_DROP:
                return PointUpgradeSettingStates.autoDuplicatePotionDrop;
            case AUTO_ITEM_EQUIP:
                return PointUpgradeSettingStates.autoItemEquip;
            case AUTO_SKILL_UNLOCK:
                return PointUpgradeSettingStates.autoSkillUnlock;
            case CHARACTER_CONFIG:
                return PointUpgradeSettingStates.characterConfig;
            case AUTO_CASTLE_ATTACK:
                return PointUpgradeSettingStates.autoCastleAttack;
            case AUTO_CASTLE_ATTACK_DELAY:
                return PointUpgradeSettingStates.autoCastleDelayReduction;
            case LOOT_PICK_UP_BONUS:
                return PointUpgradeSettingStates.lootPickUpBonus;
            case LOOT_PICK_UP_RADIUS:
                return PointUpgradeSettingStates.lootPickUpRadius;
            case BONUS_DUNGEON_FARMS:
                return PointUpgradeSettingStates.bonusFarmsPerContinue;
            default:
                Log.error("Failed to find point upgrade setting: " + pointSettings.getPointUpgradeType());
                return null;
        }
    }

}
