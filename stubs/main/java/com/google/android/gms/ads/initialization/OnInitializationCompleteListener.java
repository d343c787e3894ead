// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when the SDK is ready.
package com.google.android.gms.ads.initialization;

/**
 * Receives the end of the SDK's initialisation.
 */
public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
