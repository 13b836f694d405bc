/*
 * Drives LanguageWebViewActivity through its WebView shadow. The screen opens on the language page
 * with LANG=en and keeps every navigation on that page. It talks to the page through the
 * onWebAppsClick bridge. A language_select event makes the activity push device fields back into
 * the page, and change_language saves the language and moves on to login. The second test only
 * waits for the update check's failure to be logged.
 */
package nortetor.app.view

import android.net.Uri
import android.webkit.WebResourceRequest
import com.google.android.play.core.install.InstallException
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.view.login.LoginActivity
import nortetor.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LanguageWebViewActivityTest {

    @Test
    fun pageAsksForDeviceFieldsThenAChosenLanguageIsSavedAndLoginOpens() {
        Host.freshInstall()
        AppLocalData.initialize(RuntimeEnvironment.getApplication()).put(Constants.fcmTokenKey, "fcm-9", Constants.commitStoreType)
        val page = Robolectric.buildActivity(LanguageWebViewActivity::class.java).setup().get()
        val web = shadowOf(page.findViewById<android.webkit.WebView>(nortetor.app.R.id.wvWebApps))
        assertTrue(web.lastLoadedUrl.endsWith("LANG=en"))
        // a link on the page loads the language page in its place, never the linked page
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A return of true means the activity handled the link, so the WebView does not load it
        // itself. The last loaded URL stays the language page.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.findViewById(nortetor.app.R.id.wvWebApps), link))
        assertTrue(web.lastLoadedUrl.endsWith("LANG=en"))
        val bridge = web.getJavascriptInterface("onWebAppsClick") as LanguageWebViewActivity.WebAppBridge

        bridge.onResponse("""{"event_name":"language_select","screen":"language"}""")
        // The reply does not come at once, so idleUntil runs queued work until the page is sent
        // registerFieldsFromNative(...). That call's JSON must carry the push token stored at the
        // start, under the name REGISTERID.
        Host.idleUntil { web.lastLoadedUrl.startsWith("javascript:registerFieldsFromNative(") }
        assertTrue(web.lastLoadedUrl.contains(""""REGISTERID":"fcm-9""""))

        // Choosing tm has four effects: tm is saved as the app language, languageKey is set to
        // false, LoginActivity is started, and this page finishes.
        bridge.onResponse("""{"event_name":"change_language","lang":"tm"}""")
        assertEquals("tm", Constants.getAppLanguage(page))
        assertEquals(false, AppLocalData.initialize(page).get(Constants.languageKey, true))
        assertEquals(LoginActivity::class.java, Host.follow().javaClass)
        assertTrue(page.isFinishing)
    }

    @Test
    fun updateCheckRunsAndItsFailureIsReported() {
        Host.freshInstall()
        Robolectric.buildActivity(LanguageWebViewActivity::class.java).setup()
        // no Play Store on this device: the check ends in the failure listener
        Host.idleUntil { ShadowLog.getLogsForTag("LanguageWebView").any { it.throwable is InstallException } }
    }
}
