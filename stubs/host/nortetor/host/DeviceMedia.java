/*
 * Rows added by add get ids 1, 2, 3 in order, and that id is both the last segment of the returned
 * Uri and the row index that openFile reads. install registers a fresh provider under MediaStore's
 * authority, and photo writes a single-colour JPEG into DCIM for add.
 */
package nortetor.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's MediaStore (authority "media"): the phone's photos as rows (DATA path,
 * bucket id and name, date added, mime type) that answer the app's queries, and each row's file
 * opened by its content Uri as the system photo picker hands them out.
 */
public final class DeviceMedia extends ContentProvider {
    private final List<Object[]> rows = new ArrayList<>();

    /** A fresh, empty photo store registered for this test's device. */
    public static DeviceMedia install() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A JPEG on the phone's storage, width x height, one colour, e.g. a photo the camera took. */
    public static File photo(String name, int width, int height) {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir().getParentFile(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Adds a photo to an album (bucket); returns its content Uri. */
    public Uri add(String album, File file, String mimeType) {
        long id = rows.size() + 1;
        rows.add(new Object[] {file.getPath(), id, (long) album.hashCode(), album, id, mimeType});
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor cursor = new MatrixCursor(projection);
        List<Object[]> found = new ArrayList<>();
        for (Object[] row : rows) {
            boolean image = ((String) row[5]).startsWith("image/") && !row[5].equals("image/gif");
            boolean inBucket = args == null || String.valueOf(row[2]).equals(args[0]);
            if (image && inBucket) found.add(row);
        }
        if (sortOrder != null && sortOrder.endsWith("DESC")) java.util.Collections.reverse(found);
        for (Object[] row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row[java.util.Arrays.asList(columns).indexOf(projection[i])];
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > rows.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File((String) rows.get(id - 1)[0]), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Gives image/jpeg for every Uri, where the real MediaStore reports each item's stored MIME
     * type.
     */
    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
