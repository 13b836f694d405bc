/*
 * Carries the auto-login settings; MSG is the only nullable field, so every other value must be
 * supplied when an instance is built.
 */
package nortetor.app.model.entity

data class AutoLoginResponse(
    var MSG: String?,
    var WEBVIEWURL: String,
    var MAXPHOTOADD: String,
    var COOKIERESET: String,
    var WEBVIEWNOTIFICATION: String,
    var GLASSBOXENABLE: String,
    var GLASSBOXEMEMBERINFO: GlassBoxMemberInfoAutoLogin,
    var CONTACTWTNUMBER: String,
    var CALLINGNUMBER: String,
    var PROFILEDEACTIVATESTATUS: String,
    var MSGERR: ProfileDeactivate
)
