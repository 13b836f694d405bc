/*
 * Checks two UPI payment bridges against Robolectric's package manager. Whether each reports its
 * app as available follows whether that app's package is installed. A payment's success or failure
 * comes back through the PayUUPICallback held by UpiSession.SINGLETON. Every callback is recorded
 * as one line in calls, so the tests assert on both order and text.
 */
package com.payu.upisdk.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSession;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PaymentBridgesTest {
    private static final String POST_DATA = "key=mKey&txnid=T9&amount=10.00&hash=h";

    private final List<String> calls = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // UpiSession.SINGLETON outlives each test, so its option list and callback are reset here;
        // otherwise options found by one test would leak into the next.
        UpiSession.SINGLETON.availablePaymentOptions.clear();
        UpiSession.SINGLETON.upiCallback = new PayUUPICallback() {
            @Override public void isPaymentOptionAvailable(boolean available, PaymentOption option) {
                calls.add(option.getPaymentName() + " available " + available);
            }
            @Override public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                calls.add("success " + payuResponse);
            }
            @Override public void onPaymentFailure(String payuResponse, String merchantResponse) {
                calls.add("failure " + payuResponse);
            }
        };
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers the package with the shadow package manager, which is what the availability
        // checks find.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void phonePeIsFoundAndItsUnpaidPaymentFails() throws Exception {
        install("com.phonepe.app");
        PhonePeBridge bridge = new PhonePeBridge();
        bridge.checkPaymentOptionAvailability(app, "optionHash", "mKey", "mKey:asha");
        UpiConfig config = new UpiConfig();
        config.setPayuPostData(POST_DATA);
        // Nothing marks this payment as paid, so it ends in a failure callback.
        bridge.makePayment(activity, config);

        assertEquals("PhonePe available true", calls.get(0));
        assertTrue(UpiSession.SINGLETON.availablePaymentOptions.contains("PhonePe"));
        // Stripping the recorded prefix gives back the raw failure JSON, whose result carries the
        // txnid taken from the post data (T9).
        JSONObject result = new JSONObject(calls.get(1).substring("failure ".length())).getJSONObject("result");
        assertEquals("T9", result.getString("txnid"));
        assertEquals("failure", result.getString("status"));
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("PayUAnalytics");
        // The latest line under the analytics tag is JSON for this same transaction.
        assertEquals("T9", new JSONObject(analytics.get(analytics.size() - 1).msg).getString("txnid"));
    }

    @Test
    public void samsungPayFollowsItsAppAndPaysWhenSetPaid() throws Exception {
        SamsungPayBridge bridge = new SamsungPayBridge();
        bridge.startPayment(activity, POST_DATA);
        // Starting before any availability check fails at once, and remove(0) drops that line so
        // the checks below begin at index 0.
        assertTrue(calls.remove(0).startsWith("failure "));
        bridge.checkPaymentOptionAvailability(app, "optionHash", "mKey", "mKey:asha");
        assertEquals("SamsungPay available false", calls.get(0));

        install("com.samsung.android.spay");
        bridge.checkPaymentOptionAvailability(app, "optionHash", "mKey", "mKey:asha");
        // Makes the next payment succeed, so the startPayment below ends in success.
        Upi.setNextPaymentPaid(true);
        bridge.startPayment(activity, POST_DATA);

        // This is index 1 because index 0 holds the false result from before the install; index 2
        // is the payment.
        assertEquals("SamsungPay available true", calls.get(1));
        assertSame(bridge, UpiSession.SINGLETON.activeWrapper);
        assertTrue(calls.get(2).startsWith("success "));
        // The other bridge's option is absent because setUp cleared the list that both tests
        // share.
        assertFalse(UpiSession.SINGLETON.availablePaymentOptions.contains("PhonePe"));
    }
}
