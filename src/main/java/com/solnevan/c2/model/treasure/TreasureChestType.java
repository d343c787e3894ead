/*
 * Kind of chest a setting declares; TreasureChest copies it unchanged.
 */
package com.solnevan.c2.model.treasure;

public enum TreasureChestType {
  TREASURE_CHEST,
  WEAPON_RACK,
  BOOK_CASE;
}
