/*
 * Holds one Context given at construction, rejecting null through the Kotlin check that throws an
 * exception naming the parameter.
 */
package app.ui.base2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper holding a {@link Context}.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        this.context = context;
    }
}
