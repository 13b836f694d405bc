package com.payu.paymentparamhelper.siparams;

/**
 * Stand-in for PayU's SI (standing instruction) params, SIParams:
 * only the members that UPIWebviewActivity (fields isFreeTrial, siDetails) and HashParamBuilder (getters) call.
 */
public class SIParams {
    /** Free trial. */
    public boolean isFreeTrial;
    /** SI details. */
    public SIParamsDetails siDetails;

    public SIParamsDetails getSiDetails() { return siDetails; }
    public boolean isFreeTrial() { return isFreeTrial; }
}
