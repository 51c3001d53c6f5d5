package app.ui.settings.theme;

import android.content.DialogInterface;

import d.d.a.b_2;
import d.d.b.h;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final b_2 listener;

  /**
   * Wraps a two-argument callback so it can serve as a dialog click listener.
   */
  public DialogClickListener(b_2 listener) {
    this.listener = listener;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    h.a(this.listener.a(dialog, which), "invoke(...)");
  }
}
