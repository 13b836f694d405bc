/*
 * Runs the phone-number login screen. The user either types a number, after choosing a country
 * from a server-supplied list, or signs in with the Truecaller OAuth SDK. Network work goes
 * through LoginViewModel, and every result comes back through its resultLiveData into
 * handleApiResponse. That method switches on the request type: it shows or hides the loader, fills
 * the country list, starts the Truecaller flow when the server flag allows it, and on login
 * success writes session values to AppLocalData before opening the OTP or home screen. The number
 * field, country list and submit button are checked and toggled by listeners set up in onCreate.
 */
package nortetor.app.view.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Task
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcOAuthData
import com.truecaller.android.sdk.oAuth.TcOAuthError
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions

import java.math.BigInteger
import java.security.SecureRandom
import java.util.HashMap
import java.util.Locale

import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.analytics.EventTracker
import nortetor.app.databinding.ActivityLoginBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.GetOtpParser
import nortetor.app.model.entity.CountryCodeListResponse
import nortetor.app.model.entity.CountryItem
import nortetor.app.model.entity.TrueCallerFlagResponse
import nortetor.app.model.entity.TrueCallerLoginParser
import nortetor.app.view.BaseActivity
import nortetor.app.view.HomeScreenActivity
import nortetor.app.view.LanguageWebViewActivity
import nortetor.app.view.WebviewActivity
import nortetor.app.viewmodel.login.LoginViewModel

/**
 * The activity is its own TextWatcher for the mobile number field and its own CountryCodeListener
 * for the country adapter, so both typing and picking a country end in validateMobileNumber.
 */
class LoginActivity : BaseActivity(), TextWatcher, CountryCodeAdapter.CountryCodeListener{

    var verificationRequired = false
    lateinit var mBinding: ActivityLoginBinding
    lateinit var mViewModel: LoginViewModel
    lateinit var mProgressDialog: ProgressDialog
    /**
     * Despite its name, this flag guards only the phone-number hint request.
     * requestPhoneNumberHint sets it once and nothing here resets it, so the hint picker opens at
     * most once per activity instance.
     */
    var tcFlowStarted = false
    lateinit var countryAdapter: CountryCodeAdapter
    /**
     * Tracks whether the country list card is open, so a tap on the country row can toggle between
     * the list and the number input.
     */
    var countryListShown = false
    /**
     * Zero means no country is chosen yet; the country-list branch of handleApiResponse checks for
     * it. The value 91 switches validateMobileNumber to the 10-digit rule.
     */
    var countryCode = 0
    var countryName = ""
    /**
     * Filled in the Truecaller flag branch of handleApiResponse just before the authorization
     * request, then read again in tcCallback.onSuccess. The same verifier must therefore be in
     * place across both calls.
     */
    var codeVerifier = ""
    /**
     * Set in onCreate from the saved app language and read only after the Truecaller flag
     * response, which can only arrive after onCreate has registered the observer.
     */
    lateinit var tcLocale: Locale

    /**
     * Request code passed with the notification permission request in onCreate.
     */
    val permissionRequestCode = 99

