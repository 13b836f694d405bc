package com.payu.phonepe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.payu.upisdk.Upi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stand-in for PayU's PhonePe plug-in, which PhonePeBridge loads by name: only the members the bridge
 * calls by reflection. It reports back through the bridge's InvocationHandler. PhonePe is available when
 * its app is installed; a payment answers failed unless a test has called Upi.setNextPaymentPaid(true).
 */
public class PhonePeWrapper {
    static final String PHONEPE_PACKAGE = "com.phonepe.app";
    static final int APP_NOT_INSTALLED = 1;

    interface Callbacks {
        void onPaymentOptionInitialisationSuccess();
        void onPaymentOptionInitialisationFailure(int code, String message);
        void onPaymentOptionSuccess(String payuResponse, String merchantResponse);
        void onPaymentOptionFailure(String payuResponse, String merchantResponse);
    }

    private final Callbacks callbacks;

    PhonePeWrapper(InvocationHandler handler) {
        callbacks = (Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(),
                new Class<?>[] {Callbacks.class}, handler);
    }

    public void checkForPaymentAvailability(Context context, String paymentOptionHash, String merchantKey,
            String userCredentials) {
        try {
            context.getPackageManager().getPackageInfo(PHONEPE_PACKAGE, 0);
            callbacks.onPaymentOptionInitialisationSuccess();
        } catch (PackageManager.NameNotFoundException e) {
            callbacks.onPaymentOptionInitialisationFailure(APP_NOT_INSTALLED, "PhonePe app is not installed");
        }
    }

    public void makePayment(Activity activity, String postData, Boolean userCacheEnabled, View progressView) {
        boolean paid = Upi.takePaid();
        if (paid) {
            callbacks.onPaymentOptionSuccess(Upi.response(postData, true), null);
        } else {
            callbacks.onPaymentOptionFailure(Upi.response(postData, false), null);
        }
    }
}
