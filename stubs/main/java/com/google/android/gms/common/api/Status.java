// Stand-in for Google Play services' Status: a status code with its message.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * The status of a Play services call.
 */
public class Status {
	final int statusCode;
	private final String statusMessage;

	public Status(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	/**
	 * The stand-in has no connection results, so this is null.
	 */
	public ConnectionResult getConnectionResult() {
		return null;
	}

	@Override
	public String toString() {
		return "Status{statusCode=" + statusCode + ", statusMessage=" + statusMessage + "}";
	}
}
