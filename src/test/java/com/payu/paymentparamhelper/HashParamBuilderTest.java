/*
 * Checks the pipe-joined strings that HashParamBuilder puts under hashString for each HashType.
 * Each value is followed by a pipe, empty values leave bare pipes, and the salt stays out of the
 * string. A type whose needed inputs are missing gives an empty map.
 */
package com.payu.paymentparamhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashParamBuilderTest {
    /**
     * Six filled values and eleven empty slots, udf1 to udf5 among them, each closed by a pipe.
     */
    private static final String PAYMENT = "mKey|T1|10.00|Gold|Asha|asha@mail.in|||||||||||";

    private final HashParamBuilder builder = new HashParamBuilder();

    private static PaymentParams params() {
        PaymentParams params = new PaymentParams();
        params.setKey("mKey");
        params.setTxnId("T1");
        params.setAmount("10.00");
        params.setProductInfo("Gold");
        params.setFirstName("Asha");
        params.setEmail("asha@mail.in");
        // The udf fields are set to empty strings so they join as bare pipes.
        params.setUdf1("");
        params.setUdf2("");
        params.setUdf3("");
        params.setUdf4("");
        params.setUdf5("");
        return params;
    }

    @Test
    public void paymentHashInputIsBuiltFromTheParams() {
        HashMap<String, String> hash = builder.buildHashParams(HashType.PaymentHash, params());

        assertEquals(PAYMENT, hash.get(PaymentConstants.hashString));
        assertEquals("payment_source", hash.get(PaymentConstants.hashName));
        assertFalse(hash.containsKey(PaymentConstants.postSalt));
    }

    @Test
    public void siHashAppendsTheDetailsJsonAndTheFreeTrialMark() {
        PaymentParams params = params();
        // Without SIParams the SI hash is not built, so the map comes back empty.
        assertTrue(builder.buildHashParams(HashType.SIPaymentHash, params).isEmpty());

        SIParams si = new SIParams();
        si.isFreeTrial = true;
        params.setSiParams(si);
        // With free trial set but no details, only an empty JSON object and a pipe are added; the
        // free-trial mark 1 appears only once details are present.
        assertEquals(PAYMENT + "{}|", builder.buildHashParams(HashType.SIPaymentHash, params).get(PaymentConstants.hashString));

        si.siDetails = new SIParamsDetails();
        si.siDetails.billingAmount = "99.00";
        si.siDetails.billingCurrency = "INR";
        si.siDetails.billingCycle = BillingCycle.MONTHLY;
        si.siDetails.billingInterval = 1;
        si.siDetails.paymentStartDate = "2025-01-01";
        si.siDetails.paymentEndDate = "2026-01-01";

        // The details JSON keeps the fields in declaration order and writes the billing cycle as
        // its enum name, followed by the free-trial mark.
        assertEquals(PAYMENT + "{\"billingAmount\":\"99.00\",\"billingCurrency\":\"INR\",\"billingCycle\":\"MONTHLY\","
                        + "\"billingInterval\":1,\"paymentStartDate\":\"2025-01-01\",\"paymentEndDate\":\"2026-01-01\"}|1|",
                builder.buildHashParams(HashType.SIPaymentHash, params).get(PaymentConstants.hashString));
    }

    @Test
    public void otherHashTypesUseTheirOwnLayouts() {
        // The authorize string holds key, txnid, amount and an empty JSON array, while the
        // bin-info string needs only the key.
        assertEquals("mKey|T1|10.00|[]|",
                builder.buildHashParams(HashType.AuthorizePaymentHash, params()).get(PaymentConstants.hashString));
        assertEquals("mKey|getBinInfo|1|",
                builder.buildKeyHashParams("mKey", HashType.BinInfoHash).get(PaymentConstants.hashString));
        assertTrue(builder.buildHashParams(HashType.AuthenticatePaymentHash, params()).isEmpty());

        HashMap<String, String> salted = builder.buildSaltedHashParams("mKey", "T1", "s4lt", HashType.PaymentHash);
        // The salted form puts only key and txnid in the string and returns the salt separately
        // under postSalt, with a leading pipe.
        assertEquals("mKey|T1|", salted.get(PaymentConstants.hashString));
        assertEquals("|s4lt", salted.get(PaymentConstants.postSalt));
    }
}
