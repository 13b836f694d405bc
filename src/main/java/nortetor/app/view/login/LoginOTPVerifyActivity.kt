package nortetor.app.view.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.Locale
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.common.LocaleContextWrapper
import nortetor.app.common.SmsReceiver
import nortetor.app.databinding.ActivityLoginOtpVerifyBinding
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.BaseResponse
import nortetor.app.model.entity.OTPVerifyParser
import nortetor.app.view.ChangeLanguageDialog
import nortetor.app.view.HomeScreenActivity
import nortetor.app.view.PasteDetectEditText
import nortetor.app.viewmodel.login.LoginOtpViewModel

// This activity handles the OTP verification process for user login via mobile number.
// It extends AppCompatActivity and implements:
// - PasteDetectEditText.PasteListener for detecting pasted content in OTP input fields
// - ChangeLanguageDialog.LanguageChangeListener for handling language change events
class LoginOTPVerifyActivity : AppCompatActivity(), PasteDetectEditText.PasteListener ,
    ChangeLanguageDialog.LanguageChangeListener
{
    // Data binding object linked to the activity's layout (activity_login_otp_verify.xml)
    lateinit var mBinding: ActivityLoginOtpVerifyBinding
    // ViewModel holding logic and LiveData for handling OTP verification
    lateinit var mViewModel: LoginOtpViewModel
    // Progress dialog shown while a request is loading
    lateinit var mProgressDialog: ProgressDialog
    // These start false, so the first layout pass always applies one of the two branches.
    var keyboardShown = false
    var keyboardHidden = false
    // This records whether smsReceiver is currently registered, so onDestroy unregisters only a
    // registered receiver.
    var isReceiverRegistered = false
    // These variables store each digit of the 4-digit OTP entered by the user
    var otp1: String = ""
    // These mirror the text of etNo1 to etNo4 and are kept in sync by OtpTextWatcher.
    var otp2: String = ""
    var otp3: String = ""
    var otp4: String = ""
    // SMS receiver to automatically receive and process OTPs from SMS
    val smsReceiver  = SmsReceiver()
    // Adds a listener to detect when the software keyboard (soft keyboard) is shown or hidden.
    // Adjusts the main layout's constraints accordingly to hide or show parts of UI.
    fun addKeyboardListener() {
        // Keyboard height is the screen height minus the bottom of the visible frame. For a 2000
        // px screen, more than 300 px hidden (15%) counts as the keyboard being shown.
        mBinding.cnslMainView.viewTreeObserver.addOnGlobalLayoutListener {
            // Create a Rect to calculate visible layout space
            val visibleFrame = Rect()
            // Get the visible area of the screen
            mBinding.cnslMainView.getWindowVisibleDisplayFrame(visibleFrame)
            // Get the full screen height
            val screenHeight = mBinding.cnslMainView.rootView.height
            // Calculate how much of the screen is taken by the keyboard
            val keypadHeight = screenHeight - visibleFrame.bottom
            // If more than 15% of the screen is covered, assume keyboard is shown
            if (keypadHeight > screenHeight * 0.15) {
                // The global layout listener fires on every layout pass, and setting layoutParams
                // below causes another pass. The keyboardShown and keyboardHidden guards make each
                // branch run once per transition instead of reapplying params on every pass.
                if (!keyboardShown) {
                    keyboardShown = true; keyboardHidden = false
                    val params = mBinding.rlResendOTP.layoutParams as ConstraintLayout.LayoutParams
                    params.topToBottom = mBinding.submitContainer.id
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    mBinding.rlResendOTP.layoutParams = params
                }
            } else if (!keyboardHidden) {
                // This mirrors the shown branch. The same two constraint fields get the opposite
                // values, so rlResendOTP switches between the two anchorings on each
                // keyboard transition.
                keyboardHidden = true; keyboardShown = false
                val params = mBinding.rlResendOTP.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = ConstraintLayout.LayoutParams.UNSET
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.rlResendOTP.layoutParams = params

            }
        }
    }

    fun navigateAfterVerify() {
        val intent = Intent(this, HomeScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    // Shows the bottom sheet for selecting the app language
    fun showLanguageSheet() {
        // A new dialog is created on each call and shown under the "ChangeLang" tag. The activity
        // itself is passed as the listener, so onLanguageChanged restarts this screen.
        val bottomSheetDialog = ChangeLanguageDialog()
        bottomSheetDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Set context and the activity that should refresh if language is changed
        bottomSheetDialog.setDependencies(this, this)
        bottomSheetDialog.show(supportFragmentManager, "ChangeLang")
    }

    // Fills the OTP fields with an OTP saved from SMS and verifies it when all fields are filled.
    fun autoFillSavedOtp() {
        // Check if a saved OTP (from SMS) exists
        if (AppLocalData.Companion.initialize(this).get(Constants.smsOtpKey, "")
                .toString() != ""
        ) {
            // Get the saved OTP from local storage
            AppLocalData.Companion.initialize(this).get(Constants.smsOtpKey, "")
                .toString()
            // onPaste fills the fields only when the saved value is exactly 4 characters and
            // numeric. Any other value leaves the fields as they are, but the all-filled check
            // below still looks at the fields, so digits typed by hand also trigger verification.
            onPaste(
                AppLocalData.Companion.initialize(this)
                    .get(Constants.smsOtpKey, "").toString()
            )
            // If all OTP fields are filled, attempt OTP verification
            if (mBinding.otpInput1.text.toString().trim() != "" &&
                mBinding.otpInput2.text.toString().trim() != "" &&
                mBinding.otpInput3.text.toString().trim() != "" &&
                mBinding.otpInput4.text.toString().trim() != ""
            ) {
                // Verification runs before the saved value is overwritten. The saved value becomes
                // a single space, which still passes the outer non-empty check on a later call but
                // is ignored by onPaste because its length is not 4.
                mViewModel.verifyOtp()
                AppLocalData.Companion.initialize(this)
                    .put(Constants.smsOtpKey, " ", Constants.commitStoreType)
            }
        }
    }
    // Handler method for API results. Triggered whenever ViewModel posts a new API response.
    fun handleApiResult(result: Any?) {
        // First check if the received object is an instance of ApiResult
        if (result is ApiResult) {
            // result refers to the ApiResult object
            when (result.getResponseType()) {
                // The dialog is dismissed before the response is parsed, so every outcome of the
                // DONE state, including a failed parse, leaves no spinner on screen.
                Constants.responseTypeSuccess -> {
                    // If response type is DONE, dismiss loading spinner
                    mProgressDialog.dismiss()
                    // reqType 2 is the verify call and 3 is the resend call. Any other reqType is
                    // ignored after the dialog has been dismissed.
                    when (result.getReqType()) {
                        // result.response!! throws if the DONE result carries no body. Navigation
                        // happens only when RESPONSECODE is 1, ERRCODE is 0 and MSG equals
                        // "success" ignoring case. With any other MSG, the user stays on this
                        // screen.
                        2-> { // OTP verification response
                            // Parse the response into the OTPVerifyParser model
                            val loginOtpResponseModel = RetroConnect.getInstance().parseResponse(result.getResponse()!!, OTPVerifyParser::class.java)

                            // If response code and error code are successful and match expected values
                            if (loginOtpResponseModel != null && loginOtpResponseModel.RESPONSECODE == 1 && loginOtpResponseModel.ERRCODE == 0) {
                                // Check server message
                                if (loginOtpResponseModel.RESPONSE.MSG.equals("success", ignoreCase = true)) {
                                    // Save essential values in local storage
                                    AppLocalData.Companion.initialize(this)
                                        .put(Constants.webViewUrlKey, loginOtpResponseModel.RESPONSE.WEBVIEWURL, Constants.commitStoreType)
                                    AppLocalData.Companion.initialize(this)
                                        .put(Constants.loggedInKey, true, Constants.applyStoreType)
                                    AppLocalData.Companion.initialize(applicationContext)
                                        .put(Constants.rtnKey, loginOtpResponseModel.RTN, Constants.commitStoreType)
                                    AppLocalData.Companion.initialize(applicationContext)
                                        .put(Constants.atnKey, loginOtpResponseModel.ATN, Constants.commitStoreType)
                                    // Try to store maximum photo add count
                                    try {
                                        // MAXPHOTOADD arrives as a string. If it is null or
                                        // non-numeric (for example "abc"), parseInt throws and the
                                        // catch stores the getPhotoTypeTen value instead.
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.maximumPhotoCountKey, Integer.parseInt(
                                                loginOtpResponseModel.RESPONSE.MAXPHOTOADD
                                            ), Constants.applyStoreType
                                        )
                                    } catch (e: Exception) {
                                        // Fallback if parsing fails
                                        AppLocalData.Companion.initialize(this).put(Constants.maximumPhotoCountKey, Constants.defaultMaxPhotoCount, Constants.applyStoreType)
                                    }
                                    // Store the cookie reset value
                                    Constants.setCookieReset(
                                        applicationContext,
                                        loginOtpResponseModel.RESPONSE.COOKIERESET
                                    )
                                    // Save glass box member information if available
                                    if (loginOtpResponseModel.RESPONSE
                                            .GLASSBOXEMEMBERINFO != null
                                    ) {
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberAgeKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.AGE,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberResidentialKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.RESIDENTIAL,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberProfileCreatedByKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.PROFILECREATEDBY,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberSinceDayKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.MEMBERSINCEDAY,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberProfileFromKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.PROFILEFROM,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.membershipTypeKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.MEMBERSHIPTYPE,
                                            Constants.commitStoreType
                                        )
                                        AppLocalData.Companion.initialize(this).put(
                                            Constants.memberGenderKey,
                                            loginOtpResponseModel.RESPONSE
                                                .GLASSBOXEMEMBERINFO.GENDER,
                                            Constants.commitStoreType
                                        )
                                    }
                                    Constants.logAnalyticsEvent(this, "3", true)
                                    // Redirect to Home screen
                                    val intent = Intent(this, HomeScreenActivity::class.java)
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // Back from the home screen cannot return to this OTP screen
                                    // or to earlier login screens.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(intent)
                                }
                            } else {
                                // Invalid OTP entered
                                Toast.makeText(this, Constants.htmlToSpanned(getString(R.string.enter_correct_otp)),Toast.LENGTH_SHORT).show()
                            }
                        }
                        3 -> { // Resend OTP response
                            val loginOtpResponseModel = RetroConnect.getInstance().parseResponse(result.getResponse()!!,
                                    BaseResponse::class.java)

                            if (loginOtpResponseModel != null && loginOtpResponseModel.RESPONSECODE == 1 && loginOtpResponseModel.ERRCODE == 0) {
                                // Show confirmation toast
                                Toast.makeText(
                                    this,
                                    Constants.htmlToSpanned(getString(R.string.otp_sent_again)),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // MESSAGE is read through a safe call because parseResponse may
                                // return null. In that case the toast text comes from a null
                                // message.
                                Toast.makeText(
                                    this,
                                    Constants.htmlToSpanned(loginOtpResponseModel?.MESSAGE),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
                // If still loading, show the progress spinner
                Constants.responseTypeLoading -> {
                    // The spinner is shown only while the ViewModel reports loading and it is not
                    // already visible, so repeated loading results do not reopen it.
                    if (mViewModel.isLoading && !mProgressDialog.isShowing)
                        mProgressDialog.show()
                }
                // A failed call closes the spinner, as on the login screen
                Constants.responseTypeError -> {
                    if (mProgressDialog.isShowing) mProgressDialog.dismiss()
                }
                // Otherwise show the error message as a toast
                Constants.responseTypeMessage -> {
                    Toast.makeText(this, Constants.htmlToSpanned(result.getError()), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Manually sets a window flag on the provided activity.
     * This method is a helper function for showing or hiding window flags
     * using Window APIs directly.
     */
    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        // Any exception from reading or writing window attributes is swallowed, leaving the window
        // flags unchanged.
        try {
            val win = activity.window
            val winParams = win.attributes
            //add the flag
            if (on) {
                // OR sets only the given bits, and AND with the inverse clears only them. For
                // example, flags 0b0110 with bits 0b0010 become 0b0110 when on is true and 0b0100
                // when on is false.
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            //apply the new params
            win.attributes = winParams
        }catch (e:Exception){

        }
    }
    /**
     * Applies the selected app language to the current activity context.
     * This method maps the app's language codes into valid Java Locale codes.
     */
    private fun applyLocale() {
        // Get the app language
        val lang = Constants.getAppLanguage(this)

        // Map custom language codes to actual Java Locale-supported codes
        val mappedLang = when (lang) {
            "tm" -> "ta" // Tamil
            "mt" -> "mr" // Marathi
            "tl" -> "te" // Telugu
            else -> lang // Default to the same language code
        }

        //  Get the current screen display settings (density, size, etc.)
        val displayMetrics = resources.displayMetrics
        // configuration : Provides device-specific configuration like language, orientation, etc.
        val configuration = resources.configuration

        //  Set the new locale (language) using the mapped language code
        configuration.setLocale(Locale(mappedLang))

        //  Apply the updated locale configuration to the app resources

        resources.updateConfiguration(configuration, displayMetrics)


    }
    /**
     * Registers a BroadcastReceiver to listen for incoming SMS messages
     * using Google Play Services SMS Retriever API.
     * This method is typically used for automatically retrieving OTPs from SMS.
     */
    private fun registerSmsReceiver() {
        try{
        // Create an IntentFilter to listen for the SMS_RETRIEVED action broadcasted by Play Services
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)// Listen for OTP auto-detection
        }

        // Register the receiver depending on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13+, use the exported flag
            registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            // The flags overload of registerReceiver exists from API 33. The SMS_RETRIEVED
            // broadcast is sent by Play Services from another process, so the receiver is
            // registered as exported.
            registerReceiver(smsReceiver, intentFilter)
        }
        // The flag is set only after registerReceiver returns without throwing. If registration
        // throws, the catch leaves it false and onDestroy skips unregistering.
        isReceiverRegistered = true
        // Start listening for SMS using the Google SMS Retriever client
        SmsRetriever.getClient(this).startSmsRetriever()

        // Handle OTP receipt and timeout via the SmsReceiver interface
        smsReceiver.setOtpListener(object : SmsReceiver.OtpListener {
            // If an OTP is received, autofill it into the OTP fields
            override fun onOtpReceived() {
                // The callback carries no OTP. autoFillSavedOtp reads it back from local storage
                // under SMS_OTP_KEY.
                autoFillSavedOtp()
            }

            // Re-register for another attempt when requested
            override fun onTimeout() {
                // Another registration attempt is made only while the auto-start-later flag is
                // set. onResume clears that flag, so at most one deferred restart happens per
                // request.
                if (Constants.isAutoStartLater()) {
                    registerSmsReceiver()
                }
            }
        })
        }catch (e:Exception)
        {

        }
    }

    /**
     * Called when the activity is first created.
     * Initializes UI elements, ViewModel, result handling, keyboard listeners, and SMS receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  Set up data binding for the layout
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_otp_verify)
        mViewModel = LoginOtpViewModel(this)
        mBinding.viewModel = mViewModel
        // Get the api result handling
        mViewModel.resultLiveData.observe(this) {
            handleApiResult(it)
        }
        // Initialize loading spinner
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setMessage(getString(R.string.loading))
        // Both outside taps and Back are blocked, so only a DONE result dismisses this dialog.
        mProgressDialog.setCanceledOnTouchOutside(false)// Cannot dismiss by tapping outside
        mProgressDialog.setCancelable(false) // Cannot dismiss by pressing back
        // Show "Resend OTP" label with HTML formatting
        mBinding.resendOtpLabel.text = Constants.htmlToSpanned(getString(R.string.resend_otp))
        // Get the maximum number of resend attempts from intent, with a default value
        mViewModel.maxResendCount = (if(intent != null)  intent.getIntExtra(Constants.otpLimitKey, Constants.defaultOtpLimit) else   null)
        //Display a message showing OTP was sent to the mobile number (dynamic value from intent)
        mBinding.verifyLabel.text = Constants.htmlToSpanned(getString(R.string.verification_sent_to, (if(intent!=null) intent.getStringExtra(Constants.mobileNoKey) else null)))
        // Automatically listen for incoming SMS containing the OTP
        registerSmsReceiver()
        //  Add TextWatchers to each of the 4 OTP input fields for auto-navigation and validation
        mBinding.otpInput1.addTextChangedListener(OtpTextWatcher(mBinding.otpInput1))
        mBinding.otpInput2.addTextChangedListener(OtpTextWatcher(mBinding.otpInput2))
        mBinding.otpInput3.addTextChangedListener(OtpTextWatcher(mBinding.otpInput3))
        mBinding.otpInput4.addTextChangedListener(OtpTextWatcher(mBinding.otpInput4))
        //    Add paste listeners to allow handling pasted OTPs in each field
        mBinding.otpInput1.addPasteListener(this)
        mBinding.otpInput2.addPasteListener(this)
        mBinding.otpInput3.addPasteListener(this)
        mBinding.otpInput4.addPasteListener(this)
        // Add key listeners to detect DEL key press in each field
        mBinding.otpInput1.setOnKeyListener(OtpKeyListener())
        mBinding.otpInput2.setOnKeyListener(OtpKeyListener())
        mBinding.otpInput3.setOnKeyListener(OtpKeyListener())
        mBinding.otpInput4.setOnKeyListener(OtpKeyListener())
        // Handle keyboard "Done" action from the last field (4th input)
        mBinding.otpInput4.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done triggers verification only from etNo4. The other boxes have no editor
                // action listener.
                mViewModel.verifyOtp() // Trigger OTP verification when "Done" is pressed
                return@OnEditorActionListener true
            }
            false
        })
       // Make rlResendOTP visible after 30 seconds
        Handler().postDelayed({
            // The delayed callback can run after the user has left. Checking isFinishing avoids
            // changing views of an activity that is closing.
            if (!isFinishing)
                mBinding.rlResendOTP.visibility = View.VISIBLE
        }, 30000)

       //  Set focus to the first OTP input box when the activity starts
        mBinding.otpInput1.requestFocus()
        // Set language toggle button image and visibility based on current language
        var appLang = Constants.getAppLanguage(this)
        // The toggle shows the icon of the other language. In "tm" it offers English and hides
        // existingAccountLabel; every other code offers Tamil.
        if (appLang == "tm") {
            mBinding.ivChangeLang.setImageResource(R.drawable.ic_english) // Show English icon
            mBinding.existingAccountLabel.visibility = View.GONE
        } else {
            mBinding.ivChangeLang.setImageResource(R.drawable.ic_tamil) // Show Tamil icon
            mBinding.existingAccountLabel.visibility = View.VISIBLE
        }
        addKeyboardListener()// Adjust layout when keyboard is shown/hidden

    }

    /**
     * Called when the activity is being destroyed.
     * Unregisters the SMS receiver to avoid memory/resource leaks.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Check if the SMS receiver is initialized and currently registered
        if (smsReceiver != null && isReceiverRegistered) {
            // unregisterReceiver throws if the receiver is not registered. The flag is set only
            // after registerReceiver succeeds and is cleared here, so a failed or repeated
            // registration path never reaches this call wrongly.
            unregisterReceiver(smsReceiver) // Unregister to prevent leaks
            isReceiverRegistered = false
        }
    }
    /**
     * Called when the app returns to the foreground.
     * Restarts the SMS retriever if a restart was requested.
     */
    override fun onResume() {
        super.onResume()
        if(Constants.isAutoStartLater())
        {
            // The flag is cleared before restarting, so one request produces exactly one restart
            // even if onResume runs again.
            Constants.setAutoStartLater(false)
            Constants.startSmsRetriever(this)
        }
    }

    /**
     * Called when OTP is pasted from clipboard into any of the 4 OTP input fields.
     * Ensures the pasted content is numeric and of valid length, then fills individual fields.
     * @param data The pasted string value.
     */
    override fun onPaste(data: String?) {
        // Ensure data is not null and has exactly 4 characters (assuming a 4-digit OTP)
        if (data != null && data.length == 4) {
            // toInt runs before any setText, so non-numeric input throws here and no field is
            // changed. The length check comes before spaces are removed. For example, "12 34" (5
            // characters) is rejected, while " 123" (4 characters) cleans to "123" and fills only
            // the first three boxes.
            try {
                // Remove any spaces from the pasted content
                val cleanedData = data.replace(" ", "")
                // Convert cleaned string to an integer to ensure it is numeric
                cleanedData.toInt()
                // If the cleaned string has at least 1 character, use it to fill the first OTP box
                if (cleanedData.length > 0) {
                    // Each setText fires OtpTextWatcher, which updates the otp1 to otp4 mirrors
                    // and moves focus forward. After a full paste, focus therefore ends on etNo4.
                    mBinding.otpInput1.setText(cleanedData.substring(0, 1))
                }
                // If the cleaned string has at least 2 characters, use it to fill the second OTP box
                if (cleanedData.length > 1) {
                    mBinding.otpInput2.setText(cleanedData.substring(1, 2))
                }
                // If the cleaned string has at least 3 characters, use it to fill the third OTP box
                if (cleanedData.length > 2) {
                    mBinding.otpInput3.setText(cleanedData.substring(2, 3))
                }
                // If the cleaned string has all 4 characters, use it to fill the fourth OTP box
                if (cleanedData.length > 3) {
                    mBinding.otpInput4.setText(cleanedData.substring(3))
                }


            } catch (_: Exception) {

            }

        }
    }

    /**
     * A TextWatcher that is attached to each OTP input field.
     * Automatically shifts focus to the next field as user types.
     *
     * @param editText The EditText this watcher is attached to.
     */
    inner class OtpTextWatcher(val editText: EditText) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}// Not used

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit // Not used

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // If user enters a character (length > 0)
            if (charSequence.trim().length > 0) {
                // Move focus to next OTP box depending on which box is current
                when (editText.id) {
                    // Focus moves forward only from the first three boxes. A character in etNo4
                    // keeps focus there so Done can submit.
                    R.id.etNo1 -> mBinding.otpInput2.requestFocus()
                    R.id.etNo2 -> mBinding.otpInput3.requestFocus()
                    R.id.etNo3 -> mBinding.otpInput4.requestFocus()
                }
            }
            // Update corresponding OTP variable with entered text
            when (editText.id) {
                // Deleting text also passes through here, so each otp field always holds its box's
                // current text, including an empty string. OtpKeyListener relies on this.
                R.id.etNo1 -> otp1 = charSequence.toString()
                R.id.etNo2 -> otp2 = charSequence.toString()
                R.id.etNo3 -> otp3 = charSequence.toString()
                R.id.etNo4 -> otp4 = charSequence.toString()
            }
            // If all 4 fields are not empty, change submit button background
            if (mBinding.otpInput1.text.toString().trim ()  != "" && mBinding.otpInput2.text.toString().trim () != ""
                && mBinding.otpInput3.text.toString().trim () != "" && mBinding.otpInput4.text.toString().trim () != "") {
                // The submit background is recomputed on every change from all four boxes.
                // Clearing any one box reverts it to the grey border.
                mBinding.submitContainer.setBackgroundResource(R.drawable.sandal_btn_border)
            } else {
                mBinding.submitContainer.setBackgroundResource(R.drawable.grey_btn_border)
            }
        }
    }
    /**
     * OnKeyListener for handling backspace key presses on OTP input fields.
     * If the backspace is pressed in an empty field, it moves focus to the previous EditText.
     */
    // This listener is triggered when the user presses a key while an OTP EditText is focused.
    inner class OtpKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

            // Check if the backspace key is pressed and the event is a key-down event
            if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // Use the ID of the currently focused EditText

                val currentFocusId = v?.id // Assuming 'v' is the key event source View
                // Handle each OTP input field separately
                if (currentFocusId != null &&currentFocusId == R.id.etNo2) {
                    // If current field is otp2 and otp2 is empty, move focus to otp1
                    if (otp2.trim() == "") {
                        mBinding.otpInput1.requestFocus(mBinding.otpInput1.text!!.length)
                    }
                } else if (currentFocusId != null && currentFocusId == R.id.etNo3) {
                    // If current field is otp3 and otp3 is empty, move focus to otp2
                    if (otp3.trim() == "") {
                        mBinding.otpInput2.requestFocus(mBinding.otpInput2.text!!.length)
                    }
                } else  if (currentFocusId != null && currentFocusId == R.id.etNo4) {
                    // If current field is otp4 and otp4 is empty, move focus to otp3
                    if (otp4.trim() == "") {
                        mBinding.otpInput3.requestFocus(mBinding.otpInput3.text!!.length)
                    }
                }
            }
            // Returning false lets the EditText still process the key, so DEL in a non-empty box
            // deletes its character as usual.
            return false
        }
    }
    // Called when the user changes the language from the settings or dialog
    override fun onLanguageChanged(activity: Activity)
    {
        // The activity restarts as the same class with the original extras copied. This keeps the
        // OTP limit and mobile number extras read in onCreate, and finish removes the old instance
        // from the stack.
        val intent = Intent(this,activity.javaClass)
        if(activity.intent!=null && activity.intent.extras!=null) {
            intent.putExtras(activity.intent.extras!!)
        }
        startActivity(intent)
        finish()
    }
    // Attaches a locale-aware wrapper of the base context to the activity
    override fun attachBaseContext(newBase: Context?) {
        try {
            val language = Constants.getAppLanguage(newBase!!)
            val mappedLang = when (language) {
                "tm" -> "ta" // Tamil
                "mt" -> "mr" // Marathi
                "tl" -> "te" // Telugu
                else -> language // Default to the same language code
            }
            super.attachBaseContext(LocaleContextWrapper(newBase, 0))
        } catch (_: Exception) {
        }
    }
}
