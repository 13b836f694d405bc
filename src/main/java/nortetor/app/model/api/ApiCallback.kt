/*
 * Receives each request's outcome, keyed by request type: a usable response, or an error code.
 */
package nortetor.app.model.api

import retrofit2.Response
import java.io.IOException

interface ApiCallback {
    @Throws(IOException::class)
    fun onSuccess(reqType: Int, response: Response<*>, apiurl: String)
    fun onError(reqType: Int, errorCode: String, apiurl: String)
}
