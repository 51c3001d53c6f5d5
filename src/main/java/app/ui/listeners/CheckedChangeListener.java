/*
 * Relays a switch toggle, tagged with the position fixed at construction, to a settings binding.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.databinding.SettingsBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Declares no methods, so a handler is usable only through the cast in onCheckedChanged.
     */
    public interface CheckedChangeHandler {
    }

    public final CheckedChangeHandler handler;
    public final int position;

    public CheckedChangeListener(CheckedChangeHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    /**
     * A handler that is not a SettingsBinding throws ClassCastException at the first toggle.
     */
    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        // the handler is the binding that receives the callback
        ((SettingsBinding) handler).onCheckedChanged(position, cb, checked);
    }
}
