// Stand-in for Google Play Games v2's GamesSignInClient: the sign-in calls the game makes.
package com.google.android.gms.games;

import com.google.android.gms.games.gamessignin.AuthResponse;
import com.google.android.gms.games.gamessignin.AuthScope;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Signs the player in to Play Games.
 */
public interface GamesSignInClient {
	Task<AuthenticationResult> isAuthenticated();

	Task<AuthenticationResult> signIn();

	Task<AuthResponse> requestServerSideAccess(String serverClientId, boolean forceRefreshToken, List<AuthScope> scopes);
}
