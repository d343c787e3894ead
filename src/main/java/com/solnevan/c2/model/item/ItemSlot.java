/*
 * Defines every equipment slot as an enum constant that pairs an integer code with the
 * ItemCharacteristic that slot is tied to. Codes are unique and grouped into ranges by slot kind
 * (belts 3 to 8, weapons 20 to 33, shields 40s, ammunition 60s, body pieces 80 to 93, and so on),
 * leaving unused numbers inside and between the ranges. The static getItemSlot turns a stored code
 * back into its constant, so code and characteristic are fixed per constant and shared by every
 * caller.
 */
package com.solnevan.c2.model.item;

public enum ItemSlot {
	/**
	 * Belt slots take codes 3 to 8; 3, 7 and 8 all map to DEFENSE_RATING, so several constants may
	 * share a characteristic while their codes must stay distinct.
	 */
	RANGER_BELT_SLOT (3, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	BARBARIAN_BELT_SLOT (4, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	NINJA_BELT_SLOT (5, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	SUMMONER_NECROMANCER_BELT_SLOT (6, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	SUMMONER_DRUID_BELT_SLOT (7, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_BELT_SLOT (8, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	/**
	 * Weapon codes run from 20 to 33 and skip 28, so getItemSlot(28) returns null;
	 * NINJA_DAGGER_SLOT at 33 sits in this range although it maps to MAX_SPIRIT rather than
	 * DAMAGE.
	 */
	FIGHTER_WEAPON_SLOT (20, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	BARBARIAN_WEAPON_SLOT (21, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	PRIEST_WEAPON_SLOT (22, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	RANGER_WEAPON_SLOT (23, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	ROGUE_MELEE_WEAPON_SLOT (24, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	ROGUE_RANGED_WEAPON_SLOT (25, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	MAGE_ELECTRIC_WEAPON_SLOT (26, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	MAGE_FIRE_WEAPON_SLOT (27, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	NINJA_MELEE_WEAPON_SLOT (29, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	SUMMONER_NECROMANCER_WEAPON_SLOT (30, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	SUMMONER_DRUID_WEAPON_SLOT (31, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_WEAPON_SLOT (32, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	NINJA_DAGGER_SLOT (33, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	FIGHTER_SHIELD_SLOT (40, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	PRIEST_SHIELD_SLOT (41, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	/**
	 * Ammunition slots use codes 60 to 62 and all map to DAMAGE.
	 */
	RANGER_ARROW_SLOT (60, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	ROGUE_BOLT_SLOT (61, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	NINJA_STAR_SLOT (62, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	/**
	 * Codes 80 to 86 map to ARMOR; 87 is unused, and the cloak and robe slots continue at 88 to 93
	 * with mixed characteristics.
	 */
	FIGHTER_ARMOR_SLOT (80, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	BARBARIAN_ARMOR_SLOT (81, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	PRIEST_ARMOR_SLOT (82, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	RANGER_ARMOR_SLOT (83, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	ROGUE_ARMOR_SLOT (84, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	MAGE_ELECTRIC_ARMOR_SLOT (85, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	MAGE_FIRE_ARMOR_SLOT (86, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	ROGUE_CLOAK_SLOT (88, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	NINJA_ROBE_SLOT (89, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	SUMMONER_NECROMANCER_CLOAK_SLOT (90, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	SUMMONER_DRUID_ROBE_SLOT (91, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_CLOAK_SLOT (92, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_CLOAK_SLOT (93, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	ROGUE_GLOVE_SLOT (100, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	FIGHTER_GAUNTLET_SLOT (101, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	BARBARIAN_GAUNTLET_SLOT (102, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_GLOVE_SLOT (103, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	FIGHTER_HELMET_SLOT (120, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	MAGE_ELECTRIC_HAT_SLOT (121, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	MAGE_FIRE_HAT_SLOT (122, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	SUMMONER_NECROMANCER_HAT_SLOT (124, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_CROWN_SLOT (125, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	MAGE_ELECTRIC_NECKLACE_SLOT (140, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	MAGE_FIRE_NECKLACE_SLOT (141, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	RANGER_NECKLACE_SLOT (143, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	BARBARIAN_NECKLACE_SLOT (144, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	PRIEST_NECKLACE_SLOT (145, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_NECKLACE_SLOT (146, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	MAGE_ELECTRIC_RING_SLOT (160, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	MAGE_FIRE_RING_SLOT (161, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	PRIEST_RING_SLOT (163, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	SUMMONER_DRUID_RING_SLOT (164, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_RING_SLOT (165, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_RING_SLOT (166, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	BARBARIAN_BOOTS_SLOT (180, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	PRIEST_BOOTS_SLOT (181, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	MAGE_ELECTRIC_BOOTS_SLOT (182, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	MAGE_FIRE_BOOTS_SLOT (183, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	FIGHTER_BOOTS_SLOT (185, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	NINJA_BOOTS_SLOT (186, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	SUMMONER_SPIDER_LORD_BOOTS_SLOT (187, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	/**
	 * Codes 200 to 205 hold slots whose names belong to single classes and not to a shared
	 * equipment kind.
	 */
	SUMMONER_NECROMANCER_GLYPH_SLOT (200, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	SUMMONER_NECROMANCER_BONES_SLOT (201, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	SUMMONER_DRUID_MUSHROOM_SLOT (202, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	SUMMONER_DRUID_LIGHT_SLOT (203, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_FOOD_SLOT (204, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC),

	SUMMONER_CHICKEN_KING_MONEY_SLOT (205, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	/**
	 * The six MINION slots at 230 to 235 each map to a different one of the six characteristics
	 * used above, one per characteristic.
	 */
	MINION_DAMAGE_SLOT (230, ItemCharacteristic.DAMAGE_CHARACTERISTIC),

	MINION_ARMOR_SLOT (231, ItemCharacteristic.ARMOR_CHARACTERISTIC),

	MINION_ATTACK_RATING_SLOT (232, ItemCharacteristic.ATTACK_RATING_CHARACTERISTIC),

	MINION_DEFENSE_RATING_SLOT (233, ItemCharacteristic.DEFENSE_RATING_CHARACTERISTIC),

	MINION_MAX_HEALTH_SLOT (234, ItemCharacteristic.MAX_HEALTH_CHARACTERISTIC),

	MINION_MAX_SPIRIT_SLOT (235, ItemCharacteristic.MAX_SPIRIT_CHARACTERISTIC);

	/**
	 * Numeric key matched by getItemSlot; adding a constant with a code already in use would make
	 * the later one unreachable by lookup, because the scan stops at the first match in
	 * declaration order.
	 */
	private final int code;
	/**
	 * Characteristic linked to the slot, taken unchanged from the constant's declaration.
	 */
	private final ItemCharacteristic itemCharacteristic;

	ItemSlot(int code, ItemCharacteristic itemCharacteristic) {
		this.code = code;
		this.itemCharacteristic = itemCharacteristic;
	}

	public int getCode() {
		return code;
	}

	public ItemCharacteristic getItemCharacteristic() {
		return itemCharacteristic;
	}

	/**
	 * Finds a slot by code with a linear scan over all constants, for example getItemSlot(101)
	 * returns FIGHTER_GAUNTLET_SLOT and getItemSlot(123) returns null because no constant uses
	 * 123.
	 */
	public static ItemSlot getItemSlot(int code) {
		// values() gives a fresh copy of the constants in declaration order, so each call
		// allocates an array and tries every entry in turn.
		ItemSlot[] slots = values();
		for (int index = 0; index < slots.length; index++) {
			if (code == slots[index].getCode()) {
				return slots[index];
			}
		}
		// Any code with no matching constant ends here, so callers must handle null rather than
		// expect an exception.
		return null;
	}
}
