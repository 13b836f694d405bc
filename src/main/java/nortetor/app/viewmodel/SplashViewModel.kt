/*
 * Drives the splash screen's network work: it resolves a deep link, runs an auto-login for a
 * stored member id, and performs a local logout. Each request is enqueued through the shared
 * RetroConnect instance with this view model as the ApiCallback. onSuccess and onError then
 * publish the outcome on resultLiveData for the activity to observe. autoLogin first posts a
 * loading result and sets autoLoginPending. logout wipes local storage right after enqueueing its
 * request, keeping only a few values.
 */
package nortetor.app.viewmodel

import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiCallback
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.ApiResult
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.AutoLoginParser
import nortetor.app.model.entity.DeepLinkResponse
import nortetor.app.view.SplashScreenActivity
import retrofit2.Call
import retrofit2.Response

class SplashViewModel(activity: SplashScreenActivity) : AndroidViewModel(activity.application), ApiCallback {
    val activity: SplashScreenActivity = activity
    private val resultData = MutableLiveData<ApiResult>()
    /**
     * Created once in init; if getRetrofit returns null this stays null, and fetchDeepLink and
     * autoLogin then build and enqueue nothing.
     */
    internal var apiService: ApiInterface? = null
    var pushCode: Int? = 0
    var pushFlag: Int? = 0
    /**
     * senderId and commonData are copied into the auto-login request only when set; the other push
     * fields here are plain holders for the activity.
     */
    var senderId: String? = ""
    var notifyTitle: String? = ""
    var notifyBody: String? = ""
    var commonData: String? = ""
    var notificationId: Int? = 0
    val resultLiveData: LiveData<ApiResult>
        get() = resultData

    init {
        apiService = RetroConnect.getInstance().getRetrofit()?.create(ApiInterface::class.java)
    }

    /**
     * Appends the APPTYPE parameter with "&" when the URL already has a query and "?" otherwise,
     * so "a?b=1" becomes "a?b=1&APPTYPE=118" and "a" becomes "a?APPTYPE=118".
     */
    fun fetchDeepLink(urlData: String) {
        var url: String = urlData
        var deepLinkAPI: Call<DeepLinkResponse>? = null
        if (url.contains("?")) {
            url += "&APPTYPE=118"
        } else {
            url += "?APPTYPE=118"
        }

        if (Constants.isNetworkAvailable(activity)) {
            if (apiService != null) {
                deepLinkAPI = apiService!!.deepLinkAPI(url)
            }

            if (deepLinkAPI != null) {
                // The number passed to enqueueRequest tags the request; onSuccess and onError copy
                // the reqType they receive into ApiResult, which is how observers tell the
                // responses apart.
                RetroConnect.getInstance().enqueueRequest(deepLinkAPI, this@SplashViewModel, 12, activity)
            }
        } else {
            Toast.makeText(activity,
                    Constants.htmlToSpanned(activity.getString(R.string.no_network_error)),
                    Toast.LENGTH_SHORT).show()
        }
    }

    fun logout() {
        val deviceMap = Constants.buildParams(activity)
        deviceMap["ID"] = AppLocalData.initialize(activity).get(Constants.matriIdKey, "").toString()
        deviceMap["RTN"] = AppLocalData.initialize(activity).get(Constants.rtnKey, "").toString()
        deviceMap["ATN"] = AppLocalData.initialize(activity).get(Constants.atnKey, "").toString()

        // Built before clearAll below, so the request still carries the stored ID, RTN and ATN;
        // the response is not awaited before local data is wiped.
        val logoutAPI = apiService!!.performLogout(deviceMap)
        if (logoutAPI != null) {
            RetroConnect.getInstance().enqueueRequest(logoutAPI, this@SplashViewModel, 5, activity)
        }

        // These three values must be read before clearAll; the language falls back to "tm" when
        // nothing is stored.
        val mobileNo = AppLocalData.initialize(activity).get(Constants.mobileNoKey, "") as String
        val langCode = AppLocalData.initialize(activity).get(Constants.appLanguageKey, "tm") as String
        val fcmToken = Constants.getRegisterId(activity)

        // Keep mobile number, app language and push token across the logout
        AppLocalData.initialize(activity).clearAll()
        AppLocalData.initialize(activity).put(Constants.mobileNoKey, mobileNo, Constants.commitStoreType)
        AppLocalData.initialize(activity).put(Constants.appLanguageKey, langCode, Constants.commitStoreType)
        AppLocalData.initialize(activity).put(Constants.fcmTokenKey, fcmToken, Constants.commitStoreType)

        Constants.isFlagSet = false
    }

    fun autoLogin(id: String, pushNotifyMsgType: String?) {
        if (Constants.isNetworkAvailable(activity)) {

            val deviceMap = Constants.buildParams(activity)
            deviceMap["ID"] = id
            deviceMap["RTN"] = AppLocalData.initialize(activity).get(Constants.rtnKey, "").toString()
            deviceMap["ATN"] = AppLocalData.initialize(activity).get(Constants.atnKey, "").toString()

            deviceMap["MSGTYPE"] = pushNotifyMsgType
            deviceMap["DEVICEDETAIL"] = Constants.getDeviceDetail(activity)
            deviceMap["APPVERSION"] = Constants.getAppVersionName(activity)
            deviceMap["REGISTERID"] = Constants.getRegisterId(activity)
            deviceMap["NALLOW"] = Constants.isNotificationAllowed(activity).toString()
            deviceMap["DEVICEID"] = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

            // The sender id is trimmed before the check, so an id of only spaces is left out,
            // while commonData is sent unless it is null or exactly empty.
            if (senderId != null && senderId!!.trim() != "") {
                deviceMap["SENDERID"] = senderId
            }
            if (commonData != null && commonData != "") {
                deviceMap["COMMONDATA"] = commonData
            }
            deviceMap["MCODE"] = AppLocalData.initialize(activity).get(Constants.countryCodeKey, "").toString()


            // Set before the loading result is posted, so observers that react to that result
            // already see the flag as true.
            autoLoginPending = true
            resultData.value = ApiResult(
                0,
                null,
                "",
                Constants.responseTypeLoading,
                ""
            )
            var autoLoginAPI: Call<AutoLoginParser>? = null
            if (apiService != null) {
                autoLoginAPI = apiService!!.performAutoLogin(deviceMap)
            }


            if (autoLoginAPI != null) {
                RetroConnect.getInstance().enqueueRequest(autoLoginAPI, this@SplashViewModel, 4, activity)
            }
        } else {
            // With no network, no request is made; after 500 ms the activity's network error text
            // and retry button are made visible.
            Handler().postDelayed({ showSplashViews() }, 500)
        }
    }


    fun showSplashViews() {
        activity.mBinding.networkErrorText.visibility = View.VISIBLE
        activity.mBinding.retryButton.visibility = View.VISIBLE
    }


    /**
     * Assigning value is LiveData.setValue, which must run on the main thread, so these callbacks
     * depend on being delivered there.
     */
    override fun onSuccess(reqType: Int, response: Response<*>, apiurl: String) {
        resultData.value = ApiResult(reqType,
                response,
                apiurl,
                Constants.responseTypeSuccess,
                "")
    }

    /**
     * The error text is dropped. Observers only get a null response and
     * Constants.responseTypeError.
     */
    override fun onError(reqType: Int, errorCode: String, apiurl: String) {
        resultData.value = ApiResult(reqType,
                null, apiurl, Constants.responseTypeError, "")
    }

    /**
     * Raised by autoLogin when the auto-login request is about to be sent.
     */
    internal var autoLoginPending: Boolean = false
}
