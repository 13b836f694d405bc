package com.payu.upisdk.util;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for PayU UPI SDK's PayUtils: only the members that PhonePeBridge (and Upi) call. */
public class PayUtils {

    /** Records which plug-in version takes part, in the SDK log. */
    public void addVersionInfo(String className, String version, String name) {
        UpiLogger.log(name + " " + className + " " + version);
    }

    /** The value posted under this exact name, decoded; null when absent. */
    public String getPostDataValue(String postData, String name) {
        return parsePostData(postData).get(name);
    }

    /** The fields of form-encoded post data, in order; empty for null. */
    public static Map<String, String> parsePostData(String postData) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (postData == null || postData.isEmpty()) return fields;
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(Uri.decode(name), Uri.decode(value));
        }
        return fields;
    }

    /** One analytics event as JSON text. */
    public static String buildAnalyticsEvent(Context context, String key, String value, String merchantKey, String txnid) {
        try {
            return new JSONObject()
                    .put("key", key)
                    .put("value", value)
                    .put("merchant_key", merchantKey)
                    .put("txnid", txnid)
                    .put("package_name", context.getPackageName())
                    .put("ts", System.currentTimeMillis())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
