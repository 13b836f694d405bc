/*
 * Wraps a CountryCodeList as the RESPONSE of a BaseResponse.
 */
package nortetor.app.model.entity

data class CountryCodeListResponse(
    var RESPONSE: CountryCodeList
) : BaseResponse()
