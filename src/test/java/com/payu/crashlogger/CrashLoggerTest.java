/*
 * Checks the crash-log path end to end. An Event is serialised with Gson, saved to CrashLogCache,
 * drained, and posted by ReportSender to a local Collector, whose recorded bodies and auth headers
 * are then checked. A second test covers a post the server refuses and one that never connects.
 */
package com.payu.crashlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.payu.crashlogger.cache.CrashLogCache;
import com.payu.crashlogger.network.ReportSender;
import com.payu.crashlogger.request.Event;
import com.payu.crashlogger.request.Message;

import nortetor.host.SdkExample.Collector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the collector and ReportSender use the JDK's TLS, which Conscrypt as first provider breaks
public class CrashLoggerTest {

    @Test
    public void cachedLogIsDrainedAndPostedWhole() throws Exception {
        Event event = new Event();
        event.setLevel("error");
        event.setLogentry(new Message("Zahlung fehlgeschlagen: ₹499"));
        CrashLogCache cache = CrashLogCache.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The cache takes a JSONArray, so the Gson output is parsed back into a JSONObject first.
        cache.saveLogs(new JSONArray().put(new JSONObject(new Gson().toJson(event))));

        JSONArray logs = cache.drainLogs();
        // drainLogs empties the cache, so a second drain finds nothing.
        assertEquals(0, cache.drainLogs().length());
        try (Collector collector = new Collector()) {
            JSONObject reply = ReportSender.Companion.getInstance().post(collector.url(), logs.getJSONObject(0), 5000, "pub-key");

            // The body must match the drained log exactly, non-ASCII currency sign included, and
            // the key must come last in the auth header.
            assertEquals(logs.getJSONObject(0).toString(), collector.bodies.get(0));
            assertTrue(collector.auths.get(0).endsWith(",sentry_key=pub-key"));
            assertEquals(32, reply.getString("id").length());
        }
    }

    @Test
    public void refusedOrUnsentPostsAnswerWithoutAReply() throws Exception {
        JSONObject log = new JSONObject().put("level", "error");
        try (Collector collector = new Collector()) {
            collector.status = 500;
            // A server error returns the very log that was sent. A port where nothing listens
            // returns an empty JSONObject instead.
            assertSame(log, ReportSender.Companion.getInstance().post(collector.url(), log, 5000, "pub-key"));
        }
        assertEquals(0, ReportSender.Companion.getInstance().post("http://127.0.0.1:9/api/1/store/", log, 5000, "pub-key").length());
    }
}
