/*
 * Feeds FirebaseInstantMessagingService its payload JSON inside a RemoteMessage, as FCM delivers
 * it. It then checks the notification the service posts, the intent a tap fires, and the calls the
 * Backend records. Notifications appear asynchronously, so the helpers poll with Host.idleUntil
 * and find each one by title, which means titles within a test must differ. The token tests check
 * local storage and, for an empty token, the non-fatal event Crashlytics writes to disk.
 */
package nortetor.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nortetor.app.R;
import nortetor.app.common.Constants;
import nortetor.app.model.AppLocalData;
import nortetor.app.view.SplashScreenActivity;
import nortetor.host.Backend;
import nortetor.host.Host;

/** Jobs G1, G2 and H1: messages delivered to the service as FCM delivers them, and its token and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseInstantMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private Backend backend;
    private Backend.Member member;

    @Before
    public void setUp() {
        // Each test starts from a fresh install with one signed-in member, so tokens and web URLs
        // stored by another test cannot leak in.
        backend = Host.freshInstall();
        member = Host.signIn(backend.addMember("9876543210", 91));
    }

    private static FirebaseInstantMessagingService service() {
        // Every call builds and creates a new service instance, and the fresh-service case relies
        // on that.
        return Robolectric.buildService(FirebaseInstantMessagingService.class).create().get();
    }

    private JSONObject payload(int type, String title) throws Exception {
        // receiverid is the signed-in member's matriId in lower case.
        return new JSONObject().put("receiverid", member.matriId.toLowerCase()).put("messagetype", type).put("title", title);
    }

    private static void deliver(FirebaseInstantMessagingService service, JSONObject payload) {
        // The payload travels as a JSON string under the data key payload.
        service.onMessageReceived(new RemoteMessage.Builder("498761220355@fcm.googleapis.com")
                .addData("payload", payload.toString()).build());
    }

    /** Waits for the notification with this title. */
    private StatusBarNotification shown(String title) {
        StatusBarNotification[] shown = new StatusBarNotification[1];
        // Polls the active notifications until one has exactly this title. String.valueOf turns a
        // missing title into text instead of failing, and the array carries the match out of the
        // lambda.
        Host.idleUntil(() -> (shown[0] = Stream.of(notifications.getActiveNotifications()).filter(n -> title
                .equals(String.valueOf(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().orElse(null)) != null);
        return shown[0];
    }

    /** Delivers the message and waits for its notification (found by title). */
    private StatusBarNotification push(FirebaseInstantMessagingService service, JSONObject payload) {
        deliver(service, payload);
        return shown(payload.optString("title"));
    }

    private static Intent tap(Notification n) {
        // Takes the last saved intent: the only one for a single-activity PendingIntent, and the
        // topmost one for a stack.
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void messageOpensSplashWithItsPushExtras() throws Exception {
        StatusBarNotification shown = push(service(), payload(7, "New match").put("message", "A new match for you")
                .put("senderid", "M200").put("firebaseaction", "match_push").put("cta", "View")
                .put("weblink", backend.url() + "web/match").put("weblandingtype", 2));
        Notification n = shown.getNotification();
        assertEquals("A new match for you", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("system_communication", n.getChannelId());
        // The action button carries the cta text and the app's notification icon.
        assertEquals(R.drawable.ic_notify_logo, n.actions[0].getIcon().getResId());
        assertEquals("View", n.actions[0].title.toString());

        Intent tap = tap(n);
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra(Constants.fromPushNotifyKey, false));
        assertEquals(7, tap.getIntExtra(Constants.messageTypeKey, 0));
        // The intent carries the posted notification's id, which is how the splash screen can
        // clear that notification, as the next step checks.
        assertEquals(shown.getId(), tap.getIntExtra(Constants.notificationIdKey, 0));
        assertEquals("M200", tap.getStringExtra(Constants.senderIdKey));
        assertEquals(backend.url() + "web/match", tap.getStringExtra(Constants.webUrlKey));
        assertEquals(2, tap.getIntExtra(Constants.pnLandingTypeKey, 0));

        // The tap opens the splash, which clears the notification.
        Host.launch(tap);
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void dialerAndPartialRegistrationTypesOpenTheirOwnTargets() throws Exception {
        FirebaseInstantMessagingService service = service();
        // Type 58 dials the csnumber from the payload instead of opening an activity.
        Intent dial = tap(push(service, payload(58, "Call us").put("csnumber", "+914412345678")).getNotification());
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+914412345678", dial.getDataString());

        // After a type 58, a type 134 opens the splash, once the partial registration has answered.
        Intent tap = tap(push(service, payload(134, "Complete your profile")).getNotification());
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        Backend.Call call = backend.lastCall("/registration/partialreg/v1");
        // By the time its notification shows, the partial-registration call has gone out with
        // MSGTYPE 134, and the stored web-view URL is the member's home page with that type
        // appended.
        assertEquals("134", call.fields.get("MSGTYPE"));
        assertEquals(backend.homePage(member) + "&MSGTYPE=134",
                AppLocalData.Companion.initialize(app).get(Constants.Companion.getWebViewUrlKey(), ""));

        // The first message of a fresh service, type 135.
        tap = tap(push(service(), payload(135, "Add your details")).getNotification());
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("135", backend.lastCall("/registration/partialreg/v1").fields.get("MSGTYPE"));

        // A type 134 whose call is slow, and a type 58 close behind it: each keeps its own notification.
        CountDownLatch nextShown = new CountDownLatch(1);
        List<Function<Backend.Request, Object>> partial = new ArrayList<>();
        // partial holds what route returns, the handler being replaced. The new handler waits on
        // the latch for at most one second, then delegates to it. The list lets the lambda reach a
        // value that is set only after the lambda is built.
        partial.add(backend.route("/registration/partialreg/v1", r -> {
            try {
                nextShown.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return partial.get(0).apply(r);
        }));
        // Uses deliver, not push, because this notification cannot appear until the slow call
        // answers.
        deliver(service, payload(134, "Finish your profile"));
        // Seeing the type 58 notification while the 134 call is still held shows that one message
        // does not block the other. The one-second cap keeps the test from hanging otherwise.
        StatusBarNotification callUs = push(service, payload(58, "Call us now").put("csnumber", "+914412345678"));
        nextShown.countDown();
        StatusBarNotification profile = shown("Finish your profile");
        // Routes the original handler back so later calls on this backend are not slowed.
        backend.route("/registration/partialreg/v1", partial.get(0));
        // Distinct ids mean neither notification replaced the other.
        assertTrue(callUs.getId() != profile.getId());
        assertEquals(SplashScreenActivity.class.getName(), tap(profile.getNotification()).getComponent().getClassName());
    }

    @Test
    public void newTokenIsStored() {
        service().onNewToken("fcm-token-2");
        // The token is written under fcmTokenKey, and getRegisterId reads the same value back.
        assertEquals("fcm-token-2", AppLocalData.Companion.initialize(app).get(Constants.fcmTokenKey, ""));
        assertEquals("fcm-token-2", Constants.Companion.getRegisterId(app));
    }

    @Test
    public void emptyTokenIsReportedToCrashlytics() {
        service().onNewToken("");
        // Crashlytics keeps events for open sessions as files under this directory in the app's
        // files dir.
        File sessions = new File(app.getFilesDir(), ".crashlytics.v3/" + app.getPackageName() + "/open-sessions");
        String[] event = {""};
        // Events are written in the background, so the files are re-read until the empty-token
        // reason appears.
        Host.idleUntil(() -> (event[0] = events(sessions)).contains("\"reason\":\"Token# Empty \""));
        // The event carries a custom key made of two hashes and the member's matriId, with an
        // empty value.
        assertTrue(event[0].contains("{\"key\":\"##" + member.matriId + "\",\"value\":\"\"}"));
        assertEquals("", Constants.Companion.getRegisterId(app));
    }

    /** The non-fatal events Crashlytics has written for its open sessions. */
    private static String events(File dir) {
        StringBuilder all = new StringBuilder();
        File[] files = dir.listFiles();
        // listFiles gives null while the directory does not exist yet, which is treated as no
        // files.
        for (File f : files == null ? new File[0] : files) {
            try {
                // Recurses into subdirectories and keeps only files whose names start with event.
                all.append(f.isDirectory() ? events(f) : f.getName().startsWith("event") ? new String(Files.readAllBytes(f.toPath())) : "");
            } catch (java.io.IOException e) {
                // written while read: the next round reads it whole
            }
        }
        return all.toString();
    }
}
