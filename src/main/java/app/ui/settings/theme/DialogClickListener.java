/*
 * Adapts a Kotlin two-argument function to a dialog click listener, passing on the dialog and the
 * clicked item index; the function's result is only null-checked and otherwise discarded.
 */
package app.ui.settings.theme;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final Function2 listener;

  public DialogClickListener(Function2 listener) {
    this.listener = listener;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    Intrinsics.checkExpressionValueIsNotNull(this.listener.invoke(dialog, which), "invoke(...)");
  }
}
