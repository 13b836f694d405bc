/*
 * Builds an Android LocaleList that keeps the given locales in array order.
 */
package nortetor.app.common;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListFactory {

    public static LocaleList create(Locale[] locales) {
        return new LocaleList(locales);
    }
}
