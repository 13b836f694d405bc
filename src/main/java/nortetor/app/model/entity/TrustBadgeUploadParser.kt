/*
 * Holds an upload reply's message text plus three Int codes.
 */
package nortetor.app.model.entity

data class TrustBadgeUploadParser(
    var MESSAGETEXT: String
) : BaseResponse() {
    /**
     * These body properties start at 0 and are left out of the data-class equals, hashCode, copy
     * and toString.
     */
    var EKYCSTATUS: Int = 0
    var ERRCODEB: Int = 0
    var ERRCODEF: Int = 0
}
