// Stand-in for Google Mobile Ads' AdapterStatus: the state of one ad adapter.
package com.google.android.gms.ads.initialization;

/**
 * Whether an ad adapter is ready, with a description.
 */
public interface AdapterStatus {
	/**
	 * The states of an adapter.
	 */
	enum State {
		NOT_READY,
		READY
	}

	State getInitializationState();

	String getDescription();
}
