package com.payu.upisdk.bean;

import android.view.View;

/** Stand-in for PayU UPI SDK's UpiConfig: only the members that UPIWebviewActivity and the bridges call. */
public class UpiConfig {
    private String merchantKey;
    private String payuPostData;
    private String packageNameForSpecificApp;
    private String postUrl;

    public String getMerchantKey() { return merchantKey; }
    public void setMerchantKey(String merchantKey) { this.merchantKey = merchantKey; }
    public String getPayuPostData() { return payuPostData; }
    public void setPayuPostData(String payuPostData) { this.payuPostData = payuPostData; }
    public String getPackageNameForSpecificApp() { return packageNameForSpecificApp; }
    public void setPackageNameForSpecificApp(String packageName) { this.packageNameForSpecificApp = packageName; }
    public void setPostUrl(String postUrl) { this.postUrl = postUrl; }
    /** Nothing in the project turns the PhonePe user cache on. */
    public boolean isPhonePeUserCacheEnabled() { return false; }
    /** Nothing in the project sets a custom progress view. */
    public View getProgressDialogCustomView() { return null; }
}
