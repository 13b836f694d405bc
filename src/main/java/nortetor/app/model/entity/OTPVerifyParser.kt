/*
 * Pairs an OTPVerifyResponse with two string fields, inheriting from BaseResponse.
 */
package nortetor.app.model.entity

data class OTPVerifyParser (var RESPONSE: OTPVerifyResponse, var RTN: String, var ATN: String
):BaseResponse()
