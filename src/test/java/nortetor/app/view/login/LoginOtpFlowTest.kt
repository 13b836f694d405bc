package nortetor.app.view.login

import nortetor.app.common.Constants
import nortetor.app.model.AppLocalData
import nortetor.app.view.HomeScreenActivity
import nortetor.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginOtpFlowTest {

    @Test
    fun numberGetsAnOtpAndTheRightOtpOpensHome() {
        val backend = Host.freshInstall()
        val member = backend.addMember("9876543210", 91)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        Host.idleUntil { login.countryCode == 91 }

        login.mBinding.mobileNumberEdit.setText("9876543210")
        login.mBinding.mobileFrame.performClick()

        val otp = Host.follow() as LoginOTPVerifyActivity
        assertEquals(member.matriId, AppLocalData.initialize(otp).get2(Constants.matriIdKey, ""))
        otp.onPaste(member.otp)
        otp.mBinding.submitContainer.performClick()

        val home = Host.follow() as HomeScreenActivity
        assertEquals(backend.homePage(member), shadowOf(home.binding.webApps).lastLoadedUrl)
        assertEquals(member.rtn, AppLocalData.initialize(home).get2(Constants.rtnKey, ""))
    }
}
