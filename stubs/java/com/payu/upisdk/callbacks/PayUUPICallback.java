package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

/**
 * Stand-in for PayU UPI SDK's callback: only the members that UPIWebviewActivity and the PhonePe and
 * Samsung Pay bridges call. Each does nothing until overridden.
 */
public abstract class PayUUPICallback {
    public void onPaymentSuccess(String payuResponse, String merchantResponse) { }
    public void onPaymentFailure(String payuResponse, String merchantResponse) { }
    public void onUpiErrorReceived(int errorCode, String message) { }
    public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) { }
    public void onBackApprove() { }
    public void onBackDismiss() { }
    public void onPaymentTerminate() { }
}
