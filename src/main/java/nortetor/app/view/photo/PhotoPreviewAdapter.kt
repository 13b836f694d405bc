/*
 * Binds each PhotoItem to a row showing its thumbnail, file name and upload state, and forwards
 * taps on a row's cancel icon to the Listener. The adapter stores the list reference it was given,
 * so removals or flag changes made by its owner show up after a notify call.
 */
package nortetor.app.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.databinding.ImagePreviewBinding
import nortetor.app.model.entity.PhotoItem

class PhotoPreviewAdapter(
    val context: Context,
    val images: ArrayList<PhotoItem>
) : RecyclerView.Adapter<PhotoPreviewAdapter.ImageViewHolder>() {

    interface Listener {
        fun onItemRemove(view: View, position: Int)
    }

    /**
     * While no listener is set, cancel taps do nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    inner class ImageViewHolder(val binding: ImagePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = images[position]
        Glide.with(context)
            .load(item.sdcardPath)
            .into(holder.binding.ivPhoto)

        /**
         * sdcardPath must be non-null here, otherwise binding throws.
         */
        holder.binding.photoPathText.text = Constants.getFileName(context, item.sdcardPath!!)

        /**
         * Uploaded rows show full opacity with no progress bar or cancel icon; pending rows are
         * half transparent with both visible.
         */
        if (item.isUploaded) {
            holder.binding.ivPhoto.alpha = 1f
            holder.binding.progressBar.visibility = View.GONE
            holder.binding.ivCancelUpload.visibility = View.GONE
        } else {
            holder.binding.ivPhoto.alpha = 0.5f
            holder.binding.progressBar.visibility = View.VISIBLE
            holder.binding.ivCancelUpload.visibility = View.VISIBLE
        }

        holder.binding.ivCancelUpload.setOnClickListener {
            // adapterPosition is read at tap time, so it accounts for rows removed since this
            // holder was bound.
            listener?.onItemRemove(holder.binding.ivCancelUpload, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = DataBindingUtil.inflate<ImagePreviewBinding>(
            LayoutInflater.from(parent.context),
            Resources2.Layouts.vh_image_preview,
            parent,
            false
        )
        return ImageViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
