/*
 * Drives rewarded video ads through the Google Mobile Ads SDK and tracks progress in an
 * AdvertisementState. The constructor starts SDK initialization, and no load runs until
 * onInitializationComplete sets its flag. A State passed in through onSaveLoad supplies both the
 * no-ads purchase check and the localized error texts. showVideo stores the game's callback and
 * shows the ad on the UI thread. The SDK then reports through onUserEarnedReward and the
 * full-screen content callback, which pass success or exit back through
 * AndroidThreadUtil.runOnGdxThread and start the next load.
 */
package com.solnevan.c2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.AdvertisementCallback;
import com.solnevan.c2.view.AdvertisementController;

import java.util.Map;

public class AndroidAdvertisementController
		implements AdvertisementController,
		           OnInitializationCompleteListener,
		           OnUserEarnedRewardListener
{
	/**
	 * Load-failure retries stop once failureCount reaches this. A load, show or impression resets
	 * the count to zero, and other triggers such as reloadVideo still start loads.
	 */
	private static final int MAX_FAIL_COUNT = 15;
	/**
	 * One hour, since 1000 ms * 60 * 60 = 3,600,000 ms; updateForTurn reloads a ready ad older
	 * than this.
	 */
	private static final long MAX_AD_AGE_MILLIS = 1000 * 60 * 60;

	private final AndroidLauncher androidLauncher;

	private final String adUnitId;

	/**
	 * Game callback from the latest showVideo; notifyExit clears it, while onUserEarnedReward
	 * leaves it in place.
	 */
	private AdvertisementCallback callback;
	/**
	 * Loaded save state, null until onSaveLoad; supplies the no-ads purchase flag and the language
	 * table for error messages.
	 */
	private State state;

	private RewardedAd rewardedAd;
	private boolean initializationComplete;
	/**
	 * Wall-clock time at which the held ad loaded, read by updateForTurn; reset to 0 when a load
	 * fails.
	 */
	private long rewardedAdTime;

	private int failureCount;
	/**
	 * Language key of the last error, resolved by getErrorMessage; null after a successful load,
	 * show or impression.
	 */
	private String errorCodeKey;
	private AdvertisementState advertisementState;

	AndroidAdvertisementController(final AndroidLauncher androidLauncher, final String adUnitId)
	{
		super();
		this.androidLauncher = androidLauncher;
		this.adUnitId = adUnitId;
		this.advertisementState = AdvertisementState.IDLE;

		// Registers this object as the completion listener; loadRewardedVideoAd refuses to run
		// until onInitializationComplete has run.
		MobileAds.initialize(androidLauncher, this);
	}

	/**
	 * Starts one ad request unless the SDK is not ready, a request is pending or the player bought
	 * no-ads. A failure, whether reported by the callback or thrown, clears the held ad, ends any
	 * game wait and calls this method again at once. Starting from failureCount 0, that allows 15
	 * attempts in a row: the 15th failure makes the count 15 and ends the chain.
	 */
	private void loadRewardedVideoAd()
	{
		if (!this.initializationComplete)
		{
			Log.info("AndroidLauncher.loadRewardedVideoAd() Not loading ad: Initialization not complete.");
			return;
		}
		if (this.advertisementState == AdvertisementState.VIDEO_LOADING)
		{
			Log.info("AndroidLauncher.loadRewardedVideoAd() Not loading ad: advertisement state: video loading");
			return;
		}
		if (this.isAdsDisabled())
		{
			Log.info("AndroidLauncher.loadRewardedVideoAd() Not loading ad: User purchased IAP for no ads.");
			return;
		}
		// Set before the request, so a second call made while it is pending returns at the
		// VIDEO_LOADING check.
		this.advertisementState = AdvertisementState.VIDEO_LOADING;
		Log.info("AndroidLauncher.loadRewardedVideoAd() Loading add.");

		try
		{
			RewardedAd.load(this.androidLauncher, this.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback()
			{
				@Override
				public void onAdLoaded(RewardedAd ad)
				{
					Log.info("AndroidLauncher.onAdLoaded() rewardedAd=" + ad);
					failureCount = 0;
					advertisementState = AdvertisementState.VIDEO_LOADED_AND_READY;
					rewardedAd = ad;
					rewardedAdTime = System.currentTimeMillis();
					// Sends this ad's show, dismiss, failure and impression events to the shared
					// fullScreenContentCallback.
					rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
					errorCodeKey = null;
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError)
				{
					Log.error("AndroidLauncher.onAdFailedToLoad() message=" + loadAdError.getMessage() + " loadAdError=" + loadAdError);
					failureCount++;
					advertisementState = AdvertisementState.VIDEO_FAILED_TO_LOAD;
					// Stored as a language key so getErrorMessage can return localized text.
					errorCodeKey = getAdFailedToLoadErrorCodeKey(loadAdError.getCode());
					// A game still waiting from showVideo gets onExit, since no ad arrives for it.
					notifyExit();
					rewardedAd = null;
					rewardedAdTime = 0;
					// Retries while under the limit; for example, the 3rd failure makes
					// failureCount 3 and loads again.
					if (failureCount < MAX_FAIL_COUNT)
					{
						loadRewardedVideoAd();
					}
				}
			});
		}
		catch (Exception e)
		{
			// A thrown request is handled like a load failure, but with its own error key.
			this.advertisementState = AdvertisementState.VIDEO_FAILED_TO_LOAD;
			this.failureCount++;
			this.errorCodeKey = "admob_request_error_unexpected_exception";
			this.notifyExit();
			this.rewardedAd = null;
			this.rewardedAdTime = 0;
			if (this.failureCount < MAX_FAIL_COUNT)
			{
				this.loadRewardedVideoAd();
			}
		}
	}

	@Override
	public void showVideo(AdvertisementCallback callback)
	{
		// Stored even when no ad is ready, so a following load failure can still send onExit to
		// it.
		this.callback = callback;
		if (this.rewardedAd != null)
		{
			this.androidLauncher.runOnUiThread(() ->
			{
				// Checked again inside the runnable because rewardedAd can change between posting
				// and running.
				if (this.rewardedAd != null)
				{
					if (this.advertisementState == AdvertisementState.VIDEO_LOADED_AND_READY)
					{
						Log.info("AndroidLauncher.showVideo()");
						// Passing this object as the listener makes the reward arrive in
						// onUserEarnedReward.
						this.rewardedAd.show(this.androidLauncher, this);
						this.errorCodeKey = null;
						this.advertisementState = AdvertisementState.VIDEO_PLAYING;
					}
					else
					{
						Log.error("AndroidLauncher.showVideo() Video is not loaded or ready");
						this.loadRewardedVideoAd();
					}
				}
				else
				{
					Log.error("AndroidLauncher.showVideo() REWARDED AD IS NULL IN THE RUNNABLE - not showing nothing");
					this.loadRewardedVideoAd();
				}
			});
		}
		else
		{
			Log.error("AndroidLauncher.showVideo() REWARDED AS IS NULL - not showing nothing");
			// With no ad held, a load is requested on the UI thread instead; the game's callback
			// is not called here.
			this.androidLauncher.runOnUiThread(this::loadRewardedVideoAd);
		}
	}

	@Override
	public void reloadVideo()
	{
		// The load is posted to the UI thread, where it returns early if one is pending, the SDK
		// is not ready or ads are disabled.
		this.androidLauncher.runOnUiThread(this::loadRewardedVideoAd);
	}

	@Override
	public boolean isVideoLoaded()
	{
		return this.advertisementState == AdvertisementState.VIDEO_LOADED_AND_READY;
	}

	@Override
	public boolean isError()
	{
		return this.advertisementState == AdvertisementState.VIDEO_FAILED_TO_LOAD;
	}

	@Override
	public String getErrorMessage()
	{
		// Looks the stored key up in the state's language table; a null key gives null.
		return this.errorCodeKey == null ? null : this.state.lang.get(this.errorCodeKey);
	}

	@Override
	public boolean isVideoPlaying()
	{
		return this.advertisementState == AdvertisementState.VIDEO_PLAYING;
	}

	@Override
	public void onUserResume()
	{
		// Runs on the calling thread, unlike reloadVideo, which posts to the UI thread.
		this.loadRewardedVideoAd();
	}

	/**
	 * Tells the waiting game, if any, that the ad will not play or has ended, and forgets it, so
	 * that a later failure tells it nothing.
	 */
	private void notifyExit()
	{
		if (this.callback != null)
		{
			final AdvertisementCallback exitCallback = this.callback;
			// Cleared before the call is posted, so a second notifyExit before it runs finds null
			// and does not send onExit twice.
			this.callback = null;
			AndroidThreadUtil.runOnGdxThread(this.androidLauncher, () ->
			{
				exitCallback.onExit();
			});
		}
	}

	/**
	 * The reward arrives while the ad is still on screen. The state leaves VIDEO_PLAYING here, so
	 * onAdDismissedFullScreenContent neither resets it nor loads again.
	 */
	@Override
	public void onUserEarnedReward(RewardItem rewardItem)
	{
		Log.info("AndroidLauncher.onUserEarnedReward() rewardItem=" + rewardItem);
		this.advertisementState = AdvertisementState.IDLE;
		this.errorCodeKey = null;
		this.loadRewardedVideoAd();
		// The callback is kept rather than cleared, so the dismissal that follows still sends
		// onExit after onSuccess.
		if (this.callback != null)
		{
			final AdvertisementCallback successCallback = this.callback;
			AndroidThreadUtil.runOnGdxThread(this.androidLauncher, () ->
			{
				successCallback.onSuccess();
			});
		}
	}

	/**
	 * Maps a load error code to a language key; any code not listed gives
	 * admob_error_unknown_error.
	 */
	private static String getAdFailedToLoadErrorCodeKey(int errorCode)
	{
		switch (errorCode)
		{
			case AdRequest.ERROR_CODE_APP_ID_MISSING:
				return "admob_request_error_app_id_missing";
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				return "admob_request_error_internal_error";
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				return "admob_request_error_invalid_request";
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				return "admob_request_error_network_error";
			case AdRequest.ERROR_CODE_MEDIATION_NO_FILL:
				return "admob_request_error_mediation_no_fill";
			case AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH:
				return "admob_request_error_request_id_mismatch";
			case AdRequest.ERROR_CODE_NO_FILL:
				return "admob_request_error_no_fill";
		}
		return "admob_error_unknown_error";
	}

	/**
	 * Maps a show error code to its own set of keys, falling back to the same unknown-error key.
	 */
	private static String getFullScreenContentErrorCodeKey(int errorCode)
	{
		switch (errorCode)
		{
			case FullScreenContentCallback.ERROR_CODE_INTERNAL_ERROR: return "admob_error_internal_error";
			case FullScreenContentCallback.ERROR_CODE_AD_REUSED: return "admob_error_ad_reused";
			case FullScreenContentCallback.ERROR_CODE_AD_NOT_READY: return "admob_error_ad_not_ready";
			case FullScreenContentCallback.ERROR_CODE_APP_NOT_FOREGROUND: return "admob_error_ad_not_foreground";
			case FullScreenContentCallback.ERROR_CODE_MEDIATION_SHOW_ERROR: return "admob_error_mediation_show_error";
		}
		return "admob_error_unknown_error";
	}

	/**
	 * Attached to every loaded ad; its methods write the same fields as the load callback.
	 */
	private final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback()
	{
		@Override
		public void onAdShowedFullScreenContent()
		{
			Log.info("AndroidLauncher.onAdShowedFullScreenContent()");
			advertisementState = AdvertisementState.VIDEO_PLAYING;
			errorCodeKey = null;
			failureCount = 0;
		}

		@Override
		public void onAdDismissedFullScreenContent()
		{
			Log.info("AndroidLauncher.onAdDismissedFullScreenContent()");
			errorCodeKey = null;
			// A load started by onUserEarnedReward during playback has already left VIDEO_PLAYING.
			boolean wasPlaying = advertisementState == AdvertisementState.VIDEO_PLAYING;
			if (wasPlaying)
			{
				advertisementState = AdvertisementState.IDLE;
			}
			// Called in both cases, ending the game's wait once the ad closes.
			notifyExit();
			if (wasPlaying)
			{
				loadRewardedVideoAd();
			}
		}

		@Override
		public void onAdFailedToShowFullScreenContent(AdError adError)
		{
			// A show failure marks the state failed and reloads whatever failureCount is; only the
			// load path checks MAX_FAIL_COUNT.
			super.onAdFailedToShowFullScreenContent(adError);
			errorCodeKey = getFullScreenContentErrorCodeKey(adError.getCode());
			advertisementState = AdvertisementState.VIDEO_FAILED_TO_LOAD;
			failureCount++;
			Log.error("AndroidAdvertisementController.onAdFailedToShowFullScreenContent() error=" + errorCodeKey);
			notifyExit();
			loadRewardedVideoAd();
		}

		@Override
		public void onAdImpression()
		{
			super.onAdImpression();
			Log.info("AndroidLauncher.onAdImpression()");
			// An impression counts as a working ad, so the failure streak restarts at zero.
			failureCount = 0;
			errorCodeKey = null;
		}
	};

	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus)
	{
		StringBuilder sb = new StringBuilder();
		// Logs each mediation adapter's state and description, one per line.
		for (Map.Entry<String, AdapterStatus> adapterEntry : initializationStatus.getAdapterStatusMap().entrySet())
		{
			AdapterStatus status = adapterEntry.getValue();
			sb.append(adapterEntry.getKey())
			  .append(": status=").append(status.getInitializationState())
			  .append(", desc=").append(status.getDescription())
			  .append("\n");
		}
		Log.info("AndroidLauncher.onInitializationComplete() \n" + sb);

		this.initializationComplete = true;
		// Needs a loaded State; if it is still null, the first load happens in onSaveLoad instead.
		if (this.state != null && !this.state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased())
		{
			loadRewardedVideoAd();
		}
	}

	@Override
	public void onSaveLoad(State state)
	{
		// Assigned even when null, in which case isAdsDisabled returns false.
		this.state = state;
		if (state == null)
		{
			Log.error("AndroidLauncher.onSaveLoad() NULL STATE?");
			return;
		}
		// Before initialization completes, onInitializationComplete makes the first load instead.
		if (this.initializationComplete)
		{
			if (!this.isAdsDisabled())
			{
				this.androidLauncher.runOnUiThread(this::loadRewardedVideoAd);
			}
		}
	}

	@Override
	public void updateForTurn()
	{
		// Refreshes a ready ad once it is over an hour old. For example, an ad loaded at t=0 and
		// checked at t=3,600,001 ms is reloaded.
		if (this.initializationComplete && !this.isAdsDisabled())
		{
			if (this.advertisementState == AdvertisementState.VIDEO_LOADED_AND_READY)
			{
				if ((System.currentTimeMillis() - this.rewardedAdTime) > MAX_AD_AGE_MILLIS)
				{
					this.androidLauncher.runOnUiThread(this::loadRewardedVideoAd);
				}
			}
		}
	}

	private boolean isAdsDisabled()
	{
		// With no State loaded this returns false, so ads are treated as allowed.
		return this.state != null && this.state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();
	}
}
