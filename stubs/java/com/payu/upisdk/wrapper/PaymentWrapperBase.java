package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

/** Stand-in for PayU UPI SDK's base of the payment-app wrappers: only the members PhonePeBridge and SamsungPayBridge use. */
public abstract class PaymentWrapperBase {
    public final int paymentType;
    public PayUUPICallback payUCallback;

    public PaymentWrapperBase(int paymentType) {
        this.paymentType = paymentType;
    }

    public abstract void checkPaymentOptionAvailability(Context context, String paymentOptionHash,
            String merchantKey, String userCredentials) throws Exception;

    public abstract void startPayment(Activity activity, String postData);
}
