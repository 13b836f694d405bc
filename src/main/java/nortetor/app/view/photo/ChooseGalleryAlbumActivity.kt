/*
 * Shows the device's photo albums in a grid and turns a tapped album, or a camera or picker
 * source, into a chosen image that is returned or uploaded. onCreate reads the page source,
 * document type, config JSON and front-and-back mode from the launching intent and sets the
 * heading. It then either loads albums behind a storage permission check or shows an album list
 * passed in. Picks come back through onActivityResult under the request codes below. In
 * front-and-back mode (sourceMode 1) a bottom sheet collects two images for ImageUploadService,
 * and uploadReceiver reacts to the upload broadcast; the shared static Constants.retryCount
 * decides which side is resent.
 */
package nortetor.app.view.photo

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import nortetor.app.model.api.RetroConnect
import nortetor.app.NBAppApplication
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.common.ImageCompressor
import nortetor.app.databinding.ChooseGalleryAlbumBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.entity.MediaBucket
import nortetor.app.view.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * This activity is passed as the adapter's listener and as the GalleryAlbumsTask callback, so
 * album taps arrive in onAlbumSelected and loaded album lists arrive in onAlbumsLoaded.
 */
class ChooseGalleryAlbumActivity : BaseActivity(), GalleryAlbumsAdapter.AlbumClickListener, GalleryAlbumsTask.AlbumsCallback {

    // ---------- UI ----------
    lateinit var binding: ChooseGalleryAlbumBinding
    /**
     * Rebuilt from scratch on every setupAlbumsAdapter call, so it always reflects the current
     * albums list.
     */
    lateinit var adapter: GalleryAlbumsAdapter

    // ---------- Data ----------
    var albums: ArrayList<MediaBucket>? = ArrayList()
    /**
     * Reused across submits and passed to ImageUploadService as the image path list; onSubmitClick
     * clears it first and then adds one or two paths.
     */
    var selectedPaths = ArrayList<String>()
    /**
     * Reassigned at each point where albums may be loaded; the field keeps only the newest
     * GalleryAlbumsTask, which gets this activity as its callback.
     */
    private lateinit var albumsLoader: GalleryAlbumsTask

    // ---------- Screen Config ----------
    private var albumType: String? = null
    /**
     * Raw JSON text from the launching intent, forwarded unchanged to ChoosePhotoActivity and the
     * upload service, and parsed only when the WhatsApp link is tapped.
     */
    private var configJson: String? = null
    /**
     * Picks the heading text for trust-badge uploads; a value other than the four document
     * constants leaves the heading as the layout defines it.
     */
    private var documentType: String? = null
    /**
     * Set only in onAlbumSelected just before requestPickerPermission; launchImageSource reads it
     * to choose between the upload and crop request codes.
     */
    private var pickerSource: String? = null

    // ---------- Request Codes ----------
    private val STORAGE_PERMISSION_REQUEST = 101
    /**
     * Both permission request codes are told apart in onRequestPermissionsResult; a rationale
     * dialog re-requests with the same code, so its answer returns to the same branch.
     */
    private val CAMERA_PERMISSION_REQUEST = 102
    /**
     * Results from ChoosePhotoActivity and from AddPhotoFullImageActivity both come back under
     * this code, including the crop flow, which forwards to it.
     */
    private val REQ_PICK_PHOTO = 1001
    /**
     * Used by launchImageSource for sources other than registration and add-photo; the result is
     * compressed and either shown on the sheet or sent straight to the upload service.
     */
    private val REQ_UPLOAD_PHOTO = 1002
    /**
     * Used by launchImageSource for registration and add-photo sources; the compressed image is
     * handed on to AddPhotoFullImageActivity under REQ_PICK_PHOTO.
     */
    private val REQ_CROP_PHOTO = 1003
    private val REQ_CROP_PHOTO_SECONDARY = 1003

    // ---------- Upload Bottom Sheet ----------
    private lateinit var uploadSheet: BottomSheetDialog
    /**
     * Shown while images are compressed or uploaded; dismissed by uploadReceiver or in the
     * activity result branches.
     */
    private var loadingDialog: ProgressDialog? = null

    /**
     * Tappable side areas of the upload sheet, looked up with findViewById and kept nullable, so
     * every use goes through ?.
     */
    var frontSideLayout: LinearLayout? = null
    var backSideLayout: LinearLayout? = null

    /**
     * Each shows the picked image for its side, a placeholder after a submit, or error_image after
     * a failed upload of that side.
     */
    private lateinit var frontImage: ImageView
    private lateinit var backImage: ImageView

    lateinit var frontText: TextView
    lateinit var backText: TextView

    /**
     * Its background marks readiness: red_btn once the paths needed for the current retryCount
     * exist, grey_btn_border after a submit. The click listener stays active in both states.
     */
    lateinit var submitButton: FrameLayout

    /**
     * A null or empty value means that side has no image yet; set from REQ_PICK_PHOTO or
     * REQ_UPLOAD_PHOTO results according to isFrontSelected.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null

    /**
     * Set by the side taps and read when an image comes back to decide which side it fills; the
     * default false sends an image to the back side.
     */
    var isFrontSelected = false
    /**
     * Read from frontAndBackKey with default 0; only the value 1 turns on the two-sided sheet, its
     * retry handling and its readiness checks.
     */
    private var sourceMode = 0

    /**
     * Set to 1 after a side tap on trust-badge uploads; while it is 1, back reopens the sheet
     * instead of finishing, and the sheet's key listener steps it back to 0.
     */
    private var backStep = 0

    /**
     * Stops uploadReceiver from being registered twice when several uploads start; onDestroy
     * clears it.
     */
    private var isReceiverRegistered = false

