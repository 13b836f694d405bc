/*
 * Joins the params into form-encoded post data, with each non-null value URI-encoded and the pairs
 * joined by '&'. pg is fixed to UPI and the payment mode goes under bankcode. The si, free-trial
 * and SI-details JSON fields follow only when SI details are set.
 */
package com.payu.upisdk.generatepostdata;

import android.content.Context;
import android.net.Uri;

import com.payu.paymentparamhelper.PaymentConstants;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for PayU UPI SDK's post-data builder: only the members that UPIWebviewActivity calls.
 * toString() gives the form-encoded post data of the params; a null param is left out.
 */
public class PostDataGenerate {
    private final String postData;

    private PostDataGenerate(String postData) {
        this.postData = postData;
    }

    @Override
    public String toString() {
        return postData;
    }

    public static class PostDataBuilder {
        private String paymentMode;
        private PaymentParamsUpiSdk params;

        public PostDataBuilder(Context context) {
        }

        public PostDataBuilder setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }

        public PostDataBuilder setPaymentParamUpiSdk(PaymentParamsUpiSdk params) {
            this.params = params;
            return this;
        }

        public PostDataGenerate build() {
            StringBuilder form = new StringBuilder();
            add(form, PaymentConstants.key, params.getKey());
            add(form, PaymentConstants.txnid, params.getTxnId());
            add(form, PaymentConstants.amount, params.getAmount());
            add(form, PaymentConstants.productinfo, params.getProductInfo());
            add(form, PaymentConstants.firstname, params.getFirstName());
            add(form, PaymentConstants.email, params.getEmail());
            add(form, PaymentConstants.phone, params.getPhone());
            add(form, PaymentConstants.surl, params.getSurl());
            add(form, PaymentConstants.furl, params.getFurl());
            add(form, PaymentConstants.udf1, params.getUdf1());
            add(form, PaymentConstants.udf2, params.getUdf2());
            add(form, PaymentConstants.udf3, params.getUdf3());
            add(form, PaymentConstants.udf4, params.getUdf4());
            add(form, PaymentConstants.udf5, params.getUdf5());
            add(form, PaymentConstants.userCredentials, params.getUserCredentials());
            add(form, PaymentConstants.hash, params.getHash());
            add(form, PaymentConstants.pg, "UPI");
            add(form, PaymentConstants.bankcodeParam, paymentMode);
            SIParams si = params.getSiParams();
            if (si != null && si.getSiDetails() != null) {
                SIParamsDetails details = si.getSiDetails();
                try {
                    JSONObject json = new JSONObject()
                            .put(PaymentConstants.billingAmount, details.getBillingAmount())
                            .put(PaymentConstants.billingCurrency, details.getBillingCurrency())
                            .put(PaymentConstants.billingCycle, details.getBillingCycle())
                            .put(PaymentConstants.billingInterval, details.getBillingInterval())
                            .put(PaymentConstants.paymentStartDate, details.getPaymentStartDate())
                            .put(PaymentConstants.paymentEndDate, details.getPaymentEndDate())
                            .put(PaymentConstants.billingLimit, details.getBillingLimit())
                            .put(PaymentConstants.billingRule, details.getBillingRule());
                    add(form, PaymentConstants.si, "1");
                    add(form, PaymentConstants.freeTrial, si.isFreeTrial() ? "1" : "0");
                    add(form, PaymentConstants.siDetails, json.toString());
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return new PostDataGenerate(form.toString());
        }

        private static void add(StringBuilder form, String name, String value) {
            // Only null is skipped; an empty value still gives "name=".
            if (value == null) return;
            if (form.length() > 0) form.append('&');
            form.append(name).append('=').append(Uri.encode(value));
        }
    }
}
