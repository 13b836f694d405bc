/*
 * Holds the string keys and int codes the screens share, plus small helpers over platform calls.
 * Helpers that read or write settings go through AppLocalData.initialize(context) with a key from
 * this companion and a default, so each default sits at its call site. Mutable companion vars keep
 * process-lifetime state that several screens read and write in turn; for example, home reports
 * retryCount as retrySide. The capture helpers form one sequence: createTempImageFile names the
 * target, launchImageSource shares it through FileProvider and parks it on the application, and
 * the activity result handler reads it back.
 */
package nortetor.app.common

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import nortetor.app.BuildConfig
import nortetor.app.NBAppApplication
import nortetor.app.R
import nortetor.app.analytics.EventTracker
import nortetor.app.model.AppLocalData
import org.json.JSONObject
import java.io.File
import java.util.Locale

/**
 * App-wide keys, codes and small helpers. Pref keys, intent-extra keys and broadcast actions are
 * plain strings; save types and result states are ints.
 */
class Constants {

    /**
     * Everything lives in the companion, so callers use Constants.x without an instance. Java sees
     * const values as static fields, but a plain val only through the companion's getter unless it
     * is marked JvmStatic.
     */
    companion object {

        // Preference keys
        @JvmStatic
        val matriIdKey = "MatriId"
        val mobileNoKey = "MobileNo"
        const val countryCodeKey = "CountryCode"
        const val countryNameKey = "CountryName"
        const val appLanguageKey = "AppLanguage"
        const val languageKey = "LanguageChosen"
        const val loggedInKey = "LoggedIn"
        const val logoutKey = "Logout"
        const val forRegistrationKey = "ForRegistration"
        val rtnKey = "RTN"
        val atnKey = "ATN"
        const val fcmTokenKey = "FcmToken"
        const val smsOtpKey = "SmsOtp"
        @JvmStatic
        val webViewUrlKey = "WebViewUrl"
        /** Holds the GLASSBOXENABLE flag ("0"/"1"). */
        @JvmStatic
        val glassboxEnableKey = "GlassboxEnable"
        const val cookieResetKey = "CookieReset"
        const val maximumPhotoCountKey = "MaxPhotoCount"
        const val addedPhotoCountKey = "AddedPhotoCount"
        const val profileCreatedForKey = "ProfileCreatedFor"
        const val genderKey = "Gender"
        const val cameraPermissionDeniedKey = "CameraPermissionDenied"
        const val galleryPermissionDeniedKey = "GalleryPermissionDenied"
        const val memberAgeKey = "MemberAge"
        const val memberResidentialKey = "MemberResidential"
        const val memberProfileCreatedByKey = "MemberProfileCreatedBy"
        const val memberSinceDayKey = "MemberSinceDay"
        const val memberProfileFromKey = "MemberProfileFrom"
        const val membershipTypeKey = "MembershipType"
        const val memberGenderKey = "MemberGender"

        // Intent-extra keys
        const val otpLimitKey = "OtpLimit"
        const val fromPushNotifyKey = "FromPushNotify"
        const val notificationIdKey = "NotificationId"
        const val messageTypeKey = "MessageType"
        const val senderIdKey = "SenderId"
        const val firebaseActionKey = "FirebaseAction"
        const val customerSupportNoKey = "CustomerSupportNo"
        const val pnLandingTypeKey = "PnLandingType"
        const val webUrlKey = "WebUrl"
        const val webviewNotificationKey = "WebviewNotification"
        const val photoPageSourceKey = "PhotoPageSource"
        const val trustBadgeObjectKey = "TrustBadgeObject"
        const val proofNameKey = "ProofName"
        const val frontAndBackKey = "FrontAndBack"
        const val frontPhotoPermissionKey = "FrontPhotoPermission"
        const val mainPhotoPositionKey = "MainPhotoPosition"
        const val imageUploadUrlKey = "ImageUploadUrl"
        const val imagesPathListKey = "ImagesPathList"
        const val photosListKey = "PhotosList"
        const val addPhotoWhatsAppNoKey = "AddPhotoWhatsAppNo"
        const val addPhotoBackPressKey = "AddPhotoBackPress"
        const val uploadStatusKey = "UploadStatus"
        const val uploadMessageKey = "UploadMessage"
        const val uploadPositionKey = "UploadPosition"

        // Broadcast actions
        const val imageUploadedAtKey = "nortetor.app.IMAGE_UPLOADED_AT"
        const val removeImageUploadedAtKey = "nortetor.app.REMOVE_IMAGE_UPLOADED_AT"
        const val imageUploadCompletedKey = "nortetor.app.IMAGE_UPLOAD_COMPLETED"
        const val horoscopeUploadCompletedKey = "nortetor.app.HOROSCOPE_UPLOAD_COMPLETED"
        const val trustBadgeUploadCompletedKey = "nortetor.app.TRUST_BADGE_UPLOAD_COMPLETED"

        // Photo page sources
        const val addPhotoKey = "editAddPhoto"
        const val registrationAddPhotoKey = "registrationAddPhoto"
        const val horoscopeFromGalleryKey = "horoscopeFromGallery"
        const val horoscopeFromCameraKey = "horoscopeFromCamera"
        const val trustBadgeUploadKey = "trustBadgeUpload"
        const val idProofFromCameraKey = "idProofFromCamera"

        // Document types and "profile created for" codes
        const val aadharValue = "aadhar"
        const val panValue = "pan"
        const val voterValue = "voter"
        const val dlValue = "dl"
        const val valueOne = "1"
        const val profileForSon = "4"
        const val profileForDaughter = "5"

        // AppLocalData save types: applyStoreType applies, every other type commits
        const val applyStoreType = 1
        const val commitStoreType = 2
        const val alternateStoreType = 3
        const val languageStoreType = 4
        /** Resend limit when the OTP screen is opened without one. */
        const val defaultOtpLimit = 2

        // ApiResult response types
        const val responseTypeLoading = 0
        const val responseTypeSuccess = 1
        const val responseTypeError = 2
        const val responseTypeMessage = 3

        const val maxShownBuckets = 4
        const val photoUploadMessageType = 8
        /**
         * The maximum isPhotoCountAllowed uses when no MaxPhotoCount is stored.
         */
        const val defaultMaxPhotoCount = 10
        /**
         * Sent by buildParams as the APPTYPE field, as the string "118".
         */
        const val appTypeCode = 118
        val razorpayKey = ""

        /**
         * These vars live only in memory. Every screen shares them, and they are never written to
         * AppLocalData, so a restarted process starts again from these initial values.
         */
        var isFlagSet = false
        var launchedFromPush = false
        var settingsOpened = false
        /**
         * HomeScreenActivity reads this as retrySide when a document upload result arrives.
         */
        var retryCount = 0
        var lastUploadResult = 0
        var userJson: JSONObject? = null
        private var autoStartLater = false
        /**
         * Empty until saveFcmToken runs in this process; getRegisterId then falls back to the
         * stored FcmToken.
         */
        private var fcmToken = ""

        /**
         * An accessor pair over the private flag, so code outside the companion changes it only
         * through setAutoStartLater.
         */
        fun isAutoStartLater(): Boolean = autoStartLater

        fun setAutoStartLater(later: Boolean) {
            autoStartLater = later
        }

        fun saveFcmToken(token: String) {
            fcmToken = token
        }

        /** The push token: the one of this run, else the stored one. */
        fun getRegisterId(context: Context): String =
            fcmToken.ifEmpty { AppLocalData.initialize(context).get(fcmTokenKey, "").toString() }

        /**
         * Falls back to "en" when no language is saved; buildParams and applyLocale both depend on
         * this default.
         */
        fun getAppLanguage(context: Context): String =
            AppLocalData.initialize(context).get(appLanguageKey, "en").toString()

        fun setAppLanguage(context: Context, language: String) {
            AppLocalData.initialize(context).put(appLanguageKey, language, commitStoreType)
        }

        /** Applies the saved language to the activity's resources (app codes mapped to locales). */
        @Suppress("DEPRECATION")
        fun applyLocale(activity: Activity) {
            // Maps the app's own codes to locale codes, e.g. a stored "tm" yields Locale("ta");
            // any other value, the "en" default included, is used as is.
            val language = when (val lang = getAppLanguage(activity)) {
                "tm" -> "ta"
                "mt" -> "mr"
                "tl" -> "te"
                else -> lang
            }
            val configuration = activity.resources.configuration
            configuration.setLocale(Locale(language))
            // The activity's resources change in place, so only strings loaded afterwards use the
            // new locale; text already set on views stays as it was.
            activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
        }

        fun setToolbarTitle(activity: Activity, title: String) {
            activity.title = title
        }

        fun setScreenName(activity: Activity, screenName: String) {
            EventTracker.logScreenView(activity, screenName)
        }

        fun trackEvent(context: Context, event: String) {
            // The event name fills both the first and the last argument, with "click" between
            // them.
            EventTracker.logEvent(context, event, "click", event)
        }

        fun logAnalyticsEvent(context: Context, eventType: String, enabled: Boolean) {
            // Logged under a fixed event name, with the flag as the text "true" or "false".
            EventTracker.logEvent(context, "Glassbox", eventType, enabled.toString())
        }

        fun initGlassbox(activity: Activity) {
            // Starts the SDK only when the stored flag is exactly "1"; a missing flag reads as "0"
            // and nothing starts.
            if (AppLocalData.initialize(activity).get(glassboxEnableKey, "0") == "1") {
                com.clarisite.mobile.Glassbox.start(activity.application)
            }
        }

        /** A COOKIERESET of "1" drops the web app's cookies, so its next page starts a new session. */
        fun setCookieReset(context: Context, cookieReset: String?) {
            // A null value is stored as an empty string, so the key is present after every call.
            AppLocalData.initialize(context).put(cookieResetKey, cookieReset ?: "", commitStoreType)
            // removeAllCookies with a null callback clears in the background and reports nothing
            // back.
            if (cookieReset == "1") CookieManager.getInstance().removeAllCookies(null)
        }

        /** Fields every API call sends. */
        fun buildParams(context: Context): ArrayMap<String, String?> {
            // A fresh map per call, so a caller may add its own fields without touching other
            // requests; e.g. APPTYPE "118", APPVERSION from the build, LANG "en" when no language
            // is saved.
            val params = ArrayMap<String, String?>()
            params["APPTYPE"] = appTypeCode.toString()
            params["APPVERSION"] = getAppVersionName(context)
            params["LANG"] = getAppLanguage(context)
            return params
        }

        /**
         * Comes from the build config, so the value is fixed at build time.
         */
        fun getAppVersionName(context: Context): String = BuildConfig.VERSION_NAME

        /**
         * Joined with "~": a device reporting maker X, model Y and release 13 gives "X~Y~13".
         */
        fun getDeviceDetail(context: Context): String =
            Build.MANUFACTURER + "~" + Build.MODEL + "~" + Build.VERSION.RELEASE

        /**
         * False when there is no active network: the null-safe call yields null, and null == true
         * is false.
         */
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

        /**
         * Reflects the app-level notification switch, not any single channel.
         */
        fun isNotificationAllowed(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        fun enableNotifications(context: Context) {
            // Channels exist only from Android 8.0, so nothing is created below it; the id string
            // doubles as the visible channel name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = context.getString(R.string.channel_system_comm_id)
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT))
            }
        }

        /**
         * isSuccessful is false for a failed or cancelled task, and also for one that has not yet
         * completed.
         */
        fun checkTaskSuccess(task: Task<*>): Boolean = task.isSuccessful

        /**
         * A null text becomes an empty Spanned instead of failing.
         */
        @JvmStatic
        fun htmlToSpanned(text: String?): Spanned =
            Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY)

        /** Ten digits starting 6 to 9. */
        fun isValidMobileNumber(number: String): Boolean = number.matches(Regex("[6-9][0-9]{9}"))

        fun showSoftKeyboard(activity: Activity, view: View) {
            // Focus comes first because showSoftInput acts on the focused view; with SHOW_IMPLICIT
            // the system may still decline to show the keyboard.
            view.requestFocus()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        fun sendWhatsAppMessage(activity: Activity, number: String?, message: String) {
            // Only "+" is stripped, so "+911234567890" becomes "911234567890", while spaces or
            // dashes stay. The message is encoded so that characters such as & or spaces cannot
            // break the query.
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + (number ?: "").replace("+", "") + "?text=" + Uri.encode(message)))
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                // startActivity throws when no app can open the link; the exception is only
                // printed.
                e.printStackTrace()
            }
        }

        fun startSmsRetriever(context: Context) {
            SmsRetriever.getClient(context).startSmsRetriever()
        }

        /** True while the photos already added plus [count] stay within the member's maximum. */
        fun isPhotoCountAllowed(context: Context, source: String?, count: Int): Boolean {
            // With 8 photos added and a maximum of 10, a count of 2 gives 10 <= 10 and is allowed,
            // while 3 gives 11 and is refused. With nothing stored, the maximum is 10 and added is
            // 0.
            val storage = AppLocalData.initialize(context)
            val max = storage.get(maximumPhotoCountKey, defaultMaxPhotoCount) as Int
            val added = storage.get(addedPhotoCountKey, 0) as Int
            return added + count <= max
        }

        /**
         * Only names the file; nothing is written until the camera app saves to it. nanoTime keeps
         * names apart between calls.
         */
        fun createTempImageFile(context: Context): File =
            File(context.cacheDir, "IMG_" + System.nanoTime() + ".jpg")

        fun getFileName(context: Context, uri: Uri): String {
            // A content URI's display name comes from its provider. If the query gives no cursor
            // or no row, the last path segment is used, and the whole URI string when there is
            // none. use closes the cursor on every path, the early return included.
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) return it.getString(0)
                }
            }
            return uri.lastPathSegment ?: uri.toString()
        }

        /**
         * Opens the camera app on a fresh temp file shared through the FileProvider; the shot is
         * read back from NBAppApplication (deepLinkUri, cacheFile) in onActivityResult.
         */
        fun launchImageSource(activity: Activity, source: String?, requestCode: Int) {
            val file = createTempImageFile(activity)
            // The authority is the package name plus ".provider" and must match the FileProvider
            // the app declares; the file must also sit under a path that provider shares, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            // The target is parked on the application rather than the activity, because the
            // activity may be recreated while the camera is open; a second launch overwrites the
            // first.
            val app = activity.application as NBAppApplication
            app.cacheFile = file
            app.deepLinkUri = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // EXTRA_OUTPUT makes the camera write the full image to the URI instead of returning a
            // thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // These grants let the camera app write to and read from the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivityForResult(intent, requestCode)
        }

        /** Asks again for the camera (and, below Android 10, storage) after a partial grant. */
        fun requestCameraPermission(activity: Activity, requestCode: Int) {
            // Storage is requested only below Android 10; from then on, the camera permission
            // alone is asked.
            val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else arrayOf(Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }
}
