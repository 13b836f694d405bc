/*
 * Every click handler forwards to one action on the ChoosePhotosFromActivity it holds, so the view
 * model keeps no logic of its own apart from the album lists.
 */
package nortetor.app.viewmodel.photo

import androidx.lifecycle.AndroidViewModel
import nortetor.app.model.entity.MediaBucket
import nortetor.app.view.photo.ChoosePhotosFromActivity

/**
 * Holds the phone's albums for the "add photo" source screen and hands each of its clicks to the
 * screen's action for it.
 */
class PhotosViewModel(activity: ChoosePhotosFromActivity) : AndroidViewModel(activity.application) {
    private val activity: ChoosePhotosFromActivity = activity
    /** Every album found; selectedItems holds the ones shown in the folder strip. */
    val buckets = ArrayList<MediaBucket>()
    val selectedItems = ArrayList<MediaBucket>()

    /**
     * The list is cleared before the copy, so calling again with a new album list leaves no stale
     * or duplicate entries; an empty list empties buckets, and selectedItems is left as it was.
     */
    fun loadBuckets(albums: ArrayList<MediaBucket>) {
        buckets.clear()
        buckets.addAll(albums)
    }

    fun onBackClick() {
        activity.skipPhotoUpload()
    }

    fun onGalleryClick() {
        activity.onPhonePictureClicked()
    }

    fun onGalleryArrowClick() {
        activity.openGalleryAlbums()
    }

    fun onCameraClick() {
        activity.onTakePictureClicked()
    }

    fun onWhatsAppClick() {
        activity.onWhatsappPictureClicked()
    }

    /** "Do it later", shown in the registration flow only. */
    fun onCancelClick() {
        activity.finishRegistration()
    }
}
