/*
 * Holds one reward's fixed data: an id, two translation keys, a turn duration, its type, the
 * shared effect it switches, and whether the challenge world allows it. Text comes from the bundle
 * last passed to onLanguageChange.
 */
package com.solnevan.c2.model.reward;

import com.badlogic.gdx.utils.I18NBundle;

public class RewardDescription {

	private final String rewardId;
	private final String rewardTitleKey;
	private final String titleAndDescriptionKey;
	private final long rewardTurns;
	private final RewardType rewardType;
	private final RewardEffect rewardEffect;
	private final boolean challengeWorldSupported;

	/**
	 * Stays null until onLanguageChange runs, so the two text getters throw NullPointerException
	 * if called before then.
	 */
	private I18NBundle lang;
	public RewardDescription(String rewardId,
							 String rewardTitleKey,
							 String titleAndDescriptionKey,
							 long rewardTurns,
							 RewardType rewardType,
							 RewardEffect rewardEffect,
							 boolean challengeWorldSupported) {
		this.rewardId = rewardId;
		this.rewardTitleKey = rewardTitleKey;
		this.titleAndDescriptionKey = titleAndDescriptionKey;
		this.rewardTurns = rewardTurns;
		this.rewardType = rewardType;
		this.rewardEffect = rewardEffect;
		this.challengeWorldSupported = challengeWorldSupported;
	}

	public String getRewardId() {
		return rewardId;
	}

	public String getRewardTitle() {
		// Returns the bundle's text for the key, not the key itself.
		return lang.get(rewardTitleKey);
	}

	public String getTitleAndDescription() {
		return lang.get(titleAndDescriptionKey);
	}

	public long getRewardTurns() {
		return rewardTurns;
	}

	public boolean isChallengeWorldSupported() {
		return challengeWorldSupported;
	}

	public RewardType getRewardType() {
		return rewardType;
	}

	public RewardEffect getRewardEffect() {
		return rewardEffect;
	}

	public void onLanguageChange(I18NBundle lang) {
		this.lang = lang;
	}
}
