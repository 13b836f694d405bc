/*
 * Carries a payload of string fields plus a ProfileDeactivate under MSGERR; only MATRIID, OTPLIMIT
 * and GLASSBOXENABLE may be null.
 */
package nortetor.app.model.entity

data class GetOtpResponse(
    var MATRIID: String?,
    var WEBVIEWURL: String,
    var LOGINFLAG: String,
    var MSG: String,
    var MAXPHOTOADD: String,
    var OTPLIMIT: String?,
    var GLASSBOXENABLE: String?,
    var CONTACTWTNUMBER: String,
    var CALLINGNUMBER: String,
    var PROFILEDEACTIVATESTATUS: String,
    var MSGERR: ProfileDeactivate
){
    /**
     * Lists every property in the data-class style, but under the name GetOTPResponse rather than
     * the class's own spelling.
     */
    override fun toString(): String {
        return "GetOTPResponse(MATRIID=$MATRIID, WEBVIEWURL=$WEBVIEWURL, LOGINFLAG=$LOGINFLAG, MSG=$MSG, MAXPHOTOADD=$MAXPHOTOADD, OTPLIMIT=$OTPLIMIT, GLASSBOXENABLE=$GLASSBOXENABLE, CONTACTWTNUMBER=$CONTACTWTNUMBER, CALLINGNUMBER=$CALLINGNUMBER, PROFILEDEACTIVATESTATUS=$PROFILEDEACTIVATESTATUS, MSGERR=$MSGERR)"
    }
}
