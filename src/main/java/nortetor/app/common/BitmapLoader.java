/*
 * Turns an image Uri into a scaled, upright Bitmap and can write that bitmap to a temp file.
 * loadScaledBitmap first reads only the source size and fits it within the given limits. It then
 * picks a power-of-two sample size with calculateInSampleSize, decodes the subsampled pixels and
 * draws them onto a target bitmap of the fitted size. Last, it rotates the result from EXIF data
 * or the media store orientation column. compressToFile runs that chain and compresses the result
 * into a file, while one BitmapFactory.Options object carries the sizes from the bounds pass
 * through the pixel decode to the final scale factors.
 */
package nortetor.app.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {


    /**
     * reqWidth is the target width and reqHeight the target height. It returns the largest power
     * of two that keeps half the image at or above the target. Example: 3000 x 4000 with 750 x
     * 1000 steps 1, 2, then returns 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * Writes the scaled bitmap to a fresh temp file, deleting any earlier file at that path first.
     * quality is the compress quality, from 0 to 100.
     */
    public static File compressToFile(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.CompressFormat format, Bitmap.Config config, int quality) {
        FileOutputStream fileOutputStream = null;
        // Takes a new temp file path from Constants. When the file cannot be opened for writing,
        // the stack trace is printed and the File is still returned, with nothing written by this
        // call.
        String filePath = Constants.Companion.createTempImageFile(context).toString();
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            fileOutputStream = new FileOutputStream(filePath);
            // Scales with loadScaledBitmap and streams the compressed bytes straight into the
            // file; the finally block closes the stream whether or not compress ran.
            loadScaledBitmap(context, uri, maxWidth, maxHeight, config).compress(format, quality, fileOutputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        return file;
    }


    public static Bitmap loadScaledBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight, Bitmap.Config bitmapConfig) {
        Bitmap bitmap = null;
        Bitmap sourceBitmap = null;
        // These options serve both passes: first they only fill outWidth and outHeight, later they
        // carry inSampleSize into the pixel decode, after which their out fields hold the decoded
        // size used for the scale factors.
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;

        ParcelFileDescriptor imageFd;
        try {
            // Opens the Uri read-only through the content resolver, which accepts both content and
            // file Uris; a missing file leaves imageFd null.
            imageFd = context.getContentResolver().openFileDescriptor(imageUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imageFd = null;
        }
        if (imageFd != null) {
            sourceBitmap = BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
        }
        if (sourceBitmap == null) {
            try {
                BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int actualHeight = boundsOptions.outHeight;
        int actualWidth = boundsOptions.outWidth;
        // Small or unknown dimensions are replaced by a default size
        int minSize = 360;
        int fallbackSize = 300;
        // Taller-than-wide images use 300 as the threshold and 360 as the replacement, and other
        // images the reverse. For example, 500 x 200 keeps width 500 and has its height of 200 (at
        // most 360) replaced by 300, while failed bounds of -1 x -1 become 300 x 300.
        if (actualHeight > actualWidth) {
            fallbackSize = 360;
            minSize = 300;
        }
        if (actualWidth <= minSize) {
            actualWidth = fallbackSize;
        }
        if (actualHeight <= minSize) {
            actualHeight = fallbackSize;
        }
        // Portrait images take the two limits the other way round
        float limitWidth;
        float limitHeight;
        if (actualHeight > actualWidth) {
            limitWidth = maxHeight;
            limitHeight = maxWidth;
        } else {
            limitWidth = maxWidth;
            limitHeight = maxHeight;
        }
        if (actualWidth < 0 || actualHeight < 0) {
            Bitmap decodedBitmap = BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
            actualWidth = decodedBitmap.getWidth();
            actualHeight = decodedBitmap.getHeight();
        }
        float imageWidthToHeightRatio = ((float) actualWidth) / ((float) actualHeight);
        float maxWidthToHeightRatio = limitWidth / limitHeight;
        // Only images beyond a limit shrink. The side that reaches its limit first is pinned, and
        // the other keeps the aspect ratio. With maxWidth 1080 and maxHeight 1920, a 3000 x 4000
        // image gets limits of 1920 wide and 1080 high; its ratio 0.75 is below 1.78, so it
        // becomes 810 x 1080. A 4000 x 3000 image becomes 1080 x 810, and an exactly equal ratio
        // takes both limits.
        if (((float) actualHeight) > limitHeight || ((float) actualWidth) > limitWidth) {
            if (imageWidthToHeightRatio < maxWidthToHeightRatio) {
                actualWidth = (int) (limitHeight / ((float) actualHeight) * ((float) actualWidth));
                actualHeight = (int) limitHeight;
            } else {
                if (imageWidthToHeightRatio > maxWidthToHeightRatio) {
                    actualHeight = (int) (limitWidth / ((float) actualWidth) * ((float) actualHeight));
                } else {
                    actualHeight = (int) limitHeight;
                }
                actualWidth = (int) limitWidth;
            }
        }
        // The source size is compared against the fitted size: 3000 x 4000 against 810 x 1080
        // doubles once to 2 and stops, because 2000 / 2 = 1000 is below 1080, so the decode yields
        // 1500 x 2000.
        boundsOptions.inSampleSize = calculateInSampleSize(boundsOptions, actualWidth, actualHeight);
        if (sourceBitmap != null) {
            boundsOptions.inBitmap = sourceBitmap;
        }
        boundsOptions.inJustDecodeBounds = false;
        boundsOptions.inPurgeable = true;
        boundsOptions.inInputShareable = true;
        // Gives the decoder a 16 KB scratch buffer.
        boundsOptions.inTempStorage = new byte[16384];
        try {
            // An OutOfMemoryError during this decode is caught and printed rather than thrown.
            sourceBitmap = imageFd == null ? null : BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
            if (sourceBitmap == null) {
                try {
                    BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // The descriptor is closed once the pixels are decoded; the orientation lookups below open
        // the Uri again on their own.
        if (imageFd != null) {
            try {
                imageFd.close();
            } catch (IOException ignored) {
            }
        }
        try {
            // The target has the fitted size; an OutOfMemoryError here leaves bitmap null.
            bitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmapConfig);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // After the pixel decode, outWidth and outHeight hold the subsampled size, so these
        // factors bridge it to the target: 1500 x 2000 drawn into 810 x 1080 gives 0.54 on both
        // axes. The pivot at 0,0 anchors the drawing to the top-left corner.
        float scaleX = ((float) actualWidth) / ((float) boundsOptions.outWidth);
        float scaleY = ((float) actualHeight) / ((float) boundsOptions.outHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, 0.0f, 0.0f);
        if (sourceBitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.setMatrix(matrix);
            // FILTER_BITMAP_FLAG smooths the scaled drawing.
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, new Paint(Paint.FILTER_BITMAP_FLAG));
        } else {
            // The blank target bitmap still goes on to rotation and is returned.
            Toast.makeText(context.getApplicationContext(), "Unable to access this Image", Toast.LENGTH_SHORT).show();
        }
        // Holds degrees once mapped; any value other than 90, 180 or 270 leaves the image
        // unturned.
        int rotationAngle = 0;
        Matrix rotationMatrix;
        try {
            rotationMatrix = new Matrix();
            if ("content".equals(imageUri.getScheme())) {
                // Above Android M the EXIF data is read from a fresh stream of the content Uri;
                // older releases ask the content provider for its orientation column instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    try {
                        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                        rotationAngle = ExifHelper.readExif(inputStream).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                        // EXIF stores orientation as codes, not degrees, so the three rotation
                        // codes map to 90, 180 and 270. Any other code keeps its raw small value,
                        // which matches none of the degree cases below.
                        if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotationAngle = 90;
                        } else if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotationAngle = 180;
                        } else if (rotationAngle == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotationAngle = 270;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    String[] projection = {"orientation"};
                    Cursor cursor = context.getContentResolver().query(imageUri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The media store column already holds degrees, so the value is used as
                        // read.
                        rotationAngle = cursor.getInt(cursor.getColumnIndex(projection[0]));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Only 90, 180 and 270 add a rotation; anything else keeps the identity matrix.
                if (rotationAngle != 90) {
                    if (rotationAngle != 180) {
                        if (rotationAngle == 270) {
                            rotationMatrix.postRotate(270.0f);
                        }
                    } else {
                        rotationMatrix.postRotate(180.0f);
                    }
                } else {
                    rotationMatrix.postRotate(90.0f);
                }
            } else if ("file".equals(imageUri.getScheme())) {
                // File Uris read EXIF straight from the path, and only the three rotation codes
                // turn the image; Uris with any other scheme are not rotated.
                ExifInterface exifInterface = new ExifInterface(imageUri.getPath().toString());
                int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_UNDEFINED);
                if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                    if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotationMatrix.postRotate(270.0f);
                        }
                    } else {
                        rotationMatrix.postRotate(90.0f);
                    }
                } else {
                    rotationMatrix.postRotate(180.0f);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the scaled bitmap is returned unrotated, and the decoded source
            // bitmap is not recycled.
            return bitmap;
        }
        // Applies the rotation with filtering on; 90 or 270 degrees swap the sides, so 810 x 1080
        // becomes 1080 x 810.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
        if (sourceBitmap != null) {
            // The source pixels are already drawn into the target, so the decoded bitmap is
            // released.
            sourceBitmap.recycle();
        }
        return bitmap;
    }
}
