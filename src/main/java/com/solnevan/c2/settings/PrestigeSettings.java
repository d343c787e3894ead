/*
 * Caps two prestige bonuses, at 40 skill points and 10 inventory slots.
 */
package com.solnevan.c2.settings;

public class PrestigeSettings {
    public static final int MAX_SKILL_POINT_BONUS = 40;
    public static final int MAX_INVENTORY_SIZE_BONUS = 10;
}
