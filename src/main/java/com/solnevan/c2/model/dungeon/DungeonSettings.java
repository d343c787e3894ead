/*
 * Holds fixed dungeon tuning constants: level-count ranges for normal and challenge dungeons, a
 * kill amount, two turn timeouts and a probability.
 */
package com.solnevan.c2.model.dungeon;

public class DungeonSettings {
	public static final int DUNGEON_SEED = 1;
	
	public static final int MAX_LEVELS_PER_DUNGEON = 7;
	public static final int MIN_LEVELS_PER_DUNGEON = 3;

	public static final int MAX_LEVELS_PER_CHALLENGE_DUNGEON = 3;
	public static final int MIN_LEVELS_PER_CHALLENGE_DUNGEON = 2;

	public static final int FARMED_KILLS_AMOUNT = 100;
	/**
	 * Evaluates to 1500 turns.
	 */
	public static final int CLEAR_TURN_TIMEOUT = 250 * 6;
	public static final int FARM_INFESTED_TURN_TIMEOUT = 1200;

	public static final double dungeonBlockChance = 0.70;
}
