/*
 * Drives the phone-number login screen and its supporting lookups. Each public request method
 * checks the network, posts a loading ApiResult and sets isLoading, then enqueues a call through
 * RetroConnect with a distinct request number. onSuccess or onError later clears isLoading and
 * posts the outcome on resultLiveData. Without network each one shows a check_network_connection
 * toast and sends nothing. submitPhoneNumber reads the bound phoneNumber but takes the country
 * code from the activity, not from the countryCode field.
 */
package nortetor.app.viewmodel.login

import android.provider.Settings
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.model.api.ApiCallback
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.view.login.LoginActivity
import retrofit2.Response

/**
 * Handles phone-number OTP login, the Truecaller login, and the lookups the login screen needs.
 * Each call posts a Constants.responseTypeLoading result before it is enqueued.
 */
class LoginViewModel(activity: LoginActivity) : AndroidViewModel(activity.application), ApiCallback {
    val loginActivity: LoginActivity
    @JvmField
    var phoneNumber = ObservableField<String>()
    @JvmField
    var countryCode = ObservableField<String>()
    private val resultData = MutableLiveData<ApiResult>()
    /**
     * Must be set true by the activity before submitPhoneNumber will request an OTP; while false,
     * submitting only shows the mobile error.
     */
    var otpRequired = false
    var mobileValidationStarted = false
    val resultLiveData: LiveData<ApiResult>
        get() = resultData
    /**
     * True from each enqueue until onSuccess or onError runs; if apiService is null nothing is
     * enqueued and it stays true.
     */
    var isLoading: Boolean = false
    /**
     * Set at the very start of submitPhoneNumber, before the network and input checks, so it is
     * true even when nothing is sent.
     */
    var isLoginRequested: Boolean = false

    /**
     * Created in init from the shared Retrofit instance; null when getRetrofit returns null, and
     * each request method then posts its loading result but enqueues nothing.
     */
    internal var apiService: ApiInterface? = null

    init {
        loginActivity = activity
        apiService = RetroConnect.getInstance().getRetrofit()?.create(ApiInterface::class.java)
    }

