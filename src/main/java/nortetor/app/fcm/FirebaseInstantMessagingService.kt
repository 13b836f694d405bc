/*
 * Receives push messages and new registration tokens, and turns each message addressed to the
 * signed-in user into a system notification. onMessageReceived parses the JSON under the data key
 * "payload" and checks its receiverid against the stored id. It may download a photo into
 * notificationImage, creates the channel and picks a tap target in resultIntent according to the
 * message type. showNotification then reads resultIntent, notificationId and notificationImage,
 * which are instance fields shared across calls, so each must be set before it runs. For types 134
 * and 135 the target is set by the ApiCallback methods onSuccess and onError, after
 * sendMessageType posts a request; onNewToken stores each fresh token.
 */
package nortetor.app.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import nortetor.app.Resources2
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.common.CrashReporter
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiCallback
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.GetOtpParser
import nortetor.app.view.SplashScreenActivity
import nortetor.app.view.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.net.URL
import java.util.Calendar

/**
 * Handles Firebase Cloud Messaging token refresh and push notify receiving which invokes everytime when new token registered and new notification receives.
 */

class FirebaseInstantMessagingService : FirebaseMessagingService(), ApiCallback {

    /**
     * Set for each message in onMessageReceived and used both as the notify id and as the
     * PendingIntent request code, so a later notification with the same id replaces the earlier
     * one.
     */
    var notificationId: Int = 0

    /**
     * Must be assigned by onMessageReceived, onSuccess or onError before showNotification reads
     * it; reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var resultIntent: Intent

    /**
     * Holds the picture fetched by loadNotificationImage until showNotification uses it and sets
     * it back to null, so one message's picture is not carried into the next notification.
     */
    var notificationImage: Bitmap? = null
    /**
     * The safe call makes this null when RetroConnect has no Retrofit instance, and then
     * sendMessageType sends no request.
     */
    private val apiInterface =
        RetroConnect.getInstance().getRetrofit()?.create(ApiInterface::class.java)


    /**
     * Downloads and decodes synchronously on the calling thread; a null URL, a malformed address,
     * a network failure or a stream that BitmapFactory cannot decode all leave notificationImage
     * null.
     */
    fun loadNotificationImage(imageUrl: String?) {
        if (imageUrl != null) {
            try {
                val url = URL(imageUrl)
                val input = url.openStream()
                // use closes the stream even when decoding throws.
                notificationImage = input.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.localizedMessage
                notificationImage = null
            }
        } else {
            notificationImage = null
        }
    }

    /**
     * Adds the device's ANDROID_ID, the message type and two stored values, each read with an
     * empty default, to the common parameters, then passes the call to RetroConnect with request
     * code 17.
     */
    private fun sendMessageType(messageType: String) {
        val params = Constants.buildParams(this)
        params["DEVICEID"] =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        params["MSGTYPE"] = messageType
        params["RTN"] =
            AppLocalData.initialize(applicationContext).get(Constants.rtnKey, "")
                .toString();
        params["ATN"] =
            AppLocalData.initialize(applicationContext).get(Constants.atnKey, "")
                .toString();
        // If apiInterface is null, callApi is null and neither onSuccess nor onError runs, so
        // resultIntent keeps whatever value it already had.
        val callApi = apiInterface?.getPartialRegistrationDetails(params)
        callApi?.let {
            // The call runs on the caller's thread and answers this service's onSuccess or onError,
            // which set the tap target, before it returns.
            RetroConnect.getInstance().executeCall(
                it,
                this,
                17,
                this,
            )
        }
    }

