/*
 * Fans each gameplay event out to three statistics objects, so one call updates a run, a save-slot
 * and a total instance together. initializeStatistics must be called first: the three references
 * start as null and every increment dereferences all of them. Each forwarding method calls the
 * same-named method on the run, save-slot and total objects in that order, so an exception
 * part-way through leaves the earlier objects already updated. Every increment of GameStatistics
 * has a forwarding method here, but getters, setters and reset are reached only through the held
 * instances.
 */
package com.solnevan.c2.model.statistics;

import com.solnevan.c2.model.item.Item;

public class StatisticsWrapper {

    /**
     * The references are stored as passed, not copied, so updates are visible to any other holder
     * of the same objects. Passing one instance in two slots would count each event twice on it.
     */
    private GameStatistics runStatistics;
    private GameStatistics saveSlotStatistics;
    private TotalGameStatistics totalStatistics;

    /**
     * No null check is made, and a later call replaces all three targets at once.
     */
    public void initializeStatistics(GameStatistics runStatistics,
                                     GameStatistics saveSlotStatistics,
                                     TotalGameStatistics totalStatistics) {
        this.runStatistics = runStatistics;
        this.saveSlotStatistics = saveSlotStatistics;
        this.totalStatistics = totalStatistics;
    }

    public void incrementTurnCount() {
        runStatistics.incrementTurnCount();
        saveSlotStatistics.incrementTurnCount();
        totalStatistics.incrementTurnCount();
    }

    public void incrementDoorsOpened() {
        runStatistics.incrementDoorsOpened();
        saveSlotStatistics.incrementDoorsOpened();
        totalStatistics.incrementDoorsOpened();
    }

    public void incrementRoomsCleared() {
        runStatistics.incrementRoomsCleared();
        saveSlotStatistics.incrementRoomsCleared();
        totalStatistics.incrementRoomsCleared();
    }

    public void incrementLevelsCleared() {
        runStatistics.incrementLevelsCleared();
        saveSlotStatistics.incrementLevelsCleared();
        totalStatistics.incrementLevelsCleared();
    }

    public void incrementDungeonsCleared() {
        runStatistics.incrementDungeonsCleared();
        saveSlotStatistics.incrementDungeonsCleared();
        totalStatistics.incrementDungeonsCleared();
    }

    public void incrementCastlesConquered() {
        runStatistics.incrementCastlesConquered();
        saveSlotStatistics.incrementCastlesConquered();
        totalStatistics.incrementCastlesConquered();
    }

    /**
     * Passes the `long` amount through unchanged to each target.
     */
    public void incrementGoldFromItems(long amount) {
        runStatistics.incrementGoldFromItems(amount);
        saveSlotStatistics.incrementGoldFromItems(amount);
        totalStatistics.incrementGoldFromItems(amount);
    }

    /**
     * The `int` amount widens to `long` in each target, so totals can pass the `int` range even
     * though each single call is limited to it.
     */
    public void incrementGoldFromMonsters(int amount) {
        runStatistics.incrementGoldFromMonsters(amount);
        saveSlotStatistics.incrementGoldFromMonsters(amount);
        totalStatistics.incrementGoldFromMonsters(amount);
    }

    /**
     * A single call with 3 adds three farmed kills to each of the three scopes.
     */
    public void incrementFarmedKills(int amount) {
        runStatistics.incrementFarmedKills(amount);
        saveSlotStatistics.incrementFarmedKills(amount);
        totalStatistics.incrementFarmedKills(amount);
    }

    public void incrementDirectKills() {
        runStatistics.incrementDirectKills();
        saveSlotStatistics.incrementDirectKills();
        totalStatistics.incrementDirectKills();
    }

    public void incrementScrollKills() {
        runStatistics.incrementScrollKills();
        saveSlotStatistics.incrementScrollKills();
        totalStatistics.incrementScrollKills();
    }

    public void incrementMinionKills() {
        runStatistics.incrementMinionKills();
        saveSlotStatistics.incrementMinionKills();
        totalStatistics.incrementMinionKills();
    }

    public void incrementMinionsSummoned() {
        runStatistics.incrementMinionsSummoned();
        saveSlotStatistics.incrementMinionsSummoned();
        totalStatistics.incrementMinionsSummoned();
    }

    public void incrementCharacterStunnedCount() {
        runStatistics.incrementCharacterStunnedCount();
        saveSlotStatistics.incrementCharacterStunnedCount();
        totalStatistics.incrementCharacterStunnedCount();
    }

    public void incrementMeleeAttackCount() {
        runStatistics.incrementMeleeAttackCount();
        saveSlotStatistics.incrementMeleeAttackCount();
        totalStatistics.incrementMeleeAttackCount();
    }

    public void incrementRangedAttackCount() {
        runStatistics.incrementRangedAttackCount();
        saveSlotStatistics.incrementRangedAttackCount();
        totalStatistics.incrementRangedAttackCount();
    }

    public void incrementSpellCastCount() {
        runStatistics.incrementSpellCastCount();
        saveSlotStatistics.incrementSpellCastCount();
        totalStatistics.incrementSpellCastCount();
    }

    public void incrementPotionsUsed() {
        runStatistics.incrementPotionsUsed();
        saveSlotStatistics.incrementPotionsUsed();
        totalStatistics.incrementPotionsUsed();
    }

    public void incrementScrollsUsed() {
        runStatistics.incrementScrollsUsed();
        saveSlotStatistics.incrementScrollsUsed();
        totalStatistics.incrementScrollsUsed();
    }

    public void incrementFarmsPurchased() {
        runStatistics.incrementFarmsPurchased();
        saveSlotStatistics.incrementFarmsPurchased();
        totalStatistics.incrementFarmsPurchased();
    }

    /**
     * The same delta is added to every scope; each target's own addition applies, so none of them
     * clamps a negative value.
     */
    public void incrementPlayedMillis(long millis) {
        runStatistics.incrementPlayedMillis(millis);
        saveSlotStatistics.incrementPlayedMillis(millis);
        totalStatistics.incrementPlayedMillis(millis);
    }

    /**
     * Widened from `int` to `long` when passed on, as with the gold and farmed-kill amounts.
     */
    public void incrementItemsSold(int amount) {
        runStatistics.incrementItemsSold(amount);
        saveSlotStatistics.incrementItemsSold(amount);
        totalStatistics.incrementItemsSold(amount);
    }

    /**
     * The same item goes to all three targets, so its rarity is read three times and lands in the
     * same bucket at each scope.
     */
    public void incrementItemsFound(Item item) {
        runStatistics.incrementItemsFound(item);
        saveSlotStatistics.incrementItemsFound(item);
        totalStatistics.incrementItemsFound(item);
    }

    public void incrementTreasureChestsLooted() {
        runStatistics.incrementTreasureChestsLooted();
        saveSlotStatistics.incrementTreasureChestsLooted();
        totalStatistics.incrementTreasureChestsLooted();
    }

    public void incrementWeaponRacksLooted() {
        runStatistics.incrementWeaponRacksLooted();
        saveSlotStatistics.incrementWeaponRacksLooted();
        totalStatistics.incrementWeaponRacksLooted();
    }

    public void incrementBookcasesLooted() {
        runStatistics.incrementBookcasesLooted();
        saveSlotStatistics.incrementBookcasesLooted();
        totalStatistics.incrementBookcasesLooted();
    }

    public void incrementRewardsEarned() {
        runStatistics.incrementRewardsEarned();
        saveSlotStatistics.incrementRewardsEarned();
        totalStatistics.incrementRewardsEarned();
    }
}
