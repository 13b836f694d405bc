/*
 * Immutable reply: an integer flag plus three strings that may be null.
 */
package nortetor.app.model.entity

data class GlassBoxResponse (
    val GLASSBOXFLAG: Int,
    val REPORTURL: String?,
    val APPID: String?,
    val CUID :String?
)