    /**
     * Reads the display fields from the payload again and posts the notification, with
     * resultIntent behind both the tap and the action button; title is read with getString, so a
     * payload without it throws JSONException.
     */
    private fun showNotification(jsonObject: JSONObject, notifyManager: NotificationManager) {
        val message = jsonObject.optString("message", "")
        val title = jsonObject.getString("title")
        val firebaseAction = jsonObject.optString("firebaseaction", "")
        // Uses the same fallback as the channel creation in onMessageReceived, so the builder and
        // the created channel share one id.
        val channelId =
            jsonObject.optString("channelname", getString(Resources2.Strings.channel_system_comm_id))
        val cta = jsonObject.optString("cta", "")
        val photo = jsonObject.optString("photo", "")
        val title2 = jsonObject.optString("title2", "")
        val shouldProcessAsHtml = jsonObject.optBoolean("shouldProcessAsHtml", true)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(resultIntent)
        val bundle = Bundle()
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE is required for apps
        // targeting Android 12 and later.
        val pendingIntent = stackBuilder.getPendingIntent(
            notificationId,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            bundle
        )


        // The title is rendered from HTML unless the payload turns that off
        notificationBuilder.setContentIntent(pendingIntent)
            .setContentTitle(
                if (shouldProcessAsHtml) Constants.htmlToSpanned(title) else title
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(Resources2.Drawables.ic_notify_logo)
            .setColor(ContextCompat.getColor(applicationContext, Resources2.Colors.splash_bg)).setAutoCancel(true)
            .setOngoing(false)

        // The action button reuses pendingIntent, so tapping it opens the same target as tapping
        // the body.
        if (cta != null && cta != "") {
            notificationBuilder.addAction(Resources2.Drawables.ic_notify_logo, Constants.htmlToSpanned(cta), pendingIntent)
        }

        // With a photo, title2 becomes the body text, and the expanded style is the picture if one
        // was downloaded, otherwise title2 as big text; for example, a photo whose download failed
        // plus title2 "Hi" gives a big-text notification reading "Hi".
        if (photo != null && photo != "") {
            if (title2 != null && title2 != "") {
                notificationBuilder.setContentText(Constants.htmlToSpanned(title2))
            }
            if (notificationImage != null) {
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(notificationImage)
                )
                notificationImage = null
            } else if (title2 != null && title2 != "") {
                notificationBuilder.setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        Constants.htmlToSpanned(title2)
                    )
                )
            }
        } else {
            // Without a photo, message fills both the collapsed text and the big-text style; an
            // empty message leaves only the title.
            if (message != null && message != "") {
                notificationBuilder.setContentText(Constants.htmlToSpanned(message))
                notificationBuilder.setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        Constants.htmlToSpanned(
                            message
                        )
                    )
                )
            }
        }

        notifyManager.notify(notificationId, notificationBuilder.build())

        // The analytics event is logged only after notify, and only when firebaseaction is not
        // blank.
        if (firebaseAction.trim().isNotEmpty()) {
            EventTracker.logEvent(
                applicationContext, "PushNotification", firebaseAction, "Served"
            )
        }
    }

    /**
     * Parses the response into GetOtpParser and saves a non-null WEBVIEWURL with commitStoreType;
     * whether or not parsing succeeds, the tap target becomes the splash screen.
     */
    override fun onSuccess(reqType: Int, response: Response<*>, apiurl: String) {
        val getOtpParser =
            RetroConnect.getInstance()
                .parseResponse(response, GetOtpParser::class.java)

        if (getOtpParser != null) {
            val webViewUrl = getOtpParser.RESPONSE?.WEBVIEWURL
            webViewUrl?.let {
                AppLocalData.initialize(this).put(
                    Constants.webViewUrlKey,
                    it,
                    Constants.commitStoreType
                )
            }
        }
        resultIntent = Intent(applicationContext, SplashScreenActivity::class.java)
        resultIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * When the request fails for any reason, the tap target becomes the login screen instead.
     */
    override fun onError(reqType: Int, errorCode: String, apiurl: String) {
        resultIntent = Intent(applicationContext, LoginActivity::class.java)
        resultIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Skips messages that have no data, that have a null or empty payload, or whose receiverid
     * differs from the stored id, compared ignoring case.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (message.data.isNotEmpty()) {
            if (message.data["payload"] != null && message.data["payload"] != "") {
                val time = message.data["payload"].toString()
                // toInt keeps only the low 32 bits of the millisecond clock, and the +1 is added
                // after truncation; for example, 4294967301 ms (2^32 + 5) gives 5, so the id is 6,
                // and other clock values can give negative ids.
                notificationId = (System.currentTimeMillis()).toInt() + 1
                try {
                    // Malformed JSON, a missing title or a messagetype that is not an integer
                    // throws JSONException; the outer catch absorbs it, so no notification is
                    // shown.
                    val jsonObject = JSONObject(message.data["payload"].toString())
                    val receiverId = jsonObject.optString("receiverid", "")
                    if (receiverId.equals(
                            AppLocalData.initialize(this).get(Constants.matriIdKey, "")
                                    as String,
                            true
                        )
                    ) {
                        val message = jsonObject.optString("message", "")
                        val title = jsonObject.getString("title")
                        val messageType = jsonObject.getInt("messagetype")
                        val senderId = jsonObject.optString("senderid", "")
                        val firebaseAction = jsonObject.optString("firebaseaction", "")
                        val channelId = jsonObject.optString(
                            "channelname",
                            getString(Resources2.Strings.channel_system_comm_id)
                        )
                        val customerSupportNo = jsonObject.optString("customersupport", "")
                        val cta = jsonObject.optString("cta", "")
                        val photo = jsonObject.optString("photo", "")
                        val title2 = jsonObject.optString("title2", "")
                        val csNumber = jsonObject.optString("csnumber", "")
                        val webLandingType = jsonObject.optInt("weblandingtype", 0)
                        val webLink = jsonObject.optString("weblink", "")

                        // The download finishes or fails before any notification is built, and
                        // this callback blocks until then.
                        if (photo != null && photo != "") {
                            loadNotificationImage(photo)
                            notificationImage = notificationImage
                        }

                        val notificationManager =
                            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                        // Channels exist only from API 26; creating a channel with an existing id
                        // does nothing except update its name, so repeating this for every message
                        // leaves the user's channel settings alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            notificationManager.createNotificationChannel(
                                NotificationChannel(
                                    channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT
                                )
                            )
                        }
                        val time = Calendar.getInstance().timeInMillis
                        val notificationBuilder = NotificationCompat.Builder(this, channelId)

                        // For type 58, a tap dials csnumber; types 134 and 135 take their target
                        // from the API callbacks; every other type opens the splash screen with
                        // extras that describe the push.
                        when (messageType) {
                            58 -> {
                                resultIntent = Intent(Intent.ACTION_DIAL)
                                resultIntent.setData(Uri.parse("tel:$csNumber"))
                                resultIntent.flags =
                                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            }

                            // For these types resultIntent is assigned in onSuccess or onError,
                            // which the API call made by sendMessageType answers before the
                            // notification is built. The block runs on this (already background)
                            // thread, so the next message cannot change the fields it uses.
                            134, 135 -> {
                                // No step in the block suspends, so an Unconfined launch completes
                                // it before launch returns, and the code below sees the same state
                                // it would after a plain call; failures are printed here and never
                                // reach the JSONException handler.
                                CoroutineScope(Dispatchers.Unconfined).launch {
                                    try {
                                        sendMessageType(messageType.toString())
                                        showNotification(jsonObject, notificationManager)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            else -> {


                                resultIntent = Intent(this, SplashScreenActivity::class.java)
                                resultIntent.flags =
                                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                // The message type, notification id and action are always added;
                                // senderid and customersupport are added only when they are not
                                // blank.
                                resultIntent.putExtra(Constants.fromPushNotifyKey, true)
                                resultIntent.putExtra(Constants.messageTypeKey, messageType)
                                resultIntent.putExtra(Constants.notificationIdKey, notificationId)
                                resultIntent.putExtra(Constants.firebaseActionKey, firebaseAction)
                                if (senderId.trim() != "") {
                                    resultIntent.putExtra(Constants.senderIdKey, senderId)
                                }
                                if (customerSupportNo.trim() != "") {
                                    resultIntent.putExtra(
                                        Constants.customerSupportNoKey, customerSupportNo
                                    )
                                }
                                // webUrlKey is always put, even when weblink is empty, while the
                                // landing type is added only together with a non-empty weblink.
                                resultIntent.putExtra(Constants.webUrlKey, webLink)
                                if (webLink != null && webLink != "") {
                                    resultIntent.putExtra(Constants.pnLandingTypeKey, webLandingType)
                                }

                            }
                        }
                        // Types 134 and 135 are only shown from the coroutine above
                        if (messageType != 134 && messageType != 135) {
                            showNotification(
                                jsonObject,
                                notifyManager = notificationManager
                            )
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Each non-empty token is stored locally and passed to Constants.saveFcmToken; the literal
     * text "null" is treated like an empty token and is only logged.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            if (token != "null" && token != "") {
                AppLocalData.initialize(applicationContext)
                    .put(Constants.fcmTokenKey, token, Constants.commitStoreType)
                Constants.saveFcmToken(token)
            } else {
                CrashReporter.create(applicationContext).logMessage(
                    "Token# Empty ", "", ""
                )
            }
        } catch (e: Exception) {
            // An exception thrown while storing or saving the token is logged with its text and is
            // not rethrown.
            CrashReporter.create(applicationContext).logMessage(
                "Token# $e", "", ""
            )
        }
    }
}
