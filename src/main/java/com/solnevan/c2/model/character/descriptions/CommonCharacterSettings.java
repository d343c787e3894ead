/*
 * Shared distance constants for character behaviour. Three of the radii also have a squared form,
 * so callers can compare them against squared distances without taking a square root.
 */
package com.solnevan.c2.model.character.descriptions;

public class CommonCharacterSettings {

	// Common character ranges.
	public static final int avoidMonsterRadius = 78;
	/**
	 * Cast to double before multiplying: 78 × 78 gives 6084.0.
	 */
	public static final double avoidMonsterRadius2 = (double) avoidMonsterRadius * (double) avoidMonsterRadius;

	/**
	 * Has no squared form, unlike the other radii used for comparisons.
	 */
	public static final int stayNearOwnerRadius = 130;

	public static final int meleeAttackRadius = 52;
	public static final double meleeAttackRadius2 = (double) meleeAttackRadius * (double) meleeAttackRadius;

	public static final int rangedAttackRadius = 143;
	public static final double rangedAttackRadius2 = (double) rangedAttackRadius * (double) rangedAttackRadius;

	/**
	 * Exactly half of meleeAttackRadius (26 against 52), and also without a squared form.
	 */
	public static final int spiderMeleeAttackRadius = 26;
}
