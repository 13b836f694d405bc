package com.payu.paymentparamhelper.siparams.enums;

/** Stand-in for PayU's SI billing cycle, BillingCycle: the values UPIWebviewActivity names. */
public enum BillingCycle { YEARLY, MONTHLY, WEEKLY, DAILY, ADHOC, ONCE }
