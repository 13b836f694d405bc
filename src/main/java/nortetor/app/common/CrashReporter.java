/*
 * Sends error reports to Firebase Crashlytics, each report method tagging the event with a custom
 * key whose name joins a fixed prefix, "##" and the user tag. Except for logMessage and
 * reportMailBoxCrash, every report method first calls syncCrashlyticsKeys. That call reads the
 * stored id into userTag, logs the app language and sets the Crashlytics user id. The static
 * language is filled by create, and the static crashDetail supplies the value for reportCrash
 * keys, so every instance shares both.
 */
package nortetor.app.common;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import nortetor.app.model.AppLocalData;
import retrofit2.Response;

public class CrashReporter {


    /**
     * When non-empty, syncCrashlyticsKeys stores it under a key named by the user tag, but only if
     * that tag is non-empty too.
     */
    public String detail;
    /**
     * Refreshed from local data on each syncCrashlyticsKeys call, with an empty-string default; it
     * is null until the first call on this instance.
     */
    public String userTag;
    public Context context;
    /**
     * Shared by all instances; reportCrash stores it as the value of whichever key the first
     * position selects.
     */
    public static String crashDetail = "";


    public CrashReporter(Context context) {
        this.context = context;
    }

    /**
     * Written only by create and logged by syncCrashlyticsKeys, so an instance made with the
     * constructor alone logs whatever an earlier create call set, or null.
     */
    public static String language;

    public static CrashReporter create(Context context) {
        CrashReporter crashReporter = new CrashReporter(context);
        language = Constants.Companion.getAppLanguage(context);
        return crashReporter;
    }

