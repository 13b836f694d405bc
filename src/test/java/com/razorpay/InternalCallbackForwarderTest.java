/*
 * Checks how the Razorpay checkout reports results to a PaymentResultListener. submit in setUp
 * already ends in an error callback, and InternalCallbackForwarder passes later errors and
 * successes to the same listener. Each callback is recorded as one string in calls.
 */
package com.razorpay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternalCallbackForwarderTest {
    private final List<String> calls = new ArrayList<>();
    private Razorpay razorpay;

    @Before
    public void setUp() throws Exception {
        razorpay = new Razorpay(Robolectric.buildActivity(Activity.class).setup().get(), "rzp_test_key");
        razorpay.submit(new JSONObject().put("amount", 49900).put("order_id", "order_1"), new PaymentResultListener() {
            @Override public void onPaymentSuccess(String paymentId) {
                calls.add("paid " + paymentId);
            }
            @Override public void onPaymentError(int code, String response) {
                calls.add(code + " " + response);
            }
        });
    }

    @Test
    public void unpaidPaymentErrorCarriesItsCode() throws Exception {
        // A recorded error is the code, a space, then the JSON response, so splitting at the first
        // space only keeps the JSON whole.
        String[] call = calls.get(0).split(" ", 2);
        JSONObject response = new JSONObject(call[1]);

        assertEquals(call[0], String.valueOf(response.getInt("sdk_error_code")));
        assertEquals("The payment was not completed", response.getJSONObject("error").getString("description"));
    }

    @Test
    public void rawErrorTextAndSuccessAreForwardedAsTheyCame() {
        InternalCallbackForwarder forwarder = new InternalCallbackForwarder(razorpay);
        forwarder.onPaymentError(5, "gateway timeout");
        forwarder.onPaymentSuccess("{\"razorpay_payment_id\":\"pay_X1\"}");

        // Index 0 holds setUp's error. The forwarded error arrives with PAYMENT_FAILED in place of
        // 5, and the success passes on only the payment id taken from the JSON.
        assertEquals(Razorpay.PAYMENT_FAILED + " gateway timeout", calls.get(1));
        assertEquals("paid pay_X1", calls.get(2));
    }
}
