/*
 * Holds one set of gameplay counters as `long` fields, each raised by an increment method or
 * replaced outright by a setter. StatisticsWrapper forwards every increment to three instances of
 * this type (run, save slot and total), so the same counting rules apply at each scope.
 * resetStatistics returns every counter to zero. incrementItemsFound is the only method that
 * updates more than one field: it bumps the overall found count plus at most one rarity bucket
 * chosen from the item.
 */
package com.solnevan.c2.model.statistics;

import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemRarity;

public class GameStatistics {

    private long turnCount;
    private long doorsOpened;
    private long roomsCleared;
    private long levelsCleared;
    private long dungeonsCleared;
    private long castlesConquered;
    private long farmsPurchased;
    /**
     * The two gold fields are sums of the amounts passed in, not counts of events.
     */
    private long goldFromMonsters;
    private long goldFromItems;
    private long directKills;
    private long scrollKills;
    private long minionKills;
    /**
     * Grows by a caller-supplied amount rather than by one, so a single call can record several
     * kills.
     */
    private long farmedKills;
    private long characterStunnedCount;
    private long meleeAttackCount;
    private long rangedAttackCount;
    private long spellCastCount;
    private long potionsUsed;
    private long scrollsUsed;
    /**
     * Summed milliseconds of play time; it is the only field whose setter clamps its input.
     */
    private long playedMillis;
    private long minionsSummoned;

    /**
     * Grows by a caller-supplied amount per call, like the gold and farmed-kill fields.
     */
    private long itemsSold;
    private long itemsFound;
    /**
     * After increments alone, itemsFound is at least the sum of these four buckets, because each
     * find adds one to itemsFound and at most one to a bucket; setters can break that relation.
     */
    private long uncommonItemsFound;
    private long rareItemsFound;
    private long historicItemsFound;
    private long ancientItemsFound;

    private long treasureChestsLooted;
    private long weaponRacksLooted;
    private long bookcasesLooted;

    private long rewardsEarned;

    /**
     * Zeroes all 31 counters. A newly added field must be zeroed here as well, or its value
     * survives a reset.
     */
    public void resetStatistics() {
        playedMillis = 0;
        turnCount = 0;
        doorsOpened = 0;
        roomsCleared = 0;
        levelsCleared = 0;
        dungeonsCleared = 0;
        castlesConquered = 0;
        farmsPurchased = 0;
        goldFromMonsters = 0;
        goldFromItems = 0;
        directKills = 0;
        scrollKills = 0;
        minionKills = 0;
        farmedKills = 0;
        characterStunnedCount = 0;
        meleeAttackCount = 0;
        rangedAttackCount = 0;
        spellCastCount = 0;
        potionsUsed = 0;
        scrollsUsed = 0;
        minionsSummoned = 0;
        itemsSold = 0;
        itemsFound = 0;
        uncommonItemsFound = 0;
        rareItemsFound = 0;
        historicItemsFound = 0;
        ancientItemsFound = 0;
        treasureChestsLooted = 0;
        weaponRacksLooted = 0;
        bookcasesLooted = 0;
        rewardsEarned = 0;
    }

    /**
     * Plain `long` addition with no bound check, so a counter at Long.MAX_VALUE would wrap to
     * Long.MIN_VALUE on the next call.
     */
    public void incrementTurnCount() {
        turnCount += 1;
    }

    public long getTurnCount() {
        return turnCount;
    }

    /**
     * Setters store the value exactly as given, including negatives; only setPlayedMillis applies
     * a lower bound.
     */
    public void setTurnCount(long turnCount) {
        this.turnCount = turnCount;
    }

    public void incrementDoorsOpened() {
        doorsOpened += 1;
    }

    public long getDoorsOpened() {
        return doorsOpened;
    }

    public void setDoorsOpened(long doorsOpened) {
        this.doorsOpened = doorsOpened;
    }

    public void incrementRoomsCleared() {
        roomsCleared += 1;
    }

    public long getRoomsCleared() {
        return roomsCleared;
    }

    public void setRoomsCleared(long roomsCleared) {
        this.roomsCleared = roomsCleared;
    }

    public void incrementLevelsCleared() {
        levelsCleared += 1;
    }

