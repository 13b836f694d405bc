/*
 * Describes a media bucket (id, name, date, data string, URI and count) and makes it Parcelable so
 * it can pass between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package nortetor.app.model.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class MediaBucket() : Parcelable {

    var bucketId: Long = 0
    var bucketName: String? = null
    var dateTaken: String? = null
    var data: String? = null
    var dataUri: Uri? = null
    var totalCount: Int = 0

    /**
     * Reads the fields in exactly the writeToParcel order, so adding or reordering a field means
     * changing both methods.
     */
    constructor(parcel: Parcel) : this() {
        bucketId = parcel.readLong()
        bucketName = parcel.readString()
        dateTaken = parcel.readString()
        data = parcel.readString()
        // Uses Uri's class loader so the nested Parcelable can be rebuilt, and a null URI reads
        // back as null.
        dataUri = parcel.readParcelable(Uri::class.java.classLoader)
        totalCount = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<MediaBucket> {
        override fun createFromParcel(parcel: Parcel): MediaBucket {
            return MediaBucket(parcel)
        }

        override fun newArray(size: Int): Array<MediaBucket?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
        parcel.writeString(dateTaken)
        parcel.writeString(data)
        parcel.writeParcelable(dataUri, flags)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
