package com.razorpay;

/** Stand-in for Razorpay Custom UI's internal payment callback: the two members InternalCallbackForwarder implements. */
interface RzpInternalCallback {
    void onPaymentError(int code, String response);

    void onPaymentSuccess(String response);
}
