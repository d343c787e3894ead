// Stand-in for Google Play Games v2's AuthResponse: the scopes granted to a server-side access request.
package com.google.android.gms.games.gamessignin;

import java.util.List;

/**
 * The answer to a server-side access request.
 */
public class AuthResponse {
	private final List<AuthScope> grantedScopes;

	public AuthResponse(List<AuthScope> grantedScopes) {
		this.grantedScopes = grantedScopes;
	}

	public List<AuthScope> getGrantedScopes() {
		return grantedScopes;
	}
}
