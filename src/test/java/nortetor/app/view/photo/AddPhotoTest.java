/*
 * Drives the add-photo screens end to end on the simulated phone from PhotoFlow. Each test sends a
 * page event through home's web bridge and walks the opened screens with Host.follow. Each
 * Host.binding call must come after the Host.follow that returned its screen. When an upload is
 * queued, the test runs the service by hand with Host.runService and then waits on the fake
 * backend's member record. The stored added-photo count decides how many more photos may be
 * picked, and some tests preset it to reach the limit of ten shown in the toast.
 */
package nortetor.app.view.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import nortetor.app.R;
import nortetor.app.common.Constants;
import nortetor.app.databinding.ActivityChoosePhotoBinding;
import nortetor.app.databinding.ActivityChoosePhotosFromBinding;
import nortetor.app.databinding.ActivityChooseProfilePhotoBinding;
import nortetor.app.databinding.AddPhotoFullImageBinding;
import nortetor.app.databinding.ChooseGalleryAlbumBinding;
import nortetor.app.model.AppLocalData;
import nortetor.app.view.HomeScreenActivity;
import nortetor.host.DeviceMedia;
import nortetor.host.Host;
import nortetor.host.PhotoEndpoints;

/** The add-photo flow (add-photo and registration), started from home's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPhotoTest extends PhotoFlow {

    /** Home's "add photo" page, then the phone's gallery with storage access allowed. */
    private ChooseGalleryAlbumBinding albums() {
        // Storage is granted before the gallery link is tapped, so the album screen opens without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Host.<ActivityChoosePhotosFromBinding>binding(fromHome("{\"event_name\":\"AddPhoto\"}")).tvChooseGallery.performClick();
        // follow returns the album screen that the gallery link started, and its binding is read
        // from it.
        return Host.binding(Host.follow());
    }

    @Test
    public void albumPhotosUploadAndSetTheChosenMainPhoto() {
        tap(albums().albumGrid, 1); // cell 0 is the camera
        ActivityChoosePhotoBinding photos = Host.binding(Host.follow());
        // Two of the three Camera photos are picked, positions 0 and 2. The main-photo chooser
        // then lists only those two, so choosing its position 1 makes the second upload the main
        // one, which is why photoIds.get(1) must equal mainPhotoId.
        tap(photos.gvPhotos, 0);
        tap(photos.gvPhotos, 2);
        photos.flContainer.performClick();
        ActivityChooseProfilePhotoBinding main = Host.binding(Host.follow());
        tap(main.gvPhotos, 1);
        main.flSubmit.performClick();
        Host.follow(); // the upload list
        // The upload service does not start on its own here. The wait needs both the main id and
        // the page's photoUploaded call, so the assertions see both effects.
        Host.runService();
        Host.idleUntil(() -> member.mainPhotoId != null && lastPageCall().contains("photoUploaded"));

        assertEquals(2, member.photoIds.size());
        assertEquals(member.photoIds.get(1), member.mainPhotoId);
        assertTrue(PhotoEndpoints.photos.get(member.mainPhotoId).length > 0);
        // The stored added-photo count equals the two photos sent, counting from zero after the
        // fresh install.
        assertEquals(2, AppLocalData.Companion.initialize(app).get(Constants.addedPhotoCountKey, 0));
    }

    @Test
    public void theUploadListWithoutPhotosClosesAndStartsNoUpload() {
        // Launched with only the source extra and no photos, the list finishes at once, and the
        // null started service shows no upload was queued.
        Activity list = Host.launch(new Intent(app, ImagePreviewActivity.class).putExtra(Constants.photoPageSourceKey, Constants.addPhotoKey));
        assertTrue(list.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void systemPickerPhotoUploadsAsTheMainPhoto() {
        // The PNG goes into a separate Screenshots album, outside the three Camera photos, and is
        // reached only through the system picker.
        Uri picked = media.add("Screenshots", DeviceMedia.photo("shot.jpg", 900, 1200), "image/png");
        albums().changeBtn.performClick();
        Activity choose = Host.follow();
        // The choose screen starts the system photo picker, and the test plays its part by handing
        // back ClipData that holds the picked uri.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri(null, picked));
        shadowOf(choose).receiveResult(picker, Activity.RESULT_OK, result);
        AddPhotoFullImageBinding full = Host.binding(Host.follow());
        full.flSubmit.performClick();
        Host.runService();
        Host.idleUntil(() -> member.mainPhotoId != null);

        // Exactly one photo is on the member, and it is the main one.
        assertEquals(List.of(member.mainPhotoId), member.photoIds);
    }

    @Test
    public void cameraShotUploadsInTheRegistrationFlowWhileHomeShowsItsLoader() throws Exception {
        Activity sources = fromHome("{\"event_name\":\"RegistrationAddPhoto\"}");
        ActivityChoosePhotosFromBinding from = Host.binding(sources);
        // The camera tap asks for permissions, and the two answers below first leave storage
        // refused and then grant the camera.
        from.cnslCamera.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // the member allows the camera
        Host.answerPermissions(sources); // storage writes are not granted on this Android version
        Host.answerPermissions(sources); // asked again for the camera alone
        // peek leaves the capture intent queued, so takePicture can still take it with
        // getNextStartedActivity.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app).peekNextStartedActivity().getAction());
        takePicture(sources, 1600, 1200);
        AddPhotoFullImageBinding full = Host.binding(Host.follow());
        full.flSubmit.performClick();
        // Home is paused and resumed after submit so its resume path runs while the upload waits.
        // The loader is visible then and GONE once the page has been told of the upload.
        home.pause().resume();
        assertEquals(View.VISIBLE, home.get().binding.addPhotoLoader.getVisibility());
        Host.runService();
        Host.idleUntil(() -> member.mainPhotoId != null && lastPageCall().contains("photoUploaded"));

        assertEquals(List.of(member.mainPhotoId), member.photoIds);
        assertEquals(View.GONE, home.get().binding.addPhotoLoader.getVisibility());
    }

    @Test
    public void whatsAppOpensTheChatUntilThePhotoLimitIsReached() {
        ActivityChoosePhotosFromBinding from = Host.binding(fromHome("{\"event_name\":\"AddPhoto\",\"WhatsAppNo\":\"+919876500000\"}"));
        from.cnslWhatsApp.performClick();
        // The first tap opens the chat link built from the event's number, with the plus sign
        // dropped and an empty text.
        assertEquals(Uri.parse("https://wa.me/919876500000?text="), shadowOf(app).getNextStartedActivity().getData());

        // With a stored count of ten, the same tap starts nothing and shows the limit toast
        // instead.
        AppLocalData.Companion.initialize(app).put(Constants.addedPhotoCountKey, 10, Constants.commitStoreType);
        from.cnslWhatsApp.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("You can add up to 10 photos", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void skippingThePhotoStepTellsThePage() {
        Activity sources = fromHome("{\"event_name\":\"AddPhoto\"}");
        ((ChoosePhotosFromActivity) sources).getOnBackPressedDispatcher().onBackPressed();
        // On the AddPhoto page, back finishes the screen, but the skip reaches the page as
        // photoSkipped only after home resumes.
        assertTrue(sources.isFinishing());
        home.pause().resume();
        assertEquals("javascript:photoSkipped({})", lastPageCall());

        sources = fromHome("{\"event_name\":\"RegistrationAddPhoto\"}");
        ((ChoosePhotosFromActivity) sources).getOnBackPressedDispatcher().onBackPressed(); // registration cannot be left by back
        assertFalse(sources.isFinishing());
        Host.<ActivityChoosePhotosFromBinding>binding(sources).tvDoLater.performClick(); // "I will do it later"
        assertTrue(sources.isFinishing());
        // Leaving registration through "do later" sets the companion's pending-skip flag instead,
        // which phone() clears before every test.
        assertTrue(HomeScreenActivity.Companion.getPendingPhotoSkip());
    }

    @Test
    public void aRefusedCameraShowsItsDialogsUpToTheSettingsPage() {
        Activity sources = fromHome("{\"event_name\":\"AddPhoto\"}");
        ActivityChoosePhotosFromBinding from = Host.binding(sources);
        from.cnslCamera.performClick();
        // With a rationale due, the refusal shows the rationale dialog with the camera text.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Host.answerPermissions(sources); // the member refuses
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("Allow camera access to take a photo.",
                ((TextView) rationale.findViewById(R.id.permission_allow_content)).getText().toString());
        rationale.findViewById(R.id.permission_later_not).performClick(); // "Continue": asked again
        // Once no rationale is due, the refusal counts as final and the settings dialog appears.
        // Its button opens this app's details page in system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        Host.answerPermissions(sources); // refused for good
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("Turn on the permission in Settings.", ((TextView) settings.findViewById(R.id.settings_alert)).getText().toString());
        settings.findViewById(R.id.permission_later_not).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void thePhotoLimitCapsTheSelectionAndThePicker() {
        // Nine photos already added leaves one slot under the limit of ten.
        AppLocalData.Companion.initialize(app).put(Constants.addedPhotoCountKey, 9, Constants.commitStoreType);
        // The bucket id extra is the hash code of the name Camera, the album phone() filled with
        // three photos.
        Intent album = new Intent(app, ChoosePhotoActivity.class).putExtra(Constants.photoPageSourceKey, Constants.addPhotoKey)
                .putExtra(ChoosePhotoActivity.BUCKET_ID_EXTRA, (long) "Camera".hashCode());
        ActivityChoosePhotoBinding photos = Host.binding(Host.launch(album));
        // Position 0 fills the tenth slot, so position 1 would be the eleventh.
        tap(photos.gvPhotos, 0);
        tap(photos.gvPhotos, 1); // an 11th photo is refused
        assertEquals("You can add up to 10 photos", ShadowToast.getTextOfLatestToast().toString());
        photos.flContainer.performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        // Only the accepted photo is passed on in the full-image screen's path list.
        assertEquals(1, full.getStringArrayListExtra(AddPhotoFullImageActivity.Companion.getPhotoPathKey()).size());

        // One slot left: the system picker opens for a single photo.
        Host.launch(new Intent(album).putExtra("EXTERNALGALLERY", true));
        // With EXTERNALGALLERY the same screen opens the system picker, and with one slot left no
        // maximum extra is set.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        assertFalse(picker.hasExtra(MediaStore.EXTRA_PICK_IMAGES_MAX));
    }
}
