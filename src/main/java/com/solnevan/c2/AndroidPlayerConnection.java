/*
 * Tracks Google Play Games sign-in state and reports each outcome to registered listeners on the
 * libGDX thread. Construction starts an authentication check at once; that check, signInSilently
 * and signIn each hand their Play Games task to handleAuthenticationResult, which calls
 * onConnected or onFailedToConnect. Those two set the shared initialized and signedIn flags and
 * post listener callbacks through AndroidThreadUtil. A listener added after a successful sign-in
 * is told straight away, so callers may register before or after the check finishes.
 */
package com.solnevan.c2;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.gamessignin.AuthResponse;
import com.google.android.gms.games.gamessignin.AuthScope;
import com.google.android.gms.tasks.Task;
import com.solnevan.c2.connection.PlayerConnection;
import com.solnevan.c2.connection.PlayerConnectionListener;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidPlayerConnection implements PlayerConnection {
	private static final String OAUTH_2_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";

	private final AndroidLauncher activity;
	private final List<PlayerConnectionListener> connectionListeners;

	private final GamesSignInClient gamesSignInClient;

	/**
	 * initialized becomes true once any authentication attempt finishes, whether it succeeded or
	 * failed; signedIn holds the result of the latest attempt.
	 */
	private boolean initialized;
	private boolean signedIn;

	AndroidPlayerConnection(AndroidLauncher activity) {
		this.activity = activity;
		connectionListeners = new ArrayList<>();
		gamesSignInClient = PlayGames.getGamesSignInClient(this.activity);
		// Called after the listener list and the client are set, since its completion callback
		// uses both.
		checkIfAutomaticallySignedIn();
	}

	private void checkIfAutomaticallySignedIn() {
		gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> handleAuthenticationResult(task, "checkIfAutomaticallySignedIn"));
	}

	@Override
	public void signInSilently() {
		gamesSignInClient.isAuthenticated().addOnCompleteListener(task -> handleAuthenticationResult(task, "signInSilently"));
	}

	@Override
	public void signIn() {
		gamesSignInClient.signIn().addOnCompleteListener(task -> handleAuthenticationResult(task, "signIn"));
	}

	/**
	 * Success needs all three checks to pass; a successful task whose player is not authenticated
	 * still counts as failure, and because getException() is null then, logTaskError logs only the
	 * context text.
	 */
	private void handleAuthenticationResult(Task<AuthenticationResult> task, String methodName) {
		// getResult() throws on a failed task, so only read it after success.
		AuthenticationResult authenticationResult = task.isSuccessful() ? task.getResult() : null;

		if (task.isSuccessful() && authenticationResult != null && authenticationResult.isAuthenticated()) {
			onConnected();
		} else {
			ErrorUtil.logTaskError("AndroidPlayerConnection." + methodName + "() Failed to authenticate.", task.getException());
			onFailedToConnect();
		}
	}

	@SuppressWarnings("unused")
	private void requestServerSideAccess() {
		// Asks for server-side access for the web client ID with the two scopes, without forcing a
		// refresh token; on success it marks the player signed in and logs the granted scopes
		// before notifying listeners.
		final boolean forceRefreshToken = false;

		List<AuthScope> requestedScopes = Arrays.asList(
				AuthScope.GAMES_LITE,
				AuthScope.DRIVE_APP_FOLDER);

		gamesSignInClient.requestServerSideAccess(OAUTH_2_WEB_CLIENT_ID, forceRefreshToken, requestedScopes)
				.addOnCompleteListener(task -> {
					if (task.isSuccessful()) {
						Log.info("signIn SUCCESSFUL *********************************************");
						AuthResponse authResponse = task.getResult();

						signedIn = true;

						List<AuthScope> grantedScopes = authResponse.getGrantedScopes();

						Log.info("Sign-in successful:");
						Log.info("Granted Scopes: " + grantedScopes);

						onConnected();
					} else {
						Log.info("signIn NOT-SUCCESSFUL xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
						// Authentication failed
						ErrorUtil.logTaskError("AndroidPlayerConnection.signInSilently()", task.getException());
						onFailedToConnect();
					}
				});

	}

	@Override
	public String getSignInName() {
		return "Unknown";
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void signOut() {
	}

	/**
	 * Moves onto the Android UI thread before starting the silent check, so it can be called from
	 * other threads.
	 */
	public void signInSilentlyFromResume() {
		activity.runOnUiThread(this::signInSilently);
	}

	@Override
	public void addConnectionListener(PlayerConnectionListener listener) {
		if (listener == null || connectionListeners.contains(listener)) {
			// Ignore null or already registered listeners.
			return;
		}

		connectionListeners.add(listener);

		// A late listener still learns of an earlier successful sign-in; an earlier failure is not
		// replayed, so it only hears of later failures.
		if (isSignedIn()) {
			AndroidThreadUtil.runOnGdxThread(activity, listener::onConnected);
		}
	}

	private void onConnected() {
		initialized = true;
		signedIn = true;

		if (!connectionListeners.isEmpty()) {
			// The size is read when the runnable is posted, so listeners added in between are
			// notified by addConnectionListener instead.
			final int size = connectionListeners.size();
			AndroidThreadUtil.runOnGdxThread(activity, () -> {
                for (int i = 0; i < size; i++) {
                    connectionListeners.get(i).onConnected();
                }
            });
		}
	}

	/**
	 * Unlike onConnected, the list size is read when the runnable runs, so listeners added before
	 * then also get onConnectionFailed.
	 */
	private void onFailedToConnect() {
		Log.info("AndroidPlayerConnection.onFailedToConnect()");
		initialized = true;
		signedIn = false;

		if (!connectionListeners.isEmpty()) {
			AndroidThreadUtil.runOnGdxThread(activity, () -> {
                int size = connectionListeners.size();
                for (int i = 0; i < size; i++) {
                    connectionListeners.get(i).onConnectionFailed();
                }
            });
		}
	}
}
