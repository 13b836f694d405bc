/*
 * Checks, ignoring case, whether the app's stored language equals the given one, reading it
 * through the activity's application context.
 */
package nortetor.app.view;

import nortetor.app.common.Constants;

public final class LanguageMatcher {

    public static boolean matchesLanguage(HomeScreenActivity ref, Constants.Companion constants, String language) {
        return constants.getAppLanguage(ref.getApplicationContext()).equalsIgnoreCase(language);
    }
}
