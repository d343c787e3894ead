/*
 * Defines the fixed table of seven rewards, one per RewardType, each tied to its RewardSettings
 * effect. It also pushes the current language bundle to every entry. Rewards builds one Reward per
 * entry in table order, so the order here sets the order of Rewards.getRewards.
 */
package com.solnevan.c2.model.reward;

import com.badlogic.gdx.utils.I18NBundle;

public class RewardDescriptions {
	/**
	 * Durations are counted in turns: 8 × 60 × 60 gives 28800, 2 × 60 × 60 gives 7200 and 4 × 60 ×
	 * 60 gives 14400.
	 */
	public static final long STANDARD_REWARD_DURATION = 8 * 60 * 60L;
	public static final long FRIENDLY_BOSS_REWARD_DURATION = 2 * 60 * 60L;
	public static final long NINJA_COW_REWARD_DURATION = 2 * 60 * 60L;
	public static final long AUTO_DETECT_REWARD_DURATION = 4 * 60 * 60L;

	/**
	 * Stun prevention is the only entry passed false, so it is the only reward the challenge world
	 * refuses. Ids must be distinct, since Rewards.getRewardById returns the first match.
	 */
	public static final RewardDescription[] DESCRIPTIONS = {
			new RewardDescription("doubleAdventurePoints",
					"reward_title_double_adventure_points", "reward_title_and_description_double_adventure_points",
					STANDARD_REWARD_DURATION,
					RewardType.DOUBLE_ADVENTURE_POINTS, RewardSettings.ADVENTURE_POINT_MULTIPLIER,
					true),
			new RewardDescription("doubleDamage",
					"reward_title_extra_damage", "reward_title_and_description_extra_damage",
					STANDARD_REWARD_DURATION,
					RewardType.DOUBLE_DAMAGE, RewardSettings.DAMAGE_MULTIPLIER,
					true),
			new RewardDescription("doublePotionLength",
					"reward_title_double_potion_lengths", "reward_title_and_description_double_potion_lengths",
					STANDARD_REWARD_DURATION,
					RewardType.DOUBLE_POTION_LENGTH, RewardSettings.POTION_LENGTH_MULTIPLIER,
					true),
			new RewardDescription("stunPrevention",
					"reward_title_no_stuns", "reward_title_and_description_no_stuns",
					STANDARD_REWARD_DURATION,
					RewardType.STUN_PREVENTION, RewardSettings.NO_STUNNED_ADVENTURERS,
					false),
			new RewardDescription("friendlyBoss",
					"reward_title_boss_monster", "reward_title_and_description_boss_monster",
					FRIENDLY_BOSS_REWARD_DURATION,
					RewardType.FRIENDLY_BOSS, RewardSettings.FRIENDLY_BOSS_EFFECT,
					true),
			new RewardDescription("ninjaCows",
					"reward_title_cows", "reward_title_and_description_cows",
					NINJA_COW_REWARD_DURATION,
					RewardType.NINJA_COWS, RewardSettings.NINJA_COWS_EFFECT,
					true),
			new RewardDescription("autoDetectChest",
					"reward_title_auto_detect_chests", "reward_title_and_description_auto_detect_chests",
					AUTO_DETECT_REWARD_DURATION,
					RewardType.AUTO_DETECT_CHESTS, RewardSettings.AUTO_DETECT_CHESTS,
					true),
			};

	/**
	 * Must run before any title is read, because each description's bundle starts out null.
	 */
	public static void onLanguageChange(I18NBundle lang) {
		for (RewardDescription rewardDescription : DESCRIPTIONS) {
			rewardDescription.onLanguageChange(lang);
		}
	}
}
