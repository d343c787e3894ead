/*
 * Builds one shared PointsSetting per event type as static fields and exposes them two ways: a map
 * keyed by event type for lookup, and an array in a fixed order for iteration. Each setting starts
 * with the same number as its current value, initial value and increment, for example 50 for
 * clearing a level. Because the instances are static and mutable, a change to one setting's
 * current points made through either the map or the array is seen by every caller.
 * onLanguageChange passes a new language bundle to every setting so their names and labels resolve
 * in that language.
 */
package com.solnevan.c2.model.points;

import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashMap;
import java.util.Map;

public class PointsSettings {

	/**
	 * Constructor arguments after the type are current, initial and increment points, then the
	 * per-name and label message keys; all three point numbers are 1 here.
	 */
	private static final PointsSetting killMonster = new PointsSetting(PointEventType.KILL_MONSTER,
			1, 1, 1,
			"point_setting_per_name_kill_monster", "point_setting_label_kill_monster");
	private static final PointsSetting openDoor = new PointsSetting(PointEventType.OPEN_DOOR,
			1, 1, 1,
			"point_setting_per_name_open_door", "point_setting_label_open_door");
	private static final PointsSetting winEncounter = new PointsSetting(PointEventType.WIN_ENCOUNTER,
			5, 5, 5,
			"point_setting_per_name_win_encounter", "point_setting_label_win_encounter");
	private static final PointsSetting clearLevel = new PointsSetting(PointEventType.CLEAR_LEVEL,
			50, 50, 50,
			"point_setting_per_name_clear_level", "point_setting_label_clear_level");
	private static final PointsSetting conquerDungeon = new PointsSetting(PointEventType.CONQUER_DUNGEON,
			100, 100, 100,
			"point_setting_per_name_conquer_dungeon", "point_setting_label_conquer_dungeon");
	private static final PointsSetting conquerCastle = new PointsSetting(PointEventType.CONQUER_CASTLE,
			1500, 1500, 1500,
			"point_setting_per_name_conquer_castle", "point_setting_label_conquer_castle");

	/**
	 * The loot keys shorten the event names, e.g. LOOT_TREASURE_CHEST uses
	 * point_setting_per_name_loot_chest, so the message bundle must hold these exact keys.
	 */
	private static final PointsSetting lootTreasureChest = new PointsSetting(PointEventType.LOOT_TREASURE_CHEST,
			50, 50, 50,
			"point_setting_per_name_loot_chest", "point_setting_label_loot_chest");
	private static final PointsSetting lootWeaponRack = new PointsSetting(PointEventType.LOOT_WEAPON_RACK,
			50, 50, 50,
			"point_setting_per_name_loot_rack", "point_setting_label_loot_rack");
	private static final PointsSetting lootBookcase = new PointsSetting(PointEventType.LOOT_BOOKCASE,
			100, 100, 100,
			"point_setting_per_name_loot_bookcase", "point_setting_label_loot_bookcase");
	private static final PointsSetting pickUpScroll = new PointsSetting(PointEventType.PICK_UP_SCROLL,
			1, 1, 1,
			"point_setting_per_name_pick_up_scroll", "point_setting_label_pick_up_scroll");
	private static final PointsSetting pickUpPotion = new PointsSetting(PointEventType.PICK_UP_POTION,
			10, 10, 10,
			"point_setting_per_name_pick_up_potion", "point_setting_label_pick_up_potion");
	private static final PointsSetting pickUpItem = new PointsSetting(PointEventType.PICK_UP_ITEM,
			1, 1, 1,
			"point_setting_per_name_pick_up_item", "point_setting_label_pick_up_item");
	private static final PointsSetting pickUpGold = new PointsSetting(PointEventType.PICK_UP_GOLD,
			1, 1, 1,
			"point_setting_per_name_pick_up_gold", "point_setting_label_pick_up_gold");

	private static final PointsSetting summonMinion = new PointsSetting(PointEventType.SUMMON_MINION,
			15, 15, 15,
			"point_setting_per_name_summon_minion", "point_setting_label_summon_minion");

