/*
 * Backs the login OTP screen: four data-bound digit fields, resend handling and the verify call.
 * verifyOtp joins the digits and sends them with device details and the stored member id, country
 * code and mobile number read from AppLocalData. resendOtp is limited by comparing resendCount
 * with maxResendCount. Both post a loading ApiResult and set isLoading before enqueueing;
 * onSuccess and onError clear isLoading and post the outcome. The click handlers only forward to
 * these methods or to the activity.
 */
package nortetor.app.viewmodel.login

import android.provider.Settings
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nortetor.app.R
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiCallback
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.view.login.LoginOTPVerifyActivity
import retrofit2.Response

class LoginOtpViewModel(activity: LoginOTPVerifyActivity) : AndroidViewModel(activity.application), ApiCallback {
    val activity: LoginOTPVerifyActivity
    /**
     * Each digit box is bound to one of these fields, and verifyOtp treats an empty string as not
     * yet filled.
     */
    @JvmField
    var digit1 = ObservableField("")
    @JvmField
    var digit2 = ObservableField("")
    @JvmField
    var digit3 = ObservableField("")
    @JvmField
    var digit4 = ObservableField("")
    var isLoading = false
    /**
     * resendCount starts at 1 and a resend is allowed only while maxResendCount is greater than
     * it, so the default maximum of 1 permits none and a maximum of 3 permits two.
     */
    var resendCount = 1
    var maxResendCount: Int? = 1
    var otpSessionId: String? = ""
    private val resultData = MutableLiveData<ApiResult>()
    internal var apiService: ApiInterface? = null
    val resultLiveData: LiveData<ApiResult>
        get() = resultData

    init {
        this.activity = activity
        apiService = RetroConnect.getInstance().getRetrofit()?.create(ApiInterface::class.java)

    }

    fun closeOtpScreen() {
        activity.finish()
    }

    /** The top-right icon: the language sheet. */
    fun onChangeLanguageClick() {
        activity.showLanguageSheet()
    }

    fun onBackButtonClick() {
        closeOtpScreen()
    }

    fun onSubmitContainerClick() {
        verifyOtp()
    }

    /** The resend row shown after 30 s. */
    fun onResendOtpClick() {
        resendOtp()
    }

    fun setMaxResendCountValue(maxcount: Int?) {
        maxResendCount = maxcount
    }


    fun navigateAfterVerify() {
        activity.navigateAfterVerify()
    }


    /**
     * Without network this does nothing and shows nothing; otherwise it sends the stored member
     * id, mobile number and country code.
     */
    fun resendOtp() {
        if (Constants.isNetworkAvailable(activity)) {
            if (maxResendCount!! > resendCount) {
                val memberId = AppLocalData.initialize(activity).get(Constants.matriIdKey, "").toString()
                val deviceMap = Constants.buildParams(activity)
                deviceMap["ID"] = memberId
                deviceMap["MOBILENO"] = AppLocalData.initialize(activity).get(Constants.mobileNoKey, "").toString()
                deviceMap["MCODE"] = AppLocalData.initialize(activity).get(Constants.countryCodeKey, "").toString()

                val resendOTPAPI = apiService?.resendLoginOTP(deviceMap)
                isLoading = true


                resultData.value = ApiResult(0,
                        null,
                        "",
                        Constants.responseTypeLoading,
                        ""
                )
                if (resendOTPAPI != null) {
                    RetroConnect.getInstance().enqueueRequest(resendOTPAPI, this@LoginOtpViewModel, 3, activity)
                }
                // Counted as soon as the request is enqueued, whether or not the resend later
                // succeeds, and also when apiService is null and nothing is sent.
                resendCount++
            } else {
                Toast.makeText(activity, Constants.htmlToSpanned(activity.getString(R.string.max_otp_reached)), Toast.LENGTH_SHORT).show()
            }


        }
    }


    /**
     * Without network this returns silently; with network it either sends the OTP or posts a
     * responseTypeMessage result.
     */
    fun verifyOtp() {
        if (Constants.isNetworkAvailable(activity)) {
            val digit1Val = digit1.get()
            val digit2Val = digit2.get()
            val digit3Val = digit3.get()
            val digit4Val = digit4.get()

            // All four fields must be non-empty. Otherwise the please_enter_otp text is posted
            // with Constants.responseTypeMessage and no request is made.
            if (digit1.get() != "" && digit2.get() != "" && digit3.get() != "" && digit4.get() != "") {

                // The leading empty string makes this string concatenation in box order, so digits
                // "4", "7", "1", "9" give "4719".
                val otp = "" + digit1Val + digit2Val + digit3Val + digit4Val
                val memberId = AppLocalData.initialize(activity).get(Constants.matriIdKey, "").toString()
                val deviceMap = Constants.buildParams(activity)
                deviceMap["ID"] = memberId
                deviceMap["OTP"] = otp
                deviceMap["DEVICEDETAIL"] = Constants.getDeviceDetail(activity)
                deviceMap["APPVERSION"] = Constants.getAppVersionName(activity)
                deviceMap["REGISTERID"] = Constants.getRegisterId(activity)
                deviceMap["NALLOW"] = Constants.isNotificationAllowed(activity).toString()
                deviceMap["DEVICEID"] = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                deviceMap["MCODE"] = AppLocalData.initialize(activity).get(Constants.countryCodeKey, "").toString()
                val verifyOTPAPI = apiService?.verifyLoginOTP(deviceMap)
                // Set before the request is enqueued and cleared only in onSuccess or onError, so
                // it stays true if verifyOTPAPI is null.
                isLoading = true

                resultData.value = ApiResult(0,
                        null,
                        "",
                        Constants.responseTypeLoading,
                        ""
                )
                if (verifyOTPAPI != null) {
                    RetroConnect.getInstance().enqueueRequest(verifyOTPAPI, this@LoginOtpViewModel, 2, activity)
                }
                // Logged once per submission after enqueueing, whatever the server's answer.
                EventTracker.logEvent(activity, "LoginAPP", "OTPLogin", "Submitted")
            } else {
                resultData.value = ApiResult(0,
                        null, "", Constants.responseTypeMessage,
                        activity.getString(R.string.please_enter_otp))
            }

        }
    }

    /**
     * Clearing isLoading before posting means observers that react to the result already see it as
     * false.
     */
    override fun onSuccess(reqType: Int, response: Response<*>, apiurl: String) {
        isLoading = false
        resultData.value = ApiResult(reqType,
                response,
                apiurl,
                Constants.responseTypeSuccess,
                "")
    }

    override fun onError(reqType: Int, errorCode: String, apiurl: String) {
        isLoading = false
        resultData.value = ApiResult(reqType,
                null, apiurl, Constants.responseTypeError, "")
    }
}
