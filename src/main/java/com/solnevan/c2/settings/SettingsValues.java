/*
 * Computes gameplay numbers such as drop amounts, XP, speeds, delays and radii by combining shop
 * upgrades, point upgrades, challenge bonuses, potion multipliers and purchase flags. Every method
 * is static and keeps no state. Each reads the static PointUpgradeSettingStates and
 * ChallengeBonusValues holders, plus whatever State, PotionSettings or UpgradeSettings the caller
 * passes in. Gold, XP, kills per monster and farm kills are all doubled when the currency pack is
 * purchased. Durations are in turns, converted from seconds with TurnSettings.TURNS_PER_SECOND.
 */
package com.solnevan.c2.settings;

import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeBonusValues;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.potion.PotionSettings;
import com.solnevan.c2.util.Rand;

import java.util.concurrent.TimeUnit;

public class SettingsValues {
    private static final int LOOT_RADIUS = 31;
    /**
     * Integer division truncates 31 / 2 from 15.5 to 15, so this must be updated by hand if
     * LOOT_RADIUS changes.
     */
    private static final int HALF_LOOT_RADIUS = 15; // LOOT_RADIUS / 2
    /**
     * Both base delays are in seconds and are converted to turns only after the upgrade reduction
     * is subtracted.
     */
    private static final int AUTO_POTION_BASE_DELAY_SECONDS = 300;
    private static final int AUTO_CASTLE_BASE_DELAY_SECONDS = 3600;
    /**
     * These are in turns: 80 turns is 20 seconds and the floor of 20 turns is 5 seconds at 4 turns
     * per second.
     */
    private static final long PITY_TURNS = 80;
    private static final long MINIMUM_PITY_TURNS = 20;

    /**
     * The base is minGold plus a Rand.randomInt(range) offset. The challenge bonus is applied
     * before the potion and pack multipliers, and the result is truncated to int once at the end.
     * If the bonus multiplier were 0.5, a base of 20 becomes 30, then 30 × potion 2 × pack 2 gives
     * 120.
     */
    public static int getGoldDropAmount(State state, PotionSettings potionSettings, UpgradeSettings upgradeSettings) {
        int minGold = upgradeSettings.minGoldPerDrop.getCurrentValue();
        int maxGold = upgradeSettings.maxGoldPerDrop.getCurrentValue();
        // The min and max gold upgrades are bought separately, so min can exceed max. Clamping the
        // range to 0 then pins the base at minGold.
        int range = Math.max(0, maxGold - minGold);
        int goldMultiplier = potionSettings.goldMultiplier.getCurrentValue();
        int currencyPackMultiplier = state.globalState.inAppPurchaseManager.isCurrencyPackPurchased()
                ? 2
                : 1;
        int baseGold = minGold + Rand.randomInt(range);

        // Challenge bonus: Gold from drops multiplier
        if (ChallengeBonusValues.GOLD_DROP_MULTIPLIER.getCurrentValue() > 0) {
            return (int) ((baseGold * (1.0 + ChallengeBonusValues.GOLD_DROP_MULTIPLIER.getAdditivePercentMultiplier()))
                        * goldMultiplier * currencyPackMultiplier);
        }

        return baseGold * goldMultiplier * currencyPackMultiplier;
    }

    /**
     * The total is capped at 100 before dividing, so the fraction never exceeds 1.0. For example,
     * 5 base plus 10 bonus gives 0.15. There is no lower clamp.
     */
    public static double getTreasureChestChanceFraction(UpgradeSettings upgradeSettings) {
        // Challenge bonus: Treasure chest chance
        int baseChance = upgradeSettings.treasureChestChance.getCurrentValue();
        int challengeBonus = ChallengeBonusValues.TREASURE_CHEST_CHANCE.getCurrentValue();
        int totalChance = Math.min(100, baseChance + challengeBonus);
        return totalChance / 100.0;
    }

    /**
     * This is the same capped sum as getTreasureChestChanceFraction without the division, so the
     * two must be changed together.
     */
    public static int getTreasureChestChancePercent(UpgradeSettings upgradeSettings) {
        // Challenge bonus: Treasure chest chance
        int baseChance = upgradeSettings.treasureChestChance.getCurrentValue();
        int challengeBonus = ChallengeBonusValues.TREASURE_CHEST_CHANCE.getCurrentValue();
        int totalChance = Math.min(100, baseChance + challengeBonus);
        return totalChance;
    }

