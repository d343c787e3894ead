package com.solnevan.c2.model.reward;

/**
 * On/off switch of one reward, shared through RewardSettings: Reward activates and deactivates it,
 * and game code checks isActive.
 */
public class RewardEffect {

	private boolean active;

	public void activate() {
		active = true;
	}

	public void deactivate() {
		active = false;
	}

	public boolean isActive() {
		return active;
	}
}
