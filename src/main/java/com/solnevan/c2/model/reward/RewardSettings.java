/*
 * Holds the seven shared RewardEffect instances that rewards switch on and off, and the formula
 * for the damage boost.
 */
package com.solnevan.c2.model.reward;

public class RewardSettings {
	public static final RewardEffect ADVENTURE_POINT_MULTIPLIER = new RewardEffect();
	public static final RewardEffect POTION_LENGTH_MULTIPLIER = new RewardEffect();
	public static final RewardEffect DAMAGE_MULTIPLIER = new RewardEffect();
	public static final RewardEffect NO_STUNNED_ADVENTURERS = new RewardEffect();
	public static final RewardEffect FRIENDLY_BOSS_EFFECT = new RewardEffect();
	public static final RewardEffect NINJA_COWS_EFFECT = new RewardEffect();
	public static final RewardEffect AUTO_DETECT_CHESTS = new RewardEffect();

	/**
	 * Integer division rounds the added half down: 10 gives 15 and 7 gives 10.
	 */
	public static long getAdjustedDamage(long baseDamage) {
		// "extra damage" (there's not an actual multiplier, just a fixed 50% increase)
		return baseDamage + (baseDamage / 2);
	}
}
