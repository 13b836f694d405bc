/*
 * Shows a language-selection web page in a WebView and, on creation, asks Google Play for an
 * immediate in-app update. The page reports back through a JavaScript bridge. A "language_select"
 * event logs a screen view and pushes device details, register id and notification permission into
 * the page. A "change_language" event stores the chosen language and restarts the task at the
 * login screen. The current activity, its binding and the update manager live in companion fields
 * set in onCreate, so the bridge and the static callbacks depend on onCreate having run first.
 */
package nortetor.app.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import nortetor.app.R
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.databinding.ActivityLanguageWebViewBinding
import nortetor.app.model.AppLocalData
import nortetor.app.view.login.LoginActivity
import org.json.JSONException
import org.json.JSONObject

class LanguageWebViewActivity : BaseActivity(){
    /**
     * Built on first access, so it picks up the language saved at that moment; it reads the
     * companion context, and its first access is at the end of onCreate, after context is
     * assigned.
     */
    private val languagePageUrl by lazy { "https://www.app.example/intermediatepage-language.html?APPVERSION=5.0&APPTYPE=118&LANG=${Constants.getAppLanguage(context)}" }

    companion object{
        /**
         * Holds the most recently created instance; WebAppBridge has no reference to its activity
         * and uses this for network checks, stored data, runOnUiThread and starting the login
         * screen.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Activity
        /**
         * Kept static so WebAppBridge and the WebViewClient can reach the WebView; it is set in
         * onCreate, and every binding!! throws before that.
         */
        private var binding: ActivityLanguageWebViewBinding? = null
        /**
         * Passed with the immediate update flow so its result can be told apart from other
         * activity results.
         */
        const val UPDATE_REQUEST_CODE =150
        /**
         * Created in onCreate; the install-state listener is registered on it and
         * onSnackbarInstallClick completes the update through it.
         */
        private var appUpdateManager: AppUpdateManager? = null

        @JvmStatic
        fun onSnackbarInstallClick(view: View) {
            appUpdateManager!!.completeUpdate()
        }

        @JvmStatic
        fun onUpdateFailure(e: Exception) {
            Log.w("LanguageWebView", "In-app update check failed", e)
        }
    }
    /**
     * Uses its own manager instance, separate from appUpdateManager, to fetch update info and
     * start the full-screen update flow from this activity.
     */
    private fun checkForAppUpdate() {
        val appUpdatedManager = AppUpdateManagerFactory.create(this)
        // Requests the current update info.
        val appUpdateInfoTask = appUpdatedManager.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                // The flow starts only when an update is available and the immediate type is
                // allowed; otherwise nothing happens.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdatedManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // A failed launch is only printed, and the page load goes on as normal.
                        e.printStackTrace()
                    }
                }
        }
        appUpdateInfoTask.addOnFailureListener(LanguageFailureListener())
    }

    // Displays the snackbar notification and call to action.
    private fun showUpdateDownloadedSnackbar() {
        // The snackbar is attached to the root content view and, with LENGTH_INDEFINITE, stays
        // until the user acts on it or dismisses it.
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction("Install", LanguageClickListener())
        snackbar.show()
    }

    /**
     * Must run after appUpdateManager is assigned. Only the DOWNLOADED status has a visible
     * effect, which is showing the install snackbar.
     */
    private fun registerInstallStateListener() {
        // Create a listener to track request state updates.
        val listener = InstallStateUpdatedListener { state: InstallState ->
            when {
                state.installStatus() == InstallStatus.DOWNLOADED -> showUpdateDownloadedSnackbar()
                state.installStatus() != InstallStatus.INSTALLED -> state.installStatus()
            }
        }

        // Register the listener for updates.
        appUpdateManager!!.registerListener(listener)
    }

    /**
     * Gates the no-internet dialog in onResume: the dialog appears only while this is true, and
     * showing it resets the flag so the dialog is not repeated.
     */
    private var noInternetShown = false

    private fun getLanguageUrl(): String {
        return languagePageUrl
    }

    /**
     * The context argument is used only to build the dialog; all three buttons act on this
     * activity, and Retry recreates it so onCreate reloads the page and reruns the update check.
     */
    fun showErrorDialog(title: String, message: String, context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.apply {
            this.setTitle(title)
            setMessage(message)

            setPositiveButton("Cancel") { _, _ ->
                this@LanguageWebViewActivity.finish()
            }

            setNeutralButton("Settings") { _, _ ->
                this@LanguageWebViewActivity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }

            setNegativeButton("Retry") { _, _ ->
                this@LanguageWebViewActivity.recreate()
            }
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every binding!! below depends on it.
        binding = DataBindingUtil.setContentView<ActivityLanguageWebViewBinding>(this, R.layout.activity_language_web_view)
        Constants.applyLocale(this)
        // Assigned before the lazy URL or the bridge can read it.
        context = this

        // Update apps
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The manager field is created just above because registerInstallStateListener
        // dereferences it.
        checkForAppUpdate()
        registerInstallStateListener()

        // JavaScript is needed for the page itself and for the bridge; DOM storage lets the page
        // use localStorage.
        binding!!.webApps.settings.javaScriptEnabled = true
        binding!!.webApps.settings.useWideViewPort =true
        binding!!.webApps.settings.loadWithOverviewMode = true
        binding!!.webApps.settings.domStorageEnabled = true
        binding!!.webApps.settings.displayZoomControls = false
        binding!!.webApps.settings.allowFileAccess = true
        binding!!.webApps.settings.javaScriptCanOpenWindowsAutomatically = true
        binding!!.webApps.settings.allowContentAccess = true
        binding!!.webApps.settings.mediaPlaybackRequiresUserGesture = false

        // The page calls onWebAppsClick.onResponse(jsonString); only methods annotated
        // @JavascriptInterface are reachable from the page.
        binding!!.webApps.addJavascriptInterface(WebAppBridge(), "onWebAppsClick")

        val appLocalData = AppLocalData.initialize(this)
        // The flag is stored as a string, and the "0" default keeps tracking off unless "1" was
        // saved.
        val isGlassboxEnabled = appLocalData.get(Constants.glassboxEnableKey,"0")
        if(isGlassboxEnabled == "1") {
            // Track the web view with Glassbox
            try {
                // A recording failure is only printed, so the page still loads.
                Glassbox.trackView(binding!!.webApps)
            } catch (e: GlassboxRecordingException) {
                e.printStackTrace()
            }
        }

        binding!!.webApps.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                //This methods is called once the page is finished loading...
                if (!this@LanguageWebViewActivity.isFinishing)
                {
                    //Dismiss the progressbar here...
                    binding!!.loader.visibility = View.GONE
                }
            }
            // Any reported error hides the loader and opens LoginActivity in a fresh task,
            // clearing this one.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                if (!this@LanguageWebViewActivity.isFinishing)
                {
                    binding!!.loader.visibility = View.GONE
                }
                val intent = Intent(applicationContext, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            // Returning true cancels the requested navigation, so the page never leaves the
            // language URL.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
            {
                // Always load the language page, in place of the requested one
                view!!.loadUrl(getLanguageUrl())
                return true
            }
        }
        // Initial load, which is also the first access of the lazy URL.
        binding!!.webApps.loadUrl(getLanguageUrl());
    }

    /**
     * Methods called from JavaScript run on a WebView background thread, which is why WebView
     * calls below are posted with runOnUiThread.
     */
    class WebAppBridge{
        @JavascriptInterface
        fun onResponse(response:String){
            // Without a network connection, the message is dropped with no feedback to the page.
            if(Constants.isNetworkAvailable(context)) {
                try {
                    // For example, {"event_name":"language_select","screen":"s"} takes the first
                    // branch; a missing key throws a JSONException, which the catch below handles.
                    val jsonObject = JSONObject(response)
                    val eventName = jsonObject.getString("event_name")
                    if (eventName == "language_select") {
                        val screenName = jsonObject.getString("screen")

                        // Event log
                        EventTracker.logScreenView(context, screenName)

                        val userId = Constants.getRegisterId(context)
                        val deviceDetails = Constants.getDeviceDetail(context)
                        // The WebView may only be touched on the UI thread.
                        context.runOnUiThread{
                            try {
                                val newObject = JSONObject()
                                newObject.put("DEVICEDETAIL", deviceDetails)
                                newObject.put("REGISTERID", userId)
                                newObject.put("NALLOW", Constants.isNotificationAllowed(context).toString())
                                // The JSONObject's string form is inserted as a JavaScript object
                                // literal, for example
                                // registerFieldsFromNative({"DEVICEDETAIL":…,"REGISTERID":…,"NALLOW":"true"});
                                // NALLOW is sent as the string "true" or "false".
                                binding!!.webApps.loadUrl("javascript:registerFieldsFromNative($newObject)")
                            } catch (exception: JSONException) {
                                exception.printStackTrace()
                            }
                        }
                    }
                    else if (eventName == "change_language"){
                        // The language is saved twice: through setAppLanguage and under
                        // appLanguageKey.
                        val languageValue = jsonObject.getString("lang")

                        // Set Language
                        Constants.setAppLanguage(context,jsonObject.getString("lang"))
                        val appLocalData = AppLocalData.initialize(context)
                        appLocalData.put(Constants.appLanguageKey,languageValue,Constants.languageStoreType)

                        AppLocalData.initialize(context).put(Constants.languageKey,false,Constants.languageStoreType)

                        Constants.trackEvent(context,"language")

                        // Restart at the login screen
                        val intent = Intent(context, LoginActivity::class.java)
                        // The new task replaces this one, so Back cannot return to the language
                        // page; finish also ends this activity directly.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                        context.finish()
                    }
                }
                catch (exception: Exception){
                    // Any failure, including JSON parsing, is only printed, and the page receives
                    // no response.
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * Back first walks the WebView history; only when there is none does the default handling run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //Check if back pressed button is clicked and webView can go back
        if (keyCode == KeyEvent.KEYCODE_BACK && binding!!.webApps.canGoBack()) {
            //if clicked, go back
            binding!!.webApps.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if(noInternetShown) {
            if (!Constants.isNetworkAvailable(this)) {
                noInternetShown = false
                showErrorDialog("Error", "No internet connection. Please check your connection.",this)
            }
        }
        // Shown on every resume without a connection, independent of the dialog flag.
        if(!Constants.isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                Constants.htmlToSpanned(getString(R.string.check_network_connection)),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
