/*
 * Feeds a grid of media albums, each showing a name, a photo count and a rounded cover image. The
 * page key given at construction decides the layout. On the horoscope gallery page, grid positions
 * map straight to albums. On every other page, the count includes one extra leading slot and
 * albums are read one position later. For the trust badge, registration and add photo keys, that
 * slot shows a camera tile. Taps pass the raw grid position to the AlbumClickListener, which must
 * be set with setListener first.
 */
package nortetor.app.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.databinding.GalleryAlbumBinding
import nortetor.app.model.entity.MediaBucket

class GalleryAlbumsAdapter(

    val context: Context,
    val albums: ArrayList<MediaBucket>,
    val pageFrom: String

) : BaseAdapter() {

    private lateinit var listener: AlbumClickListener
    /**
     * Overwritten on every bind with the album index of the row just drawn. After scrolling it
     * reflects the last bound row, not a tapped one.
     */
    var albumIndex: Int = 0
    /**
     * Corner radius in pixels, taken from a scalable dimension and shared by both image loads
     * through requestOptions.
     */
    private var cornerRadius = (context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp)).toInt()
    /**
     * Center crop runs before the rounded corners, so the cover fills the tile and the corners are
     * cut from the cropped image.
     */
    private var requestOptions: RequestOptions =
        RequestOptions()
            .transform(
                MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))

    inner class VhGalleryAlbum(val binding: GalleryAlbumBinding)

    interface AlbumClickListener {
        fun onAlbumSelected(position: Int)
    }

    fun setListener(listener: AlbumClickListener) {
        this.listener = listener
    }

    // One extra leading item except for the horoscope gallery page
    override fun getCount(): Int {

        return when {
            pageFrom.equals(Constants.horoscopeFromGalleryKey, true) -> {
                albums.size
            }
            else -> {
                // Example: 3 albums on the add photo page give 4 items, with the albums at
                // positions 1 to 3.
                albums.size + 1
            }
        }
    }

    override fun getItem(position: Int): Any {

        // On shifted pages, position 2 returns albums[1].
        return  when {
            pageFrom.equals(Constants.horoscopeFromGalleryKey, true) -> { albums[position] }
            else -> { albums[position - 1] }
        }
    }

    override fun getItemId(position: Int): Long {

        return when {
            pageFrom.equals(Constants.horoscopeFromGalleryKey, true) -> { position.toLong() }
            else -> { position - 1L }
        }
    }

    private fun onAlbumClick(position: Int, view: View){
        // The raw grid position is passed on, so on shifted pages the receiver must subtract one
        // to reach the album.
        listener.onAlbumSelected(position)
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        var gridView: View? = convertView
        val holder: VhGalleryAlbum
        // Views are recycled. A new row is inflated and its holder is stored in the tag, and a
        // reused row recovers the holder from that tag.
        if (gridView == null) {
            val layoutInflater = LayoutInflater.from(context)
            val binding = DataBindingUtil.inflate<GalleryAlbumBinding>(
                layoutInflater, Resources2.Layouts.vh_gallery_album, parent,
                false
            )
            gridView = binding.root
            holder = VhGalleryAlbum(binding!!)
            gridView.tag = holder
        }
        else {
            holder = gridView.tag as VhGalleryAlbum
        }

        when {

            // Both layouts' visibility is set on every bind, because a recycled view may arrive
            // showing the other layout.
            pos == 0 && (pageFrom.equals(Constants.trustBadgeUploadKey, true) ||
                    pageFrom.equals(Constants.registrationAddPhotoKey, true) ||
                    pageFrom.equals(Constants.addPhotoKey, true)) -> {
            holder.binding.albumLayout.visibility = View.GONE
            holder.binding.cameraLayout.visibility = View.VISIBLE
            }

            else -> {

                if (pageFrom.equals(Constants.horoscopeFromGalleryKey, true))  {
                    albumIndex = pos
                }
                else {
                    // For example, position 3 on a shifted page reads albums[2].
                    albumIndex = pos-1
                }

                holder.binding.albumLayout.visibility = View.VISIBLE
                holder.binding.cameraLayout.visibility = View.GONE

                val galleryAlbum = albums[albumIndex]

                holder.binding.folderNameText.text = galleryAlbum.bucketName
                holder.binding.photoCountText.text = galleryAlbum.totalCount.toString()

                Glide
                    .with(context)
                    .load(galleryAlbum.dataUri)
                    .apply(requestOptions)
                    .into(holder.binding.photoImage)

                // The border overlay gets the same crop and rounding, so its corners match the
                // cover.
                Glide
                .with(context)
                .load(Resources2.Drawables.photo_bottom_border)
                .apply(requestOptions)
                .into(holder.binding.shadowImage)
            }
        }

        // The listener is replaced on every bind, so a recycled view reports its current position.
        holder.binding.root.setOnClickListener {
            onAlbumClick(pos, it)
        }

        return gridView
    }
}
