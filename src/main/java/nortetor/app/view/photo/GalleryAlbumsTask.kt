/*
 * Starts an album query on the IO dispatcher as soon as it is constructed and passes the resulting
 * list to AlbumsCallback. The callback therefore runs on a background thread, so a receiver that
 * updates views must switch to the main thread itself.
 */
package nortetor.app.view.photo

import android.content.Context
import java.util.ArrayList
import nortetor.app.model.entity.MediaBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GalleryAlbumsTask(private val context : Context, private val callback : AlbumsCallback) {
    var gallery = GalleryUtils()
    init {
        loadAlbums()
    }
    private fun loadAlbums() {
        GlobalScope.launch(Dispatchers.IO) {
            // Fetch the albums in the background
            val albums: ArrayList<MediaBucket> = gallery.queryAlbums(context)
            callback.onAlbumsLoaded(albums)
        }
    }

    interface AlbumsCallback {
        fun onAlbumsLoaded(result: ArrayList<MediaBucket>)
    }
}
