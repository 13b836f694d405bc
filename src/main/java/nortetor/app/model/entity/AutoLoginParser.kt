/*
 * Wraps an AutoLoginResponse body together with the RTN and ATN strings.
 */
package nortetor.app.model.entity

data class AutoLoginParser(
    var RESPONSE: AutoLoginResponse,
    var RTN: String,
    var ATN: String
) : BaseResponse()
