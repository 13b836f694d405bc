/*
 * Gives every screen that extends it shared helpers for switching and applying the app language,
 * and for drawing content behind a transparent status bar. showLanguageDialog opens a
 * ChangeLanguageDialog with this activity as its listener. When the user toggles, the dialog
 * stores the new language and calls back into onLanguageChanged, which relaunches the screen so it
 * is rebuilt. applySavedLocale reads the stored language and applies it to this activity's
 * resources.
 */
package nortetor.app.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import nortetor.app.Resources2
import nortetor.app.common.Constants
import java.util.Locale

open class BaseActivity : AppCompatActivity(), ChangeLanguageDialog.LanguageChangeListener {

    /**
     * Starts a fresh instance of the given activity's class and copies over its extras, so the
     * screen reopens with the same input. It then finishes the old instance.
     */
    override fun onLanguageChanged(activity: Activity) {
        val intent = Intent(this, activity.javaClass)
        if(activity.intent != null && activity.intent.extras != null) intent.putExtras(activity.intent.extras!!)
        startActivity(intent)
        activity.finish()
    }

    fun showLanguageDialog(activity: Activity) {

        val dialog = ChangeLanguageDialog()
        dialog.setStyle(DialogFragment.STYLE_NORMAL, Resources2.Styles.CustomBottomSheetDialogTheme)
        // This must run before show, because the dialog's listener and target activity are
        // lateinit and are read on the toggle click.
        dialog.setDependencies(this, activity)
        dialog.show(supportFragmentManager, "ChangeLang")
    }

    @Suppress("DEPRECATION")
    fun applySavedLocale() {

        var languageToLoad = Constants.getAppLanguage(this)

        // Map the app's language codes to locale codes
        languageToLoad = when (languageToLoad) {
            "mt" -> "mr"
            "tm" -> "ta"
            "tl" -> "te"
            else -> languageToLoad
        }

        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // A stored "tm" becomes Locale("ta") here, and unmapped codes pass through unchanged. The
        // shared configuration is changed in place and pushed back, so only resources read after
        // this call use the new language.
        configuration.setLocale(Locale(languageToLoad))
        resources.updateConfiguration(configuration, displayMetrics)
    }

    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        try {
            val win = activity.window
            val winParams = win.attributes
            // Example with bits 0x4 and flags 0x6: on keeps 0x6, off gives 0x2, and other flag
            // bits are untouched. Assigning attributes back at the end is what makes the window
            // apply the change. Any exception is swallowed.
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            win.attributes = winParams
        } catch (ex: Exception) {
        }
    }

    fun enableImmersiveMode() {
        try {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            // The translucent-status flag is cleared because statusBarColor only takes effect
            // without it. The layout flags above let content draw under the now transparent bar.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)

            window.statusBarColor = Color.TRANSPARENT
        }
        catch (ex: Exception) {
        }

    }

}
