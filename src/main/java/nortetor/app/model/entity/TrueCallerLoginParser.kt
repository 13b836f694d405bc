/*
 * Holds a login reply: a nullable message, two string codes and a nested TrueCallerResponse.
 */
package nortetor.app.model.entity

data class TrueCallerLoginParser(
        val MSG: String?,
        val RTN: String,
        val ATN: String,
        val RESPONSE: TrueCallerResponse
        ) : BaseResponse()
