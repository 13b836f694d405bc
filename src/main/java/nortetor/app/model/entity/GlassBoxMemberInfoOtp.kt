/*
 * Carries the same seven mutable string fields as GlassBoxMemberInfoAutoLogin, yet as a distinct
 * type.
 */
package nortetor.app.model.entity

data class GlassBoxMemberInfoOtp(
    var AGE: String,
    var RESIDENTIAL: String,
    var PROFILECREATEDBY: String,
    var MEMBERSINCEDAY: String,
    var PROFILEFROM: String,
    var MEMBERSHIPTYPE: String,
    var GENDER: String
)
