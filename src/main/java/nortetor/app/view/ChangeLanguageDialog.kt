/*
 * A bottom sheet that flips the stored app language and asks its host to relaunch the screen. The
 * host must call setDependencies before showing it. A tap on the toggle saves the new language
 * through Constants, invokes the listener with the stored activity, then dismisses. The close icon
 * only dismisses.
 */
package nortetor.app.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nortetor.app.Resources2
import nortetor.app.common.Constants
import nortetor.app.databinding.DialogChangeLanguageBinding

class ChangeLanguageDialog : BottomSheetDialogFragment() {

    lateinit var mActivity : Activity
    lateinit var binding: DialogChangeLanguageBinding
    lateinit var listener: LanguageChangeListener

    interface LanguageChangeListener {
        fun onLanguageChanged(activity: Activity)
    }

    fun onLanguageToggleClick(view: View) {

        val currentLang = Constants.getAppLanguage(requireActivity().applicationContext)
        // Only two values are produced. "en" in any case becomes "tm", and anything else,
        // including "tm", becomes "en".
        val newLang = if (currentLang.equals("en", true)) "tm" else "en"

        Constants.setAppLanguage(requireActivity().applicationContext, newLang)
        // The check skips the relaunch when setDependencies was never called on this instance,
        // though the new language is still saved.
        if (::listener.isInitialized) listener.onLanguageChanged(mActivity)
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun setDependencies(listener: LanguageChangeListener, activity: Activity) {
        this.listener = listener
        this.mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, Resources2.Layouts.dialog_change_language, container, false)
        // The prompt strings are HTML and are converted to styled text before display.
        binding.primaryText.text = Constants.htmlToSpanned(getString(Resources2.Strings.change_lang_text1))
        binding.secondaryText.text = Constants.htmlToSpanned(getString(Resources2.Strings.change_lang_text2))

        binding.flChangeLang.setOnClickListener { view -> onLanguageToggleClick(view) }
        binding.ivClose.setOnClickListener { view -> onCancelClick(view) }

        return binding.root
    }
}
