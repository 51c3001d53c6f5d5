package app.ui.base2;

import android.content.Context;

import d.d.b.h;

/**
 * Wrapper holding a {@link Context}.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        if (context == null) {
            h.a("context");
            throw null;
        }
        this.context = context;
    }
}
