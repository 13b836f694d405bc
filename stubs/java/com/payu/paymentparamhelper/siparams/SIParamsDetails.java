package com.payu.paymentparamhelper.siparams;

import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;

/**
 * Stand-in for PayU's SI details, SIParamsDetails: only the members that
 * UPIWebviewActivity (fields), HashParamBuilder and PostDataGenerate (getters) call.
 */
public class SIParamsDetails {
    /** Billing amount. */
    public String billingAmount;
    /** Billing currency. */
    public String billingCurrency;
    /** Billing cycle. */
    public BillingCycle billingCycle;
    /** Payment start date. */
    public String paymentStartDate;
    /** Payment end date. */
    public String paymentEndDate;
    /** Billing interval. */
    public int billingInterval;
    /** Billing limit. */
    public BillingLimit billingLimit;
    /** Billing rule. */
    public BillingRule billingRule;
    private String remarks;

    public String getBillingAmount() { return billingAmount; }
    public String getBillingCurrency() { return billingCurrency; }
    public BillingCycle getBillingCycle() { return billingCycle; }
    public int getBillingInterval() { return billingInterval; }
    public String getPaymentStartDate() { return paymentStartDate; }
    public String getPaymentEndDate() { return paymentEndDate; }
    public BillingLimit getBillingLimit() { return billingLimit; }
    public BillingRule getBillingRule() { return billingRule; }
    /** Nothing in the project sets remarks, so this stays null. */
    public String getRemarks() { return remarks; }
}
