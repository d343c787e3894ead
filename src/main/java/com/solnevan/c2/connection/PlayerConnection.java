/*
 * Contract for player sign-in and sign-out, sign-in state queries and connection listeners.
 */
package com.solnevan.c2.connection;

public interface PlayerConnection
{
	void addConnectionListener(PlayerConnectionListener connectionListener);

	void signInSilently();

	void signIn();

	void signOut();

	boolean isSignedIn();

	boolean isInitialized();

	String getSignInName();
}
