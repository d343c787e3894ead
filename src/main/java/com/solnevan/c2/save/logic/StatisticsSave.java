/*
 * Serialises the game statistics counters to a flat JSON object of 31 long-valued entries,
 * restores them, and merges two saved copies. Writing, loading and merging each list the same 31
 * keys, so a new counter has to be added to all three methods to survive a save round trip or a
 * merge. Loading clamps only the two gold counters. Merging first handles a missing local or
 * remote copy, then builds a new object key by key through SaveUtil.getMaxLong.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

/**
 * All members are static and the key constants are the only fields, so nothing is kept between
 * calls.
 */
public class StatisticsSave {

	/**
	 * Unlike every other key here, this one is public, so it can be referenced outside this class.
	 */
	public static final String PLAYED_MILLIS = "playedMillis";

	/**
	 * Each key constant is the JSON entry name for the counter of the same name. If a value
	 * changes, entries written under the old name are no longer found by the next load, because
	 * loading looks them up by the new name.
	 */
	private static final String TURN_COUNT = "turnCount";

	private static final String DOORS_OPENED = "doorsOpened";

	private static final String ROOMS_CLEARED = "roomsCleared";

	private static final String LEVELS_CLEARED = "levelsCleared";

	private static final String DUNGEONS_CLEARED = "dungeonsCleared";

	private static final String CASTLES_CONQUERED = "castlesConquered";

	private static final String FARMS_PURCHASED = "farmsPurchased";

	private static final String GOLD_FROM_MONSTERS = "goldFromMonsters";

	private static final String GOLD_FROM_ITEMS = "goldFromItems";

	private static final String DIRECT_KILLS = "directKills";

	private static final String SCROLL_KILLS = "scrollKills";

	private static final String MINION_KILLS = "minionKills";

	private static final String FARMED_KILLS = "farmedKills";

	private static final String CHARACTER_STUNNED_COUNT = "characterStunnedCount";

	private static final String MELEE_ATTACK_COUNT = "meleeAttackCount";

	private static final String RANGED_ATTACK_COUNT = "rangedAttackCount";

	private static final String SPELL_CAST_COUNT = "spellCastCount";

	private static final String ITEMS_FOUND = "itemsFound";

	private static final String UNCOMMON_ITEMS_FOUND = "uncommonItemsFound";

	private static final String RARE_ITEMS_FOUND = "rareItemsFound";

	private static final String HISTORIC_ITEMS_FOUND = "historicItemsFound";

	private static final String ANCIENT_ITEMS_FOUND = "ancientItemsFound";

	private static final String ITEMS_SOLD = "itemsSold";

	private static final String POTIONS_USED = "potionsUsed";

	private static final String SCROLLS_USED = "scrollsUsed";

	private static final String MINIONS_SUMMONED = "minionsSummoned";

	private static final String TREASURE_CHESTS_LOOTED = "treasureChestsLooted";

	private static final String WEAPON_RACKS_LOOTED = "weaponRacksLooted";

	private static final String BOOKCASES_LOOTED = "bookcasesLooted";

	private static final String REWARDS_EARNED = "rewardsEarned";

