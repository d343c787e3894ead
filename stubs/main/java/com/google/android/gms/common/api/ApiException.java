// Stand-in for Google Play services' ApiException: a failed call with its Status.
package com.google.android.gms.common.api;

/**
 * The exception of a failed Play services Task, carrying the status code.
 */
public class ApiException extends Exception {
	private final Status status;

	public ApiException(Status status) {
		super(status.statusCode + ": " + status.getStatusMessage());
		this.status = status;
	}

	public int getStatusCode() {
		return status.statusCode;
	}

	public Status getStatus() {
		return status;
	}
}
