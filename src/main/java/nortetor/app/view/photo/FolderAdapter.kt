/*
 * Binds a RecyclerView of gallery folders, each row showing a rounded, center-cropped cover image
 * from dataUri, the folder name and its photo count. The attached RecyclerView is captured in
 * onAttachedToRecyclerView so that taps can be reported to the ItemClickListener together with the
 * row view and position. listener must be assigned before the first tap. The last row is switched
 * to a more-folders overlay when its index is below Constants.maxShownBuckets.
 */
package nortetor.app.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.ItemClickListener
import nortetor.app.databinding.GalleryFoldersBinding
import nortetor.app.model.entity.MediaBucket

class FolderAdapter(
    val context : Context,
    val folders : ArrayList<MediaBucket>
    ) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {
    lateinit var listener : ItemClickListener
    /**
     * Read once at construction, so the same rounding is applied to every cover and shadow image.
     */
    var cornerRadius = context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
    private var requestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(cornerRadius))
    lateinit var recyclerView: RecyclerView

    override fun onBindViewHolder(holder : FolderViewHolder, position : Int) {
        // Get the current folder based on the position
        val folder = folders[position]
        holder.binding.folderNameText.text = folder.bucketName
        holder.binding.photoCountText.text = folder.totalCount.toString()

        Glide.with(context).load(folder.dataUri)
            .apply(requestOptions).into(holder.binding.photoImage)

        Glide.with(context).load(R.drawable.photo_bottom_border)
            .apply(requestOptions).into(holder.binding.shadowImage)

        holder.binding.root.setOnClickListener {
            // Uses bindingAdapterPosition at click time rather than the bound position, so the
            // reported index follows later changes to the list.
            listener.onItemClick(recyclerView, holder.binding.root, holder.bindingAdapterPosition)
               // Handle item click
        }

        // Check if this is the last item
        if (folders.size-1 == position && position < Constants.maxShownBuckets) {


            holder.binding.cnslMoreFolders.visibility = View.VISIBLE
            holder.binding.folderNameText.visibility = View.GONE
            holder.binding.photoCountText.visibility = View.GONE
        } else {

            // Both branches set all three views because a recycled holder may still carry the
            // overlay state.
            holder.binding.cnslMoreFolders.visibility = View.GONE
            holder.binding.folderNameText.visibility = View.VISIBLE
            holder.binding.photoCountText.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : FolderViewHolder {
        val binding: GalleryFoldersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.vh_gallery_folders, parent, false)
        return FolderViewHolder(
            binding
        )
    }

    override fun getItemCount() : Int {
        return folders.size
    }

    override fun onAttachedToRecyclerView(recyclerView : RecyclerView) {
        this.recyclerView = recyclerView
    }


    inner class FolderViewHolder(val binding : GalleryFoldersBinding) : RecyclerView.ViewHolder(
        binding.root)
}
