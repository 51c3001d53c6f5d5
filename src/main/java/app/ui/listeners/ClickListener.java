/*
 * Adapts a view click into ClickAction.onItemClick, using a position captured when the listener is
 * created rather than looked up at click time.
 */
package app.ui.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickAction {
        void onItemClick(int position, View v);
    }

    public final ClickAction action;
    public final int position;

    public ClickListener(ClickAction action, int position) {
        this.action = action;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        action.onItemClick(position, v);
    }
}
