/*
 * Creates one shared static instance for each upgrade value, each with its start value, default
 * and per-apply step. Because the fields are static final, each object is a single global state
 * that applyUpgrade and resetUpgrade change in place, so every reader sees the same value.
 */
package com.solnevan.c2.model.points;

public class PointUpgradeSettingStates {

	/**
	 * Multiplier starting at 1.0; each apply adds 0.05, so two applies give 1.10.
	 */
	public static final DoublePointUpgradeSettingState walkingSpeedMultiplier = new DoublePointUpgradeSettingState(1.0, 1.0, 0.05);

	/**
	 * A negative step lowers the 1.0 factor, so two applies give 0.90, and the double state still
	 * reports active because apply sets its flag.
	 */
	public static final DoublePointUpgradeSettingState farmCostDiscount = new DoublePointUpgradeSettingState(1.0, 1.0, -0.05);

	/**
	 * Uses the same downward step of 0.05 from 1.0 as farmCostDiscount.
	 */
	public static final DoublePointUpgradeSettingState monsterLevelDiscount = new DoublePointUpgradeSettingState(1.0, 1.0, -0.05);

	/**
	 * Adds 5 per apply, starting from zero.
	 */
	public static final IntPointUpgradeSettingState scrollStackBonus = new IntPointUpgradeSettingState(0, 0, 5);

	public static final IntPointUpgradeSettingState potionSlotBonus = new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState partySizeBonus = new IntPointUpgradeSettingState(0, 0, 1);

	/**
	 * Adds 80 per apply, held as a long.
	 */
	public static final LongPointUpgradeSettingState potionTurnDurationBonus =
			new LongPointUpgradeSettingState(0, 0, 80L);

	public static final IntPointUpgradeSettingState farmKillsBonus = new IntPointUpgradeSettingState(0, 0, 20);

	/**
	 * The step is 60 × 60 × 1000 = 3,600,000, the number of milliseconds in an hour, computed in
	 * long arithmetic.
	 */
	public static final LongPointUpgradeSettingState offlineMillisBonus =
			new LongPointUpgradeSettingState(0, 0, 60L * 60L * 1000L);

	/**
	 * Starts at 0.0 rather than 1.0, so three applies give about 0.30.
	 */
	public static final DoublePointUpgradeSettingState itemSalesBonus =
			new DoublePointUpgradeSettingState(0.0, 0.0, 0.10);

	/**
	 * With a negative int step, isActive stays false after applying, because the value drops below
	 * the default of 0.
	 */
	public static final IntPointUpgradeSettingState coolDownTurnBonus =
			new IntPointUpgradeSettingState(0, 0, -1);

	public static final IntPointUpgradeSettingState healthRegenerationBonus =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState spiritRegenerationBonus =
			new IntPointUpgradeSettingState(0, 0, 1);

	/**
	 * Adds 5 per apply.
	 */
	public static final IntPointUpgradeSettingState pityTurnSecondDiscount =
			new IntPointUpgradeSettingState(0, 0, 5);

	/**
	 * Each of the eight slot states steps by 1 from 0, so a value of 1 means that slot has been
	 * applied once.
	 */
	public static final IntPointUpgradeSettingState autoPotionDrinkSlot1 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot2 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot3 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot4 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot5 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot6 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot7 =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoPotionDrinkSlot8 =
			new IntPointUpgradeSettingState(0, 0, 1);

	/**
	 * Adds 30 per apply.
	 */
	public static final IntPointUpgradeSettingState autoPotionDrinkDelayReduction =
			new IntPointUpgradeSettingState(0, 0, 30);

	public static final IntPointUpgradeSettingState autoPotionDrop =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoDuplicatePotionDrop =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoCastleAttack =
			new IntPointUpgradeSettingState(0, 0, 1);

	/**
	 * Adds 600 per apply.
	 */
	public static final IntPointUpgradeSettingState autoCastleDelayReduction =
			new IntPointUpgradeSettingState(0, 0, 600);

	public static final IntPointUpgradeSettingState autoItemEquip =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState autoSkillUnlock =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState characterConfig =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState lootPickUpBonus =
			new IntPointUpgradeSettingState(0, 0, 1);

	public static final IntPointUpgradeSettingState lootPickUpRadius =
			new IntPointUpgradeSettingState(0, 0, 1);

	/**
	 * Adds 10 per apply.
	 */
	public static final IntPointUpgradeSettingState bonusFarmsPerContinue =
			new IntPointUpgradeSettingState(0, 0, 10);
}
