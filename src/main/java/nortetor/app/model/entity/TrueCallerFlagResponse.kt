/*
 * Wraps a TrueFlagEnabled value in a BaseResponse under the RESPONSE field.
 */
package nortetor.app.model.entity

data class TrueCallerFlagResponse(val RESPONSE: TrueFlagEnabled) : BaseResponse()
