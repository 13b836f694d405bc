/*
 * Pairs a list of CountryItem entries with an Int CCODE.
 */
package nortetor.app.model.entity

data class CountryCodeList(
    var TOPCOUNTRYLIST: ArrayList<CountryItem>,
    var CCODE: Int
)
