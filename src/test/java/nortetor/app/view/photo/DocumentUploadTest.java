/*
 * Drives the document uploads that home's page starts: a horoscope, a one-sided ID proof and a
 * two-sided passport. Photos come from the Camera album or from takePicture, and the upload
 * service is run by hand with Host.runService. Results are read from PhotoEndpoints and from the
 * javascript call that home last loaded. The two-sided tests share refusedBackSide, shootSide,
 * sendBackSide and assertVerified. A refused side shows "Upload unsuccessful" and is sent again
 * later, while the static retry count in Constants tracks refusals until a verified upload brings
 * it back to zero.
 */
package nortetor.app.view.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Map;

import nortetor.app.common.Constants;
import nortetor.app.databinding.ActivityChoosePhotoBinding;
import nortetor.app.databinding.AddPhotoFullImageBinding;
import nortetor.app.databinding.ChooseGalleryAlbumBinding;
import nortetor.app.model.api.RetroConnect;
import nortetor.host.Host;
import nortetor.host.PhotoEndpoints;

/** Horoscope, ID proof and two-sided document uploads, started from home's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentUploadTest extends PhotoFlow {
    /**
     * The passport event with DOCPAGE 2 opens the two-sided screen with the front and back tiles
     * used below.
     */
    private static final String PASSPORT = "{\"event_name\":\"DocumentUpload\",\"ProofName\":\"passport\","
            + "\"TrustBadge\":{\"DOCNAME\":\"passport\",\"DOCPAGE\":\"2\",\"INVOID\":\"INV8\"}}";

    @Before
    public void allowed() {
        // JUnit runs this after PhotoFlow's phone(), so storage and camera are both granted before
        // any screen opens and no permission dialog interrupts the flows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    /** The horoscope page's steps up to the upload: an album, its first photo, the full view's submit. */
    private void sendHoroscope() {
        ChooseGalleryAlbumBinding albums = Host.binding(fromHome("{\"event_name\":\"HoroscopeUpload\"}"));
        assertEquals("Add horoscope", albums.tvChoosePhotoLbl.getText().toString());
        tap(albums.albumGrid, 0); // no camera cell here
        ActivityChoosePhotoBinding photos = Host.binding(Host.follow());
        tap(photos.gvPhotos, 0);
        photos.flContainer.performClick();
        AddPhotoFullImageBinding full = Host.binding(Host.follow());
        full.flSubmit.performClick();
        // The resume shows the loader while the horoscope is still queued. The wait ends only once
        // the page has been told, whether the upload succeeded or failed.
        home.pause().resume();
        assertEquals(View.VISIBLE, home.get().binding.addPhotoLoader.getVisibility());
        Host.runService();
        Host.idleUntil(() -> lastPageCall().contains("photoUploaded"));
    }

    @Test
    public void horoscopeFromAnAlbumIsStoredAndReportedToThePage() {
        sendHoroscope();

        // The stored horoscope is keyed by the member's matri id.
        assertTrue(PhotoEndpoints.horoscopes.containsKey(member.matriId));
        assertTrue(lastPageCall().contains("\"upload\":\"horoscope\",\"status\":true"));
        assertEquals(View.GONE, home.get().binding.addPhotoLoader.getVisibility());
    }

    @Test
    public void aHoroscopeUploadThatCannotReachTheServerIsReportedAsFailed() throws Exception {
        RetroConnect connect = RetroConnect.Companion.getInstance();
        String uploadUrl = connect.getImageUploadUrl();
        // Port 0 binds a free port, and closing the socket at the end of the try leaves a port
        // that refuses connections.
        try (ServerSocket closed = new ServerSocket(0)) {
            connect.setImageUploadUrl("http://localhost:" + closed.getLocalPort() + "/");
        }
        // RetroConnect is a shared instance, so the original upload url is restored in finally
        // even if the flow fails, keeping later tests pointed at the fake backend.
        try {
            sendHoroscope();
        } finally {
            connect.setImageUploadUrl(uploadUrl);
        }

        // A failed upload still hides the loader and reports status false to the page.
        assertTrue(lastPageCall().contains("\"upload\":\"horoscope\",\"status\":false"));
        assertEquals(View.GONE, home.get().binding.addPhotoLoader.getVisibility());
    }

    @Test
    public void anInterruptedStorageRequestLeavesTheAlbumScreenOpen() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity screen = fromHome("{\"event_name\":\"HoroscopeUpload\"}");
        // Empty permission and result arrays are what the platform delivers for an interrupted
        // request, and the screen must stay open rather than treat this as a refusal.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void idProofFromTheCameraIsStoredWithItsDocumentDetails() throws Exception {
        Activity screen = fromHome("{\"event_name\":\"TrustBadgeUpload\",\"ProofName\":\"aadhar\","
                + "\"TrustBadge\":{\"DOCNAME\":\"aadhar\",\"DOCPAGE\":\"1\",\"INVOID\":\"INV7\",\"WHATSAPP\":\"+919876500000\"}}");
        ChooseGalleryAlbumBinding albums = Host.binding(screen);
        assertEquals("Choose a photo of your Aadhaar card", albums.tvChoosePhotoLbl.getText().toString());
        tap(albums.albumGrid, 0); // the camera cell
        takePicture(screen, 1600, 1200);
        Host.runService();
        // The screen finishes once the upload is done. The INVOID form field and the side stored
        // under UPLOADPHOTO come from the event's trust-badge details.
        Host.idleUntil(screen::isFinishing);

        assertEquals("INV7", Host.backend().lastCall("/nbphoto/addtrustbadge.php").fields.get("INVOID"));
        assertTrue(PhotoEndpoints.documents.get(member.matriId + "/aadhar").containsKey("UPLOADPHOTO"));
        // The page is told separately, so that call is awaited after the screen closes.
        Host.idleUntil(() -> lastPageCall().contains("\"upload\":\"document\",\"status\":true"));
    }

    /** Front from an album, back from the camera too blurred to read: the back side is refused. */
    private ChooseGalleryAlbumActivity refusedBackSide() throws Exception {
        ChooseGalleryAlbumActivity screen = (ChooseGalleryAlbumActivity) fromHome(PASSPORT);
        // The front tile is tapped first, then album position 1, since position 0 is the camera
        // cell.
        screen.getFrontSideLayout().performClick();
        tap(Host.<ChooseGalleryAlbumBinding>binding(screen).albumGrid, 1);
        Activity pick = Host.follow();
        ActivityChoosePhotoBinding photos = Host.binding(pick);
        tap(photos.gvPhotos, 0);
        photos.flContainer.performClick();
        // The pick screen's result code and intent are handed back to the document screen by hand,
        // as the platform would on return.
        shadowOf(screen).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // A 400 by 300 shot is the too-blurred back side.
        sendBackSide(screen, 400, 300);
        Host.idleUntil(() -> screen.getBackText().getText().toString().equals("Upload unsuccessful. Please try again."));
        // The refusal leaves the static retry count at 2, which assertVerified later expects back
        // at 0.
        assertEquals(2, Constants.Companion.getRetryCount());
        return screen;
    }

    /** Taps a side's tile and gives it a width x height camera shot. */
    private void shootSide(ChooseGalleryAlbumActivity screen, View side, int width, int height) throws Exception {
        side.performClick();
        // Position 0 of the album grid is the camera cell, so the shot comes from takePicture.
        tap(Host.<ChooseGalleryAlbumBinding>binding(screen).albumGrid, 0);
        takePicture(screen, width, height);
    }

    private void sendBackSide(ChooseGalleryAlbumActivity screen, int width, int height) throws Exception {
        shootSide(screen, screen.getBackSideLayout(), width, height);
        // Submit sends the shots taken so far, and the service is run at once.
        screen.getSubmitButton().performClick();
        Host.runService();
    }

    private void assertVerified(ChooseGalleryAlbumActivity screen) {
        Host.idleUntil(screen::isFinishing);
        // Both sides must be on file under the matri id and passport, the retry count reset and
        // the page told of success.
        Map<String, byte[]> sides = PhotoEndpoints.documents.get(member.matriId + "/passport");
        assertTrue(sides.containsKey("FRONTPHOTO") && sides.containsKey("BACKPHOTO"));
        assertEquals(0, Constants.Companion.getRetryCount());
        assertTrue(lastPageCall().contains("\"upload\":\"document\",\"status\":true"));
    }

    @Test
    public void twoSidedDocumentRetriesTheRefusedSideWithTheNewPhoto() throws Exception {
        ChooseGalleryAlbumActivity screen = refusedBackSide();
        // On the same screen, a new 1600 by 1200 back shot retakes only the refused side, and the
        // document verifies.
        sendBackSide(screen, 1600, 1200);
        assertVerified(screen);
    }

    @Test
    public void aReopenedDocumentScreenSendsTheBackSideAlone() throws Exception {
        // The screen is finished and reopened, then the back side is sent alone, and both stored
        // sides are still found.
        refusedBackSide().finish();
        ChooseGalleryAlbumActivity screen = (ChooseGalleryAlbumActivity) fromHome(PASSPORT);
        sendBackSide(screen, 1600, 1200);
        assertVerified(screen);
    }

    @Test
    public void bothRefusedSidesAreSentAgainTogether() throws Exception {
        ChooseGalleryAlbumActivity screen = (ChooseGalleryAlbumActivity) fromHome(PASSPORT);
        // With both sides at 400 by 300, the page gets status false and the screen stays open for
        // a second try that retakes both sides.
        shootSide(screen, screen.getFrontSideLayout(), 400, 300);
        sendBackSide(screen, 400, 300);
        Host.idleUntil(() -> lastPageCall().contains("\"upload\":\"document\",\"status\":false"));
        assertFalse(screen.isFinishing());

        shootSide(screen, screen.getFrontSideLayout(), 1600, 1200);
        sendBackSide(screen, 1600, 1200);
        assertVerified(screen);
    }

    @Test
    public void backFromTheAlbumsReopensTheSheetWhichTakesOnePressAtATime() throws Exception {
        ChooseGalleryAlbumActivity screen = (ChooseGalleryAlbumActivity) fromHome(PASSPORT);
        shootSide(screen, screen.getFrontSideLayout(), 1600, 1200);
        screen.getBackSideLayout().performClick(); // the albums, for the back side
        // Back on the album view does not leave the screen; it shows the sheet again.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertFalse(screen.isFinishing());

        // The first press leaves the screen open and the second finishes it, one press per step.
        pressBack(sheet);
        assertFalse(screen.isFinishing());
        pressBack(sheet);
        assertTrue(screen.isFinishing());
    }

    private static void pressBack(Dialog sheet) {
        // Both down and up are sent because a dialog acts on back when the key is released, after
        // tracking it from the press.
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
