package com.payu.upisdk.generatepostdata;

import com.payu.paymentparamhelper.PaymentParams;

/** Stand-in for PayU UPI SDK's payment params: UPIWebviewActivity calls only members it inherits. */
public class PaymentParamsUpiSdk extends PaymentParams {
}
