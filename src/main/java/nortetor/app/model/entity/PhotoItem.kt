/*
 * Holds an image URI with selected and uploaded flags and makes it Parcelable. writeToParcel and
 * the Parcel constructor share one field order.
 */
package nortetor.app.model.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoItem(): Parcelable {

    var sdcardPath: Uri? = null
    var isSeleted: Boolean = false
    var isUploaded: Boolean = false

    constructor(parcel: Parcel) : this() {
        sdcardPath = parcel.readParcelable(Uri::class.java.classLoader)
        // Booleans travel as bytes, 1 for true and 0 for false, so any nonzero byte reads as true.
        isSeleted = parcel.readByte() != 0.toByte()
        isUploaded = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<PhotoItem> {
        override fun createFromParcel(parcel: Parcel): PhotoItem {
            return PhotoItem(parcel)
        }

        override fun newArray(size: Int): Array<PhotoItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order must match the Parcel constructor: URI, then isSeleted, then isUploaded.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sdcardPath, flags)
        parcel.writeByte(if (isSeleted) 1 else 0)
        parcel.writeByte(if (isUploaded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
