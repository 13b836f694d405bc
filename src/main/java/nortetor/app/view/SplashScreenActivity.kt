/*
 * Launch screen that decides where the app opens and sends the user there. onCreate reads the
 * launch intent, stores the messaging token and, after a short delay, either routes from stored
 * preferences or asks the view model for a deep link lookup or an auto login. Results come back
 * through resultLiveData into handleApiResult, which branches on request type 4, 12 or 5 and
 * starts the next screen. Push fields are copied onto the view model before any request runs, so
 * they can be forwarded later. Profile deactivation fields saved from a type 4 result are read
 * when a type 5 result arrives.
 */
package nortetor.app.view

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.CrashReporter
import nortetor.app.databinding.ActivitySplashBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.AutoLoginParser
import nortetor.app.model.entity.DeepLinkResponse
import nortetor.app.view.login.LoginActivity
import nortetor.app.viewmodel.SplashViewModel

class SplashScreenActivity : BaseActivity() {

    /**
     * Set in onCreate before any other method reads it; handleApiResult and the retry handlers
     * depend on it.
     */
    lateinit var mBinding: ActivitySplashBinding
    lateinit var mViewModel: SplashViewModel
    lateinit var sharedPrefs: AppLocalData

    /**
     * Holds the launch intent's data URI while handleDeepLink parses it.
     */
    private var dataUri: Uri? = null
    /**
     * Counts how many times the retry button has been offered after error 61; it is never reset
     * within one activity instance.
     */
    private var retryCount = 0
    /**
     * Landing type from a push notification; it is forwarded to the home screen only when pushCode
     * is non-zero.
     */
    private var landingType: Int = 0
    /**
     * Matched in onRequestPermissionsResult to recognise this activity's notification permission
     * request.
     */
    val permissionRequestCode = 100

    private var payload:String=""
    /**
     * Filled only for a deactivated profile, together with the message fields below, and passed to
     * LoginActivity when a type 5 result arrives.
     */
    private var profileStatus: String = ""
    private var title:String= ""
    private var body:String= ""
    private var cta:String= ""
    private var wcta:String= ""
    private var callNumber:String= ""
    private var whatsappNumber:String= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableImmersiveMode()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        Constants.applyLocale(this)
        mViewModel = SplashViewModel(this)
        mBinding.viewModel = mViewModel


        sharedPrefs = AppLocalData.initialize(this)
        AppLocalData.mSharedPref.contains("notification_scheduled")

        // Every result from the view model's requests comes back here on the main thread while the
        // activity is at least started.
        mViewModel.resultLiveData.observe(this) { result ->
            handleApiResult(result)
        }

