/*
 * Builds and holds the Retrofit instances that talk to the backend, and routes each call's outcome
 * to an ApiCallback. getRetrofit and getNgRetrofit each build their instance once, from the
 * matching base URL, a client carrying AuthInterceptor, and converters with
 * ResponseConverterFactory ahead of a lenient Gson. Callers hand a Call to enqueueRequest
 * (asynchronous) or executeCall (blocking), and both wrap the listener in RetroCallback.
 * RetroCallback turns the HTTP outcome into onSuccess or a numbered onError and logs failures
 * through EventTracker. parseResponse then turns a body that arrived as a String into a typed
 * object.
 */
package nortetor.app.model.api

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import nortetor.app.analytics.EventTracker
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.model.entity.BaseResponse
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Retrofit connection class for making api calls to server
 */

class RetroConnect {

    /**
     * Read only when getRetrofit first builds its instance; later assignments do not reach an
     * instance already built.
     */
    var baseUrl : String = "https://oapi.app-backend.example/"
    /** The payment host; read like baseUrl, when getNgRetrofit first builds its instance. */
    var ngBaseUrl : String = "https://ng.app-backend.example/"
    /** The host the photo screens upload to. */
    var imageUploadUrl : String = "https://image.example/"

    companion object {
        /**
         * Singleton instance creation for RetroConnect class
         */

        val lazyInstance: Lazy<RetroConnect> = lazy {
            InstanceHolder.instance
        }


        fun getInstance(): RetroConnect {
            return lazyInstance.value
        }
    }

    private object InstanceHolder {
        val instance = RetroConnect()
    }

