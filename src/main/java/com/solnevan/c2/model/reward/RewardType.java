/*
 * Seven reward kinds; Reward.getEventCategory maps each one to a category string.
 */
package com.solnevan.c2.model.reward;

public enum RewardType {
	DOUBLE_ADVENTURE_POINTS,
	DOUBLE_POTION_LENGTH,
	DOUBLE_DAMAGE,
	STUN_PREVENTION,
	FRIENDLY_BOSS,
	NINJA_COWS,
	AUTO_DETECT_CHESTS,
	;
}
