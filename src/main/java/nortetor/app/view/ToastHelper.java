/*
 * Shows a toast whose text is the activity's string resource converted from HTML to styled text,
 * using the given context and duration.
 */
package nortetor.app.view;

import android.content.Context;
import android.widget.Toast;

import nortetor.app.common.Constants;

public final class ToastHelper {

    public static void showToast(HomeScreenActivity ref, int messageID, Constants.Companion constants, Context context, int duration) {
        Toast.makeText(context, constants.htmlToSpanned(ref.getString(messageID)), duration).show();
    }

}
