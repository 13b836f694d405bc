package com.truecaller.android.sdk.oAuth;

/** Stand-in for the one-tap sign-in SDK (not served): the result callback the login screen implements. */
public interface TcOAuthCallback {
    void onSuccess(TcOAuthData data);

    void onFailure(TcOAuthError error);

    void onVerificationRequired(TcOAuthError error);
}
