/*
 * Callbacks, with no arguments, for when a connection succeeds, drops or fails.
 */
package com.solnevan.c2.connection;

public interface PlayerConnectionListener
{
	void onConnected();

	void onDisconnected();

	void onConnectionFailed();
}
