/*
 * Groups four non-null strings that make up a profile deactivation message.
 */
package nortetor.app.model.entity

data class ProfileDeactivate(
    var TITLE: String,
    var BODY: String,
    var CTA: String,
    var WCTA: String
)
