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

/**
 * Loads an image from a Uri, scales it to fit the given limits, then applies its EXIF or
 * MediaStore rotation.
 */
public class BitmapLoader {


    /**
     * i is the target width and i2 the target height. It returns the largest power of two that
     * keeps half the image at or above the target. Example: 3000 x 4000 with 750 x 1000 steps 1,
     * 2, then returns 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            while (i6 / i5 >= i2 && i7 / i5 >= i) {
                i5 *= 2;
            }
        }
        return i5;
    }


    /**
     * Writes the scaled bitmap to a fresh temp file, deleting any earlier file at that path first.
     * i is the compress quality, from 0 to 100.
     */
    public static File compressToFile(Context context, Uri uri, float f, float f2, Bitmap.CompressFormat format, Bitmap.Config config, int i) {
        Constants.Companion companion = Constants.Companion;
        FileOutputStream fileOutputStream = null;
        String str = companion.createTempImageFile(context).toString();
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
        try {
            fileOutputStream = new FileOutputStream(str);
            loadScaledBitmap(context, uri, f, f2, config).compress(format, i, fileOutputStream);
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


    /**
     * Decodes bounds first and computes a target size within the limits, keeping the aspect ratio.
     * It then decodes with sampling, draws into a bitmap of that size and rotates the result.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imageUri, float maxWidth, float maxHeight, Bitmap.Config bitmapConfig) {
        Bitmap bitmap = null;
        Bitmap sourceBitmap = null;
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;

        ParcelFileDescriptor imageFd;
        try {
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
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        int actualHeight = boundsOptions.outHeight;
        int actualWidth = boundsOptions.outWidth;
        // Small or unknown dimensions are replaced by a default size
        int minSize = 360;
        int fallbackSize = 300;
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
        // Example with limits 1080 x 1920: landscape 4000 x 3000 has ratio 1.33 > 0.56 and becomes
        // 1080 x 810. Portrait 3000 x 4000 swaps the limits and becomes 810 x 1080.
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
        // Sampling only lowers decode memory; the matrix below sets the exact size.
        boundsOptions.inSampleSize = calculateInSampleSize(boundsOptions, actualWidth, actualHeight);
        if (sourceBitmap != null) {
            boundsOptions.inBitmap = sourceBitmap;
        }
        boundsOptions.inJustDecodeBounds = false;
        boundsOptions.inPurgeable = true;
        boundsOptions.inInputShareable = true;
        boundsOptions.inTempStorage = new byte[16384];
        try {
            sourceBitmap = imageFd == null ? null : BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
            if (sourceBitmap == null) {
                try {
                    BitmapFactory.decodeFileDescriptor(imageFd.getFileDescriptor(), null, boundsOptions);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        }
        if (imageFd != null) {
            try {
                imageFd.close();
            } catch (IOException ignored) {
            }
        }
        try {
            bitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmapConfig);
        } catch (OutOfMemoryError e5) {
            e5.printStackTrace();
        }
        // The scale maps the decoded size, after sampling, onto the target size computed above.
        float f2 = ((float) actualWidth) / ((float) boundsOptions.outWidth);
        float f3 = ((float) actualHeight) / ((float) boundsOptions.outHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(f2, f3, 0.0f, 0.0f);
        if (sourceBitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            canvas.setMatrix(matrix);
            // Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the scaled drawing.
            canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, new Paint(2));
        } else {
            // 0 is Toast.LENGTH_SHORT. The blank target bitmap still goes on to rotation and is
            // returned.
            Toast.makeText(context.getApplicationContext(), "Unable to access this Image", 0).show();
        }
        int rotationAngle = 0;
        Matrix rotationMatrix;
        try {
            rotationMatrix = new Matrix();
            if ("content".equals(imageUri.getScheme())) {
                // Above API 23, orientation comes from the stream's EXIF tag. Older versions query
                // the MediaStore orientation column, which already holds degrees.
                if (Build.VERSION.SDK_INT > 23) {
                    try {
                        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
                        NoopHelper.noop();
                        rotationAngle = ExifHelper.readExif(inputStream).getAttributeInt("Orientation", 1);
                        // EXIF values 6, 3 and 8 map to 90, 180 and 270 degrees. Any other value
                        // leaves the bitmap unrotated.
                        if (rotationAngle == 6) {
                            rotationAngle = 90;
                        } else if (rotationAngle == 3) {
                            rotationAngle = 180;
                        } else if (rotationAngle == 8) {
                            rotationAngle = 270;
                        }
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                } else {
                    String[] strings = {"orientation"};
                    Cursor cursor = context.getContentResolver().query(imageUri, strings, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        rotationAngle = cursor.getInt(cursor.getColumnIndex(strings[0]));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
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
                // File Uris read EXIF straight from the path, and a missing tag gives 0.
                ExifInterface exifInterface = new ExifInterface(imageUri.getPath().toString());
                int attribute = exifInterface.getAttributeInt("Orientation", 0);
                if (attribute != 3) {
                    if (attribute != 6) {
                        if (attribute == 8) {
                            rotationMatrix.postRotate(270.0f);
                        }
                    } else {
                        rotationMatrix.postRotate(90.0f);
                    }
                } else {
                    rotationMatrix.postRotate(180.0f);
                }
            }
        } catch (IOException e8) {
            // Reading the orientation failed, so the scaled bitmap is returned without rotation.
            e8.printStackTrace();
            return bitmap;
        }
        // Rotating by 90 or 270 swaps width and height, and filter true smooths the resampling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
        if (sourceBitmap != null) {
            // Once drawn, the source is no longer needed, so its memory is released.
            sourceBitmap.recycle();
        }
        return bitmap;
    }
}