    /**
     * Load country list
     */
    fun loadCountryList() {
        if (Constants.isNetworkAvailable(loginActivity)) {
            val deviceMap = Constants.buildParams(loginActivity)
            isLoading = true
            resultData.value = ApiResult(0,
                    null,
                    "",
                    Constants.responseTypeLoading,
                    ""
            )
            // The country list and the Truecaller flag share Constants.buildParams and differ only
            // by this type value and the API method called.
            deviceMap["type"] = "country"
            val countryListAPI=apiService?.getCountryList(deviceMap)
            if (countryListAPI != null) {
                // The number passed here tags the request; onSuccess and onError copy the reqType
                // they receive into ApiResult so observers can tell this response apart.
                RetroConnect.getInstance().enqueueRequest(countryListAPI,
                        this,
                        13,
                        loginActivity)
            }

        } else {
            Toast.makeText(loginActivity,
                    Constants.htmlToSpanned(loginActivity.getString(R.string.check_network_connection))
                    , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Check true caller enabled
     */
    fun checkTrueCallerEnabled() {
        if (Constants.isNetworkAvailable(loginActivity)) {
            val deviceMap = Constants.buildParams(loginActivity)
            isLoading = true
            resultData.value = ApiResult(0,
                    null,
                    "",
                    Constants.responseTypeLoading,
                    ""
            )
            deviceMap["type"] = "truecall"
            val trueCallerFlagAPI=apiService?.getTrueCallerEnabled(deviceMap)
            if (trueCallerFlagAPI != null) {
                RetroConnect.getInstance().enqueueRequest(trueCallerFlagAPI,
                        this,
                        15,
                        loginActivity)
            }

        } else {
            Toast.makeText(loginActivity,
                    Constants.htmlToSpanned(loginActivity.getString(R.string.check_network_connection))
                    , Toast.LENGTH_SHORT).show()
        }
    }

    fun showLanguageDialog() {
        loginActivity.showLanguageDialog(loginActivity)
    }

    /**
     * Submit phone number
     */
    fun submitPhoneNumber() {
        isLoginRequested = true
        if (Constants.isNetworkAvailable(loginActivity)) {
            // A null or empty phone number ends the method silently, with no toast and no result
            // posted.
            if (phoneNumber.get() != null && phoneNumber.get() != "") {
                // The activity's countryCode is an Int, and 0 means none is chosen, which shows
                // the enter_country_code toast instead.
                if (loginActivity.countryCode != 0) {
                    if (otpRequired) {
                        val deviceMap = Constants.buildParams(loginActivity)
                        deviceMap["MOBILENO"] = phoneNumber.get()
                        deviceMap["MCODE"] = loginActivity.countryCode.toString()
                        val getOtpAPI = apiService?.getLoginOTP(deviceMap)
                        isLoading = true
                        resultData.value = ApiResult(0,
                                null,
                                "",
                                Constants.responseTypeLoading,
                                ""
                        )
                        if (getOtpAPI != null) {
                            RetroConnect.getInstance().enqueueRequest(getOtpAPI,
                                    this,
                                    1,
                                    loginActivity)
                        }
                    } else {
                        // Reached when the number is present and a country code is chosen but
                        // otpRequired is false.
                        loginActivity.showMobileError()
                    }
                } else {
                    Toast.makeText(loginActivity,
                            Constants.htmlToSpanned(loginActivity
                                    .getString(R.string.enter_country_code)),
                            Toast.LENGTH_SHORT).show()
                }
            }

        } else {
            Toast.makeText(loginActivity,
                    Constants.htmlToSpanned(loginActivity.getString(R.string.check_network_connection))
                    , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Forwards the authorization code as TCODE and the code verifier as CODEVERIFIER, along with
     * the same device fields that the OTP verification sends.
     */
    fun trueCallerLogin(codeVerifier: String, authorizationCode: String) {
        if (Constants.isNetworkAvailable(loginActivity)) {
            val deviceMap = Constants.buildParams(loginActivity)
            deviceMap["APPVERSION"] = Constants.getAppVersionName(loginActivity)
            deviceMap["TCODE"] = authorizationCode
            deviceMap["CODEVERIFIER"] = codeVerifier
            deviceMap["DEVICEDETAIL"] = Constants.getDeviceDetail(loginActivity)
            deviceMap["REGISTERID"] = Constants.getRegisterId(loginActivity)
            deviceMap["NALLOW"] = Constants.isNotificationAllowed(loginActivity).toString()
            deviceMap["DEVICEID"] = Settings.Secure.getString(loginActivity.contentResolver,
                    Settings.Secure.ANDROID_ID)

            val trueCallerAPI = apiService?.performTrueCallerLogin(deviceMap)
            isLoading = true
            resultData.value = ApiResult(0,
                    null,
                    "",
                    Constants.responseTypeLoading,
                    ""
            )
            if (trueCallerAPI != null) {
                RetroConnect.getInstance().enqueueRequest(trueCallerAPI,
                        this@LoginViewModel,
                        16,
                        loginActivity)
            }
        } else {
            Toast.makeText(loginActivity,
                    Constants.htmlToSpanned(loginActivity.getString(R.string.check_network_connection))
                    , Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clearing isLoading before posting means observers that react to the success result already
     * see loading as finished.
     */
    override fun onSuccess(reqType: Int, response: Response<*>, apiurl: String) {
        isLoading = false
        resultData.value = ApiResult(reqType,
                response,
                apiurl,
                Constants.responseTypeSuccess,
                "")
    }

    /**
     * The error text is discarded. Observers receive a null response with
     * Constants.responseTypeError.
     */
    override fun onError(reqType: Int, errorCode: String, apiurl: String) {
        isLoading = false
        resultData.value = ApiResult(reqType,
                null, apiurl, Constants.responseTypeError, "")
    }
}
