/*
 * Groups the ItemSlot constants into one fixed list per character class, plus one for minions.
 * Each of the thirteen lists holds six slots except RANGER_ITEM_SLOTS with five, and every
 * ItemSlot constant appears in exactly one list. The lists are public static fields meant to be
 * shared, for example passed as the slot list of an ItemType.
 */
package com.solnevan.c2.model.item;

import java.util.Arrays;
import java.util.List;

public class ItemSlots {

	/**
	 * Arrays.asList gives a fixed-size list backed by an array: add and remove throw
	 * UnsupportedOperationException, but set still works and would change the list for every
	 * holder of this shared field. The order of the entries here is independent of their codes.
	 */
	public static final List<ItemSlot> FIGHTER_ITEM_SLOTS = Arrays.asList(
		ItemSlot.FIGHTER_WEAPON_SLOT,
		ItemSlot.FIGHTER_ARMOR_SLOT,
		ItemSlot.FIGHTER_SHIELD_SLOT,
		ItemSlot.FIGHTER_HELMET_SLOT,
		ItemSlot.FIGHTER_GAUNTLET_SLOT,
		ItemSlot.FIGHTER_BOOTS_SLOT
	);

	public static final List<ItemSlot> PRIEST_ITEM_SLOTS = Arrays.asList(
		ItemSlot.PRIEST_WEAPON_SLOT,
		ItemSlot.PRIEST_RING_SLOT,
		ItemSlot.PRIEST_ARMOR_SLOT,
		ItemSlot.PRIEST_SHIELD_SLOT,
		ItemSlot.PRIEST_BOOTS_SLOT,
		ItemSlot.PRIEST_NECKLACE_SLOT
	);

	/**
	 * Five slots only; the ranger slots in ItemSlot cover weapon, arrow, armor, necklace and belt,
	 * so there is no sixth to add.
	 */
	public static final List<ItemSlot> RANGER_ITEM_SLOTS = Arrays.asList(
		ItemSlot.RANGER_ARROW_SLOT,
		ItemSlot.RANGER_WEAPON_SLOT,
		ItemSlot.RANGER_ARMOR_SLOT,
		ItemSlot.RANGER_NECKLACE_SLOT,
		ItemSlot.RANGER_BELT_SLOT
	);

	/**
	 * Holds the MAGE_FIRE slots; ELECTROMANCER_ITEM_SLOTS mirrors it with the MAGE_ELECTRIC slots
	 * in the same order.
	 */
	public static final List<ItemSlot> PYROMANCER_ITEM_SLOTS = Arrays.asList(
		ItemSlot.MAGE_FIRE_WEAPON_SLOT,
		ItemSlot.MAGE_FIRE_ARMOR_SLOT,
		ItemSlot.MAGE_FIRE_HAT_SLOT,
		ItemSlot.MAGE_FIRE_RING_SLOT,
		ItemSlot.MAGE_FIRE_NECKLACE_SLOT,
		ItemSlot.MAGE_FIRE_BOOTS_SLOT
	);

	public static final List<ItemSlot> ROGUE_ITEM_SLOTS = Arrays.asList(
		ItemSlot.ROGUE_MELEE_WEAPON_SLOT,
		ItemSlot.ROGUE_RANGED_WEAPON_SLOT,
		ItemSlot.ROGUE_BOLT_SLOT,
		ItemSlot.ROGUE_ARMOR_SLOT,
		ItemSlot.ROGUE_GLOVE_SLOT,
		ItemSlot.ROGUE_CLOAK_SLOT
	);

	public static final List<ItemSlot> DRUID_ITEM_SLOTS = Arrays.asList(
		ItemSlot.SUMMONER_DRUID_WEAPON_SLOT,
		ItemSlot.SUMMONER_DRUID_ROBE_SLOT,
		ItemSlot.SUMMONER_DRUID_MUSHROOM_SLOT,
		ItemSlot.SUMMONER_DRUID_LIGHT_SLOT,
		ItemSlot.SUMMONER_DRUID_RING_SLOT,
		ItemSlot.SUMMONER_DRUID_BELT_SLOT
	);

