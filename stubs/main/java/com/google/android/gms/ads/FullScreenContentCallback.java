// Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a shown full-screen ad, with its show error codes.
package com.google.android.gms.ads;

/**
 * Hears what happens to a full-screen ad; every event does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_AD_REUSED = 1;
	public static final int ERROR_CODE_AD_NOT_READY = 2;
	public static final int ERROR_CODE_APP_NOT_FOREGROUND = 3;
	public static final int ERROR_CODE_MEDIATION_SHOW_ERROR = 4;

	public void onAdShowedFullScreenContent() {
	}

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdImpression() {
	}
}