    /**
     * The challenge bonus scales the raw XP first and truncates to long. The potion and pack
     * multipliers are then applied as whole numbers.
     */
    public static long getExperiencePerKillValue(State state, PotionSettings potionSettings, long rawExperiencePerKillValue) {
        // Challenge bonus: XP per kill multiplier
        long xpPerKill = rawExperiencePerKillValue;
        if (ChallengeBonusValues.XP_PER_KILL.getCurrentValue() > 0) {
            xpPerKill = (long) (rawExperiencePerKillValue * (1.0 + ChallengeBonusValues.XP_PER_KILL.getAdditivePercentMultiplier()));
        }

        int currencyPackMultiplier = state.globalState.inAppPurchaseManager.isCurrencyPackPurchased()
                ? 2
                : 1;
        return xpPerKill * potionSettings.xpMultiplier.getCurrentValue() * currencyPackMultiplier;
    }

    /**
     * The point-upgrade multiplier and the challenge fraction are added, not multiplied. The
     * purchase bonus applies only when it was bought and the option is enabled. For example, 1.0 +
     * 0.1, potion 2 and bonus 0.25 give walkingSpeed × 1.1 × 2 × 1.25 = 2.75×.
     */
    public static double getWalkingSpeed(State state, PotionSettings potionSettings, double walkingSpeed) {
        return walkingSpeed * (PointUpgradeSettingStates.walkingSpeedMultiplier.getCurrentValue()
                + ChallengeBonusValues.WALKING_SPEED_PERCENT.getAdditivePercentMultiplier())
                * potionSettings.walkingSpeedMultiplier.getCurrentValue()
                * (state.globalState.inAppPurchaseManager.isWalkingSpeedPurchased() && state.globalState.gameOptions.isWalkingSpeedBonusEnabled()
                ? (1.0 + state.globalState.gameOptions.getWalkingSpeedBonusFraction())
                : 1.0);
    }

    /**
     * The challenge bonus lowers the discount multiplier, and the 0.2 floor applies only inside
     * that branch. With no challenge bonus the point-upgrade value is returned unclamped.
     */
    public static double getMonsterLevelDiscountMultiplier() {
        double baseDiscount = PointUpgradeSettingStates.monsterLevelDiscount.getCurrentValue();
        // Challenge bonus: Monster level cost percent
        if (ChallengeBonusValues.MONSTER_LEVEL_COST_PERCENT.getCurrentValue() > 0) {
            baseDiscount = baseDiscount - ChallengeBonusValues.MONSTER_LEVEL_COST_PERCENT.getAdditivePercentMultiplier();
            // Ensure discount doesn't go below 20% (0.2)
            baseDiscount = Math.max(0.2, baseDiscount);
        }
        return baseDiscount;
    }

    public static int getMaxScrollCount() {
        return PointUpgradeSettingStates.scrollStackBonus.getCurrentValue() + 30;
    }

    public static int getMaxPartySize() {
        return PointUpgradeSettingStates.partySizeBonus.getCurrentValue() + 4;
    }

    /**
     * The base of 800 turns is 200 seconds at 4 turns per second.
     */
    public static long getPotionTurnDuration() {
        return PointUpgradeSettingStates.potionTurnDurationBonus.getCurrentValue() + 800L
                + ChallengeBonusValues.POTION_TURN_DURATION.getCurrentValue();
    }

    /**
     * Adding 1 makes a zero challenge bonus yield one kill. A bonus of 2 with potion 2 and the
     * pack gives (2 + 1) × 2 × 2 = 12.
     */
    public static int getKillsPerMonsterValue(State state, PotionSettings potionSettings) {
        int currencyPackMultiplier = state.globalState.inAppPurchaseManager.isCurrencyPackPurchased()
                ? 2
                : 1;
        return (ChallengeBonusValues.KILLS_PER_MONSTER.getCurrentValue() + 1)
                * potionSettings.killMultiplier.getCurrentValue()
                * currencyPackMultiplier;
    }

    /**
     * The base is 100 kills per farm plus the point and challenge bonuses, then scaled by the
     * potion and pack.
     */
    public static int getFarmKills(State state, PotionSettings potionSettings) {
        int currencyPackMultiplier = state.globalState.inAppPurchaseManager.isCurrencyPackPurchased()
                ? 2
                : 1;
        return (PointUpgradeSettingStates.farmKillsBonus.getCurrentValue() + 100
                + ChallengeBonusValues.KILLS_PER_FARM.getCurrentValue())
                * potionSettings.moreKillsPerFarmMultiplier.getCurrentValue()
                * currencyPackMultiplier;
    }

