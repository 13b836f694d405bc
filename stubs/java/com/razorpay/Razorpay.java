package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Razorpay Custom UI's Razorpay (com.razorpay:customui is not served): only the members that
 * UPIWebviewActivity and InternalCallbackForwarder call, plus a paid switch that only tests set.
 * submit() answers at once through InternalCallbackForwarder: failed, unless a test has called
 * setNextPaymentPaid(true). Nothing is sent anywhere.
 */
public class Razorpay extends BaseRazorpay {
    static final int PAYMENT_FAILED = 2;

    private static boolean nextPaymentPaid;

    private final String key;
    private WebView webView;
    private PaymentResultListener listener;

    public Razorpay(Activity activity, String key) {
        this.key = key;
    }

    /** Only tests call this: the next payment (one only) answers paid. */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    private static synchronized boolean takePaid() {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        return paid;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /** Needs a key, a positive amount and the currency, contact, email and method fields. */
    public void validateFields(JSONObject options, ValidationListener listener) {
        String missing = null;
        if (key == null || key.isEmpty()) {
            missing = "key";
        } else if (!(options.optDouble("amount", 0) > 0)) {
            missing = "amount";
        } else {
            for (String field : new String[] {"currency", "contact", "email", "method"}) {
                if (options.optString(field).isEmpty()) {
                    missing = field;
                    break;
                }
            }
        }
        if (missing == null) {
            listener.onValidationSuccess();
            return;
        }
        Map<String, String> error = new HashMap<>();
        error.put("field", missing);
        error.put("description", missing + " is missing or invalid");
        listener.onValidationError(error);
    }

    public void submit(JSONObject options, PaymentResultListener listener) throws JSONException {
        this.listener = listener;
        RzpInternalCallback callback = new InternalCallbackForwarder(this);
        if (takePaid()) {
            callback.onPaymentSuccess(new JSONObject()
                    .put("razorpay_payment_id", "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14))
                    .put("razorpay_order_id", options.optString("order_id"))
                    .toString());
        } else {
            JSONObject error = new JSONObject()
                    .put("code", "BAD_REQUEST_ERROR")
                    .put("description", "The payment was not completed")
                    .put("reason", "payment_failed");
            callback.onPaymentError(PAYMENT_FAILED, new JSONObject().put("error", error).toString());
        }
    }

    /** A payment answers in submit(), so no activity result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The end of every payment: a payment id is a success, anything else an error (code from sdk_error_code). */
    void oncomplete(String response) {
        if (listener == null) return;
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("razorpay_payment_id")) {
                listener.onPaymentSuccess(json.getString("razorpay_payment_id"));
            } else {
                listener.onPaymentError(json.optInt("sdk_error_code", PAYMENT_FAILED), response);
            }
        } catch (JSONException e) {
            listener.onPaymentError(PAYMENT_FAILED, response);
        }
    }
}