	private static final PointsSetting findUncommonItem = new PointsSetting(PointEventType.FIND_UNCOMMON_ITEM,
			3, 3, 3,
			"point_setting_per_name_find_uncommon_item", "point_setting_label_find_uncommon_item");
	private static final PointsSetting findRareItem = new PointsSetting(PointEventType.FIND_RARE_ITEM,
			15, 15, 15,
			"point_setting_per_name_find_rare_item", "point_setting_label_find_rare_item");
	private static final PointsSetting findHistoricItem = new PointsSetting(PointEventType.FIND_HISTORIC_ITEM,
			100, 100, 100,
			"point_setting_per_name_find_historic_item", "point_setting_label_find_historic_item");
	private static final PointsSetting findAncientItem = new PointsSetting(PointEventType.FIND_ANCIENT_ITEM,
			1000, 1000, 1000,
			"point_setting_per_name_find_ancient_item", "point_setting_label_find_ancient_item");

	private static final PointsSetting sellItem = new PointsSetting(PointEventType.SELL_ITEM,
			3, 3, 3,
			"point_setting_per_name_sell_item", "point_setting_label_sell_item");
	private static final PointsSetting equipItem = new PointsSetting(PointEventType.EQUIP_ITEM,
			75, 75, 75,
			"point_setting_per_name_equip_item", "point_setting_label_equip_item");
	private static final PointsSetting levelCharacter = new PointsSetting(PointEventType.LEVEL_CHARACTER,
			300, 300, 300,
			"point_setting_per_name_level_character", "point_setting_label_level_character");


	/**
	 * Must stay below the setting fields: static initializers run top to bottom, so calling
	 * createMapping earlier would put null values into the map. The map is a plain HashMap, so
	 * static final only fixes the reference and callers can still add or replace entries.
	 */
	public static final Map<PointEventType, PointsSetting> PointsSettingsByType = createMapping();
	/**
	 * Holds the same 21 instances as the map, in declaration order; onLanguageChange walks this
	 * array, so a setting added only to the map would never receive a language bundle.
	 */
	public static final PointsSetting[] PointSettingsArray = {
			killMonster,
			openDoor,
			winEncounter,
			clearLevel,
			conquerDungeon,
			conquerCastle,
			lootTreasureChest,
			lootWeaponRack,
			lootBookcase,
			pickUpScroll,
			pickUpPotion,
			pickUpItem,
			pickUpGold,
			summonMinion,
			findUncommonItem,
			findRareItem,
			findHistoricItem,
			findAncientItem,
			sellItem,
			equipItem,
			levelCharacter
	};

	/**
	 * Fills the lookup map with one put per event type; get with a type that has no put here
	 * returns null, so a new PointEventType needs a field, an entry here and an entry in
	 * PointSettingsArray.
	 */
	private static Map<PointEventType, PointsSetting> createMapping() {
		Map<PointEventType, PointsSetting> map = new HashMap<>();
		map.put(PointEventType.KILL_MONSTER, killMonster);
		map.put(PointEventType.OPEN_DOOR, openDoor);
		map.put(PointEventType.WIN_ENCOUNTER, winEncounter);
		map.put(PointEventType.CLEAR_LEVEL, clearLevel);
		map.put(PointEventType.CONQUER_DUNGEON, conquerDungeon);
		map.put(PointEventType.CONQUER_CASTLE, conquerCastle);

		map.put(PointEventType.LOOT_TREASURE_CHEST, lootTreasureChest);
		map.put(PointEventType.LOOT_WEAPON_RACK, lootWeaponRack);
		map.put(PointEventType.LOOT_BOOKCASE, lootBookcase);
		map.put(PointEventType.PICK_UP_SCROLL, pickUpScroll);
		map.put(PointEventType.PICK_UP_POTION, pickUpPotion);
		map.put(PointEventType.PICK_UP_ITEM, pickUpItem);
		map.put(PointEventType.PICK_UP_GOLD, pickUpGold);

		map.put(PointEventType.SUMMON_MINION, summonMinion);

		map.put(PointEventType.FIND_UNCOMMON_ITEM, findUncommonItem);
		map.put(PointEventType.FIND_RARE_ITEM, findRareItem);
		map.put(PointEventType.FIND_HISTORIC_ITEM, findHistoricItem);
		map.put(PointEventType.FIND_ANCIENT_ITEM, findAncientItem);

		map.put(PointEventType.SELL_ITEM, sellItem);
		map.put(PointEventType.EQUIP_ITEM, equipItem);
		map.put(PointEventType.LEVEL_CHARACTER, levelCharacter);

		return map;
	}

	/**
	 * Hands the same bundle to every setting in array order; it must run before any getPerName or
	 * getPointLabel call, and again whenever the language switches.
	 */
	public static void onLanguageChange(I18NBundle i18nBundle) {
		for (int i = 0; i < PointSettingsArray.length; i++) {
			PointSettingsArray[i].onLanguageChange(i18nBundle);
		}
	}
}
