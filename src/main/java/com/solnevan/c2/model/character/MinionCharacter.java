/*
 * Models a summoned or reward minion as a party character. It tracks the adventurer that owns it,
 * how many turns it has lasted, and how long it may last. An optional reward type marks it as a
 * reward minion when it is present. The elapsed count only grows, through
 * incrementSummonedCharacterElapsedTurns, and comparing it with the duration is left to callers.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.reward.RewardType;

public class MinionCharacter extends PartyCharacter {
	private AdventurerCharacter summonedCharacterOwner;
	private long summonedCharacterTurnDuration;
	private long summonedCharacterElapsedTurns;
	private final RewardType rewardType;


	public MinionCharacter(State state,
						   String adventurerName,
						   CharacterType characterType,
						   CharacterClass characterClass,
						   CharacterClassDescription<MinionCharacter> minionCharacterClassDescription,
						   RewardType minionRewardType) {
		super(state, adventurerName, characterType, characterClass, minionCharacterClassDescription);
		this.rewardType = minionRewardType;
	}

	public boolean isRewardMinion() {
		return rewardType != null;
	}

	public RewardType getRewardType() {
		return rewardType;
	}

	/**
	 * Only MINION-type characters can be companions, and then only when their class description
	 * says so.
	 */
	public boolean isCompanionMinion() {
		if (getCharacterType() == CharacterType.MINION) {
			return this.getCharacterClassDescription().isCompanionMinion();
		}
		return false;
	}

	public AdventurerCharacter getSummonedCharacterOwner() {
		return this.summonedCharacterOwner;
	}


	public void setSummonedCharacterOwner(AdventurerCharacter summonedCharacterOwner) {
		this.summonedCharacterOwner = summonedCharacterOwner;
	}


	/**
	 * Starts at 0 and is never reset in this class.
	 */
	public void incrementSummonedCharacterElapsedTurns() {
		this.summonedCharacterElapsedTurns += 1L;
	}


	public long getSummonedCharacterElapsedTurns() {
		return this.summonedCharacterElapsedTurns;
	}


	public long getSummonedCharacterTurnDuration() {
		return this.summonedCharacterTurnDuration;
	}


	public void setSummonedCharacterTurnDuration(long summonedCharacterTurnDuration) {
		this.summonedCharacterTurnDuration = summonedCharacterTurnDuration;
	}


	public boolean isMinionCharacter() {
		return true;
	}
}
