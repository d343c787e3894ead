// Stand-in for Google Play Games v2's PlayGames: hands out a sign-in client whose outcome a test sets, and the snapshot store.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.games.gamessignin.AuthResponse;
import com.google.android.gms.games.gamessignin.AuthScope;
import com.google.android.gms.games.snapshot.SnapshotStore;
import com.google.android.gms.tasks.CompletedTask;
import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * Entry point to the Play Games clients. Sign-in answers with the outcome set by
 * {@link #setSignInOutcome} (default: the player signs in); its listeners are posted to the main
 * Looper like the real SDK's.
 */
public final class PlayGames {
	private static boolean authenticated = true;
	private static Exception signInError;

	private PlayGames() {
	}

	/**
	 * Test hook for the next isAuthenticated()/signIn(): a non-null error makes the task fail with
	 * it (e.g. new ApiException(new Status(4, ...))); otherwise the task succeeds and reports
	 * authenticated.
	 */
	public static void setSignInOutcome(boolean authenticated, Exception error) {
		PlayGames.authenticated = authenticated;
		signInError = error;
	}

	public static GamesSignInClient getGamesSignInClient(Activity activity) {
		return new GamesSignInClient() {
			@Override
			public Task<AuthenticationResult> isAuthenticated() {
				return new CompletedTask<>(new AuthenticationResult(authenticated), signInError, true);
			}

			@Override
			public Task<AuthenticationResult> signIn() {
				return isAuthenticated();
			}

			@Override
			public Task<AuthResponse> requestServerSideAccess(String serverClientId, boolean forceRefreshToken,
					List<AuthScope> scopes) {
				return new CompletedTask<>(new AuthResponse(scopes), signInError, true);
			}
		};
	}

	public static SnapshotsClient getSnapshotsClient(Activity activity) {
		return new SnapshotStore();
	}
}
