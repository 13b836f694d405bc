/*
 * Uploads images picked by the user as multipart POST requests, running as an IntentService that
 * takes one intent carrying a list of file paths, a base URL and an upload type. onHandleIntent
 * copies the intent's extras into fields, registers a local receiver for removed images and shows
 * a progress notification for profile-photo batches. It then calls uploadPassport for a two-sided
 * document or uploadImage for everything else. uploadImage chooses an endpoint by upload type:
 * horoscope results go out through broadcastUploadResult, document results through
 * handleTrustBadgeResult, and profile photos advance currentIndex and recurse through the list.
 * The counters uploadedCount, failedCount and removedCount are shared by the upload path and the
 * receiver, and updateNotificationStatus turns them into notification text and, once their sum
 * reaches totalCount, into the completion notification, a completion broadcast and temp-file
 * deletion.
 */
package nortetor.app.view.photo

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import nortetor.app.R
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.model.api.ApiCallback
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.BaseResponse
import nortetor.app.model.entity.ProfilePhotoParser
import nortetor.app.model.entity.TrustBadgeUploadParser
import nortetor.app.view.SplashScreenActivity

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ApiCallback lets this service pass itself as the callback to enqueueRequest for the asynchronous
 * main-photo call made after a profile-photo upload.
 */
class ImageUploadService : IntentService("nortetor.app"), ApiCallback {
    /**
     * Index in filePaths of the image that should become the main photo. The default and the
     * extra's fallback are both -1, and currentIndex starts at 0 and only grows, so with -1 no
     * main-photo call is ever made.
     */
    private var targetIndex = -1
    /**
     * Read from the intent in onHandleIntent and used as the Retrofit base URL by both upload
     * methods, so it has to be set before either of them runs.
     */
    private var baseUrl: String? = null
    /**
     * Reassigned on every call of uploadImage or uploadPassport, so each request goes through a
     * freshly built client and Retrofit instance.
     */
    private lateinit var retrofitImageApiCall: ApiInterface
    /**
     * Size of the path list at the start of the intent. The completion check compares uploaded +
     * failed + removed against it, e.g. 3 paths with 2 uploaded and 1 removed gives 3 >= 3, which
     * finishes the batch.
     */
    private var totalCount: Int = 0
    /**
     * Incremented only by profile-photo successes; horoscope and document uploads leave all three
     * counters untouched.
     */
    private var uploadedCount: Int = 0
    private var failedCount: Int = 0
    /**
     * Counted by uploadStatusReceiver when an index that is still in the list gets removed.
     */
    private var removedCount: Int = 0
    /**
     * Position in filePaths of the image being sent. It is reset to 0 for each intent and advanced
     * after every profile-photo attempt, whether it succeeded or failed.
     */
    private var currentIndex: Int = 0
    /**
     * Mutable list taken from the intent. The receiver can remove entries while uploads run, which
     * shifts every later path down by one index.
     */
    private var filePaths: ArrayList<String>? = null
    /**
     * Value of the page-source extra; it picks the endpoint, the way the response is handled and
     * whether a notification is shown.
     */
    private var uploadType: String? = null
    /**
     * 1 marks a two-sided document, which routes to uploadPassport and to the ERRCODEF/ERRCODEB
     * branch of handleTrustBadgeResult; the value is 0 when the extra is absent.
     */
    private var requestType:Int = 0
    /**
     * JSON text from the intent whose DOCNAME, DOCPAGE and INVOID values become extra form parts
     * in document uploads.
     */
    private var documentJson: String? = null

    /**
     * Returns the builder it is given unchanged; both upload methods pass their client builder
     * through it before building it.
     */
    fun configureClient(client: OkHttpClient.Builder): OkHttpClient.Builder? {
        return client
    }
    /**
     * Kept in the companion, so it is shared by all instances. It is set in showUploadNotification
     * and dereferenced with !! by updateNotificationStatus and showCompletionNotification, so
     * those two need that method to have run first.
     */
    companion object {
        var notificationManager: NotificationManager? = null
    }
    /**
     * Reports the horoscope outcome as a local broadcast, which only receivers inside this app
     * process can get.
     */
    private fun broadcastUploadResult(isUploaded: Boolean) {
        val horoscopeResultIntent = Intent(Constants.horoscopeUploadCompletedKey)
        horoscopeResultIntent.putExtra(Constants.uploadStatusKey, isUploaded)
        LocalBroadcastManager.getInstance(this).sendBroadcast(horoscopeResultIntent)
    }

