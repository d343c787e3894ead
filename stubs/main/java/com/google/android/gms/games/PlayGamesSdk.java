// Stand-in for Google Play Games v2's PlayGamesSdk: nothing to set up.
package com.google.android.gms.games;

import android.content.Context;

/**
 * Initialises Play Games for the app; the stand-in needs no set-up.
 */
public final class PlayGamesSdk {
	private PlayGamesSdk() {
	}

	public static void initialize(Context context) {
	}
}
