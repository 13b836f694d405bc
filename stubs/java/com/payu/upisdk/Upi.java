package com.payu.upisdk;

import android.app.Activity;

import com.payu.paymentparamhelper.PaymentConstants;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.PayUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for PayU's UPI SDK entry point (in.payu:upisdk is not used here): only the members that
 * UPIWebviewActivity and PhonePeBridge call, plus a paid switch that only tests set. A payment is
 * checked against its post data and answers failed, unless a test has called setNextPaymentPaid(true).
 * Nothing is sent anywhere.
 */
public class Upi {
    /** PayU's custom browser version when one is bundled; none is, so it stays null. */
    public static String cbVersion;

    static final int INVALID_POST_DATA = 1;

    private static final Upi instance = new Upi();
    private static boolean nextPaymentPaid;

    public static Upi getInstance() {
        return instance;
    }

    /** Only tests call this: the next payment (one only) answers paid. */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    /** Whether this payment is paid; the switch falls back to unpaid. The PhonePe and Samsung Pay stand-ins settle here too. */
    public static synchronized boolean takePaid() {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        return paid;
    }

    /** PayU's reply for a payment: the posted fields and the outcome under "result". */
    public static String response(String postData, boolean paid) {
        try {
            JSONObject result = new JSONObject();
            for (Map.Entry<String, String> field : PayUtils.parsePostData(postData).entrySet()) {
                result.put(field.getKey(), field.getValue());
            }
            result.put("status", paid ? "success" : "failure");
            if (paid) {
                result.put("mihpayid", String.valueOf(System.currentTimeMillis()));
            } else {
                result.put("error_Message", "The payment was not completed");
            }
            return new JSONObject().put("result", result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void makePayment(PayUUPICallback callback, Activity activity, UpiConfig config) {
        UpiSession.SINGLETON.upiCallback = callback;
        PayUtils utils = new PayUtils();
        String postData = config.getPayuPostData();
        String key = utils.getPostDataValue(postData, PaymentConstants.key);
        if (key == null || !key.equals(config.getMerchantKey())
                || utils.getPostDataValue(postData, PaymentConstants.txnid) == null
                || utils.getPostDataValue(postData, PaymentConstants.hash) == null) {
            callback.onUpiErrorReceived(INVALID_POST_DATA, "Post data lacks the merchant key, txnid or hash");
            return;
        }
        boolean paid = takePaid();
        if (paid) {
            callback.onPaymentSuccess(response(postData, true), null);
        } else {
            callback.onPaymentFailure(response(postData, false), null);
        }
    }
}
