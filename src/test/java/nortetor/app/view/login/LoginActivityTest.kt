/*
 * Exercises LoginActivity in several areas: the country list it loads from the backend and the
 * picker built on it; number checks made before any OTP request; the backend's answers for new,
 * refused and deactivated numbers; TcSdk one-tap sign-in; the phone-number hint; the language
 * sheet; the terms link; back handling; and the notification permission request. The login helper
 * waits for the default country code 91, because the list arrives after setup. TcSdk's signed-in
 * number persists across tests, so @After clears it.
 */
package nortetor.app.view.login

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.truecaller.android.sdk.oAuth.TcSdk
import nortetor.app.R
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.view.ChangeLanguageDialog
import nortetor.app.view.HomeScreenActivity
import nortetor.app.view.LanguageWebViewActivity
import nortetor.app.view.WebviewActivity
import nortetor.host.Backend
import nortetor.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun signOutOfOneTap() = TcSdk.setSignedInNumber(null)

    private fun login(intent: Intent? = null): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        Host.idleUntil { login.countryCode == 91 }
        return login
    }

    /**
     * The deactivation dialog is told apart from any other shown dialog by having a view with the
     * id title.
     */
    private fun deactivationDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(R.id.title) != null }

    private fun submit(login: LoginActivity, number: String) {
        login.mBinding.mobileNumberEdit.setText(number)
        login.mBinding.flSubmit.performClick()
    }

    @Test
    fun countryListComesFromTheServerAndAChoiceIsApplied() {
        Host.freshInstall()
        val login = login()
        assertEquals("India", login.mBinding.countryName.text.toString())
        login.mBinding.countryCodeLayout.performClick()
        val list = login.mBinding.countryCodeRecycler
        // A RecyclerView creates rows only after measure and layout. A 600 by 1200 px area gives
        // room for row 1, United States with code 1.
        list.measure(0, 0); list.layout(0, 0, 600, 1200)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, login.countryCode)
        assertEquals("United States", login.mBinding.countryName.text.toString())

        // scrolled out and back, reused rows show the look of the country they now hold
        login.mBinding.countryCodeLayout.performClick()
        // With no view cache, scrolling must rebind recycled holders rather than reuse rows that
        // are already bound. Each pass lays out a 40 px tall window at the given row. In every
        // visible holder, white text must appear exactly when the holder sits at position 1, the
        // selected country, so a reused row never keeps the selected look.
        list.setItemViewCacheSize(0)
        for (row in listOf(4, 0, 2, 3, 1)) {
            list.scrollToPosition(row)
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 40)
            for (i in 0 until list.childCount) {
                val holder = list.getChildViewHolder(list.getChildAt(i)) as CountryCodeAdapter.CountryViewHolder
                assertEquals(holder.bindingAdapterPosition == 1, holder.binding.countryNameText.currentTextColor == login.getColor(R.color.white))
            }
        }
    }

    @Test
    fun emptyOrShortNumbersAskForNoOtp() {
        val backend = Host.freshInstall()
        val login = login()
        // Neither an empty number nor the five-digit 12345 reaches loginapi. The error view is
        // shown instead.
        submit(login, "")
        submit(login, "12345")
        assertEquals(null, backend.lastCall("/login/loginapi/v1"))
        assertTrue(login.mBinding.mobileError.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun serverRefusalShowsItsMessage() {
        Host.freshInstall()
        val login = login()
        // The test selects United States with code 1 and submits 555-0199. The backend refuses it,
        // and its message text appears as the latest toast.
        login.onCountrySelected(222, "United States", 1)
        submit(login, "555-0199")
        Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Please enter a valid mobile number" }
    }

    @Test
    fun newNumberRegistersThroughHome() {
        val backend = Host.freshInstall()
        val login = login()
        // A number the backend does not know skips the OTP screen. Home opens the registration
        // page for that number, and forRegistrationKey is stored as true.
        submit(login, "9000000002")
        val home = Host.follow() as HomeScreenActivity
        assertEquals(backend.registrationPage("9000000002"), home.pageUrl())
        assertEquals(true, AppLocalData.initialize(home).get(Constants.forRegistrationKey, false))
    }

    @Test
    fun deactivatedNumberShowsTheDialogWithCallAndWhatsApp() {
        val backend = Host.freshInstall()
        backend.addMember("9876543210", 91).deactivated = true
        val login = login()
        submit(login, "9876543210")
        Host.idleUntil { deactivationDialog() != null }
        val dialog: Dialog = deactivationDialog()!!
        assertEquals("Profile deactivated", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.call)!!.performClick()
        // Each button starts an activity. The call button dials Backend.CALLING_NUMBER as a tel:
        // URI, the whatsapp button opens a link that starts with the expected number, and close
        // dismisses the dialog.
        assertEquals("tel:" + Backend.CALLING_NUMBER, shadowOf(login).nextStartedActivity.dataString)
        dialog.findViewById<android.view.View>(R.id.whatsapp)!!.performClick()
        assertTrue(shadowOf(login).nextStartedActivity.dataString!!.startsWith("https://wa.me/919876500000"))
        dialog.findViewById<android.view.View>(R.id.close_btn)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun deactivationMessageFromSplashOpensTheDialog() {
        Host.freshInstall()
        // These are the keys the splash passes for a deactivated profile. With
        // ProfileActivateStatus "1", the dialog is already shown once setup ends, and its title
        // comes from the Title extra.
        val extras = Intent().putExtra("ProfileActivateStatus", "1").putExtra("Title", "Deactivated").putExtra("Body", "b")
            .putExtra("Cta", "c").putExtra("Wcta", "w").putExtra("CallNum", "1").putExtra("WhastappNum", "2")
        login(extras)
        assertEquals("Deactivated", deactivationDialog()!!.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun oneTapSignInLogsTheMemberIn() {
        val backend = Host.freshInstall()
        val m = backend.addMember("9876543211", 91)
        // When TcSdk reports a number the backend knows, login goes straight to home with no OTP
        // screen and stores the member's rtn.
        TcSdk.setSignedInNumber(m.mobile)
        login()
        val home = Host.follow() as HomeScreenActivity
        assertEquals(backend.homePage(m), home.pageUrl())
        assertEquals(m.rtn, AppLocalData.initialize(home).get(Constants.rtnKey, ""))
    }

    @Test
    fun phoneNumberHintWithoutPlayServicesOpensTheKeyboard() {
        Host.freshInstall()
        val login = login()
        // Without Play services the hint picker cannot appear, so the activity must bring up the
        // soft keyboard instead. The test waits until the shadow input manager reports the
        // keyboard as visible.
        login.requestPhoneNumberHint()
        val ime = shadowOf(login.getSystemService(android.view.inputmethod.InputMethodManager::class.java)) as ShadowInputMethodManager
        Host.idleUntil { ime.isSoftInputVisible }
    }

    @Test
    fun languageIconSheetSwitchesLanguageAndRestartsLogin() {
        Host.freshInstall()
        val login = login()
        login.mBinding.clickIcon.performClick()
        // The sheet is added by a fragment transaction, which runs only when the main looper is
        // idled. Only after that can it be found by its ChangeLang tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = login.supportFragmentManager.findFragmentByTag("ChangeLang") as ChangeLanguageDialog
        sheet.binding.flChangeLang.performClick()
        assertEquals("tm", Constants.getAppLanguage(login))
        assertEquals(LoginActivity::class.java, Host.follow().javaClass)
    }

    @Test
    fun termsLinkOpensThePageViewer() {
        Host.freshInstall()
        val login = login()
        val text = login.mBinding.textView.text as Spanned
        // The terms text holds clickable spans. Clicking the first one opens WebviewActivity on
        // the terms page.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(login.mBinding.textView)
        val page = Host.follow() as WebviewActivity
        assertEquals("https://www.app.example/terms.html", shadowOf(page.binding.webApps).lastLoadedUrl)
    }

    @Test
    fun backWipesDataUnlessLoggedOut() {
        Host.freshInstall()
        AppLocalData.initialize(RuntimeEnvironment.getApplication()).put(Constants.mobileNoKey, "9", Constants.commitStoreType)
        val login = login()
        // With no logout flag stored, back opens the language page with FLAG_ACTIVITY_CLEAR_TASK
        // and wipes the stored number.
        login.onBackPressedDispatcher.onBackPressed()
        val next = Host.follow()
        assertEquals(LanguageWebViewActivity::class.java, next.javaClass)
        assertTrue(next.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", AppLocalData.initialize(login).get(Constants.mobileNoKey, ""))

        // Once logoutKey is "1", a fresh login screen only finishes on back.
        AppLocalData.initialize(login).put(Constants.logoutKey, "1", Constants.commitStoreType)
        val again = login()
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun asksForNotificationPermission() {
        Host.freshInstall()
        val login = login()
        assertTrue(shadowOf(login).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }
}
