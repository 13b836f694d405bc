/*
 * Runs an HTTP server on the loopback address, on a port the system picks, and sends each request
 * to the handler that route registered for its path; the payment and photo helpers add their own
 * handlers. serve merges query fields with a urlencoded or multipart body and records each call in
 * calls. It then answers with the handler's map as JSON. A GET carrying APPTYPE with no route is
 * looked up in deepLinks. Anything else unmatched, or a handler that throws, gets an empty 404.
 * Members are kept by mobile number, and login sets the RTN/ATN pair that later calls must send
 * back.
 */
package nortetor.host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the app's backend (oapi/ng hosts): a small HTTP server on 127.0.0.1 that answers
 * every call of nortetor.app.model.api.ApiInterface with real state. Members are kept by mobile
 * number; the OTPs it "sends" are printed and checked; the RTN/ATN tokens it issues are checked on
 * auto-login and dropped on logout. Area endpoints (photo uploads, payments) register through
 * {@link #route}.
 */
public final class Backend {

    /** A registered member. */
    public static final class Member {
        public final String matriId;
        public final String mobile;
        public final int countryCode;
        public String gender = "M";
        public boolean deactivated;
        public String otp;
        public int otpsSent;
        public String rtn;
        public String atn;
        public String mainPhotoId;
        public final List<String> photoIds = new CopyOnWriteArrayList<>();

        Member(String matriId, String mobile, int countryCode) {
            this.matriId = matriId;
            this.mobile = mobile;
            this.countryCode = countryCode;
        }
    }

    /** One call as the server received it. */
    public static final class Call {
        public final String path;
        public final Map<String, String> fields;

        Call(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    public static final int OTP_LIMIT = 3;
    public static final String CALLING_NUMBER = "+914412345678";
    public static final String WHATSAPP_NUMBER = "+919876500000";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Function<Request, Object>> routes = new ConcurrentHashMap<>();
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Deep-link path -> {ID, MSGTYPE, COMMONDATA}. */
    public final Map<String, String[]> deepLinks = new ConcurrentHashMap<>();
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    /** While above zero, auto-login answers error 61 (service busy) and counts down. */
    public volatile int busyAutoLogins;

    /** The parsed body of one request. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields;
        public final Map<String, byte[]> files;

        Request(String path, Map<String, String> fields, Map<String, byte[]> files) {
            this.path = path;
            this.fields = fields;
            this.files = files;
        }
    }

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        route("/login/loginapi/v1", this::loginApi);
        route("/login/verifyotp/v1", this::verifyOtp);
        route("/login/resendotp/v1", this::resendOtp);
        route("/login/autologin/v1", this::autoLogin);
        route("/login/logout/v1", this::logout);
        route("/login/logintruecall/v1", this::oneTapLogin);
        route("/registrationform/v1", this::registrationForm);
        route("/registration/partialreg/v1", this::partialRegistration);
        PaymentEndpoints.install(this);
        PhotoEndpoints.install(this);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers the path with the handler; returns the one it replaces. */
    public Function<Request, Object> route(String path, Function<Request, Object> handler) {
        return routes.put(path, handler);
    }

    public Member addMember(String mobile, int countryCode) {
        Member member = new Member("M" + (100000 + members.size()), mobile, countryCode);
        members.put(mobile, member);
        return member;
    }

    public Member byId(String matriId) {
        for (Member m : members.values()) {
            if (m.matriId.equals(matriId)) return m;
        }
        return null;
    }

    /** The member's home web app, which login hands to the app as WEBVIEWURL. */
    public String homePage(Member m) {
        return url() + "web/home?ID=" + m.matriId;
    }

    public String registrationPage(String mobile) {
        return url() + "web/register?MOBILENO=" + mobile;
    }

    public Call lastCall(String path) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.equals(path)) return calls.get(i);
        }
        return null;
    }

    // ------------------------------------------------------------------ login

    private Object loginApi(Request r) {
        String mobile = r.fields.getOrDefault("MOBILENO", "");
        Member m = members.get(mobile);
        Map<String, Object> res = new LinkedHashMap<>();
        if (!mobile.matches("[0-9]{5,15}")) {
            res.put("MSG", "Please enter a valid mobile number");
            return reply(2, 8, res);
        }
        if (m == null) {
            // Not a member yet: the app continues to the registration page, no OTP.
            res.put("LOGINFLAG", "0");
            res.put("WEBVIEWURL", registrationPage(mobile));
            res.put("MAXPHOTOADD", "10");
            res.put("MSG", "New registration");
            return reply(1, 1, res);
        }
        if (m.deactivated) return deactivated(res);
        m.otp = String.format("%04d", random.nextInt(10000));
        m.otpsSent = 1;
        System.out.println("[backend] OTP for " + mobile + ": " + m.otp);
        res.put("MATRIID", m.matriId);
        res.put("LOGINFLAG", "1");
        res.put("OTPLIMIT", String.valueOf(OTP_LIMIT));
        res.put("GLASSBOXENABLE", "0");
        res.put("MSG", "OTP sent");
        return reply(1, 0, res);
    }

    private Object resendOtp(Request r) {
        Member m = byId(r.fields.get("ID"));
        if (m == null || m.otpsSent >= OTP_LIMIT) return message(2, 4, "OTP limit reached");
        m.otp = String.format("%04d", random.nextInt(10000));
        m.otpsSent++;
        System.out.println("[backend] OTP for " + m.mobile + ": " + m.otp);
        return message(1, 0, "OTP sent again");
    }

    private Object verifyOtp(Request r) {
        Member m = byId(r.fields.get("ID"));
        if (m == null || m.otp == null || !m.otp.equals(r.fields.get("OTP"))) {
            return message(2, 2, "Invalid OTP");
        }
        m.otp = null;
        issueTokens(m);
        Map<String, Object> res = memberInfo(m);
        res.put("MSG", "success");
        return withTokens(reply(1, 0, res), m);
    }

    private Object autoLogin(Request r) {
        Member m = byId(r.fields.get("ID"));
        if (busyAutoLogins > 0) {
            busyAutoLogins--;
            return message(2, 61, "Please try again");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        if (m != null && m.deactivated) return deactivated(res);
        if (m == null || m.rtn == null || !m.rtn.equals(r.fields.get("RTN")) || !m.atn.equals(r.fields.get("ATN"))) {
            return message(2, 3, "Session expired");
        }
        res = memberInfo(m);
        res.put("MSG", "success");
        String msgType = r.fields.get("MSGTYPE");
        res.put("WEBVIEWNOTIFICATION", msgType == null || msgType.equals("0") ? "" : url() + "web/notification?TYPE=" + msgType);
        res.put("CONTACTWTNUMBER", WHATSAPP_NUMBER);
        res.put("CALLINGNUMBER", CALLING_NUMBER);
        res.put("PROFILEDEACTIVATESTATUS", "0");
        res.put("MSGERR", msgErr());
        return withTokens(reply(1, 0, res), m);
    }

    private Object logout(Request r) {
        Member m = byId(r.fields.get("ID"));
        if (m == null || m.rtn == null || !m.rtn.equals(r.fields.get("RTN")) || !m.atn.equals(r.fields.get("ATN"))) {
            return message(2, 3, "Not logged in");
        }
        m.rtn = null;
        m.atn = null;
        return message(1, 0, "Logged out");
    }

    /** One-tap sign-in: the code carries "number:challenge"; the verifier must hash to the challenge. */
    private Object oneTapLogin(Request r) {
        String number;
        try {
            String[] code = new String(Base64.getUrlDecoder().decode(r.fields.getOrDefault("TCODE", "")),
                    StandardCharsets.UTF_8).split(":", 2);
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(r.fields.getOrDefault("CODEVERIFIER", "").getBytes(StandardCharsets.US_ASCII));
            if (code.length != 2 || !code[1].equals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest))) {
                return message(2, 5, "Sign-in could not be verified");
            }
            number = code[0];
        } catch (Exception e) {
            return message(2, 5, "Sign-in could not be verified");
        }
        Member m = members.get(number);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("MOBILENO", number);
        res.put("MCODE", m == null ? 91 : m.countryCode);
        res.put("OTPLIMIT", String.valueOf(OTP_LIMIT));
        res.put("CONTACTWTNUMBER", WHATSAPP_NUMBER);
        res.put("CALLINGNUMBER", CALLING_NUMBER);
        res.put("MSGERR", msgErr());
        if (m == null) {
            res.put("LOGINFLAG", "0");
            res.put("WEBVIEWURL", registrationPage(number));
            res.put("MAXPHOTOADD", "10");
            res.put("MSG", "New registration");
            return reply(1, 1, res);
        }
        if (m.deactivated) {
            res.put("PROFILEDEACTIVATESTATUS", "1");
            return reply(2, 1, res);
        }
        issueTokens(m);
        res.putAll(memberInfo(m));
        res.put("MATRIID", m.matriId);
        res.put("LOGINFLAG", "1");
        res.put("GLASSBOXFLAG", "0");
        res.put("PROFILEDEACTIVATESTATUS", "0");
        res.put("MSG", "success");
        return withTokens(reply(1, 0, res), m);
    }

    private Object registrationForm(Request r) {
        String type = r.fields.getOrDefault("type", "");
        Map<String, Object> res = new LinkedHashMap<>();
        if (type.equals("country")) {
            res.put("TOPCOUNTRYLIST", List.of(country(98, "India", 91), country(222, "United States", 1),
                    country(221, "United Kingdom", 44), country(220, "United Arab Emirates", 971),
                    country(187, "Singapore", 65)));
            res.put("CCODE", 91);
        } else if (type.equals("truecall")) {
            res.put("TRUECALLENABLE", "1");
        } else {
            return message(2, 7, "Unknown form type");
        }
        return reply(1, 0, res);
    }

    /** The push's partial-registration call names the member by its tokens only. */
    private Object partialRegistration(Request r) {
        Member m = byId(r.fields.get("ID"));
        for (Member each : members.values()) {
            if (m == null && each.rtn != null && each.rtn.equals(r.fields.get("RTN")) && each.atn.equals(r.fields.get("ATN"))) m = each;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("WEBVIEWURL", m != null ? homePage(m) + "&MSGTYPE=" + r.fields.get("MSGTYPE")
                : url() + "web/register?MSGTYPE=" + r.fields.get("MSGTYPE"));
        return reply(1, 0, res);
    }

    private Object deepLink(String path) {
        String[] link = deepLinks.get(path);
        if (link == null) return message(2, 6, "Unknown link");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("ID", link[0]);
        res.put("MSGTYPE", link[1]);
        res.put("COMMONDATA", link[2]);
        return reply(1, 0, res);
    }

    // ------------------------------------------------------------------ shapes

    private void issueTokens(Member m) {
        m.rtn = UUID.randomUUID().toString();
        m.atn = UUID.randomUUID().toString();
    }

    private Map<String, Object> memberInfo(Member m) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("WEBVIEWURL", homePage(m));
        res.put("MAXPHOTOADD", "10");
        res.put("COOKIERESET", "1");
        res.put("GLASSBOXENABLE", "0");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("AGE", "29");
        info.put("RESIDENTIAL", "Chennai");
        info.put("PROFILECREATEDBY", "Self");
        info.put("MEMBERSINCEDAY", "120");
        info.put("PROFILEFROM", "App");
        info.put("MEMBERSHIPTYPE", "Free");
        info.put("GENDER", m.gender);
        res.put("GLASSBOXEMEMBERINFO", info);
        return res;
    }

    private Object deactivated(Map<String, Object> res) {
        res.put("PROFILEDEACTIVATESTATUS", "1");
        res.put("MSGERR", msgErr());
        res.put("CALLINGNUMBER", CALLING_NUMBER);
        res.put("CONTACTWTNUMBER", WHATSAPP_NUMBER);
        return reply(2, 1, res);
    }

    private static Map<String, Object> msgErr() {
        Map<String, Object> err = new LinkedHashMap<>();
        err.put("TITLE", "Profile deactivated");
        err.put("BODY", "Your profile is deactivated. Contact us to activate it again.");
        err.put("CTA", "Call us");
        err.put("WCTA", "WhatsApp us");
        return err;
    }

    private static Map<String, Object> country(int key, String name, int code) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("COUNTRYKEY", key);
        c.put("VALUE", name);
        c.put("CCODE", code);
        c.put("FLAGIMG", "");
        return c;
    }

    public static Map<String, Object> reply(int responseCode, int errCode, Object response) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("RESPONSECODE", responseCode);
        body.put("ERRCODE", errCode);
        body.put("RESPONSE", response);
        return body;
    }

    public static Map<String, Object> message(int responseCode, int errCode, String message) {
        Map<String, Object> body = reply(responseCode, errCode, new LinkedHashMap<>(Map.of("MSG", message)));
        body.put("MESSAGE", message);
        return body;
    }

    private static Object withTokens(Map<String, Object> body, Member m) {
        body.put("RTN", m.rtn);
        body.put("ATN", m.atn);
        return body;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, fields);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), fields, files);
        }
        calls.add(new Call(path, fields));
        Function<Request, Object> handler = routes.get(path);
        Object reply;
        try {
            reply = handler != null ? handler.apply(new Request(path, fields, files))
                    : exchange.getRequestMethod().equals("GET") && fields.containsKey("APPTYPE")
                    ? deepLink(path.substring(1)) : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = null;
        }
        byte[] out = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
