/*
 * Displays a grid of photos passed in by the caller and lets the user mark one as the main photo.
 * On submit it either hands compressed copies to a background upload service or opens a preview
 * screen. onCreate reads the source key and photo list from the launching intent, marks the first
 * photo as selected and binds the PhotoChooserAdapter. That adapter's taps come back through
 * onItemClick and onItemLongClick into selectPhoto, which keeps selectedPosition and the isSeleted
 * flags on the shared list in step, so the index sent to the next step names the highlighted
 * photo.
 */
package nortetor.app.view.photo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import java.util.ArrayList
import nortetor.app.model.api.RetroConnect
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.ImageCompressor
import nortetor.app.databinding.ActivityChooseProfilePhotoBinding
import nortetor.app.model.entity.PhotoItem
import nortetor.app.view.BaseActivity
import nortetor.app.view.HomeScreenActivity
import nortetor.app.model.AppLocalData

class ChooseProfilePhotoActivity : BaseActivity(), PhotoChooserAdapter.OnPhotoClickListener {

    private lateinit var binding : ActivityChooseProfilePhotoBinding
    private lateinit var adapter : PhotoChooserAdapter
    private var selectedPhotos : ArrayList<PhotoItem>? = null
    private var source : String? = null
    /**
     * Starts at 0 because onCreate marks the first photo as selected.
     */
    private var selectedPosition = 0
    /**
     * Request code for the preview screen; onActivityResult only reacts to results carrying it.
     */
    private val imageRequestCode = 1001

    /**
     * Compresses each selected photo in list order, so selectedPosition still indexes the main
     * photo inside imagesPath. The source key then decides between starting the upload service and
     * opening the preview.
     */
    private fun onDoneClick(view : View) {
        var imagesPath = ArrayList<String>()
        for (image in selectedPhotos!!) {
            imagesPath.add(ImageCompressor.getInstance(this).compressUri(image.sdcardPath).path)
        }

        // Throws if the launching intent carried no source key.
        if (source!! == Constants.registrationAddPhotoKey) {
            val uploadService = Intent(applicationContext, ImageUploadService::class.java)
            uploadService.putExtra(Constants.photoPageSourceKey, source)
            uploadService.putExtra(Constants.mainPhotoPositionKey, selectedPosition)
            uploadService.putExtra(Constants.imageUploadUrlKey, RetroConnect.getInstance().imageUploadUrl)
            uploadService.putExtra(Constants.imagesPathListKey, imagesPath)
            startService(uploadService)

            // Inside this branch source already matches the registration key, so this check passes
            // and the home screen is told to show its loading state when it resumes.
            if (source.equals(Constants.registrationAddPhotoKey, true) || source.equals(
                    Constants.addPhotoKey,
                    true
                )) {
                HomeScreenActivity.showLoadingOnResume = true
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                setResult(Activity.RESULT_OK, Intent())
                finish()

            }
        } else if (source.equals(Constants.addPhotoKey)) {
            // The preview gets the original photo list and the main position; its OK result is
            // handled in onActivityResult.
            val intent = Intent(applicationContext, ImagePreviewActivity::class.java)
            intent.putExtra(Constants.photoPageSourceKey, source)
            intent.putParcelableArrayListExtra(Constants.photosListKey, selectedPhotos)
            intent.putExtra(Constants.mainPhotoPositionKey, selectedPosition)
            startActivityForResult(intent, imageRequestCode)
        }
    }

    private fun onCancelClick(view : View) {
        finish()
    }

    /**
     * Does nothing when the tapped photo is already the main one. Otherwise it clears every flag
     * and sets only the new one: going from 0 to 2 unmarks photo 0, marks photo 2 and redraws the
     * grid.
     */
    private fun selectPhoto(position : Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            for (photo in selectedPhotos!!) {
                photo.isSeleted = false
            }
            selectedPhotos?.get(position)?.isSeleted = true
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(position : Int) {
        selectPhoto(position)
    }

    override fun onItemLongClick(position : Int) {
        selectPhoto(position)
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful preview closes this screen too, passing OK back to the caller; a
        // cancelled preview leaves the user here to choose again.
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_profile_photo)

        Constants.applyLocale(this)

        // Read data passed from another activity
        source = intent?.getStringExtra(Constants.photoPageSourceKey)
        selectedPhotos =
            intent?.getParcelableArrayListExtra<PhotoItem>(Constants.photosListKey)

        // A missing or empty list closes the screen, but finish only schedules that, so the
        // listeners and avatar below are still set up.
        if (selectedPhotos != null) {
            if (selectedPhotos!!.size > 0) {
                for (photo in selectedPhotos!!) {
                    photo.isSeleted = false
                }
                selectedPhotos!![0].isSeleted = true

                adapter = PhotoChooserAdapter(this, selectedPhotos!!)
                adapter.listener = this
                binding.gvPhotos.adapter = adapter
            } else {
                finish()
            }
        } else {
            finish()
        }

        binding.flSubmit.setOnClickListener {
            onDoneClick(it)
        }
        binding.ivBack.setOnClickListener {
            onCancelClick(it)
        }
        val appLocalData = AppLocalData.initialize(applicationContext)
        val gender = appLocalData.get(Constants.genderKey, "") as String
        // Any value other than F in any case, including the empty default, shows the male avatar.
        if (gender.equals("F", true)) {
            binding.ivAvatar.setImageResource(R.drawable.female_avatar)
        } else {
            binding.ivAvatar.setImageResource(R.drawable.male_avatar)
        }
    }
}
