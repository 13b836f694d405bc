/*
 * Loads the photos of one gallery bucket on the IO dispatcher and delivers the list to the
 * callback on the main thread. Loading starts from the constructor, so the callback must be ready
 * when passed in.
 */
package nortetor.app.view.photo

import android.content.Context
import nortetor.app.model.entity.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PhotoLoader(private val context: Context, private val bucketId: String?, private val callback: Callback) {

    interface Callback {
        fun onPhotosLoaded(photos: ArrayList<PhotoItem>)
    }

    private val fetcher = GalleryUtils()

    init {
        startLoading()
    }

    /**
     * A null or absent bucket id yields an empty list without querying.
     */
    private fun queryPhotos(vararg bucketIds: String?): ArrayList<PhotoItem> {
        if (bucketIds.isNotEmpty()) {
            val first = bucketIds[0]
            if (first != null) {
                return fetcher.queryPhotos(context, first)
            }
        }
        return ArrayList()
    }

    private fun startLoading() {
        GlobalScope.launch(Dispatchers.Main) {
            // awaitAll over one deferred gives a one-element list, hence result[0].
            val result = awaitAll(async(Dispatchers.IO) { queryPhotos(bucketId) })
            callback.onPhotosLoaded(result[0] ?: ArrayList())
        }
    }
}
