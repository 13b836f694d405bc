/*
 * Checks where SplashScreenActivity sends the user, using Host.follow to take the next started
 * activity. On a fresh install, the route depends on what the preferences hold. A stored login
 * triggers an auto-login call, and its outcome chooses between home, a retry, login and the
 * language page. Deep links and push extras change what the auto-login sends and where home lands.
 * The helpers seed preferences the way an earlier login leaves them, and start the activity either
 * directly or through the package manager's resolution of a link.
 */
package nortetor.app.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.view.login.LoginActivity
import nortetor.host.Backend
import nortetor.host.Host
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * This is a getter, so each use reads the application Robolectric set up for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private fun prefs() = AppLocalData.initialize(context)

    /** What a device holds after this member logged in on it. */
    private fun loggedIn(backend: Backend): Backend.Member {
        // signIn gives the member its server tokens. The loop then writes the four keys that mark
        // the device as logged in, all with commitStoreType.
        val m = Host.signIn(backend.addMember("9876543210", 91))
        for ((k, v) in listOf(Constants.loggedInKey to true, Constants.mobileNoKey to m.mobile,
                Constants.appLanguageKey to "en", Constants.fcmTokenKey to "fcm-1")) prefs().put(k, v, Constants.commitStoreType)
        return m
    }

    private fun start(intent: Intent = Intent(context, SplashScreenActivity::class.java)) =
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()

    /** Opens a tapped link as the system does: the package manager picks the activity. */
    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity must find an activity for a BROWSABLE VIEW of the link, so the
        // manifest's intent filter has to match it. The assert checks that the match is the splash
        // screen and not some other activity.
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashScreenActivity::class.java.name, target.name)
        // Setting the resolved class name launches what the system would launch, with the link as
        // the intent data.
        start(intent.setClassName(target.packageName, target.name))
    }

    @Test
    fun routesAFreshInstallByWhatIsStored() {
        Host.freshInstall()
        // With nothing stored, the language page opens. With only an app language stored, login
        // opens. The same install carries over between the three starts.
        start()
        assertEquals(LanguageWebViewActivity::class.java, Host.follow().javaClass)

        prefs().put(Constants.appLanguageKey, "tm", Constants.commitStoreType)
        start()
        assertEquals(LoginActivity::class.java, Host.follow().javaClass)

        // a registration in progress: number and push token stored, registration flag set
        prefs().put(Constants.mobileNoKey, "9000000001", Constants.commitStoreType)
        prefs().put(Constants.fcmTokenKey, "fcm-1", Constants.commitStoreType)
        prefs().put(Constants.forRegistrationKey, true, Constants.commitStoreType)
        // With a number, a push token and the registration flag stored, and no login flag, the
        // splash goes straight to home so registration can continue.
        start()
        assertEquals(HomeScreenActivity::class.java, Host.follow().javaClass)
    }

    @Test
    fun loggedInMemberIsLoggedInAgainAndLandsHome() {
        val backend = Host.freshInstall()
        val m = loggedIn(backend)
        start()
        val home = Host.follow() as HomeScreenActivity
        assertEquals(backend.homePage(m), home.pageUrl())
        // The auto-login call sends the stored push token as REGISTERID. The atn and number from
        // the reply are then found in preferences.
        assertEquals("fcm-1", backend.lastCall("/login/autologin/v1").fields["REGISTERID"])
        assertEquals(m.atn, prefs().get(Constants.atnKey, ""))
        assertEquals(m.mobile, prefs().get(Constants.mobileNoKey, ""))
    }

    @Test
    fun busyServiceOffersRetryTwiceThenLogin() {
        val backend = Host.freshInstall()
        loggedIn(backend)
        // With three busy answers set, the first call and both retries fail. The retry button
        // appears after each of the first two failures, and the third failure goes to login, which
        // makes 3 auto-login calls in all.
        backend.busyAutoLogins = 3
        val splash = start()
        repeat(2) {
            Host.idleUntil { splash.mBinding.retryButton.visibility == View.VISIBLE }
            splash.mBinding.retryButton.performClick()
        }
        assertEquals(LoginActivity::class.java, Host.follow().javaClass)
        assertEquals(3, backend.calls.count { it.path == "/login/autologin/v1" })
    }

    @Test
    fun failedCallWithNoStoredNumberOpensTheLanguagePage() {
        val backend = Host.freshInstall()
        loggedIn(backend)
        // An empty stored number plus an auto-login route that returns null, a failed call, sends
        // the splash to the language page. The finally block puts the usual handler back for the
        // tests that follow.
        prefs().put(Constants.mobileNoKey, "", Constants.commitStoreType)
        val autoLogin = backend.route("/login/autologin/v1") { null }
        try {
            start()
            assertEquals(LanguageWebViewActivity::class.java, Host.follow().javaClass)
        } finally {
            backend.route("/login/autologin/v1", autoLogin)
        }
    }

    @Test
    fun deactivatedProfileIsLoggedOutAndLoginShowsWhy() {
        val backend = Host.freshInstall()
        val m = loggedIn(backend)
        // The token is copied before start, so it can later be compared with the ATN field the
        // logout call sent.
        val atn = m.atn
        m.deactivated = true
        start()
        val login = Host.follow() as LoginActivity
        // Login opens with ProfileActivateStatus "1" and the backend's calling number. These are
        // the extras LoginActivity turns into the deactivation dialog (see
        // deactivationMessageFromSplashOpensTheDialog).
        assertEquals("1", login.intent.getStringExtra("ProfileActivateStatus"))
        assertEquals(Backend.CALLING_NUMBER, login.intent.getStringExtra("CallNum"))
        // logout sends both tokens and keeps only number, language and push token
        assertEquals(atn, backend.lastCall("/login/logout/v1").fields["ATN"])
        assertEquals(m.mobile, prefs().get(Constants.mobileNoKey, ""))
        assertEquals("", prefs().get(Constants.matriIdKey, ""))
    }

    @Test
    fun deepLinkOfThisMemberLogsInWithItsTypeAndOfAnotherLogsOut() {
        val backend = Host.freshInstall()
        val m = loggedIn(backend)
        // deepLinks maps a link path to an array whose first item is a member id and whose second
        // is the message type. "p/abc" points at this member and "p/xyz" at someone else.
        backend.deepLinks["p/abc"] = arrayOf(m.matriId, "7", "")
        backend.deepLinks["p/xyz"] = arrayOf("M999999", "7", "")
        open("https://share.example/p/abc")
        val home = Host.follow() as HomeScreenActivity
        // A link for the signed-in member auto-logs in with MSGTYPE 7, and home opens
        // web/notification?TYPE=7. A link for another member logs this one out, sending this
        // member's own id, and then opens login.
        assertEquals("7", backend.lastCall("/login/autologin/v1").fields["MSGTYPE"])
        assertEquals(backend.url() + "web/notification?TYPE=7", home.pageUrl())

        open("https://share.example/p/xyz")
        assertEquals(LoginActivity::class.java, Host.follow().javaClass)
        assertEquals(m.matriId, backend.lastCall("/login/logout/v1").fields["ID"])
    }

    @Test
    fun pushExtrasAreForwardedToHome() {
        val backend = Host.freshInstall()
        loggedIn(backend)
        // These extras are the ones a push notification puts on the splash intent. Home must
        // receive each of them unchanged, and open web/notification with TYPE taken from
        // messageTypeKey, which is 12 here.
        val push = Intent(context, SplashScreenActivity::class.java)
            .putExtra(Constants.fromPushNotifyKey, true).putExtra(Constants.messageTypeKey, 12)
            .putExtra(Constants.notificationIdKey, 42).putExtra(Constants.firebaseActionKey, "Interest")
            .putExtra(Constants.customerSupportNoKey, "+911234").putExtra(Constants.pnLandingTypeKey, 2)
            .putExtra(Constants.webUrlKey, "https://www.app.example/interest")
        start(push)
        val home = Host.follow() as HomeScreenActivity
        assertEquals(12, home.intent.getIntExtra(Constants.messageTypeKey, 0))
        assertEquals(42, home.intent.getIntExtra(Constants.notificationIdKey, 0))
        assertEquals("Interest", home.intent.getStringExtra(Constants.firebaseActionKey))
        assertEquals("https://www.app.example/interest", home.intent.getStringExtra(Constants.webUrlKey))
        assertEquals(2, home.intent.getIntExtra(Constants.pnLandingTypeKey, 0))
        assertEquals(backend.url() + "web/notification?TYPE=12", home.pageUrl())
    }

    @Test
    fun pushTokenIsFetchedAndStored() {
        Host.freshInstall()
        // the token Play services issued earlier, as the FCM SDK keeps it on the device
        File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        // The marker file and this preference entry are what the test places on the device. The
        // entry's JSON holds the token, an app version and the current time.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|498761220355|*", JSONObject().put("token", "dZ3kX9q2R0e:APA91bF1x7TokenFromPlayServices").put("appVersion", "72")
                .put("timestamp", System.currentTimeMillis()).toString()).commit()
        start()
        // The token is not stored at once after start, so the test waits until fcmTokenKey holds
        // it. It then checks that getRegisterId returns the same value.
        Host.idleUntil { prefs().get(Constants.fcmTokenKey, "") == "dZ3kX9q2R0e:APA91bF1x7TokenFromPlayServices" }
        assertEquals("dZ3kX9q2R0e:APA91bF1x7TokenFromPlayServices", Constants.getRegisterId(context))
    }
}
