/*
 * Checks mobile numbers against a static map of countries keyed by numeric dialing code, each with
 * a digit-length range and a comma-separated list of prefixes. populateCountries fills the map.
 * isValidNumber fills it only when it is empty, and getMaxLength refills it on every call.
 * isValidPrefix never fills it, so it returns true for any code until one of the other two methods
 * has run. The companion also holds a lazily created instance and an application Context, set with
 * setAppContext.
 */
package nortetor.app.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.Patterns

/***
 * Singleton that has list of countries.
 * Also provides utility functions for validity of mobile numbers
 */
class CountryRegistry {

    companion object {
        /**
         * Lives in the companion, so every instance reads and writes this one map.
         */
        private val countries: HashMap<Int, PhoneCountry> = HashMap()

        /**
         * Holds whatever Context setAppContext receives, in a static field; the lint warning for
         * that is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var appContext:Context? = null

        private var instance: CountryRegistry? = null

        fun getAppContext(): Context? {
            return appContext
        }

        fun getCountries(): HashMap<Int, PhoneCountry> {
            return countries
        }

        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): CountryRegistry {

            if (instance == null) {
                instance = CountryRegistry()
            }
            return instance as CountryRegistry
        }

        fun setAppContext(appContext: Context?) {
            CountryRegistry.appContext = appContext
        }
    }

    /***
     * Is the passed phone numeric valid and within the min-max length?
     * @param countryCode country code
     * @param phone phone to check
     * @return true if valid
     */
    fun isValidNumber(countryCode: Int, phone: String): Boolean {

        // This early return also stops substring(0, 1) below from throwing on an empty string.
        if (countryCode == 0 || phone == "") {
            return false
        }

        val countryList = getCountries()

        if (countryList.size == 0) {
            populateCountries()
        }

        // A leading 0 is dropped and spaces are removed before any length check, for example
        // "09876 54321" becomes "9876543210".
        var finalPhone:String = if (phone.substring(0, 1) == "0") {
            phone.trim().substring(1).replace(" ", "")
        } else {
            phone.replace(" ", "")
        }


        // Android's Patterns.PHONE is applied to the phone as passed in, while the length rules
        // below use finalPhone.
        if (Patterns.PHONE.matcher(phone).matches()) {

            if (countryList.containsKey(countryCode)) {

                // The range check below also covers the case where the minimum equals the maximum.
                // For India (10..10), 10 digits pass and 9 digits fail, and for Singapore (8..10),
                // 9 digits pass.
                if (countryList.get(countryCode)!!.minlength!! == countryList.get(countryCode)!!.maxlength!! &&
                        finalPhone.length == countryList.get(countryCode)!!.minlength) {
                    return true
                } else {
                    if (finalPhone.length >= countryList.get(countryCode)!!.minlength!! &&
                            finalPhone.length <= countryList.get(countryCode)!!.maxlength!!) {
                        return true
                    } else {
                        return false
                    }
                }



            } else {

                if (finalPhone.length == 0) {
                    return false; }
                else {

                    // For an unknown code, lengths from 6 to 14 always pass. Shorter or longer
                    // numbers pass only if some digit differs from the first, so "11111" fails and
                    // "12345" passes.
                    if (finalPhone.length <= 5 || finalPhone.length >= 15) {
                        // check if every number in finalphone is same, if yes return false
                        for (i in 1 until finalPhone.length) {
                            if (finalPhone[i] != finalPhone[0]) {
                                return true
                            }
                        }
                        return false
                    } else {
                        return true }
                }
            }
        }

        return false
    }

    /***
     * Checks if the prefix of the phone matches one of the prefix associated with the country
     * @param countryCode country code
     * @param phone phone to check
     * @return true if the phone prefix matches
     */
    fun isValidPrefix(countryCode: Int, phone: String): Boolean {

        val countryList = getCountries()

        if (countryList.containsKey(countryCode)) {

            val prefixList = countryList.get(countryCode)!!.prefix.toString().split(",")

            for (i in prefixList.indices) {

                // The phone is compared as passed, without the leading-0 or space removal done in
                // isValidNumber. For the United Kingdom, "7912345678" matches the prefix "79", but
                // "07912345678" matches none.
                if (phone.length >= prefixList[i].length &&
                        phone.substring(0, prefixList[i].length) == prefixList[i]) {
                    return true
                }
            }

        } else {
            // Unknown codes, and any code while the map is still empty, are accepted.
            return true }

        return false
    }

    /***
     *  Return max allowed length of the number
     */
    fun getMaxLength(countryCode: Int): Int {

        // Calling put again with the same keys replaces the entries rather than adding more, so
        // repeating this is harmless. getMaxLength(44) gives 11, and an unlisted code gives 0.
        populateCountries()
        return if(getCountries().containsKey(countryCode)) getCountries().get(countryCode)!!.maxlength!! else 0
    }

    /***
     * Creates a registry of prefixes and length against country code
     *
     */
    fun populateCountries() {

        // The minimum and maximum lengths count digits after the country code, matching finalPhone
        // in isValidNumber. Prefixes are matched against the start of the number by isValidPrefix.
        getCountries().put(91, PhoneCountry("India", "91", 10, 10, "6,7,8,90,91,92,93,94,95,96,97,98,99"))
        getCountries().put(65, PhoneCountry("Singapore", "65", 8, 10, "8,9"))
        getCountries().put(61, PhoneCountry("Australia", "61", 9, 10, "4,5"))
        getCountries().put(973, PhoneCountry("Bahrain", "973", 8, 10, "31,322,33,340,341,343,344,345,353,355,36,377,383,384,388,39,663,666,669"))
        getCountries().put(1, PhoneCountry("Canada", "1", 10, 10, "403,587,780,825,236,250,604,672,778,204,431,506,709,782,902,226,249,289,343,365,416,437,519,548,613,647,705,807,905,367,418,438,450,514,579,581,819,873,306,639,867,907,205,251,256,334,479,501,870,480,520,602,623,928,209,213,310,323,408,415,510,530,559,562,619,626,650,661,707,714,760,805,818,831,858,909,916,925,949,951,303,719,970,203,860,202,302,239,305,321,352,386,407,561,727,772,813,850,863,904,941,954,229,404,478,706,770,912,808,319,515,563,641,712,208,217,309,312,618,630,708,773,815,847,219,260,317,574,765,812,316,620,785,913,270,502,606,859,225,318,337,504,985,413,508,617,781,978,301,410,207,231,248,269,313,517,586,616,734,810,906,989,218,320,507,612,651,763,952,314,417,573,636,660,816,228,601,662,406,252,336,704,828,910,919,701,308,402,603,201,609,732,856,908,973,505,575,702,775,212,315,516,518,585,607,631,716,718,845,914,216,330,419,440,513,614,740,937,405,580,918,503,541,215,412,570,610,717,724,814,401,803,843,864,605,423,615,731,865,901,931,210,214,254,281,325,361,409,432,512,713,806,817,830,903,915,936,940,956,972,979,435,801,276,434,540,703,757,804,802,206,253,360,425,509,262,414,608,715,920,304,307"))
        getCountries().put(45, PhoneCountry("Denmark", "45", 8, 8, "20,21,22,23,24,25,26,27,28,29,30,31,40,41,42,50,51,52,53,60,61,71,81"))
        getCountries().put(33, PhoneCountry("France", "33", 9, 9, "6,700,73,74,75,76,77,78"))
        getCountries().put(49, PhoneCountry("Germany", "49", 8, 10, "151,152,155,157,159,160,161,162,163,164,165,166,167,168,169,170,171,172,173,174,175,176,177,178,179"))
        getCountries().put(971, PhoneCountry("United Arab Emirates", "971", 9, 9, "50,52,54,55,56,58"))
        getCountries().put(62, PhoneCountry("Indonesia", "62", 8, 12, "811,812,813,814,815,816,817,818,819,838,852,853,855,856,858,859,878,896,897,898,899"))
        getCountries().put(254, PhoneCountry("Kenya", "254", 10, 10, "71,72,73,74,75,763,77,78"))
        getCountries().put(965, PhoneCountry("Kuwait", "965", 8, 10, "5,6,9"))
        getCountries().put(60, PhoneCountry("Malaysia", "60", 7, 10, "10,11,12,13,14,16,17,18,19"))
        getCountries().put(31, PhoneCountry("Netherlands", "31", 9, 10, "6"))
        getCountries().put(64, PhoneCountry("New Zealand", "64", 8, 10, "20,21,22,24,25,27,280,28,283,28,29"))
        getCountries().put(234, PhoneCountry("Nigeria", "234", 8, 10, "804,805,803,802,809"))
        getCountries().put(968, PhoneCountry("Oman", "968", 8, 10, "91,92,93,94,95,96,97,98,99"))
        getCountries().put(92, PhoneCountry("Pakistan", "92", 10, 10, "3,30,31,32,33,34"))
        getCountries().put(974, PhoneCountry("Qatar", "974", 8, 8, "33,55,66,77,50"))
        getCountries().put(966, PhoneCountry("Saudi Arabia", "966", 8, 10, "50,51,53,54,55,56,57,58,59"))
        getCountries().put(94, PhoneCountry("Sri Lanka", "94", 9, 10, "70,71,72,73,74,75,76,77,78,79"))
        getCountries().put(41, PhoneCountry("Switzerland", "41", 9, 9, "74,75,76,77,78,79"))
        getCountries().put(380, PhoneCountry("Ukraine", "380", 7, 9, "39,50,63,66,67,68,91,92,93,94,95,96,97,98,99"))
        getCountries().put(44, PhoneCountry("United Kingdom", "44", 9, 11, "71,72,73,74,75,76,77,78,79"))
        getCountries().put(880, PhoneCountry("Bangladesh", "880", 9, 10, "1"))

    }
}
