/*
 * Pairs integer ERRCODE and RESPONSECODE with a GlassBoxResponse payload.
 */
package nortetor.app.model.entity

data class GlassBoxFlagResponse(
    val ERRCODE: Int,
    val RESPONSE: GlassBoxResponse,
    val RESPONSECODE: Int
)
