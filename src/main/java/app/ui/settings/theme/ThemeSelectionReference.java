/*
 * Wraps a ThemeDialogFragment as a two-argument Kotlin function: invoke casts its arguments to a
 * dialog and an int index, passes them to handleThemeSelected and returns Unit. The owner, name
 * and signature overrides describe the referenced method to Kotlin reflection.
 */
package app.ui.settings.theme;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;

// Function reference to the fragment's theme selection handler.
public final class ThemeSelectionReference extends FunctionReference implements Function2 {
  @Override public Object invoke(Object dialog, Object which) {
    // The index arrives boxed and is unboxed through Number.
    ThemeDialogFragment.handleThemeSelected((ThemeDialogFragment) this.receiver, (DialogInterface) dialog,
        ((Number) which).intValue());
    return Unit.INSTANCE;
  }

  @Override public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(ThemeDialogFragment.class);
  }

  @Override public final String getName() {
    return "onThemeSelected";
  }

  @Override public final String getSignature() {
    return "onThemeSelected(Landroid/content/DialogInterface;I)V";
  }

  /**
   * Arity 2 matches invoke, and the fragment becomes the receiver that invoke casts back.
   */
  public ThemeSelectionReference(ThemeDialogFragment fragment) {
    super(2, fragment);
  }
}
