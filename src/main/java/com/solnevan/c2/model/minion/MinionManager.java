/*
 * Tracks every active minion, keeping its own list, the team registry in state.teams and each
 * summoner's summoned set in step. It also counts how many reward minions of each reward type are
 * alive. addMinion and removeMinion are the only shown paths that change these counts, so adds and
 * removes should go through them. Once per turn, validateMinionsForTurn first matches the reward
 * counts to the reward settings, then ages each minion and removes those whose summoner is dead or
 * whose turn limit has run out. initializeMinionManager resets all of it.
 */
package com.solnevan.c2.model.minion;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.model.reward.RewardType;

public class MinionManager {
	private final State state;
	/**
	 * Iterated back to front wherever removeMinion can run inside the loop, because a removal
	 * shifts later indexes down.
	 */
	private final Array<MinionCharacter> minions = new Array<>();

	/**
	 * Live counts per reward type; a zero count while the reward is active makes
	 * validateMinionsForTurn ask characterLogic to create one.
	 */
	private int rewardMinionFriendlyBossCount = 0;
	private int rewardMinionNinjaCowCount = 0;

	public MinionManager(State state) {
		this.state = state;
	}

	public Array<MinionCharacter> getMinions() {
		return minions;
	}

	public void initializeMinionManager() {
		minions.clear();
		state.teams.clearMinions();

		rewardMinionNinjaCowCount = 0;
		rewardMinionFriendlyBossCount = 0;
	}

	/**
	 * The early return for null or dead characters makes a second call for the same minion
	 * harmless: the minion is marked dead further down, so its reward counter is decremented once.
	 * The argument must be a MinionCharacter or the cast throws.
	 */
	public void removeMinion(GameCharacter minion) {
		if (minion == null || minion.isCharacterDead()) {
			return;
		}
		MinionCharacter minionCharacter = (MinionCharacter) minion;
		AdventurerCharacter summoningPlayer = minion.getSummonedCharacterOwner();
		if (summoningPlayer != null) {
			summoningPlayer.removeSummonedCharacter(minionCharacter);
		}
		// The true flag makes the search compare by identity, so only this exact instance is
		// removed.
		int idx = minions.indexOf(minionCharacter, true);
		if (idx > -1) {
			minions.removeIndex(idx);
		}
		state.teams.removeMinion(minionCharacter);
		minion.setCharacterDead(true);

		if (!minionCharacter.isRewardMinion()) {
			return;
		}

		RewardType minionRewardType = minionCharacter.getRewardType();
		if (minionRewardType == RewardType.FRIENDLY_BOSS) {
			rewardMinionFriendlyBossCount--;
			// Clamped so the count stays at zero or above even if removals outnumber recorded
			// adds.
			if (rewardMinionFriendlyBossCount < 0) {
				rewardMinionFriendlyBossCount = 0;
			}
		} else if (minionRewardType == RewardType.NINJA_COWS) {
			rewardMinionNinjaCowCount--;
			if (rewardMinionNinjaCowCount < 0) {
				rewardMinionNinjaCowCount = 0;
			}
		}
	}

	/**
	 * There is no duplicate check: adding the same instance twice lists it twice and counts it
	 * twice.
	 */
	public void addMinion(MinionCharacter minionCharacter) {
		minions.add(minionCharacter);
		state.teams.addMinion(minionCharacter);

		if (!minionCharacter.isRewardMinion()) {
			return;
		}

		RewardType minionRewardType = minionCharacter.getRewardType();
		if (minionRewardType == RewardType.FRIENDLY_BOSS) {
			rewardMinionFriendlyBossCount++;
		} else if (minionRewardType == RewardType.NINJA_COWS) {
			rewardMinionNinjaCowCount++;
		}
	}

	public void validateMinionsForTurn() {
		// For each reward type: if the reward is active and none are alive, one is created; if it
		// is inactive and some are alive, all are removed. The other two cases change nothing.
		boolean friendlyBossRewardActive = RewardSettings.FRIENDLY_BOSS_EFFECT.isActive();
		if (friendlyBossRewardActive && rewardMinionFriendlyBossCount == 0) {
			state.characterLogic.createFriendlyBoss();
		} else if (!friendlyBossRewardActive && rewardMinionFriendlyBossCount > 0) {
			removeAdRewardMinions(RewardType.FRIENDLY_BOSS);
		}

		boolean ninjaCowsRewardActive = RewardSettings.NINJA_COWS_EFFECT.isActive();
		if (ninjaCowsRewardActive && rewardMinionNinjaCowCount == 0) {
			state.characterLogic.createNinjaCows();
		} else if (!ninjaCowsRewardActive && rewardMinionNinjaCowCount > 0) {
			removeAdRewardMinions(RewardType.NINJA_COWS);
		}

		boolean noAdsUpgradePurchased = state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();

		for (int i = minions.size - 1; i >= 0; i--) {
			MinionCharacter minion = minions.get(i);

			// With the no-ads purchase, reward minions skip both the dead-summoner check and the
			// turn limit, so only the reward checks above remove them.
			if (noAdsUpgradePurchased && minion.isRewardMinion()) {
				continue;
			}

			AdventurerCharacter summoningCharacter = minion.getSummonedCharacterOwner();
			if (summoningCharacter.isCharacterDead()) {
				// Summoner is dead. Summoned character should be removed.
				removeMinion(minion);
				continue;
			}

			// A negative duration means no turn limit applies.
			long summonedCharacterTurnDuration = minion.getSummonedCharacterTurnDuration();
			if (summonedCharacterTurnDuration < 0) {
				continue;
			}

			// Remove the summoned character once it runs out of turns.
			minion.incrementSummonedCharacterElapsedTurns();
			// The elapsed count is incremented before this test, and the test is strict. A
			// duration of 3 lets the minion stay for three calls (elapsed 1, 2, 3) and removes it
			// on the fourth, when elapsed is 4; a duration of 0 removes it on the first call.
			if (minion.getSummonedCharacterElapsedTurns() > summonedCharacterTurnDuration) {
				removeMinion(minion);
			}
		}
	}

	/**
	 * Walks backwards because removeMinion deletes from minions during the loop.
	 */
	private void removeAdRewardMinions(RewardType rewardType) {
		for (int i = minions.size - 1; i >= 0; i--) {
			MinionCharacter minion = minions.get(i);
			if (rewardType == minion.getRewardType()) {
				removeMinion(minion);
			}
		}
	}
}
