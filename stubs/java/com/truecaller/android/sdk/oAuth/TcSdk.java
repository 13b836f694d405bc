package com.truecaller.android.sdk.oAuth;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Stand-in for the one-tap sign-in SDK (not served). No account is signed in on this device
 * unless a test or the start sets one with {@link #setSignedInNumber}; then an authorization
 * request answers with a code carrying that number and the request's PKCE challenge, which the
 * stubs/ backend checks against the verifier the app sends with it.
 */
public final class TcSdk {
    private static TcSdk instance;
    private static String signedInNumber;

    private final TcSdkOptions options;
    private String state;
    private String codeChallenge;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    public static void setSignedInNumber(String number) {
        signedInNumber = number;
    }

    public static void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static TcSdk getInstance() {
        if (instance == null) throw new IllegalStateException("TcSdk.init was not called");
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return signedInNumber != null;
    }

    public void setLocale(Locale locale) {}

    public void setOAuthState(String state) {
        this.state = state;
    }

    public void setOAuthScopes(String[] scopes) {}

    public void setCodeChallenge(String codeChallenge) {
        this.codeChallenge = codeChallenge;
    }

    /**
     * Answers at once through the callback, unlike the real SDK, which opens a consent screen and
     * reports later.
     */
    public void getAuthorizationCode(Activity activity) {
        if (signedInNumber == null) {
            options.callback.onFailure(new TcOAuthError(2, "No account signed in"));
        } else if (codeChallenge == null || state == null) {
            options.callback.onVerificationRequired(new TcOAuthError(14, "Verification required"));
        } else {
            String code = Base64.encodeToString((signedInNumber + ":" + codeChallenge).getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP);
            options.callback.onSuccess(new TcOAuthData(code));
        }
    }

    /**
     * Does nothing here, whereas the real SDK reads the consent result from this call.
     */
    public void onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {}
}