    private var retrofit: Retrofit? = null
    private var ngRetrofit: Retrofit? = null
    /**
     * A 200 response with a body goes to onSuccess, another status with a body to onError code 2,
     * a missing body to code 3, and a transport failure to code 1. Each EventTracker event carries
     * the stored matriIdKey value, the request type and the context's class name.
     */
    class RetroCallback<T>(private val listener: ApiCallback, private val reqType: Int,private val apiUrl: String, private val context: Context) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            try {
                if (response.body() != null && response.body() != "") {
                    if (response.code() == 200) {
                        listener.onSuccess(reqType, response,apiUrl)
                    } else {
                        listener.onError(reqType, "2",apiUrl)
                        call.cancel()
                    }
                    // Runs after the listener has already been told. For request types other than
                    // 11, 12 and 14 the body is read as a BaseResponse, and an ERRCODE of 5 logs
                    // the event "ErrorCode_5". A body of another class throws here and ends in the
                    // catch below.
                    if (reqType != 12 && reqType != 11 && reqType != 14) {
                        val baseRes = response.body() as BaseResponse?
                        if (baseRes == null || baseRes.ERRCODE != 0) {
                            EventTracker.logEvent(context, "ErrorCode_" + baseRes?.ERRCODE?.toString(), "Matriid_" + AppLocalData.initialize(context).get(Constants.matriIdKey, "").toString() + "ApiReqType_" + reqType.toString(),"ClassName_"+context.javaClass.simpleName)
                        }
                    }
                } else {
                    EventTracker.logEvent(context, "ErrorCode_" + "null", "Matriid_" + AppLocalData.initialize(context).get(Constants.matriIdKey, "").toString() + "ApiReqType_" + reqType.toString(),"ClassName_"+context.javaClass.simpleName)
                    listener.onError(reqType, "3",apiUrl)
                    call.cancel()
                }
            } catch (e:Exception) {
                // Anything thrown by the listener or the cast is only printed, and no further
                // callback follows.
                e.printStackTrace()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // t.message can be null, which gives the event name "ErrorCode_null".
            EventTracker.logEvent(context, "ErrorCode_" + t.message, "Matriid_" + AppLocalData.initialize(context).get(Constants.matriIdKey, "").toString() + "ApiReqType_" + reqType.toString(),"ClassName_"+context.javaClass.simpleName)
            listener.onError(reqType, "1",apiUrl)
            call.cancel()
        }


    }


    /**
     * Adds a Basic Authorization header and the User-Agent android to every request on clients
     * from buildHttpClient, while the method, body and URL pass through unchanged. addHeader
     * appends, so a header that the caller already set is sent alongside this one.
     */
    class AuthInterceptor() : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

            val original = chain.request()
            val url = original.url.newBuilder().build()
            val authentication = ""
            val auth = "Basic " + Base64.encodeToString(authentication.toByteArray(), Base64.NO_WRAP)

            val request =
                    original.newBuilder()
                            .addHeader("Authorization", auth)
                            .addHeader("User-Agent", "android")
                            .method(original.method, original.body)
                            .url(url)
                            .build()
            return chain.proceed(request)
        }
    }

    /**
     * The listener receives the request URL joined to the UTF-8 body text, so a form body a=1&b=2
     * sent to /login/verifyotp/v1 gives /login/verifyotp/v1&a=1&b=2. If reading the body fails,
     * the listener gets a blank string instead.
     */
    fun <T> enqueueRequest(baseCall: Call<T>, listener: ApiCallback, reqType: Int,context: Context) {
        var debugInfo = ""
        try{

            val buffer = Buffer()
            baseCall.request().body?.writeTo(buffer)
            debugInfo = baseCall.request().url.toString()+ "&" +buffer.readUtf8()
        }catch (exception : Exception){
            exception.printStackTrace()
        }

        baseCall.enqueue(RetroCallback(listener, reqType, debugInfo,context))
    }

    /** Runs the call on the calling thread (never the main thread) and answers the listener before it returns. */
    fun <T> executeCall(baseCall: Call<T>, listener: ApiCallback, reqType: Int, context: Context) {
        // Unlike enqueueRequest, the listener gets only the URL, without the body. An IOException
        // from execute becomes onFailure with code 1, and other exceptions propagate to the
        // caller.
        val callback = RetroCallback<T>(listener, reqType, baseCall.request().url.toString(), context)
        try {
            callback.onResponse(baseCall, baseCall.execute())
        } catch (e: IOException) {
            callback.onFailure(baseCall, e)
        }
    }

    /**
     * Every client built here carries AuthInterceptor and has a 62 second read timeout, against 60
     * seconds for connect and write.
     */
    private fun buildHttpClient(fromMethod: Int): OkHttpClient {

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor())
        builder.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(62L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)

        return builder.build()

    }

    fun configureClient(client: OkHttpClient.Builder): OkHttpClient.Builder {
        return client
    }

    /**
     * Sets only connect and read timeouts and adds no interceptor, unlike buildHttpClient.
     */
    fun createDefaultClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        return builder.build()
    }
    /**
     * Lenient parsing accepts loosely formed JSON. The adapter covers primitive int fields only,
     * not boxed Integer ones.
     */
    fun createGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
            .registerTypeAdapter(Int::class.javaPrimitiveType,
                    IntegerTypeAdapter()
            )
            .registerTypeAdapter(Int::class.javaPrimitiveType,
                    IntegerTypeAdapter()
            )
        return gsonBuilder.create()
    }



    /**
     * ResponseConverterFactory is added first, so it gets the first chance to convert each body
     * before the Gson converter.
     */
    fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            val retrofitBuilder = Retrofit.Builder()
            val httpClient = buildHttpClient(1)
            retrofitBuilder.baseUrl(baseUrl).addConverterFactory(ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(httpClient)
            retrofit = retrofitBuilder.build()
        }
        return retrofit

    }

    fun getNgRetrofit(): Retrofit? {
        if (ngRetrofit == null) {
            val ngretrofitBuilder = Retrofit.Builder()

            val httpClient = buildHttpClient(1)
            ngretrofitBuilder.baseUrl(ngBaseUrl).addConverterFactory(ResponseConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(createGson()))
                    .client(httpClient)
            ngRetrofit = ngretrofitBuilder.build()
        }
        return ngRetrofit

    }

    /**
     * A String body is decoded with a fresh Gson into cls. Any other body is cast without a check,
     * so a mismatched class only shows up where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun <T> parseResponse(response: Response<*>, cls: Class<T>) : T?{
      return  if (response.body() is String) {
            createGson().fromJson(response.body()!!.toString(), cls)
        } else {
            response.body() as T
        }
    }

    /**
     * Same as parseResponse, but it accepts a nullable class.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun <T> parseResponseSafe(response: Response<*>, cls: Class<T>?) : T?{
        return if (response.body() is String) {
            createGson().fromJson(response.body().toString(), cls)
        } else {
            response.body() as T
        }
    }
}
