// Stand-in for Google Play services' ConnectionResult: the type ErrorUtil reads; the stand-ins never create one.
package com.google.android.gms.common;

/**
 * The result of a connection attempt to Play services.
 */
public class ConnectionResult {
	public String getErrorMessage() {
		return null;
	}
}
