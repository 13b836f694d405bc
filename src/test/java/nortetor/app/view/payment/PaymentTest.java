/*
 * Drives payments the way the member's page starts them from HomeScreenActivity. homeEvent sends a
 * JSON event over home's JavaScript bridge, pauses home, and returns the intent home started.
 * Host.launch runs that screen, and backHome resumes home and parses the JSON home passes to its
 * page through paymentResult. UPIWebviewActivity holds results at class level, so setUp clears
 * them, and the tests check that no earlier result leaks into a later payment. Whether an order
 * counts as paid depends on PaymentEndpoints together with the Razorpay and Upi switches.
 */
package nortetor.app.view.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.payu.upisdk.Upi;
import com.razorpay.Razorpay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nortetor.app.common.Constants;
import nortetor.app.model.AppLocalData;
import nortetor.app.view.HomeScreenActivity;
import nortetor.app.view.SplashScreenActivity;
import nortetor.host.Backend;
import nortetor.host.Host;
import nortetor.host.PaymentEndpoints;

/** Jobs F1-F4: the payment screens opened from home's page, and their results handed back to it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private Backend.Member member;
    /**
     * This is kept as a controller so the tests can pause and resume home around each payment
     * screen.
     */
    private ActivityController<HomeScreenActivity> home;

    @Before
    public void setUp() {
        backend = Host.freshInstall();
        // The results are held by the class, not by an instance, so they are cleared before each
        // test.
        UPIWebviewActivity.resetResults();
        member = Host.signIn(backend.addMember("9876543210", 91));
        // The member's home page is stored under the web view URL key before home is built.
        AppLocalData.Companion.initialize(app).put(Constants.Companion.getWebViewUrlKey(), backend.homePage(member), Constants.commitStoreType);
        home = Robolectric.buildActivity(HomeScreenActivity.class).setup();
    }

    /** The member's page sends an event over home's bridge; home leaves the screen for what it opens. */
    private Intent homeEvent(JSONObject event) {
        ((HomeScreenActivity.WebAppBridge) shadowOf(home.get().binding.webApps)
                .getJavascriptInterface("onWebAppsClick")).onResponse(event.toString());
        // Home is paused, as it is when the screen it started covers it. The started intent is
        // then taken from the application's shadow.
        home.pause();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The member is back on home: what home handed to its page. */
    private JSONObject backHome() throws Exception {
        // Resuming home is what makes it hand the result to its page, so the last load must be
        // javascript:paymentResult(...).
        home.resume();
        String js = shadowOf(home.get().binding.webApps).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:paymentResult("));
        // The JSON lies between the prefix and the last character. For example,
        // javascript:paymentResult({"status":"success"}) gives {"status":"success"}.
        return new JSONObject(js.substring("javascript:paymentResult(".length(), js.length() - 1));
    }

    private void pageEvent(PaymentWebviewActivity page, String json) {
        ((PaymentWebviewActivity.PaymentJsBridge) shadowOf(page.binding.webApps)
                .getJavascriptInterface("onWebAppsClick")).onResponse(json);
    }

    private static void installUpiApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "in.upi.app";
        info.activityInfo.name = "in.upi.app.Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
    }

    private JSONObject upiEvent(String sdk) throws Exception {
        JSONObject event = new JSONObject().put("event_name", "UPIPayment").put("Name", "upi_intent")
                .put("Package", "GOLD3").put("RecurringFlag", "0").put("AppPkgName", "in.upi.app")
                .put("payment_sdk", sdk).put("ForUpiApp", true);
        // Razorpay events carry merchant_key and PayU events carry Key. Both share the package,
        // app and ForUpiApp fields.
        return sdk.equals("RAZORPAY") ? event.put("merchant_key", "rzp_live_k1") : event.put("Key", PaymentEndpoints.PAYU_KEY);
    }

    /** Pays through the UPI screen opened from home and returns what home told its page. */
    private JSONObject payUpi(String sdk) throws Exception {
        Intent intent = homeEvent(upiEvent(sdk));
        // The event reaches the UPI screen unchanged, as a JSON string extra, and ForUpiApp
        // arrives as a boolean extra.
        assertEquals(upiEvent(sdk).toString(), intent.getStringExtra(UPIWebviewActivity.EXTRA_UPI_EVENT_OBJ));
        assertTrue(intent.getBooleanExtra(UPIWebviewActivity.EXTRA_FOR_UPI_APP, false));
        Activity upi = Host.launch(intent);
        // The UPI screen finishes by itself when the payment ends. idleUntil runs queued work
        // until it has finished.
        Host.idleUntil(upi::isFinishing);
        return backHome();
    }

    @Test
    public void paymentPageFromHome() throws Exception {
        String url = backend.url() + "payment/page";
        Intent intent = homeEvent(new JSONObject().put("event_name", "PaymentPage").put("WebviewUrl", url).put("PostData", "txnid=t1"));
        // PaymentPage opens PaymentWebviewActivity with WebviewUrl and PostData passed as extras.
        assertEquals(PaymentWebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(PaymentWebviewActivity.EXTRA_WEBVIEW_URL));
        assertEquals("txnid=t1", intent.getStringExtra(PaymentWebviewActivity.EXTRA_POST_DATA));
        PaymentWebviewActivity page = (PaymentWebviewActivity) Host.launch(intent);

        // A link to another host loads once, without the bridge; back on the page's host it has it again.
        WebViewClient client = shadowOf(page.binding.webApps).getWebViewClient();
        // Both calls return true, so the activity does the loading itself. The check after the
        // second call shows the URL was loaded into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(page.binding.webApps, "https://elsewhere.example/pay"));
        assertNull(shadowOf(page.binding.webApps).getJavascriptInterface("onWebAppsClick"));
        assertTrue(client.shouldOverrideUrlLoading(page.binding.webApps, backend.url() + "payment/plans"));
        assertEquals(backend.url() + "payment/plans", shadowOf(page.binding.webApps).getLastLoadedUrl());

        pageEvent(page, "{\"event_name\":\"DIALPAD\",\"MobileNumber\":\"+914412345678\"}");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+914412345678", dial.getDataString());
        pageEvent(page, "{\"event_name\":\"MAILTO\",\"EmailId\":\"help@app.example\"}");
        // MAILTO starts a chooser, so the mail intent is the EXTRA_INTENT inside it. Its first
        // recipient is the EmailId from the event.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertFalse(page.isFinishing());
        // The page is still open after DIALPAD and MAILTO, and payment_status_time finishes it.
        // Its ONEHOUR field reaches home as oneHour, alongside status and message.
        pageEvent(page, "{\"event_name\":\"payment_status_time\",\"status\":\"success\",\"message\":\"Paid\",\"ONEHOUR\":\"Active within an hour\"}");
        assertTrue(page.isFinishing());

        JSONObject result = backHome();
        assertEquals("success", result.getString("status"));
        assertEquals("Paid", result.getString("message"));
        assertEquals("Active within an hour", result.getString("oneHour"));
    }

    @Test
    public void homeMailAndPhoneLinksWithoutTheirAppsKeepHomeOpen() {
        // checkActivities makes startActivity throw when no activity resolves, as on a phone
        // without a mail or dialer app. Home must then toast no_email_clients for mailto and stay
        // open for both links.
        shadowOf(app).checkActivities(true);
        WebViewClient client = shadowOf(home.get().binding.webApps).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(home.get().binding.webApps, "mailto:help@app.example"));
        assertEquals(app.getString(nortetor.app.R.string.no_email_clients), ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(home.get().binding.webApps, "tel:+914412345678"));
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void eachPaymentStartsFromClearedResults() throws Exception {
        String url = backend.url() + "payment/page";
        JSONObject open = new JSONObject().put("event_name", "PaymentPage").put("WebviewUrl", url);
        PaymentWebviewActivity page = (PaymentWebviewActivity) Host.launch(homeEvent(open));
        assertEquals(url, shadowOf(page.binding.webApps).getLastLoadedUrl());
        // payment_status success finishes the page, and home passes status success to its page.
        pageEvent(page, "{\"event_name\":\"payment_status\",\"status\":\"success\"}");
        assertEquals("success", backHome().getString("status"));

        // Closed without a status: the earlier success does not come back.
        page = (PaymentWebviewActivity) Host.launch(homeEvent(open));
        // PageClose finishes the page without a status. The status then comes back empty, showing
        // the earlier success was cleared.
        pageEvent(page, "{\"event_name\":\"PageClose\"}");
        assertTrue(page.isFinishing());
        assertEquals("", backHome().getString("status"));

        // No UPI app on the phone: the UPI screen closes with code 1 and no status.
        JSONObject result = payUpi("RAZORPAY");
        // The toast shown on this path is error_upi.
        assertEquals(app.getString(nortetor.app.R.string.error_upi), ShadowToast.getTextOfLatestToast());
        assertEquals("", result.getString("status"));
        assertEquals(1, result.getInt("code"));

        page = (PaymentWebviewActivity) Host.launch(homeEvent(open));
        // MoveToSplash restarts at SplashScreenActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes
        // the page.
        pageEvent(page, "{\"event_name\":\"MoveToSplash\"}");
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void razorpayPaymentFromHome() throws Exception {
        installUpiApp();
        // payNextOrder prepares the backend side and setNextPaymentPaid the SDK side.
        // upiPaymentIsUnpaidUnlessPaid shows that success needs both.
        PaymentEndpoints.payNextOrder();
        Razorpay.setNextPaymentPaid(true);
        JSONObject result = payUpi("RAZORPAY");

        assertEquals("success", result.getString("status"));
        assertEquals("Payment successful", result.getString("message"));
        // This is the order created for this payment. Checkout receives productId GOLD3, taken
        // from the event's Package, and the verify call sends this order's id as
        // razorpay_order_id.
        PaymentEndpoints.Order order = PaymentEndpoints.orders.values().iterator().next();
        assertTrue(order.settled);
        assertEquals("GOLD3", backend.lastCall("/payment/nbpaymentcheckout").fields.get("productId"));
        assertEquals(order.orderId, backend.lastCall("/payment/nbpaymentprocess").fields.get("razorpay_order_id"));
    }

    @Test
    public void payuPaymentFromHome() throws Exception {
        installUpiApp();
        PaymentEndpoints.payNextOrder();
        Upi.setNextPaymentPaid(true);
        JSONObject result = payUpi("PAYU");

        assertEquals("success", result.getString("status"));
        PaymentEndpoints.Order order = PaymentEndpoints.orders.values().iterator().next();
        assertTrue(order.settled);
        Backend.Call verify = backend.lastCall("/payment/nbpaymentprocess");
        // For PayU, the verify call carries the order's txnid and the status success.
        assertEquals(order.txnid, verify.fields.get("txnid"));
        assertEquals("success", verify.fields.get("status"));
    }

    @Test
    public void upiPaymentIsUnpaidUnlessPaid() throws Exception {
        installUpiApp();
        // Neither the SDK nor the order paid: the SDK's failure, and no verify call.
        JSONObject result = payUpi("RAZORPAY");
        assertEquals("failure", result.getString("status"));
        assertEquals("The payment was not completed", result.getString("message"));
        // The SDK's failure message is the same for both SDKs. nbpaymentprocess is never reached
        // for the Razorpay attempt.
        assertNull(backend.lastCall("/payment/nbpaymentprocess"));
        result = payUpi("PAYU");
        assertEquals("failure", result.getString("status"));
        assertEquals("The payment was not completed", result.getString("message"));

        // The SDK reports paid but the backend has no money for the order.
        Razorpay.setNextPaymentPaid(true);
        // This time the verify call does run. It reports Payment not received, and every order
        // created in this test, including those from the earlier attempts, stays unsettled.
        result = payUpi("RAZORPAY");
        assertEquals("failure", result.getString("status"));
        assertEquals("Payment not received", result.getString("message"));
        for (PaymentEndpoints.Order order : PaymentEndpoints.orders.values()) assertFalse(order.settled);
    }

    @Test
    public void failedOrderCallClosesItsDialog() throws Exception {
        installUpiApp();
        // Changing the member's rtn on the backend makes the order call fail. No order is stored,
        // the progress dialog ends up closed, and home still receives a failure status.
        member.rtn = "signed-in-elsewhere";
        JSONObject result = payUpi("RAZORPAY");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("failure", result.getString("status"));
        assertTrue(PaymentEndpoints.orders.isEmpty());
    }
}
