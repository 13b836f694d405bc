/*
 * Click listener that forwards the clicked view to LanguageWebViewActivity.onSnackbarInstallClick;
 * the int argument is ignored.
 */
package nortetor.app.view;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public LanguageClickListener() {}

    @Override
    public final void onClick(View v) {
        LanguageWebViewActivity.onSnackbarInstallClick(v);
    }

    public LanguageClickListener(int unused) {}
}