    public long getLevelsCleared() {
        return levelsCleared;
    }

    public void setLevelsCleared(long levelsCleared) {
        this.levelsCleared = levelsCleared;
    }

    public void incrementDungeonsCleared() {
        dungeonsCleared += 1;
    }

    public long getDungeonsCleared() {
        return dungeonsCleared;
    }

    public void setDungeonsCleared(long dungeonsCleared) {
        this.dungeonsCleared = dungeonsCleared;
    }

    public void incrementCastlesConquered() {
        castlesConquered += 1;
    }

    public long getCastlesConquered() {
        return castlesConquered;
    }

    public void setCastlesConquered(long castlesConquered) {
        this.castlesConquered = castlesConquered;
    }

    public void incrementFarmsPurchased() {
        farmsPurchased += 1;
    }

    public long getFarmsPurchased() {
        return farmsPurchased;
    }

    public void setFarmsPurchased(long farmsPurchased) {
        this.farmsPurchased = farmsPurchased;
    }

    /**
     * The amount is added as given, so a negative amount lowers the total; for example, 120
     * followed by -20 leaves 100.
     */
    public void incrementGoldFromMonsters(long goldAmount) {
        goldFromMonsters += goldAmount;
    }

    public long getGoldFromMonsters() {
        return goldFromMonsters;
    }

    public void setGoldFromMonsters(long goldFromMonsters) {
        this.goldFromMonsters = goldFromMonsters;
    }

    public void incrementGoldFromItems(long goldAmount) {
        goldFromItems += goldAmount;
    }

    public long getGoldFromItems() {
        return goldFromItems;
    }

    public void setGoldFromItems(long goldFromItems) {
        this.goldFromItems = goldFromItems;
    }

    public void incrementDirectKills() {
        directKills += 1;
    }

    public long getDirectKills() {
        return directKills;
    }

    public void setDirectKills(long directKills) {
        this.directKills = directKills;
    }

    public void incrementScrollKills() {
        scrollKills += 1;
    }

    public long getScrollKills() {
        return scrollKills;
    }

    public void setScrollKills(long scrollKills) {
        this.scrollKills = scrollKills;
    }

    public void incrementMinionKills() {
        minionKills += 1;
    }

    public long getMinionKills() {
        return minionKills;
    }

    public void setMinionKills(long minionKills) {
        this.minionKills = minionKills;
    }

    /**
     * An amount of 3 records three farmed kills in one call.
     */
    public void incrementFarmedKills(long incrementAmount) {
        farmedKills += incrementAmount;
    }

    public long getFarmedKills() {
        return farmedKills;
    }

    public void setFarmedKills(long farmedKills) {
        this.farmedKills = farmedKills;
    }

    public void incrementCharacterStunnedCount() {
        characterStunnedCount += 1;
    }

    public long getCharacterStunnedCount() {
        return characterStunnedCount;
    }

    public void setCharacterStunnedCount(long characterStunnedCount) {
        this.characterStunnedCount = characterStunnedCount;
    }

    public void incrementMeleeAttackCount() {
        meleeAttackCount += 1;
    }

    public long getMeleeAttackCount() {
        return meleeAttackCount;
    }

    public void setMeleeAttackCount(long meleeAttackCount) {
        this.meleeAttackCount = meleeAttackCount;
    }

    public void incrementRangedAttackCount() {
        rangedAttackCount += 1;
    }

    public long getRangedAttackCount() {
        return rangedAttackCount;
    }

    public void setRangedAttackCount(long rangedAttackCount) {
        this.rangedAttackCount = rangedAttackCount;
    }

    public void incrementSpellCastCount() {
        spellCastCount += 1;
    }

    public long getSpellCastCount() {
        return spellCastCount;
    }

    public void setSpellCastCount(long spellCastCount) {
        this.spellCastCount = spellCastCount;
    }

    public void incrementPotionsUsed() {
        potionsUsed += 1;
    }

    public long getPotionsUsed() {
        return potionsUsed;
    }

    public void setPotionsUsed(long potionsUsed) {
        this.potionsUsed = potionsUsed;
    }

    public void incrementScrollsUsed() {
        scrollsUsed += 1;
    }

    public long getScrollsUsed() {
        return scrollsUsed;
    }

