/*
 * Dialog button listener that dismisses its dialog on any button press; both constructors build
 * the same stateless object.
 */
package nortetor.app.common;

import android.content.DialogInterface;

public final class DismissDialogListener
        implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissDialogListener(int unused) {
    }
}
