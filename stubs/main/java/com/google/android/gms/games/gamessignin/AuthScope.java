// Stand-in for Google Play Games v2's AuthScope, with the constants the game names.
package com.google.android.gms.games.gamessignin;

/**
 * Scopes a server-side access request asks for.
 */
public enum AuthScope {
	GAMES_LITE,
	DRIVE_APP_FOLDER
}
