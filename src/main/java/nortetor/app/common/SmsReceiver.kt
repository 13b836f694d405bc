package nortetor.app.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import nortetor.app.model.AppLocalData
import java.util.regex.Pattern

/***
 * Receiver class that reads incoming SMS delivered through the SMS Retriever API
 * Reads the OTP content and places it in local storage
 */
class SmsReceiver : BroadcastReceiver() {

    /**
     * The listener is optional. Without one, OTPs are still stored and timeouts still set
     * auto-start later.
     */
    private var otpListener: OtpListener? = null
    private var otpPattern: Pattern? = null

    /***
     * Interface with functions that will trigger in case the OTP is received or timed out
     */
    interface OtpListener {

        fun onOtpReceived()
        fun onTimeout()
    }

    fun setOtpListener(otpListener: OtpListener?) {
        this.otpListener = otpListener
    }

    /***
     * Received SMS, process the text message
     * @param context context of calling activity
     * @param intent intent
     */
    override fun onReceive(context: Context, intent: Intent) {

        // The pattern is reset on every broadcast so none carries over from an earlier message.
        otpPattern = null

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!

            val status = extras[SmsRetriever.EXTRA_STATUS] as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    try {

                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?

                        if (message != null) {
                            // This takes the first run of four digits, so "Code 123456" yields
                            // "1234". With no match, group() throws and the catch skips both
                            // storage and the callback.
                            otpPattern = Pattern.compile("[0-9]{4}+")
                            if (otpPattern != null) {
                                val matcher = otpPattern!!.matcher(message)
                                matcher.find()
                                val otp = matcher.group()

                                if (otp.matches("[0-9]+".toRegex())) {
                                    AppLocalData.initialize(context).put(Constants.smsOtpKey, otp, Constants.commitStoreType)
                                }

                                if (otpListener != null) {
                                    otpListener!!.onOtpReceived()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // The auto-start flag is already set when onTimeout runs. Any other status code is
                // ignored.
                CommonStatusCodes.TIMEOUT -> {
                    Constants.setAutoStartLater(true)
                    if (otpListener != null) {
                        otpListener!!.onTimeout()
                    }
                }
            }// Check the status code
        }

    }

}