	public static final List<ItemSlot> BARBARIAN_ITEM_SLOTS = Arrays.asList(
		ItemSlot.BARBARIAN_WEAPON_SLOT,
		ItemSlot.BARBARIAN_ARMOR_SLOT,
		ItemSlot.BARBARIAN_GAUNTLET_SLOT,
		ItemSlot.BARBARIAN_NECKLACE_SLOT,
		ItemSlot.BARBARIAN_BOOTS_SLOT,
		ItemSlot.BARBARIAN_BELT_SLOT
	);

	public static final List<ItemSlot> ELECTROMANCER_ITEM_SLOTS = Arrays.asList(
		ItemSlot.MAGE_ELECTRIC_WEAPON_SLOT,
		ItemSlot.MAGE_ELECTRIC_ARMOR_SLOT,
		ItemSlot.MAGE_ELECTRIC_HAT_SLOT,
		ItemSlot.MAGE_ELECTRIC_RING_SLOT,
		ItemSlot.MAGE_ELECTRIC_NECKLACE_SLOT,
		ItemSlot.MAGE_ELECTRIC_BOOTS_SLOT
	);

	/**
	 * Includes NINJA_DAGGER_SLOT, which maps to MAX_SPIRIT, beside the damage-mapped
	 * NINJA_STAR_SLOT.
	 */
	public static final List<ItemSlot> NINJA_ITEM_SLOTS = Arrays.asList(
		ItemSlot.NINJA_MELEE_WEAPON_SLOT,
		ItemSlot.NINJA_STAR_SLOT,
		ItemSlot.NINJA_ROBE_SLOT,
		ItemSlot.NINJA_BOOTS_SLOT,
		ItemSlot.NINJA_BELT_SLOT,
		ItemSlot.NINJA_DAGGER_SLOT
	);

	public static final List<ItemSlot> NECROMANCER_ITEM_SLOTS = Arrays.asList(
		ItemSlot.SUMMONER_NECROMANCER_WEAPON_SLOT,
		ItemSlot.SUMMONER_NECROMANCER_CLOAK_SLOT,
		ItemSlot.SUMMONER_NECROMANCER_GLYPH_SLOT,
		ItemSlot.SUMMONER_NECROMANCER_BONES_SLOT,
		ItemSlot.SUMMONER_NECROMANCER_BELT_SLOT,
		ItemSlot.SUMMONER_NECROMANCER_HAT_SLOT
	);

	public static final List<ItemSlot> CHICKEN_KING_ITEM_SLOTS = Arrays.asList(
		ItemSlot.SUMMONER_CHICKEN_KING_WEAPON_SLOT,
		ItemSlot.SUMMONER_CHICKEN_KING_CLOAK_SLOT,
		ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT,
		ItemSlot.SUMMONER_CHICKEN_KING_CROWN_SLOT,
		ItemSlot.SUMMONER_CHICKEN_KING_RING_SLOT,
		ItemSlot.SUMMONER_CHICKEN_KING_MONEY_SLOT
	);

	/**
	 * Contains no weapon slot; ItemSlot defines none for this group, and its ring slot is the one
	 * mapped to DAMAGE.
	 */
	public static final List<ItemSlot> SPIDER_LORD_ITEM_SLOTS = Arrays.asList(
		ItemSlot.SUMMONER_SPIDER_LORD_RING_SLOT,
		ItemSlot.SUMMONER_SPIDER_LORD_CLOAK_SLOT,
		ItemSlot.SUMMONER_SPIDER_LORD_NECKLACE_SLOT,
		ItemSlot.SUMMONER_SPIDER_LORD_BOOTS_SLOT,
		ItemSlot.SUMMONER_SPIDER_LORD_GLOVE_SLOT,
		ItemSlot.SUMMONER_SPIDER_LORD_BELT_SLOT
	);

	/**
	 * One slot per characteristic, in the same order as their codes 230 to 235.
	 */
	public static final List<ItemSlot> MINION_ITEM_SLOTS = Arrays.asList(
		ItemSlot.MINION_DAMAGE_SLOT,
		ItemSlot.MINION_ARMOR_SLOT,
		ItemSlot.MINION_ATTACK_RATING_SLOT,
		ItemSlot.MINION_DEFENSE_RATING_SLOT,
		ItemSlot.MINION_MAX_HEALTH_SLOT,
		ItemSlot.MINION_MAX_SPIRIT_SLOT
	);
}
