/*
 * Holds one request's outcome in a single object: its request type, the raw Retrofit response, the
 * URL, a response type code and an error string. Every field can be replaced through its setter
 * after construction.
 */
package nortetor.app.model.api

import retrofit2.Response

class ApiResult {

    private var reqType: Int
    private var response: Response<*>? = null
    private var apiUrl: String
    private var responseType: Int
    private var error: String

    /**
     * Only response may be null; the other four values must be supplied here.
     */
    constructor(reqType: Int, response: Response<*>?, apiurl: String, responseType: Int, error: String) {
        this.reqType = reqType
        this.response = response
        this.apiUrl = apiurl
        this.responseType = responseType
        this.error = error
    }

    fun getApiUrl(): String {
        return apiUrl
    }

    fun getError(): String {
        return error
    }

    fun getReqType(): Int {
        return reqType
    }

    fun getResponse(): Response<*>? {
        return response
    }

    fun getResponseType(): Int {
        return responseType
    }

    fun setApiUrl(apiUrl: String) {
        this.apiUrl = apiUrl
    }

    fun setError(error: String) {
        this.error = error
    }

    fun setReqType(reqType: Int) {
        this.reqType = reqType
    }

    fun setResponse(response: Response<*>?) {
        this.response = response
    }

    fun setResponseType(responseType: Int) {
        this.responseType = responseType
    }
}
