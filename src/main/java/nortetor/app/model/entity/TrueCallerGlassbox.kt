/*
 * Carries seven string profile fields, compared, copied and printed by value as a data class.
 */
package nortetor.app.model.entity

data class TrueCallerGlassbox(
    val AGE: String,
    val GENDER: String,
    val MEMBERSHIPTYPE: String,
    val MEMBERSINCEDAY: String,
    val PROFILECREATEDBY: String,
    val PROFILEFROM: String,
    val RESIDENTIAL: String
)
