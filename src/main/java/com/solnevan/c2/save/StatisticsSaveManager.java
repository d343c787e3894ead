/*
 * Serialises two GameStatistics objects, the current run's state.runStatistics and the global
 * state.globalState.totalStatistics, into flat JSON objects and restores them. Both objects go
 * through the same pair of private helpers, so they share one key layout. Loading reads every key
 * into a local first, replaces negative gold totals, and only then calls the setters.
 */
package com.solnevan.c2.save;

import com.google.gson.JsonObject;
import com.solnevan.c2.State;
import com.solnevan.c2.model.statistics.GameStatistics;

public class StatisticsSaveManager {
    /**
     * Holds both the run statistics and the global totals, reached through the different paths
     * state.runStatistics and state.globalState.totalStatistics.
     */
    private State state;

    public StatisticsSaveManager(State state) {
        this.state = state;
    }

    public JsonObject generateCurrentStatisticsState() {
        GameStatistics statistics = state.runStatistics;
        return generateStatisticsStateInternal(statistics);
    }

    /**
     * Uses the same layout as the run snapshot, so either loader accepts output from either
     * generator.
     */
    public JsonObject generateTotalStatisticsState() {
        GameStatistics statistics = state.globalState.totalStatistics;
        return generateStatisticsStateInternal(statistics);
    }

    /**
     * Each key written here must be read under exactly the same spelling in
     * loadStatisticsStateInternal. A key changed on only one side leaves that statistic to
     * whatever the Save getter returns for a missing key.
     */
    private JsonObject generateStatisticsStateInternal(GameStatistics statistics) {
        JsonObject json = new JsonObject();
        json.addProperty("playedMillis", statistics.getPlayedMillis());
        json.addProperty("turnCount", statistics.getTurnCount());
        json.addProperty("doorsOpened", statistics.getDoorsOpened());
        json.addProperty("roomsCleared", statistics.getRoomsCleared());
        json.addProperty("levelsCleared", statistics.getLevelsCleared());
        json.addProperty("dungeonsCleared", statistics.getDungeonsCleared());
        json.addProperty("castlesConquered", statistics.getCastlesConquered());
        json.addProperty("farmsPurchased", statistics.getFarmsPurchased());

        // These two totals are the values the loader checks for negatives before applying them.
        json.addProperty("goldFromMonsters", statistics.getGoldFromMonsters());
        json.addProperty("goldFromItems", statistics.getGoldFromItems());

        json.addProperty("directKills", statistics.getDirectKills());
        json.addProperty("scrollKills", statistics.getScrollKills());
        json.addProperty("minionKills", statistics.getMinionKills());
        json.addProperty("farmedKills", statistics.getFarmedKills());
        json.addProperty("characterStunnedCount", statistics.getCharacterStunnedCount());
        json.addProperty("meleeAttackCount", statistics.getMeleeAttackCount());
        json.addProperty("rangedAttackCount", statistics.getRangedAttackCount());
        json.addProperty("spellCastCount", statistics.getSpellCastCount());
        json.addProperty("potionsUsed", statistics.getPotionsUsed());
        json.addProperty("scrollsUsed", statistics.getScrollsUsed());
        json.addProperty("minionsSummoned", statistics.getMinionsSummoned());

        // Item counts by rarity are stored as separate top-level keys rather than a nested object,
        // which keeps the whole snapshot one level deep.
        json.addProperty("itemsSold", statistics.getItemsSold());
        json.addProperty("itemsFound", statistics.getItemsFound());
        json.addProperty("uncommonItemsFound", statistics.getUncommonItemsFound());
        json.addProperty("rareItemsFound", statistics.getRareItemsFound());
        json.addProperty("historicItemsFound", statistics.getHistoricItemsFound());
        json.addProperty("ancientItemsFound", statistics.getAncientItemsFound());

        json.addProperty("treasureChestsLooted", statistics.getTreasureChestsLooted());
        json.addProperty("weaponRacksLooted", statistics.getWeaponRacksLooted());
        json.addProperty("bookcasesLooted", statistics.getBookcasesLooted());

        json.addProperty("rewardsEarned", statistics.getRewardsEarned());

        return json;
    }

    /**
     * A null object leaves the run statistics at their current values instead of clearing them.
     */
    public void loadCurrentStatisticsState(JsonObject json) {
        if (json == null) {
            return;
        }

        GameStatistics statistics = state.runStatistics;
        loadStatisticsStateInternal(json, statistics);
    }

    /**
     * The first argument wins whenever it is non-null, and totalJSON is consulted only when json
     * is null. For example, (null, t) loads from t, (j, t) ignores t, and (null, null) leaves the
     * totals unchanged.
     */
    public void loadTotalStatisticsState(JsonObject json, JsonObject totalJSON) {
        JsonObject statisticsObject =  json != null ? json : totalJSON;

        if (statisticsObject != null) {
            GameStatistics statistics = state.globalState.totalStatistics;
            loadStatisticsStateInternal(statisticsObject, statistics);
        }
    }

