package com.payu.paymentparamhelper.siparams.enums;

/** Stand-in for PayU's SI billing rule, under the shrunk name UPIWebviewActivity uses: the value it names. */
public enum d { EXACT }
