/*
 * Logs failures of Play Games tasks, adding the status code and readable names for it when the
 * exception is an ApiException. A null exception logs just the context text. The private helpers
 * turn a status code into a short name and an ApiException's status into one detail string.
 */
package com.solnevan.c2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.solnevan.c2.util.Log;

public class ErrorUtil {
	public static void logTaskError(String context, Exception ex) {
		if (ex == null) {
			Log.error(context);
			return;
		}

		if (ex instanceof ApiException) {
			ApiException apiException = (ApiException) ex;
			int statusCode = apiException.getStatusCode();

			Log.error(context +
					  " GAMES_CLIENT_CODE: " + GamesClientStatusCodes.getStatusCodeString(statusCode) +
					  ", ACTIVITY RESULT: " + getActivityResultCode(statusCode) +
					  " status code: " + statusCode, ex);
		} else {
			Log.error(context, ex);
		}
	}

	/**
	 * Maps five specific status codes to names; any other code gives N/A.
	 */
	private static String getActivityResultCode(int statusCode) {
		if (statusCode == 10004) {
			return "APP_MISCONFIGURED";
		} else if (statusCode == 10003) {
			return "LICENSE_FAILED";
		} else if (statusCode == 10006) {
			return "NETWORK_FAILURE";
		} else if (statusCode == 10001) {
			return "RECONNECT_REQUIRED";
		} else if (statusCode == 10002) {
			return "SIGN_IN_FAILED";
		}

		return "N/A";
	}

	private static String getApiExceptionMessageDetails(ApiException ex) {
		int errorCode = ex.getStatusCode();
		Status status = ex.getStatus();
		String errorMessage = status.getStatusMessage();
		ConnectionResult connectionResult = status.getConnectionResult();

		// Uses n/a from getConnectionResultMessage when the status carries no connection result.
		return "API_EXCEPTION" +
			   " CODE= " + errorCode +
			   " STATUS=" + status +
			   " STATUS_MESSAGE=" + errorMessage +
			   " CONNECTION_RESULT=" + getConnectionResultMessage(connectionResult);
	}

	private static String getConnectionResultMessage(ConnectionResult connectionResult) {
		return connectionResult == null ? "n/a" : connectionResult.getErrorMessage();
	}
}
