/*
 * Runs the first step of adding profile photos, where the user picks a source: the phone camera, a
 * WhatsApp chat, or gallery folders shown as a horizontal strip of tiles. onCreate fills the title
 * texts from the intent's source flow and stored profile data, and shows the folder strip at once
 * if the storage permission is already granted. Permission requests and their results, the
 * rationale dialog and the settings dialog together decide when the camera opens, when the album
 * screen starts and when the strip appears. Folder loading ends in onAlbumsLoaded, which builds
 * the adapter. Every screen started with albumRequestCode that returns RESULT_OK closes this one.
 */
package nortetor.app.view.photo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import nortetor.app.NBAppApplication
import nortetor.app.R
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.common.ImageCompressor
import nortetor.app.common.ItemClickListener
import nortetor.app.databinding.ActivityChoosePhotosFromBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.entity.MediaBucket
import nortetor.app.view.BaseActivity
import nortetor.app.view.HomeScreenActivity
import nortetor.app.viewmodel.photo.PhotosViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChoosePhotosFromActivity : BaseActivity() ,ItemClickListener,
    GalleryAlbumsTask.AlbumsCallback{
    /**
     * Request codes that route results in onRequestPermissionsResult and onActivityResult.
     * albumRequestCode is shared by the album list, the single-album screen and the full-image
     * screen, so a RESULT_OK from any of them finishes this activity.
     */
    private val readPhotosRequestCode = 101
    private val cameraRequestCode = 102
    private val cropRequestCode = 1001
    private val albumRequestCode = 1002
    /**
     * The storage permission depends on the API level: READ_MEDIA_IMAGES on API 33 (TIRAMISU) and
     * later, READ_EXTERNAL_STORAGE below that. The grid check, the phone-picture flow and both
     * storage dialogs all use this value.
     */
    val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    private lateinit var binding: ActivityChoosePhotosFromBinding
    /**
     * Only showGrid sets this flag, and only the camera permission result reads it, to decide
     * whether the strip still has to be shown.
     */
    private var isGridShown = false
    /**
     * Taken from the launching intent and passed unchanged to Constants.sendWhatsAppMessage. It
     * may be null when the extra is absent.
     */
    private var whatsAppNumber: String? = null
    // Screen that opened this page; decides how the back press is handled
    private var callerScreen: String = ""
    /**
     * Source flow from the launching intent. It picks the titles, decides whether analytics events
     * are logged, and is forwarded to every screen this activity starts.
     */
    private var sourceFlow: String? = null

    /**
     * Rebuilt on each onAlbumsLoaded call around viewModel.selectedItems. It stays uninitialised
     * until the first load completes.
     */
    lateinit var gridAdapter: FolderAdapter
    private lateinit var viewModel: PhotosViewModel
    /**
     * Replaced on every showGrid call. Each call builds a new task with this activity as its
     * callback.
     */
    private var albumsTask: GalleryAlbumsTask? = null


    /**
     * Switches the layout from the gallery button to the folder strip: it shows the strip and
     * arrow views, hides the gallery prompt and top image, and clears the gallery container's
     * background and side margins. The progress loader shown here stays visible until
     * onAlbumsLoaded hides it after the albums task reports back. This method can run several
     * times, from onCreate, from the delayed handlers and from the camera result, and each run
     * starts a fresh GalleryAlbumsTask.
     */
    private fun showGrid() {
        isGridShown = true
        binding.rvPhotoFolders.visibility = View.VISIBLE
        binding.tvChooseGalleryArrow.visibility = View.VISIBLE
        binding.ivGalleryArrow.visibility = View.VISIBLE
        binding.tvChooseGallery.visibility = View.GONE
        binding.ivGallery.visibility = View.GONE
        binding.ivTopImg.visibility = View.GONE
        binding.cnslFromGalley.setBackgroundColor(
            ContextCompat.getColor(
                this,
                android.R.color.transparent
            )
        )
        val galleryLayoutParams = binding.cnslFromGalley.layoutParams as ConstraintLayout.LayoutParams
        galleryLayoutParams.leftMargin = 0
        galleryLayoutParams.rightMargin = 0
        binding.cnslFromGalley.layoutParams = galleryLayoutParams
        binding.pbLoader.visibility = View.VISIBLE
        albumsTask = GalleryAlbumsTask(applicationContext, this)
    }

    /**
     * Records that the camera permission has been asked for. onRequestPermissionsResult reads this
     * flag to choose the settings dialog once the system stops showing a rationale.
     */
    private fun markCameraPermissionAsked() {
        val storage: AppLocalData = AppLocalData.initialize(applicationContext)
        storage.put(
            Constants.cameraPermissionDeniedKey,
            true,
            Constants.applyStoreType
        )
    }

    /**
     * Storage counterpart of markCameraPermissionAsked. Its flag is read through
     * Constants.galleryPermissionDeniedKey.
     */
    private fun markStoragePermissionAsked() {
        val storage: AppLocalData = AppLocalData.initialize(applicationContext)
        storage.put(
            Constants.galleryPermissionDeniedKey,
            true,
            Constants.applyStoreType
        )
    }

    /**
     * For Change settings
     */
    private fun showSettingsPermissionDialog(
        permissionMsg: String,
        contentOne: String,
        contentTwo: String,
        settingsText: String,btnYes: String, btnNo: String
    ) {
        // Inflates the shared permission_popup layout. Passing "noContent" as contentTwo hides the
        // second content line, so the dialog can show one explanation or two.
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        val inflater = layoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.permission_popup, null)
        val permissionText = dialogView.findViewById<View>(R.id.permission_allow) as TextView
        val permissionContent =
            dialogView.findViewById<View>(R.id.permission_allow_content) as TextView
        val permissionContentTwo =
            dialogView.findViewById<View>(R.id.permission_allow_content_note) as TextView
        val settings = dialogView.findViewById<View>(R.id.settings_alert) as TextView
        val btnPermissionYes = dialogView.findViewById<View>(R.id.permission_later_not) as TextView
        val btnPermissionNo = dialogView.findViewById<View>(R.id.permission_later) as TextView
        permissionText.text = permissionMsg
        permissionContent.text = contentOne
        if (contentTwo == "noContent") {
            permissionContentTwo.visibility = View.GONE
        } else {
            permissionContentTwo.text = contentTwo
        }
        settings.text = settingsText
        btnPermissionYes.text = btnYes
        btnPermissionNo.text = btnNo
        dialog.setView(dialogView)
        // The confirm button is the view with id permission_later_not. The action given to the
        // constructor is replaced on the next line, so the intent opens this app's details page in
        // system settings, where the user can grant the permission by hand.
        btnPermissionYes.setOnClickListener(View.OnClickListener { view ->
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        })
        btnPermissionNo.setOnClickListener(View.OnClickListener { view -> dialog.dismiss() })
        // The dialog can only be closed with one of its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Registered in onCreate and enabled from the start, so the default back behaviour never runs.
     * With "registrationAddPhoto" back does nothing. With "editAddPhoto" it sets
     * HomeScreenActivity.pendingPhotoSkip and finishes. Any other value, including the empty
     * default, also leaves back doing nothing.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (callerScreen !=""){
                if(callerScreen == "registrationAddPhoto"){
                    return
                }else if (callerScreen == "editAddPhoto"){
                    HomeScreenActivity.pendingPhotoSkip = true
                    finish()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is bound and before any view is touched
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_photos_from)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        Constants.applyLocale(this)
        // The view model is created directly with this activity and set on the binding. It holds
        // buckets and selectedItems, which onItemClick and onAlbumsLoaded share.
        viewModel = PhotosViewModel(this)
        binding.viewModel = viewModel
        sourceFlow = intent?.getStringExtra(Constants.photoPageSourceKey)
        whatsAppNumber = intent?.getStringExtra(Constants.addPhotoWhatsAppNoKey)
        // The launching intent must carry Constants.addPhotoBackPressKey. When the extra is
        // missing, the !! operator throws a NullPointerException here.
        callerScreen = intent?.getStringExtra(Constants.addPhotoBackPressKey)!!
        binding.tvAddPhotoLbl.text =
            Constants.htmlToSpanned(getString(R.string.add_your_photo_title))
        binding.tvChooseWhatsApp.text =
            Constants.htmlToSpanned(getString(R.string.your_photo_from_whatsapp))
        // The add-photo flow is checked first, so a source flow containing both keys takes this
        // branch. This branch shows the back button, hides the do-later option, and words the
        // title by how many photos are already stored: with 2 stored photos the title reads
        // add_more_photos, with 0 it reads add_photos.
        if (sourceFlow?.contains(Constants.addPhotoKey) == true) {
            binding.ibBack.visibility = View.VISIBLE
            binding.tvDoLater.visibility = View.GONE
            binding.ivDoLaterArrow.visibility = View.GONE
            val storage: AppLocalData = AppLocalData.initialize(applicationContext)
            val photoCount: Int =
                storage.get(Constants.addedPhotoCountKey, 0) as Int
            if (photoCount > 0) {
                binding.tvAddPhotoLbl.text =
                    Constants.htmlToSpanned(getString(R.string.add_more_photos))
            } else {
                binding.tvAddPhotoLbl.text =
                    Constants.htmlToSpanned(getString(R.string.add_photos))
            }
        } else if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
            // The registration screen view is logged here and again in onResume, which runs right
            // after onCreate.
            EventTracker.logScreenView(this, "registration/addphoto")
            val storage: AppLocalData = AppLocalData.initialize(applicationContext)
            val createdFor: String =
                storage.get(Constants.profileCreatedForKey, "") as String
            // Titles follow who the profile was created for: son, daughter, Constants.valueOne, or
            // anything else. In the last case the stored gender decides, and "M" selects the
            // _female resources, "F" the _male ones, and any other value, including the empty
            // default, the _no_gender ones.
            when (createdFor) {
                Constants.profileForSon -> {
                    binding.tvAddPhotoLbl.text =
                        Constants.htmlToSpanned(getString(R.string.add_son_photo_title))
                    binding.tvChooseWhatsApp.text =
                        Constants.htmlToSpanned(getString(R.string.son_photo_from_whatsapp))
                }
                Constants.profileForDaughter -> {
                    binding.tvAddPhotoLbl.text =
                        Constants.htmlToSpanned(getString(R.string.add_daughter_photo_title))
                    binding.tvChooseWhatsApp.text =
                        Constants.htmlToSpanned(getString(R.string.daughter_photo_from_whatsapp))
                }
                Constants.valueOne -> {
                    binding.tvAddPhotoLbl.text =
                        Constants.htmlToSpanned(getString(R.string.add_your_photo_title))
                    binding.tvChooseWhatsApp.text =
                        Constants.htmlToSpanned(getString(R.string.your_photo_from_whatsapp))
                }
                else -> {
                    val gender =
                        AppLocalData.initialize(applicationContext).get(Constants.genderKey, "") as String
                    if (gender.equals("M", ignoreCase = true)) {
                        binding.tvAddPhotoLbl.text =
                            Constants.htmlToSpanned(getString(R.string.add_varan_photo_title_female))
                        binding.tvChooseWhatsApp.text =
                            Constants.htmlToSpanned(getString(R.string.varan_photo_from_whatsapp_female))
                    } else if (gender.equals("F", ignoreCase = true)) {
                        binding.tvAddPhotoLbl.text =
                            Constants.htmlToSpanned(getString(R.string.add_varan_photo_title_male))
                        binding.tvChooseWhatsApp.text =
                            Constants.htmlToSpanned(getString(R.string.varan_photo_from_whatsapp_male))
                    } else {
                        binding.tvAddPhotoLbl.text =
                            Constants.htmlToSpanned(getString(R.string.add_varan_photo_title_no_gender))
                        binding.tvChooseWhatsApp.text =
                            Constants.htmlToSpanned(getString(R.string.varan_photo_from_whatsapp_no_gender))
                    }
                }
            }
        }
        // The folder tiles scroll horizontally in one row.
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPhotoFolders.layoutManager = mLayoutManager

        // When storage access is already granted, the strip loads at once without asking.
        // Otherwise it appears only after one of the permission flows below.
        if (ContextCompat.checkSelfPermission(
                this,
                storagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showGrid()
        }
    }

    override fun onResume() {
        super.onResume()
        if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
            EventTracker.logScreenView(this, "registration/addphoto")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Storage result. On a grant the album list opens immediately, with
        // frontPhotoPermissionKey set to true.
        if (requestCode == readPhotosRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    val intent =
                        Intent(applicationContext, ChooseGalleryAlbumActivity::class.java)
                    intent.putExtra(Constants.photoPageSourceKey, sourceFlow)
                    intent.putExtra(Constants.frontPhotoPermissionKey,true)
                    startActivityForResult(intent, albumRequestCode)
                    // After 2000 ms the strip is also prepared behind the album screen, unless
                    // this activity is already finishing (for example after a RESULT_OK closed
                    // it).
                    Handler().postDelayed({
                        if(!isFinishing)
                        { showGrid() }
                    }, 2000)

            } else {
                val storage: AppLocalData = AppLocalData.initialize(applicationContext)
                // The flag is read before markStoragePermissionAsked can set it. For example: on
                // the first tap onPhonePictureClicked sets the flag and requests the permission. A
                // denial then returns with a rationale available, so the rationale dialog appears.
                // After a later denial with no rationale, the flag is true and the settings dialog
                // appears instead. If there is no rationale and the flag is false, nothing is
                // shown.
                val isDecline: Boolean =
                    storage.get(Constants.galleryPermissionDeniedKey, false) as Boolean
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)) {
                    markStoragePermissionAsked()

                    // The first content line is hidden through the "noContent" sentinel, so only
                    // the storage explanation shows.
                    val permissionMsg =
                        getString(R.string.permission_camera_access_required)
                    val contentOne = "noContent"
                    val contentTwo =
                        getString(R.string.storage_alert)
                    val btnYes = getString(R.string.permission_continue)
                    val btnNo = getString(R.string.not_now)
                    showPermissionRationaleDialog(
                        permissionMsg,
                        contentOne,
                        contentTwo,
                        btnYes,
                        btnNo,
                        storagePermission,
                        readPhotosRequestCode
                    )
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        storagePermission
                    ) && isDecline
                ) {
                    // Here the sentinel is in contentTwo, because the settings dialog hides the
                    // second line rather than the first.
                    val permissionMsg =
                        getString(R.string.permission_camera_access_required)
                    val contentOne =
                        getString(R.string.storage_alert)
                    val contentTwo = "noContent"
                    val settingsAlert =
                        getString(R.string.settings_alert)
                    val btnYes = getString(R.string.settings)
                    val btnNo = getString(R.string.not_now)
                    showSettingsPermissionDialog(
                        permissionMsg,
                        contentOne,
                        contentTwo,
                        settingsAlert,
                        btnYes,
                        btnNo
                    )
                }
            }
        } else if (requestCode == cameraRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The loop runs only when the first entry was granted. If any later entry, such as
                // the storage permission requested together with the camera, was denied, the
                // permission is asked for again through Constants.requestCameraPermission and the
                // camera does not open.
                var denied = false
                for (result in grantResults) {
                    if (!denied && result == PackageManager.PERMISSION_DENIED) {
                        denied = true
                    }
                }
                if (!denied) {
                    openCamera()
                } else {
                    Constants.requestCameraPermission(this, cameraRequestCode)
                }
                // A camera grant can also be the first point where storage turns out to be
                // granted, so the strip is shown here if it is not up yet.
                if (!isGridShown && ContextCompat.checkSelfPermission(
                        this,
                        storagePermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                   showGrid()
                }


            } else {
                // Same decision as in the storage branch, keyed on Manifest.permission.CAMERA and
                // the camera flag: a rationale leads to the rationale dialog, while no rationale
                // together with a set flag leads to the settings dialog.
                val storage: AppLocalData = AppLocalData.initialize(applicationContext)
                val isDecline: Boolean =
                    storage.get(Constants.cameraPermissionDeniedKey, false) as Boolean
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    markCameraPermissionAsked()
                    val permissionMsg =
                        getString(R.string.permission_camera_access_required)
                    val contentOne =
                        getString(R.string.camera_alert)
                    val contentTwo =
                        getString(R.string.storage_alert)
                    val btnYes = getString(R.string.permission_continue)
                    val btnNo =
                        getString(R.string.not_now)
                    // This dialog's confirm button asks again for the camera permission alone,
                    // under cameraRequestCode.
                    showPermissionRationaleDialog(
                        permissionMsg,
                        contentOne,
                        contentTwo,
                        btnYes,
                        btnNo,
                        Manifest.permission.CAMERA,
                        cameraRequestCode
                    )
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    ) && isDecline
                ) {
                    val permissionMsg =
                        getString(R.string.permission_camera_access_required)
                    val contentOne =
                        getString(R.string.camera_alert)
                    val contentTwo =
                        getString(R.string.storage_alert)
                    val settingsAlert =
                        getString(R.string.settings_alert)
                    val btnYes = getString(R.string.settings)
                    val btnNo = getString(R.string.not_now)
                    // Both explanation lines show here, because neither one is "noContent".
                    showSettingsPermissionDialog(
                        permissionMsg,
                        contentOne,
                        contentTwo,
                        settingsAlert,
                        btnYes,
                        btnNo
                    )
                }
            }
        }
    }

    /**
     * For Permission Rationale
     */
    fun showPermissionRationaleDialog(
        permissionMsg: String,
        contentOne: String,
        contentTwo: String,
        btnYes: String,
        btnNo: String,
        permissions: String,
        permissionRequestCode: Int
    ) {
        // Unlike the settings dialog, "noContent" here hides the first content line. The second
        // line is always set.
        val dialog = AlertDialog.Builder(this, R.style.CustomAlertDialog).create()
        val inflater = layoutInflater
        val dialogView: View =
            inflater.inflate(R.layout.permission_popup, null)
        val btnPermissionYes = dialogView.findViewById<View>(R.id.permission_later_not) as TextView
        val btnPermissionNo = dialogView.findViewById<View>(R.id.permission_later) as TextView
        val permissionText = dialogView.findViewById<View>(R.id.permission_allow) as TextView
        val permissionContent =
            dialogView.findViewById<View>(R.id.permission_allow_content) as TextView
        val permissionContentTwo =
            dialogView.findViewById<View>(R.id.permission_allow_content_note) as TextView
        val settings: View = dialogView.findViewById<View>(R.id.settings_alert) as TextView
        permissionText.text = permissionMsg
        if (contentOne == "noContent") {
            permissionContent.visibility = View.GONE
        } else {
            permissionContent.text = contentOne
        }
        permissionContentTwo.text = contentTwo
        settings.visibility = View.VISIBLE
        btnPermissionYes.text = btnYes
        btnPermissionNo.text = btnNo
        dialog.setView(dialogView)
        // The dialog is dismissed before the request, and the answer comes back through
        // onRequestPermissionsResult under the given request code.
        btnPermissionYes.setOnClickListener {
            dialog.dismiss()
            ActivityCompat.requestPermissions(this, arrayOf(permissions), permissionRequestCode)
        }
        btnPermissionNo.setOnClickListener { dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }


    private fun openCamera() {
        // Hands the source flow and cropRequestCode to Constants.launchImageSource. Its result is
        // handled in the cropRequestCode branch of onActivityResult.
        Constants.launchImageSource(this, sourceFlow, cropRequestCode)
    }

    /**
     * Reads the stored maximum and the added-photo count before allowing a WhatsApp message.
     */
    fun onWhatsappPictureClicked() {
        val photoCountLimitCache = AppLocalData.initialize(this)
        val maxPhotoCount =
            photoCountLimitCache.get(Constants.maximumPhotoCountKey, Constants.defaultMaxPhotoCount) as Int
        val addedPhotoCount = AppLocalData.initialize(applicationContext).get(
            Constants.addedPhotoCountKey,
            0
        ) as Int
        // Sending is allowed only while fewer photos have been added than the stored maximum,
        // which defaults to Constants.defaultMaxPhotoCount. For example, with a maximum of 5 and 5 already
        // added, only the warning toast appears.
        if (maxPhotoCount > addedPhotoCount) {
            // The registration event is logged only when the message is actually sent, not when
            // the limit warning appears.
            Constants.sendWhatsAppMessage(this, whatsAppNumber, "")
            if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
                EventTracker.logEvent(this, "Registration", "addphoto-whatsapppic", "Submitted")
            }
        } else {
            Toast.makeText(
                this,
                Constants.htmlToSpanned(getString(R.string.max_photo_warn, maxPhotoCount.toString())),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Flags HomeScreenActivity.pendingPhotoSkip before closing, so HomeScreenActivity can see that
     * the photo step was skipped.
     */
    fun skipPhotoUpload() {
        HomeScreenActivity.pendingPhotoSkip = true
        finish()
    }

    /**
     * Both paths finish. The skip flag is set only when sourceFlow equals the registration key,
     * ignoring case, which is a stricter test than the contains checks used elsewhere.
     */
    fun finishRegistration() {
        if (sourceFlow?.equals(Constants.registrationAddPhotoKey, ignoreCase = true) == true) {
            HomeScreenActivity.pendingPhotoSkip = true
            finish()
        }else{
            finish()
        }
    }

    /**
     * This branch runs only when both CAMERA and WRITE_EXTERNAL_STORAGE are missing. The rationale
     * dialog appears only if both permissions have a rationale, and its confirm button asks for
     * the camera permission alone.
     */
    fun onTakePictureClicked() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                ) && ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val permissionCamera =
                    getString(R.string.permission_camera_access_required)
                val msgCameraReject =
                    getString(R.string.camera_alert)
                val msgStorageReject =
                    getString(R.string.storage_alert)
                val btnYes = getString(R.string.permission_continue)
                val btnNo = getString(R.string.not_now)
                showPermissionRationaleDialog(
                    permissionCamera,
                    msgCameraReject,
                    msgStorageReject,
                    btnYes,
                    btnNo,
                    Manifest.permission.CAMERA,
                    cameraRequestCode
                )
            } else {
                // Without a rationale for both, both permissions are requested together.
                // onRequestPermissionsResult then opens the camera only if every entry was
                // granted.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), cameraRequestCode
                )
            }
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) { //Can use camera now
            // Runs only when both permissions are granted.
            openCamera()
        } else {
            // Reached when exactly one of the two permissions is granted. The camera flag is set
            // before both are requested again.
            val storage: AppLocalData = AppLocalData.initialize(applicationContext)
            storage.put(
                Constants.cameraPermissionDeniedKey,
                true,
                Constants.applyStoreType
            )
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), cameraRequestCode
            )
        }
        // The event is logged on every tap in the registration flow, whichever permission path was
        // taken.
        if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
            EventTracker.logEvent(
                this,
                "Registration",
                "addphoto-takepicturecam",
                "Submitted"
            )
        }
    }

    /**
     * Without the storage permission, a rationale leads to the rationale dialog, hiding its first
     * line through "noContent". Otherwise the denied flag is set before the system request, which
     * lets a later permanent denial reach the settings dialog.
     */
    fun onPhonePictureClicked() {
        if (ContextCompat.checkSelfPermission(
                this,
                storagePermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)) {
                val permissionCamera =
                    getString(R.string.permission_camera_access_required)
                val msgCameraReject = "noContent"
                val msgStorageReject =
                    getString(R.string.storage_alert)
                val btnYes = getString(R.string.permission_continue)
                val btnNo = getString(R.string.not_now)
                showPermissionRationaleDialog(
                    permissionCamera,
                    msgCameraReject,
                    msgStorageReject,
                    btnYes,
                    btnNo,
                    storagePermission,
                    readPhotosRequestCode
                )
            } else {
                val storage: AppLocalData = AppLocalData.initialize(applicationContext)
                storage.put(
                    Constants.galleryPermissionDeniedKey,
                    true,
                    Constants.applyStoreType
                )
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(storagePermission),
                    readPhotosRequestCode
                )
            }

        } else {
            // With the permission granted, this follows the same path as a storage grant in
            // onRequestPermissionsResult: it opens the album list and prepares the strip after
            // 2000 ms.
            val intent =
                Intent(applicationContext, ChooseGalleryAlbumActivity::class.java)
            intent.putExtra(Constants.photoPageSourceKey, sourceFlow)
            intent.putExtra(Constants.frontPhotoPermissionKey,true)
            startActivityForResult(intent, albumRequestCode)
            Handler().postDelayed({
                if(!isFinishing)
                { showGrid() }
            }, 2000)
        }
        // Logged for every tap in the registration flow, whether or not the permission was
        // granted.
        if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
            EventTracker.logEvent(this, "Registration", "addphoto-phonepicture", "Submitted")
        }
    }

    override fun onItemClick(parent: View, clickView: View, position: Int) {
        // Folder taps log the same "addphoto-phonepicture" label as the phone-picture button.
        if (sourceFlow?.contains(Constants.registrationAddPhotoKey) == true) {
            EventTracker.logEvent(this, "Registration", "addphoto-phonepicture", "Submitted")
        }
        // Only the first Constants.maxShownBuckets buckets are shown. The tile at index
        // maxShownBuckets - 1 opens the full album list instead of its own bucket, even when there
        // are no more buckets than that. Lower positions index viewModel.buckets directly, which
        // lines up with selectedItems because onAlbumsLoaded fills selectedItems from buckets in
        // the same order.
        if (position >= Constants.maxShownBuckets - 1) {
            openGalleryAlbums()
        } else {
            // Opens the single-album screen for the tapped bucket, passing the bucket's name and
            // id. Its RESULT_OK returns through albumRequestCode.
            val intent =
                Intent(
                    applicationContext,
                    ChoosePhotoActivity::class.java
                )
            intent.putExtra(
                Constants.photoPageSourceKey,
                sourceFlow
            )
            intent.putExtra(
                ChoosePhotoActivity.ALBUM_NAME_EXTRA,
                viewModel.buckets[position].bucketName
            )
            intent.putExtra(
                ChoosePhotoActivity.BUCKET_ID_EXTRA,
                viewModel.buckets[position].bucketId
            )
            startActivityForResult(intent, albumRequestCode)
        }
    }

    /**
     * Passes the full viewModel.buckets list, not just the shown tiles, and sets
     * frontPhotoPermissionKey to false, where the permission flows set it to true.
     */
    fun openGalleryAlbums() {
        val intent =
            Intent(applicationContext, ChooseGalleryAlbumActivity::class.java)
        intent.putExtra(Constants.photoPageSourceKey, sourceFlow)
        intent.putExtra(Constants.frontPhotoPermissionKey,false)
        intent.putExtra(ChooseGalleryAlbumActivity.ALBUMS_LIST_KEY, viewModel.buckets)
        startActivityForResult(intent, albumRequestCode)
    }

    /**
     * Long presses on folder tiles do nothing.
     */
    override fun onItemLongClick(parent: View, clickView: View, position: Int) {
    }

    /**
     * Runs the view updates on the main dispatcher and skips them if the activity is finishing. It
     * replaces the view model's buckets, rebuilds selectedItems and installs a new adapter each
     * time.
     */
    override fun onAlbumsLoaded(result: ArrayList<MediaBucket>) {
        GlobalScope.launch(Dispatchers.Main) {
            if(!isFinishing) {
                viewModel.loadBuckets(result)
                // Clearing first keeps repeated loads from stacking tiles. For example, with a
                // limit of 6, a load of 9 buckets keeps buckets 0 to 5, and a load of 4 keeps all
                // 4.
                viewModel.selectedItems.clear()
                val bucketSize = viewModel.buckets.size
                // This keeps at most Constants.maxShownBuckets buckets in selectedItems, taken from
                // the front of buckets.
                if (bucketSize > Constants.maxShownBuckets) {
                    for (i in 0 until Constants.maxShownBuckets) {
                        viewModel.selectedItems.add(
                            viewModel.buckets[i]
                        )
                    }
                } else {
                    viewModel.selectedItems.addAll(viewModel.buckets)
                }
                // The adapter receives selectedItems itself and this activity as its listener, so
                // taps arrive in onItemClick with positions into that list.
                gridAdapter = FolderAdapter(this@ChoosePhotosFromActivity, viewModel.selectedItems)
                gridAdapter.listener = this@ChoosePhotosFromActivity
                binding.rvPhotoFolders.adapter = gridAdapter
                // Hides the loader that showGrid made visible.
                binding.pbLoader.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera or crop result. The image source depends on the API level: above API 23 (M) it
        // comes from the application's deepLinkUri, otherwise from its cacheFile. Whichever one is
        // present is compressed, and the compressed file's path is collected.
        if (requestCode == cropRequestCode) {
            if (resultCode == RESULT_OK) {
                val uris = ArrayList<String>()
                val app = application as NBAppApplication
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    val imageUri: Uri? = app.deepLinkUri
                    if (imageUri != null) {
                        val compressedFile =  ImageCompressor.getInstance(this).compressUri(imageUri)
                        uris.add(compressedFile.path)
                    } else {
                        // When the expected source is null, only a toast appears. The full-image
                        // screen below is still started, with an empty path list.
                        Toast.makeText(
                            this,
                            "Temporarily Issue, pls try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    val tempFile = app.cacheFile
                    if (tempFile != null) {
                        val compressedFile =  ImageCompressor.getInstance(this).compressFile(tempFile)
                        uris.add(compressedFile.path)
                    } else {
                        Toast.makeText(
                            this,
                            "Temporarily Issue, pls try again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // The compressed path list goes to AddPhotoFullImageActivity under
                // albumRequestCode, so confirming there also closes this activity.
                val intent =
                    Intent(
                        applicationContext,
                        AddPhotoFullImageActivity::class.java
                    )
                intent.putExtra(Constants.photoPageSourceKey, sourceFlow)
                intent.putExtra(AddPhotoFullImageActivity.photoPathKey, uris)
                startActivityForResult(intent, albumRequestCode)
            }
        } else if (requestCode == albumRequestCode) {
            if (resultCode == RESULT_OK) {
                // Any album, single-album or full-image screen returning RESULT_OK ends this
                // screen. Other result codes leave it open.
                finish()
            }
        }
    }

}
