/*
 * Queries MediaStore for images on external storage, excluding gif types, and turns the rows into
 * app entities. queryAlbums groups every image by bucket to build one MediaBucket per folder with
 * a cover image and a count. queryPhotos lists the images of one bucket id. Both sort by
 * DATE_ADDED descending and keep no state between calls.
 */
package nortetor.app.view.photo

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import nortetor.app.model.entity.MediaBucket
import nortetor.app.model.entity.PhotoItem

class GalleryUtils {
    /**
     * Returns the images of the given bucket, newest first, with only sdcardPath filled in from
     * the file path column. The list is empty when nothing matches or the query returns null.
     */
    fun queryPhotos(context : Context, bucketId : String) : ArrayList<PhotoItem> {
        val photoArray: ArrayList<PhotoItem> = ArrayList()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val PROJECTION: Array<String> =
            arrayOf(MediaStore.Images.Media.DATA,
                MediaStore.MediaColumns._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATE_ADDED)

        val selection = MediaStore.Images.Media.BUCKET_ID + "=?"
        // The trailing AND joins the bucket test to the mime-type clause appended below, giving
        // one condition whose single placeholder is bound to bucketId.
        val SELECTION =
            selection + " AND "

        val MIME_TYPES =
            (MediaStore.Files.FileColumns.MIME_TYPE
                    + " LIKE 'image/%' "
                    + " AND "
                    + MediaStore.Files.FileColumns.MIME_TYPE
                    + " != 'image/gif' "
                    + " AND "
                    + MediaStore.Files.FileColumns.MIME_TYPE
                    + " != 'image/giff' ")
        val WHERE_CONDITION = SELECTION + MIME_TYPES
        val resolver = context.contentResolver
        val cursor =
            resolver.query(uri, PROJECTION, WHERE_CONDITION, arrayOf(bucketId),
                MediaStore.Images.Media.DATE_ADDED + " DESC")
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val imageLocation = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                do {
                    val imageUri = cursor.getString(imageLocation)
                    val photo = PhotoItem()
                    photo.sdcardPath = Uri.fromFile(File(imageUri))
                    photoArray.add(photo)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        return photoArray
    }

    // Get photo albums
    fun queryAlbums(context : Context) : ArrayList<MediaBucket> {

        val albumArray : ArrayList<MediaBucket> = ArrayList<MediaBucket>()

        // Counts are keyed by the bucket id as text, and the same conversion is used when the
        // counts are read back.
        val bucketCounts: MutableMap<String, Int> = HashMap<String, Int>()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val PROJECTION : Array<String?> = arrayOf(MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )

        val SELECTION = ""

        val MIME_TYPES = (MediaStore.Files.FileColumns.MIME_TYPE
                + " LIKE 'image/%' "
                + " AND "
                + MediaStore.Files.FileColumns.MIME_TYPE
                + " != 'image/gif' "
                + " AND "
                + MediaStore.Files.FileColumns.MIME_TYPE
                + " != 'image/giff' ")
        val WHERE_CONDITION = "$SELECTION$MIME_TYPES"
        val resolver : ContentResolver = context.getContentResolver()
        val cursor : Cursor? =
            resolver.query(uri, PROJECTION, WHERE_CONDITION, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")
        if (cursor != null) {
            if (cursor.moveToFirst()) {

                val imageLocation : Int =
                    cursor.getColumnIndex(MediaStore.Images.Media.DATA)

                val bucketIdColumn : Int =
                    cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)

                val bucketNameColumn : Int =
                    cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                do {
                    //uri for image
                    val imageUri = cursor.getString(imageLocation)

                    val bucketIdVal = cursor.getLong(bucketIdColumn)
                    val bucketNameVal = cursor.getString(bucketNameColumn)

                    var bucket = MediaBucket()

                    // The first row seen for a bucket creates its entry with count 1, and later
                    // rows only raise the count. For rows in folders A, B, A, the result is A with
                    // 2 photos and B with 1, each keeping the cover from its first row.
                    if (!bucketCounts.containsKey(bucketIdVal.toString())) {
                        //If it was not added in list
                        bucketCounts[bucketIdVal.toString()] = 1
                        //Then photo count is one

                        //Other details will be same as 1st photo of
                        bucket.bucketId = bucketIdVal
                        bucket.bucketName = bucketNameVal
                        // Placeholder value; the real count is filled in after the cursor has been
                        // fully read.
                        bucket.totalCount = 0
                        bucket.dataUri = Uri.fromFile(File(imageUri))
                        //add the above indicates
                        albumArray.add(bucket)
                    } else {
                        //If bucketId already exists, increase count value only else it will check whether id already exist or not, if not then it will add else nothing will happen
                        bucketCounts[bucketIdVal.toString()] =
                            (bucketCounts[bucketIdVal.toString()] ?: 0) + 1
                    }
                } while (cursor.moveToNext())
            }
        }
        cursor?.close()
        // Fill final array of BucketItem
        val fullArray: ArrayList<MediaBucket> =
            ArrayList<MediaBucket>(albumArray.size)

        // Copies each album with its final count, so a bucket seen on three rows gets totalCount
        // 3. The zero fallback is never reached, because every album id was put in the map.
        for (album in albumArray) {
            //Get counts
            album.totalCount = bucketCounts[album.bucketId.toString()] ?: 0
            fullArray.add(album)
        }

        return fullArray
    }
}