        // This must run before handleDeepLink, because the auto login and the home screen extras
        // read the push fields it copies onto the view model.
        handleIntentExtras()
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            onFcmTokenResult(it)
        }
        // A stored logged-in flag sends the app to handleDeepLink after 2000 ms. Otherwise
        // routeToNextScreen runs after 2500 ms with no network call. The no-argument Handler posts
        // to the current thread's looper, which here is the main thread.
        if (AppLocalData.initialize(this).get(Constants.loggedInKey, false) != null
            && (AppLocalData.initialize(this).get(Constants.loggedInKey, false) as Boolean)
        ) {
            mBinding.progressBar.visibility = View.GONE
            Handler().postDelayed({ proceedAfterDelay() }, 2000)
        } else {
            AppLocalData.initialize(applicationContext).get(Constants.languageKey, false) as Boolean
            Handler().postDelayed({ routeToNextScreen() }, 2500)
        }
        mBinding.retryButton.setOnClickListener { onRetryClicked(it) }
    }

    private fun handleIntentExtras() {
        // A crash relaunch carries the Throwable under "Exception", and it is reported with code
        // 1.
        if (intent?.getBooleanExtra("FromCrash", false)!!) {
            val exception = intent?.extras?.get("Exception") as Throwable
            CrashReporter.create(applicationContext).reportCrash(exception, 1)
        }

        if (intent?.getBooleanExtra(Constants.fromPushNotifyKey, false)!!) {
            Constants.launchedFromPush = true
            // -1 marks a missing id, so only a real notification is cancelled.
            val notificationId = intent.getIntExtra(Constants.notificationIdKey, -1)
            if (notificationId != -1) {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
            }
            // The same key is read again with default 0, so the view model gets 0 when the id is
            // absent.
            mViewModel.notificationId = intent?.getIntExtra(Constants.notificationIdKey, 0)
            mViewModel.pushCode = intent?.getIntExtra(Constants.messageTypeKey, 0)
            mViewModel.senderId = intent?.getStringExtra(Constants.senderIdKey)
            mViewModel.notifyTitle = intent?.getStringExtra(Constants.firebaseActionKey)
            mViewModel.notifyBody = intent?.getStringExtra(Constants.customerSupportNoKey)
            landingType = intent?.getIntExtra(Constants.pnLandingTypeKey, 0)!!
            // When the extra is absent, toString on the null value stores the text "null" in
            // payload.
            payload = intent?.getStringExtra(Constants.webUrlKey).toString()
        }

        if (intent.getBooleanExtra("StopService", false)) {
            // setPackage limits the broadcast to receivers inside this app's own package.
            val cancelIntent = Intent("cancelNotification").apply {
                setPackage(packageName)
            }
            sendBroadcast(cancelIntent)
        }
    }

    private fun onFcmTokenResult(task: Task<String>) {
        // A failed token task is only logged, and nothing is stored.
        if (!task.isSuccessful) {
            CrashReporter.create(applicationContext).logMessage("Token#" + task.exception, "message", task.exception?.message)
            return
        }
        val newToken = task.result
        // The literal text "null" and the empty string are both treated as no token.
        if (newToken == "null" || newToken == "") {
            CrashReporter.create(applicationContext).logMessage("Token# Empty ", "", "")
        } else {
            // The token is written with the commit store type and then passed to
            // Constants.saveFcmToken.
            AppLocalData.initialize(applicationContext).put(Constants.fcmTokenKey, newToken, Constants.commitStoreType)
            Constants.saveFcmToken(newToken)
        }
    }

    private fun proceedAfterDelay() {
        handleDeepLink()
    }

    /**
     * Without a stored mobile number or register id, the saved app language decides the screen:
     * set opens login, empty opens the language screen. With both present, forRegistrationKey
     * chooses home or login. Each branch calls finish so the splash screen leaves the back stack.
     */
    private fun routeToNextScreen() {
        val sharedPrefs = AppLocalData.initialize(this)
        if (sharedPrefs.get(Constants.mobileNoKey, "").toString() == "" || Constants.getRegisterId(this) == "") {
            val lang = AppLocalData.initialize(applicationContext).get(Constants.appLanguageKey, "") as String
            if (lang != "") {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
                finish()
            } else {
                startActivity(Intent(applicationContext, LanguageWebViewActivity::class.java))
                finish()
            }
        } else {
            val isRegistered = AppLocalData.initialize(applicationContext).get(Constants.forRegistrationKey, false) as Boolean
            if (isRegistered) {
                startActivity(Intent(applicationContext, HomeScreenActivity::class.java))
                finish()
            } else {
                startActivity(Intent(applicationContext, LoginActivity::class.java))
                finish()
            }
        }
    }

    private fun onRetryClicked(view: View) {
        // Hides both the retry button and the error text, then repeats the deep link or auto login
        // request.
        if (mBinding.retryButton.visibility == View.VISIBLE) {
            mBinding.retryButton.visibility = View.GONE
            mBinding.networkErrorText.visibility = View.GONE
        }
        handleDeepLink()
    }

    private fun showRetryButton() {
        // Only the button is shown; the network error text keeps its current visibility.
        mBinding.retryButton.visibility = View.VISIBLE
    }

    /**
     * The answer arrives in onRequestPermissionsResult under permissionRequestCode.
     */
    fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            permissionRequestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first grant result is checked, since a single permission was requested; an
            // empty array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Constants.enableNotifications(this)
            } else {
                Toast.makeText(this, "Notification Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun checkNotificationPermission() {
        // Asks for the permission only if it is not already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermission()
        }
    }

    /**
     * Without a data URI, or with a host containing "links.example", this auto logs in with the
     * stored member id and current pushCode. Any other URI makes the view model fetch the link by
     * its path. Any exception thrown during parsing ends the method silently, so no request is
     * sent.
     */
    fun handleDeepLink() {
        try {
            dataUri = intent.data
            if (dataUri != null) {
                val domain = dataUri.toString().split("/")[2]
                if (domain.contains("links.example")) {
                    val memberId = AppLocalData.initialize(this).get(Constants.matriIdKey, "").toString()
                    mViewModel.autoLogin(memberId, mViewModel.pushCode.toString())
                } else {
                    // Take the part after the host as the deep link hash
                    val fullUrl = dataUri.toString()
                    val domainPath = fullUrl.substring(fullUrl.indexOf('/') + 2)
                    val deepLinkHash = domainPath.substring(domainPath.indexOf('/') + 1)
                    mViewModel.fetchDeepLink(deepLinkHash)
                }
            } else {
                val memberId = AppLocalData.initialize(this).get(Constants.matriIdKey, "").toString()
                mViewModel.autoLogin(memberId, mViewModel.pushCode.toString())
            }
        } catch (ignore: Exception) {
        }
    }


    /**
     * Anything that is not an ApiResult is ignored. A response type that is neither success nor
     * error is also ignored.
     */
    fun handleApiResult(apiResult: Any?) {
        if (apiResult is ApiResult) {
            if (apiResult.getResponseType() == Constants.responseTypeSuccess) {
                when (apiResult.getReqType()) {
                    4 -> {
                        val loginResponse = RetroConnect.getInstance().parseResponse(apiResult.getResponse()!!, AutoLoginParser::class.java)
                        // Success needs both RESPONSECODE 1 and ERRCODE 0; every other outcome
                        // goes to the else branch.
                        if (loginResponse != null && loginResponse.RESPONSECODE == 1 && loginResponse.ERRCODE == 0) {
                            AppLocalData.initialize(applicationContext).put(Constants.rtnKey, loginResponse.RTN, Constants.commitStoreType)
                            AppLocalData.initialize(applicationContext).put(Constants.atnKey, loginResponse.ATN, Constants.commitStoreType)
                            AppLocalData.initialize(this).put(Constants.webViewUrlKey, loginResponse.RESPONSE.WEBVIEWURL, Constants.commitStoreType)
                            // GLASSBOXENABLE is stored under Constants.glassboxEnableKey and read back
                            // just below.
                            AppLocalData.initialize(this).put(Constants.glassboxEnableKey, loginResponse.RESPONSE.GLASSBOXENABLE, Constants.commitStoreType)

                            try {
                                // A non-numeric MAXPHOTOADD falls back to Constants.defaultMaxPhotoCount.
                                val maxVal = loginResponse.RESPONSE.MAXPHOTOADD.toInt()
                                // The photo limit is stored with the apply store type, while the
                                // other values here use commit.
                                AppLocalData.initialize(this).put(Constants.maximumPhotoCountKey, maxVal, Constants.applyStoreType)
                            } catch (ignore: Exception) {
                                AppLocalData.initialize(this).put(Constants.maximumPhotoCountKey, Constants.defaultMaxPhotoCount, Constants.applyStoreType)
                            }

                            // The member details are stored only when the block is present, so
                            // earlier stored values stay when it is missing.
                            if (loginResponse.RESPONSE.GLASSBOXEMEMBERINFO != null) {
                                AppLocalData.initialize(this).put(Constants.memberAgeKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.AGE, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.memberResidentialKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.RESIDENTIAL, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.memberProfileCreatedByKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.PROFILECREATEDBY, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.memberSinceDayKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.MEMBERSINCEDAY, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.memberProfileFromKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.PROFILEFROM, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.membershipTypeKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.MEMBERSHIPTYPE, Constants.commitStoreType)
                                AppLocalData.initialize(this).put(Constants.memberGenderKey, loginResponse.RESPONSE.GLASSBOXEMEMBERINFO.GENDER, Constants.commitStoreType)
                            }
                            val glassboxEnabled = AppLocalData.initialize(applicationContext).get(Constants.glassboxEnableKey, "0")!!
                            if (glassboxEnabled == "1") {
                                Constants.logAnalyticsEvent(this, "3", true)
                            }
                            Constants.setCookieReset(applicationContext, loginResponse.RESPONSE.COOKIERESET)

                            val moveToHome = Intent(applicationContext, HomeScreenActivity::class.java)
                            moveToHome.putExtra(Constants.firebaseActionKey, mViewModel.notifyTitle)
                            // pushCode is non-zero only when set from the launch intent or from a
                            // deep link message type, so ordinary launches open home with just the
                            // title extra.
                            if (mViewModel.pushCode != 0) {
                                moveToHome.putExtra(Constants.webviewNotificationKey, loginResponse.RESPONSE.WEBVIEWNOTIFICATION)
                                moveToHome.putExtra(Constants.messageTypeKey, mViewModel.pushCode)
                                moveToHome.putExtra(Constants.notificationIdKey, mViewModel.notificationId)
                                moveToHome.putExtra(Constants.customerSupportNoKey, mViewModel.notifyBody)
                                moveToHome.putExtra(Constants.webUrlKey, payload)
                                moveToHome.putExtra(Constants.pnLandingTypeKey, landingType)
                            }
                            startActivity(moveToHome)
                            finish()

                        } else {
                            // Error 61: offer a retry, at most twice
                            if (loginResponse != null && loginResponse.ERRCODE == 61 && retryCount < 2) {
                                retryCount++
                                Handler().postDelayed({ showRetryButton() }, 500)
                                return
                            }
                            // A deactivated profile keeps its message text and contact numbers in
                            // fields and then logs out. The type 5 branch later passes these to
                            // LoginActivity because profileStatus is "1".
                            if (loginResponse != null && loginResponse.RESPONSECODE == 2 && loginResponse.ERRCODE == 1 && loginResponse.RESPONSE.PROFILEDEACTIVATESTATUS=="1") {
                                profileStatus = loginResponse.RESPONSE.PROFILEDEACTIVATESTATUS
                                title = loginResponse.RESPONSE.MSGERR.TITLE
                                body = loginResponse.RESPONSE.MSGERR.BODY
                                cta = loginResponse.RESPONSE.MSGERR.CTA
                                wcta = loginResponse.RESPONSE.MSGERR.WCTA
                                callNumber = loginResponse.RESPONSE.CALLINGNUMBER
                                whatsappNumber = loginResponse.RESPONSE.CONTACTWTNUMBER
                                mViewModel.logout()
                            } else {
                                startActivity(Intent(applicationContext, LoginActivity::class.java))
                                finish()
                            }
                        }
                    }
                    12 -> {
                        val response = RetroConnect.getInstance().parseResponse(apiResult.getResponse()!!, DeepLinkResponse::class.java)!!
                        // The linked id must equal the stored member id for the auto login to run;
                        // otherwise the user is logged out.
                        var memberId = response.RESPONSE.ID
                        val msgType = response.RESPONSE.MSGTYPE
                        val commonData = response.RESPONSE.COMMONDATA
                        if (!msgType.isNullOrEmpty()) {
                            mViewModel.pushCode = msgType.toInt()
                            // For message type "410", the stored id replaces the linked one, so
                            // the comparison below always passes.
                            if (msgType == "410") {
                                memberId = AppLocalData.initialize(this).get(Constants.matriIdKey, "").toString()
                            }
                        }
                        if (!commonData.isNullOrEmpty()) {
                            mViewModel.commonData = commonData
                        }
                        AppLocalData.initialize(this).get(Constants.matriIdKey, "").toString()
                        if (memberId == AppLocalData.initialize(this).get(Constants.matriIdKey, "").toString()) {
                            // msgType is passed as the push code string for this auto login, and
                            // pushCode was set from it above.
                            mViewModel.autoLogin(memberId, msgType)
                        } else {
                            mViewModel.logout()
                        }
                    }
                    5 -> {
                        val mobileNo = AppLocalData.initialize(this).get(Constants.mobileNoKey, "").toString()
                        // The clear-task and new-task flags make LoginActivity the only activity
                        // left in the task.
                        if (mobileNo != "" && Constants.getRegisterId(this) != "") {
                            val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (profileStatus == "1") {
                                loginIntent.putExtra("Title", title)
                                loginIntent.putExtra("Body", body)
                                loginIntent.putExtra("Cta", cta)
                                loginIntent.putExtra("Wcta", wcta)
                                loginIntent.putExtra("ProfileActivateStatus", profileStatus)
                                loginIntent.putExtra("CallNum", callNumber)
                                loginIntent.putExtra("WhastappNum", whatsappNumber)
                            }
                            startActivity(loginIntent)
                            finish()
                        } else {
                            // languageKey is set to true before the language screen opens. The
                            // error branch below does the same.
                            AppLocalData.initialize(applicationContext).put(Constants.languageKey, true, Constants.commitStoreType)
                            startActivity(Intent(applicationContext, LanguageWebViewActivity::class.java))
                            finish()
                        }
                    }
                }
            } else if (apiResult.getResponseType() == Constants.responseTypeError) {
                val mobileNo = AppLocalData.initialize(this).get(Constants.mobileNoKey, "").toString()

                // With a mobile number and session token this opens login. Otherwise it sets
                // languageKey and opens the language screen.
                if (mobileNo != "" && Constants.getRegisterId(this) != "") {
                    startActivity(Intent(applicationContext, LoginActivity::class.java))
                } else {
                    AppLocalData.initialize(applicationContext).put(Constants.languageKey, true, Constants.commitStoreType)
                    startActivity(Intent(applicationContext, LanguageWebViewActivity::class.java))
                }
                // Both error routes close the splash screen.
                finish()
            }
        }
    }

}