    /**
     * Receives the Truecaller SDK results. Every path sets verificationRequired, and the two
     * non-success paths move focus back to the manual number field, so the user can carry on
     * typing.
     */
    private val tcCallback = object : TcOAuthCallback {

        override fun onVerificationRequired(tcOAuthError: TcOAuthError?) {
            verificationRequired = true
            mBinding.mobileNumberEdit.requestFocus()
        }

        override fun onFailure(tcOAuthError: TcOAuthError) {
            mBinding.mobileNumberEdit.requestFocus()
            verificationRequired = true
            // Failure codes 14 and 2 are passed over silently. Any other code shows the SDK's
            // error message as a short toast.
            if(tcOAuthError.errorCode != 14
                && tcOAuthError.errorCode != 2){
                Toast.makeText(this@LoginActivity, tcOAuthError.errorMessage.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        // Hands the authorization code, together with the verifier made before the request, to the
        // view model for the server-side login.
        override fun onSuccess(tcOAuthData: TcOAuthData) {
            verificationRequired = true
            mViewModel.trueCallerLogin(codeVerifier, tcOAuthData.authorizationCode)
        }
    }

    /**
     * Back handling depends on the stored logout flag. After a logout ("1") the activity just
     * finishes. Otherwise all local data is wiped and the language screen opens as the root of a
     * fresh task.
     */
    val backCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val appLocal = AppLocalData.initialize(applicationContext)
            // The comparison ignores case, and a missing key yields the empty default, which
            // counts as not logged out.
            if (appLocal.get(Constants.logoutKey, "").toString()
                    .equals("1", true)
            ) {
                finish()
            }
            else {
                // clearAll runs before the language screen opens. With CLEAR_TASK and NEW_TASK on
                // the intent, that screen replaces every activity in the task.
                AppLocalData.initialize(applicationContext).clearAll()
                val intent = Intent(applicationContext, LanguageWebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {

        // The screen name is set before super.onCreate runs, so it is already recorded during
        // base-class setup.
        Constants.setScreenName(this, "login")
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so the system back gesture and backButton go through the same logic.
        onBackPressedDispatcher.addCallback(this, backCallback)
        Constants.applyLocale(this)
        mViewModel = LoginViewModel(this)
        mBinding.viewModel=mViewModel
        // Every loading, success and error result from the view model passes through
        // handleApiResponse on the main thread.
        mViewModel.resultLiveData.observe(this) {
            handleApiResponse(it)
        }
        // On Android 13 and later, notifications need a runtime permission. The request is made
        // only when it has not been granted yet, and the result is not handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, arrayOf<String?>(Manifest.permission.POST_NOTIFICATIONS), permissionRequestCode)
            }
        }
        val appLocal = AppLocalData.initialize(this)
        // The saved language code, defaulting to "tm", is mapped to the locale passed to the
        // Truecaller SDK. For example, "tl" gives Locale("te") and "mt" gives Locale("mr").
        // Unknown codes fall back to English.
        val savedLanguage = appLocal.get(Constants.appLanguageKey, "tm") as String?
        tcLocale = when {
            savedLanguage.equals("tm", true) -> {
                Locale("ta")
            }
            savedLanguage.equals("en", true) -> {
                Locale("en")
            }
            savedLanguage.equals("tl", true) -> {
                Locale("te")
            }
            savedLanguage.equals("ml", true) -> {
                Locale("ml")
            }
            savedLanguage.equals("kn", true) -> {
                Locale("kn")
            }
            savedLanguage.equals("mt", true) -> {
                Locale("mr")
            }
            savedLanguage.equals("bn", true) -> {
                Locale("bn")
            }
            savedLanguage.equals("hi", true) -> {
                Locale("hi")
            }
            savedLanguage.equals("pa", true) -> {
                Locale("pa")
            }
            // "or" and "gj" map to English, just like the else branch.
            savedLanguage.equals("or", true) -> {
                Locale("en")
            }
            savedLanguage.equals("gj", true) -> {
                Locale("en")
            }
            else -> {
                Locale("en")
            }
        }
        // Pre-fill phone number if it was previously entered
        mViewModel.phoneNumber.set(AppLocalData.initialize(applicationContext).get(Constants.mobileNoKey, "").toString())

        // Posted so that it runs after pending layout and binding work; the cursor then lands
        // after the pre-filled number instead of at position 0.
        mBinding.mobileNumberEdit.post {
            mBinding.mobileNumberEdit.text?.let {
                mBinding.mobileNumberEdit.setSelection(it.length)
            }
        }

        //set message for progress dialog
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage(getString(R.string.loading))
        mProgressDialog.setCanceledOnTouchOutside(false)
        // The loader cannot be dismissed by the user. It closes only when handleApiResponse sees
        // responseTypeSuccess or responseTypeError.
        mProgressDialog.setCancelable(false)
        // The submit button starts grey and turns sandal only after validateMobileNumber accepts a
        // number.
        mBinding.flSubmit.setBackgroundResource(R.drawable.grey_btn_border)
        mBinding.mobileNumberEdit.addTextChangedListener(this)

        // Pressing Done on the keyboard submits the number just as the submit button would,
        // through the view model.
        mBinding.mobileNumberEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    mViewModel.submitPhoneNumber()
                    true
                }
                else -> false
            }
        }

        // The caller can open this screen with a deactivated-profile message. The dialog is shown
        // only if all six extras are present and not empty; otherwise they are ignored.
        val profileStatus = intent?.getStringExtra("ProfileActivateStatus")

        if (profileStatus != null && profileStatus != ""){

            val title = getIntent()?.getStringExtra("Title")
            val body = getIntent()?.getStringExtra("Body")
            val cta = getIntent()?.getStringExtra("Cta")
            val ctaW = getIntent()?.getStringExtra("Wcta")
            val callNum = getIntent()?.getStringExtra("CallNum")
            val whatsappNum = getIntent()?.getStringExtra("WhastappNum")

            // Note that the WhatsApp number is read from the extra key spelled "WhastappNum".
            if (title != "" && title != null && body != "" && body != null && cta != "" && cta != null && ctaW != "" && ctaW != null && callNum != "" && callNum != null && whatsappNum != "" && whatsappNum != null){
                showProfileDeactivatedDialog(title,body,cta,ctaW,callNum,whatsappNum)
            }
        }

        // The icon shows the other language: the English icon while Tamil ("tm") is active, and
        // the Tamil icon for every other language.
        if(Constants.getAppLanguage(this)=="tm"){
            mBinding.clickIcon.setImageResource(R.drawable.ic_english)
        }
        else{
            mBinding.clickIcon.setImageResource(R.drawable.ic_tamil)
        }

        // Both calls are asynchronous; their results come back as separate request types in
        // handleApiResponse. The Truecaller flag check is skipped below Android 7.0, so the
        // Truecaller flow can never start there.
        mViewModel.loadCountryList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mViewModel.checkTrueCallerEnabled()
        }

