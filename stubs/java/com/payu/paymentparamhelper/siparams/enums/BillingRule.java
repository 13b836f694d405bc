package com.payu.paymentparamhelper.siparams.enums;

/** Stand-in for PayU's SI billing rule, BillingRule: the value UPIWebviewActivity names. */
public enum BillingRule { EXACT }
