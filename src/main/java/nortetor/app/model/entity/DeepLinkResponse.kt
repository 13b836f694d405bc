/*
 * Pairs two integer codes, ERRCODE and RESPONSECODE, with a RESPONSE payload.
 */
package nortetor.app.model.entity

data class DeepLinkResponse(
    val ERRCODE: Int,
    val RESPONSE: RESPONSE,
    val RESPONSECODE: Int
)
