/*
 * Declares the backend endpoints as Retrofit methods; a Retrofit instance turns this interface
 * into a proxy whose calls build the HTTP requests. Form endpoints send each map entry as one
 * url-encoded field, multipart endpoints send their parts in parameter order, and deepLinkAPI is a
 * plain GET. The declared response type picks the class the converters decode the body into, so
 * endpoints that share a path can still decode different models.
 */
package nortetor.app.model.api

import androidx.collection.ArrayMap
import nortetor.app.model.entity.AutoLoginParser
import nortetor.app.model.entity.BaseResponse
import nortetor.app.model.entity.CountryCodeListResponse
import nortetor.app.model.entity.DeepLinkResponse
import nortetor.app.model.entity.GetOtpParser
import nortetor.app.model.entity.GlassBoxFlagResponse
import nortetor.app.model.entity.OTPVerifyParser
import nortetor.app.model.entity.PaymentRequest
import nortetor.app.model.entity.ProfilePhotoParser
import nortetor.app.model.entity.StatusResponse
import nortetor.app.model.entity.TrueCallerFlagResponse
import nortetor.app.model.entity.TrueCallerLoginParser
import nortetor.app.model.entity.TrustBadgeUploadParser
import nortetor.app.model.entity.ApiResponse
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface ApiInterface {


    /**
     * Paths that start with a slash resolve from the host root and drop any path segment of the
     * base URL.
     */
    @FormUrlEncoded
    @POST("/login/resendotp/v1")
    fun resendLoginOTP(@FieldMap paramMap: ArrayMap<String, String?>?): Call<BaseResponse>

    @FormUrlEncoded
    @POST("/login/verifyotp/v1")
    fun verifyLoginOTP(@FieldMap paramMap: ArrayMap<String, String?>?): Call<OTPVerifyParser>

    @FormUrlEncoded
    @POST("/login/autologin/v1")
    fun performAutoLogin(@FieldMap paramMap: ArrayMap<String, String?>?): Call<AutoLoginParser>

    @FormUrlEncoded
    @POST("/login/logintruecall/v1")
    fun performTrueCallerLogin(@FieldMap paramMap: ArrayMap<String, String?>?): Call<TrueCallerLoginParser>


    @FormUrlEncoded
    @POST("/login/loginapi/v1")
    fun getLoginOTP(@FieldMap paramMap: ArrayMap<String, String?>?): Call<GetOtpParser>

    @FormUrlEncoded
    @POST("/editprofile/setmainpicture/v1")
    fun callMainPhotoAPI(@FieldMap paramMap: ArrayMap<String, String?>?): Call<BaseResponse>?


    @FormUrlEncoded
    @POST("/login/switchlanguage/v1")
    fun changeLanguage(@FieldMap paramMap: ArrayMap<String, String?>?): Call<BaseResponse>

    @FormUrlEncoded
    @POST("/login/logout/v1")
    fun performLogout(@FieldMap paramMap: ArrayMap<String, String?>?): Call<BaseResponse>

    @FormUrlEncoded
    @POST("/payment/nbpaymentcheckout")
    fun getRazorPayOrderId(@FieldMap paramMap: ArrayMap<String, String?>?): Call<PaymentRequest>

    @FormUrlEncoded
    @POST("/payment/nbpaymentprocess")
    fun verifyRazorPayOrderId(@FieldMap paramMap: ArrayMap<String, String?>?): Call<ApiResponse>

    /**
     * No leading slash, so this path resolves relative to the base URL's path rather than the host
     * root.
     */
    @FormUrlEncoded
    @POST("registration/partialreg/v1")
    fun getPartialRegistrationDetails(@FieldMap paramMap: ArrayMap<String, String?>?): Call<GetOtpParser>

    /**
     * Sends the file part and a text part named ID in one multipart body.
     */
    @Multipart
    @POST("/registration/uploadphoto")
    fun uploadFile(@Part file: MultipartBody.Part?, @Part("ID") id: RequestBody?): Call<BaseResponse>?


    @FormUrlEncoded
    @POST("/payment/phonepaycallback")
    fun sendGpayResponse(@FieldMap params: ArrayMap<String, String?>): Call<StatusResponse>

    /**
     * This method and the next two post to the same path, and only the response class differs, so
     * each caller picks the model that the reply's fields decode into.
     */
    @FormUrlEncoded
    @POST("registrationform/v1")
    fun getTrueCallerEnabled(@FieldMap paramMap: ArrayMap<String, String?>?): Call<TrueCallerFlagResponse>

    @FormUrlEncoded
    @POST("registrationform/v1")
    fun getCountryList(@FieldMap paramMap: ArrayMap<String, String?>?): Call<CountryCodeListResponse>

    @FormUrlEncoded
    @POST("registrationform/v1")
    fun getGlassbox(@FieldMap paramMap: ArrayMap<String, String?>?): Call<GlassBoxFlagResponse>

    /**
     * The full URL passed at call time replaces the base URL.
     */
    @GET
    fun deepLinkAPI(@Url url: String): Call<DeepLinkResponse>

    @Multipart
    @POST
    @JvmSuppressWildcards
    fun uploadImageFile(@Url url: String,
                        @PartMap partMap: MutableMap<String, RequestBody>?,
                        @Part file: MultipartBody.Part?): Call<BaseResponse>?

    @Multipart
    @POST
    @JvmSuppressWildcards
    fun uploadProfileImageFile(@Url url: String,
                               @PartMap partMap: MutableMap<String, RequestBody>?,
                               @Part file: MultipartBody.Part?): Call<ProfilePhotoParser>?

    @Multipart
    @POST
    @JvmSuppressWildcards
    fun uploadTrustBadgeFile(@Url url: String,
                             @PartMap partMap: MutableMap<String, RequestBody>?,
                             @Part file: MultipartBody.Part?): Call<TrustBadgeUploadParser>?

    @Multipart
    @POST
    @JvmSuppressWildcards
    fun uploadMultiTrustBadgeFile(@Url url: String,
                                  @PartMap partMap: MutableMap<String, RequestBody>?,
                                  @Part frontFile: MultipartBody.Part?,
                                  @Part backFile: MultipartBody.Part?): Call<TrustBadgeUploadParser>?

}
