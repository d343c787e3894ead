// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Starts the Mobile Ads SDK.
 */
public final class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		listener.onInitializationComplete(Collections::emptyMap);
	}
}
