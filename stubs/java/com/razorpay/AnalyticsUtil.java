package com.razorpay;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Razorpay Custom UI's analytics: only the members InternalCallbackForwarder calls; events go to the device log, nowhere else. */
final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    static void trackEvent(AnalyticsEvent event) {
        Log.i("RazorpayAnalytics", event.name());
    }

    static void trackEvent(AnalyticsEvent event, JSONObject properties) {
        Log.i("RazorpayAnalytics", event.name() + " " + properties);
    }

    static JSONObject getJSONResponse(Map<?, ?> values) {
        return new JSONObject(values);
    }

    static JSONObject getJSONResponse(String response) {
        try {
            return new JSONObject().put("response", response);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