        // Builds the consent text with two tappable links, each opening WebviewActivity with its
        // own page URL. If either anchor cannot be found, indexOf returns -1 and setSpan throws.
        // The empty catch then leaves the text view with its layout text and no links.
        try {
            val string = getString(R.string.registration_frm_txt_click_accept_condition)
            val spannableString = SpannableString(string)
            val text =
                resources.getString(R.string.registration_frm_txt_click_accept_condition)

            val termsSpan = object : ClickableSpan() {

                override fun onClick(widget: View) {

                    val termsIntent = Intent(applicationContext, WebviewActivity::class.java)
                    termsIntent.putExtra(Constants.webViewUrlKey, "https://www.app.example/terms.html")
                    startActivity(termsIntent)

                }


                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.BLACK
                    ds.isUnderlineText = true
                }
            }
            val privacySpan = object : ClickableSpan() {

                override fun onClick(widget: View) {

                    val privacyIntent = Intent(applicationContext, WebviewActivity::class.java)
                    privacyIntent.putExtra(
                        Constants.webViewUrlKey,
                        "https://www.app.example/privacy-policy.html"
                    )
                    startActivity(privacyIntent)

                }


                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.BLACK
                    ds.isUnderlineText = true
                }
            }
            // The terms link covers 3 characters from the first capital "T" in the string; for
            // example, an anchor at index 20 spans 20 to 23.
            spannableString.setSpan(
                termsSpan,
                text.indexOf("T"),
                text.indexOf("T") + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The privacy link covers 14 characters from the first occurrence of "Privacy".
            spannableString.setSpan(
                privacySpan,
                text.indexOf("Privacy"),
                text.indexOf("Privacy") + 14,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBinding.textView.isClickable = true
            // ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod. The
            // transparent highlight stops a colored flash on tap.
            mBinding.textView.movementMethod = LinkMovementMethod.getInstance()
            mBinding.textView.text = spannableString
            mBinding.textView.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
        }

        // After a logout there is no earlier screen to go back to, so the back button is hidden.
        // The system back gesture still reaches backCallback.
        if (AppLocalData.initialize(applicationContext).get(Constants.logoutKey, "").toString()
                .equals("1", true)
        ) {
            mBinding.backButton.visibility = View.GONE
        }

        mBinding.backButton.setOnClickListener({
            onBackPressedDispatcher.onBackPressed()
        })

        // Each touch resets the label prompt. The first touch also starts the phone-number hint
        // request; after that, tcFlowStarted blocks it.
        mBinding.mobileNumberEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                mBinding.enterMobileLabel.text = getString(R.string.enter_mobile_no)
                if(!tcFlowStarted){
                    requestPhoneNumberHint()
                }
                // Returning false lets the EditText still handle the touch itself, for focus,
                // cursor placement and the keyboard.
                return false
            }
        })

        // The number field is usable only while a country name is shown. Without one, the country
        // error appears and the field is disabled, which forces a country choice first.
        mBinding.mobileNumberEdit.setOnFocusChangeListener { view: View?, _ ->
            if (mBinding.countryName.text != null && mBinding.countryName.text != "") {
                mBinding.countryNameError.visibility = View.GONE
                mBinding.mobileNumberEdit.isEnabled = true
            } else {
                mBinding.countryNameError.visibility = View.VISIBLE
                mBinding.mobileNumberEdit.isEnabled = false
            }
        }

        mBinding.countryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any change to the country label re-enables the number field and checks the current
            // text again under the new country's rules. For example, switching away from 91 lifts
            // the 10-character limit to 50.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.mobileNumberEdit.isEnabled = true
                validateMobileNumber(mBinding.mobileNumberEdit.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                mBinding.enterMobileLabel.text = getString(R.string.enter_mobile_no)
            }
        })

        // Hides the keyboard first, so the country list is not covered. Any exception from the
        // input manager is ignored.
        mBinding.countryCodeLayout.setOnClickListener {
            try {
                val inputManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputManager.isActive) {
                    val view = currentFocus
                    inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
                }
            } catch (e: Exception) {
            }
            mBinding.enterMobileLabel.text = getString(R.string.select_your_countrycode)
            // Toggles between the country list and the number input. Opening the list hides the
            // field and submit button and flips the arrow; closing it goes through
            // showMobileInput, the same path used after a selection.
            if (countryListShown) {
                showMobileInput()
                countryListShown = false
            } else {
                mBinding.mobileNumberEdit.visibility = View.GONE
                mBinding.flSubmit.visibility = View.GONE
                mBinding.recyclerCard.visibility = View.VISIBLE
                mBinding.dropDown.setImageResource(R.drawable.ic_drop_up)
                countryListShown = true
                mBinding.countryCodeLayout.background = getDrawable(R.drawable.bg_red_line)
            }
        }

    }

    //obtain the phone number
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // Handles the result of the phone-number hint picker. The launcher is created as a
            // property initializer, so it is registered during construction, before the activity
            // starts. An empty result, or any exception, for example when the user dismissed the
            // picker, opens the keyboard so the number can be typed instead.
            try {
                val phoneNumber = Identity.getSignInClient(this)
                    .getPhoneNumberFromIntent(it.data)
                if (phoneNumber.isNotEmpty()) {
                    // Strips a leading optional "+", an optional "1" and then "91". For example,
                    // "+919876543210" becomes "9876543210". A number without that prefix is stored
                    // unchanged.
                    mViewModel.phoneNumber.set(phoneNumber.replace(Regex("^\\+?1?91"), ""))
                } else {
                    showKeyboardDelayed()
                }
            } catch (e: Exception) {
                showKeyboardDelayed()
            }
        }

    /**
     * The 500 ms delay on the main looper gives the hint picker or dialog time to close before the
     * keyboard is requested for the number field.
     */
    fun showKeyboardDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            Constants.showSoftKeyboard(this, mBinding.mobileNumberEdit)
        }, 500)
    }

    // On every text change check if mobile number is valid
    fun validateMobileNumber(mobileNumber: String?){
        // Called on every edit of the number and on every country change. For code 91,
        // Constants.isValidMobileNumber decides validity and input is capped at 10 characters. For
        // any other code, 5 or more trimmed characters count as valid, with a 50-character cap. A
        // valid number sets mobileValidationStarted and otpRequired on the view model and styles
        // the field and button as ready.
        if (mobileNumber != null) {
            if (countryCode == 91) {
                // The filter is applied again on every call. Here a pasted 12-character number is
                // cut to 10 as the limit takes effect.
                mBinding.mobileNumberEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                if(Constants.isValidMobileNumber(mobileNumber.trim().toString())){
                    mViewModel.mobileValidationStarted=true
                    mViewModel.otpRequired=true
                    mBinding.mobileNumberEdit.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black
                        )
                    )
                    mBinding.mobileError.visibility = View.GONE
                    mBinding.flSubmit.setBackgroundResource(R.drawable.sandal_btn_border)
                }
                else{
                    // Errors show only after the field has once held a valid number, so a user
                    // typing the first digits sees no red text. otpRequired is cleared either way
                    // once validation has started.
                    if (mViewModel.mobileValidationStarted){
                        mViewModel.otpRequired=false
                        showMobileError()
                    }
                }
            }
            else{
                // For example, "12345" passes here while "1234" does not, whatever the digits are.
                if(mobileNumber.trim().toString().length >=5){
                    mBinding.mobileNumberEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                    mViewModel.mobileValidationStarted=true
                    mViewModel.otpRequired=true
                    mBinding.mobileNumberEdit.setTextColor(ContextCompat.getColor(this,R.color.black))
                    mBinding.mobileError.visibility = View.GONE
                    mBinding.flSubmit.setBackgroundResource(R.drawable.sandal_btn_border)
                }
                else{
                    if (mViewModel.mobileValidationStarted){
                        mViewModel.otpRequired=false
                        showMobileError()
                    }
                }
            }
        }
    }

    //request for phone number hint
    fun requestPhoneNumberHint() {
        // The hint request runs only once per activity instance.
        if (!tcFlowStarted) {
            val request: GetPhoneNumberHintIntentRequest =
                GetPhoneNumberHintIntentRequest.builder()
                    .build()
            // The flag is set before the task completes, so a failed or cancelled hint is not
            // retried on later touches.
            tcFlowStarted = true
            val mainTask: Task<PendingIntent> =
                Identity.getSignInClient(this).getPhoneNumberHintIntent(request)
            mainTask
                .addOnSuccessListener({
                    try {
                        // The hint PendingIntent is launched through the pre-registered launcher.
                        // If it cannot be launched, or the task fails, the keyboard is shown
                        // instead.
                        activityResultLauncher.launch(
                            IntentSenderRequest.Builder(it)
                                .build()
                        )
                    } catch (e: Exception) {
                        showKeyboardDelayed()
                    }
                })
                .addOnFailureListener {
                    showKeyboardDelayed()
                }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    /**
     * Only this callback does any work. It reads the whole field text again instead of the changed
     * range, so each keystroke checks the full number.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        validateMobileNumber(mBinding.mobileNumberEdit.text.toString())
    }

    // For setting the country code list
    fun setupCountryList(ccList: ArrayList<CountryItem>) {
        // Selecting a row calls back into onCountrySelected through the listener set on the
        // adapter.
        val layoutManager = LinearLayoutManager(applicationContext)
        mBinding.countryCodeRecycler.layoutManager = layoutManager
        countryAdapter = CountryCodeAdapter(this, ccList)
        countryAdapter.setListener(this)
        mBinding.countryCodeRecycler.adapter = countryAdapter
    }

    // To set a particular country name
    override fun onCountrySelected(ccKey: Int, ccName: String, ccCode: Int) {
        // Stores the chosen code and name, then closes the list. Setting the label also fires the
        // countryName TextWatcher, which re-enables the field and checks the number against the
        // new code.
        countryCode = ccCode
        countryName = ccName
        // Country names are rendered as HTML. The overload that takes flags exists only from
        // Android 7.0, so older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.countryName.text = Html.fromHtml(ccName, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mBinding.countryName.text = Html.fromHtml(ccName)
        }
        showMobileInput()
        countryListShown = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 100 are passed to the Truecaller SDK; other request codes
        // go only to the base class.
        if (requestCode == 100) {
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK instance is cleared when the activity is destroyed, so a new instance of this
        // screen must run TcSdk.init again through the flag response.
        TcSdk.clear()
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, not just on first creation, so returning from another screen
        // counts as a new view.
        EventTracker.logScreenView(this, "reglogin-mobileno")
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Shows a non-cancellable popup with server- or intent-supplied text. It offers a dial action
     * and a WhatsApp action and can only be dismissed with its close button.
     */
    fun showProfileDeactivatedDialog( title: String, body: String, cta: String, ctaW: String, callNum: String, whatsappNum: String){

        val dialog = Dialog(this, R.style.Theme_D1NoTitleDim)
        // Neither back nor an outside tap closes the popup, and neither action button dismisses it
        // either.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.profiledeactivaete_popup)

        val titleText = dialog.findViewById<View>(R.id.title) as TextView
        titleText.text = title

        val bodyText = dialog.findViewById<View>(R.id.body) as TextView
        bodyText.text = body

        val ctaText = dialog.findViewById<View>(R.id.cta) as TextView
        ctaText.text = cta

        val whatsappCtaText = dialog.findViewById<View>(R.id.ctaw) as TextView
        whatsappCtaText.text = ctaW

        dialog.show()


        //on call button click
        val callButton = dialog.findViewById<View>(R.id.call) as LinearLayout
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The popup stays open underneath.
        callButton.setOnClickListener {
            val intent = Intent(ACTION_DIAL)
            intent.data = Uri.parse("tel:$callNum")
            startActivity(intent)
        }

        //on whatsapp button click
        val whatsappButton = dialog.findViewById<View>(R.id.whatsapp) as LinearLayout
        whatsappButton.setOnClickListener {
            Constants.sendWhatsAppMessage(this, whatsappNum, "")
        }

        //on close button click
        val closeButton = dialog.findViewById<View>(R.id.close_btn) as ImageView
        // The close button is the only way out of the popup.
        closeButton.setOnClickListener {
            dialog.cancel()
        }

    }


    /**
     * Marks the number as invalid: error text shown, the number in red, and the submit button grey
     * again.
     */
    fun showMobileError() {
        mBinding.mobileError.visibility = View.VISIBLE
        mBinding.mobileNumberEdit.setTextColor(ContextCompat.getColor(this, R.color.invalid_red))
        mBinding.flSubmit.setBackgroundResource(R.drawable.grey_btn_border)
    }

    /**
     * Restores the number input and closes the country list. It resets only visibility and
     * styling; the caller updates countryListShown.
     */
    fun showMobileInput() {
        mBinding.mobileNumberEdit.visibility = View.VISIBLE
        mBinding.flSubmit.visibility = View.VISIBLE
        mBinding.recyclerCard.visibility = View.GONE
        mBinding.dropDown.setImageResource(R.drawable.ic_drop_down)
        mBinding.countryCodeLayout.background = getDrawable(R.drawable.grey_rectangle)
    }

    /**
     * Asks for a fresh authorization code, with results arriving in tcCallback. The SDK is
     * initialized only in the flag branch of handleApiResponse.
     */
    fun onTrueCallerClicked(view: View?) {
        TcSdk.getInstance().getAuthorizationCode(this)
    }

    /**
     * Central handler for every view-model result. Anything that is not an ApiResult is ignored.
     * Success results close the loader and dispatch on getReqType: 1 is the number-login response,
     * 13 the country list, 15 the Truecaller flag and 16 the Truecaller login. Loading and error
     * results only show or hide the loader.
     */
    fun handleApiResponse(apiResult: Any?) {
        if (apiResult is ApiResult) {
            val responseType = apiResult.getResponseType()
            if (responseType == Constants.responseTypeSuccess) {
                // The loader is dismissed before parsing, so a response that fails to parse or
                // matches no request type still leaves the screen usable.
                mProgressDialog.dismiss()
                when (apiResult.getReqType()) {
                    1 -> {
                        //parse the value
                        val res = RetroConnect.getInstance().parseResponse(
                            apiResult.getResponse()!!,
                            GetOtpParser::class.java
                        )
                        // RESPONSECODE 1 with ERRCODE 0 is the only case that moves on to OTP
                        // verification.
                        if (res != null && res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            // MATRIID is stored only when present, so a value saved earlier is
                            // kept if the response has none.
                            if (res.RESPONSE.MATRIID != null) {
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.matriIdKey,
                                    res.RESPONSE.MATRIID!!,
                                    Constants.commitStoreType
                                )
                            }
                            AppLocalData.initialize(applicationContext).put(
                                Constants.mobileNoKey,
                                mViewModel.phoneNumber.get()!!,
                                Constants.commitStoreType
                            )
                            AppLocalData.initialize(applicationContext).put(
                                Constants.countryCodeKey,
                                countryCode,
                                Constants.commitStoreType
                            )
                            AppLocalData.initialize(applicationContext).put(
                                Constants.countryNameKey,
                                countryName,
                                Constants.commitStoreType
                            )
                            AppLocalData.initialize(applicationContext).put(
                                Constants.forRegistrationKey, false,
                                Constants.commitStoreType
                            )
                            AppLocalData.initialize(applicationContext).put(
                                Constants.glassboxEnableKey,
                                res.RESPONSE.GLASSBOXENABLE!!,
                                Constants.commitStoreType
                            )
                            // The OTP limit defaults to Constants.valueOne. It is replaced only by
                            // a non-blank OTPLIMIT that parses as an integer. For example, "3"
                            // gives 3, while "" or "abc" keep the default.
                            var otpLimit = Constants.valueOne.toInt()
                            if (res.RESPONSE.OTPLIMIT != null) {
                                if (res.RESPONSE.OTPLIMIT
                                        ?.trim()?.toString() != ""
                                ) {
                                    try {
                                        otpLimit =
                                            Integer.parseInt(res.RESPONSE.OTPLIMIT!!)
                                    } catch (exception: NumberFormatException) {
                                    }
                                }
                            }
                            val otpVerify = Intent(
                                applicationContext,
                                LoginOTPVerifyActivity::class.java
                            )
                            otpVerify.putExtra(
                                Constants.mobileNoKey,
                                mViewModel.phoneNumber.get()!!
                            )
                            otpVerify.putExtra(Constants.otpLimitKey, otpLimit)
                            startActivity(otpVerify)
                        } else if (res != null && res.RESPONSECODE == 2 && res.ERRCODE == 1 && res.RESPONSE.PROFILEDEACTIVATESTATUS == "1") {
                            // RESPONSECODE 2 with ERRCODE 1 and PROFILEDEACTIVATESTATUS "1" shows
                            // the deactivation popup, using the server's message and contact
                            // numbers.
                            showProfileDeactivatedDialog(res.RESPONSE.MSGERR.TITLE, res.RESPONSE.MSGERR.BODY, res.RESPONSE.MSGERR.CTA, res.RESPONSE.MSGERR.WCTA, res.RESPONSE.CALLINGNUMBER, res.RESPONSE.CONTACTWTNUMBER)
                        } else {
                            // LOGINFLAG "0" takes the registration path: the entered number and
                            // country are saved with forRegistrationKey true, and the home screen
                            // opens. Any other failure shows the server's MSG as a toast.
                            if (res?.RESPONSE?.LOGINFLAG != null && res.RESPONSE?.LOGINFLAG == "0") {
                                AppLocalData.initialize(this).put(
                                    Constants.webViewUrlKey,
                                    res.RESPONSE.WEBVIEWURL,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.mobileNoKey,
                                    mViewModel.phoneNumber.get()!!,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.countryCodeKey,
                                    countryCode,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.countryNameKey,
                                    countryName,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.forRegistrationKey, true,
                                    Constants.commitStoreType
                                )

                                try {
                                    // A null or non-numeric MAXPHOTOADD falls back to
                                    // Constants.defaultMaxPhotoCount.
                                    val maxPhoto = Integer.parseInt(res.RESPONSE.MAXPHOTOADD)
                                    // On this registration path the photo limit is written with
                                    // alternateStoreType, while every other value here uses
                                    // commitStoreType.
                                    AppLocalData.initialize(this).put(
                                        Constants.maximumPhotoCountKey, maxPhoto,
                                        Constants.alternateStoreType
                                    )
                                } catch (exception: Exception) {
                                    AppLocalData.initialize(this).put(
                                        Constants.maximumPhotoCountKey,
                                        Constants.defaultMaxPhotoCount,
                                        Constants.alternateStoreType
                                    )
                                }

                                // The home screen is opened without clearing flags, so this login
                                // screen stays on the back stack.
                                val homeIntent = Intent(
                                    applicationContext,
                                    HomeScreenActivity::class.java
                                )
                                startActivity(homeIntent)
                                // Both analytics calls run after startActivity, so they are sent
                                // while the next screen is already launching.
                                AppsFlyerLib.getInstance().logEvent(
                                    applicationContext,
                                    "Register-Mobile",
                                    HashMap()
                                )
                                EventTracker.logEvent(this@LoginActivity.applicationContext, "Registration","mobileno","Submitted")
                            } else {
                                // htmlToSpanned receives a possibly null message when the response
                                // failed to parse.
                                Toast.makeText(
                                    applicationContext,
                                    Constants.htmlToSpanned(res?.RESPONSE?.MSG),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    13 -> {
                        //parse the value
                        val countryListResponse = RetroConnect.getInstance().parseResponse(
                            apiResult.getResponse()!!,
                            CountryCodeListResponse::class.java
                        )
                        // Only a successful country response changes anything. A failed one leaves
                        // the list empty and the label unchanged.
                        if (countryListResponse != null && countryListResponse.RESPONSECODE == 1 && countryListResponse.ERRCODE == 0) {
                            // The adapter is created only for a non-empty list, so an empty
                            // TOPCOUNTRYLIST leaves the recycler without an adapter.
                            if (countryListResponse.RESPONSE
                                    .TOPCOUNTRYLIST
                                    .size > 0
                            ) {
                                setupCountryList(
                                    countryListResponse.RESPONSE
                                        .TOPCOUNTRYLIST
                                )
                            }
                            // A country saved after an earlier login is restored first. The stored
                            // code is cast to Int, with 0 meaning nothing was saved.
                            countryName = AppLocalData.initialize(applicationContext).get(
                                Constants.countryNameKey, ""
                            ) .toString()
                            countryCode = AppLocalData.initialize(applicationContext).get(
                                Constants.countryCodeKey, 0
                            ) as Int
                            // A saved code is looked up in the list and the label shows that
                            // entry's VALUE. If the code is not in the list, the label stays as it
                            // was while countryCode keeps the saved value. The loop does not stop
                            // early, so the last matching entry wins.
                            if (countryCode != 0) {
                                for (i in countryListResponse.RESPONSE
                                    .TOPCOUNTRYLIST
                                    .indices) {
                                    if (countryListResponse.RESPONSE
                                            .TOPCOUNTRYLIST[i].CCODE == countryCode
                                    ) {
                                        countryName = countryListResponse.RESPONSE
                                            .TOPCOUNTRYLIST[i].VALUE
                                        if (Build.VERSION.SDK_INT
                                            >= Build.VERSION_CODES.N
                                        ) {
                                            mBinding.countryName.text = Html.fromHtml(
                                                countryName,
                                                Html.FROM_HTML_MODE_LEGACY
                                            )
                                        } else {
                                            mBinding.countryName.text = Html.fromHtml(countryName)
                                        }
                                    }
                                }
                            } else {
                                // With nothing saved, the server's suggested CCODE is used when it
                                // is non-zero. For example, CCODE 91 sets countryCode to 91 and
                                // the label to the matching entry. Setting the label fires its
                                // watcher, which enables the number field.
                                if (countryListResponse.RESPONSE
                                        .CCODE != 0
                                ) {
                                    countryCode = countryListResponse.RESPONSE
                                        .CCODE
                                    for (i in countryListResponse.RESPONSE
                                        .TOPCOUNTRYLIST.indices) {
                                        if (countryListResponse.RESPONSE
                                                .TOPCOUNTRYLIST[i].CCODE == countryCode
                                        ) {
                                            countryName = countryListResponse.RESPONSE
                                                .TOPCOUNTRYLIST[i].VALUE
                                            if (Build.VERSION.SDK_INT
                                                >= Build.VERSION_CODES.N
                                            ) {
                                                mBinding.countryName.text = Html.fromHtml(
                                                    countryName,
                                                    Html.FROM_HTML_MODE_LEGACY
                                                )
                                            } else {
                                                mBinding.countryName.text = Html.fromHtml(
                                                    countryName
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    15 -> {
                        // TrueCaller flag check
                        val res = RetroConnect.getInstance().parseResponse(apiResult.getResponse()!!, TrueCallerFlagResponse::class.java)
                        // The SDK is set up only when the server returns TRUECALLENABLE "1".
                        // Otherwise nothing happens, and manual entry stays the only path.
                        if (res != null && res.RESPONSECODE == 1 && res.ERRCODE == 0 && res.RESPONSE != null && res.RESPONSE.TRUECALLENABLE == "1") {
                            // TrueCaller SDK is only initialised on Android 7.0+
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The SDK is built with the login callback and fixed styling and
                                // option values. init must come before any getInstance call below.
                                val tcOAuthOptions = TcSdkOptions
                                    .Builder(this, tcCallback)
                                    .sdkOptions(32)
                                    .buttonColor(Color.parseColor("#F1BA11"))
                                    .buttonTextColor(Color.parseColor("#212529"))
                                    .loginTextPrefix(0)
                                    .ctaText(1)
                                    .buttonShapeOptions(256)
                                    .footerType(1)
                                    .consentTitleOption(0)
                                    .build()
                                TcSdk.init(tcOAuthOptions)
                                // When the OAuth flow cannot be used on this device, only
                                // verificationRequired is set and the user continues with manual
                                // entry.
                                if (TcSdk.getInstance().isOAuthFlowUsable) {
                                    TcSdk.getInstance().setLocale(tcLocale)
                                    // Generate random states to ensure no request tampering
                                    val oauthState = BigInteger(130, SecureRandom()).toString(32)
                                    TcSdk.getInstance().setOAuthState(oauthState)

                                    TcSdk.getInstance().setOAuthScopes(arrayOf("phone", "openid"))

                                    // The verifier is kept in the field because onSuccess must
                                    // send this same value with the authorization code. The
                                    // challenge derived from it is what the SDK receives now.
                                    codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
                                    val codeChallenge = CodeVerifierUtil.getCodeChallenge(codeVerifier)
                                    // A missing or empty challenge ends handleApiResponse here,
                                    // without asking for an authorization code.
                                    if (codeChallenge == null || codeChallenge.isEmpty())
                                        return
                                    TcSdk.getInstance().setCodeChallenge(codeChallenge)


                                    // Initiate OAuth flow by getting authorization code
                                    TcSdk.getInstance().getAuthorizationCode(this)
                                }
                                else{
                                    // Reached when the SDK reports the OAuth flow cannot be used;
                                    // the Truecaller prompt is not shown.
                                    verificationRequired = true
                                }
                            }
                        }
                    }
                    16 -> {
                        // Handles the Truecaller login result. On success it writes a full session
                        // (identity, tokens, photo limit, cookie reset flag and optional member
                        // details) and opens home as a new task.
                        val res = RetroConnect.getInstance().parseResponse(apiResult.getResponse()!!, TrueCallerLoginParser::class.java)
                        if (res != null && res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                            //store the matriid
                            if (res.RESPONSE.MATRIID != null && res.RESPONSE.MATRIID.length > 0) {
                                // The ID is stored only when present and not empty; otherwise any
                                // earlier value stays.
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.matriIdKey,
                                    res.RESPONSE.MATRIID,
                                    Constants.commitStoreType
                                )
                            }
                            AppLocalData.initialize(applicationContext).put(
                                Constants.mobileNoKey,
                                res.RESPONSE.MOBILENO,
                                Constants.commitStoreType
                            )
                            //store the country code
                            AppLocalData.initialize(applicationContext).put(
                                Constants.countryCodeKey,
                                res.RESPONSE.MCODE,
                                Constants.commitStoreType
                            )
                            //store that it is not a register request
                            AppLocalData.initialize(applicationContext).put(
                                Constants.forRegistrationKey, false,
                                Constants.commitStoreType
                            )
                            //store the glassbox info
                            AppLocalData.initialize(applicationContext).put(
                                Constants.glassboxEnableKey,
                                res.RESPONSE.GLASSBOXENABLE,
                                Constants.commitStoreType
                            )
                            //store the webview url
                            AppLocalData.initialize(this).put(
                                Constants.webViewUrlKey,
                                res.RESPONSE.WEBVIEWURL,
                                Constants.commitStoreType
                            )
                            // Unlike the number path, which still has to pass OTP, this path marks
                            // the user as logged in right away.
                            AppLocalData.initialize(this).put(
                                Constants.loggedInKey, true,
                                Constants.commitStoreType
                            )

                            //store the rtn token
                            AppLocalData.initialize(applicationContext).put(
                                Constants.rtnKey,
                                res.RTN,
                                Constants.commitStoreType
                            )

                            // The RTN and ATN tokens from the response's top level are stored next
                            // to the session flags.
                            AppLocalData.initialize(applicationContext).put(
                                Constants.atnKey,
                                res.ATN,
                                Constants.commitStoreType
                            )

                            // Same photo-limit fallback as on the number path, but written with
                            // commitStoreType.
                            try {
                                val maxPhoto = Integer.parseInt(res.RESPONSE.MAXPHOTOADD)
                                AppLocalData.initialize(this).put(
                                    Constants.maximumPhotoCountKey, maxPhoto,
                                    Constants.commitStoreType
                                )
                            } catch (exception: Exception) {
                                AppLocalData.initialize(this).put(
                                    Constants.maximumPhotoCountKey,
                                    Constants.defaultMaxPhotoCount,
                                    Constants.commitStoreType
                                )
                            }
                            // The cookie-reset value from the response is passed on to
                            // Constants.setCookieReset before the home screen opens.
                            Constants.setCookieReset(applicationContext, res.RESPONSE.COOKIERESET)
                            // Member details are written only when the response includes them;
                            // otherwise values saved earlier stay as they are.
                            if (res.RESPONSE.GLASSBOXEMEMBERINFO != null) {
                                // push glassbox info
                                AppLocalData.initialize(this).put(
                                    Constants.memberAgeKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.AGE,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.memberResidentialKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.RESIDENTIAL,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.memberProfileCreatedByKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.PROFILECREATEDBY,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.memberSinceDayKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.MEMBERSINCEDAY,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.memberProfileFromKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.PROFILEFROM,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.membershipTypeKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.MEMBERSHIPTYPE,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(this).put(
                                    Constants.memberGenderKey,
                                    res.RESPONSE.GLASSBOXEMEMBERINFO.GENDER,
                                    Constants.commitStoreType
                                )
                            }
                            // CLEAR_TASK with NEW_TASK removes this login screen and everything
                            // below it, so back from home does not return here.
                            val homeIntent = Intent(this, HomeScreenActivity::class.java)
                            homeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(homeIntent)
                        } else if (res != null && res.RESPONSECODE == 2 && res.ERRCODE == 1 && res.RESPONSE.PROFILEDEACTIVATESTATUS == "1") {
                            // Same deactivation rule and popup as the number-login response.
                            showProfileDeactivatedDialog(res.RESPONSE.MSGERR.TITLE, res.RESPONSE.MSGERR.BODY, res.RESPONSE.MSGERR.CTA, res.RESPONSE.MSGERR.WCTA, res.RESPONSE.CALLINGNUMBER, res.RESPONSE.CONTACTWTNUMBER)
                        } else {
                            // Registration path for a Truecaller user. The mobile number and
                            // country code come from the response, not from the input field, and
                            // forRegistrationKey is set to true.
                            if (res?.RESPONSE?.LOGINFLAG != null && res.RESPONSE.LOGINFLAG == "0") {
                                AppLocalData.initialize(this).put(
                                    Constants.webViewUrlKey,
                                    res.RESPONSE.WEBVIEWURL,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.mobileNoKey,
                                    res.RESPONSE.MOBILENO,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.countryCodeKey,
                                    res.RESPONSE.MCODE,
                                    Constants.commitStoreType
                                )
                                AppLocalData.initialize(applicationContext).put(
                                    Constants.forRegistrationKey, true,
                                    Constants.commitStoreType
                                )

                                try {
                                    val maxPhoto = Integer.parseInt(res.RESPONSE.MAXPHOTOADD)
                                    AppLocalData.initialize(this).put(
                                        Constants.maximumPhotoCountKey, maxPhoto,
                                        Constants.commitStoreType
                                    )
                                } catch (exception: Exception) {
                                    AppLocalData.initialize(this).put(
                                        Constants.maximumPhotoCountKey,
                                        Constants.defaultMaxPhotoCount,
                                        Constants.commitStoreType
                                    )
                                }

                                val homeIntent = Intent(
                                    applicationContext,
                                    HomeScreenActivity::class.java
                                )
                                startActivity(homeIntent)
                            }
                            else {
                                // Shown for any other outcome, including a response that failed to
                                // parse.
                                Toast.makeText(
                                    applicationContext,
                                    Constants.htmlToSpanned(res?.RESPONSE?.MSG),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                }
            } else if (responseType == Constants.responseTypeLoading) {
                // The loader appears only while the view model reports loading, and only once,
                // even if several loading results arrive.
                if (mViewModel.isLoading) {
                    if (!mProgressDialog.isShowing) {
                        mProgressDialog.show()
                    }
                }
            } else if (responseType == Constants.responseTypeError) {
                // On error the loader is closed with no message; any feedback is left to other
                // code.
                if (mProgressDialog.isShowing) {
                    mProgressDialog.dismiss()
                }
            }
        }
    }
}