    public static long getMaxOfflineMillis() {
        return PointUpgradeSettingStates.offlineMillisBonus.getCurrentValue() + TimeUnit.HOURS.toMillis(3);
    }

    /**
     * The 0.10 base equals ShopSettings.itemMarkdownFraction, but the two are separate literals.
     */
    public static double getItemMarkdownFraction() {
        return PointUpgradeSettingStates.itemSalesBonus.getCurrentValue() + 0.10;
    }

    /**
     * The floor of 1 keeps a large negative cooldown bonus from giving a zero or negative attack
     * duration. The base of 12 turns is 3 seconds.
     */
    public static int getAttackTurnDurationForStats() {
        return Math.max(1, PointUpgradeSettingStates.coolDownTurnBonus.getCurrentValue() + 12);
    }

    public static int getHealthRegenerationForStats() {
        return PointUpgradeSettingStates.healthRegenerationBonus.getCurrentValue() + 2;
    }

    public static int getSpiritRegenerationForStats() {
        return PointUpgradeSettingStates.spiritRegenerationBonus.getCurrentValue() + 3;
    }

    /**
     * The clamp acts on seconds before the conversion. With a 60-second reduction the delay is
     * (300 - 60) × 4 = 960 turns, and any reduction of 300 or more gives 0.
     */
    public static int getAutoPotionDrinkTurnDelay() {
        return Math.max(0, AUTO_POTION_BASE_DELAY_SECONDS - PointUpgradeSettingStates.autoPotionDrinkDelayReduction.getCurrentValue())
                * TurnSettings.TURNS_PER_SECOND;
    }

    public static int getAutoCastleTurnDelay() {
        return Math.max(0, AUTO_CASTLE_BASE_DELAY_SECONDS - PointUpgradeSettingStates.autoCastleDelayReduction.getCurrentValue())
                * TurnSettings.TURNS_PER_SECOND;
    }

    /**
     * The discount is in seconds and is converted to turns before subtracting. A 10-second
     * discount gives 80 - 40 = 40 turns, and 15 seconds or more hits the 20-turn floor.
     */
    public static long getPityButtonTurnCount() {
        return Math.max(MINIMUM_PITY_TURNS,
                PITY_TURNS - (PointUpgradeSettingStates.pityTurnSecondDiscount.getCurrentValue() * TurnSettings.TURNS_PER_SECOND));
    }

    /**
     * A rarity chance of 30 gives (100 - 30) / 100 = 0.7.
     */
    public static double getRareItemMultiplier(UpgradeSettings upgradeSettings) {
        return (100 - upgradeSettings.betterItemRarityChance.getCurrentValue()) / 100.0;
    }

    /**
     * The chest adds 15 to the rarity chance and caps the sum at 90, so the result stays at least
     * 0.10. For example, 30 + 15 = 45 gives 0.55.
     */
    public static double getTreasureChestRareItemMultiplier(UpgradeSettings upgradeSettings) {
        return (100 - Math.min(90, upgradeSettings.betterItemRarityChance.getCurrentValue() + TreasureChestSettings.itemRarityPercentBonus)) / 100.0;
    }

    /**
     * This returns the squared radius, so callers can compare squared distances. Pick-up level 2
     * gives 31 + 15 × 2 = 61, squared 3721.
     */
    public static int getLootRadius2() {
        int lootRadius = LOOT_RADIUS + (HALF_LOOT_RADIUS * PointUpgradeSettingStates.lootPickUpRadius.getCurrentValue());
        return lootRadius * lootRadius;
    }

    public static int getLootPickUpPerTurn() {
        return PointUpgradeSettingStates.lootPickUpBonus.getCurrentValue() + 1;
    }

    /**
     * The early return avoids reading the game world when the upgrade is not owned. Otherwise 3
     * victories × bonus 2 gives 6 farms.
     */
    public static int getBonusFarmCount(State gameState) {
        int upgradeSettingBonus = PointUpgradeSettingStates.bonusFarmsPerContinue.getCurrentValue();
        if (upgradeSettingBonus == 0) { return 0; }
        return gameState.getGameWorld().victoryCount * upgradeSettingBonus;
    }
}
