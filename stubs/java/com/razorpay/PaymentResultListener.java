package com.razorpay;

/** Stand-in for Razorpay's PaymentResultListener: the two callbacks UPIWebviewActivity implements. */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
