/*
 * Seven mutable string fields describing a member; numeric-looking values such as age are also
 * kept as strings.
 */
package nortetor.app.model.entity

data class GlassBoxMemberInfoAutoLogin(
    var AGE: String,
    var RESIDENTIAL: String,
    var PROFILECREATEDBY: String,
    var MEMBERSINCEDAY: String,
    var PROFILEFROM: String,
    var MEMBERSHIPTYPE: String,
    var GENDER: String
)
