package com.payu.paymentparamhelper.siparams.enums;

/** Stand-in for PayU's SI billing cycle, under the shrunk name UPIWebviewActivity uses: the values it names. */
public enum b { YEARLY, MONTHLY, WEEKLY, DAILY, ADHOC, ONCE }
