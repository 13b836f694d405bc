/*
 * Dialog button listener whose onClick does nothing; both constructors build the same stateless
 * object.
 */
package nortetor.app.common;

import android.content.DialogInterface;

public final class NoOpClickListener
        implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally no-op
    }

    public NoOpClickListener(int unused) {
    }
}
