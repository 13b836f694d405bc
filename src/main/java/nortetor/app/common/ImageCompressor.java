/*
 * Compresses images to JPEG files at quality 100 within 1080 x 1920 by delegating to
 * BitmapLoader.compressToFile, turning a File into a file Uri first. maxWidth, maxHeight and
 * quality are static, so changing one changes it for every instance. computeTargetSize and
 * calculateInSampleSize are standalone size helpers, and decodeBounds opens a Uri and reads only
 * its dimensions.
 */
package nortetor.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageCompressor {
    public Context context;
    public static float maxWidth = 1080.0f;
    public static float maxHeight = 1920.0f;
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public static int quality = 100;

    public ImageCompressor(Context context) {
        this.context = context;
    }


    /**
     * Leaves context null, and the compress methods hand that context on to BitmapLoader.
     */
    public ImageCompressor() {
    }

    /**
     * Returns a new instance on each call; the class lock only serializes the construction.
     */
    public static ImageCompressor getInstance(Context context) {
        synchronized (ImageCompressor.class) {
            return new ImageCompressor(context);
        }
    }

    // Fits the given size into a square whose side is maxWidth
    public static int[] computeTargetSize(float width, float height) {
        // Since targetW / targetW is 1, the test is ratio < 1. Thus 500 x 1000 (ratio 0.5) gives
        // 540 x 1080, 2000 x 1000 (ratio 2) gives 1080 x 540, and a square takes the else branch
        // as 1080 x 1080. Both sides round up.
        int[] size = new int[2];
        float ratio = width / height;
        float targetW = maxWidth;
        float targetH;

        if (targetW / targetW > ratio) {
            targetH = targetW;
            targetW = ratio * targetW;
        } else {
            targetH = targetW / ratio;
        }

        size[0] = (int) Math.ceil(targetW);
        size[1] = (int) Math.ceil(targetH);
        return size;
    }

    /**
     * Follows the same power-of-two rule as BitmapLoader.calculateInSampleSize: a 1000 x 1000
     * source against 300 x 300 doubles once to 2, then stops because 500 / 2 = 250 is below 300.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public File compressUri(Uri imageUri) {
        return BitmapLoader.compressToFile(context, imageUri, maxWidth, maxHeight, format, config, quality);
    }

    public File compressFile(File imageFile) {
        return BitmapLoader.compressToFile(context, Uri.fromFile(imageFile), maxWidth, maxHeight, format, config, quality);

    }

    /**
     * A descriptor that cannot be opened ends the method before any decoding; otherwise the
     * descriptor is closed after the bounds pass.
     */
    public final void decodeBounds(Uri imageUri) {
        ParcelFileDescriptor imageFd = null;
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();

        boundsOptions.inJustDecodeBounds = true;

        try {
            imageFd = context.getContentResolver().openFileDescriptor(imageUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
        try {
            imageFd.close();
        } catch (IOException ignored) {
        }
    }


}
