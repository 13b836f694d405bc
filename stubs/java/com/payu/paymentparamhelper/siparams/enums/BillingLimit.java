package com.payu.paymentparamhelper.siparams.enums;

/** Stand-in for PayU's SI billing limit, BillingLimit: the value UPIWebviewActivity names. */
public enum BillingLimit { ON }
