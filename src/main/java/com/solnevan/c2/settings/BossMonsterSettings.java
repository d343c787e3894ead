/*
 * Holds min and max pairs for boss drop counts of gold, items, scrolls and potions, plus two
 * percent bonuses for item rarity and level.
 */
package com.solnevan.c2.settings;

public class BossMonsterSettings {
    // Item and Scroll drops on Dungeon Boss Monsters [min, max]
    public static final int minGoldDrops = 10;
    public static final int maxGoldDrops = 20;
    public static final int minItemDrops = 7;
    public static final int maxItemDrops = 15;
    public static final int minScrollDrops = 2;
    public static final int maxScrollDrops = 7;
    /**
     * A minimum of 0 allows a boss to drop no potions.
     */
    public static final int minPotionDrops = 0;
    public static final int maxPotionDrops = 2;
    public static final int itemRarityPercentBonus = 15;
    public static final int itemLevelPercentBonus = 10;
}
