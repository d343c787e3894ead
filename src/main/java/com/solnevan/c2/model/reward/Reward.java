/*
 * Tracks one reward's live state, an active flag and a count of turns run, around a fixed
 * RewardDescription. The reward's type, duration and effect are copied from that description at
 * construction. The shared RewardEffect is switched only on a real change of the flag, so repeated
 * calls do not activate it twice. Rewards advances the count through the package-private
 * incrementActiveTurnCount and ends the reward once isFinished holds. An ad reward restarts the
 * count.
 */
package com.solnevan.c2.model.reward;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;

public class Reward {
	private long activeTurnCount;

	private boolean rewardActive;
	private final State state;
	private final RewardDescription rewardDescription;
	private final RewardType rewardType;
	private final long rewardTurnDuration;
	private final RewardEffect rewardEffect;

	public Reward(State state, RewardDescription rewardDescription) {
		this.state = state;
		this.rewardDescription = rewardDescription;
		this.rewardType = rewardDescription.getRewardType();
		this.rewardTurnDuration = rewardDescription.getRewardTurns();
		this.rewardEffect = rewardDescription.getRewardEffect();
	}

	public String getRewardId() {
		return rewardDescription.getRewardId();
	}

	public String getRewardTitle() {
		return rewardDescription.getRewardTitle();
	}

	public String getTitleAndDescription() {
		return rewardDescription.getTitleAndDescription();
	}

	public boolean isRewardActive() {
		return rewardActive;
	}

	public boolean isWorldSupported(WorldIdentifier worldIdentifier) {
		// Only the challenge world can refuse a reward; every other world accepts all of them.
		if (worldIdentifier == WorldIdentifier.CHALLENGE) {
			return rewardDescription.isChallengeWorldSupported();
		}
		return true;
	}

	public void setRewardActive(boolean rewardActiveIn) {
		boolean wasActive = this.rewardActive;
		this.rewardActive = rewardActiveIn;
		// Compares with the previous flag, so the effect sees one activate per off-to-on change
		// and one deactivate per on-to-off change.
		if (rewardActiveIn && !wasActive) {
			rewardEffect.activate();
		} else if (!rewardActiveIn && wasActive) {
			rewardEffect.deactivate();
		}
	}

	public long getActiveTurnCount() {
		return activeTurnCount;
	}

	public void setActiveTurnCount(long activeTurnCount) {
		this.activeTurnCount = activeTurnCount;
	}

	void incrementActiveTurnCount(long incrementTurnCountBy) {
		this.activeTurnCount += incrementTurnCountBy;
	}

	boolean isFinished() {
		return activeTurnCount >= rewardTurnDuration;
	}

	public int getPercent() {
		// With the no-ads purchase, an active reward shows as full. Example: 7200 of 28800 turns
		// gives 25.
		if (rewardActive && state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased()) {
			return 100;
		} else if (activeTurnCount == 0) {
			return 0;
		} else if (activeTurnCount >= rewardTurnDuration) {
			return 100;
		} else {
			return (int) (100 * ((double) activeTurnCount / (double) rewardTurnDuration));
		}
	}

	public void onAdvertisementReward() {
		// In both branches the count restarts, and the statistic rises on every call, even one
		// that only resets the timer.
		if (rewardActive) {
			// The reward was already active, so reset the timer.
			this.activeTurnCount = 0;
		} else {
			this.rewardActive = true;
			this.activeTurnCount = 0;
			rewardEffect.activate();
		}

		state.statistics.incrementRewardsEarned();
	}

	public String getEventCategory() {
		// Any type without a case falls through to the unknown category.
		switch (rewardType) {
			case DOUBLE_ADVENTURE_POINTS:
				return "c2_reward_adventure_points";
			case DOUBLE_DAMAGE:
				return "c2_reward_damage_multiplier";
			case DOUBLE_POTION_LENGTH:
				return "c2_reward_potion_length";
			case STUN_PREVENTION:
				return "c2_reward_no_stuns";
			case FRIENDLY_BOSS:
				return "c2_reward_friendly_boss";
			case NINJA_COWS:
				return "c2_reward_ninja_cows";
			case AUTO_DETECT_CHESTS:
				return "c2_reward_auto_detect_chests";
			default:
				return "c2_reward_unknown";
		}
	}
}
