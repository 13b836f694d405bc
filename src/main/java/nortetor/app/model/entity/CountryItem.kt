/*
 * Mutable country record holding a key, a display value, a numeric code and a flag image string.
 */
package nortetor.app.model.entity

data class CountryItem (
    var COUNTRYKEY:Int,
    var VALUE :String,
    var CCODE: Int,
    var FLAGIMG:String
) {
    /**
     * Prints as Item(...) rather than the default CountryItem(...) prefix.
     */
    override fun toString(): String =
        "Item(COUNTRYKEY=$COUNTRYKEY, VALUE=$VALUE, CCODE=$CCODE, FLAGIMG=$FLAGIMG)"
}
