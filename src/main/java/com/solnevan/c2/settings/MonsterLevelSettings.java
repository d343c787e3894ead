/*
 * Fixes a single int limit of 5 for the count of unlocked monster levels.
 */
package com.solnevan.c2.settings;

public class MonsterLevelSettings {
    public static final int MAX_UNLOCKED_LEVEL_COUNT = 5;
}
