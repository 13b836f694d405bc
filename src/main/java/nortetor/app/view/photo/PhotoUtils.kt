/*
 * Reports whether the app language for the service's application context contains the given text,
 * throwing NullPointerException with the message when that context is null.
 */
package nortetor.app.view.photo

import nortetor.app.common.Constants

object PhotoUtils {
    @JvmStatic
    fun containsText(service: ImageUploadService, message: String, constants: Constants.Companion, text: String, ignoreCase: Boolean): Boolean {
        val applicationContext = service.applicationContext ?: throw NullPointerException("$message must not be null")
        return constants.getAppLanguage(applicationContext).contains(text, ignoreCase)
    }
}