    /**
     * Reads every field before calling any setter, which puts the gold check between reading and
     * writing. Played time, turn count and both gold totals go into long locals, and every other
     * counter goes into an int local.
     */
    private void loadStatisticsStateInternal(JsonObject json, GameStatistics statistics) {
        long playedMillis = Save.getLong(json, "playedMillis");
        long turnCount = Save.getLong(json, "turnCount");
        int doorsOpened = Save.getInt(json, "doorsOpened");
        int roomsCleared = Save.getInt(json, "roomsCleared");
        int levelsCleared = Save.getInt(json, "levelsCleared");
        int dungeonsCleared = Save.getInt(json, "dungeonsCleared");
        int castlesConquered = Save.getInt(json, "castlesConquered");
        int farmsPurchased = Save.getInt(json, "farmsPurchased");

        long goldFromMonsters = Save.getLong(json, "goldFromMonsters");
        long goldFromItems = Save.getLong(json, "goldFromItems");

        int directKills = Save.getInt(json, "directKills");
        int scrollKills = Save.getInt(json, "scrollKills");
        int minionKills = Save.getInt(json, "minionKills");
        int farmedKills = Save.getInt(json, "farmedKills");
        int characterStunnedCount = Save.getInt(json, "characterStunnedCount");
        int meleeAttackCount = Save.getInt(json, "meleeAttackCount");
        int rangedAttackCount = Save.getInt(json, "rangedAttackCount");
        int spellCastCount = Save.getInt(json, "spellCastCount");
        int potionsUsed = Save.getInt(json, "potionsUsed");
        int scrollsUsed = Save.getInt(json, "scrollsUsed");
        int minionsSummoned = Save.getInt(json, "minionsSummoned");

        int itemsSold = Save.getInt(json, "itemsSold");
        int itemsFound = Save.getInt(json, "itemsFound");
        int uncommonItemsFound = Save.getInt(json, "uncommonItemsFound");
        int rareItemsFound = Save.getInt(json, "rareItemsFound");
        int historicItemsFound = Save.getInt(json, "historicItemsFound");
        int ancientItemsFound = Save.getInt(json, "ancientItemsFound");

        int treasureChestsLooted = Save.getInt(json, "treasureChestsLooted");
        int weaponRacksLooted = Save.getInt(json, "weaponRacksLooted");
        int bookcasesLooted = Save.getInt(json, "bookcasesLooted");

        int rewardsEarned = Save.getInt(json, "rewardsEarned");

        // Negative gold totals are replaced with Integer.MAX_VALUE.
        if (goldFromItems < 0) {
            // The local is a long, so the replacement is 2147483647, far below Long.MAX_VALUE; a
            // saved -1, for example, loads as 2147483647.
            goldFromItems = Integer.MAX_VALUE;
        }
        if (goldFromMonsters < 0) {
            goldFromMonsters = Integer.MAX_VALUE;
        }

        // Writes to whichever GameStatistics the caller passed, run or total, so the same code
        // restores both.
        statistics.setPlayedMillis(playedMillis);
        statistics.setTurnCount(turnCount);
        statistics.setDoorsOpened(doorsOpened);
        statistics.setRoomsCleared(roomsCleared);
        statistics.setLevelsCleared(levelsCleared);
        statistics.setDungeonsCleared(dungeonsCleared);
        statistics.setCastlesConquered(castlesConquered);
        statistics.setFarmsPurchased(farmsPurchased);

        // The gold setters receive the values after the negative check, so a negative total is
        // never passed to them.
        statistics.setGoldFromMonsters(goldFromMonsters);
        statistics.setGoldFromItems(goldFromItems);

        statistics.setDirectKills(directKills);
        statistics.setScrollKills(scrollKills);
        statistics.setMinionKills(minionKills);
        statistics.setFarmedKills(farmedKills);
        statistics.setCharacterStunnedCount(characterStunnedCount);
        statistics.setMeleeAttackCount(meleeAttackCount);
        statistics.setRangedAttackCount(rangedAttackCount);
        statistics.setSpellCastCount(spellCastCount);
        statistics.setPotionsUsed(potionsUsed);
        statistics.setScrollsUsed(scrollsUsed);
        statistics.setMinionsSummoned(minionsSummoned);

        statistics.setItemsSold(itemsSold);
        statistics.setItemsFound(itemsFound);
        statistics.setUncommonItemsFound(uncommonItemsFound);
        statistics.setRareItemsFound(rareItemsFound);
        statistics.setHistoricItemsFound(historicItemsFound);
        statistics.setAncientItemsFound(ancientItemsFound);

        statistics.setTreasureChestsLooted(treasureChestsLooted);
        statistics.setBookcasesLooted(bookcasesLooted);
        statistics.setWeaponRacksLooted(weaponRacksLooted);

        statistics.setRewardsEarned(rewardsEarned);
    }
}
