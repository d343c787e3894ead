// Stand-in for Google Mobile Ads' RewardedAd: every load gives an ad, and showing it plays through and grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded rewarded ad. load() answers onAdLoaded at once; show() posts to the main Looper, so
 * after it returns: shown, impression, reward earned, dismissed.
 */
public class RewardedAd {
	private FullScreenContentCallback fullScreenContentCallback;

	private RewardedAd() {
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
		loadCallback.onAdLoaded(new RewardedAd());
	}

	public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
		this.fullScreenContentCallback = fullScreenContentCallback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			fullScreenContentCallback.onAdShowedFullScreenContent();
			fullScreenContentCallback.onAdImpression();
			rewardListener.onUserEarnedReward(new RewardItem());
			fullScreenContentCallback.onAdDismissedFullScreenContent();
		});
	}
}
