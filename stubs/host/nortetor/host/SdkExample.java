package nortetor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;
import com.payu.crashlogger.cache.CrashLogCache;
import com.payu.crashlogger.network.ReportSender;
import com.payu.crashlogger.request.Event;
import com.payu.crashlogger.request.Message;
import com.payu.paymentparamhelper.HashParamBuilder;
import com.payu.paymentparamhelper.HashType;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSession;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.PhonePeBridge;
import com.payu.upisdk.wrapper.SamsungPayBridge;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidationListener;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnegative;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * The SDK pieces' example: calls I1-I5 on input it makes and prints what they give. Run with
 * mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the collector and ReportSender use the JDK's TLS, which Conscrypt as first provider breaks
public class SdkExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // I1: PayU hash inputs
        PaymentParams params = new PaymentParams();
        params.setKey("mKey");
        params.setTxnId("T100");
        params.setAmount("499.00");
        params.setProductInfo("Gold plan");
        params.setFirstName("Asha");
        params.setEmail("asha@mail.in");
        params.setUdf1("");
        params.setUdf2("");
        params.setUdf3("");
        params.setUdf4("");
        params.setUdf5("");
        SIParams si = new SIParams();
        si.siDetails = new SIParamsDetails();
        si.siDetails.billingAmount = "499.00";
        si.siDetails.billingCurrency = "INR";
        si.siDetails.billingCycle = BillingCycle.MONTHLY;
        si.siDetails.billingInterval = 1;
        si.siDetails.paymentStartDate = "2025-01-01";
        si.siDetails.paymentEndDate = "2026-01-01";
        params.setSiParams(si);
        for (HashType type : HashType.values()) {
            System.out.println("I1 " + type + ": " + new HashParamBuilder().buildHashParams(type, params));
        }

        // I2: PayU crash log, cached then posted to a local collector
        Event event = new Event();
        event.setLevel("error");
        event.setLogentry(new Message("Zahlung fehlgeschlagen: ₹499"));
        CrashLogCache cache = CrashLogCache.Companion.getInstance(app);
        cache.saveLogs(new JSONArray().put(new JSONObject(new Gson().toJson(event))));
        JSONArray logs = cache.drainLogs();
        System.out.println("I2 drained: " + logs + ", left: " + cache.drainLogs());
        try (Collector collector = new Collector()) {
            JSONObject reply = ReportSender.Companion.getInstance().post(collector.url(), logs.getJSONObject(0), 5000, "pub-key");
            System.out.println("I2 collector got: " + collector.bodies + " with " + collector.auths);
            System.out.println("I2 reply: " + reply);
        }

        // I3: PhonePe (its app installed) and Samsung Pay (not installed) bridges
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        shadowOf(app.getPackageManager()).installPackage(phonePe);
        UpiSession.SINGLETON.upiCallback = new PayUUPICallback() {
            @Override public void isPaymentOptionAvailable(boolean available, PaymentOption option) {
                System.out.println("I3 " + option.getPaymentName() + " available: " + available);
            }
            @Override public void onPaymentSuccess(String payuResponse, String merchantResponse) {
                System.out.println("I3 paid: " + payuResponse);
            }
            @Override public void onPaymentFailure(String payuResponse, String merchantResponse) {
                System.out.println("I3 failed: " + payuResponse);
            }
        };
        PhonePeBridge phonePeBridge = new PhonePeBridge();
        phonePeBridge.checkPaymentOptionAvailability(app, "optionHash", "mKey", "mKey:asha");
        UpiConfig config = new UpiConfig();
        config.setPayuPostData("key=mKey&txnid=T100&amount=499.00&hash=h");
        phonePeBridge.makePayment(activity, config);
        new SamsungPayBridge().checkPaymentOptionAvailability(app, "optionHash", "mKey", "mKey:asha");
        System.out.println("I3 session options: " + UpiSession.SINGLETON.availablePaymentOptions);

        // I4: Razorpay payment, answered through InternalCallbackForwarder
        Razorpay razorpay = new Razorpay(activity, "rzp_test_key");
        JSONObject options = new JSONObject().put("amount", 49900).put("currency", "INR").put("order_id", "order_1")
                .put("contact", "9000000001").put("email", "asha@mail.in").put("method", "upi");
        razorpay.validateFields(options, new ValidationListener() {
            @Override public void onValidationSuccess() {
                try {
                    razorpay.submit(options, new PaymentResultListener() {
                        @Override public void onPaymentSuccess(String paymentId) {
                            System.out.println("I4 paid: " + paymentId);
                        }
                        @Override public void onPaymentError(int code, String response) {
                            System.out.println("I4 error " + code + ": " + response);
                        }
                    });
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            @Override public void onValidationError(Map<String, String> error) {
                System.out.println("I4 invalid: " + error);
            }
        });

        // I5: JSR-305 Nonnegative checker
        Nonnegative.Checker checker = new Nonnegative.Checker();
        for (Object value : new Object[] {7, -3L, -0.5d, BigInteger.ONE.shiftLeft(40), "7"}) {
            System.out.println("I5 " + value.getClass().getSimpleName() + " " + value + ": " + checker.forConstantValue(null, value));
        }
    }

    /**
     * A crash-report collector on 127.0.0.1 over HTTPS, with a certificate made for the run by the JDK's
     * keytool and trusted by HttpsURLConnection until close(). It keeps each body and X-Sentry-Auth it
     * gets and answers with an event id, or with {@code status} when that is not 200.
     */
    public static final class Collector implements AutoCloseable {
        private static final char[] PASSWORD = "collector".toCharArray();

        public final List<String> bodies = new CopyOnWriteArrayList<>();
        public final List<String> auths = new CopyOnWriteArrayList<>();
        public volatile int status = 200;
        private final HttpsServer server;
        private final Path keyStore = Files.createTempDirectory("collector").resolve("collector.p12");
        private final SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();

        public Collector() throws Exception {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "collector", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                    "-ext", "san=ip:127.0.0.1", "-validity", "1", "-storetype", "PKCS12",
                    "-keystore", keyStore.toString(), "-storepass", new String(PASSWORD))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                store.load(in, PASSWORD);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(store, PASSWORD);
            TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            trust.init(store);
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);

            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", exchange -> {
                try (InputStream in = exchange.getRequestBody()) {
                    bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                // The X-Sentry-Auth header is only recorded here and never checked, so every key
                // gets the same answer, whereas a Sentry server refuses an event whose key it does
                // not know.
                auths.add(exchange.getRequestHeaders().getFirst("X-Sentry-Auth"));
                byte[] reply = (status == 200
                        ? "{\"id\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}"
                        : "{\"error\":\"status " + status + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            server.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        }

        public String url() {
            return "https://127.0.0.1:" + server.getAddress().getPort() + "/api/1/store/";
        }

        @Override
        public void close() throws Exception {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            server.stop(0);
            Files.delete(keyStore);
            Files.delete(keyStore.getParent());
        }
    }
}
