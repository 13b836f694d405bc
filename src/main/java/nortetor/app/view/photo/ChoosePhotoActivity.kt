/*
 * Lets the user pick photos, either from a device album listed by PhotoLoader or from the system
 * photo picker, and hands them to the next upload screen chosen by the page source. onCreate reads
 * the intent extras and then starts the album loader or the picker. Picker results are wrapped as
 * pre-selected PhotoItems and go straight to submitSelection, while album photos wait for taps
 * that toggle selection. submitSelection starts AddPhotoFullImageActivity or
 * ChooseProfilePhotoActivity for a result, and for horoscope or trust-badge uploads it registers a
 * local broadcast receiver that closes this screen when the upload reports success.
 * onActivityResult either finishes with RESULT_OK or shows the progress dialog while that
 * broadcast is awaited, and onDestroy unregisters both receivers.
 */
package nortetor.app.view.photo

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.ImageCompressor
import nortetor.app.databinding.ActivityChoosePhotoBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.entity.PhotoItem
import nortetor.app.view.BaseActivity
import nortetor.app.viewmodel.photo.ChoosePhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChoosePhotoActivity : BaseActivity(), PhotoChooserAdapter.OnPhotoClickListener, PhotoLoader.Callback {
    private lateinit var mBinding:ActivityChoosePhotoBinding
    private lateinit var mViewModel: ChoosePhotoViewModel
    private lateinit var mAdapter: PhotoChooserAdapter
    /**
     * Page source from the intent; it picks the single-photo horoscope flow, the trust-badge flow,
     * or the general multi-photo flow in launchPicker, onItemClick and submitSelection.
     */
    private var mSource:String? = null
    private var mTrustBadgeObject:String? = null
    private var mProgressDialog:ProgressDialog? = null
    private var isCloseReceiverRegistered:Boolean = false
    private var isMessageReceiverRegistered:Boolean = false
    /**
     * Read once in onCreate from AppLocalData, falling back to Constants.defaultMaxPhotoCount, and
     * used for the picker limit and the multi-select check.
     */
    private var maxPhotos:Int = 0
    private var loader: PhotoLoader? = null
    /**
     * Read from the same extra as sourceType; only the trust-badge branch of submitSelection
     * checks it, where 1 means return the paths to the caller instead of opening the next screen.
     */
    private var resultMode:Int = 0
    /**
     * Shared by every startActivityForResult call here; onActivityResult ignores results that
     * carry any other code.
     */
    private val requestCode = 1001
    /**
     * True skips PhotoLoader, so the grid is filled only from the system picker's result.
     */
    private var isExternalGallery:Boolean = false
    private var sourceType:Int = 0

    companion object {
        const val BUCKET_ID_EXTRA = "SelectedBucketId"
        const val ALBUM_NAME_EXTRA = "SelectedAlbumName"
    }

    /**
     * Registered for Constants.horoscopeUploadCompletedKey in submitSelection. It always dismisses
     * the progress dialog, but it finishes with RESULT_OK only when the status extra is true, so a
     * false status leaves this screen open.
     */
    private val mCloseReceiver  = object:BroadcastReceiver() {
        override fun onReceive(context:Context?, intent:Intent?) {
            if (mProgressDialog!=null){
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
            }
            runOnUiThread {
               if (intent!!.getBooleanExtra(Constants.uploadStatusKey, false)) {
                    setResult(RESULT_OK)
                   finish()
                }
            }

        }
    }
    /**
     * Registered for Constants.trustBadgeUploadCompletedKey. It behaves like mCloseReceiver and
     * also shows the broadcast's upload message.
     */
    private val mMessageReceiver= object:BroadcastReceiver() {
        override fun onReceive(context:Context?, intent:Intent?) {
            if (mProgressDialog!=null){
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
            }

            runOnUiThread {
               if (intent!!.getBooleanExtra(Constants.uploadStatusKey, false)) {
                    setResult(RESULT_OK)
                   finish()
                }
                // Read after the finish check, so a message sent together with a success status is
                // still toasted while the activity closes; a null or empty message shows nothing.
                val message:String? = intent.getStringExtra(Constants.uploadMessageKey)
                if (message!=null){
                    if(message!=""){
                        Toast.makeText(applicationContext,
                            Constants.htmlToSpanned(message)
                            , Toast.LENGTH_SHORT).show()
                    }


                }

            }

        }
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_choose_photo)
        mViewModel = ChoosePhotoViewModel(this)
        mBinding.viewModel=mViewModel
        Constants.applyLocale(this@ChoosePhotoActivity)
        mSource = intent?.getStringExtra(Constants.photoPageSourceKey)
        mTrustBadgeObject = intent?.getStringExtra(Constants.trustBadgeObjectKey)

        // A missing extra counts as false, which selects the album mode backed by PhotoLoader.
        isExternalGallery = intent?.getBooleanExtra("EXTERNALGALLERY",false) ?: false

        if (isExternalGallery == false){
            val bucketDisplayName = intent?.getStringExtra(ALBUM_NAME_EXTRA)
            // A missing bucket id defaults to 0. The id is passed to the loader as a string, and
            // the loader answers through onPhotosLoaded.
            val bucketId = intent?.getLongExtra(BUCKET_ID_EXTRA,0)
            loader = PhotoLoader(applicationContext,bucketId.toString(), this@ChoosePhotoActivity)
        }
        sourceType = intent?.getIntExtra(Constants.frontAndBackKey,0)!!
        resultMode = intent.getIntExtra(Constants.frontAndBackKey,0)
        val localData:AppLocalData = AppLocalData.initialize(this@ChoosePhotoActivity)
        // The stored value is cast to Int, so a value of any other type throws ClassCastException
        // here.
        maxPhotos = localData.get(Constants.maximumPhotoCountKey, Constants.defaultMaxPhotoCount) as Int

        if (mSource.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true)) {
            //Horoscope Upload from Gallery
            mBinding.tvChoosePhotoLbl.text = Constants.htmlToSpanned(getString(R.string.add_horoscope_title))
        }
        // Both single-photo flows hide the "more than one" hint.
        if (mSource.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) || mSource.equals(Constants.trustBadgeUploadKey, ignoreCase = true)) {
            mBinding.tvMoreThanOneLbl.visibility = View.GONE
        }

        // Created here but shown only from onActivityResult, while the trust-badge receiver is
        // waiting for its broadcast.
        mProgressDialog = ProgressDialog(this@ChoosePhotoActivity)
        mProgressDialog!!.setMessage(getString(R.string.loading))

        mBinding.ibBack.setOnClickListener { finish() }

        // Runs last because launchPicker reads mSource and maxPhotos, which are set above.
        if(isExternalGallery){
            launchPicker()
        }
    }

    // One launcher per mode; the multi-select one is created lazily.
    private val launcherLazy by lazy {
        // Registration happens on first access, which comes from launchPicker inside onCreate, so
        // it still happens before the activity starts, as registerForActivityResult requires. The
        // limit is the remaining count at that moment, for example max 6 with 2 added gives 4.
        registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(getRemainingPhotoCount())
        ) { uris -> onPhotosPicked(uris) }
    }
    /**
     * Registered as a field initializer, so it exists before onCreate runs.
     */
    private val pickLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> onUriPicked(uri) }

    private fun launchPicker() {
        // Horoscope and trust-badge uploads take exactly one image, so they use the single picker,
        // as does a member with at most one slot left (the multi picker needs a limit of 2 or more).
        // All other sources use the multi picker.
        if (mSource.equals(Constants.horoscopeFromGalleryKey, true) || mSource.equals(Constants.trustBadgeUploadKey, true) ||
            getRemainingPhotoCount() < 2) {
            // Example: max 6 with 5 already added leaves 1 slot, so the single picker is used even
            // for the general source.
            pickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            launcherLazy.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /**
     * Remaining uploadable photo slots = allowed total minus what the member has
     * already added; 1 when more than the allowed total were already added.
     */
    private fun getRemainingPhotoCount():Int {
        val localData = AppLocalData.initialize(applicationContext)
        val added = localData.get(Constants.addedPhotoCountKey, 0) as Int
        // Example: max 6 with 2 added gives 4, and max 6 with 8 added gives 1. Max 6 with exactly
        // 6 added gives 0, which also routes launchPicker to the single picker.
        return if (maxPhotos < added) 1 else maxPhotos - added
    }

    /**
     * Returns 1 when full image access is granted, 2 when only user-selected
     * images are accessible (Android 14+), 0 otherwise.
     */
    fun getGalleryPermissionStatus(activity: Activity?):Int {
        // A null activity leaves status at 0.
        var status = 0
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val fullAccess = ContextCompat.checkSelfPermission(
                    activity.applicationContext, "android.permission.READ_MEDIA_IMAGES"
                ) == PackageManager.PERMISSION_GRANTED
                val partialAccess = ContextCompat.checkSelfPermission(
                    activity.applicationContext, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                ) == PackageManager.PERMISSION_GRANTED
                // On Android 14 and later, full access wins when both permissions are granted;
                // partial access alone gives 2.
                if (fullAccess) {
                    status = 1
                } else if (partialAccess) {
                    status = 2
                }
                return status
            }
            // Android 13 checks only READ_MEDIA_IMAGES; older versions fall through to
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return if (ContextCompat.checkSelfPermission(
                        activity.applicationContext, "android.permission.READ_MEDIA_IMAGES"
                    ) == PackageManager.PERMISSION_GRANTED) 1 else status
            }
            if (ContextCompat.checkSelfPermission(
                    activity.applicationContext, "android.permission.READ_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED) {
                status = 1
            }
        }
        return status
    }

    private fun onPhotosPicked(uris:List<Uri>) {
        // An empty list means the picker was dismissed without a choice, so the screen closes
        // rather than showing an empty grid.
        if (uris.isEmpty()) {
            finish()
            return
        }
        val list = ArrayList<PhotoItem>()
        for (uri in uris) {
            val photo = PhotoItem()
            // Every picked URI is marked selected, so submitSelection counts all of them.
            photo.isSeleted = true
            photo.sdcardPath = uri
            list.add(photo)
        }
        // The grid is filled as in album mode, even though submitSelection moves on at once.
        mViewModel.photos = list
        if (mViewModel.photos != null) {
            mAdapter = PhotoChooserAdapter(this@ChoosePhotoActivity, mViewModel.photos!!)
            mAdapter.listener = this@ChoosePhotoActivity
            mBinding.gvPhotos.adapter = mAdapter
        }
        mBinding.pbLoader.visibility = View.GONE
        // All picked photos are selected; submit them directly.
        submitSelection()
    }

    private fun onUriPicked(uri:Uri?) {
        // A null URI means the single picker was cancelled.
        if (uri == null) {
            finish()
            return
        }
        val list = ArrayList<PhotoItem>()
        val photo = PhotoItem()
        photo.isSeleted = true
        photo.sdcardPath = uri
        list.add(photo)
        mViewModel.photos = list
        if (mViewModel.photos != null) {
            mAdapter = PhotoChooserAdapter(this@ChoosePhotoActivity, mViewModel.photos!!)
            mAdapter.listener = this@ChoosePhotoActivity
            mBinding.gvPhotos.adapter = mAdapter
        }
        mBinding.pbLoader.visibility = View.GONE
        submitSelection()
    }

    /** Passes the selected photos on to the next step of the upload flow. */
    fun submitSelection() {
        // The first pass counts the selected photos and the second collects them. The count also
        // feeds the allowance check in the general branch.
        var count = 0
        for (i in 0 until mViewModel.photos!!.size) {
            if (mViewModel.photos!![i].isSeleted) count++
        }

        if (count > 0) {
            val selectedPhotos = ArrayList<PhotoItem>()
            for (i in 0 until mViewModel.photos!!.size) {
                if (mViewModel.photos!![i].isSeleted) selectedPhotos.add(mViewModel.photos!![i])
            }

            // The horoscope branch compresses each selected URI with ImageCompressor and passes
            // the resulting file paths, not the URIs, to the full-image screen.
            if (mSource.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true)) {
                //Horoscope Upload from Gallery
                val selectedImages = ArrayList<String>()
                for (k in 0 until selectedPhotos.size) {
                    selectedImages.add(
                        ImageCompressor
                            .getInstance(this@ChoosePhotoActivity)
                            .compressUri(selectedPhotos[k].sdcardPath).path
                    )
                }

                val intent = Intent(applicationContext, AddPhotoFullImageActivity::class.java)
                intent.putExtra(Constants.photoPageSourceKey, mSource)
                intent.putExtra(AddPhotoFullImageActivity.photoPathKey,selectedImages)
                startActivityForResult(intent, requestCode)

                // The flag stops a repeat registration if submitSelection runs again; onDestroy
                // clears it.
                if (!isCloseReceiverRegistered) {
                    val filter = IntentFilter(Constants.horoscopeUploadCompletedKey)
                    LocalBroadcastManager.getInstance(this@ChoosePhotoActivity)
                        .registerReceiver(mCloseReceiver, filter)
                    isCloseReceiverRegistered = true
                }
            } else if (mSource.equals(Constants.trustBadgeUploadKey, ignoreCase = true)) {

                val selectedImages = ArrayList<String>()
                for (k in 0 until selectedPhotos.size) {
                    selectedImages.add(
                        ImageCompressor
                            .getInstance(this@ChoosePhotoActivity)
                            .compressUri(selectedPhotos[k].sdcardPath).path
                    )
                }

                // With resultMode 1 the compressed paths go back to the caller as this activity's
                // result. No receiver is registered, so nothing waits for an upload broadcast.
                if (resultMode==1){
                    val intent = Intent()
                    intent.putExtra(AddPhotoFullImageActivity.photoPathKey,selectedImages)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }else{
                    val intent = Intent(applicationContext, AddPhotoFullImageActivity::class.java)
                    intent.putExtra(Constants.photoPageSourceKey, mSource)
                    intent.putExtra(AddPhotoFullImageActivity.photoPathKey, selectedImages)
                    intent.putExtra(Constants.trustBadgeObjectKey,mTrustBadgeObject)
                    startActivityForResult(intent,requestCode)

                    // Once this receiver is registered, onActivityResult shows the progress dialog
                    // on RESULT_OK instead of finishing, and the broadcast then closes the screen.
                    if (!isMessageReceiverRegistered) {
                        val filter = IntentFilter(Constants.trustBadgeUploadCompletedKey)
                        LocalBroadcastManager.getInstance(this@ChoosePhotoActivity)
                            .registerReceiver(mMessageReceiver, filter)
                        isMessageReceiverRegistered = true
                    }

                }


            } else {
                // The general flow asks Constants.isPhotoCountAllowed whether this source may add
                // count more photos; if not, it only warns and stays on this screen.
                if (Constants.isPhotoCountAllowed(applicationContext, mSource, count)) {
                    val localData:AppLocalData = AppLocalData.initialize(applicationContext)
                    val photoCount = localData.get(Constants.addedPhotoCountKey, 0) as Int
                    // A single photo is compressed and opened in the full-image screen. Two or
                    // more are sent uncompressed as parcelable PhotoItems to
                    // ChooseProfilePhotoActivity.
                    if (selectedPhotos.size == 1) {
                        val selectedImages = ArrayList<String>()
                        for (k in 0 until selectedPhotos.size) {
                            selectedImages.add(
                                ImageCompressor
                                    .getInstance(this@ChoosePhotoActivity)
                                    .compressUri(selectedPhotos[k].sdcardPath).path
                            )
                        }

                        val fullImageIntent =
                            Intent(applicationContext, AddPhotoFullImageActivity::class.java)
                        fullImageIntent.putExtra(Constants.photoPageSourceKey, mSource)
                        fullImageIntent.putExtra(
                            AddPhotoFullImageActivity.photoPathKey,
                            selectedImages
                        )
                        startActivityForResult(fullImageIntent, requestCode)
                    } else {
                        val intent = Intent(applicationContext, ChooseProfilePhotoActivity::class.java)
                        intent.putExtra(Constants.photoPageSourceKey, mSource)
                        intent.putParcelableArrayListExtra(Constants.photosListKey, selectedPhotos)
                        startActivityForResult(intent, requestCode)
                    }
                } else {
                    val localData:AppLocalData = AppLocalData.initialize(applicationContext)
                    val maxCount = localData.get(Constants.maximumPhotoCountKey,0) as Int
                    // The warning reads the stored maximum with a default of 0.
                    val warnMsg = getString(R.string.max_photo_warn, Integer.toString(maxCount))
                    Toast.makeText(
                        applicationContext, Constants.htmlToSpanned(warnMsg), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            //Zero Photos
            val zeroPhotoString = getString(R.string.select_atleast_one_photo)
            // Reachable only in album mode, because both picker callbacks mark at least one photo
            // selected.
            Toast.makeText(this@ChoosePhotoActivity, Constants.htmlToSpanned(zeroPhotoString), Toast.LENGTH_SHORT).show()
        }
    }

    /** Single-select toggle (horoscope / trust-badge flows). */
    private fun toggleSingleSelection(position:Int) {
        val photos = mViewModel.photos!!
        // The new state is computed before every item is cleared, so tapping the selected photo
        // deselects it and tapping another moves the single selection there.
        var isSeleted = !photos[position].isSeleted
        for (i in 0 until photos.size) photos[i].isSeleted = false
        photos[position].isSeleted = isSeleted
        mAdapter.notifyDataSetChanged()
        if (isSeleted) {
            // The upload bar is shown only while one photo is selected.
            mBinding.flContainer.visibility = View.VISIBLE
        } else {
            mBinding.flContainer.visibility = View.GONE
        }
    }

    /** Multi-select toggle, enforcing the maximum photo count. */
    private fun toggleMultiSelection(position:Int) {
        val photos = mViewModel.photos!!
        // The tap is applied first and then counted against the limit together with photos added
        // earlier. Example: max 6, 4 added earlier, and a third tap here makes the total 7, so
        // that tap is undone and the warning is shown.
        photos[position].isSeleted = !photos[position].isSeleted

        var selectedCount = 0
        for (item in photos) {
            if (item.isSeleted) selectedCount++
        }

        val localData:AppLocalData = AppLocalData.initialize(applicationContext)
        val previousAddedCount = localData.get(Constants.addedPhotoCountKey, 0) as Int
        val totalCount = previousAddedCount + selectedCount

        if (totalCount>maxPhotos){
            mViewModel.photos!![position].isSeleted=false
            val maxPhotosWarn = getString(R.string.max_photo_warn, Integer.toString(maxPhotos))
            Toast.makeText(this@ChoosePhotoActivity, Constants.htmlToSpanned(maxPhotosWarn), Toast.LENGTH_SHORT).show()
        }

        mAdapter.notifyDataSetChanged()

        // The upload bar and its label use totalCount, which includes photos added earlier.
        // Example: 1 added earlier plus 1 selected here gives 2 and the plural label; with photos
        // added earlier the bar stays visible even when nothing is selected here.
        if (totalCount>0){
            mBinding.flContainer.visibility = View.VISIBLE
            if (totalCount>=2){
                mBinding.tvUpload.text = Constants.htmlToSpanned(getString(R.string.upload_photos))
            }else{
                mBinding.tvUpload.text = Constants.htmlToSpanned(getString(R.string.upload_photo))
            }

        }else{
            mBinding.flContainer.visibility = View.GONE
        }
    }

    /**
     * Single-photo sources keep at most one photo selected, and all other sources allow several up
     * to the limit.
     */
    override fun onItemClick(position:Int) {
        if (mSource.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) ||
            mSource.equals(Constants.trustBadgeUploadKey, ignoreCase = true)) {
            toggleSingleSelection(position)
        } else {
            toggleMultiSelection(position)
        }
    }

    /**
     * Behaves exactly like onItemClick.
     */
    override fun onItemLongClick(position:Int) {
        if (mSource.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) ||
            mSource.equals(Constants.trustBadgeUploadKey, ignoreCase = true)) {
            toggleSingleSelection(position)
        } else {
            toggleMultiSelection(position)
        }
    }


    override fun onPhotosLoaded(result: ArrayList<PhotoItem>) {
        // The update is posted to the main dispatcher, so it runs on the UI thread whichever
        // thread the loader calls from. It is skipped once the activity is finishing.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isFinishing) {
                mViewModel.photos = result
                if (mViewModel.photos != null) {
                    mAdapter = PhotoChooserAdapter(this@ChoosePhotoActivity, mViewModel.photos!!)
                    mAdapter.listener = this@ChoosePhotoActivity
                    mBinding.gvPhotos.adapter = mAdapter
                }
                mBinding.pbLoader.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are unregistered whether or not they were registered, and both flags are
        // reset.
        LocalBroadcastManager.getInstance(this@ChoosePhotoActivity).unregisterReceiver(mCloseReceiver)
        LocalBroadcastManager.getInstance(this@ChoosePhotoActivity).unregisterReceiver(mMessageReceiver)
        isCloseReceiverRegistered = false
        isMessageReceiverRegistered = false
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from the next screens arrive here under the shared requestCode.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Horoscope and general flows finish with RESULT_OK. The trust-badge flow instead
                // waits with the dialog shown until mMessageReceiver closes the screen.
                if (!isMessageReceiverRegistered) {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                } else {
                    if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()
                }
            } else if (isExternalGallery) {
                finish()
            }
            
        }

    }
}
