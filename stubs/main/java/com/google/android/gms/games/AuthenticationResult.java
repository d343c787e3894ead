// Stand-in for Google Play Games v2's AuthenticationResult: whether the player is signed in.
package com.google.android.gms.games;

/**
 * The answer of a sign-in check.
 */
public class AuthenticationResult {
	private final boolean authenticated;

	AuthenticationResult(boolean authenticated) {
		this.authenticated = authenticated;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}
}
