/*
 * Holds the string constants for analytics event categories, actions and screen paths as
 * compile-time fields of the companion object, so every caller uses the same spelling. Values mix
 * camel case and hyphenated forms, and EventTracker.logEvent strips hyphens from a category, so
 * "reglogin-mobileno" would be logged under "regloginmobileno".
 */
package nortetor.app.analytics

class AnalyticsKeys {

    companion object {

        const val regLoginMobileNo= "reglogin-mobileno"

        const val addPhotoPath= "registration/addphoto"

        const val editProfile= "EditProfile"

        const val loginApp= "LoginAPP"

        const val registration= "Registration"

        const val pushNotification= "PushNotification"
        const val pushNotificationHits= "PushNotificationHits"

        const val addPhoto= "addphoto"

        const val addPhotoPhonePicture= "addphoto-phonepicture"

        const val addPhotoTakePictureCam= "addphoto-takepicturecam"

        const val addPhotoWhatsAppPic= "addphoto-whatsapppic"

        const val otpLogin= "OTPLogin"

        const val mobileNo= "mobileno"
        const val submitted= "Submitted"

        const val served= "Served"

        const val clicked= "Clicked"

        const val nortetorLangSelection= "NortetorLangSelection"

    }
}
