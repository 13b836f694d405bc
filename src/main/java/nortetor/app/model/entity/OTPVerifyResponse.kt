/*
 * Carries OTP verification data; MSG is the only nullable field here.
 */
package nortetor.app.model.entity

data class OTPVerifyResponse (

        var MSG: String?,
        var WEBVIEWURL: String,
        var MAXPHOTOADD: String,
        var COOKIERESET: String, var GLASSBOXEMEMBERINFO: GlassBoxMemberInfoOtp
)