	/**
	 * Writes one entry per counter. The order of the calls does not matter to loading, since every
	 * value is read back by its key.
	 */
	public static JsonObject generateStatisticsState(GameStatistics statistics) {
		JsonObject statisticsState = new JsonObject();

		statisticsState.addProperty(PLAYED_MILLIS, statistics.getPlayedMillis());
		statisticsState.addProperty(TURN_COUNT, statistics.getTurnCount());
		statisticsState.addProperty(DOORS_OPENED, statistics.getDoorsOpened());
		statisticsState.addProperty(ROOMS_CLEARED, statistics.getRoomsCleared());
		statisticsState.addProperty(LEVELS_CLEARED, statistics.getLevelsCleared());
		statisticsState.addProperty(DUNGEONS_CLEARED, statistics.getDungeonsCleared());
		statisticsState.addProperty(CASTLES_CONQUERED, statistics.getCastlesConquered());
		statisticsState.addProperty(FARMS_PURCHASED, statistics.getFarmsPurchased());
		// Both gold totals are written exactly as the statistics hold them; the negative-value
		// guard applies only when loading.
		statisticsState.addProperty(GOLD_FROM_MONSTERS, statistics.getGoldFromMonsters());
		statisticsState.addProperty(GOLD_FROM_ITEMS, statistics.getGoldFromItems());
		statisticsState.addProperty(DIRECT_KILLS, statistics.getDirectKills());
		statisticsState.addProperty(SCROLL_KILLS, statistics.getScrollKills());
		statisticsState.addProperty(MINION_KILLS, statistics.getMinionKills());
		statisticsState.addProperty(FARMED_KILLS, statistics.getFarmedKills());
		statisticsState.addProperty(CHARACTER_STUNNED_COUNT, statistics.getCharacterStunnedCount());
		statisticsState.addProperty(MELEE_ATTACK_COUNT, statistics.getMeleeAttackCount());
		statisticsState.addProperty(RANGED_ATTACK_COUNT, statistics.getRangedAttackCount());
		statisticsState.addProperty(SPELL_CAST_COUNT, statistics.getSpellCastCount());
		statisticsState.addProperty(POTIONS_USED, statistics.getPotionsUsed());
		statisticsState.addProperty(SCROLLS_USED, statistics.getScrollsUsed());
		statisticsState.addProperty(MINIONS_SUMMONED, statistics.getMinionsSummoned());
		statisticsState.addProperty(ITEMS_SOLD, statistics.getItemsSold());
		statisticsState.addProperty(ITEMS_FOUND, statistics.getItemsFound());
		statisticsState.addProperty(UNCOMMON_ITEMS_FOUND, statistics.getUncommonItemsFound());
		statisticsState.addProperty(RARE_ITEMS_FOUND, statistics.getRareItemsFound());
		statisticsState.addProperty(HISTORIC_ITEMS_FOUND, statistics.getHistoricItemsFound());
		statisticsState.addProperty(ANCIENT_ITEMS_FOUND, statistics.getAncientItemsFound());
		statisticsState.addProperty(TREASURE_CHESTS_LOOTED, statistics.getTreasureChestsLooted());
		statisticsState.addProperty(WEAPON_RACKS_LOOTED, statistics.getWeaponRacksLooted());
		statisticsState.addProperty(BOOKCASES_LOOTED, statistics.getBookcasesLooted());
		statisticsState.addProperty(REWARDS_EARNED, statistics.getRewardsEarned());

		return statisticsState;
	}

