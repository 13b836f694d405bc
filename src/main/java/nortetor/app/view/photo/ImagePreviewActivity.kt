/*
 * Shows the photos passed in the launching intent as a vertical list, compresses each one and
 * starts ImageUploadService with the compressed paths, then follows progress through local
 * broadcasts. A broadcast carrying a list position marks that item uploaded and redraws the list,
 * and removing a row broadcasts the removed position. The receiver is registered in onCreate once
 * the list is set up and unregistered in onDestroy. Done finishes with RESULT_OK; back finishes
 * without setting a result.
 */
package nortetor.app.view.photo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import nortetor.app.model.api.RetroConnect
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.common.ImageCompressor
import nortetor.app.databinding.ActivityImagePreviewBinding
import nortetor.app.model.entity.PhotoItem
import nortetor.app.view.BaseActivity

class ImagePreviewActivity : BaseActivity(), PhotoPreviewAdapter.Listener {

    private lateinit var binding: ActivityImagePreviewBinding
    private lateinit var adapter: PhotoPreviewAdapter
    private var images: ArrayList<PhotoItem>? = null
    private var pageSource: String? = null
    /**
     * A single receiver instance is kept so the same object can be unregistered in onDestroy.
     */
    private val uploadReceiver = UploadReceiver()

    private inner class UploadReceiver : BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onReceive(context: Context?, intent: Intent?) {
            runOnUiThread {
                // -1 is the default when the broadcast has no position; the size check also skips
                // out-of-range positions, e.g. position 3 with 3 items fails 3 > 3.
                val position = intent!!.getIntExtra(Constants.uploadPositionKey, -1)
                if (position != -1 && images!!.size > position) {
                    images!![position].isUploaded = true
                    adapter.notifyDataSetChanged()
                    if (images!!.size == 0) {
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemRemove(view: View, position: Int) {
        // The row is removed locally first, so later items shift down by one, e.g. removing 1 of
        // [a, b, c] leaves c at 1; the broadcast then carries the position as it was before
        // removal.
        images?.removeAt(position)
        adapter.notifyDataSetChanged()
        val intent = Intent(Constants.removeImageUploadedAtKey)
        intent.putExtra(Constants.uploadPositionKey, position)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, Resources2.Layouts.activity_image_preview)
        binding.uploadList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        Constants.applyLocale(this)

        pageSource = intent?.getStringExtra(Constants.photoPageSourceKey)

        images = intent?.getParcelableArrayListExtra<PhotoItem>(Constants.photosListKey)

        if (images != null && images!!.size > 0) {
            // Only the first image starts selected; every other flag is cleared.
            images!!.forEach { it.isSeleted = false }
            images!![0].isSeleted = true

            adapter = PhotoPreviewAdapter(this, images!!)
            adapter.setListener(this)
            binding.uploadList.adapter = adapter
        } else {
            // A missing or empty list closes the screen before the receiver is registered or any
            // upload starts.
            finish()
            return
        }

        // Register receiver
        val filter = IntentFilter(Constants.imageUploadedAtKey)
        // Registration comes before startService below, so the receiver is already listening when
        // the service starts.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, filter)

        // Start image upload service
        val imagePaths = ArrayList<String>()
        images!!.forEach {
            // Compression runs synchronously here, once per image in list order, and the service
            // gets the compressed file's path rather than the original.
            val compressedFile = ImageCompressor.getInstance(this).compressUri(it.sdcardPath)
            imagePaths.add(compressedFile.path)
        }

        val intent = Intent(applicationContext, ImageUploadService::class.java)
        intent.putExtra(Constants.photoPageSourceKey, pageSource)
        intent.putExtra(Constants.imageUploadUrlKey, RetroConnect.getInstance().imageUploadUrl)
        intent.putExtra(Constants.imagesPathListKey, imagePaths)
        // The main photo chosen on the previous screen is set once its upload succeeds.
        intent.putExtra(Constants.mainPhotoPositionKey, this.intent.getIntExtra(Constants.mainPhotoPositionKey, -1))
        startService(intent)

        binding.backButton.setOnClickListener { finish() }
        binding.doneText.setOnClickListener { _ ->
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver)
    }
}
