/*
 * Holds the ChoosePhotoActivity that created it so a container click can call that activity's
 * submitSelection directly; photos stays null until the screen assigns it.
 */
package nortetor.app.viewmodel.photo

import androidx.lifecycle.AndroidViewModel
import nortetor.app.model.entity.PhotoItem
import nortetor.app.view.photo.ChoosePhotoActivity

/**
 * Holds the photos shown on the photo grid; the upload button (flContainer) submits the selection.
 */
class ChoosePhotoViewModel(activity: ChoosePhotoActivity) : AndroidViewModel(activity.application) {
    private val activity: ChoosePhotoActivity = activity
    var photos: ArrayList<PhotoItem>? = null

    fun onContainerClick() {
        activity.submitSelection()
    }
}
