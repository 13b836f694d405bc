package com.payu.upisdk;

/** Stand-in for PayU UPI SDK's payment options: only the ones the PhonePe and Samsung Pay bridges name. */
public enum PaymentOption {
    PHONEPE("PhonePe"),
    SAMSUNGPAY("SamsungPay");

    private final String paymentName;

    PaymentOption(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