    /**
     * Reads the stored id directly instead of through syncCrashlyticsKeys and sets a key named
     * methodName##id with tag as its value. It then records msg as a non-fatal Throwable; any
     * exception on the way is printed, not thrown.
     */
    public void logMessage(String msg, String methodName, String tag) {
        try {
            String matriId = (String) AppLocalData.Companion.initialize(this.context).get(Constants.getMatriIdKey(), "");
            FirebaseCrashlytics.getInstance().setCustomKey(methodName + "##" + matriId, tag.toString());
            FirebaseCrashlytics.getInstance().recordException(new Throwable(msg.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only a key and records nothing. Without a sync, the tag is whatever the last sync on
     * this instance left, or null.
     */
    public void reportMailBoxCrash(Exception exc, int position) {
        FirebaseCrashlytics.getInstance().setCustomKey("BM-MailBox-CRASH##" + this.userTag, String.valueOf(position));
    }

    /**
     * The key holds the response body; message is logged before the exception is recorded and
     * position after it.
     */
    public void reportSearchResponseError(Exception exception, String body, Response<?> response, String message, String position) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMAPISEARCHRESPONSECATCH##" + this.userTag, body);
        FirebaseCrashlytics.getInstance().log(message);
        FirebaseCrashlytics.getInstance().recordException(exception);
        FirebaseCrashlytics.getInstance().log(position);
    }
    /**
     * Sets a key and writes two log lines but records no exception, so Crashlytics sends these
     * only with a later report.
     */
    public void reportMatchesError(String error, Response<?> response, String message, String position) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMMATCHESAPIERROR##" + this.userTag, error);
        FirebaseCrashlytics.getInstance().log(message);
        FirebaseCrashlytics.getInstance().log(position);
    }


    /**
     * An errorType of 1 selects the socket-error key, and any other value selects the no-response
     * key.
     */
    public void reportSocketError(Exception exception, String message, int errorType) {
        syncCrashlyticsKeys();
        if (errorType == 1) {
            FirebaseCrashlytics.getInstance().setCustomKey("BMSOCKETERROR##" + this.userTag, "");
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("BMSOCKETNORES##" + this.userTag, "");
        }

        // With a null message, only the key is set and the exception is not recorded.
        if (message != null) {
            FirebaseCrashlytics.getInstance().log(message);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * A true unknownHost puts url under the unknown-host key; otherwise url goes under the
     * BMRETROURL key.
     */
    public void reportNetworkError(boolean unknownHost, Throwable throwable, String url, String message) {
        try {
            syncCrashlyticsKeys();
            if (unknownHost) {
                FirebaseCrashlytics.getInstance().setCustomKey("BMUNKNOWNHOST##" + this.userTag, url);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("BMRETROURL##" + this.userTag, url);
            }
            FirebaseCrashlytics.getInstance().log(message);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The key name is "BM" plus advertisingId plus "##" plus the tag, so advertisingId "X" with
     * tag "42" gives BMX##42.
     */
    public void reportWithPrefix(Exception exc, String advertisingId, String value) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BM" + advertisingId + "##" + this.userTag, value);
        FirebaseCrashlytics.getInstance().recordException(exc);
    }

    /**
     * Wraps exc in a new Throwable, so Crashlytics records it with exc as the cause; a failure
     * while reporting is printed, not thrown.
     */
    public void reportException(Exception exc) {
        try {
            syncCrashlyticsKeys();
            exc.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(exc));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first position value counts: 1, 2 and 3 each pick a key holding crashDetail. Any
     * other value, or none, records the throwable without a key.
     */
    public void reportCrash(Throwable throwable, int... position) {
        try {
            syncCrashlyticsKeys();
            if (position.length > 0) {
                if (position[0] == 1) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMCRASH##" + this.userTag, crashDetail);
                }
                if (position[0] == 2) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMREDIRECTSPLASH1##" + this.userTag, crashDetail);
                }
                if (position[0] == 3) {
                    FirebaseCrashlytics.getInstance().setCustomKey("BMREDIRECTSPLASH2##" + this.userTag, crashDetail);
                }
            }
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs msg and data under a blank-valued key without recording an exception.
     */
    public void reportNetworkPoor(String msg, String data) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMNETWORKPOOR##" + this.userTag, "");
        FirebaseCrashlytics.getInstance().log(msg);
        FirebaseCrashlytics.getInstance().log(data);
    }

    public void reportNetStatus(Throwable throwable) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMNETSTATUS##" + this.userTag, "");
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * A null body skips the log line, but the exception is still recorded.
     */
    public void reportNotificationError(Exception exception, String body) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMNOTIFICATIONCATCH##" + this.userTag, "");
        if (body != null) {
            FirebaseCrashlytics.getInstance().log(body);
        }
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public void reportPushError(Exception exception, String methodName, String errorTag) {
        try {
            syncCrashlyticsKeys();
            FirebaseCrashlytics.getInstance().setCustomKey("BMPUSHNOTIFICATIONCATCH##" + this.userTag, methodName);
            FirebaseCrashlytics.getInstance().log(errorTag);
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportRemoteException(Exception exception) {
        syncCrashlyticsKeys();
        FirebaseCrashlytics.getInstance().setCustomKey("BMREMOTEEXCEPTION##" + this.userTag, "");
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public void reportResponseError(Exception exception, String errorMsg, Response<?> response) {
        try {
            syncCrashlyticsKeys();
            FirebaseCrashlytics.getInstance().setCustomKey("BMRESPONSECATCH##" + this.userTag, errorMsg);
            FirebaseCrashlytics.getInstance().recordException(exception);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blanks the user id before reading the stored id, so with no stored id the report carries an
     * empty user id rather than one from an earlier call. The id read here becomes userTag, which
     * every key built afterwards in the calling method uses.
     */
    public final void syncCrashlyticsKeys() {
        FirebaseCrashlytics.getInstance().setCustomKey("", "");
        FirebaseCrashlytics.getInstance().setUserId("");
        FirebaseCrashlytics.getInstance().setCustomKey("", "");
        FirebaseCrashlytics.getInstance().log("");
        FirebaseCrashlytics.getInstance().log("Lang~~" + language);
        this.userTag = (String) AppLocalData.Companion.initialize(this.context).get(Constants.getMatriIdKey(), "");

        if (this.detail != null && !this.detail.equals("")) {
            if (this.userTag != null && !this.userTag.equals("")) {
                FirebaseCrashlytics.getInstance().setCustomKey(this.userTag, this.detail);
            }
        }
        if (this.userTag != null && !this.userTag.equals("")) {
            FirebaseCrashlytics.getInstance().setUserId(this.userTag);
        }
    }
}
