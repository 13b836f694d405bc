/*
 * Mutable holder for one country's dialing code, digit-length range and comma-separated mobile
 * prefixes, which toString labels as Phonenumber.
 */
package nortetor.app.common

data class PhoneCountry(var country: String?, var countrycode: String?, var minlength: Int?, var maxlength: Int?, var prefix: String?) {

    override fun toString(): String {
        return "Phonenumber(country=$country, countrycode=$countrycode, minlength=$minlength, maxlength=$maxlength, prefix=$prefix)"
    }

}
