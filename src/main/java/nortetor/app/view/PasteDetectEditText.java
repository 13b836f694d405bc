/*
 * Edit text that tells registered listeners when the user pastes from the text context menu. The
 * superclass handles the menu action first. For paste, the current clipboard text is then read and
 * passed as a string to every listener. Cut and copy reach hooks that do nothing here and can be
 * overridden. The return value is always the superclass's consumed flag, so listeners cannot
 * change how the action is handled.
 */
package nortetor.app.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class PasteDetectEditText extends AppCompatEditText {

    public ArrayList<PasteListener> pasteListeners = new ArrayList<>();

    public interface PasteListener {
        void onPaste(String delta);
    }

    public void addPasteListener(PasteListener pasteListener) {
        try{
            pasteListeners.add(pasteListener);
        }catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    public PasteDetectEditText(final Context context) {
        super(context, null);
    }

    public PasteDetectEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteDetectEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context,attrs,defStyle);
    }

    public void onCut() {
    }

    public void onCopy() {
    }

    /**
     * Listeners run in the order they were added. The text they receive is the whole clipboard
     * content read at paste time, not only the part inserted into the field.
     */
    public void notifyPaste(CharSequence delta) {
        for (PasteListener pasteListener : pasteListeners) {
            pasteListener.onPaste(delta.toString());
        }
    }

    @Override
    public boolean onTextContextMenuItem(final int id) {
        final boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                notifyPaste(clipboard.getText());
                break;
        }
        return consumed;
    }
}
