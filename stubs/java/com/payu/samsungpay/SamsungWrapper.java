package com.payu.samsungpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.payu.upisdk.Upi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for PayU's Samsung Pay plug-in, which SamsungPayBridge loads by name: only the members the
 * bridge calls by reflection. It reports back through the bridge's InvocationHandler. Samsung Pay is
 * available when its app is installed; a payment answers failed unless a test has called
 * Upi.setNextPaymentPaid(true).
 */
public class SamsungWrapper {
    static final String SAMSUNG_PAY_PACKAGE = "com.samsung.android.spay";
    static final int APP_NOT_INSTALLED = 1;

    interface Callbacks {
        void onSamsungPayInitialisationSuccess();
        void onSamsungPayInitialisationFailure(int code, String message);
        void onSamsungPaySuccess(String payuResponse);
        void onSamsungPayFailure(String payuResponse);
    }

    private final Callbacks callbacks;

    SamsungWrapper(InvocationHandler handler) {
        callbacks = (Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(),
                new Class<?>[] {Callbacks.class}, handler);
    }

    public void checkSamsungPayAvailability(String paymentOptionHash, String merchantKey, String userCredentials,
            Context context) {
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_PAY_PACKAGE, 0);
            callbacks.onSamsungPayInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callbacks.onSamsungPayInitialisationFailure(APP_NOT_INSTALLED, "Samsung Pay app is not installed");
        }
    }

    public void makePayment(Activity activity, String postData) {
        boolean paid = Upi.takePaid();
        if (paid) {
            callbacks.onSamsungPaySuccess(Upi.response(postData, true));
        } else {
            callbacks.onSamsungPayFailure(Upi.response(postData, false));
        }
    }
}
