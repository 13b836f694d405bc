/*
 * Wraps one mutable, nullable string flag, TRUECALLENABLE, that can be reassigned after
 * construction.
 */
package nortetor.app.model.entity

data class TrueFlagEnabled(
    var TRUECALLENABLE: String?
)
