package com.truecaller.android.sdk.oAuth;

/** Stand-in for the one-tap sign-in SDK (not served): a granted authorization code. */
public final class TcOAuthData {
    private final String authorizationCode;

    public TcOAuthData(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
