/*
 * Assembles the plain pipe-separated strings that payment hashes are made from, without hashing
 * anything itself. Each public method returns a new HashMap. The map holds the string under
 * PaymentConstants.hashString, the HashType's paramName under PaymentConstants.hashName and, in
 * some cases, a postSalt entry. buildHashParams chooses the field layout by HashType and reads the
 * fields from a PaymentParams, and the other two methods are shortcuts for callers that hold only
 * a key, or a key, txnid and salt. No state is kept between calls.
 */
package com.payu.paymentparamhelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HashParamBuilder {
    /**
     * Returns an empty map for a type with no case and for SIPaymentHash without SI params. A null
     * hashType makes the switch throw NullPointerException. Values are appended with
     * StringBuilder, so a getter that returns null puts the text null into the string instead of
     * leaving an empty slot.
     */
    public HashMap<String, String> buildHashParams(HashType hashType, PaymentParams paymentParams) {

        HashMap<String, String> hashParams = new HashMap<>();

        switch (hashType) {
            case PaymentHash:

                StringBuilder hashString = new StringBuilder();
                hashString.append(paymentParams.getKey());
                hashString.append("|");
                hashString.append(paymentParams.getTxnId());
                hashString.append("|");
                hashString.append(paymentParams.getAmount());
                hashString.append("|");
                hashString.append(paymentParams.getProductInfo());
                hashString.append("|");
                hashString.append(paymentParams.getFirstName());
                hashString.append("|");
                hashString.append(paymentParams.getEmail());
                hashString.append("|");
                hashString.append(paymentParams.getUdf1());
                hashString.append("|");
                hashString.append(paymentParams.getUdf2());
                hashString.append("|");
                hashString.append(paymentParams.getUdf3());
                hashString.append("|");
                hashString.append(paymentParams.getUdf4());
                hashString.append("|");
                hashString.append(paymentParams.getUdf5());
                hashString.append("|");
                // The pipe after udf5 plus these five make six pipes in a row. Example: key k,
                // txnid t1, amount 10, product p, name a, email e and five empty udfs give
                // k|t1|10|p|a|e followed by eleven pipes.
                hashString.append("|||||");
                hashParams.put(PaymentConstants.hashString, hashString.toString());
                hashParams.put(PaymentConstants.hashName, hashType.paramName);
                // The postSalt key is present only when split details exist, and its value is a
                // leading pipe followed by the details' string form.
                if (paymentParams.getSplitPaymentDetails() != null)
                    hashParams.put(PaymentConstants.postSalt,"|" + paymentParams.getSplitPaymentDetails());

                return hashParams;

            case SIPaymentHash:

                if (paymentParams.getSiParams() == null) return new HashMap<>();

                JSONObject jsonObject = new JSONObject();

                // Without SI details the JSON stays empty. A JSONException is swallowed. Keys put
                // before the failing put stay, later ones are skipped, and the hash string is still
                // built.
                if (paymentParams.getSiParams().getSiDetails() != null) try {
                    jsonObject.put(PaymentConstants.billingAmount, paymentParams.getSiParams().getSiDetails().getBillingAmount());
                    jsonObject.put(PaymentConstants.billingCurrency, paymentParams.getSiParams().getSiDetails().getBillingCurrency());
                    jsonObject.put(PaymentConstants.billingCycle, paymentParams.getSiParams().getSiDetails().getBillingCycle());
                    jsonObject.put(PaymentConstants.billingInterval, paymentParams.getSiParams().getSiDetails().getBillingInterval());
                    jsonObject.put(PaymentConstants.paymentStartDate, paymentParams.getSiParams().getSiDetails().getPaymentStartDate());
                    jsonObject.put(PaymentConstants.paymentEndDate, paymentParams.getSiParams().getSiDetails().getPaymentEndDate());
                    // The remarks key is put only when remarks are non-null and non-empty, so
                    // otherwise it is left out of the JSON instead of holding an empty value.
                    if (paymentParams.getSiParams().getSiDetails().getRemarks() != null && !paymentParams.getSiParams().getSiDetails().getRemarks().isEmpty())
                        jsonObject.put(PaymentConstants.remarks, paymentParams.getSiParams().getSiDetails().getRemarks());

                } catch (JSONException ignored) {
                }

                StringBuilder siPaymentHash = new StringBuilder();
                siPaymentHash.append(paymentParams.getKey());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getTxnId());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getAmount());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getProductInfo());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getFirstName());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getEmail());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getUdf1());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getUdf2());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getUdf3());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getUdf4());
                siPaymentHash.append("|");
                siPaymentHash.append(paymentParams.getUdf5());
                siPaymentHash.append("|");
                siPaymentHash.append("|||||");
                // append(Object) writes the JSONObject's toString(), which is compact JSON text,
                // or {} when no SI details were set, as one field after the six pipes.
                siPaymentHash.append(jsonObject);
                siPaymentHash.append("|");

                // The && skips isFreeTrial when the SI details are null. Only with details and a
                // free trial does the string gain a trailing 1|; otherwise it ends with the pipe
                // after the JSON.
                if (paymentParams.getSiParams().getSiDetails() != null && paymentParams.getSiParams().isFreeTrial())
                    siPaymentHash.append("1|");
                else
                    siPaymentHash.append("");

                hashParams.put(PaymentConstants.hashString, siPaymentHash.toString());
                hashParams.put(PaymentConstants.hashName, hashType.paramName);
                if (paymentParams.getSplitPaymentDetails() != null)
                    hashParams.put(PaymentConstants.postSalt,"|"+paymentParams.getSplitPaymentDetails());

                return hashParams;

            case AuthorizePaymentHash:

                // Example: key k, txnid t1 and amount 10 give k|t1|10|[]|. The literal [] always
                // fills the fourth field, and no product, name, email or udf value is read.
                StringBuilder authorizePaymentHash = new StringBuilder();
                authorizePaymentHash.append(paymentParams.getKey());
                authorizePaymentHash.append("|");
                authorizePaymentHash.append(paymentParams.getTxnId());
                authorizePaymentHash.append("|");
                authorizePaymentHash.append(paymentParams.getAmount());
                authorizePaymentHash.append("|");
                authorizePaymentHash.append("[]");
                authorizePaymentHash.append("|");

                hashParams.put(PaymentConstants.hashString, authorizePaymentHash.toString());
                hashParams.put(PaymentConstants.hashName, hashType.paramName);
                if (paymentParams.getSplitPaymentDetails() != null)
                    hashParams.put(PaymentConstants.postSalt,"|"+paymentParams.getSplitPaymentDetails());

                return hashParams;

            case BinInfoHash:

                // Reads only the key. The second field is the paramName getBinInfo, so key k
                // yields k|getBinInfo|1|. Unlike the other cases, it never adds postSalt, even
                // when split details are set.
                StringBuilder binInfoHash = new StringBuilder();
                binInfoHash.append(paymentParams.getKey());
                binInfoHash.append("|");
                binInfoHash.append(hashType.paramName);
                binInfoHash.append("|");
                binInfoHash.append("1");
                binInfoHash.append("|");

                hashParams.put(PaymentConstants.hashString, binInfoHash.toString());
                hashParams.put(PaymentConstants.hashName, hashType.paramName);

                return hashParams;

            // AuthenticatePaymentHash, the one constant without a case, lands here and gets an
            // empty map.
            default:
                return hashParams;
        }
    }

    /**
     * Delegates with a fresh PaymentParams whose only set field is the key. This fits BinInfoHash,
     * which reads nothing else, while other types read the untouched getters of that fresh object.
     */
    public HashMap<String, String> buildKeyHashParams(String key, HashType hashType){
        PaymentParams paymentParams = new PaymentParams();
        paymentParams.setKey(key);
        return buildHashParams(hashType, paymentParams);
    }

    /**
     * Ignores PaymentParams: k and t1 give k|t1|. postSalt is always a pipe plus salt, and string
     * concatenation turns a null key, txnid or salt into the text null.
     */
    public HashMap<String, String> buildSaltedHashParams(String key, String txnid, String salt, HashType hashType){
        HashMap<String, String> hashParams = new HashMap<>();

        String hashString = key +
                "|" +
                txnid +
                "|";

        hashParams.put(PaymentConstants.hashString, hashString);
        hashParams.put(PaymentConstants.hashName, hashType.paramName);
        hashParams.put(PaymentConstants.postSalt, "|" + salt);
        return hashParams;
    }
}
