/*
 * Read-only record of three strings: an ID, a message type and common data.
 */
package nortetor.app.model.entity

data class RESPONSE(
    val ID: String,
    val MSGTYPE: String,
    val COMMONDATA: String
)
