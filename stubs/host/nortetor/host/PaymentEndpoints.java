package nortetor.host;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the backend's payment host (ng): the UPI order call and the verify call. Billing:
 * an order is unpaid, and verify answers "not received", unless a test's own call
 * ({@link #payNextOrder()}) marked that order paid before it was created.
 */
public final class PaymentEndpoints {

    /** The merchant key and salt the backend signs PayU orders with; the member's page sends the same key. */
    public static final String PAYU_KEY = "pKey01";
    static final String PAYU_SALT = "pSalt01";
    /** Packages the backend sells, by productId, price in rupees. */
    static final Map<String, String> PACKAGES = Map.of("GOLD3", "499.00", "DIAMOND6", "1299.00");

    /** One order as the backend keeps it. */
    public static final class Order {
        public final String txnid = "txn" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        public final String orderId = "order_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        public final String matriId;
        public final String productId;
        public final String amount;
        public final boolean paid;
        /** Set when a verify call found the order paid. */
        public volatile boolean settled;

        Order(String matriId, String productId, String amount, boolean paid) {
            this.matriId = matriId;
            this.productId = productId;
            this.amount = amount;
            this.paid = paid;
        }
    }

    /** Orders by txnid. */
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    private static volatile boolean payNext;

    private PaymentEndpoints() {}

    public static void install(Backend b) {
        clear();
        b.route("/payment/nbpaymentcheckout", r -> checkout(b, r));
        b.route("/payment/nbpaymentprocess", r -> verify(b, r));
    }

    public static void clear() {
        orders.clear();
        payNext = false;
    }

    /** Only tests call this: the next order (one only) is paid. */
    public static void payNextOrder() {
        payNext = true;
    }

    private static Backend.Member member(Backend b, Backend.Request r) {
        Backend.Member m = b.byId(r.fields.get("ID"));
        if (m == null || m.rtn == null || !m.rtn.equals(r.fields.get("RTN")) || !m.atn.equals(r.fields.get("ATN"))) return null;
        return m;
    }

    /** A created order is read as PaymentRequest, whose fields sit at the top level; a session error has the common shape. */
    private static Object checkout(Backend b, Backend.Request r) {
        Backend.Member m = member(b, r);
        String amount = PACKAGES.get(r.fields.getOrDefault("productId", ""));
        if (m == null) return Backend.message(2, 3, "Session expired");
        Map<String, Object> res = new LinkedHashMap<>();
        if (amount == null) {
            res.put("RESPONSECODE", 2);
            res.put("ERRCODE", 7);
            res.put("ERRMESSAGE", "Unknown package");
            return res;
        }
        Order o = new Order(m.matriId, r.fields.get("productId"), amount, payNext);
        payNext = false;
        orders.put(o.txnid, o);
        String email = m.matriId.toLowerCase() + "@members.example";
        res.put("RESPONSECODE", 1);
        res.put("ERRCODE", 0);
        res.put("amount", amount);
        res.put("currency", "INR");
        res.put("orderId", o.orderId);
        res.put("customerId", "cust_" + m.matriId);
        res.put("MOBILENO", m.mobile);
        res.put("EMAILID", email);
        res.put("txnid", o.txnid);
        res.put("productinfo", o.productId);
        res.put("firstname", m.matriId);
        res.put("email", email);
        res.put("phone", m.mobile);
        res.put("surl", b.url() + "payment/success");
        res.put("furl", b.url() + "payment/failure");
        res.put("bankcode", "INTENT");
        res.put("si", 0);
        res.put("hash", sha512(PAYU_KEY + "|" + o.txnid + "|" + amount + "|" + o.productId + "|" + m.matriId + "|"
                + email + "|||||||||||" + PAYU_SALT));
        return res;
    }

    /**
     * Razorpay sends the payment id and its order id; PayU sends the txnid twice with PayU's result.
     * Paid only when the order was paid and the SDK reported it so.
     */
    private static Object verify(Backend b, Backend.Request r) {
        Backend.Member m = member(b, r);
        if (m == null) return Backend.message(2, 3, "Session expired");
        String ref = r.fields.getOrDefault("razorpay_order_id", "");
        Order o = orders.get(ref);
        boolean reported = o != null && "success".equals(r.fields.get("status")) && o.amount.equals(r.fields.get("amount"));
        if (o == null) {
            for (Order each : orders.values()) {
                if (each.orderId.equals(ref)) o = each;
            }
            reported = !r.fields.getOrDefault("upi_order_id", "").isEmpty();
        }
        if (o == null || !o.matriId.equals(m.matriId) || !o.paid || !reported) {
            return Backend.message(2, 8, "Payment not received");
        }
        o.settled = true;
        return Backend.message(1, 0, "Payment successful");
    }

    private static String sha512(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0128x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
