/*
 * Click listener that forwards each tap to a shared handler together with the position fixed at
 * construction. This lets one handler serve many rows and tell them apart by index.
 */
package nortetor.app.generated.callback;

import android.view.View;

public final class PositionClickListener implements android.view.View.OnClickListener{
    public final ClickHandler handler;
    public final int position;

    public PositionClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface ClickHandler{
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }
}
