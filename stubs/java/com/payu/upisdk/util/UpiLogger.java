package com.payu.upisdk.util;

import android.content.Context;
import android.util.Log;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;

/** Stand-in for PayU UPI SDK's logger: only the members that the PhonePe and Samsung Pay bridges call. */
public final class UpiLogger {
    private static final PayUAnalytics analytics = new PayUAnalytics();

    private UpiLogger() {
    }

    public static void log(String message) {
        Log.d("PayUUpiSdk", message);
    }

    public static PayUAnalytics getAnalytics(Context context) {
        return analytics;
    }
}
