package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served): only the
 * members the AppsFlyer SDK calls when it logs an event. Without Google Play's licensing service
 * there is no licence to check, so every check reports failure to its listener.
 */
public final class AppsFlyerLVL {

    /** The SDK's listener for a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {}

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("Licence verification is not available"));
    }
}
