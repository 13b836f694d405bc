/*
 * Task failure listener that hands the exception to LanguageWebViewActivity.onUpdateFailure; its
 * int constructor ignores the argument.
 */
package nortetor.app.view;

import com.google.android.gms.tasks.OnFailureListener;

public final class LanguageFailureListener implements OnFailureListener {
    public LanguageFailureListener() {}

    @Override
    public final void onFailure(Exception e) {
        LanguageWebViewActivity.onUpdateFailure(e);
    }

    public LanguageFailureListener(int unused) {}
}
