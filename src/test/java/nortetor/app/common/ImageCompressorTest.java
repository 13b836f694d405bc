/*
 * Checks ImageCompressor on a real JPEG with native graphics. A photo read through a content Uri
 * and the same file read directly must both come out upright and scaled. An image that cannot be
 * opened must still give a file, together with a toast.
 */
package nortetor.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import nortetor.host.DeviceMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    @Test
    public void aSidewaysShotIsScaledIntoTheLimitsAndTurnedUpright() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File shot = DeviceMedia.photo("sideways.jpg", 1600, 1200);
        ExifInterface exif = new ExifInterface(shot.getPath());
        // ROTATE_90 makes the 1600 by 1200 image portrait once turned: 1200 wide and 1600 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Uri picked = DeviceMedia.install().add("Camera", shot, "image/jpeg");

        for (File out : new File[] {ImageCompressor.getInstance(app).compressUri(picked), ImageCompressor.getInstance(app).compressFile(shot)}) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Reads only the output's dimensions, without decoding its pixels.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(out.getPath(), size);
            // Scaling 1200 by 1600 so the height is 1080 gives a width of 1200 × 1080 / 1600 =
            // 810.
            assertEquals(810, size.outWidth);
            assertEquals(1080, size.outHeight);
        }
    }

    @Test
    public void anImageThatCannotBeOpenedGivesABlankFileAndSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceMedia.install(); // an empty phone: the picked photo is no longer there
        Uri gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");

        File out = ImageCompressor.getInstance(app).compressUri(gone);
        // The file is not empty even though its source is gone.
        assertTrue(out.length() > 0);
        assertEquals("Unable to access this Image", ShadowToast.getTextOfLatestToast());
    }
}
