/*
 * Backs a grid of PhotoItem entries as a classic BaseAdapter, drawing each cell with a rounded
 * photo, a shadow overlay and a selected or unselected circle taken from isSeleted. Taps and long
 * taps both pass the cell position to OnPhotoClickListener, which must be set before any cell is
 * touched. The adapter never changes selection flags itself, so the owner updates them and calls
 * notifyDataSetChanged.
 */
package nortetor.app.view.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import nortetor.app.R
import nortetor.app.databinding.ChooseVhPhotoBinding
import nortetor.app.model.entity.PhotoItem

class PhotoChooserAdapter(val context : Context, val photos : ArrayList<PhotoItem>) :
    BaseAdapter() {
    interface OnPhotoClickListener {
        fun onItemClick(position : Int)
        fun onItemLongClick(position : Int)
    }

    lateinit var listener : OnPhotoClickListener
    private var cornerRadius = context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
    private var requestOptions = RequestOptions()
        .transform(CenterCrop(), RoundedCorners(cornerRadius))

    /**
     * Stored as the row view's tag, so a recycled view gives back its binding without a new
     * inflate.
     */
    inner class PhotoViewHolder(val binding : ChooseVhPhotoBinding)

    override fun getCount() : Int {
        return photos.size
    }

    override fun getItem(position : Int) : Any {
        return photos[position]
    }

    /**
     * The position doubles as the id, so ids stay stable only while the list order does not
     * change.
     */
    override fun getItemId(position : Int) : Long {
        return position.toLong()
    }

    override fun getView(position : Int, convertView : View?, parent : ViewGroup?) : View {
        var binding : ChooseVhPhotoBinding? = null
        val holder: PhotoViewHolder
        val rowView: View
        // Only a null convertView inflates a new cell; otherwise the cached holder is reused and
        // every field below is rebound.
        if (convertView == null) {
            binding = DataBindingUtil.inflate<ChooseVhPhotoBinding>(
                LayoutInflater.from(context),
                R.layout.vh_choose_photo, parent, false
            )
            rowView = binding.getRoot()
            holder = PhotoViewHolder(binding)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = convertView.tag as PhotoViewHolder
        }

        val photo = photos[position]
        if (photo.isSeleted) {
            holder.binding.selectionImage.setImageResource(R.drawable.ic_select_circle)
        } else {
            holder.binding.selectionImage.setImageResource(R.drawable.ic_unselect_circle)
        }
        Glide.with(context).load(photo.sdcardPath).apply(requestOptions)
            .into(holder.binding.photoImage)
        Glide.with(context).load(R.drawable.photo_bottom_border)
            .apply(requestOptions).into(holder.binding.shadowImage)

        // Listeners are replaced on every bind, so a recycled cell reports its current position
        // rather than an older one.
        holder.binding.root.setOnClickListener {
            listener.onItemClick(position)
            // Handle item click
        }
        holder.binding.root.setOnLongClickListener {
            listener.onItemLongClick(position)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }

        return rowView
    }
}