    public void setScrollsUsed(long scrollsUsed) {
        this.scrollsUsed = scrollsUsed;
    }

    /**
     * Unlike setPlayedMillis, this adds without clamping, so a negative delta can take the total
     * below zero.
     */
    public void incrementPlayedMillis(long millis) {
        playedMillis += millis;
    }

    public long getPlayedMillis() {
        return playedMillis;
    }

    public void setPlayedMillis(long millis) {
        // Negative input is clamped to zero: -250 stores 0, while 90000 is stored unchanged.
        playedMillis = Math.max(0, millis);
    }

    public void incrementMinionsSummoned() {
        minionsSummoned += 1;
    }

    public long getMinionsSummoned() {
        return minionsSummoned;
    }

    public void setMinionsSummoned(long minionsSummoned) {
        this.minionsSummoned = minionsSummoned;
    }

    public void incrementItemsSold(long amount) {
        itemsSold += amount;
    }

    public long getItemsSold() {
        return itemsSold;
    }

    public void setItemsSold(long itemsSold) {
        this.itemsSold = itemsSold;
    }

    /**
     * Requires a non-null item. itemsFound is raised before the rarity is read, so if
     * getItemRarity or the switch throws, the overall count has already moved.
     */
    public void incrementItemsFound(Item item) {
        itemsFound += 1;

        ItemRarity itemRarity = item.getItemRarity();
        // Switching on a null rarity throws NullPointerException. Rarities other than the four
        // cases fall through and leave every bucket unchanged. For example, a RARE item adds one
        // to itemsFound and one to rareItemsFound.
        switch (itemRarity) {
            case UNCOMMON:
                uncommonItemsFound += 1;
                break;
            case RARE:
                rareItemsFound += 1;
                break;
            case HISTORIC:
                historicItemsFound += 1;
                break;
            case ANCIENT:
                ancientItemsFound += 1;
                break;
        }
    }

    public long getItemsFound() {
        return itemsFound;
    }

    public void setItemsFound(long itemsFound) {
        this.itemsFound = itemsFound;
    }

    /**
     * The rarity buckets have no increment of their own; they change only through
     * incrementItemsFound, their setters and resetStatistics.
     */
    public long getUncommonItemsFound() {
        return uncommonItemsFound;
    }

    public void setUncommonItemsFound(long uncommonItemsFound) {
        this.uncommonItemsFound = uncommonItemsFound;
    }

    public long getRareItemsFound() {
        return rareItemsFound;
    }

    public void setRareItemsFound(long rareItemsFound) {
        this.rareItemsFound = rareItemsFound;
    }

    public long getHistoricItemsFound() {
        return historicItemsFound;
    }

    public void setHistoricItemsFound(long historicItemsFound) {
        this.historicItemsFound = historicItemsFound;
    }

    public long getAncientItemsFound() {
        return ancientItemsFound;
    }

    public void setAncientItemsFound(long ancientItemsFound) {
        this.ancientItemsFound = ancientItemsFound;
    }

    public void incrementTreasureChestsLooted() {
        treasureChestsLooted += 1;
    }

    public long getTreasureChestsLooted() {
        return treasureChestsLooted;
    }

    public void setTreasureChestsLooted(long treasureChestsLooted) {
        this.treasureChestsLooted = treasureChestsLooted;
    }

    public void incrementWeaponRacksLooted() {
        weaponRacksLooted += 1;
    }

    public long getWeaponRacksLooted() {
        return weaponRacksLooted;
    }

    public void setWeaponRacksLooted(long weaponRacksLooted) {
        this.weaponRacksLooted = weaponRacksLooted;
    }

    public void incrementBookcasesLooted() {
        bookcasesLooted += 1;
    }

    public long getBookcasesLooted() {
        return bookcasesLooted;
    }

    public void setBookcasesLooted(long bookcasesLooted) {
        this.bookcasesLooted = bookcasesLooted;
    }

    public long getRewardsEarned() {
        return rewardsEarned;
    }

    public void setRewardsEarned(long rewardsEarned) {
        this.rewardsEarned = rewardsEarned;
    }

    public void incrementRewardsEarned() {
        rewardsEarned += 1;
    }
}