    // ---------- Receiver ----------
    private val uploadReceiver = object : BroadcastReceiver() {

        // The body runs inside runOnUiThread because it changes views, dialogs and the activity
        // result.
        override fun onReceive(context: Context?, intent: Intent?) {

            runOnUiThread {

                // The loading dialog is dismissed first, whatever the outcome.
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.dismiss()
                }

                // A broadcast without the status extra counts as a failure, since the default is
                // false.
                val success =
                    intent!!.getBooleanExtra(
                        Constants.uploadStatusKey,
                        false
                    )

                // In front-and-back mode Constants.retryCount names the failed side: 1 marks the
                // front side as failed, 2 marks the back side as failed. With any other value the
                // success extra decides: done, returning RESULT_OK, or the sheet stays open.
                if (sourceMode == 1) {
                    when (Constants.retryCount) {
                        1 -> {
                            // Front side failed: its area switches to error visuals and the sheet
                            // reopens so a new front image can be picked; with retryCount 1 the
                            // next submit sends only the front path.
                            frontSideLayout
                                ?.setBackgroundResource(
                                    Resources2.Drawables.error_layout
                                )
                            frontImage
                                .setImageResource(
                                    Resources2.Drawables.error_image
                                )
                            frontText
                                .setText(
                                    Resources2.Strings.upload_unsuccessful_try_again
                                )
                            frontText
                                .setTextColor(
                                    resources.getColor(
                                        Resources2.Colors.red_error
                                    )
                                )
                            frontText
                                .gravity =
                                Gravity.CENTER_VERTICAL
                            uploadSheet.show()
                        }

                        // Same error treatment for the back side; with retryCount 2 the next
                        // submit sends only the back path.
                        2 -> {
                            backSideLayout
                                ?.setBackgroundResource(
                                    Resources2.Drawables.error_layout
                                )
                            backImage
                                .setImageResource(
                                    Resources2.Drawables.error_image
                                )
                            backText
                                .setText(
                                    Resources2.Strings.upload_unsuccessful_try_again
                                )
                            backText
                                .setTextColor(
                                    resources.getColor(
                                        Resources2.Colors.red_error
                                    )
                                )
                            backText
                                .gravity =
                                Gravity.CENTER_VERTICAL
                            uploadSheet.show()
                        }

                        else -> if (success) {
                            // The sheet is closed before finishing so it is not left attached to a
                            // finishing activity.
                            if (uploadSheet.isShowing) {
                                uploadSheet.dismiss()
                            }
                            this@ChooseGalleryAlbumActivity.setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            // Both sides are sent again on the next submit.
                            uploadSheet.show()
                        }
                    }
                } else if (success) {
                    // Single-image mode finishes with RESULT_OK on success; on failure the screen
                    // stays open and only the message below is shown.
                    this@ChooseGalleryAlbumActivity.setResult(Activity.RESULT_OK)
                    finish()
                }

                // Shown for success and failure alike whenever the service sent a non-empty
                // message; the text is converted from HTML before display.
                val message =
                    intent.getStringExtra(
                        Constants.uploadMessageKey
                    )

                if (!message.isNullOrEmpty()) {
                    Toast.makeText(
                        applicationContext,
                        Constants.htmlToSpanned(message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // ===========================================================
    // Lifecycle
    // ===========================================================

    override fun onCreate(savedInstanceState: Bundle?) {

        Constants.setToolbarTitle(this, "Gallery")
        super.onCreate(savedInstanceState)

        // Binds the album screen layout; binding must be set before any of the views used below
        // are touched.
        binding = DataBindingUtil.setContentView(
            this,
            Resources2.Layouts.activity_choose_gallery_album
        )

        // The page source drives the heading text, how albums load, which extras child screens get
        // and which request code launchImageSource uses.
        albumType =
            intent?.getStringExtra(
                Constants.photoPageSourceKey
            )

        // Stored as text and parsed only on demand, in the WhatsApp span click.
        configJson =
            intent?.getStringExtra(
                Constants.trustBadgeObjectKey
            )

        documentType =
            intent?.getStringExtra(
                Constants.proofNameKey
            )

        // A missing extra gives 0, which keeps the screen in single-image mode.
        sourceMode =
            intent?.getIntExtra(
                Constants.frontAndBackKey,
                0
            )!!

        // Applied after the layout is set and before any strings are read with getString below.
        Constants.applyLocale(this)

        // The change button opens ChoosePhotoActivity with the external gallery flag and reports
        // back under REQ_PICK_PHOTO.
        binding.changeBtn
            .setOnClickListener { onAddPhotoClick() }

        when {
            // This horoscope comparison is case-sensitive, while the trust-badge comparison in the
            // next branch ignores case.
            albumType.equals(
                Constants.horoscopeFromGalleryKey
            ) -> {
                binding.tvChoosePhotoLbl.setText(
                    Constants.htmlToSpanned(
                        getString(
                            Resources2.Strings.add_horoscope_title
                        )
                    )
                )
            }

            albumType.equals(
                Constants.trustBadgeUploadKey,
                ignoreCase = true
            ) -> {
                // This when has no else branch, so an unknown document type keeps the label text
                // from the layout.
                when (documentType) {
                    Constants.aadharValue -> {
                        binding.tvChoosePhotoLbl.setText(
                            Constants.htmlToSpanned(
                                getString(
                                    Resources2.Strings.choose_photo_of_Aadhaar_card_from_your_gallery
                                )
                            )
                        )
                    }

                    Constants.panValue -> {
                        binding.tvChoosePhotoLbl.setText(
                            Constants.htmlToSpanned(
                                getString(
                                    Resources2.Strings.choose_photo_of_PAN_card_from_your_gallery
                                )
                            )
                        )
                    }

                    Constants.voterValue -> {
                        binding.tvChoosePhotoLbl.setText(
                            Constants.htmlToSpanned(
                                getString(
                                    Resources2.Strings.choose_photo_of_Voters_ID_card_from_your_gallery
                                )
                            )
                        )
                    }

                    Constants.dlValue -> {
                        binding.tvChoosePhotoLbl.setText(
                            Constants.htmlToSpanned(
                                getString(
                                    Resources2.Strings.choose_photo_of_Driving_License_card_from_your_gallery
                                )
                            )
                        )
                    }
                }
            }
        }

        // These sources load the albums only after the storage permission check
        if (albumType.equals(Constants.horoscopeFromGalleryKey) ||
            albumType.equals(Constants.trustBadgeUploadKey) ||
            albumType.equals(Constants.addPhotoKey) ||
            albumType.equals(Constants.registrationAddPhotoKey)
        ) {
            // In front-and-back mode albums are not loaded here; a side tap loads them later
            // through checkAndLoadAlbums.
            if (sourceMode != 1) {
                checkAndLoadAlbums()
            }
        } else if (intent?.getBooleanExtra(Constants.forRegistrationKey, false) == true) {
            // Registration loads albums without an adapter yet; the grid stays empty until
            // onAlbumsLoaded builds one.
            albumsLoader = GalleryAlbumsTask(applicationContext, this)
        } else {
            // Shows any album list passed in right away, an empty list when the extra is absent,
            // and then reloads; onAlbumsLoaded replaces the list when loading ends.
            albums = intent?.getParcelableArrayListExtra(ALBUMS_LIST_KEY) ?: ArrayList()
            setupAlbumsAdapter()
            albumsLoader = GalleryAlbumsTask(applicationContext, this)
        }

        binding.ibBack
            .setOnClickListener { onBackClick() }

        // Created for every mode but not shown here; the upload and crop paths show it.
        loadingDialog = ProgressDialog(this)

        loadingDialog?.setMessage(
            getString(Resources2.Strings.loading)
        )

        // Built in every mode, though onCreate shows it only when sourceMode is 1; result handlers
        // and uploadReceiver reopen it later.
        uploadSheet =
            BottomSheetDialog(this)

        uploadSheet.setContentView(
            Resources2.Layouts.passport_uploadsheet
        )

        // Side areas may be null if the layout lacks them; their click listeners are then skipped
        // through ?.
        backSideLayout =
            uploadSheet.findViewById(
                Resources2.Ids.back_side
            )

        frontSideLayout =
            uploadSheet.findViewById(
                Resources2.Ids.front_side
            )

        uploadSheet
            .window
            ?.setBackgroundDrawableResource(
                Resources2.Colors.black
            )

        // A side tap records which side to fill, closes the sheet and starts album loading.
        frontSideLayout
            ?.setOnClickListener {
                onFrontSideClick()
            }

        backSideLayout
            ?.setOnClickListener {
                onBackSideClick()
            }

        // These lookups use !!, so passport_uploadsheet must contain front_img, back_img,
        // front_txt, back_txt and passport_upload_cta, or onCreate throws.
        frontImage =
            uploadSheet
                .findViewById<ImageView>(
                    Resources2.Ids.front_img
                )!!

        backImage =
            uploadSheet
                .findViewById<ImageView>(
                    Resources2.Ids.back_img
                )!!

        frontText =
            uploadSheet
                .findViewById<TextView>(
                    Resources2.Ids.front_txt
                )!!

        backText =
            uploadSheet
                .findViewById<TextView>(
                    Resources2.Ids.back_txt
                )!!

        // Submit starts the upload for whichever paths the current retryCount calls for.
        submitButton =
            uploadSheet
                .findViewById<FrameLayout>(
                    Resources2.Ids.passport_upload_cta
                )!!

        submitButton
            .setOnClickListener {
                onSubmitClick()
            }

        // Front-and-back mode opens with the sheet already showing, on top of the album grid.
        if (sourceMode == 1) {
            uploadSheet.show()
        }

        // The close icon finishes the activity without setting a result.
        uploadSheet
            .findViewById<ImageView>(
                Resources2.Ids.close_icon
            )
            ?.setOnClickListener {
                onCloseClick()
            }

        // Touches outside and dragging cannot dismiss the sheet, so it closes only through its own
        // buttons, the key listener, or code.
        uploadSheet
            .setCanceledOnTouchOutside(false)

        uploadSheet
            .behavior
            .setDraggable(false)

        // Every key is consumed because this returns true. Back, acted on when the key is
        // released, with backStep 1 only steps backStep down; otherwise it goes to the activity's
        // back dispatcher.
        uploadSheet
            .setOnKeyListener(
                object :
                    DialogInterface.OnKeyListener {

                    override fun onKey(
                        dialog: DialogInterface?,
                        keyCode: Int,
                        event: KeyEvent?
                    ): Boolean {

                        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {

                            if (backStep == 1) {
                                backStep--
                            } else {
                                onBackPressedDispatcher.onBackPressed()
                            }
                        }

                        return true
                    }
                }
            )

        // Any exception while building the WhatsApp link is swallowed, leaving whatsapp_cta with
        // its layout text.
        try {

            val text =
                getString(
                    Resources2.Strings.unable_to_upload_send_via_whatsApp
                )

            val spannable =
                SpannableString(text)

            // Span positions come from the same string resource as the spanned text, so both
            // offsets fall inside it.
            val resourceText =
                resources
                    .getString(
                        Resources2.Strings.unable_to_upload_send_via_whatsApp
                    )

            // The clickable range runs from just after the first "?" to the end; with no "?",
            // indexOf gives -1, the start becomes 0 and the whole text is clickable.
            spannable.setSpan(
                object : ClickableSpan() {

                    // The JSON is parsed at tap time; optString gives an empty number when the
                    // "WHATSAPP" key is absent.
                    override fun onClick(widget: View) {

                        val json =
                            JSONObject(configJson)

                        Constants.sendWhatsAppMessage(
                            this@ChooseGalleryAlbumActivity,
                            json.optString("WHATSAPP"),
                            ""
                        )
                    }

                    // Draws the link in black and underlined instead of the default link style.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color =
                            Color.BLACK
                        ds.isUnderlineText =
                            true
                    }
                },
                resourceText.indexOf("?") + 1,
                resourceText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is required for a ClickableSpan to receive taps in a TextView.
            uploadSheet
                .findViewById<TextView>(
                    Resources2.Ids.whatsapp_cta
                )
                ?.apply {
                    movementMethod =
                        LinkMovementMethod.getInstance()
                    this.text = spannable
                }

        } catch (_: Exception) {
        }
    }

    /**
     * Unregisters on every destroy and resets the flag, so a new instance registers afresh.
     */
    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(uploadReceiver)

        isReceiverRegistered = false
    }

    /**
     * Returns true for every key, so the activity consumes all key-downs, not only back.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {

        // With backStep 1 back reopens the sheet and leaves backStep at 1; otherwise the activity
        // finishes without setting a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (backStep == 1) {
                uploadSheet.show()
            } else {
                finish()
            }
        }

        return true
    }

    // ===========================================================
    // Permissions
    // ===========================================================

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Storage results decide album loading and the picker layout; camera results decide
        // whether the image source is launched.
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        when (requestCode) {

            STORAGE_PERMISSION_REQUEST -> {

                // The SDK level chooses which permission's result counts in the when below.
                val sdkVersion =
                    Build.VERSION.SDK_INT

                val hasPermission =
                    when {
                        // Branch order matters. On 33+ full image access hides galleryPickerLayout. On
                        // 34+ with only user-selected access, galleryPickerLayout is shown. Every other
                        // outcome hides it.
                        sdkVersion >= Build.VERSION_CODES.TIRAMISU && grantResults.getOrNull(
                            permissions.indexOf(Manifest.permission.READ_MEDIA_IMAGES)
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            binding.galleryPickerLayout.visibility =
                                View.GONE
                            true
                        }

                        // Reached only when READ_MEDIA_IMAGES was not granted. If a permission is
                        // absent from the request, indexOf gives -1 and getOrNull(-1) gives null,
                        // so that branch fails; a request for READ_MEDIA_IMAGES alone on 33 never
                        // matches here.
                        sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && grantResults.getOrNull(
                            permissions.indexOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            binding.galleryPickerLayout.visibility =
                                View.VISIBLE
                            true
                        }

                        sdkVersion < Build.VERSION_CODES.TIRAMISU && grantResults.getOrNull(
                            permissions.indexOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) == PackageManager.PERMISSION_GRANTED -> {
                            binding.galleryPickerLayout.visibility =
                                View.GONE
                            true
                        }

                        else -> {
                            binding.galleryPickerLayout.visibility =
                                View.GONE
                            false
                        }
                    }

                // On a grant a new GalleryAlbumsTask is created, which later fills the grid
                // through onAlbumsLoaded.
                if (hasPermission) {
                    albumsLoader =
                        GalleryAlbumsTask(
                            applicationContext,
                            this
                        )
                } else {

                    // On 33+ the re-request asks for both media permissions, so the user can grant
                    // full or partial access.
                    val permissionsRequested =
                        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU)
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        else
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )

                    // The rationale check uses the main permission for the SDK level; false
                    // usually means the user chose not to be asked again, so the settings dialog
                    // is offered instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            if (sdkVersion < Build.VERSION_CODES.TIRAMISU)
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            else
                                Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {
                        // Mark as requested when showing rationale
                        markStoragePermissionRequested()

                        val message =
                            getString(
                                Resources2.Strings.permission_camera_access_required
                            )

                        val content =
                            getString(
                                Resources2.Strings.storage_alert
                            )

                        val allow =
                            getString(
                                Resources2.Strings.permission_continue
                            )

                        val later =
                            getString(
                                Resources2.Strings.not_now
                            )

                        // contentOne "noContent" hides the first content line in the rationale
                        // dialog.
                        showPermissionRationaleDialog(
                            permissionMsg = message,
                            contentOne = "noContent",
                            contentTwo = content,
                            btnYes = allow,
                            btnNo = later,
                            permissions = permissionsRequested,
                            permissionRequestCode = STORAGE_PERMISSION_REQUEST
                        )
                    } else {
                        // Without a rationale the user is sent to the app's settings page;
                        // onResume rechecks after settingsOpened is set.
                        val settingsMessage =
                            getString(
                                Resources2.Strings.permission_camera_access_required
                            )

                        val contentStorage =
                            getString(
                                Resources2.Strings.storage_alert
                            )

                        val contentNoGallery =
                            getString(
                                Resources2.Strings.settings_alert
                            )

                        val openSettings =
                            getString(
                                Resources2.Strings.settings
                            )

                        val later =
                            getString(
                                Resources2.Strings.not_now
                            )

                        // contentTwo "noContent" hides the note line in the settings dialog.
                        showSettingsPermissionDialog(
                            permissionMsg = settingsMessage,
                            contentOne = contentStorage,
                            contentTwo = "noContent",
                            settingsText = contentNoGallery,
                            btnYes = openSettings,
                            btnNo = later
                        )
                    }
                }
            }

            // The first result must be a grant before the rest are checked.
            CAMERA_PERMISSION_REQUEST -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {

                    // Any denied entry sets denied. Below Q the request holds storage and camera;
                    // results [granted, denied] set denied, so permissions are requested again.
                    var denied = false

                    grantResults.forEach {
                        if (!denied && it == PackageManager.PERMISSION_DENIED) {
                            denied = true
                        }
                    }

                    // With every permission granted the image source launches at once, under
                    // REQ_UPLOAD_PHOTO or REQ_CROP_PHOTO.
                    if (!denied) {
                        launchImageSource()
                    } else {
                        Constants.requestCameraPermission(
                            this,
                            CAMERA_PERMISSION_REQUEST
                        )
                    }

                } else {
                    // The stored flag is set by markCameraPermissionRequested when a rationale was
                    // shown before; it is read with default false.
                    val appLocal = AppLocalData.initialize(applicationContext)
                    val cameraPermissionDenied =
                        appLocal.get(Constants.cameraPermissionDeniedKey, false) as Boolean

                    // When the system offers a rationale, the rationale dialog re-requests the
                    // camera permission under the same code.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // Mark as requested when showing rationale
                        markCameraPermissionRequested()
                        showPermissionRationaleDialog(
                            permissionMsg = getString(Resources2.Strings.permission_camera_access_required),
                            contentOne = getString(Resources2.Strings.camera_alert),
                            contentTwo = getString(Resources2.Strings.storage_alert),
                            btnYes = getString(Resources2.Strings.permission_continue),
                            btnNo = getString(Resources2.Strings.not_now),
                            permissions = arrayOf(Manifest.permission.CAMERA),
                            permissionRequestCode = CAMERA_PERMISSION_REQUEST
                        )
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        ) && cameraPermissionDenied
                    ) {
                        // No rationale and an earlier rationale on record leads to the settings
                        // dialog. When neither holds, no dialog appears and the screen stays as it
                        // is.
                        showSettingsPermissionDialog(
                            permissionMsg = getString(Resources2.Strings.permission_camera_access_required),
                            contentOne = getString(Resources2.Strings.camera_alert),
                            contentTwo = getString(Resources2.Strings.storage_alert),
                            settingsText = getString(Resources2.Strings.settings_alert),
                            btnYes = getString(Resources2.Strings.settings),
                            btnNo = getString(Resources2.Strings.not_now)
                        )
                    }
                }
            }
        }
    }
    // ===========================================================
    // Resume
    // ===========================================================

    override fun onResume() {
        super.onResume()

        // settingsOpened is set by the settings dialog button; clearing it first makes the recheck
        // run once per visit to settings.
        if (Constants.settingsOpened) {
            Constants.settingsOpened = false
            checkAndLoadAlbums()
        }
    }

    // ===========================================================
    // Activity Result
    // ===========================================================

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        when (requestCode) {

            // Only RESULT_OK is acted on; the loading dialog is dismissed for every result code.
            REQ_PICK_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (sourceMode == 1) {
                        if (data?.hasExtra(AddPhotoFullImageActivity.photoPathKey) != null) {
                            // Only the first path in the returned list is used for a side.
                            val photos =
                                data
                                    .extras
                                    ?.getStringArrayList(
                                        AddPhotoFullImageActivity.photoPathKey
                                    )

                            // isFrontSelected, set by the last side tap, decides which side gets
                            // the image.
                            if (isFrontSelected) {

                                frontImage.setImageURI(
                                    photos?.get(0)?.let { Uri.parse(it) }
                                )

                                if (photos != null) {
                                    frontImagePath = photos[0]
                                }

                            } else {

                                backImage.setImageURI(
                                    photos?.get(0)?.let { Uri.parse(it) }
                                )

                                if (photos != null) {
                                    backImagePath = photos[0]
                                }
                            }

                            // The sheet comes back after each pick so the other side can be chosen
                            // or submitted.
                            uploadSheet.show()

                            // The button turns red only when the paths the current retry needs
                            // exist: retryCount 0 needs both, 1 only the front, 2 only the back.
                            // Otherwise the background stays as it was.
                            if (Constants.retryCount == 0 &&
                                frontImagePath != "" &&
                                backImagePath != "" &&
                                frontImagePath != null &&
                                backImagePath != null
                            ) {

                                submitButton
                                    .setBackgroundResource(
                                        Resources2.Drawables.red_btn
                                    )

                            } else if (Constants.retryCount == 1 &&
                                frontImagePath != "" &&
                                frontImagePath != null
                            ) {
                                submitButton
                                    .setBackgroundResource(
                                        Resources2.Drawables.red_btn
                                    )

                            } else if (Constants.retryCount == 2 &&
                                backImagePath != "" &&
                                backImagePath != null
                            ) {
                                submitButton
                                    .setBackgroundResource(
                                        Resources2.Drawables.red_btn
                                    )
                            }
                        }

                    } else {

                        // Single-image mode passes RESULT_OK upward with an empty intent and
                        // closes this screen.
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                        )
                        finish()
                    }
                }
                // Dismissed even when the pick was cancelled, ending the loading that the crop
                // path started.
                loadingDialog
                    ?.takeIf { it.isShowing }
                    ?.dismiss()
            }

            // Result of the image source launched under REQ_UPLOAD_PHOTO.
            REQ_UPLOAD_PHOTO -> {

                // The loading dialog is dismissed before the result is handled.
                if (loadingDialog?.isShowing!!) {
                    loadingDialog?.dismiss()
                }

                // A cancelled result in single-image mode does nothing further.
                if (resultCode == Activity.RESULT_OK) {

                    val app =
                        application as NBAppApplication

                    val images = ArrayList<String>()

                    // The picked image's URI is read from the application and compressed; when it
                    // is null the list stays empty.
                    app.deepLinkUri?.let { uri ->
                        ImageCompressor.getInstance(this)
                            .compressUri(uri)
                            .also {
                                images.add(it.path)
                            }
                    }

                    // Front-and-back mode places the compressed image on a side; other modes
                    // upload it at once.
                    if (sourceMode == 1) {

                        if (isFrontSelected) {

                            frontImage
                                .setImageURI(
                                    images[0]?.let {
                                        Uri.parse(it)
                                    }
                                )

                            frontImagePath =
                                images[0]

                        } else {

                            backImage
                                .setImageURI(
                                    images[0]?.let {
                                        Uri.parse(it)
                                    }
                                )

                            backImagePath =
                                images[0]
                        }

                        // Same readiness rule as the REQ_PICK_PHOTO branch, applied after a camera
                        // or picker result.
                        if (Constants.retryCount == 0 &&
                            frontImagePath != "" &&
                            backImagePath != "" &&
                            frontImagePath != null &&
                            backImagePath != null
                        ) {

                            submitButton
                                .setBackgroundResource(
                                    Resources2.Drawables.red_btn
                                )

                        } else if (Constants.retryCount == 1 &&
                            frontImagePath != "" &&
                            frontImagePath != null
                        ) {

                            submitButton
                                .setBackgroundResource(
                                    Resources2.Drawables.red_btn
                                )

                        } else if (Constants.retryCount == 2 &&
                            backImagePath != "" &&
                            backImagePath != null
                        ) {

                            submitButton
                                .setBackgroundResource(
                                    Resources2.Drawables.red_btn
                                )
                        }

                        // The sheet reopens after the image is placed on its side.
                        uploadSheet.show()

                    } else {

                        // Single-image mode starts ImageUploadService directly with the compressed
                        // path list, the page source, the upload URL and the config JSON.
                        val uploadIntent =
                            Intent(
                                applicationContext,
                                ImageUploadService::class.java
                            )

                        uploadIntent.putExtra(
                            Constants.photoPageSourceKey,
                            albumType
                        )

                        // The upload URL comes from the RetroConnect singleton at the time of the
                        // call.
                        uploadIntent.putExtra(
                            Constants.imageUploadUrlKey,
                            RetroConnect.getInstance().imageUploadUrl
                        )

                        uploadIntent.putExtra(
                            Constants.imagesPathListKey,
                            images
                        )

                        uploadIntent.putExtra(
                            Constants.trustBadgeObjectKey,
                            configJson
                        )

                        startService(uploadIntent)
                    }

                    // Registered after every OK upload result so the completion broadcast is
                    // caught; the flag stops a second registration.
                    registerUploadReceiver()

                } else if (sourceMode == 1) {
                    // A cancelled result in front-and-back mode brings the sheet back.
                    uploadSheet.show()
                }
            }

            // Crop route: the image is compressed, then handed to AddPhotoFullImageActivity, whose
            // answer returns under REQ_PICK_PHOTO.
            REQ_CROP_PHOTO -> {

                if (resultCode == Activity.RESULT_OK) {

                    // The loading dialog stays up until the REQ_PICK_PHOTO branch dismisses it.
                    if (!loadingDialog?.isShowing!!) {
                        loadingDialog?.show()
                    }

                    // The application object holds both possible sources of the new image.
                    val app =
                        application as NBAppApplication

                    val images =
                        ArrayList<String>()

                    // Above M the source is app.deepLinkUri. Otherwise it is app.cacheFile with
                    // compressFile.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                        app.deepLinkUri?.let {
                            ImageCompressor.getInstance(this)
                                .compressUri(it)
                                .also { file ->
                                    images.add(file.path)
                                }
                        }

                    } else {

                        // On M and below the cached file is compressed instead of a URI; a null
                        // file leaves the list empty.
                        app.cacheFile?.let {
                            ImageCompressor.getInstance(this)
                                .compressFile(it)
                                .also { file ->
                                    images.add(file.path)
                                }
                        }
                    }

                    // The crop screen gets the page source and the compressed path list.
                    val cropIntent = Intent(applicationContext, AddPhotoFullImageActivity::class.java)
                    cropIntent.putExtra(Constants.photoPageSourceKey, albumType)
                    cropIntent.putExtra(AddPhotoFullImageActivity.photoPathKey, images)
                    // Chained under REQ_PICK_PHOTO so the crop outcome follows the normal pick
                    // handling.
                    startActivityForResult(cropIntent, REQ_PICK_PHOTO)
                }
            }
        }
    }

    // ===========================================================
    // Album Click
    // ===========================================================

    override fun onAlbumSelected(position: Int) {

        // && binds tighter than ||, so an album opens when the source is none of trust badge,
        // registration or add-photo, or when position is not 0. Example: add-photo at position 0
        // requests the picker; at position 3 it opens albums[2]. albumType must be non-null, or
        // the !! throws.
        if (!albumType!!
                .equals(
                    Constants.trustBadgeUploadKey,
                    ignoreCase = true
                ) &&

            !albumType
                .equals(
                    Constants.registrationAddPhotoKey,
                    ignoreCase = true
                ) &&

            !albumType
                .equals(
                    Constants.addPhotoKey,
                    ignoreCase = true
                ) ||

            position != 0
        ) {

            // ChoosePhotoActivity gets the source, mode and album identity, and returns under
            // REQ_PICK_PHOTO.
            val photoIntent =
                Intent(
                    applicationContext,
                    ChoosePhotoActivity::class.java
                )

            photoIntent.putExtra(
                Constants.photoPageSourceKey,
                albumType
            )

            photoIntent.putExtra(
                Constants.frontAndBackKey,
                sourceMode
            )

            // Horoscope positions map straight onto albums; for the other sources positions are
            // offset by one, so position 1 opens albums[0].
            if (albumType!!.equals(Constants.horoscopeFromGalleryKey)) {

                photoIntent.putExtra(
                    ChoosePhotoActivity.ALBUM_NAME_EXTRA,
                    albums?.get(position)?.bucketName
                )

                photoIntent.putExtra(
                    ChoosePhotoActivity.BUCKET_ID_EXTRA,
                    albums?.get(position)?.bucketId
                )

            } else {

                // Album index is position minus one for every non-horoscope source.
                photoIntent.putExtra(
                    ChoosePhotoActivity.ALBUM_NAME_EXTRA,
                    albums?.get(position - 1)?.bucketName
                )

                photoIntent.putExtra(
                    ChoosePhotoActivity.BUCKET_ID_EXTRA,
                    albums?.get(position - 1)?.bucketId
                )
            }

            // Only trust-badge uploads forward the config JSON to the photo screen.
            if (albumType!!
                    .equals(
                        Constants.trustBadgeUploadKey,
                        ignoreCase = true
                    )
            ) {

                photoIntent.putExtra(
                    Constants.trustBadgeObjectKey,
                    configJson
                )
            }

            // The pick comes back through onActivityResult under REQ_PICK_PHOTO.
            startActivityForResult(
                photoIntent,
                REQ_PICK_PHOTO
            )

        } else {

            // Recorded before the permission check because launchImageSource may run later, from
            // onRequestPermissionsResult.
            pickerSource = albumType!!

            requestPickerPermission()
        }
    }

    /**
     * The callback may arrive off the main thread, so the update is posted to Dispatchers.Main.
     */
    override fun onAlbumsLoaded(result: ArrayList<MediaBucket>) {
        // A result that arrives after finish has begun is dropped, leaving views untouched.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isFinishing) {
                albums = result
                setupAlbumsAdapter()
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    // ===========================================================
    // Load Albums
    // ===========================================================

    fun checkAndLoadAlbums() {
        // Checks the current grants instead of request results; a grant creates a loader,
        // otherwise a request is made whose answer goes to onRequestPermissionsResult.
        val sdkVersion = Build.VERSION.SDK_INT
        val hasPermission =
            when {
                // These branches mirror the permission result handler. With full access on 33+
                // galleryPickerLayout is hidden, and with partial access on 34+ it is shown.
                sdkVersion >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    binding.galleryPickerLayout.visibility = View.GONE
                    true
                }
                sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    binding.galleryPickerLayout.visibility = View.VISIBLE
                    true
                }
                // Reached on any SDK level; on 33+ it applies only when neither media permission
                // is granted.
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED -> {
                    binding.galleryPickerLayout.visibility = View.GONE
                    true
                }
                else -> {
                    binding.galleryPickerLayout.visibility = View.GONE
                    false
                }
            }

        // Each call with access creates a new loader, so every side tap reloads the albums.
        if (hasPermission) {
            albumsLoader = GalleryAlbumsTask(applicationContext, this)
        } else {
            // The request matches the SDK: 34+ asks for full and partial media access, 33 for
            // images only, older releases for external storage.
            when {
                sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    ActivityCompat.requestPermissions(this, arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ), STORAGE_PERMISSION_REQUEST)
                }
                sdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        STORAGE_PERMISSION_REQUEST)
                }
                else -> {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_REQUEST)
                }
            }
        }
    }

    /**
     * Launches the camera or picker once the needed grants exist; otherwise asks for them under
     * CAMERA_PERMISSION_REQUEST, whose handler launches on success.
     */
    fun requestPickerPermission() {

        val storage =
            ContextCompat
                .checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

        val camera =
            ContextCompat
                .checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )

        // Below Q both write storage and camera are needed; from Q on only the camera.
        when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                if (storage == PackageManager.PERMISSION_GRANTED &&
                    camera == PackageManager.PERMISSION_GRANTED
                ) {
                    launchImageSource()
                } else {
                    ActivityCompat
                        .requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            ),
                            CAMERA_PERMISSION_REQUEST
                        )
                }
            }
            else -> {

                // Q and above launch as soon as the camera is granted.
                if (camera == PackageManager.PERMISSION_GRANTED) {
                    launchImageSource()
                } else {
                    ActivityCompat
                        .requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            CAMERA_PERMISSION_REQUEST
                        )
                }
            }
        }
    }

    // ===========================================================
    // Helpers
    // ===========================================================

    fun setupAlbumsAdapter() {

        // albums and albumType must both be non-null here, or the !! throws.
        adapter =
            GalleryAlbumsAdapter(
                this,
                albums!!,
                albumType!!
            )

        adapter.setListener(this)

        binding.albumGrid.adapter =
            adapter
    }

    /**
     * Records that a camera rationale was shown; onRequestPermissionsResult reads this flag to
     * decide on the settings dialog.
     */
    fun markCameraPermissionRequested() {
        AppLocalData.initialize(applicationContext)
            .put(
                Constants.cameraPermissionDeniedKey,
                true,
                Constants.applyStoreType
            )
    }

    /**
     * Records in local data that a storage rationale was shown, under galleryPermissionDeniedKey.
     */
    fun markStoragePermissionRequested() {
        AppLocalData.initialize(applicationContext)
            .put(
                Constants.galleryPermissionDeniedKey,
                true,
                Constants.applyStoreType
            )
    }

    /**
     * Builds a non-cancelable dialog whose yes button opens the app's settings page and whose no
     * button finishes the activity.
     */
    fun showSettingsPermissionDialog(
        permissionMsg: String,
        contentOne: String,
        contentTwo: String,
        settingsText: String,
        btnYes: String,
        btnNo: String
    ) {
        val dialog = AlertDialog.Builder(this, Resources2.Styles.CustomAlertDialog)
            .create()

        val view = layoutInflater.inflate(
            Resources2.Layouts.permission_popup,
            null
        )

        val title = view.findViewById<TextView>(Resources2.Ids.permission_allow)!!
        val content = view.findViewById<TextView>(Resources2.Ids.permission_allow_content)!!
        val note = view.findViewById<TextView>(Resources2.Ids.permission_allow_content_note)!!
        val button = view.findViewById<TextView>(Resources2.Ids.settings_alert)!!
        val btnOkay = view.findViewById<TextView>(Resources2.Ids.permission_later_not)!!
        val btnNoText = view.findViewById<TextView>(Resources2.Ids.permission_later)!!

        title.text = permissionMsg
        content.text = contentOne
        note.text = contentTwo

        // The marker text "noContent" hides the note line.
        if (contentTwo == "noContent") {
            note.visibility = View.GONE
        } else {
            note.text = contentTwo
        }

        btnOkay.text = btnYes
        btnNoText.text = btnNo

        dialog.setView(view)

        // settingsOpened lets onResume recheck storage access when the user comes back.
        btnOkay.setOnClickListener {
            Constants.settingsOpened = true
            dialog.dismiss()

            // The action is replaced with the application details settings action, and the data is
            // this app's package URI.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }

        // Declining closes the whole screen, since it cannot continue without the permission.
        btnNoText.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        // Back and outside taps cannot dismiss it, so one of the two buttons must be chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Builds a non-cancelable dialog whose yes button requests the given permissions again under
     * the given code, and whose no button finishes the activity.
     */
    fun showPermissionRationaleDialog(
        permissionMsg: String,
        contentOne: String,
        contentTwo: String,
        btnYes: String,
        btnNo: String,
        permissions: Array<String>,
        permissionRequestCode: Int
    ) {
        val dialog = AlertDialog.Builder(this, Resources2.Styles.CustomAlertDialog)
            .create()

        val view = layoutInflater.inflate(
            Resources2.Layouts.permission_popup,
            null
        )

        val title = view.findViewById<TextView>(Resources2.Ids.permission_allow)!!
        val content = view.findViewById<TextView>(Resources2.Ids.permission_allow_content)!!
        val note = view.findViewById<TextView>(Resources2.Ids.permission_allow_content_note)!!
        val button = view.findViewById<TextView>(Resources2.Ids.settings_alert)!!
        val btnOkay = view.findViewById<TextView>(Resources2.Ids.permission_later_not)!!
        val btnNoText = view.findViewById<TextView>(Resources2.Ids.permission_later)!!

        title.text = permissionMsg

        // contentOne "noContent" hides the content line.
        if (contentOne == "noContent") {
            content.visibility = View.GONE
        } else {
            content.text = contentOne
        }

        note.text = contentTwo
        button.visibility = View.VISIBLE
        btnOkay.text = btnYes
        btnNoText.text = btnNo

        dialog.setView(view)

        // Re-requesting under the same code sends the answer back to the same branch of
        // onRequestPermissionsResult.
        btnOkay.setOnClickListener {
            dialog.dismiss()
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        }

        // Declining closes the screen.
        btnNoText.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.show()
    }

    // Registration and add-photo sources go through the crop screen
    private fun launchImageSource() {
        // Both comparisons ignore case; a match on either sends the result through the crop route.
        if (!pickerSource.equals(Constants.registrationAddPhotoKey, ignoreCase = true) &&
            !pickerSource.equals(Constants.addPhotoKey, ignoreCase = true)
        ) {
            // albumType, not pickerSource, is what Constants.launchImageSource receives.
            Constants.launchImageSource(this, albumType, REQ_UPLOAD_PHOTO)
        } else {
            Constants.launchImageSource(this, albumType, REQ_CROP_PHOTO)
        }
    }

    /**
     * Listens for the trust-badge upload completion action through LocalBroadcastManager;
     * registers only once until onDestroy clears the flag.
     */
    fun registerUploadReceiver() {
        if (!isReceiverRegistered) {
            val filter =
                IntentFilter(
                    Constants.trustBadgeUploadCompletedKey
                )

            LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(
                    uploadReceiver,
                    filter
                )

            isReceiverRegistered =
                true
        }
    }

    // ===========================================================
    // Click Handlers
    // ===========================================================

    private fun onAddPhotoClick() {

        // Opens ChoosePhotoActivity in external gallery mode with the current source and mode.
        val intent =
            Intent(
                applicationContext,
                ChoosePhotoActivity::class.java
            )

        intent.putExtra(
            Constants.photoPageSourceKey,
            albumType
        )

        intent.putExtra(
            Constants.frontAndBackKey,
            sourceMode
        )

        // The "EXTERNALGALLERY" flag is read by the photo screen.
        intent.putExtra(
            "EXTERNALGALLERY",
            true
        )

        // Trust-badge uploads also pass the config JSON.
        if (albumType!!
                .equals(
                    Constants.trustBadgeUploadKey,
                    ignoreCase = true
                )
        ) {

            intent.putExtra(
                Constants.trustBadgeObjectKey,
                configJson
            )
        }

        startActivityForResult(
            intent,
            REQ_PICK_PHOTO
        )
    }

    /**
     * Finishes without setting a result.
     */
    private fun onBackClick() {
        finish()
    }

    /**
     * Loads albums, which may first ask for storage access, marks the front side, and hides the
     * sheet so the album grid can be used.
     */
    private fun onFrontSideClick() {

        // Albums are loaded on each side tap because front-and-back mode skips loading in
        // onCreate.
        checkAndLoadAlbums()

        isFrontSelected =
            true

        // The sheet returns when the picked image comes back.
        uploadSheet.dismiss()

        if (albumType
                .equals(
                    Constants.trustBadgeUploadKey
                )
        ) {
            // Only trust-badge uploads set backStep. The comparison is case-sensitive here,
            // unlike the ignoreCase checks elsewhere.
            backStep = 1
        }
    }

    /**
     * Same as the front tap, except the image returning next fills the back side.
     */
    private fun onBackSideClick() {

        checkAndLoadAlbums()

        isFrontSelected =
            false

        uploadSheet.dismiss()

        // Case-sensitive, as in the front-side check.
        if (albumType
                .equals(
                    Constants.trustBadgeUploadKey
                )
        ) {
            backStep = 1
        }
    }

    private fun onSubmitClick() {

        // Each submit sends only the paths picked now, never those of an earlier attempt.
        selectedPaths.clear()

        // The intent is built before the path check; one or both paths are added later.
        val uploadIntent =
            Intent(
                applicationContext,
                ImageUploadService::class.java
            )

        uploadIntent.putExtra(
            Constants.photoPageSourceKey,
            albumType
        )

        uploadIntent.putExtra(
            Constants.imageUploadUrlKey,
            RetroConnect.getInstance().imageUploadUrl
        )

        uploadIntent.putExtra(
            Constants.frontAndBackKey,
            sourceMode
        )

        uploadIntent.putExtra(
            Constants.trustBadgeObjectKey,
            configJson
        )

        // Both paths present sends both, whatever retryCount is. Otherwise only a single-side
        // retry can submit: retryCount 1 with a front path, or 2 with a back path.
        if (frontImagePath == "" ||
            backImagePath == "" ||
            frontImagePath == null ||
            backImagePath == null
        ) {

            // Front retry: only the front path is sent, and the method returns before the shared
            // ending.
            if (frontImagePath != "" &&
                frontImagePath != null &&
                Constants.retryCount == 1
            ) {

                selectedPaths.add(frontImagePath!!)
                uploadIntent.putExtra(
                    Constants.imagesPathListKey,
                    selectedPaths
                )

                loadingDialog
                    ?.show()

                // The side's image switches to a placeholder while the upload runs.
                frontImage.setImageResource(Resources2.Drawables.ic_back_img)
                uploadIntent.let {
                    startService(it)
                }

                // Registered before the early return, since this branch skips the shared ending.
                registerUploadReceiver()

                submitButton
                    .setBackgroundResource(
                        Resources2.Drawables.grey_btn_border
                    )

                // Returns here so the back-side check below is not run.
                return
            }

            // Back retry sends only the back path and falls through to the shared ending.
            if (backImagePath != "" &&
                backImagePath != null &&
                Constants.retryCount == 2
            ) {

                selectedPaths.add(backImagePath!!)
                uploadIntent.putExtra(
                    Constants.imagesPathListKey,
                    selectedPaths
                )

                loadingDialog?.show()
                backImage.setImageResource(Resources2.Drawables.ic_front_img)
                uploadIntent.let {
                    startService(it)
                }
            } else {
                // With neither retry case possible, nothing is sent and the button keeps its
                // state.
                return
            }

        } else {

            // The front path goes first and the back path second in the list sent to the service.
            selectedPaths.add(frontImagePath!!)
            selectedPaths.add(backImagePath!!)
            uploadIntent.putExtra(
                Constants.imagesPathListKey,
                selectedPaths
            )
            uploadIntent.let {
                startService(it)
            }

            loadingDialog
                ?.show()
            frontImage.setImageResource(Resources2.Drawables.ic_back_img)
            backImage.setImageResource(Resources2.Drawables.ic_front_img)
        }

        // Shared ending: listen for completion and grey out the button until new images are
        // picked.
        registerUploadReceiver()

        submitButton
            .setBackgroundResource(
                Resources2.Drawables.grey_btn_border
            )
    }

    /**
     * Closes without setting a result, the same as the back button.
     */
    private fun onCloseClick() {
        finish()
    }

    /**
     * ALBUMS_LIST_KEY names the intent extra from which onCreate reads a parcelable album list.
     */
    companion object {
        val ALBUMS_LIST_KEY = "AlbumsList"
    }
}
