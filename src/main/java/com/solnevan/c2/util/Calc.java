/*
 * Computes level-scaled game stats from a BalanceSetting curve. calculateDoubleValueForLevel holds
 * the formula, the int and long variants truncate its result, and each named helper picks a curve
 * from BalanceSettings and passes the caller's multiplier or a fixed 1. Armor, damage, attack
 * rating and defense rating all use the adventurerLevelStat curve, so they differ only in the
 * multiplier passed in.
 */
package com.solnevan.c2.util;

import com.solnevan.c2.settings.BalanceSetting;
import com.solnevan.c2.settings.BalanceSettings;

public class Calc {
	public static double calculateDoubleValueForLevel(int adventurerLevel, BalanceSetting balanceSetting, double levelStatMultiplier) {
		// Level 1 and below map to 0, so with a positive basePower the increment term is 0 and the
		// result is levelOne times the multiplier.
		int level = Math.max(0, adventurerLevel - 1);

		double increment = balanceSetting.getBaseIncrement() * Math.pow(level, balanceSetting.getBasePower());
		// Worked case: levelOne 10, baseIncrement 2, basePower 1, incModifier 1.1 at level 3 gives
		// level 2, increment 4, 4 × 1.21 = 4.84 and a stat of 14.84 at multiplier 1, which the
		// long variant returns as 14.
		double levelStat = levelStatMultiplier * (balanceSetting.getLevelOne() + increment * Math.pow(balanceSetting.getIncModifier(), level));
		return levelStat;
	}

	public static int calculateIntValueForLevel(int adventurerLevel, BalanceSetting balanceSetting, double levelStatMultiplier) {
		// Narrowing truncates toward zero, and a double beyond the int range saturates at the int
		// limits.
		return (int) calculateDoubleValueForLevel(adventurerLevel, balanceSetting, levelStatMultiplier);
	}

	public static long calculateLongValueForLevel(int adventurerLevel, BalanceSetting balanceSetting, double levelStatMultiplier) {
		return (long) calculateDoubleValueForLevel(adventurerLevel, balanceSetting, levelStatMultiplier);
	}

	public static long calculateHealthForLevel(int characterLevel, double levelStatMultiplier) {
		return calculateLongValueForLevel(characterLevel, BalanceSettings.adventurerHealth, levelStatMultiplier);
	}

	public static long calculateExperiencePointsForLevel(int characterLevel) {
		return calculateLongValueForLevel(characterLevel, BalanceSettings.adventurerExp, 1);
	}

	public static long calculateSpiritForLevel(int characterLevel, double levelStatMultiplier) {
		return calculateLongValueForLevel(characterLevel, BalanceSettings.adventurerSpirit, levelStatMultiplier);
	}

	public static long calculateSpellCostForLevel(int characterLevel) {
		return calculateLongValueForLevel(characterLevel, BalanceSettings.adventurerSpellCost, 1);
	}

	public static long calculateArmorForLevel(int levelStat, double levelStatMultiplier) {
		return calculateLongValueForLevel(levelStat, BalanceSettings.adventurerLevelStat, levelStatMultiplier);
	}

	public static long calculateDamageForLevel(int levelStat, double levelStatMultiplier) {
		return calculateLongValueForLevel(levelStat, BalanceSettings.adventurerLevelStat, levelStatMultiplier);
	}

	public static long calculateAttackRatingForLevel(int levelStat, double levelStatMultiplier) {
		return calculateLongValueForLevel(levelStat, BalanceSettings.adventurerLevelStat, levelStatMultiplier);
	}

	public static long calculateDefenseRatingForLevel(int levelStat, double levelStatMultiplier) {
		return calculateLongValueForLevel(levelStat, BalanceSettings.adventurerLevelStat, levelStatMultiplier);
	}

	public static long calculateRandomizedValueForLevel(int adventurerLevel, BalanceSetting balanceSetting, double levelStatMultiplier) {
		long value = calculateLongValueForLevel(adventurerLevel, balanceSetting, levelStatMultiplier);
		// Math.random() lies in [0, 1), so the factor lies in (0.9, 1.1]; a base of 100 yields 90
		// to 110 after truncation.
		return (long) (value * (1.1 - (Math.random() * 0.2)));
	}
}
