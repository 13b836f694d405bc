/*
 * Hosts a WebView page and wires it both ways. The page posts JSON events through a JavaScript
 * bridge, onWebEvent routes them to the payment, photo and document screens, and results go back
 * as calls to page functions through callPage. Upload outcomes arrive as local broadcasts for as
 * long as the screen exists. Photo-skip, loader and payment results are handed over through flags
 * that onResume checks and clears once.
 */
package nortetor.app.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.CustomWebViewClient
import nortetor.app.databinding.ActivityHomeScreenBinding
import nortetor.app.model.AppLocalData
import nortetor.app.view.payment.PaymentWebviewActivity
import nortetor.app.view.payment.UPIWebviewActivity
import nortetor.app.view.photo.ChooseGalleryAlbumActivity
import nortetor.app.view.photo.ChoosePhotosFromActivity
import org.json.JSONObject

/**
 * Home: the member's web app. It opens the stored WEBVIEWURL page, or the page a push forwarded,
 * and the page reaches the app through the same onWebAppsClick bridge as the language page.
 */
class HomeScreenActivity : BaseActivity() {

    lateinit var binding: ActivityHomeScreenBinding
    /** A payment screen was opened; its result goes to the page when the member returns. */
    private var paymentOpen = false

    /**
     * Static so the photo screens can set these flags without a reference to this activity; they
     * outlive any single instance.
     */
    companion object {
        /** Set by the photo screens when an upload has started; home shows its loader on return. */
        var showLoadingOnResume = false
        /** Set when the member skipped the photo step; home tells its page on return. */
        var pendingPhotoSkip = false

        /**
         * JvmStatic lets Java code call HomeScreenActivity.logError directly.
         */
        @JvmStatic
        fun logError(e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen)
        // JavaScript and DOM storage are switched on before the first loadUrl, so the page's
        // scripts and storage work from its first load.
        binding.webApps.settings.javaScriptEnabled = true
        binding.webApps.settings.domStorageEnabled = true
        // The page calls onWebAppsClick.onResponse(json); only methods annotated
        // JavascriptInterface are reachable from it.
        binding.webApps.addJavascriptInterface(WebAppBridge(), "onWebAppsClick")
        binding.webApps.webViewClient = object : CustomWebViewClient(this, binding.webApps, this) {
            override fun onPageFinished(view: WebView, url: String) {
                // Each page finish, later navigations included, hides the loader; the isFinishing
                // check covers a page that finishes after the activity has started closing.
                if (!isFinishing) binding.loader.visibility = View.GONE
            }
        }
        binding.webApps.loadUrl(pageUrl())
        val uploads = IntentFilter(Constants.imageUploadCompletedKey)
        uploads.addAction(Constants.horoscopeUploadCompletedKey)
        uploads.addAction(Constants.trustBadgeUploadCompletedKey)
        // One receiver covers all three upload actions. It is registered here and removed in
        // onDestroy, so results are still heard while another screen is on top.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, uploads)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver)
    }

