package com.payu.payuanalytics.analytics.model;

import android.util.Log;

/** Stand-in for PayU's analytics client: only log(), which PhonePeBridge calls; events go to the device log, nowhere else. */
public class PayUAnalytics {
    public void log(String event) {
        Log.i("PayUAnalytics", event);
    }
}
