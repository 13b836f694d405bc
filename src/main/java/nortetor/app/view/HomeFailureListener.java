/*
 * Task failure listener that passes the exception to HomeScreenActivity.logError; the int
 * constructor ignores its argument.
 */
package nortetor.app.view;

import com.google.android.gms.tasks.OnFailureListener;

public final class HomeFailureListener implements OnFailureListener {
    public HomeFailureListener() {}

    @Override
    public final void onFailure(Exception e) {
        HomeScreenActivity.logError(e);
    }

    public HomeFailureListener(int unused) {}
}