	/**
	 * Restores all 31 counters onto an existing statistics object.
	 */
	public static void loadStatisticsState(GameStatistics statistics, JsonObject statisticsState) {
		// A null state is logged and the method returns at once, leaving every counter in
		// statistics as it was.
		if (statisticsState == null) {
			Log.info("StatisticsSave.loadStatisticsState() null state!!!!!!!!!");
			return;
		}

		// Each value comes from Save.getLong, so what a key missing from an older save yields is
		// decided there, not in this method.
		long playedMillis = Save.getLong(statisticsState, PLAYED_MILLIS);
		long turnCount = Save.getLong(statisticsState, TURN_COUNT);
		long doorsOpened = Save.getLong(statisticsState, DOORS_OPENED);
		long roomsCleared = Save.getLong(statisticsState, ROOMS_CLEARED);
		long levelsCleared = Save.getLong(statisticsState, LEVELS_CLEARED);
		long dungeonsCleared = Save.getLong(statisticsState, DUNGEONS_CLEARED);
		long castlesConquered = Save.getLong(statisticsState, CASTLES_CONQUERED);
		long farmsPurchased = Save.getLong(statisticsState, FARMS_PURCHASED);
		long goldFromMonsters = Save.getLong(statisticsState, GOLD_FROM_MONSTERS);
		long goldFromItems = Save.getLong(statisticsState, GOLD_FROM_ITEMS);
		long directKills = Save.getLong(statisticsState, DIRECT_KILLS);
		long scrollKills = Save.getLong(statisticsState, SCROLL_KILLS);
		long minionKills = Save.getLong(statisticsState, MINION_KILLS);
		long farmedKills = Save.getLong(statisticsState, FARMED_KILLS);
		long characterStunnedCount = Save.getLong(statisticsState, CHARACTER_STUNNED_COUNT);
		long meleeAttackCount = Save.getLong(statisticsState, MELEE_ATTACK_COUNT);
		long rangedAttackCount = Save.getLong(statisticsState, RANGED_ATTACK_COUNT);
		long spellCastCount = Save.getLong(statisticsState, SPELL_CAST_COUNT);
		long potionsUsed = Save.getLong(statisticsState, POTIONS_USED);
		long scrollsUsed = Save.getLong(statisticsState, SCROLLS_USED);
		long minionsSummoned = Save.getLong(statisticsState, MINIONS_SUMMONED);
		long itemsSold = Save.getLong(statisticsState, ITEMS_SOLD);
		long itemsFound = Save.getLong(statisticsState, ITEMS_FOUND);
		long uncommonItemsFound = Save.getLong(statisticsState, UNCOMMON_ITEMS_FOUND);
		long rareItemsFound = Save.getLong(statisticsState, RARE_ITEMS_FOUND);
		long historicItemsFound = Save.getLong(statisticsState, HISTORIC_ITEMS_FOUND);
		long ancientItemsFound = Save.getLong(statisticsState, ANCIENT_ITEMS_FOUND);
		long treasureChestsLooted = Save.getLong(statisticsState, TREASURE_CHESTS_LOOTED);
		long weaponRacksLooted = Save.getLong(statisticsState, WEAPON_RACKS_LOOTED);
		long bookcasesLooted = Save.getLong(statisticsState, BOOKCASES_LOOTED);
		long rewardsEarned = Save.getLong(statisticsState, REWARDS_EARNED);

		// Only the two gold totals are guarded. A negative value, e.g. -1200, becomes
		// Integer.MAX_VALUE (2147483647), while any other negative counter, such as a turnCount of
		// -3, reaches its setter unchanged.
		if (goldFromItems < 0) {
			goldFromItems = Integer.MAX_VALUE;
		}
		if (goldFromMonsters < 0) {
			goldFromMonsters = Integer.MAX_VALUE;
		}

		// Every counter is overwritten, including any the saved object lacked, with whatever was
		// read for it above. All reads finish before the first setter runs.
		statistics.setPlayedMillis(playedMillis);
		statistics.setTurnCount(turnCount);
		statistics.setDoorsOpened(doorsOpened);
		statistics.setRoomsCleared(roomsCleared);
		statistics.setLevelsCleared(levelsCleared);
		statistics.setDungeonsCleared(dungeonsCleared);
		statistics.setCastlesConquered(castlesConquered);
		statistics.setFarmsPurchased(farmsPurchased);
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

	/**
	 * Combines two objects in the layout that generateStatisticsState writes. The three checks
	 * below cover every case with a null input, so past them both objects are non-null.
	 */
	public static JsonObject generateMergedStatisticsState(JsonObject localStatisticsState, JsonObject remoteStatisticsState) {
		// With only the remote state null, the local object itself is returned, not a copy, so
		// later changes to the result also change the caller's local state.
		if (localStatisticsState != null && remoteStatisticsState == null) {
			Log.error("StatisticsSave.generateMergedStatisticsState() remote state is null!");
			// Return the local state if the remote state doesn't exist
			return localStatisticsState;
		}

		// In the mirror case, the remote object itself is returned, again without copying.
		if (localStatisticsState == null && remoteStatisticsState != null) {
			Log.error("StatisticsSave.generateMergedStatisticsState() local state is null!");
			// Return the remote state if the local state doesn't exist
			return remoteStatisticsState;
		}

		// This check is reached only when both states are null or both are non-null, so testing
		// the local one alone is enough to detect the all-null case.
		if (localStatisticsState == null) {
			Log.error("StatisticsSave.generateMergedStatisticsState() both states are null!");
			// Return a new state if neither state exists
			return new JsonObject();
		}

		// The merged result is a fresh object holding exactly the 31 known keys; any other entry
		// in either input is dropped.
		JsonObject statisticsState = new JsonObject();

		// Each counter's merged value is whatever SaveUtil.getMaxLong returns for that key from
		// the two objects. The gold counters are not clamped here; a negative gold value is
		// clamped only if the merged object is later passed to loadStatisticsState.
		statisticsState.addProperty(PLAYED_MILLIS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, PLAYED_MILLIS));
		statisticsState.addProperty(TURN_COUNT, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, TURN_COUNT));
		statisticsState.addProperty(DOORS_OPENED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, DOORS_OPENED));
		statisticsState.addProperty(ROOMS_CLEARED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, ROOMS_CLEARED));
		statisticsState.addProperty(LEVELS_CLEARED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, LEVELS_CLEARED));
		statisticsState.addProperty(DUNGEONS_CLEARED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, DUNGEONS_CLEARED));
		statisticsState.addProperty(CASTLES_CONQUERED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, CASTLES_CONQUERED));
		statisticsState.addProperty(FARMS_PURCHASED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, FARMS_PURCHASED));
		statisticsState.addProperty(GOLD_FROM_MONSTERS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, GOLD_FROM_MONSTERS));
		statisticsState.addProperty(GOLD_FROM_ITEMS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, GOLD_FROM_ITEMS));
		statisticsState.addProperty(DIRECT_KILLS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, DIRECT_KILLS));
		statisticsState.addProperty(SCROLL_KILLS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, SCROLL_KILLS));
		statisticsState.addProperty(MINION_KILLS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, MINION_KILLS));
		statisticsState.addProperty(FARMED_KILLS, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, FARMED_KILLS));
		statisticsState.addProperty(CHARACTER_STUNNED_COUNT, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, CHARACTER_STUNNED_COUNT));
		statisticsState.addProperty(MELEE_ATTACK_COUNT, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, MELEE_ATTACK_COUNT));
		statisticsState.addProperty(RANGED_ATTACK_COUNT, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, RANGED_ATTACK_COUNT));
		statisticsState.addProperty(SPELL_CAST_COUNT, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, SPELL_CAST_COUNT));
		statisticsState.addProperty(POTIONS_USED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, POTIONS_USED));
		statisticsState.addProperty(SCROLLS_USED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, SCROLLS_USED));
		statisticsState.addProperty(MINIONS_SUMMONED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, MINIONS_SUMMONED));
		statisticsState.addProperty(ITEMS_SOLD, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, ITEMS_SOLD));
		statisticsState.addProperty(ITEMS_FOUND, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, ITEMS_FOUND));
		statisticsState.addProperty(UNCOMMON_ITEMS_FOUND, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, UNCOMMON_ITEMS_FOUND));
		statisticsState.addProperty(RARE_ITEMS_FOUND, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, RARE_ITEMS_FOUND));
		statisticsState.addProperty(HISTORIC_ITEMS_FOUND, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, HISTORIC_ITEMS_FOUND));
		statisticsState.addProperty(ANCIENT_ITEMS_FOUND, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, ANCIENT_ITEMS_FOUND));
		statisticsState.addProperty(TREASURE_CHESTS_LOOTED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, TREASURE_CHESTS_LOOTED));
		statisticsState.addProperty(WEAPON_RACKS_LOOTED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, WEAPON_RACKS_LOOTED));
		statisticsState.addProperty(BOOKCASES_LOOTED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, BOOKCASES_LOOTED));
		statisticsState.addProperty(REWARDS_EARNED, SaveUtil.getMaxLong(localStatisticsState, remoteStatisticsState, REWARDS_EARNED));

		return statisticsState;
	}

}
