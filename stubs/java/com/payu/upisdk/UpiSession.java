package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.PaymentWrapperBase;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for PayU UPI SDK's session: only the members that the PhonePe and Samsung Pay bridges use. */
public enum UpiSession {
    SINGLETON;

    /** Set by Upi.makePayment; the bridges take it over when it is set. */
    public PayUUPICallback upiCallback;
    /** Names (PaymentOption.getPaymentName()) of the options found available. */
    public final Set<String> availablePaymentOptions = Collections.synchronizedSet(new HashSet<String>());
    public PaymentWrapperBase activeWrapper;
}
