// Stand-in for Google Play Games' GamesClientStatusCodes: the stand-in has no table of names, so a code reads as its number.
package com.google.android.gms.games;

/**
 * Names the status codes of Play Games calls.
 */
public final class GamesClientStatusCodes {
	private GamesClientStatusCodes() {
	}

	public static String getStatusCodeString(int statusCode) {
		return Integer.toString(statusCode);
	}
}
