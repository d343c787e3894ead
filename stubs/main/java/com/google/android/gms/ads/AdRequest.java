// Stand-in for Google Mobile Ads' AdRequest: an ad request and its load error codes.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;
	public static final int ERROR_CODE_APP_ID_MISSING = 8;
	public static final int ERROR_CODE_MEDIATION_NO_FILL = 9;
	public static final int ERROR_CODE_REQUEST_ID_MISMATCH = 10;

	private AdRequest() {
	}

	/**
	 * Builds an AdRequest.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
