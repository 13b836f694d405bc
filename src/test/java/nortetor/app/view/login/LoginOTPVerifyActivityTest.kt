/*
 * Walks through the OTP screen that LoginActivity opens for a number the backend knows. It covers
 * verifying with the right and the wrong OTP, a verify call that fails, the resend limit, an OTP
 * read from an SMS broadcast, and an OTP pasted across the four digit boxes. otpScreen always goes
 * through login, so the member id is stored and the backend has sent an OTP before the screen
 * appears.
 */
package nortetor.app.view.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.view.HomeScreenActivity
import nortetor.host.Backend
import nortetor.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginOTPVerifyActivityTest {

    /** The OTP screen as login opens it, after the backend sent this member an OTP. */
    private fun otpScreen(backend: Backend, member: Backend.Member): LoginOTPVerifyActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Host.idleUntil { login.countryCode == 91 }
        login.mBinding.mobileNumberEdit.setText(member.mobile)
        login.mBinding.flSubmit.performClick()
        return Host.follow() as LoginOTPVerifyActivity
    }

    @Test
    fun numberGetsAnOtpAndTheRightOtpOpensHome() {
        val backend = Host.freshInstall()
        val member = backend.addMember("9876543210", 91)
        val otp = otpScreen(backend, member)
        assertEquals(member.matriId, AppLocalData.initialize(otp).get(Constants.matriIdKey, ""))
        // onPaste fills the OTP boxes with the given digits, and the submit click sends them for
        // verification.
        otp.onPaste(member.otp)
        otp.mBinding.submitContainer.performClick()

        val home = Host.follow() as HomeScreenActivity
        assertEquals(backend.homePage(member), shadowOf(home.binding.webApps).lastLoadedUrl)
        assertEquals(member.rtn, AppLocalData.initialize(home).get(Constants.rtnKey, ""))
    }

    @Test
    fun wrongOtpIsRefusedAndTheLoaderCloses() {
        val backend = Host.freshInstall()
        val member = backend.addMember("9876543210", 91)
        val otp = otpScreen(backend, member)
        // This picks an OTP other than the member's: 1111 when the real one is 0000, and 0000
        // otherwise.
        otp.onPaste(if (member.otp == "0000") "1111" else "0000")
        otp.mBinding.submitContainer.performClick()
        Host.idleUntil { ShadowToast.getTextOfLatestToast() == "Please enter the correct OTP" }
        assertEquals(false, otp.mProgressDialog.isShowing)

        // a verify call that fails on the way closes it too
        val verify = backend.route("/login/verifyotp/v1") { null }
        try {
            otp.mBinding.submitContainer.performClick()
            assertEquals(true, otp.mProgressDialog.isShowing)
            Host.idleUntil { backend.calls.count { it.path == "/login/verifyotp/v1" } == 2 && !otp.mProgressDialog.isShowing }
        } finally {
            backend.route("/login/verifyotp/v1", verify)
        }
    }

    @Test
    fun resendWorksWithinTheLimit() {
        val backend = Host.freshInstall()
        val member = backend.addMember("9876543210", 91)
        val otp = otpScreen(backend, member)
        // The OTP sent on login counts toward Backend.OTP_LIMIT, so OTP_LIMIT - 1 resends succeed.
        // The next one is refused with the limit message, and otpsSent stays at OTP_LIMIT.
        // ShadowToast.reset makes each wait look for a new toast.
        repeat(Backend.OTP_LIMIT - 1) {
            otp.mBinding.rlResendOTP.performClick()
            Host.idleUntil { ShadowToast.getTextOfLatestToast() == "OTP sent again" }
            ShadowToast.reset()
        }
        otp.mBinding.rlResendOTP.performClick()
        assertEquals("You have reached the maximum number of OTP requests", ShadowToast.getTextOfLatestToast())
        assertEquals(Backend.OTP_LIMIT, member.otpsSent)
    }

    @Test
    fun otpFromTheSmsIsFilledInAndVerified() {
        val backend = Host.freshInstall()
        val member = backend.addMember("9876543210", 91)
        otpScreen(backend, member)
        // Play services hands the retrieved SMS to the app
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> ${member.otp} is your Nortetor OTP. abcdefghijk"))
        // The SMS_RETRIEVED broadcast carries a success status and a message containing the OTP.
        // The screen must take the OTP from it, verify it, and open home without any click.
        assertEquals(HomeScreenActivity::class.java, Host.follow().javaClass)
    }

    @Test
    fun pastedOtpFillsTheFourBoxes() {
        val backend = Host.freshInstall()
        val otp = otpScreen(backend, backend.addMember("9876543210", 91))
        val clipboard = otp.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("otp", "4321"))
        // Pasting into the first box takes 4321 from the clipboard and puts one digit into each of
        // the four boxes.
        otp.mBinding.otpInput1.onTextContextMenuItem(android.R.id.paste)
        assertEquals("4321", listOf(otp.mBinding.otpInput1, otp.mBinding.otpInput2, otp.mBinding.otpInput3,
            otp.mBinding.otpInput4).joinToString("") { it.text.toString() })
    }
}
