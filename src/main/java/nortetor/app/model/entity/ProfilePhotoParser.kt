/*
 * Describes one profile photo by its ID, URL and path, extending BaseResponse.
 */
package nortetor.app.model.entity

data class ProfilePhotoParser(
    var PHOTOID: String,
    var PHOTOURL: String,
    var PATH: String
) : BaseResponse()
