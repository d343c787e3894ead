// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told when a rewarded ad grants its reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Receives the reward of a watched rewarded ad.
 */
public interface OnUserEarnedRewardListener {
	void onUserEarnedReward(RewardItem rewardItem);
}