    /** The upload service's results: the loader goes and the page learns the outcome. */
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.addPhotoLoader.visibility = View.GONE
            // E.g. a horoscope broadcast with status false and no message calls
            // photoUploaded({"upload":"horoscope","status":false,"message":"","retrySide":0}); a
            // missing status extra counts as true.
            val upload = when (intent.action) {
                Constants.horoscopeUploadCompletedKey -> "horoscope"
                Constants.trustBadgeUploadCompletedKey -> "document"
                else -> "photos"
            }
            // retrySide: the side of a two-sided document to send again (1 front, 2 back), else 0.
            callPage("photoUploaded", JSONObject().put("upload", upload)
                .put("status", intent.getBooleanExtra(Constants.uploadStatusKey, true))
                .put("message", intent.getStringExtra(Constants.uploadMessageKey) ?: "")
                .put("retrySide", if (upload == "document") Constants.retryCount else 0))
        }
    }

    /** The push's landing page when one was forwarded, else the member's stored home page. */
    fun pageUrl(): String {
        val pushPage = intent.getStringExtra(Constants.webviewNotificationKey)
        // A non-empty push page wins; a missing or empty extra falls through to the stored page.
        if (!pushPage.isNullOrEmpty()) return pushPage
        return AppLocalData.initialize(this).get(Constants.webViewUrlKey, "").toString()
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before it is acted on, so a later resume neither shows the loader
        // again nor repeats the page call.
        if (showLoadingOnResume) {
            showLoadingOnResume = false
            binding.addPhotoLoader.visibility = View.VISIBLE
        }
        if (pendingPhotoSkip) {
            pendingPhotoSkip = false
            callPage("photoSkipped", JSONObject())
        }
        // The result is read from UPIWebviewActivity's static fields whichever payment screen was
        // opened, and openPayment reset them beforehand.
        if (paymentOpen) {
            paymentOpen = false
            callPage("paymentResult", JSONObject().put("status", UPIWebviewActivity.resultStatus)
                .put("code", UPIWebviewActivity.resultCode).put("message", UPIWebviewActivity.resultMessage ?: "")
                .put("oneHour", UPIWebviewActivity.oneHourMessage))
        }
    }

    /** Runs a function of the page with a JSON argument. */
    fun callPage(function: String, data: JSONObject) {
        // loadUrl must run on the UI thread, and bridge calls arrive on a WebView background
        // thread, hence runOnUiThread. $data is the JSONObject's text, so the page gets an object
        // literal, e.g. javascript:photoSkipped({}).
        runOnUiThread { binding.webApps.loadUrl("javascript:$function($data)") }
    }

    inner class WebAppBridge {
        @JavascriptInterface
        fun onResponse(response: String) {
            try {
                // Malformed JSON or a failing event is recorded to Crashlytics instead of escaping
                // the bridge call.
                onWebEvent(JSONObject(response))
            } catch (e: Exception) {
                logError(e)
            }
        }
    }

    /** One event of the page, by its event_name. */
    fun onWebEvent(event: JSONObject) {
        // A missing event_name reads as "" through optString and, like any unknown name, matches
        // no branch, so the event is ignored.
        when (event.optString("event_name")) {
            "PaymentPage" -> openPayment(Intent(this, PaymentWebviewActivity::class.java)
                .putExtra(PaymentWebviewActivity.EXTRA_WEBVIEW_URL, event.optString("WebviewUrl"))
                .putExtra(PaymentWebviewActivity.EXTRA_POST_DATA, event.optString("PostData")))
            "UPIPayment" -> openPayment(Intent(this, UPIWebviewActivity::class.java)
                .putExtra(UPIWebviewActivity.EXTRA_UPI_EVENT_OBJ, event.toString())
                .putExtra(UPIWebviewActivity.EXTRA_FOR_UPI_APP, event.optBoolean("ForUpiApp")))
            "AddPhoto" -> openPhotoSources(Constants.addPhotoKey, event)
            "RegistrationAddPhoto" -> openPhotoSources(Constants.registrationAddPhotoKey, event)
            "HoroscopeUpload" -> startActivity(Intent(this, ChooseGalleryAlbumActivity::class.java)
                .putExtra(Constants.photoPageSourceKey, Constants.horoscopeFromGalleryKey))
            "TrustBadgeUpload" -> openDocumentUpload(event, 0)
            "DocumentUpload" -> openDocumentUpload(event, 1)
        }
    }

    /** Each payment starts from cleared results, so an earlier payment's status cannot leak into it. */
    private fun openPayment(intent: Intent) {
        UPIWebviewActivity.resetResults()
        // Set before startActivity so that the resume after the payment screen reports its result.
        paymentOpen = true
        startActivity(intent)
    }

    /** The "add photo" sources screen; its back press follows the flow it was opened for. */
    private fun openPhotoSources(source: String, event: JSONObject) {
        // optString gives "" for a missing WhatsAppNo, so the extra is always a string.
        startActivity(Intent(this, ChoosePhotosFromActivity::class.java)
            .putExtra(Constants.photoPageSourceKey, source)
            .putExtra(Constants.addPhotoBackPressKey, source)
            .putExtra(Constants.addPhotoWhatsAppNoKey, event.optString("WhatsAppNo")))
    }

    /** An ID proof: one image (sides 0) or a two-sided document (sides 1) with the page's config. */
    private fun openDocumentUpload(event: JSONObject, sides: Int) {
        // TrustBadge is passed as JSON text, or null when the event has none; sides goes in under
        // the FrontAndBack key.
        startActivity(Intent(this, ChooseGalleryAlbumActivity::class.java)
            .putExtra(Constants.photoPageSourceKey, Constants.trustBadgeUploadKey)
            .putExtra(Constants.trustBadgeObjectKey, event.optJSONObject("TrustBadge")?.toString())
            .putExtra(Constants.proofNameKey, event.optString("ProofName"))
            .putExtra(Constants.frontAndBackKey, sides))
    }
}
