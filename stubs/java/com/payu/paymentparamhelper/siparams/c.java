package com.payu.paymentparamhelper.siparams;

/**
 * Stand-in for PayU's SI details, under the shrunk name UPIWebviewActivity uses: only the members that
 * UPIWebviewActivity (fields), HashParamBuilder and PostDataGenerate (getters) call.
 */
public class c {
    /** Billing amount. */
    public String O;
    /** Billing currency. */
    public String P;
    /** Billing cycle. */
    public com.payu.paymentparamhelper.siparams.enums.b M;
    /** Payment start date. */
    public String Q;
    /** Payment end date. */
    public String R;
    /** Billing interval. */
    public int N;
    /** Billing limit. */
    public com.payu.paymentparamhelper.siparams.enums.c T;
    /** Billing rule. */
    public com.payu.paymentparamhelper.siparams.enums.d U;
    private String remarks;

    public String getBillingAmount() { return O; }
    public String getBillingCurrency() { return P; }
    public com.payu.paymentparamhelper.siparams.enums.b getBillingCycle() { return M; }
    public int getBillingInterval() { return N; }
    public String getPaymentStartDate() { return Q; }
    public String getPaymentEndDate() { return R; }
    public com.payu.paymentparamhelper.siparams.enums.c getBillingLimit() { return T; }
    public com.payu.paymentparamhelper.siparams.enums.d getBillingRule() { return U; }
    /** Nothing in the project sets remarks, so this stays null. */
    public String getRemarks() { return remarks; }
}
