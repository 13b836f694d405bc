/*
 * Builds an ExifInterface from a stream; BitmapLoader uses it to read the orientation tag of
 * content images.
 */
package nortetor.app.common;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifHelper {

    public static ExifInterface readExif(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
