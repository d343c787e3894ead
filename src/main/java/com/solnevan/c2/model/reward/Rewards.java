/*
 * Owns one Reward per table entry and advances the active ones as turns pass. updateRewardsForTurn
 * remembers the world, save id and turn from its previous call. It counts elapsed turns only when
 * all three show a small forward step within the same game, so loads, world switches and big jumps
 * add no time. After each update it also sets loot active on unopened chests in rooms that hold
 * adventurers, while the auto-detect effect is on. Buying no-ads turns every reward on and stops
 * their counters.
 */
package com.solnevan.c2.model.reward;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Rewards {
	private final List<Reward> rewards;

	private WorldIdentifier prevWorldIdentifier;
	private String prevSaveId;
	private long prevTurn;

	private final State state;

	public Rewards(State state) {
		this.state = state;
		this.rewards = new ArrayList<>();

		for (RewardDescription rewardDescription : RewardDescriptions.DESCRIPTIONS) {
			rewards.add(new Reward(state, rewardDescription));
		}
	}

	public void onSaveSlotChange() {

	}

	public void onSaveLoad() {

	}


	public void initializeRewards() {
		int rewardsCount = rewards.size();
		for (int rewardIndex = 0; rewardIndex < rewardsCount; rewardIndex++) {
			Reward reward = rewards.get(rewardIndex);
			// setRewardActive fires deactivate only for rewards that were active, so inactive ones
			// are left untouched.
			reward.setRewardActive(false);
		}
	}

	public List<Reward> getRewards() {
		return rewards;
	}

	public Reward getRewardById(String rewardId) {
		int rewardsCount = rewards.size();
		for (int rewardIndex = 0; rewardIndex < rewardsCount; rewardIndex++) {
			Reward reward = rewards.get(rewardIndex);
			// rewardId must be non-null, since equals is called on it; an unknown id logs an error
			// and returns null.
			if (rewardId.equals(reward.getRewardId())) {
				return reward;
			}
		}

		Log.error("Rewards.findRewardById failed to find reward by id: " + rewardId);
		return null;
	}


	public void updateRewardsForTurn() {
		boolean noMoreAdsPurchased = state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();
		GameWorld gameWorld = state.getGameWorld();
		long turn = gameWorld.turnNumber;
		String saveId = state.globalState.saveMetadata.getCurrentSaveId();

		WorldIdentifier currWorldIdentifier = gameWorld.worldIdentifier;
		boolean worldIdentifierSame = currWorldIdentifier == prevWorldIdentifier;
		// A null save id never matches, so no turns count. On the first call the stored values are
		// unset, so nothing counts either.
		boolean saveIdSame = saveId != null && saveId.equals(prevSaveId);
		long turnsSinceLastCheck = turn - prevTurn;
		// Example: a previous turn of 100 and a current turn of 103 count 3 turns; a jump to 115,
		// or any backward step, counts nothing.
		boolean turnDeltaValid = turnsSinceLastCheck > 0 && turnsSinceLastCheck < 10;

		if (worldIdentifierSame && saveIdSame && turnDeltaValid && !noMoreAdsPurchased) {
			int rewardsCount = rewards.size();
			for (int rewardIndex = 0; rewardIndex < rewardsCount; rewardIndex++) {
				Reward reward = rewards.get(rewardIndex);
				if (reward.isRewardActive()) {
					updateActiveRewardForTurn(reward, turnsSinceLastCheck, currWorldIdentifier);
				}
			}
		}

		checkForAutoDetectChests();

		// Stored even when nothing was counted, so the next call measures from this turn.
		this.prevWorldIdentifier = currWorldIdentifier;
		this.prevSaveId = saveId;
		this.prevTurn = turn;
	}

	private void updateActiveRewardForTurn(Reward reward, long turnsSinceLastCheck, WorldIdentifier currWorldIdentifier) {
		// In an unsupported world the count stays where it is and the reward stays active.
		if (!reward.isWorldSupported(currWorldIdentifier)) {
			return;
		}
		reward.incrementActiveTurnCount(turnsSinceLastCheck);
		// The count is not reset here; the next ad reward sets it back to zero.
		if (reward.isFinished()) {
			reward.setRewardActive(false);
		}
	}


	private void checkForAutoDetectChests() {
		GameWorld gameWorld = state.getGameWorld();
		// Returns early while worldActive is true, when no level is loaded, or when the
		// auto-detect effect is off.
		if (gameWorld.worldActive || gameWorld.level == null || !RewardSettings.AUTO_DETECT_CHESTS.isActive()) {
			return;
		}

		Array<AdventurerCharacter> adventurers = state.adventurers;
		if (adventurers.isEmpty()) {
			return;
		}

		int adventurersCount = adventurers.size;
		for (int adventurerIndex = 0; adventurerIndex < adventurersCount; adventurerIndex++) {
			AdventurerCharacter adventurer = adventurers.get(adventurerIndex);
			Room adventurerRoom = adventurer.getPositionComponent().getCurrentRoom();
			if (adventurerRoom == null) {
				continue;
			}
			TreasureChest treasureChest = gameWorld.treasureChestManager.getTreasureChestForRoom(adventurerRoom);
			// Loot is switched on once per chest; opened chests and chests whose loot is already
			// active are skipped.
			if (treasureChest != null &&
					!treasureChest.isChestOpened() &&
					!treasureChest.isLootActive()) {
				treasureChest.setLootActive(true);
			}
		}
	}


	public void onNoMoreAdsPurchased() {
		int rewardsCount = rewards.size();
		for (int rewardIndex = 0; rewardIndex < rewardsCount; rewardIndex++) {
			Reward reward = rewards.get(rewardIndex);
			// Only inactive rewards are turned on, so rewards already running keep their count;
			// each activation also adds to the rewards-earned statistic.
			if (!reward.isRewardActive()) {
				reward.onAdvertisementReward();
			}
		}
	}
}
