/*
 * Holds payment request values as plain strings plus one SIParams object: each setter stores its
 * argument as given and each getter returns it, with no checks, trimming or defaults, so any field
 * read before its setter runs gives null.
 */
package com.payu.paymentparamhelper;

import com.payu.paymentparamhelper.siparams.SIParams;

/**
 * Stand-in for PayU's PaymentParams (in.payu:paymentparamhelper, not used here): only the members that
 * HashParamBuilder, PostDataGenerate and UPIWebviewActivity (through PaymentParamsUpiSdk) call.
 */
public class PaymentParams {
    private String key;
    private String txnId;
    private String amount;
    private String productInfo;
    private String firstName;
    private String email;
    private String surl;
    private String furl;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String userCredentials;
    private String phone;
    private String hash;
    private String splitPaymentDetails;
    private SIParams siParams;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getTxnId() { return txnId; }
    public void setTxnId(String txnId) { this.txnId = txnId; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getProductInfo() { return productInfo; }
    public void setProductInfo(String productInfo) { this.productInfo = productInfo; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getSurl() { return surl; }
    public void setSurl(String surl) { this.surl = surl; }
    public String getFurl() { return furl; }
    public void setFurl(String furl) { this.furl = furl; }
    public String getUdf1() { return udf1; }
    public void setUdf1(String udf1) { this.udf1 = udf1; }
    public String getUdf2() { return udf2; }
    public void setUdf2(String udf2) { this.udf2 = udf2; }
    public String getUdf3() { return udf3; }
    public void setUdf3(String udf3) { this.udf3 = udf3; }
    public String getUdf4() { return udf4; }
    public void setUdf4(String udf4) { this.udf4 = udf4; }
    public String getUdf5() { return udf5; }
    public void setUdf5(String udf5) { this.udf5 = udf5; }
    public String getUserCredentials() { return userCredentials; }
    public void setUserCredentials(String userCredentials) { this.userCredentials = userCredentials; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getHash() { return hash; }
    public void setHash(String hash) { this.hash = hash; }
    /** Nothing in the project sets split details, so this stays null. */
    public String getSplitPaymentDetails() { return splitPaymentDetails; }
    public SIParams getSiParams() { return siParams; }
    public void setSiParams(SIParams siParams) { this.siParams = siParams; }
}
