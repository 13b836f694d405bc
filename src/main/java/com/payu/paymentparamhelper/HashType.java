/*
 * Lists the hash kinds; each carries the string HashParamBuilder stores as hashName.
 */
package com.payu.paymentparamhelper;

public enum HashType {
    PaymentHash("payment_source"),
    SIPaymentHash("si_payment_source"),
    AuthorizePaymentHash("auth_payment"),
    BinInfoHash("getBinInfo"),
    AuthenticatePaymentHash("authenticate_payment_hash");

    public final String paramName;

    HashType(String paramName) {
        this.paramName = paramName;
    }
}
