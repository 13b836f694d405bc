/*
 * backend() creates one Backend lazily under the class lock. While it loads retrofit2.Platform it
 * sets java.vm.name to Dalvik and restores it afterwards, then points RetroConnect's base, ng and
 * upload URLs at the server. freshInstall calls backend() and clears its maps, calls, busy count
 * and the payment and photo endpoints. It then resets the static state of Firebase, FileProvider
 * and LocalBroadcastManager, partly by reflection, before rebuilding AppLocalData's preferences on
 * the application context. idleUntil steps the main looper in 100 ms slices and fails after 20
 * seconds of wall time. follow, runService and launch build the next started component by its
 * class name, while signIn sets tokens on the member and in AppLocalData without any backend call.
 */
package nortetor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;

import nortetor.app.common.Constants;
import nortetor.app.model.AppLocalData;
import nortetor.app.model.api.RetroConnect;

/**
 * The host side of a run under Robolectric (the "phone"): one backend stand-in per sandbox, the
 * app's hosts pointed at it, and the waiting and activity-following a device does by itself.
 * Shared by the start command, the examples and the tests.
 */
public final class Host {
    private static Backend backend;

    private Host() {}

    /** The backend on 127.0.0.1, started on first use; the app's hosts point at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            // Retrofit picks its main-thread callback executor from the VM name, as on a device.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, RetroConnect.class.getClassLoader());
                backend = new Backend();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            RetroConnect connect = RetroConnect.Companion.getInstance();
            connect.setBaseUrl(backend.url());
            connect.setNgBaseUrl(backend.url());
            connect.setImageUploadUrl(backend.url());
        }
        return backend;
    }

    /**
     * A fresh install: the backend forgets its state and the app's process-wide state is cleared,
     * as a new process would start (Robolectric keeps statics between tests of one sandbox).
     */
    public static Backend freshInstall() {
        Backend b = backend();
        b.members.clear();
        b.deepLinks.clear();
        b.calls.clear();
        b.busyAutoLogins = 0;
        PaymentEndpoints.clear();
        PhotoEndpoints.clear();
        Context context = RuntimeEnvironment.getApplication();
        // Firebase keeps its apps in statics, FileProvider its storage roots, LocalBroadcastManager
        // its receivers: a new process starts them on this install's context and directories.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);
        try {
            Method clearStore = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
            clearStore.setAccessible(true);
            clearStore.invoke(null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppLocalData.Companion.initialize(context);
        AppLocalData.mSharedPref = context.getSharedPreferences(AppLocalData.Companion.getPrefFileName(), Context.MODE_PRIVATE);
        AppLocalData.mSharedPrefEditor = AppLocalData.mSharedPref.edit();
        Constants.Companion.saveFcmToken("");
        // A device always has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        return b;
    }

    /** Runs the main looper, with its delayed posts, until the condition holds (the network answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the next of the app's own activities that it starts and launches it as the system would. */
    public static Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return launch(next[0]);
    }

    /** A member as login leaves them: tokens issued by the backend and stored in the app. */
    public static Backend.Member signIn(Backend.Member m) {
        m.rtn = "rtn-" + m.matriId;
        m.atn = "atn-" + m.matriId;
        AppLocalData data = AppLocalData.Companion.initialize(RuntimeEnvironment.getApplication());
        data.put(Constants.getMatriIdKey(), m.matriId, Constants.commitStoreType);
        data.put(Constants.Companion.getRtnKey(), m.rtn, Constants.commitStoreType);
        data.put(Constants.Companion.getAtnKey(), m.atn, Constants.commitStoreType);
        return m;
    }

    /** The data binding of an activity's screen (its views, as the app's code reaches them). */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Answers the activity's last permission request as the system does, from what the user granted. */
    public static void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the next service the app started, as the system does: created, then its start command. */
    public static Service runService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
