package com.payu.paymentparamhelper.siparams;

/**
 * Stand-in for PayU's SI (standing instruction) params, under the shrunk name UPIWebviewActivity uses:
 * only the members that UPIWebviewActivity (fields O, P) and HashParamBuilder (getters) call.
 */
public class b {
    /** Free trial. */
    public boolean O;
    /** SI details. */
    public c P;

    public c getSiDetails() { return P; }
    public boolean isFreeTrial() { return O; }
}
