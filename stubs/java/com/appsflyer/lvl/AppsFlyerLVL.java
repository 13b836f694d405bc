package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's optional Play licensing add-on (com.appsflyer:lvl, not served), which
 * the served AppsFlyer SDK calls when it logs an event. The licence server always refuses.
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    /**
     * Fails synchronously, nonce and context unused; real checks query Play.
     */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licensing service refused the check"));
    }
}