    /**
     * Tells listeners that a profile-photo batch is over; updateNotificationStatus sends it once
     * every image has been counted.
     */
    private fun broadcastUploadComplete() {
        val successIntent = Intent(Constants.imageUploadCompletedKey)
        LocalBroadcastManager.getInstance(this).sendBroadcast(successIntent)
    }


    /**
     * Turns a document upload response, or null when the request threw, into a success flag and a
     * message. It records the outcome in shared Constants fields and broadcasts both values to the
     * waiting screen.
     */
    private fun handleTrustBadgeResult(response: TrustBadgeUploadParser?) {
        var isUploaded = false
        var responseMsg: String? = null

        if (requestType == 1) {
            // Two-sided document: remember which side has to be sent again
            if (response != null && response.ERRCODEF == 0 && response.ERRCODEB == 0 &&
                response.EKYCSTATUS == 1
            ) {
                // Full success needs both error codes at 0 and EKYCSTATUS 1. retryCount goes back
                // to 0 so any later attempt sends both sides again.
                Constants.retryCount = 0
                responseMsg = response.MESSAGETEXT
                isUploaded = true
                Constants.lastUploadResult = 1
            } else if (response != null && response.EKYCSTATUS == 0 && response.ERRCODEF == 0 && response.ERRCODEB == 500) {
                // Front side accepted and back side failed with 500: retryCount 2 makes the next
                // uploadPassport send only the last path, as BACKPHOTO.
                Constants.retryCount = 2
                responseMsg = response.MESSAGETEXT
                Constants.lastUploadResult = 2
            } else if (response != null && response.EKYCSTATUS == 0 && response.ERRCODEF == 500 && response.ERRCODEB == 0) {
                // Back side accepted and front side failed with 500: retryCount 1 makes the next
                // uploadPassport send only imagePath[0], as FRONTPHOTO.
                Constants.retryCount = 1
                responseMsg = response.MESSAGETEXT
                Constants.lastUploadResult = 2
            } else {
                // Any other combination, a null response included, resets retryCount so both sides
                // go again. lastUploadResult is 1 only alongside a success and 2 for every other
                // outcome.
                Constants.retryCount = 0
                responseMsg = response?.MESSAGETEXT
                Constants.lastUploadResult = 2
            }
        } else {
            // Single-sided uploads read MESSAGE instead of MESSAGETEXT and count as uploaded only
            // with RESPONSECODE 1 and ERRCODE 0.
            responseMsg = response?.MESSAGE
            if (response != null && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                isUploaded = true
                Constants.lastUploadResult = 1
            } else {
                Constants.lastUploadResult = 2
                // For a null response the string concatenation turns the missing code into the
                // text null, so the logged event name is ErrorCode_null.
                val errorCode = "ErrorCode_" + (response?.ERRCODE)
                EventTracker.logEvent(this, errorCode, "Matriid_" + AppLocalData.initialize(this).get(Constants.matriIdKey, "")+" ApiUrl_"+"nbphoto_addtrustbadge_php", "ClassName_ImageUploadService")
            }
        }

        // Gson turns a null response into the text null, which JSONObject rejects. The catch then
        // leaves Constants.userJson at its previous value, and the broadcast below is still sent.
        try {
            val gson = Gson()
            val userJson = gson.toJson(response)
            Constants.userJson = JSONObject(userJson)
        } catch (ignored: Exception) {
        }
        val uploadedIntent = Intent(Constants.trustBadgeUploadCompletedKey).apply {
            putExtra(Constants.uploadStatusKey, isUploaded)
            // Prefixing "" turns a missing message into the text null, so the extra is never a
            // null String.
            putExtra(Constants.uploadMessageKey, "" + responseMsg)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(uploadedIntent)
    }


    override fun onSuccess(reqType: Int, response: Response<*>, apiurl: String) {

    }

    override fun onError(reqType: Int, errorCode: String, apiurl: String) {
    }

    /**
     * Created in showUploadNotification and reused by showCompletionNotification to build the
     * final notification.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * The in-progress notification; updateNotificationStatus writes new text into its RemoteViews
     * and posts it again under id 1.
     */
    private var notification: Notification? = null
    private var remoteViews: RemoteViews? = null

    private var largeIcon: Bitmap? = null

    /**
     * Stays 0 until showUploadNotification assigns the drawable.
     */
    private var smallIcon: Int = 0

    /**
     * Built from the shared Retrofit instance when the service is constructed and used only for
     * the main-photo call; the uploads themselves go through retrofitImageApiCall.
     */
    private val apiInterface: ApiInterface = RetroConnect.getInstance().getRetrofit()!!.create(ApiInterface::class.java)

    /**
     * Posts one image plus the common form fields to the endpoint chosen by uploadType and blocks
     * on execute() on the worker thread. Horoscope and document types finish after one request.
     * The profile-photo branch updates the counters, may request the main photo, and then calls
     * itself for the next path, so n images nest n calls deep. An IOException from execute
     * propagates up to onHandleIntent's catch.
     */
    @Throws(IOException::class)
    private fun uploadImage(context: Context, imagePath: String) {

        // Each call builds its own client with the auth interceptor and 120-second connect, read
        // and write timeouts.
        val httpClient = configureClient(
            OkHttpClient.Builder()
                .addInterceptor(RetroConnect.AuthInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
        )!!.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(RetroConnect.getInstance().createGson()))
            .client(httpClient)
            .build()

        retrofitImageApiCall = retrofit.create(ApiInterface::class.java)

        // The image is sent as part UPLOADPHOTO under the file's own name. The body reads the file
        // when the request is written, so a missing file only fails during execute().
        val file = File(imagePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData(
            "UPLOADPHOTO",
            file.name,
            requestFile
        )

        // These six text parts are sent with every upload type; the document branch adds three
        // more before the request is built.
        val matriId = AppLocalData.initialize(context).get(Constants.matriIdKey, "")
        val idRequest: RequestBody = matriId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val langCode = Constants.getAppLanguage(applicationContext)
        val langRequest: RequestBody = langCode.toRequestBody("text/plain".toMediaTypeOrNull())

        val outputTypeRequest: RequestBody = "1".toRequestBody("text/plain".toMediaTypeOrNull())

        val atn = AppLocalData.initialize(context).get(Constants.atnKey, "")
        val atnRequest: RequestBody = atn.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val rtn = AppLocalData.initialize(context).get(Constants.rtnKey, "")
        val rtnRequest: RequestBody = rtn.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val appType = Constants.appTypeCode.toString()
        val appTypeRequest: RequestBody = appType.toRequestBody("text/plain".toMediaTypeOrNull())

        val paramRequestMap = ArrayMap<String, RequestBody>()
        paramRequestMap["ID"] = idRequest
        paramRequestMap["LANG"] = langRequest
        paramRequestMap["OUTPUTTYPE"] = outputTypeRequest
        paramRequestMap["ATN"] = atnRequest
        paramRequestMap["RTN"] = rtnRequest
        paramRequestMap["APPTYPE"] = appTypeRequest

        // The branches are tested in order: horoscope types first, then the two document types;
        // any other value goes to the profile picture endpoint.
        val uploadResponse: retrofit2.Call<*> = when {
            uploadType.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) ||
                uploadType.equals(Constants.horoscopeFromCameraKey, ignoreCase = true) -> {
                retrofitImageApiCall.uploadImageFile("nbphoto/uploadhoroscope.php", paramRequestMap,body)!!
            }
            uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true) ||
                    uploadType.equals(Constants.idProofFromCameraKey, ignoreCase = true)-> {
                // Malformed JSON only drops the three document fields, and the request goes out
                // anyway. A null documentJson throws a NullPointerException from !!, which this
                // catch does not cover, so it reaches onHandleIntent's handler.
                try {
                    val documentJsonObject = JSONObject(documentJson!!)
                    // optString falls back to an empty string for a missing key, so the part is
                    // still sent, only empty.
                    val docNameRequest: RequestBody = documentJsonObject.optString(
                        "DOCNAME",
                        ""
                    ).toRequestBody("text/plain".toMediaTypeOrNull())
                    val docPageRequest: RequestBody = documentJsonObject.optString(
                        "DOCPAGE",
                        ""
                    ).toRequestBody("text/plain".toMediaTypeOrNull())
                    val invoIdRequest: RequestBody = documentJsonObject.optString(
                        "INVOID",
                        ""
                    ).toRequestBody("text/plain".toMediaTypeOrNull())
                    paramRequestMap["DOCNAME"] = docNameRequest
                    paramRequestMap["DOCPAGE"] = docPageRequest
                    paramRequestMap["INVOID"] = invoIdRequest
                } catch (ignored: JSONException) {
                }
                retrofitImageApiCall.uploadTrustBadgeFile("nbphoto/addtrustbadge.php",paramRequestMap, body)!!
            }
            else -> {
                retrofitImageApiCall.uploadProfileImageFile("nbphoto/addprofilepic.php",paramRequestMap,body)!!
            }
        }

        // The cast of the response body below has to match the endpoint chosen above, which is why
        // the same uploadType tests are repeated here.
        if (uploadType.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) || uploadType.equals(
                Constants.horoscopeFromCameraKey, ignoreCase = true
            )
        ) {
            // execute() runs synchronously. Retrofit gives a null body for a non-2xx status, and
            // that counts as a failure here.
            val response = uploadResponse.execute()
            val uploadResult = response.body() as BaseResponse?
            if (uploadResult != null && uploadResult.RESPONSECODE == 1 && uploadResult.ERRCODE == 0) {
                broadcastUploadResult(true)
            } else {
                broadcastUploadResult(false)
                val errorCode = "ErrorCode_" + (uploadResult?.ERRCODE)
                EventTracker.logEvent(this, errorCode, "Matriid_" + AppLocalData.initialize(this).get(Constants.matriIdKey, "")+" ApiUrl_"+"nbphoto_uploadhoroscope_php", "ClassName_ImageUploadService")

            }
        } else if (uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true) || uploadType.equals(
                Constants.idProofFromCameraKey, ignoreCase = true
            )
        ) {
            // Document results, a null body included, go straight to handleTrustBadgeResult, which
            // also broadcasts them.
            val response = uploadResponse.execute()
            val uploadResult = response.body() as TrustBadgeUploadParser?
            handleTrustBadgeResult(uploadResult)
        } else {
            val response = uploadResponse.execute()
            val uploadResult = response.body() as ProfilePhotoParser?
            if (uploadResult != null && uploadResult.RESPONSECODE == 1 && uploadResult.ERRCODE == 0) {
                // On a profile-photo success the finished index is counted and broadcast, so the
                // screen can mark that image.
                uploadedCount++
                broadcastProgress(currentIndex)
                // When this image is the chosen main photo, its returned PHOTOID is sent
                // asynchronously through the shared Retrofit instance with request type 8.
                // Example: targetIndex 2 triggers the call only while the third image is handled,
                // and only if that image succeeded.
                if (currentIndex== targetIndex) {
                    val matriId = AppLocalData.initialize(applicationContext).get(
                        Constants.matriIdKey, ""
                    ).toString()
                    val params = Constants.buildParams(applicationContext)
                    params["ID"] = matriId
                    params["PHOTOID"] = uploadResult.PHOTOID
                    params["RTN"] = AppLocalData.initialize(applicationContext).get(Constants.rtnKey,"").toString()
                    params["ATN"] = AppLocalData.initialize(applicationContext).get(Constants.atnKey,"").toString()
                    val mainPhotoApi = apiInterface.callMainPhotoAPI(params)
                    if (mainPhotoApi != null) {
                        RetroConnect.getInstance().enqueueRequest(mainPhotoApi,this, 8, this)
                    }
                }
                // Adds one to the stored added-photo count for each successful upload. The stored
                // value is cast to Int, so it has to be stored as one.
                val photoCnt = AppLocalData.initialize(applicationContext).get(Constants.addedPhotoCountKey,0) as Int
                AppLocalData.initialize(applicationContext).put(
                    Constants.addedPhotoCountKey, photoCnt+1,
                    Constants.applyStoreType
                )
                // Can finish the batch here when this was the last image to be counted.
                updateNotificationStatus()
            }
            else {
                // A failed image still counts toward completion, so the batch can end even when
                // some uploads fail.
                failedCount++
                updateNotificationStatus()
                val errorCode = "ErrorCode_" + uploadResult?.ERRCODE
                EventTracker.logEvent(this, errorCode, "Matriid_" + AppLocalData.initialize(this).get(Constants.matriIdKey, "")+" ApiUrl_"+"nbphoto_addprofilepic_php", "ClassName_ImageUploadService")

            }

            // The index advances on success and on failure alike, and the recursion stops once it
            // reaches the current list size, which removals may have reduced. Example: with 3
            // paths, entry 1 removed while entry 0 uploads leaves 2 entries, so the former third
            // path is sent as index 1 and the batch stops at index 2.
            currentIndex++
            if (filePaths!!.size > currentIndex) {
                val path = filePaths!![currentIndex]
                uploadImage(applicationContext,path)
            }
        }
    }

    /**
     * Sends the front and/or back image of a two-sided document in one request to the passport
     * endpoint. Which parts are filled depends on Constants.retryCount, as left by the previous
     * handleTrustBadgeResult. Only the two document upload types reach the request; any other type
     * returns before anything is sent.
     */
    @Throws(IOException::class)
    private fun uploadPassport(context: Context, imagePath: ArrayList<String>) {

        val httpClient = configureClient(
            OkHttpClient.Builder()
                .addInterceptor(RetroConnect.AuthInterceptor())
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
        )!!.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(
                RetroConnect.getInstance().createGson()))
            .client(httpClient)
            .build()

        retrofitImageApiCall = retrofit.create(ApiInterface::class.java)

        var passportBackBody : MultipartBody.Part? = null
        var passportFrontBody : MultipartBody.Part? = null

        // imagePath[0] is the front and the last path the back (a back-only retry sends just the
        // back). Sending both needs at least two paths. Any retryCount other than 0, 1 or 2 leaves
        // both parts null.
        if(Constants.retryCount == 0){
            val frontFile = File(imagePath[0])
            // With only one path, imagePath[1] throws, and onHandleIntent's handler reports a
            // failed document upload through handleTrustBadgeResult(null).
            val backFile = File(imagePath[1])

            val requestPassportBack = backFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val requestPassportFront = frontFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            passportBackBody = MultipartBody.Part.createFormData(
                "BACKPHOTO",
                backFile.name,
                requestPassportBack
            )

            passportFrontBody = MultipartBody.Part.createFormData(
                "FRONTPHOTO",
                frontFile.name,
                requestPassportFront
            )
        }
        else if(Constants.retryCount == 1){
            val frontFile = File(imagePath[0])

            val requestPassportFront = frontFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            passportFrontBody = MultipartBody.Part.createFormData(
                "FRONTPHOTO",
                frontFile.name,
                requestPassportFront
            )
        }
        else if(Constants.retryCount == 2){
            // For a two-item list last() is the same path as imagePath[1]; an empty list makes it
            // throw NoSuchElementException.
            val backFile = File(imagePath.last())

            val requestPassportBack = backFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            passportBackBody = MultipartBody.Part.createFormData(
                "BACKPHOTO",
                backFile.name,
                requestPassportBack
            )
        }

        // Same six common text fields as in uploadImage, built the same way from stored values and
        // constants.
        val matriId = AppLocalData.initialize(context).get(Constants.matriIdKey, "")
        val idRequest: RequestBody = matriId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val langCode = Constants.getAppLanguage(applicationContext)
        val langRequest: RequestBody = langCode.toRequestBody("text/plain".toMediaTypeOrNull())

        val outputTypeRequest: RequestBody = "1".toRequestBody("text/plain".toMediaTypeOrNull())

        val atn = AppLocalData.initialize(context).get(Constants.atnKey, "")
        val atnRequest: RequestBody = atn.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val rtn = AppLocalData.initialize(context).get(Constants.rtnKey, "")
        val rtnRequest: RequestBody = rtn.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val appType = Constants.appTypeCode.toString()
        val appTypeRequest: RequestBody = appType.toRequestBody("text/plain".toMediaTypeOrNull())

        val paramRequestMap = ArrayMap<String, RequestBody>()
        paramRequestMap["ID"] = idRequest
        paramRequestMap["LANG"] = langRequest
        paramRequestMap["OUTPUTTYPE"] = outputTypeRequest
        paramRequestMap["ATN"] = atnRequest
        paramRequestMap["RTN"] = rtnRequest
        paramRequestMap["APPTYPE"] = appTypeRequest

        val uploadResponse: retrofit2.Call<*> = when {
            uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true) ||
            uploadType.equals(Constants.idProofFromCameraKey, ignoreCase = true) -> {
                try {
                    val documentJsonObject = JSONObject(documentJson!!)
                    val docNameRequest: RequestBody = documentJsonObject.optString("DOCNAME", "").toRequestBody("text/plain".toMediaTypeOrNull())
                    val docPageRequest: RequestBody = documentJsonObject.optString("DOCPAGE", "").toRequestBody("text/plain".toMediaTypeOrNull())
                    val invoIdRequest: RequestBody = documentJsonObject.optString("INVOID", "").toRequestBody("text/plain".toMediaTypeOrNull())
                    paramRequestMap["INVOID"] = invoIdRequest
                    paramRequestMap["DOCNAME"] = docNameRequest
                    paramRequestMap["DOCPAGE"] = docPageRequest
                } catch (ignored: JSONException) {
                }
                // retryCount decides which of the two parts is non-null when they are handed to
                // the endpoint together.
                retrofitImageApiCall.uploadMultiTrustBadgeFile("nbphoto/passportupload.php",paramRequestMap,passportFrontBody,passportBackBody)!!
            }
           else->{
                return
            }
        }

        // Blocking call; its result is handled like any document upload, which includes setting
        // retryCount for the next attempt.
        val response = uploadResponse.execute()
        val uploadResult = response.body() as TrustBadgeUploadParser?
        handleTrustBadgeResult(uploadResult)

    }


    /**
     * The super call queues the intent for onHandleIntent; an analytics event is then logged when
     * the source is the registration add-photo page. START_NOT_STICKY means the system does not
     * recreate the service to redeliver work if its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent?.getStringExtra(Constants.photoPageSourceKey).equals(Constants.registrationAddPhotoKey, ignoreCase = true)) {
            AppsFlyerLib.getInstance()
                .logEvent(applicationContext, "Register-Add-photo", HashMap())
        }
        return Service.START_NOT_STICKY
    }

    /**
     * position is an index into the current filePaths list, which may already be shorter than the
     * original one.
     */
    private fun broadcastProgress(position: Int) {
        val broadcastIntent = Intent(Constants.imageUploadedAtKey)
        broadcastIntent.putExtra(Constants.uploadPositionKey, position)
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
    }

    /**
     * Deletes only paths whose text contains packageName and leaves all others in place. A null
     * list or a failed delete is caught, printed and otherwise ignored.
     */
    private fun deleteTempFiles(){
        try {
            for (path in filePaths!!) {
                if (path.contains(packageName)) {
                    val fileToDelete = File(path)
                    if (fileToDelete.exists()) {
                        fileToDelete.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var pendingFiles = ArrayList<String>()
    private var tempFiles = ArrayList<String>()
    // Drops a removed image from the upload list and refreshes the progress text
    private val uploadStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra (-1) or an index past the end of the list changes nothing, but the
            // notification is still refreshed.
            val position = intent!!.getIntExtra(Constants.uploadPositionKey, -1)
            if (position != -1) {
                if (filePaths!!.size > position) {
                    // removedCount only counts removals that actually hit the list, which keeps
                    // the completion sum reachable when images are dropped mid-batch.
                    removedCount++
                    filePaths?.removeAt(position)
                }
            }
            updateNotificationStatus()
        }
    }

    /**
     * Builds the status line from the shared counters in the app's language. It then either posts
     * the progress notification again or, once every image is counted, finishes the batch.
     * Example: total 4 with 2 uploaded and 1 failed gives 2/4, then 1 and the localized failed
     * word; nothing was removed, so the sum 3 < 4 keeps the progress view.
     */
    private fun updateNotificationStatus() {
        var statusText: String
        // The language codes en, hi, tl, bn, mt, or, gj, ml, kn and pa each pick their own string
        // resource; any other code falls through to the tamil resources.
        if (failedCount > 0) {
            statusText = if (Constants.getAppLanguage(applicationContext).equals("en", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_en
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("hi", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_hindi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("tl", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_telugu
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("bn", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_bengali
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("mt", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_marathi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("or", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_oriya
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("gj", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_gujarathi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("ml", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_malayalam
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("kn", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_kanada
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("pa", true)) {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_punjabi
                ))
            } else {
                ("" + uploadedCount + "/" + totalCount + "   " + failedCount + " - " + getString(
                    R.string.failed_tamil
                ))
            }
        } else {
            // With no failures the text is only the uploaded/total pair, e.g. 3/5.
            statusText = "$uploadedCount/$totalCount"
        }

        // Removed images are appended after the failed part, with the same per-language choice of
        // resource.
        if (removedCount > 0) {
            statusText = if (Constants.getAppLanguage(applicationContext).equals("en", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_en
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("hi", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_hindi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("tl", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_telugu
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("bn", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_bengali
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("mt", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_marathi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("or", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_oriya
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("gj", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_gujarathi
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("ml", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_malayalam
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("kn", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_kanada
                ))
            } else if (Constants.getAppLanguage(applicationContext).equals("pa", true)) {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_punjabi
                ))
            } else {
                (statusText + "    " + removedCount + " - " + getString(
                    R.string.removed_tamil
                ))
            }
        }

        // Completion sends the broadcast, replaces the progress notification with the final one,
        // which also asks the service to stop, and deletes the temporary files.
        if ((uploadedCount + failedCount + removedCount) >= totalCount) {
            broadcastUploadComplete()
            if (Constants.getAppLanguage(applicationContext).equals("en", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_en), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("hi", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_hindi), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("tl", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_telugu), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("bn", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_bengali), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("mt", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_marathi), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("or", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_oriya), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("gj", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_gujarathi), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("ml", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_malayalam), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("kn", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_kanada), statusText)
            } else if (Constants.getAppLanguage(applicationContext).equals("pa", true)) {
                showCompletionNotification(1,getString(R.string.upload_complete_punjabi), statusText)
            } else {
                showCompletionNotification(1,getString(R.string.upload_complete_tamil), statusText)
            }
            deleteTempFiles()
        }
        else{
            // Update remote views
                remoteViews!!.setTextViewText(R.id.upload_status, statusText)
            // Attach the updated view
            notification!!.contentView = remoteViews
            notificationManager!!.notify(1, notification)
        }
    }

    /**
     * Sets up the manager, the channel, the custom view and both builders, then posts the
     * in-progress notification under id pos while uploads remain. Any exception along the way
     * stops the service.
     */
    private fun showUploadNotification(pos: Int) {
        try {
            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val stack = TaskStackBuilder.create(this)

            // Custom notification view
            remoteViews = RemoteViews(packageName, R.layout.image_upload_notification)

            smallIcon = R.drawable.ic_notify_logo
            // Android 8 and later require a channel. Its id and name are both the
            // channel_system_comm_id string, and creating it again on later calls is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = getString(R.string.channel_system_comm_id)
                val channel = NotificationChannel(
                    channelName, channelName ,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager!!.createNotificationChannel(channel)
            }

            var statusText: String
            if (Constants.getAppLanguage(applicationContext).equals("en", true)) {
                statusText = getString(R.string.upload_in_progress_en)
            } else if (Constants.getAppLanguage(applicationContext).equals("hi", true)) {
                statusText = getString(R.string.upload_in_progress_hi)
            } else if (Constants.getAppLanguage(applicationContext).equals("tl", true)) {
                statusText = getString(R.string.upload_in_progress_telugu)
            } else if (Constants.getAppLanguage(applicationContext).equals("bn", true)) {
                statusText = getString(R.string.upload_in_progress_bengali)
            } else if (Constants.getAppLanguage(applicationContext).equals("mt", true)) {
                statusText = getString(R.string.upload_in_progress_marathi)
            } else if (Constants.getAppLanguage(applicationContext).equals("or", true)) {
                statusText = getString(R.string.upload_in_progress_oriya)
            } else if (Constants.getAppLanguage(applicationContext).equals("gj", true)) {
                statusText = getString(R.string.upload_in_progress_gujarathi)
            } else if (Constants.getAppLanguage(applicationContext).equals("ml", true)) {
                statusText = getString(R.string.upload_in_progress_malayalam)
            } else if (Constants.getAppLanguage(applicationContext).equals("kn", true)) {
                statusText = getString(R.string.upload_in_progress_kanada)
            } else if (Constants.getAppLanguage(applicationContext).equals("pa", true)) {
                statusText = getString(R.string.upload_in_progress_punjabi)
            } else {
                statusText = getString(R.string.upload_in_progress_tamil)
            }

            // This builder is kept for the completion notification, while the builder below
            // produces the in-progress one; both use the same channel.
            notificationBuilder = NotificationCompat.Builder(this, getString(R.string.channel_system_comm_id))

            val builder = NotificationCompat.Builder(
                applicationContext,
                getString(R.string.channel_system_comm_id)
            )
                .setContentTitle(getString(R.string.app_name))
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setLargeIcon(largeIcon)
                .setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.splash_bg
                    )
                )
                .setSmallIcon(smallIcon)

            notification = builder.build()

            // Registration flow auto-cancels; otherwise the stack routes through the splash screen
            if (uploadType.equals(Constants.registrationAddPhotoKey, ignoreCase = true)) {
                notification!!.flags = notification!!.flags or Notification.FLAG_AUTO_CANCEL
                val resultIntent = Intent()
                stack.addNextIntent(resultIntent)
            } else {
                val resultIntent = Intent(this, SplashScreenActivity::class.java)
                resultIntent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                resultIntent.putExtra(Constants.fromPushNotifyKey, true)
                resultIntent.putExtra(Constants.messageTypeKey, Constants.photoUploadMessageType)
                stack.addNextIntent(resultIntent)
            }

            // Update remote views
            remoteViews!!.setTextViewText(R.id.upload_status, "$uploadedCount/$totalCount")
            // statusText may contain HTML, so it is converted to styled text before it is set.
            remoteViews!!.setTextViewText(R.id.text_lower_common, Constants.htmlToSpanned(statusText))

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; this intent
            // becomes the tap action of the completion notification.
            val resultPendingIntent =
                stack.getPendingIntent(
                    0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT, Bundle()
                )
            notificationBuilder!!.setContentIntent(resultPendingIntent)

            // Attach the custom view
            notification!!.contentView = remoteViews

            // Empty content intent for the upload notification
            val notificationIntent = Intent()
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NO_USER_ACTION
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val intent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                notification!!.contentIntent = intent
            } else {
                val intent = PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                notification!!.contentIntent = intent
            }

            // Skips posting when nothing is left to upload, for example when the list is empty and
            // the total is 0.
            if (uploadedCount < totalCount) {
                notificationManager!!.notify(pos, notification)
            }
        } catch (e: Exception) {
            stopSelf()
        }
    }

    /**
     * LocalBroadcastManager ignores unregistering a receiver it does not hold, so this also works
     * when onHandleIntent never registered it.
     */
    override fun onDestroy() {
        stopSelf()
        super.onDestroy()
        // Unregister receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadStatusReceiver)
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, and sets the fields every
     * method above reads for that intent. Without a network nothing is sent and nothing is
     * broadcast.
     */
    public override fun onHandleIntent(intent: Intent?) {
        try {
            // A null intent throws here, and the catch below handles it.
            requestType = intent!!.getIntExtra(Constants.frontAndBackKey, 0)
            uploadType = intent.getStringExtra(Constants.photoPageSourceKey)
            documentJson = intent.getStringExtra(Constants.trustBadgeObjectKey)
            val filter = IntentFilter(Constants.removeImageUploadedAtKey)
            // The receiver is registered once, whatever the number of handled intents, and
            // unregistered in onDestroy.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadStatusReceiver)
            LocalBroadcastManager.getInstance(this).registerReceiver(uploadStatusReceiver, filter)

            if( Constants.isNetworkAvailable(this)) {
                baseUrl = intent.getStringExtra(Constants.imageUploadUrlKey)
                targetIndex = intent.getIntExtra(Constants.mainPhotoPositionKey,-1)
                // A missing path list makes filePaths!! throw, which also ends in the catch below.
                filePaths = intent.getStringArrayListExtra(Constants.imagesPathListKey)
                totalCount = filePaths!!.size
                currentIndex = 0

                // Horoscope and document uploads run without a notification; every other non-null
                // type gets the progress notification under id 1. A null uploadType shows none.
                if(uploadType!=null) when {
                    uploadType.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) ||
                            uploadType.equals(Constants.horoscopeFromCameraKey, ignoreCase = true) ||
                            uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true) ||
                            uploadType.equals(Constants.idProofFromCameraKey, ignoreCase = true) -> {
                    } else -> {
                        showUploadNotification(1)
                    }
                }

                // && binds tighter than ||, so this means requestType 1 together with either
                // document type.
                if (requestType == 1
                    && uploadType.equals(Constants.idProofFromCameraKey, ignoreCase = true) ||
                    requestType == 1
                    && uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true)) {
                    uploadPassport(applicationContext,filePaths!!)
                }
                else{
                    // Starts with the first path; profile-photo uploads reach the others through
                    // recursion inside uploadImage.
                    uploadImage(applicationContext,filePaths!![currentIndex])
                }

            }
        } catch (ignored: Exception) {
            // Any exception during setup or upload, including an IOException from execute(), ends
            // in stopSelf. A horoscope or document upload first tells its waiting screen it failed.
            if (uploadType.equals(Constants.horoscopeFromGalleryKey, ignoreCase = true) ||
                uploadType.equals(Constants.horoscopeFromCameraKey, ignoreCase = true)) {
                broadcastUploadResult(false)
            } else if (uploadType.equals(Constants.trustBadgeUploadKey, ignoreCase = true) ||
                uploadType.equals(Constants.idProofFromCameraKey, ignoreCase = true)) {
                handleTrustBadgeResult(null)
            }
            stopSelf()
        }
    }

    /**
     * Cancels the progress notification that has the same id and posts the finished one from
     * notificationBuilder. The progress bar is removed and the notification is dismissed when
     * tapped, and then the service asks to stop.
     */
    private fun showCompletionNotification(id: Int, message: String,statusText: String) {
        notificationBuilder!!
            .setContentTitle(Constants.htmlToSpanned(message))
            .setColor(ContextCompat.getColor(applicationContext, R.color.splash_bg))
            .setSmallIcon(smallIcon)
            .setLargeIcon(largeIcon)
            .setContentText(Constants.htmlToSpanned(statusText))
            .setProgress(0,0, false)
            .setAutoCancel(true)

        notificationManager!!.cancel(id)
        notificationManager!!.notify(id, notificationBuilder!!.build())

        stopSelf()
    }
}
