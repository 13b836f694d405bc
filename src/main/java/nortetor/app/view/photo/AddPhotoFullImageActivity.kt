/*
 * Previews a picked photo full screen and, on Done, hands the whole path list to
 * ImageUploadService and closes with RESULT_OK. The launching intent supplies the path list, a
 * page source and an optional trust badge object. onCreate keeps these in fields, and onDoneClick
 * forwards them to the service. For certain page sources it also sets a static flag on
 * HomeScreenActivity before finishing.
 */
package nortetor.app.view.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import nortetor.app.model.api.RetroConnect
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.databinding.AddPhotoFullImageBinding
import nortetor.app.view.BaseActivity
import nortetor.app.view.HomeScreenActivity

class AddPhotoFullImageActivity : BaseActivity() {

    private lateinit var binding: AddPhotoFullImageBinding
    private var pageSource: String? = null
    private var photoPaths: ArrayList<String>? = null
    private var trustBadgeObject: String? = null

    companion object {
        private const val EXTRA_PHOTO_PATH = "PhotoPath"
        /**
         * Exposes the private extra name so callers put the path list under the same key this
         * activity reads.
         */
        val photoPathKey : String
            get() {
                return EXTRA_PHOTO_PATH
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, Resources2.Layouts.activity_add_photo_full_image)

        Constants.applyLocale(this)

        // pageSource holds the page source extra. It decides where the flow
        // returns.
        pageSource = intent?.getStringExtra(Constants.photoPageSourceKey)
        trustBadgeObject = intent?.getStringExtra(Constants.trustBadgeObjectKey)
        photoPaths = intent?.getStringArrayListExtra(EXTRA_PHOTO_PATH)

        // Only the first path is previewed. An absent or empty list leaves the image view blank,
        // and Done still starts the service.
        photoPaths?.let {
            if (it.size > 0) {
                Glide.with(this).load(it[0]).into(binding.photoImage)
            }
        }

        binding.flSubmit.setOnClickListener(this::onDoneClick)
    }

    private fun onDoneClick(view: View) {

        val intent = Intent(applicationContext, ImageUploadService::class.java)
        intent.putExtra(Constants.photoPageSourceKey, pageSource)
        // Position 0 marks the first path as the main photo, matching the one previewed.
        intent.putExtra(Constants.mainPhotoPositionKey, 0)
        intent.putExtra(Constants.imageUploadUrlKey, RetroConnect.getInstance().imageUploadUrl)
        intent.putExtra(Constants.imagesPathListKey, photoPaths)
        // The trust badge extra is only added when the launching intent had one.
        if(trustBadgeObject != null ) {
            intent.putExtra(Constants.trustBadgeObjectKey, trustBadgeObject)
        }
        // The upload runs in the service rather than in this activity, which finishes right after.
        startService(intent)

        // equals on a null pageSource gives false, and orEmpty keeps contains null-safe. The id
        // proof case matches any source containing that key, not only an exact match.
        val setReturnHomeScreen = (pageSource.equals(Constants.registrationAddPhotoKey, true)
                || pageSource.equals(Constants.addPhotoKey, true) || pageSource.equals(Constants.horoscopeFromGalleryKey, true)
                   ||  pageSource.equals(Constants.horoscopeFromCameraKey, true) || pageSource.orEmpty().contains(Constants.idProofFromCameraKey))

        if (setReturnHomeScreen) {
            // The flag is a static field on HomeScreenActivity, so it stays set for that screen to
            // read on resume.
            HomeScreenActivity.showLoadingOnResume = true
        }

        setResult(RESULT_OK, Intent())
        finish()
    }

}
