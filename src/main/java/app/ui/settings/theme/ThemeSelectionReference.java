package app.ui.settings.theme;

import android.content.DialogInterface;

import d.d.a.b_2;
import d.d.b.g;
import d.d.b.j;
import d.f.d_2;
import d.h_2;

// Function reference to the fragment's theme selection handler.
public final class ThemeSelectionReference extends g implements b_2 {
  /**
   * Adapts a two-argument callback to handleThemeSelected; which arrives boxed and is unboxed to
   * the list index.
   */
  @Override public Object a(Object dialog, Object which) {
    ThemeDialogFragment.handleThemeSelected((ThemeDialogFragment) this.b, (DialogInterface) dialog,
        ((Number) which).intValue());
    return h_2.a;
  }

  @Override public final d_2 c() {
    return j.a.a(ThemeDialogFragment.class);
  }

  @Override public final String b() {
    return "onThemeSelected";
  }

  @Override public final String d() {
    // The JVM descriptor means one DialogInterface and one int argument returning void.
    return "onThemeSelected(Landroid/content/DialogInterface;I)V";
  }

  public ThemeSelectionReference(ThemeDialogFragment fragment) {
    // Arity 2 matches the two arguments taken by a.
    super(2, fragment);
  }
}
