/*
 * Runs under Robolectric against the in-process backend that Host provides. The first test
 * replaces the reply on the registration-form route, makes the country-list call through
 * RetroConnect's Retrofit, parses the body, and then puts the earlier handler back. The second
 * test writes values through AppLocalData and reads them back.
 */
package nortetor.app.model

import nortetor.app.common.Constants
import nortetor.app.model.api.ApiInterface
import nortetor.app.model.api.RetroConnect
import nortetor.app.model.entity.CountryCodeListResponse
import nortetor.host.Backend
import nortetor.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModelTest {

    @Test
    fun serverReplyIsParsedWithEmptyAndNullNumbersAsZero() {
        val backend = Host.freshInstall()
        // route installs this reply and returns the handler it replaces, which is kept in
        // countries for the restore at the end. The numeric fields arrive as an empty string, the
        // text "null", a quoted "91" and a bare 91.
        val countries = backend.route("/registrationform/v1") {
            mapOf("RESPONSECODE" to "", "ERRCODE" to "null", "RESPONSE" to mapOf("CCODE" to "91", "TOPCOUNTRYLIST" to listOf(
                mapOf("COUNTRYKEY" to "", "VALUE" to "India", "CCODE" to 91, "FLAGIMG" to ""))))
        }
        val connect = RetroConnect.getInstance()
        val call = connect.getRetrofit()!!.create(ApiInterface::class.java).getCountryList(Constants.buildParams(RuntimeEnvironment.getApplication()))
        // execute sends the request on this thread. The expected mapping is: RESPONSECODE "" gives
        // 0, ERRCODE "null" gives 0, CCODE "91" gives 91, and the empty COUNTRYKEY gives 0.
        val parsed = connect.parseResponse(call.execute(), CountryCodeListResponse::class.java)!!
        assertEquals(0, parsed.RESPONSECODE)
        assertEquals(0, parsed.ERRCODE)
        assertEquals(91, parsed.RESPONSE.CCODE)
        assertEquals(0, parsed.RESPONSE.TOPCOUNTRYLIST[0].COUNTRYKEY)
        backend.route("/registrationform/v1", countries)
    }

    @Test
    fun storedValuesReadBackWithTheirTypeOrTheDefault() {
        Host.freshInstall()
        val data = AppLocalData.initialize(RuntimeEnvironment.getApplication())
        // One value is written with commitStoreType and the other with applyStoreType. Both must
        // read back straight away with their own types, Int and Boolean. A key that was never
        // written yields the default passed in.
        data.put(Constants.countryCodeKey, 91, Constants.commitStoreType)
        data.put(Constants.loggedInKey, true, Constants.applyStoreType)
        assertEquals(91, data.get(Constants.countryCodeKey, 0))
        assertEquals(true, data.get(Constants.loggedInKey, false))
        assertEquals("none", data.get(Constants.mobileNoKey, "none"))
    }
}
