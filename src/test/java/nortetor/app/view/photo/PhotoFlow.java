/*
 * Sets up the shared phone for the photo tests before each test: a fresh install with one
 * signed-in member, three Camera album photos and a started home screen. The static flags that the
 * flows change are reset at the same time. Subclasses then enter flows through fromHome, pick grid
 * cells with tap, play the camera with takePicture and read what home told its page with
 * lastPageCall.
 */
package nortetor.app.view.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import nortetor.app.common.Constants;
import nortetor.app.view.HomeScreenActivity;
import nortetor.host.Backend;
import nortetor.host.DeviceMedia;
import nortetor.host.Host;

/** The photo jobs' phone: a signed-in member on home, photos in an album, and the camera app. */
abstract class PhotoFlow {
    final Application app = RuntimeEnvironment.getApplication();
    Backend.Member member;
    DeviceMedia media;
    ActivityController<HomeScreenActivity> home;

    @Before
    public void phone() {
        member = Host.signIn(Host.freshInstall().addMember("9876543210", 91));
        // Companion and Constants values are static and outlive a test, so they are reset before
        // each one.
        HomeScreenActivity.Companion.setShowLoadingOnResume(false);
        HomeScreenActivity.Companion.setPendingPhotoSkip(false);
        Constants.Companion.setRetryCount(0);
        media = DeviceMedia.install();
        // Three 1200 by 900 JPEGs, IMG_1 to IMG_3, fill the Camera album whose grid positions the
        // tests index.
        for (int i = 1; i <= 3; i++) media.add("Camera", DeviceMedia.photo("IMG_" + i + ".jpg", 1200, 900), "image/jpeg");
        // setup takes home through create, start and resume.
        home = Robolectric.buildActivity(HomeScreenActivity.class, new Intent(app, HomeScreenActivity.class)).setup();
    }

    /** The page sends an event through home's bridge; returns the screen it opens. */
    Activity fromHome(String event) {
        ((HomeScreenActivity.WebAppBridge) shadowOf(home.get().binding.webApps).getJavascriptInterface("onWebAppsClick"))
                .onResponse(event);
        // The bridge registered as onWebAppsClick is called as the page would call it, and follow
        // then returns the screen the event started.
        return Host.follow();
    }

    String lastPageCall() {
        // The last url loaded into the web view is the latest javascript call home made to its
        // page.
        return shadowOf(home.get().binding.webApps).getLastLoadedUrl();
    }

    static void tap(GridView grid, int position) {
        // The adapter fills in later, so the wait lasts until it exists and holds the position.
        // The cell's view is then built and clicked like a tap.
        Host.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > position);
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /** The camera app: writes a width x height shot where the app asked and returns OK to it. */
    void takePicture(Activity activity, int width, int height) throws IOException {
        // The next started activity must be the capture intent. Its EXTRA_OUTPUT uri receives the
        // shot, and the OK result carries no data, as with a camera writing to a given uri.
        Intent capture = shadowOf(app).getNextStartedActivity();
        try (OutputStream shot = app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            Files.copy(DeviceMedia.photo("camera.jpg", width, height).toPath(), shot);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
