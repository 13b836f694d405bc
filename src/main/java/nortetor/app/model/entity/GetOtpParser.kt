/*
 * Wraps a GetOtpResponse as RESPONSE; toString prints only that field.
 */
package nortetor.app.model.entity

data class GetOtpParser(
    var RESPONSE: GetOtpResponse
):BaseResponse(){
    override fun toString(): String {
        return "GetOTPParser(RESPONSE=$RESPONSE)"
    }
}
